/*
 * Registration screen that collects an account name and two password fields, and either asks the
 * server for a check code or submits the full registration. Tapping id_bt_register with a
 * non-empty account sends an L0029 Regedit request carrying only the account. On success it keeps
 * the returned checkcode in the yanzhengma field and starts a 60-second TimeCount that relabels
 * that same button. Tapping id_bt_doctor_regist sends the full request. On success it copies id,
 * cs and avcsign into MyAPP and the "login" preferences, then opens the main page. The timeCount
 * field is shared by the request callback, the timer's own onFinish and onDestroy.
 */
package com.obsavo.mobiledoctor.main;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsavo.frame.BaseActivity;
import com.obsavo.frame.MyAPP;
import com.obsavo.frame.net.DataCallBackNew;
import com.obsavo.frame.net.NetWorkRequest;
import com.tortenor.applibrary.network.NetworkUtils;
import com.obsavo.mobiledoctor.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {


	private Button id_bt_register;
	private Button id_bt_doctor_regist;
	private ImageView mTitleLeftBtn;
	private EditText mETUserName;
	private EditText mETPassword;
	private EditText mETConfirmPassword;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_patient_register);

		id_bt_register =  (Button) findViewById(R.id.id_bt_register);
		id_bt_register.setOnClickListener(this);
		id_bt_doctor_regist =  (Button) findViewById(R.id.id_bt_doctor_regist);
		id_bt_doctor_regist.setOnClickListener(this);

		mTitleLeftBtn = (ImageView) findViewById(R.id.back_btn);
		mTitleLeftBtn.setImageResource(R.drawable.ic_back_btn);
		mTitleLeftBtn.setVisibility(View.VISIBLE);
		mTitleLeftBtn.setOnClickListener(this);

		((TextView) findViewById(R.id.m_content)).setText(R.string.btn_register);
		((TextView) findViewById(R.id.m_content)).setTextColor(getResources().getColor(R.color.white));
		mETUserName = (EditText) findViewById(R.id.et_user);
		mETPassword = (EditText) findViewById(R.id.et_password);
		mETConfirmPassword = (EditText) findViewById(R.id.et_confirm_password);

	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_btn:
				finish();
				break;
			case R.id.id_bt_register :
				// Only null or a zero-length entry is rejected; the text is not trimmed here, so
				// an account of "  " passes and is sent as is.
				if (mETUserName.getText() == null || "".equals(mETUserName.getText().toString())) {
					showToastMsg("请输入手机号码");
				}
				else {
					yanzhengma();
				}

				break;
			case R.id.id_bt_doctor_regist :
				register();
				break;
			default:
				break;
		}
	}
	/**
	 * Holds the checkcode taken from element 0 of the last successful code request; it shares its
	 * name with the method below.
	 */
	private String yanzhengma ;
	private void yanzhengma(){
		Object[] params =new Object[] { "L0029", "Regedit", "account",
				mETUserName.getText().toString()};
		new NetWorkRequest(new DataCallBackNew() {
			@Override
			public void onSuccess(JSONArray result) {

				// Cancelling any running timer first keeps two countdowns from writing the same
				// button label after a repeated tap.
				if (timeCount != null) {
					timeCount.cancel();
				}
				timeCount = new TimeCount(60000, 1000,id_bt_register);//可进行倒计时器的实例化
				timeCount.start();
				// The countdown is already running before the reply is parsed, so a reply without
				// element 0 still starts it; the parse exception is only printed.
				final  JSONArray jsonArray = result;
				try {

					JSONObject jsonOB;

					jsonOB = (JSONObject) jsonArray.get(0);
					yanzhengma = jsonOB.optString("checkcode");

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onS(JSONObject result) {
			}

			@Override
			public void onPreExecute() {
				super.onPreExecute();

			}

			@Override
			public void onFail(String code, String msg) {
				showToastMsg(msg);
				super.onFail(code, msg);
			}
		}).started(params);
	}

	public void register() {
		// Unlike the check code request, the account is trimmed here before it is sent and saved.
		final String mStrUserName = mETUserName.getText().toString().trim();
		// After the code and method name, the array alternates keys and values: "password" carries
		// the confirmation field and "msg" carries the password field.
		Object[] params =new Object[] { "L0029", "Regedit", "account", mStrUserName, "password",mETConfirmPassword.getText().toString(),
				"msg", mETPassword.getText().toString()};
		new NetWorkRequest(new DataCallBackNew() {
			@Override
			public void onSuccess(JSONArray result) {
				final JSONArray jsonArray = result;
				try {

					// The user name is set before parsing, so it stays set even when the parsing
					// below throws.
					MyAPP.getInstance().setUSER(mStrUserName);

					JSONObject jsonOB;

					// Element 0 supplies id and cs and element 1 supplies avcsign. A reply with
					// only one element throws at get(1) after MyAPP already holds id and cs, so
					// nothing is written to preferences and the main page is not opened.
					jsonOB = (JSONObject) jsonArray.get(0);
					String id =  jsonOB.optString("id");
					String cs =  jsonOB.optString("cs");
					MyAPP.getInstance().setId(id);
					MyAPP.getInstance().setCs(cs);

					jsonOB = (JSONObject) jsonArray.get(1);
					MyAPP.getInstance().setAvcsign(jsonOB.optString("avcsign"));

					// Writes the same "login" keys that SettingsActivity.logout clears. apply()
					// writes to disk in the background, so toMainPage does not wait for it.
					SharedPreferences settings = getSharedPreferences("login", Activity.MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit();
					editor.putString("id", id);
					editor.putString("cs", cs);
					editor.putString("avcsign", jsonOB.optString("avcsign"));
					editor.putString("username",mStrUserName);
					editor.apply();
					toMainPage();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onS(JSONObject result) {
			}

			@Override
			public void onPreExecute() {
				super.onPreExecute();

			}

			@Override
			public void onFail(String code, String msg) {
				showToastMsg(msg);
				super.onFail(code, msg);
			}
		}).started(params);
	}

	/**
	 * Checks run in order: network availability first, then empty trimmed fields, then whether the
	 * password and its confirmation match exactly under compareTo.
	 */
	public void onRegister(View view) {
		Log.d(TAG, "begin register");
		if(!NetworkUtils.isNetworkAvailable(getBaseContext()))
		{
			showToastMsg("网络不可用，请检查网络设置!");
		}
		else
		{
			final String userName = mETUserName.getText().toString().trim();
			final String pwd = mETPassword.getText().toString().trim();
			if(userName.isEmpty() || pwd.isEmpty() || mETConfirmPassword.getText().toString().trim().isEmpty())
			{
				showToastMsg("用户名或密码不能用空");
			}
			else
			{
				if(pwd.compareTo(mETConfirmPassword.getText().toString().trim()) == 0)
				{
				}
				else{
					showToastMsg("密码不一致，请重新输入密码");
				}



			}
		}

	}

	/**
	 * Null until the first successful code request; onClick, onDestroy and TimeCount.onFinish all
	 * reach the timer through this field.
	 */
	private TimeCount timeCount ;

	@Override
	public void onDestroy() {
		// Cancelling here stops further ticks from relabelling the button of a destroyed activity.
		if (timeCount != null) {
			timeCount.cancel();
		}
		super.onDestroy();
	}

	/* 定义一个倒计时的内部类 */
	public class TimeCount extends CountDownTimer {
		/**
		 * The button whose label is rewritten on every tick and reset when the countdown ends.
		 */
		Button bt ;
		public TimeCount(long millisInFuture, long countDownInterval,Button bt) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
			this.bt = bt ;
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			bt.setText("获取验证码");
			// The outer field points to this timer, because yanzhengma assigns it before calling
			// start().
			timeCount.cancel();
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示

			// Integer division drops the remainder, so 59,998 ms left shows "(59)" and the last
			// tick can show "(0)" or "(1)".
			bt.setText("("+millisUntilFinished / 1000+")重新获取");
		}
	}
}
