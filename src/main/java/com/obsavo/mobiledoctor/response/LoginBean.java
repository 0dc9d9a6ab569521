/*
 * Holds the fields of a token response: an access token string with its lifetime and type, a Raw
 * string, an untyped refresh token, and an error flag with an untyped error value. It is
 * Serializable and has no logic, so values round-trip exactly as set.
 */
package com.obsavo.mobiledoctor.response;

import java.io.Serializable;

public class LoginBean implements Serializable {

    /**
     * Fixed so serialized instances stay readable after compatible changes to the class;
     * RefreshToken and Error are typed Object, so serializing throws NotSerializableException if
     * either holds an object that isn't serializable.
     */
    private static final long serialVersionUID = -6987470337471101346L;
    private String AccessToken;
    private int ExpiresIn;
    private String Raw;
    private Object RefreshToken;
    private String TokenType;
    private boolean IsError;
    private Object Error;

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String AccessToken) {
        this.AccessToken = AccessToken;
    }

    public int getExpiresIn() {
        return ExpiresIn;
    }

    public void setExpiresIn(int ExpiresIn) {
        this.ExpiresIn = ExpiresIn;
    }

    public String getRaw() {
        return Raw;
    }

    public void setRaw(String Raw) {
        this.Raw = Raw;
    }

    public Object getRefreshToken() {
        return RefreshToken;
    }

    public void setRefreshToken(Object RefreshToken) {
        this.RefreshToken = RefreshToken;
    }

    public String getTokenType() {
        return TokenType;
    }

    public void setTokenType(String TokenType) {
        this.TokenType = TokenType;
    }

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public Object getError() {
        return Error;
    }

    public void setError(Object Error) {
        this.Error = Error;
    }
}
