/*
 * Carries a report: an integer target id, an integer report kind and a free-text reason.
 */
package com.obsavo.mobiledoctor.request;

public class InformRequest {

    /**
     * TargetId : 100
     * ReportKind : 1
     * Reason : 非爱买偶覅姆ajo偶我嘎哦
     */

    private int TargetId;
    /**
     * ReportKind has no values defined in this class and reads 0 if never set.
     */
    private int ReportKind;
    private String Reason;

    public int getTargetId() {
        return TargetId;
    }

    public void setTargetId(int TargetId) {
        this.TargetId = TargetId;
    }

    public int getReportKind() {
        return ReportKind;
    }

    public void setReportKind(int ReportKind) {
        this.ReportKind = ReportKind;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }
}
