/*
 * Holds a show flag and a feeling kind code; only FeelingKind has a setter, so the show flag stays
 * as it was received.
 */
package com.obsavo.mobiledoctor.response;

public class MoodStatusBean {
    private boolean IsShowFeeling;
    private int FeelingKind;

    public boolean isIsShowFeeling() {
        return IsShowFeeling;
    }

    public int getFeelingKind() {
        return FeelingKind;
    }

    public void setFeelingKind(int FeelingKind) {
        this.FeelingKind = FeelingKind;
    }
}
