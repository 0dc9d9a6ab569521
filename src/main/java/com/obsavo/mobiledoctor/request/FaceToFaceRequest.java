/*
 * Carries a booking with a seller: seller number, buyer name and phone, a start time string, a
 * description, a transfer flag and a transfer-out user id. Getters and setters only.
 */
package com.obsavo.mobiledoctor.request;

public class FaceToFaceRequest {

    /**
     * SellerNumber : 1234567
     * IsTransferTreatment : false
     * StartTime : 2015-12-18 13:42:50
     * Description : huhuhuhuhuhu
     * TransferOutUserId : 111
     */

    private boolean IsTransferTreatment;
    private String SellerNumber;
    private String BuyerName;
    private String BuyerPhone;
    /**
     * StartTime is plain text; the sample uses the yyyy-MM-dd HH:mm:ss form, and nothing here
     * parses or checks it.
     */
    private String StartTime;
    private String Description;
    /**
     * TransferOutUserId is only written through its setter and reads 0 if never set.
     */
    private int TransferOutUserId;


    public int getTransferOutUserId() {
        return TransferOutUserId;
    }

    public String getSellerNumber() {
        return SellerNumber;
    }

    public void setSellerNumber(String sellerNumber) {
        SellerNumber = sellerNumber;
    }

    /**
     * IsTransferTreatment has two accessor pairs, isTransferTreatment/setTransferTreatment and
     * isIsTransferTreatment/setIsTransferTreatment, and both pairs read and write this same field.
     */
    public boolean isTransferTreatment() {
        return IsTransferTreatment;
    }

    public void setTransferTreatment(boolean transferTreatment) {
        IsTransferTreatment = transferTreatment;
    }

    public String getBuyerName() {
        return BuyerName;
    }

    public void setBuyerName(String buyerName) {
        BuyerName = buyerName;
    }

    public String getBuyerPhone() {
        return BuyerPhone;
    }

    public void setBuyerPhone(String buyerPhone) {
        BuyerPhone = buyerPhone;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public boolean isIsTransferTreatment() {
        return IsTransferTreatment;
    }

    public void setIsTransferTreatment(boolean IsTransferTreatment) {
        this.IsTransferTreatment = IsTransferTreatment;
    }


    public void setTransferOutUserId(int TransferOutUserId) {
        this.TransferOutUserId = TransferOutUserId;
    }
}
