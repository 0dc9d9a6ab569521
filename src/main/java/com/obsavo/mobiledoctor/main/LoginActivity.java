/*
 * Signs a user in: the login button sends the trimmed account and password to the server through
 * NetWorkRequest, and the other two links open the registration and password reset screens. A
 * success callback copies the returned id, cs and avcsign into the MyAPP singleton and the "login"
 * preferences before leaving for the main page. The mBLogin flag is shared between the click
 * handler and the callbacks and blocks a second request while one is in flight.
 */
package com.obsavo.mobiledoctor.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.obsavo.frame.BaseActivity;
import com.obsavo.frame.MyAPP;
import com.obsavo.frame.net.DataCallBackNew;
import com.obsavo.frame.net.NetWorkRequest;
import com.tortenor.applibrary.network.NetworkUtils;
import com.obsavo.frame.widget.ClearEditText;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.mycenter.ResetPasswordActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private SharedPreferences sharedPreferences;
    private ClearEditText etLoginAccount, etLoginPwd;
    /**
     * Set when a login attempt starts; every path that ends the attempt (no network, empty field,
     * success or failure callback) clears it so the button works again.
     */
    private boolean mBLogin = false;
    private Button btnLogin;
    private TextView txtForgetPwd, txtRegister;
    private String mStrUserName;
    private String mStrPassWord;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_login);
        sharedPreferences = getSharedPreferences("login", Context.MODE_PRIVATE);
        btnLogin = (Button) findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(this);
        txtForgetPwd = (TextView) findViewById(R.id.txt_forget_pwd);
        txtForgetPwd.setOnClickListener(this);
        etLoginAccount = (ClearEditText) findViewById(R.id.et_login_account);
        etLoginPwd = (ClearEditText) findViewById(R.id.et_login_pwd);
        txtRegister = (TextView)findViewById(R.id.txt_register);
        txtRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.txt_register:
                Intent intentRegister = new Intent(this, com.obsavo.mobiledoctor.main.RegisterActivity.class);
                startActivity(intentRegister);
                break;
            case R.id.txt_forget_pwd:
                intent.setClass(this, ResetPasswordActivity.class);
                intent.putExtra("name", "重置密码");
                startActivity(intent);
                break;
            case R.id.btn_login:
                // Repeated taps during a pending request only show a toast instead of sending a
                // second request.
                if (mBLogin) {
                    Toast.makeText(this, "已经在登陆中，请稍等！", Toast.LENGTH_SHORT).show();
                    return;
                }
                mBLogin = true;
                mStrUserName = etLoginAccount.getText().toString().trim();
                mStrPassWord = etLoginPwd.getText().toString().trim();

                if (!NetworkUtils.isNetworkAvailable(this.getBaseContext())) {
                    Toast.makeText(this.getBaseContext(), "网络不可用，请检查网络设置!", Toast.LENGTH_LONG).show();
                    // Cleared here because the attempt ends before any request is made, otherwise
                    // the button would stay blocked.
                    mBLogin = false;
                    return;
                }
                if (mStrUserName.length() != 0 && mStrPassWord.length() != 0) {
                    // After the first two entries, each key is followed by its value: "account"
                    // with the user name and "password" with the password.
                    Object[] params = new Object[]{"L0031", "Consultant.Login", "account",
                            mStrUserName, "password", mStrPassWord};
                    NetWorkRequest netWorkRequest = new NetWorkRequest(new DataCallBackNew() {
                        @Override
                        public void onSuccess(JSONArray data) {
                            // Cleared before parsing, so the button is usable again even if the
                            // code below throws.
                            mBLogin = false;
                            try {
                                SharedPreferences sharedPreferences = getSharedPreferences("login",
                                        Context.MODE_PRIVATE);
                                // The user name is set in MyAPP before the response is parsed, so
                                // it stays set even when parsing later fails.
                                MyAPP.getInstance().setUSER(mStrUserName);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                // The response must hold at least two objects: index 0 carries id
                                // and cs, index 1 carries avcsign. A shorter array or a non-object
                                // element throws, and the catch below skips saving and navigation.
                                JSONObject obj = (JSONObject) data.get(0);
                                // optString gives an empty string when the key is absent, so a
                                // missing field is stored as "" rather than failing.
                                String id = obj.optString("id");
                                String cs = obj.optString("cs");
                                MyAPP.getInstance().setId(id);
                                MyAPP.getInstance().setCs(cs);
                                obj = (JSONObject) data.get(1);
                                MyAPP.getInstance().setAvcsign(obj.optString("avcsign"));

                                editor.putString("id", id);
                                editor.putString("cs", cs);
                                editor.putString("avcsign", obj.optString("avcsign"));
                                editor.putString("username", mStrUserName);
                                // apply queues the write asynchronously, so the activity moves on
                                // without waiting for the disk.
                                editor.apply();
                                toMainPage();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onS(JSONObject obj) {
                        }

                        @Override
                        public void onPreExecute() {
                            super.onPreExecute();
                        }

                        @Override
                        public void onFail(String t, String errorMsg) {
                            // Shows the error text from the request layer, then frees the button
                            // for another attempt.
                            showToastMsg(errorMsg);
                            mBLogin = false;
                            super.onFail(t, errorMsg);
                        }
                    });
                    netWorkRequest.started(params);
                } else {
                    // Both fields must be non-empty after trimming; otherwise no request is sent
                    // and the flag is reset.
                    Toast.makeText(this, "亲！帐号或密码不能为空哦", Toast.LENGTH_SHORT).show();
                    mBLogin = false;
                    return;
                }
                break;
        }
    }

}
