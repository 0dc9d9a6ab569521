/*
 * Holds one order's number, payment number, expiry text and three float amounts, and prints them
 * in one line through toString. Values are stored exactly as set.
 */
package com.obsavo.mobiledoctor.response;

public class PhoneOrderBean {
    private String OrderNumber;
    private String PayNumber;
    private String ExpireTime;
    /**
     * Amount, Discount and PenaltyScale are floats, so decimal amounts are held approximately.
     * Nothing here combines them.
     */
    private float Amount;
    private float Discount;
    private float PenaltyScale;

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public String getPayNumber() {
        return PayNumber;
    }

    public void setPayNumber(String payNumber) {
        PayNumber = payNumber;
    }

    public String getExpireTime() {
        return ExpireTime;
    }

    public void setExpireTime(String expireTime) {
        ExpireTime = expireTime;
    }

    public float getAmount() {
        return Amount;
    }

    public void setAmount(float amount) {
        Amount = amount;
    }

    public float getDiscount() {
        return Discount;
    }

    public void setDiscount(float discount) {
        Discount = discount;
    }

    public float getPenaltyScale() {
        return PenaltyScale;
    }

    public void setPenaltyScale(float penaltyScale) {
        PenaltyScale = penaltyScale;
    }

    /**
     * Builds the text by concatenation, starting with the label in the literal. String fields
     * appear in single quotes, so a null prints as 'null'. Floats print in Java's float form, so
     * 10f shows as 10.0.
     */
    @Override
    public String toString() {
        return "OnlineOrderBean{" +
                "OrderNumber='" + OrderNumber + '\'' +
                ", PayNumber='" + PayNumber + '\'' +
                ", ExpireTime='" + ExpireTime + '\'' +
                ", Amount=" + Amount +
                ", Discount=" + Discount +
                ", PenaltyScale=" + PenaltyScale +
                '}';
    }
}
