/*
 * Handles WeChat share callbacks on top of the share library's callback activity: onCreate and
 * onReq just defer to the superclass, while onResp turns the result code into toast text, shows it
 * and closes the activity.
 */
package com.obsavo.mobiledoctor.wxapi;

import android.os.Bundle;

import com.tortenor.applibrary.view.custom.CustomToast;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onReq(BaseReq req) {
		super.onReq(req);
	}

	@Override
	public void onResp(BaseResp resp) {
		String result = "";
		// Codes not listed here leave result as the empty string, which is still passed to the
		// toast.
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_UNSUPPORT:
				// For an unsupported request the SDK's own error text is shown.
				result = resp.errStr;
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				result = "分享失败";
				break;
			case BaseResp.ErrCode.ERR_OK:
				result = "分享成功";
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				result = "取消分享";
				break;
		}
		CustomToast.showToast(result);
		// The activity is closed after every response, whatever the code.
		finish();
	}
}
