/*
 * Sets up the image pipeline, the IM client and analytics in onCreate. It also holds the signed-in
 * user's profile in one in-memory field, which other screens read and replace.
 */
package com.obsavo.mobiledoctor.application;

import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.obsavo.mobiledoctor.activitys.message.extension.CustomAttachParser;
import com.obsavo.mobiledoctor.response.UserInfoBean;
import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.utils.image2.FrescoConfig;
import com.umeng.analytics.MobclickAgent;

/**
 * The application: image pipeline, IM client with the app's custom attachments, analytics; and the
 * signed-in user's profile while the app runs.
 */
public class DDXLApplication extends AppContext {

    /**
     * Held only in this field; nothing in this class saves it.
     */
    private UserInfoBean userInfo;

    public static DDXLApplication getInstance() {
        return (DDXLApplication) AppContext.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any Fresco drawee view is inflated.
        Fresco.initialize(this, FrescoConfig.getConfig(this));
        // Passes the saved account, or null when none was saved, to the IM client.
        NIMClient.init(this, loginInfo(), new SDKOptions());
        // Registered after init so incoming custom attachments are parsed by the app's parser.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // The analytics app key and channel are read from the manifest's meta-data.
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(this,
                CommonUtils.getMetaData(this, "UMENG_APPKEY"), CommonUtils.getMetaData(this, "UMENG_CHANNEL")));
    }

    /** The IM account saved at the last sign-in, so the IM client signs in again by itself. */
    private LoginInfo loginInfo() {
        // These preference keys must match, spelling included, whatever writes them at sign-in.
        String account = PreferenceUtils.getString2(this, "yunxin_acctount");
        String token = PreferenceUtils.getString2(this, "yunxin_token");
        // If either value is missing it returns null rather than a half-filled LoginInfo.
        return TextUtils.isEmpty(account) || TextUtils.isEmpty(token) ? null : new LoginInfo(account, token);
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * Returns the same field as getUserInfo.
     */
    public UserInfoBean getUserInfo2() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
