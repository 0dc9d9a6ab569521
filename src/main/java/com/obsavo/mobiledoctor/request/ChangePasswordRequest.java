/*
 * Carries a password change: a user name plus the old and new password as plain strings, set and
 * read through setters and getters with no checks. The field names match the keys of the sample
 * comment below.
 */
package com.obsavo.mobiledoctor.request;

public class ChangePasswordRequest {

    /**
     * UserName : 1234567
     * OldPassword : 56789
     * NewPassword : 123456
     */

    private String UserName;
    private String OldPassword;
    private String NewPassword;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getOldPassword() {
        return OldPassword;
    }

    public void setOldPassword(String OldPassword) {
        this.OldPassword = OldPassword;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public void setNewPassword(String NewPassword) {
        this.NewPassword = NewPassword;
    }
}
