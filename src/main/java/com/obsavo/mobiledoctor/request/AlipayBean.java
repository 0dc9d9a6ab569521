/*
 * Holds a single payment token string, read and written through its one getter and setter.
 */
package com.obsavo.mobiledoctor.request;

public class AlipayBean {

    /**
     * PaymentToken : xxxxx
     */

    private String PaymentToken;

    public String getPaymentToken() {
        return PaymentToken;
    }

    public void setPaymentToken(String PaymentToken) {
        this.PaymentToken = PaymentToken;
    }
}
