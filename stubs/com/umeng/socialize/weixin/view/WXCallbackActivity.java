/* Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served: the screen WeChat answers a share to. */
package com.umeng.socialize.weixin.view;

import android.app.Activity;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXCallbackActivity extends Activity {
    public void onReq(BaseReq req) {
    }

    public void onResp(BaseResp resp) {
        finish();
    }
}
