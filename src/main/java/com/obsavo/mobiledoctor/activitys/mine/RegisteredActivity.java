package com.obsavo.mobiledoctor.activitys.mine;

import android.app.Activity;
import android.content.Intent;

/**
 * 注册: the same form as ResetPasswordActivity (phone, SMS code, password), whose registerWithLogin
 * creates the account when the phone has none and signs in.
 */
public class RegisteredActivity extends ResetPasswordActivity {

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, RegisteredActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
