/*
 * Sends the trimmed feedback text together with the phone number stored in preferences. A progress
 * dialog is shown during the request, and on success a toast appears and the screen closes.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.view.custom.CustomToast;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.api2.UserService;
import com.obsavo.mobiledoctor.request.FeedBackBean;

/**
 * 帮助反馈: sends the typed text with POST feedback.
 */
public class FeedbackActivity extends BaseActivity {

    private EditText contentEdit;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, FeedbackActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        setActionBar(true);
        contentEdit = (EditText) findViewById(R.id.m_content);
        findViewById(R.id.submitTv).setOnClickListener(v -> submit());
    }

    @Override
    public void business(Context context) {
    }

    final void submit() {
        String content = contentEdit.getText().toString().trim();
        // Blank or whitespace-only input is dropped silently: no request is sent and no message is
        // shown.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        FeedBackBean feedBack = new FeedBackBean();
        feedBack.setContent(content);
        // The phone comes from the preference key "phone" and is read at the moment the request is
        // built.
        feedBack.setPhone(PreferenceUtils.getString2(this, "phone"));
        // The dialog is started before subscribing and stopped only in the success callback, just
        // before the toast.
        startProgressDialog();
        UserService.getDefaultClient().submitFeedback(feedBack)
                .subscribe(newSubscriber(result -> {
                    stopProgressDialog();
                    CustomToast.showToast(getString(R.string.feedback_success));
                    finish();
                }));
    }
}
