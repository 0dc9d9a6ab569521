/*
 * Carries sign-in details: a user name, a password and a remember-me value.
 */
package com.obsavo.mobiledoctor.request;

public class LoginRequest {

    /**
     * RememberMe : true
     */

    private String UserName;
    private String Password;
    /**
     * RememberMe is a String, not a boolean, although the sample shows true, so callers pass the
     * text form.
     */
    private String RememberMe;

    public String getRememberMe() {
        return RememberMe;
    }

    public void setRememberMe(String RememberMe) {
        this.RememberMe = RememberMe;
    }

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


}
