/*
 * Carries an appointment order with a seller: seller number, start time, buyer name and phone, and
 * a description, all plain strings behind getters and setters.
 */
package com.obsavo.mobiledoctor.request;

public class FamousDcOrderRequest {


    /**
     * SellerNumber : 1190104067561761737
     * StartTime : 2017-06-06 08:00:00
     * BuyerName : 名字
     * Description : 咨询内容
     */

    private String SellerNumber;
    /**
     * StartTime is free text; the sample uses yyyy-MM-dd HH:mm:ss.
     */
    private String StartTime;
    private String BuyerName;
    private String BuyerPhone;
    private String Description;

    /**
     * SellerNumber stays a String because the sample's 19-digit value exceeds int range and would
     * not survive narrowing to int.
     */
    public String getSellerNumber() {
        return SellerNumber;
    }

    public void setSellerNumber(String SellerNumber) {
        this.SellerNumber = SellerNumber;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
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

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }
}
