/*
 * Holds just a phone number string behind a single getter and setter pair.
 */
package com.obsavo.mobiledoctor.request;

public class IdentifyingCodeRequest {

    private String PhoneNumber;

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String PhoneNumber) {
        this.PhoneNumber = PhoneNumber;
    }
}
