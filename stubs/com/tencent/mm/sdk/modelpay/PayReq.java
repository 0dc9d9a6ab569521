/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.sdk), which can't be had here: a payment
 * request carrying the prepay order the merchant server made. Called members only.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    @Override
    public int getType() {
        return 5;
    }
}
