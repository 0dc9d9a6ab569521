/*
 * Lets the user reset a password in two steps: request a verification code for a phone number,
 * then submit the new password. onCreate loads the layout and shows the "name" extra on the submit
 * button and the title, and onInit binds the three text fields. Tapping id_bt_register sends
 * command "L0044"/"Password" with only the account. On success it starts a 60-second countdown on
 * that button and keeps the returned "checkcode". Tapping id_bt_doctor_regist sends the same
 * command with the account and both password fields, and closes the screen on success.
 */
package com.obsavo.mobiledoctor.mycenter;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obsavo.frame.BaseActivity;
import com.obsavo.frame.net.DataCallBackNew;
import com.obsavo.frame.net.NetWorkRequest;
import com.tortenor.applibrary.network.NetworkUtils;
import com.obsavo.mobiledoctor.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = ResetPasswordActivity.class.getSimpleName();

	private EditText mETUserName, mETPassword, mETConfirmPassword;
	private Button id_bt_register;
	Button id_bt_doctor_regist;
	private StringBuilder mStrRetMsg;
	/**
	 * Holds the "checkcode" from the first object of the last successful code request; it stays
	 * unchanged if parsing fails.
	 */
	String yanzhengma;
	private ImageView mTitleLeftBtn;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_patient_register);
		// getStringExtra returns null when the extra is absent, which replaces the "" default of
		// the field.
		name = getIntent().getStringExtra("name");
		id_bt_register = (Button) findViewById(R.id.id_bt_register);
		id_bt_register.setOnClickListener(this);
		id_bt_doctor_regist = (Button) findViewById(R.id.id_bt_doctor_regist);
		id_bt_doctor_regist.setText(name);
		id_bt_doctor_regist.setOnClickListener(this);
		mTitleLeftBtn = (ImageView) findViewById(R.id.back_btn);
		mTitleLeftBtn.setImageResource(R.drawable.ic_back_btn);
		mTitleLeftBtn.setVisibility(View.VISIBLE);
		mTitleLeftBtn.setOnClickListener(this);
		((TextView) findViewById(R.id.m_content)).setText(name);
		((TextView) findViewById(R.id.m_content)).setTextColor(getResources().getColor(R.color.white));
		// Must run before any click is handled, since onClick and both requests read the EditText
		// fields it assigns.
		onInit();
	}

	TimeCount timeCount;

	/**
	 * Counts down on the given button and shows the whole seconds left. For example, 42700 ms
	 * remaining gives 42700 / 1000 = 42, shown as "(42)重新获取". When the count ends it restores the
	 * label and enables the button again.
	 */
	public class TimeCount extends CountDownTimer {
		Button bt;

		public TimeCount(long millisInFuture, long countDownInterval, Button bt) {
			super(millisInFuture, countDownInterval);
			this.bt = bt;
		}

		@Override
		public void onFinish() {
			bt.setText("获取验证码");
			bt.setEnabled(true);
			// Cancels the timer held in the outer timeCount field, which is the latest one started
			// in yanzhengma.
			timeCount.cancel();
		}

		@Override
		public void onTick(long millisUntilFinished) {

			bt.setText("(" + millisUntilFinished / 1000 + ")重新获取");
		}

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	String name="";
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.id_bt_register:
			// Only a completely empty field is rejected. The text is not trimmed, so a field of
			// spaces is sent as the account.
			if (mETUserName.getText() == null || "".equals(mETUserName.getText().toString())) {
				Toast.makeText(ResetPasswordActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
			} else {
				yanzhengma();
			}
			break;
		case R.id.id_bt_doctor_regist:
			register();
			break;
		}
	}
	private void yanzhengma() {
		Object[] params = { "L0044", "Password", "account", mETUserName.getText().toString() };
		NetWorkRequest mNetWorkRequest = new NetWorkRequest(new DataCallBackNew() {
			@Override
			public void onSuccess(JSONArray result) {
				// A new code request during a running countdown stops the old timer first, so that
				// two timers never write to the same button.
				if (timeCount != null) {
					timeCount.cancel();
				}
				timeCount = new TimeCount(60000, 1000, id_bt_register);
				timeCount.start();
				// The button stays disabled until TimeCount.onFinish enables it again after 60
				// seconds.
				id_bt_register.setEnabled(false);
				JSONArray d = result;
				try {
					// An empty result or a first element that is not a JSONObject throws here and
					// is caught, leaving yanzhengma as it was.
					JSONObject jsonObject = (org.json.JSONObject) d.get(0);
					yanzhengma = jsonObject.optString("checkcode");
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onS(JSONObject result) {
			}

			public void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			public void onFail(String code, String msg) {
				showToastMsg(msg);
				super.onFail(code, msg);
			}

		});

		mNetWorkRequest.started(params);
	}
	public void register() {
		// The values are sent as typed, with no empty or match check. "password" takes the confirm
		// field and "msg" takes the first password field.
		Object[] params = { "L0044", "Password", "account", mETUserName.getText().toString(), "password", mETConfirmPassword.getText().toString(),"msg",mETPassword.getText().toString()};
		NetWorkRequest mNetWorkRequest = new NetWorkRequest(new DataCallBackNew() {
			@Override
			public void onSuccess(JSONArray result) {
				Toast.makeText(ResetPasswordActivity.this, "修改成功", Toast.LENGTH_SHORT).show();

				try {
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onS(JSONObject result) {
			}

			public void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			public void onFail(String code, String msg) {
				showToastMsg(msg);
				super.onFail(code, msg);
			}

		});

		mNetWorkRequest.started(params);

	}

	public void onInit() {
		// init view objects
		// initialize edit object
		mETUserName = (EditText) findViewById(R.id.et_user);
	
		mETPassword = (EditText) findViewById(R.id.et_password);
		mETConfirmPassword = (EditText) findViewById(R.id.et_confirm_password);
		// initialize string builder
		mStrRetMsg = new StringBuilder();
	}

	/**
	 * Only validates and shows toasts; no request is sent from here. It checks network
	 * reachability first, then trims all three fields.
	 */
	public void onRegister(View view) {
		Log.d(TAG, "begin register");
		// check network is reachable
		if (false == NetworkUtils.isNetworkAvailable(getBaseContext())) {
			showToastMsg("网络不可用，请检查网络设置!");
		} else {
			String userName = mETUserName.getText().toString().trim();
			String pwd = mETPassword.getText().toString().trim();
			String confirmpwd = mETConfirmPassword.getText().toString().trim();
			// compareTo returns 0 only for identical strings, so any difference, including letter
			// case, counts as a mismatch.
			if (false == userName.isEmpty() && false == pwd.isEmpty() && false == confirmpwd.isEmpty()) {
				// when username, password, confirm password is valid, check
				// confirm password

				if (0 != pwd.compareTo(confirmpwd)) {
					Toast.makeText(this, "密码不一致，请重新输入密码", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this, "用户名或密码不能用空", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
