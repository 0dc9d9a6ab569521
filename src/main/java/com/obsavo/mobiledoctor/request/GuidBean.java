/*
 * Wraps one adviceGuid string. The only constructor requires it, and the setter can replace it
 * later.
 */
package com.obsavo.mobiledoctor.request;

public class GuidBean {

    /**
     * adviceGuid : xxxxxxxxxxx
     */

    private String adviceGuid;

    public GuidBean(String adviceGuid) {
        this.adviceGuid = adviceGuid;
    }

    public String getAdviceGuid() {
        return adviceGuid;
    }

    public void setAdviceGuid(String adviceGuid) {
        this.adviceGuid = adviceGuid;
    }
}
