/*
 * Pairs a pay number string with an integer pay kind, which reads 0 unless set.
 */
package com.obsavo.mobiledoctor.request;

public class OrderRequest {

    /**
     * PayNumber : 1000
     * PayKind : 3
     */

    private String PayNumber;
    private int PayKind;

    public void setPayNumber(String PayNumber) {
        this.PayNumber = PayNumber;
    }

    public int getPayKind() {
        return PayKind;
    }

    public void setPayKind(int PayKind) {
        this.PayKind = PayKind;
    }
}
