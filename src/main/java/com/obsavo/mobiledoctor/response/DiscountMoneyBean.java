/*
 * Holds a single discounted amount as a double, which reads as 0.0 until set.
 */
package com.obsavo.mobiledoctor.response;

/**
 * 优惠金额费用
 */
public class DiscountMoneyBean {

    /**
     * Discount （优惠后的金额）
     */

    private double Discount;


    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }
}
