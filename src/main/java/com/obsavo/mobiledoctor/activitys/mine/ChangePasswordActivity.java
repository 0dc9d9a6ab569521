/*
 * Password-change screen with a current-password field and the new password entered twice. Once
 * validateInput passes, onClick encodes both passwords, adds the stored phone as the user name and
 * sends the request through LoginService while a progress dialog shows. A true result stores the
 * new password locally using Rc4Cipher and closes the screen. A false result keeps the screen open
 * and reports a wrong original password.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.utils.Rc4Cipher;
import com.tortenor.applibrary.utils.ValidateUtils;
import com.tortenor.applibrary.utils.encrypt.FileNameHelper;
import com.tortenor.applibrary.view.custom.CustomToast;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.common.UIHelper;
import com.obsavo.mobiledoctor.api2.LoginService;
import com.obsavo.mobiledoctor.request.ChangePasswordRequest;
import com.obsavo.mobiledoctor.utils.FormUtils;

import rx.functions.Action1;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.edPhone)
    EditText edPhone;
    @BindView(R.id.edPassword)
    EditText edPassword;
    @BindView(R.id.edPassword_again)
    EditText edPasswordAgain;
    @BindView(R.id.btnDetermine)
    Button btnDetermine;

    public static void start(Activity activity) {

        Intent intent = new Intent();
        intent.setClass(activity, ChangePasswordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initView() {
        setActionBar(true);
        FormUtils.bindThreeFieldsToButton(this, edPhone, edPassword, edPasswordAgain, btnDetermine);
    }

    @Override
    public void business(Context context) {

        btnDetermine.setOnClickListener(this);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnDetermine:
                // Each validation failure shows its own toast, so nothing is sent and no progress
                // dialog opens.
                if (validateInput()) {
                    startProgressDialog();
                    ChangePasswordRequest request=new ChangePasswordRequest();
                    // Both passwords pass through FileNameHelper.encode before sending; the first
                    // field, edPhone, supplies the old password.
                    request.setNewPassword(FileNameHelper.encode(edPassword.getText().toString()));
                    request.setOldPassword(FileNameHelper.encode(edPhone.getText().toString()));
                    // The user name comes from the value saved under the preference key phone, not
                    // from any field on this screen.
                    request.setUserName(PreferenceUtils.getString2(this,"phone"));

                    // The raw Action1 receives an untyped value, which is cast to Boolean as the
                    // outcome of the change.
                    LoginService.getDefaultClient().changePassword(request).subscribe(newSubscriber(new Action1() {
                        @Override
                        public void call(Object o) {
                            handleResult((Boolean) o);
                        }

                        public void handleResult(Boolean result) {

                            // The progress dialog is closed before either branch runs, so it goes
                            // away on success and on rejection alike.
                            stopProgressDialog();
                            if (result) {
                                // Saves the new plain password, ciphered with
                                // UIHelper.PASSWORD_KEY, under UIHelper.PASSWORD, so the stored
                                // value follows the change.
                                PreferenceUtils.saveString(AppContext.getContext(), UIHelper.PASSWORD, Rc4Cipher.rc4Crypt(edPassword.getText().toString(), UIHelper.PASSWORD_KEY));
                                CustomToast.showToast(getString(R.string.password_change_success));
                                finish();
                            } else {
                                // A false result is read as the old password having been wrong.
                                CustomToast.showToast(getString(R.string.origin_password_enter_wrong));
                            }
                        }
                    }));
                }
                break;
        }
    }

    /**
     * 校验输入
     *
     * @return
     */
    private boolean validateInput() {

        // Checks run in order and stop at the first failure, each showing one toast: empty old
        // password, empty new password, empty repeat, new password rejected by checkLength with
        // bounds 6 and 16, then a mismatch compared as raw text before encoding; so a new password
        // that fails the length check never reaches the mismatch check, even when the two entries
        // differ.
        boolean isValidate;
        if (TextUtils.isEmpty(edPhone.getText().toString())) {
            isValidate = false;
            CustomToast.showToast(getString(R.string.password));
        } else if (TextUtils.isEmpty(edPassword.getText().toString())) {
            isValidate = false;
            CustomToast.showToast(getString(R.string.please_enter_password));
        } else if (TextUtils.isEmpty(edPasswordAgain.getText().toString())) {
            isValidate = false;
            CustomToast.showToast(getString(R.string.please_enter_password_again));
        } else if (!ValidateUtils.checkLength(edPassword.getText().toString(), 6, 16)) {
            isValidate = false;
            CustomToast.showToast(getString(R.string.password_length));
        } else if (!edPassword.getText().toString().equals(edPasswordAgain.getText().toString())) {
            isValidate = false;
            CustomToast.showToast(getString(R.string.password_different));
        } else {
            isValidate = true;
        }
        return isValidate;
    }
}
