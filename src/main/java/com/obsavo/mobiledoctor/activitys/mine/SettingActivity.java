/*
 * Settings screen with entries for feedback, password change, about, a timed cache-clear progress
 * dialog, logout, and an upgrade check. business shows the logout row only while the stored login
 * flag is true, then starts checkUpdate. handleUpgradeInfo makes updateTv tappable only when a
 * download source exists, which is the only path to showUpdateDialog and downloadApk. Logout waits
 * two seconds behind a progress dialog, then clears login, push-alias and credential preferences,
 * resets app defaults, posts an EventBean and finishes.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.DialogHelper;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.utils.ToastUtils2;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.api2.UserService;
import com.obsavo.mobiledoctor.application.AppBootstrap;
import com.obsavo.mobiledoctor.application.DDXLApplication;
import com.obsavo.mobiledoctor.common.UIHelper;
import com.obsavo.mobiledoctor.push.PushAlias;
import com.obsavo.mobiledoctor.response.UpgradeBean;
import com.tortenor.applibrary.utils.DeviceInfoUtils;
import com.obsavo.mobiledoctor.utils.DateUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * 设置界面
 *
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {


    public static void start(Activity caller) {
        Intent intent = new Intent();
        intent.setClass(caller, SettingActivity.class);
        caller.startActivity(intent);
    }


    @BindView(R.id.btnChangePassword)
    TextView btnChangePassword;
    @BindView(R.id.btnAbout)
    TextView btnAbout;
    @BindView(R.id.btnClearCache)
    TextView btnClearCache;
    @BindView(R.id.feedback)
    TextView feedback;
    @BindView(R.id.lineLogout)
    LinearLayout lineLogout;
    @BindView(R.id.updateTv)
    TextView updateTv;

    /**
     * Set only when checkUpdate returns a result with a non-empty source, and never reset after
     * that. The updateTv click checks it again before showing the dialog.
     */
    private UpgradeBean upgradeInfo;
    /**
     * Preference keys. LOGIN_TAG has the same value as the literal checked in onClick, and
     * PHONE_EXTRA supplies the alias to unbind at logout.
     */
    private static final String LOGIN_TAG = "login_tag";
    private static final String PASSWORD_EXTRA = "pwd";
    private static final String TOKEN_EXTRA = "token";
    private static final String PHONE_EXTRA = "phone";


    @Override
    public int getLayoutResID() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        setActionBar(true);

        // updateTv is missing here on purpose of flow: handleUpgradeInfo registers it only when an
        // upgrade exists.
        btnChangePassword.setOnClickListener(this);
        btnAbout.setOnClickListener(this);
        btnClearCache.setOnClickListener(this);
        feedback.setOnClickListener(this);
        lineLogout.setOnClickListener(this);

    }

    @Override
    public void business(Context context) {
        // The stored login flag decides whether the logout row appears at all.
        if (PreferenceUtils.getBoolean2(SettingActivity.this, LOGIN_TAG)) {
            lineLogout.setVisibility(View.VISIBLE);
        } else {
            lineLogout.setVisibility(View.GONE);
        }

        checkUpdate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // 帮助反馈
            case R.id.feedback:
                FeedbackActivity.start(this);
                break;

            // 修改密码
            case R.id.btnChangePassword:
                // The literal "login_tag" is the same key as LOGIN_TAG.
                if (PreferenceUtils.getBoolean2(SettingActivity.this, "login_tag")) {
                    ChangePasswordActivity.start(this);
                } else {
                    ToastUtils2.showShortToast(SettingActivity.this, getString(R.string.login_first));
                }

                break;

            // 清除缓存
            case R.id.btnClearCache:
                // The dialog is hidden after 2000 ms; this branch removes no data.
                startProgressDialog();
                new Handler().postDelayed(() -> hideProgress(), 2000);
                break;

            // 关于我们
            case R.id.btnAbout:
                AboutActivity.start(this);
                break;
            case R.id.updateTv:
                // 版本更新
                if (upgradeInfo != null && !TextUtils.isEmpty(upgradeInfo.getSource())) {
                    showUpdateDialog(upgradeInfo);
                }
                break;

            case R.id.lineLogout:
                // 退出登录
                startProgressDialog();
                // 2_000 ms is two seconds. The no-argument Handler uses the current (main)
                // thread's looper, so logout2 runs on the main thread, where it stops the dialog
                // and finishes the activity.
                new Handler().postDelayed(() -> logout2(), 2_000);
                break;
            default:
                break;
        }
    }


    final void hideProgress() {
        stopProgressDialog();
    }


    final void logout2() {
        // The login flag is turned off first. Then the NIM session is ended, the cached user is
        // cleared, and the push alias for the stored phone is unbound, with its boolean result
        // saved as "phonegetui_bind_tag".
        PreferenceUtils.saveBoolean(SettingActivity.this, LOGIN_TAG, false);
        // 云信服务退出
        NIMClient.getService(AuthService.class).logout();

        // 清除用户信息缓存
        DDXLApplication.getInstance().setUserInfo(null);
        // 解绑单推
        boolean phoneGetuiTag = PushAlias.unbindAlias(SettingActivity.this,
                PreferenceUtils.getString2(SettingActivity.this, PHONE_EXTRA));
        // 更新个推绑定标识
        PreferenceUtils.saveBoolean(SettingActivity.this, "phonegetui_bind_tag", phoneGetuiTag);

        // 清空云信登录标识
        PreferenceUtils.saveBoolean(SettingActivity.this, "yunxin_login_tag",
                false);

        // 清空密码和token
        PreferenceUtils.saveString(SettingActivity.this, PASSWORD_EXTRA, "");
        // The token is saved through the application context, while the other keys use this
        // activity as context.
        PreferenceUtils.saveString(AppContext.getContext(), TOKEN_EXTRA, "");

        // Runs only after every stored credential above has been emptied.
        AppBootstrap.initDefaults();
        stopProgressDialog();

        // 退出成功事件
        EventBus.getDefault().post(
                new EventBean(1, 2));

        finish();
    }

    /**
     * 检查是否有版本更新
     */
    public void checkUpdate() {
        // Sends the installed version name; the response goes to handleUpgradeInfo.
        UserService.getDefaultClient().checkUpgrade(DeviceInfoUtils.getVersionName())
                .subscribe(newSubscriber(new Action1<UpgradeBean>() {
                    @Override
                    public void call(UpgradeBean upgradeBean) {
                        handleUpgradeInfo(upgradeBean);
                    }
                }));
    }

    protected void handleUpgradeInfo(UpgradeBean result) {
        // A null result, or one with an empty source, counts as up to date.
        if (result != null && !TextUtils.isEmpty(result.getSource())) {
            upgradeInfo = result;
            updateTv.setText(getString(R.string.please_update));
            updateTv.setTextColor(getResources().getColor(R.color.white));
            // The click listener is added only in this branch, so tapping the "latest version"
            // text does nothing.
            updateTv.setOnClickListener(this);
            updateTv.setBackgroundResource(R.drawable.update_shape);
        } else {
            updateTv.setText(getString(R.string.max_new_version));
            updateTv.setTextColor(getResources().getColor(R.color.color_999));
            updateTv.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * 有新版本需要更新
     */
    public void showUpdateDialog(UpgradeBean info) {
        // The positive label is the go_update text followed by the version number. Positive starts
        // the download; negative records the time of the refusal.
        new DialogHelper(SettingActivity.this)
                .setTitle(getString(R.string.max_version_update))
                .setContent(info.getPrompt())
                .setPositiveButtonWithText(
                        getString(R.string.go_update) + info.getVersionNumber(),
                        (dialog, action) -> downloadApk(info, dialog, action))
                .setNegativeButton((dialog, action) -> saveUpdateTime(dialog, action))
                .show();
    }

    final void downloadApk(UpgradeBean upgradeBean,
                           MaterialDialog materialDialog, DialogAction dialogAction) {
        DownloadManager downloadManager
                = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // The download URI comes straight from the server's source. The file goes into the public
        // Downloads folder under a name containing DateUtils.getToday().
        Uri uri = Uri.parse(upgradeBean.getSource());
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                "sampleapp_consultant_" + DateUtils.getToday() + "_download.apk");
        request.setTitle(getText(R.string.company_update));
        request.setDescription(upgradeBean.getPrompt());
        request.setMimeType("application/vnd.android.package-archive");
        // 设置为可被媒体扫描器找到
        request.allowScanningByMediaScanner();
        // 不在下载界面中显示
        request.setVisibleInDownloadsUi(false);

        // enqueue returns the download id. It is kept in the "downloadcomplete" preferences (mode
        // 0 is MODE_PRIVATE) so it outlives this screen.
        long refernece = downloadManager.enqueue(request);
        // 把当前下载的ID保存起来
        SharedPreferences sPrefer = getSharedPreferences(
                "downloadcomplete", 0);
        sPrefer.edit().putLong("refernece", refernece).apply();
    }

    final void saveUpdateTime(MaterialDialog materialDialog, DialogAction dialogAction) {
        // Stores when the user declined, in epoch milliseconds, under UIHelper.UPDATETIME.
        PreferenceUtils.saveLong(SettingActivity.this, UIHelper.UPDATETIME,
                System.currentTimeMillis());
    }
}
