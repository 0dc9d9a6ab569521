/*
 * Carries sign-up details: user name, password, phone number and a Code, all strings behind
 * getters and setters.
 */
package com.obsavo.mobiledoctor.request;

public class RegisterRequest {

    /**
     * Code : 434411
     */

    private String UserName;
    private String Password;
    private String PhoneNumber;
    /**
     * Code is a String, so a value with leading zeros keeps them.
     */
    private String Code;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String PhoneNumber) {
        this.PhoneNumber = PhoneNumber;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

}
