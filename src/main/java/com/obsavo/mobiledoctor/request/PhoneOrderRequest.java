/*
 * Carries an order with a seller number, a phone, a buyer name and a description, all plain
 * strings behind getters and setters.
 */
package com.obsavo.mobiledoctor.request;

public class PhoneOrderRequest {


    /**
     * SellerNumber : 6071512253991030839
     * Description : 为什么关节炎，老是疼。反复不好
     */

    private String SellerNumber;
    /**
     * Phone and BuyerName are not in the sample; Phone as a String keeps leading zeros or symbols
     * as entered.
     */
    private String Phone;
    private String BuyerName;
    private String Description;

    public String getSellerNumber() {
        return SellerNumber;
    }

    public void setSellerNumber(String SellerNumber) {
        this.SellerNumber = SellerNumber;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getBuyerName() {
        return BuyerName;
    }

    public void setBuyerName(String BuyerName) {
        this.BuyerName = BuyerName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }
}
