/*
 * Resets the account password from a phone number, an SMS code and a new password, and then signs
 * the user in. The send-code button checks the phone, starts a countdown that locks the button,
 * and asks LoginService for a code. The confirm button runs validateInput and, if it passes, sends
 * a RegisterRequest to resetPassword. A non-null LoginBean reply stores the token, a login flag,
 * the phone and an RC4-encrypted copy of the password in preferences, then returns RESULT_OK to
 * the caller that used start().
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.utils.CountDownHelper;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.utils.Rc4Cipher;
import com.tortenor.applibrary.utils.ValidateUtils;
import com.tortenor.applibrary.utils.encode.StringUtils;
import com.tortenor.applibrary.view.custom.CustomToast;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.common.UIHelper;
import com.obsavo.mobiledoctor.api2.LoginService;
import com.obsavo.mobiledoctor.request.IdentifyingCodeRequest;
import com.obsavo.mobiledoctor.request.RegisterRequest;
import com.obsavo.mobiledoctor.response.LoginBean;
import com.obsavo.mobiledoctor.utils.FormUtils;

import rx.functions.Action1;

/**
 * 重置密码
 */
public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.edPhone)
    EditText edPhone;
    @BindView(R.id.edCode)
    EditText edCode;
    @BindView(R.id.btnSendCode)
    TextView btnSendCode;
    @BindView(R.id.edPassword)
    EditText edPassword;
    @BindView(R.id.isPwdGone)
    CheckBox isPwdGone;
    @BindView(R.id.btnDetermine)
    Button btnDetermine;

    /**
     * Created in initView with a 60000 ms span and a 1000 ms tick, and set back to null in destroy
     * after it is cancelled, so it is only usable between those two calls.
     */
    private CountDownHelper countDownTimer;

    /**
     * Uses startActivityForResult, so the caller's onActivityResult gets requestCode with
     * RESULT_OK after a successful reset; the intent carries no extras.
     */
    public static void start(Activity activity, int requestCode) {

        Intent intent = new Intent();
        intent.setClass(activity, ResetPasswordActivity.class);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initView() {
        setActionBar(true);

        FormUtils.bindThreeFieldsToButton(mContext, edPhone, edCode, edPassword, btnDetermine);
        FormUtils.bindPasswordToggle(isPwdGone, edPassword);

        // Each tick disables the send button and shows the value passed to onTick2 as its text;
        // onFinish2 restores the get_code label and re-enables the button, so another code can be
        // requested only after the countdown ends.
        countDownTimer = new CountDownHelper(60000, 1000);
        countDownTimer.setListener(new CountDownHelper.CountDownListener() {

            @Override
            public void onTick2(long millisUntilFinished) {

                btnSendCode.setText(millisUntilFinished + "");
                btnSendCode.setEnabled(false);
            }

            @Override
            public void onFinish2() {

                btnSendCode.setText(getString(R.string.get_code));
                btnSendCode.setEnabled(true);
            }
        });

        btnSendCode.setOnClickListener(this);
        btnDetermine.setOnClickListener(this);
    }

    @Override
    public void business(Context mContext) {

    }

    @Override
    public void destroy() {
        super.destroy();

        // Cancelling stops later tick or finish callbacks from writing to the button after
        // teardown; the null check covers a destroy that runs before initView has created the
        // timer.
        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // The phone is checked for emptiness first and then for format; either failure shows a
            // toast, and the timer does not start and no request is sent.
            case R.id.btnSendCode:
                // 获取验证码
                if(TextUtils.isEmpty(edPhone.getText().toString())) {

                    CustomToast.showToast(getString(R.string.please_enter_phone));
                } else {

                    if(!ValidateUtils.isPhoneNumber(edPhone.getText().toString())) {

                        CustomToast.showToast(getString(R.string.phone_format_error));
                    } else {

                        // 开始计时
                        countDownTimer.start();

                        // 获取验证码
                        IdentifyingCodeRequest request = new IdentifyingCodeRequest();
                        request.setPhoneNumber(edPhone.getText().toString());
                        requestCode(request);
                    }
                }
                break;
            case R.id.btnDetermine:
                // Only a fully valid form reaches the network; the password goes through
                // StringUtils.encodePassword, while the phone and code are sent as typed.
                if(validateInput()) {

                    // 注册 重置密码
                    RegisterRequest request = new RegisterRequest();
                    request.setPhoneNumber(edPhone.getText().toString());
                    request.setPassword(StringUtils.encodePassword(edPassword.getText().toString()));
                    request.setCode(edCode.getText().toString());
                    register(request);
                }
                break;
        }
    }

    /**
     * Shows a progress dialog and calls resetPassword. A null reply only closes the dialog and
     * leaves the filled form on screen; a non-null one saves the session values and finishes with
     * RESULT_OK.
     */
    public void register(RegisterRequest request) {

        startProgressDialog();
        LoginService.getDefaultClient().resetPassword(request).subscribe(newSubscriber(new Action1<LoginBean>() {

            @Override
            public void call(LoginBean data) {

                stopProgressDialog();
                if (data != null) {

                    PreferenceUtils.saveString(ResetPasswordActivity.this, "token", data.getAccessToken());

                    PreferenceUtils.saveBoolean(ResetPasswordActivity.this, "login_tag", true);
                    PreferenceUtils.saveString(ResetPasswordActivity.this, "phone", edPhone.getText().toString());
                    // This stored copy is the raw typed password run through Rc4Cipher with
                    // UIHelper.PASSWORD_KEY, not the encodePassword form sent to the server, and
                    // it is saved through AppContext rather than the activity.
                    PreferenceUtils.saveString(AppContext.getContext(), UIHelper.PASSWORD,
                            Rc4Cipher.rc4Crypt(edPassword.getText().toString(), UIHelper.PASSWORD_KEY));

                    // 返回
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }));
    }

    /**
     * Calls sendIdentifyingCode and does nothing with the Boolean result; any failure handling is
     * whatever newSubscriber supplies.
     */
    public void requestCode(IdentifyingCodeRequest request) {

        LoginService.getDefaultClient().sendIdentifyingCode(request).subscribe(newSubscriber(new Action1<Boolean>() {

            @Override
            public void call(Boolean data) {

            }
        }));
    }

    /**
     * Checks in a fixed order and stops at the first failure with one toast: empty phone, bad
     * phone format, empty code, empty password, then password length through isLengthInRange with
     * bounds 6 and 10. For example, a valid phone with an empty code shows please_enter_code, and
     * the password is never examined. Returns true only when all five checks pass.
     */
    private boolean validateInput() {

        boolean is = false;

        if (TextUtils.isEmpty(edPhone.getText().toString())) {

            CustomToast.showToast(getString(R.string.please_enter_phone));
        } else if(!ValidateUtils.isPhoneNumber(edPhone.getText().toString())) {

            CustomToast.showToast(getString(R.string.phone_format_error));
        } else if (TextUtils.isEmpty(edCode.getText().toString())) {

            CustomToast.showToast(getString(R.string.please_enter_code));
        } else if (TextUtils.isEmpty(edPassword.getText().toString())) {

            CustomToast.showToast(getString(R.string.please_enter_password));
        } else if (!ValidateUtils.isLengthInRange(edPassword.getText().toString(),
                6, 10)) {

            CustomToast.showToast(getString(R.string.password_length_orther));
        } else
            is = true;
        return is;
    }

}
