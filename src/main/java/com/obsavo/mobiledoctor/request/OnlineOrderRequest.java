/*
 * Carries an online order: a seller number and a description. SellerNumber is a String because the
 * sample's 19-digit value would not fit an int.
 */
package com.obsavo.mobiledoctor.request;

public class OnlineOrderRequest {


    /**
     * SellerNumber : 6081512316456631354
     * Description : 咨询内容
     */

    private String SellerNumber;
    private String Description;

    public String getSellerNumber() {
        return SellerNumber;
    }

    public void setSellerNumber(String SellerNumber) {
        this.SellerNumber = SellerNumber;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }
}
