/*
 * About screen that shows the app version and offers a customer-service call. initView fills the
 * info text and wires both the service label and the app icon to onClick. Tapping the icon quickly
 * several times shows a toast with build time and revision strings. Tapping the service label
 * opens a confirmation dialog whose positive button asks for the call permission through
 * permissionHelper, and onRequestPermissionsResult routes the system's answer back into that
 * helper.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.annotation.NonNull;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.utils.DeviceInfoUtils;
import com.tortenor.applibrary.utils.DialogHelper;
import com.tortenor.applibrary.utils.ToastUtils2;
import com.tortenor.applibrary.utils.PermissionHelper;
import com.obsavo.mobiledoctor.R;

/**
 * 关于
 */

public class AboutActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tvAboutInfo)
    TextView tvAboutInfo;
    @BindView(R.id.tvCustomerServices)
    TextView tvCustomerServices;

    /**
     * Launches this screen from any activity with an explicit intent and no extras.
     */
    public static void start(Activity activity) {

        Intent intent = new Intent();
        intent.setClass(activity, AboutActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Tap counter and timestamp shared across icon clicks; they live only as long as this activity
     * instance.
     */
    private int clickCount = 0;
    private long lastClickTime = 0;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        setActionBar(true);
        // The about_info string is formatted with the current version name as its argument.
        tvAboutInfo.setText(getResources().getString(R.string.about_info, DeviceInfoUtils.getVersionName()));
        tvCustomerServices.setOnClickListener(this);
        ((ImageView) findViewById(R.id.about_icon)).setOnClickListener(this);
    }

    @Override
    public void business(Context context) {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.about_icon:
                //增加个小彩蛋，展示编译版本
                if (lastClickTime == 0)
                    lastClickTime = System.currentTimeMillis();
                // A slow tap resets the count to 0 rather than 1, so that tap itself does not
                // count toward the streak.
                if (System.currentTimeMillis() - lastClickTime > 500)//连续两次点击的间隔超过500毫秒，说明不是连续点击。
                    clickCount = 0;
                else
                    clickCount++;// 当连续点击时，增加点击的次数。
                lastClickTime = System.currentTimeMillis();
                // Example: from a fresh start, tap one sets lastClickTime, sees a gap of 0 and
                // counts 1; seven taps each under 500 ms apart reach 7 and show the toast, after
                // which counting restarts from 0.
                if (clickCount > 6) {
                    ToastUtils2.showLongToast(this, getString(R.string.version_edit_time) + getString(R.string.build_time) + "" + getString(R.string.edit_version) + getString(R.string.build_revision));
                    clickCount = 0;
                }
                break;
            case R.id.tvCustomerServices:
                // Only the positive button gets a callback; the cast selects the overload that
                // takes a dialog callback for the null negative one.
                new DialogHelper(this).setTitle(getString(R.string.contact_service)).setContent(getString(R.string.is_need_service))
                        .setPositiveButton(this::callService)
                        .setNegativeButton((MaterialDialog.SingleButtonCallback) null)
                        .show();
                break;
        }
    }

    // ACTION_CALL needs the CALL_PHONE permission, so the call is placed once it is granted.
    private final PermissionHelper permissionHelper = new PermissionHelper(requestCode -> {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(getString(R.string.service_phone_uri)));
        startActivity(intent);
    });

    /**
     * The signature matches MaterialDialog's button callback so it can be passed as a method
     * reference; 101 is the request code handed to the helper.
     */
    final void callService(MaterialDialog dialog, DialogAction which) {
        permissionHelper.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, getString(R.string.dial_phone), 101);
    }

    /**
     * Forwarding here is what lets permissionHelper learn the user's answer and run its call
     * action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
