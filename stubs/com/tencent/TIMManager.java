/* Stand-in for the Tencent TIM SDK (old IM API, package com.tencent), which works only through Tencent's cloud: called members only. */
package com.tencent;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** Signs in on the device: any identifier with a user signature (issued by the app's server at sign-in) is accepted. */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<TIMMessageListener> listeners = new ArrayList<>();
    private TIMUserStatusListener statusListener;
    private String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(int sdkAppId, final TIMUser user, final String userSig, final TIMCallBack cb) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(user.getIdentifier()) || TextUtils.isEmpty(userSig)) {
                    cb.onError(70001, "user sig or identifier is empty");
                } else {
                    loginUser = user.getIdentifier();
                    cb.onSuccess();
                }
            }
        });
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void logout() {
        loginUser = null;
    }

    public void logout(TIMCallBack cb) {
        logout();
        cb.onSuccess();
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public void setUserStatusListener(TIMUserStatusListener listener) {
        statusListener = listener;
    }
}
