/*
 * Receives WeChat payment results. business() creates the IWXAPI and hands it the launching intent
 * with this activity as handler; onNewIntent repeats that for a reused instance, so it relies on
 * api having been created in business() first. The SDK then calls onResp, which for payment
 * responses posts an EventBean on the default EventBus and closes the activity.
 */
package com.obsavo.mobiledoctor.wxapi;

import android.content.Context;
import android.content.Intent;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.obsavo.mobiledoctor.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Assigned only in business() and reused by onNewIntent.
     */
    private IWXAPI api;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initView() {

    }

    @Override
    public void business(Context mContext) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // handleIntent parses the intent and calls back onReq or onResp on this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps later getIntent calls consistent with the one being
        // handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Incoming requests are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * Responses of any other type are ignored and the activity stays open.
     */
    @Override
    public void onResp(BaseResp resp) {
        // type 5: pay response
        if (resp.getType() == 5) {
            // Each listed code hands an EventBean with group 500 and a detail code from 501 to 506
            // to EventBus.getDefault().post, then finishes.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK://支付成功
                    EventBus.getDefault().post(new EventBean(500, 501, "支付成功"));
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_COMM://支付失败
                    EventBus.getDefault().post(new EventBean(500, 502, "付款失败"));
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL://您取消了支付操作！
                    EventBus.getDefault().post(new EventBean(500, 503, "您取消了支付操作！"));
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED://504 发送支付失败
                    EventBus.getDefault().post(new EventBean(500, 504, "发送支付失败"));
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED://授权失败	505 授权失败
                    EventBus.getDefault().post(new EventBean(500, 505, "授权失败"));
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT://微信不支持。
                    EventBus.getDefault().post(new EventBean(500, 506, "微信不支持"));
                    finish();
                    break;
                // Any other code posts no event and does not finish the activity.
                default:
                    break;
            }
        }
    }
}
