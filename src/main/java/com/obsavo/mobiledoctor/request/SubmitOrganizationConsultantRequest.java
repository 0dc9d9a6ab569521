/*
 * Carries a booking with an organization: an org user id string, an integer doctor id, buyer name
 * and phone, a start time and a description.
 */
package com.obsavo.mobiledoctor.request;

public class SubmitOrganizationConsultantRequest {

    /**
     * OrgUserId : 23333
     * DoctorId : 111
     * StartTime : 2015-12-18 13:42:50
     * Description : huhuhuhuhuhu
     */

    private String OrgUserId;
    /**
     * OrgUserId is a String, but DoctorId is an int, and DoctorId reads 0 if never set.
     */
    private int DoctorId;
    private String BuyerName;
    private String BuyerPhone;
    /**
     * StartTime is plain text; the sample uses yyyy-MM-dd HH:mm:ss, and nothing here parses or
     * checks it.
     */
    private String StartTime;
    private String Description;

    public String getOrgUserId() {
        return OrgUserId;
    }

    public void setOrgUserId(String OrgUserId) {
        this.OrgUserId = OrgUserId;
    }

    public int getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(int DoctorId) {
        this.DoctorId = DoctorId;
    }

    public String getBuyerName() {
        return BuyerName;
    }

    public void setBuyerName(String BuyerName) {
        this.BuyerName = BuyerName;
    }

    public String getBuyerPhone() {
        return BuyerPhone;
    }

    public void setBuyerPhone(String BuyerPhone) {
        this.BuyerPhone = BuyerPhone;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }
}
