/*
 * Logs the user into the NetEase IM service and stores chat messages locally through the history
 * and last-message DAOs. Login is asynchronous: its result arrives later in a callback that either
 * sets a preference flag on success or shows a toast on failure.
 */
package com.obsavo.mobiledoctor.chat;

import android.content.Context;

import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.utils.ToastUtils2;
import com.obsavo.mobiledoctor.db.dao.LastMessageDao;
import com.obsavo.mobiledoctor.db.dao.MsgHistoryDao;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class ChatHelper2 {

    /**
     * Returns at once; the outcome is only visible later through the yunxin_login_tag preference
     * or a toast, so callers cannot assume the user is logged in when this returns.
     */
    public static void loginIM(Context context, String userAccount, String passwd) {
        LoginInfo loginInfo = new LoginInfo(userAccount, passwd);
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                onLoginSuccess((LoginInfo) o);
            }

            public void onLoginSuccess(LoginInfo loginInfo) {
                // Set to true on success and never cleared here, so a later failed login leaves an
                // earlier true value in place.
                PreferenceUtils.saveBoolean(context, "yunxin_login_tag", true);
            }

            @Override
            public void onFailed(int i) {
                // Failure and exception show the same toast; the failure code is not shown to the
                // user.
                ToastUtils2.showShortToast(context, "无法登录到IM");
            }

            @Override
            public void onException(Throwable throwable) {
                ToastUtils2.showShortToast(context, "无法登录到IM");
            }
        });
    }

    public static void saveMessage(Context context, IMMessage message, String nickName) {
        // 保存到数据库
        MsgHistoryDao.saveMessage(context, message, nickName);
    }

    /**
     * Writes the batch to both the history store and the last-message store, whereas saveMessage
     * above writes history only.
     */
    public static void saveMessages(Context context, List<IMMessage> messages) {
        MsgHistoryDao.saveMessages(context, messages);
        LastMessageDao.saveIMMessages(context, messages);
    }
}
