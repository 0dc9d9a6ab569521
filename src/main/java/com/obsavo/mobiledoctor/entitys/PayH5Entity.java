/*
 * Read-only holder with no setters: payNumber stays null and type stays 0 until the fields are
 * filled from outside.
 */
package com.obsavo.mobiledoctor.entitys;

/**
 * 网页发起的支付：订单号与支付方式
 */
public class PayH5Entity {
    private String payNumber;
    private int type;

    public String getPayNumber() {
        return payNumber;
    }

    public int getType() {
        return type;
    }
}
