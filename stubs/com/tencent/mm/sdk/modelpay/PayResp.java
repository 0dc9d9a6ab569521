/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.sdk), which can't be had here: WeChat's answer
 * to a payment request (type 5).
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    public String prepayId;

    @Override
    public int getType() {
        return 5;
    }
}
