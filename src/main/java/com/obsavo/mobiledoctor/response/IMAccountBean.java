/*
 * A read-only holder of an account name, a token and an icon string, each null until filled.
 */
package com.obsavo.mobiledoctor.response;

public class IMAccountBean {
    private String Account;
    private String Token;
    private String Icon;

    public String getAccount() {
        return Account;
    }

    public String getToken() {
        return Token;
    }

    public String getIcon() {
        return Icon;
    }
}
