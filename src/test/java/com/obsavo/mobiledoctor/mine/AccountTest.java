/*
 * Checks the account screens against server data: password reset by SMS code, password change, the
 * update offer and sign-out in settings, and the about page. Tests that need a session call signIn
 * first. Tests that change the shared server user restore it in finally. Stored passwords are
 * checked by running the app's RC4 helper over them with the app's key.
 */
package com.obsavo.mobiledoctor.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obsavo.mobiledoctor.R;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obsavo.mobiledoctor.activitys.mine.AboutActivity;
import com.obsavo.mobiledoctor.activitys.mine.ChangePasswordActivity;
import com.obsavo.mobiledoctor.activitys.mine.ResetPasswordActivity;
import com.obsavo.mobiledoctor.activitys.mine.SettingActivity;
import com.obsavo.mobiledoctor.common.UIHelper;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.utils.Rc4Cipher;
import com.tortenor.applibrary.utils.encrypt.FileNameHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends MineTestSupport {

    @Test
    public void resetPasswordChecksTheSmsCodeThenSignsIn() {
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        ((EditText) reset.findViewById(R.id.edPhone)).setText("13900000009");
        // Sending the code makes the server store one under that phone number; the test reads it
        // back later to enter the correct code.
        reset.findViewById(R.id.btnSendCode).performClick();
        JSONObject codes = server.data().getJSONObject("smsCodes");
        await(() -> codes.containsKey("13900000009"));

        ((EditText) reset.findViewById(R.id.edCode)).setText("wrong");
        ((EditText) reset.findViewById(R.id.edPassword)).setText("secret1");
        // A wrong code must be refused with the error toast and must leave the screen open,
        // because the same screen is used again below.
        reset.findViewById(R.id.btnDetermine).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) reset.findViewById(R.id.edCode)).setText(codes.getString("13900000009"));
        reset.findViewById(R.id.btnDetermine).performClick();
        // A correct code must finish the screen with RESULT_OK, set the login flag, store the
        // password encrypted and save a token that the server knows.
        await(reset::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        assertTrue(PreferenceUtils.getBoolean2(app, "login_tag"));
        // RC4 is symmetric, so applying it to the stored value with the same key gives back the
        // plain password.
        assertEquals("secret1", Rc4Cipher.rc4Crypt(PreferenceUtils.getString2(app, UIHelper.PASSWORD), UIHelper.PASSWORD_KEY));
        String token = PreferenceUtils.getString2(app, "token");
        assertTrue(server.data().getJSONObject("tokens").containsKey(token));
    }

    @Test
    public void changePasswordChecksTheOldOneOnTheServer() {
        JSONObject user = signIn();
        // The old stored value is kept so that the finally block can put it back on the shared
        // server user.
        String old = user.getString("Password");
        try {
            ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
            ((EditText) change.findViewById(R.id.edPhone)).setText("123456");
            ((EditText) change.findViewById(R.id.edPassword)).setText("654321");
            ((EditText) change.findViewById(R.id.edPassword_again)).setText("654321");
            // edPhone receives 123456 and both password fields receive 654321. On success the
            // server user's Password must equal FileNameHelper.encode("654321"), and the local
            // copy must decrypt to 654321.
            change.findViewById(R.id.btnDetermine).performClick();
            await(change::isFinishing);
            assertEquals(FileNameHelper.encode("654321"), user.getString("Password"));
            assertEquals("654321", Rc4Cipher.rc4Crypt(PreferenceUtils.getString2(app, UIHelper.PASSWORD), UIHelper.PASSWORD_KEY));
        } finally {
            user.put("Password", old);
        }
    }

    @Test
    public void settingsOffersTheNewerVersionForDownload() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView update = settings.findViewById(R.id.updateTv);
        // The label changes to the please-update text only after the version check answers, so the
        // click has to wait for it.
        await(() -> settings.getString(R.string.please_update).equals(update.getText().toString()));
        update.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        DownloadManager downloads = (DownloadManager) settings.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // Confirming the dialog must queue exactly one download, and its URI must end in the newer
        // package's file name.
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString().endsWith("consultant-2.5.0.apk"));
    }

    @Test
    public void settingsSignOutClearsTheSession() {
        signIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.lineLogout).getVisibility());
        settings.findViewById(R.id.lineLogout).performClick();
        // Two seconds of main-looper time let any delayed sign-out steps run before the checks
        // that the session is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(settings.isFinishing());
        assertEquals(false, PreferenceUtils.getBoolean2(app, "login_tag"));
        assertEquals("", PreferenceUtils.getString2(app, "token"));
        assertEquals("", PreferenceUtils.getString2(app, UIHelper.PASSWORD));
    }

    @Test
    public void aboutShowsTheVersionAndCallsTheService() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("当前版本：2.4.6", ((TextView) about.findViewById(R.id.tvAboutInfo)).getText().toString());
        about.findViewById(R.id.tvCustomerServices).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // the call waits until CALL_PHONE is granted
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(about).getLastRequestedPermission().requestedPermissions[0]);
        // Without CALL_PHONE, confirming the call produces a permission request instead of a call.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(about).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // The permission is first granted on the app shadow so that the activity's own check
        // passes; the callback is then invoked with request code 101 and a granted result.
        about.onRequestPermissionsResult(101, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
    }
}
