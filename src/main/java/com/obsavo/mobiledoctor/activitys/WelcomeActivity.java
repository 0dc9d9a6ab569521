/*
 * Splash screen: business starts the push SDK, then after a 2000 ms delay navigateNext picks the
 * next screen and finishes this one. If the key_guide preference is true, the user goes to
 * MainActivity, and a notification payload is forwarded when the launch intent carries one;
 * otherwise GuideActivity opens. The Back key is consumed while the splash is shown.
 */
package com.obsavo.mobiledoctor.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.igexin.sdk.PushManager;
import com.obsavo.mobiledoctor.R;

import java.io.Serializable;
import java.util.ArrayList;

public class WelcomeActivity extends BaseActivity {

    @Override
    public int getLayoutResID() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {

    }

    @Override
    public void business(Context context) {

        // 配置个推
        PushManager.getInstance().initialize(getApplicationContext());
        PushManager.getInstance().turnOnPush(context);

        Handler handler = new Handler();
        // The delayed navigation runs on a Handler created on the thread that calls business.
        handler.postDelayed(() -> navigateNext(), 2000L);
    }

    /**
     * 根据状态跳转
     */
    final void navigateNext() {
        // 判断启动过没，启动过直接去MainActivity 否则去引导页
        boolean hasBootedOnce = PreferenceUtils.getBoolean2(this, "key_guide");
        if (hasBootedOnce) {
            Intent intent = getIntent();
            if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                handleNotifyIntent(intent);
            } else {
                MainActivity.start(WelcomeActivity.this, 0);
            }
        } else {
            GuideActivity.start(WelcomeActivity.this);
        }
        // finish runs on every path, so the splash does not stay in the back stack after
        // navigating.
        finish();
    }

    /**
     * 处理不同通知栏消息
     *
     * @param intent
     */
    private void handleNotifyIntent(Intent intent) {
        final ArrayList notifyContent = (ArrayList) intent.getSerializableExtra(
                "com.netease.nim.EXTRA.NOTIFY_CONTENT");

        // A null payload, or one with more than one entry, opens MainActivity with 0; otherwise
        // only the first entry is forwarded, under the same extra key, through startWithIntent.
        if (notifyContent == null || notifyContent.size() > 1) {
            MainActivity.start(this, 0);
        } else {
            Intent messageIntent = new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT",
                    (Serializable) notifyContent.get(0));
            MainActivity.startWithIntent(this, messageIntent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the user cannot leave the splash with it; all other
        // keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        return super.onKeyDown(keyCode, event);
    }
}
