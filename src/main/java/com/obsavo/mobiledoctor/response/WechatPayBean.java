/*
 * Read-only payment parameters, all strings: app id, partner id, prepay id, nonce, timestamp,
 * package and sign.
 */
package com.obsavo.mobiledoctor.response;

import com.google.gson.annotations.SerializedName;

public class WechatPayBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * package is a Java keyword, so the field is named packageX and this annotation makes Gson use
     * the JSON key "package"; without it, Gson would look for "packageX".
     */
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
