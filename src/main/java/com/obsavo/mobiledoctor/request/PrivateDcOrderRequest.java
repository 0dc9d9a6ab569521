/*
 * Names a seller by number string and holds an integer Length, which the sample sets to 15 and
 * which reads 0 if never set.
 */
package com.obsavo.mobiledoctor.request;

public class PrivateDcOrderRequest {

    /**
     * SellerNumber : 1190104067561761737
     * Length : 15
     */

    private String SellerNumber;
    private int Length;

    public String getSellerNumber() {
        return SellerNumber;
    }

    public void setSellerNumber(String SellerNumber) {
        this.SellerNumber = SellerNumber;
    }

    public int getLength() {
        return Length;
    }

    public void setLength(int Length) {
        this.Length = Length;
    }
}
