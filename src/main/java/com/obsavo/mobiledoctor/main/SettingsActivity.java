/*
 * Account centre screen that shows either the login or the logout button, depending on whether
 * MyAPP holds an id. onCreate clears the session when no id is held, requests the patient data
 * with L0008 GetData and the current id, and registers with EventBus. Login and refresh events
 * re-run that request. A successful reply stores the returned objects in MyAPP.PatientInfo and
 * shows the logout button. A failure other than codes 900 and 901 logs out. Menu rows open the
 * info, recharge, password reset and CommonActivity screens.
 */
package com.obsavo.mobiledoctor.main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsavo.frame.BaseActivity;
import com.obsavo.frame.MyAPP;
import com.obsavo.frame.event.EventID;
import com.obsavo.frame.event.LoginEventMsg;
import com.obsavo.frame.event.RefreshEventMsg;
import com.obsavo.frame.net.DataCallBackNew;
import com.obsavo.frame.net.NetWorkRequest;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.mycenter.CommonActivity;
import com.obsavo.mobiledoctor.mycenter.MyInfoActivity;
import com.obsavo.mobiledoctor.mycenter.MyMoneyChongzhiActivity;
import com.obsavo.mobiledoctor.mycenter.ResetPasswordActivity;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {

	Button id_bt_login;
	Button id_bt_out;
	private TextView mAccName;


	/**
	 * EventBus calls this on the main thread for every posted LoginEventMsg; only messages whose
	 * id is LoginEventID reload the data.
	 */
	public void onEventMainThread(LoginEventMsg event) {
		if (event.id == EventID.LoginEventID) {
			Log.v(TAG, "EventID LoginEventMsg" + event.msg1);
			initPatientData();
			if(event.msg1.equals("登录成功")){
			}
		}
	}

	public void onEventMainThread(RefreshEventMsg event) {
		if(event.id == EventID.RefreshEventID){
			Log.v(TAG,"EventID LoginEventMsg"+event.msg1);

			initPatientData();
		}


	}


	@Override
	protected void onDestroy() {
		// finish() and onDestroy both unregister, so the isRegistered check lets whichever runs
		// second skip the call.
		if(EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().unregister(this);
		}
		super.onDestroy();
	}
	@Override
	public void finish() {
		if(EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().unregister(this);
		}
		super.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		mTitleV = (TextView) findViewById(R.id.m_content);
		mTitleV.setText("我的信息");
		mTitleLBtn = (ImageView) findViewById(R.id.back_btn);
		mTitleLBtn.setVisibility(View.GONE);
		mAccName =  (TextView) findViewById(R.id.acc_name);
		findViewById(R.id.my_card).setOnClickListener(this);
		findViewById(R.id.my_qr_code).setOnClickListener(this);
		findViewById(R.id.my_work_manager).setOnClickListener(this);
		findViewById(R.id.my_revenue).setOnClickListener(this);
		findViewById(R.id.my_evaluation).setOnClickListener(this);
		id_bt_login = (Button) findViewById(R.id.id_bt_login);
		id_bt_login.setOnClickListener(this);
		id_bt_out = (Button) findViewById(R.id.id_bt_out);
		id_bt_out.setOnClickListener(this);
		// Both an empty and a null id count as signed out; "".equals(null) is false, so the null
		// case falls through to the second test.
		if("".equals(MyAPP.getInstance().getId())||MyAPP.getInstance().getId() == null) {

			logout();
		}
		else {
			id_bt_out.setVisibility(View.VISIBLE);
			id_bt_login.setVisibility(View.GONE);
		}
		// The request also runs right after a logout with an empty id; a failure reply other than
		// 900 or 901 then calls logout again.
		initPatientData();


		// The guard keeps a second register call from failing if this instance is already
		// registered.
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		}

	}

	@Override
	public void onClick(View v) {
		// One Intent is reused by the setClass branches; the my_work_manager branch builds its own
		// Intent instead.
		Intent it =new Intent();
		switch (v.getId()) {
			case R.id.id_bt_login:
				it.setClass(getActivity(), LoginActivity.class);
				startActivity(it);
				break;
			case R.id.my_card:
				it.setClass(getActivity(), MyInfoActivity.class);
				startActivity(it);
				break;
			case R.id.my_qr_code :
				CommonActivity.startSelf(mActivity, 6, 15);
				break;
			case R.id.my_work_manager:
				it = new Intent(getActivity(),MyMoneyChongzhiActivity.class);
				startActivity(it);
				break;
			case R.id.my_revenue:
				it.setClass(getActivity(), ResetPasswordActivity.class);
				it.putExtra("name","重置密码");
				startActivity(it);
				break;
			case R.id.my_evaluation :
				CommonActivity.startSelf(mActivity, 8, 18);
				break;

			case R.id.id_bt_out:
				logout();
				break;
			default:
				break;
		}
	}

	/**
	 * Clears id, cs and avcsign in the preferences and id and cs in MyAPP; the "username" key
	 * written at registration is kept. It also resets the label and shows only the login button.
	 */
	private void logout(){
		SharedPreferences settings = getActivity().getSharedPreferences("login", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor= settings.edit();
		editor.putString("id", "");
		editor.putString("cs", "");
		editor.putString("avcsign", "");
		editor.apply();
		MyAPP.getInstance().setCs("");
		MyAPP.getInstance().setId("");
		mAccName.setText("您还没有登陆");
		id_bt_login.setVisibility(View.VISIBLE);
		id_bt_out.setVisibility(View.GONE);
	}

	private void initPatientData(){
		Object[] params =new Object[] { "L0008", "GetData", "consultant_guid", MyAPP.getInstance()
				.getId()};
		new NetWorkRequest(new DataCallBackNew() {
			@Override
			public void onSuccess(JSONArray result) {

				JSONArray jsonArray = new JSONArray();
				// Each element overwrites MyAPP.PatientInfo, so the last object wins. An empty
				// array leaves both the screen and PatientInfo unchanged. A bad element is caught
				// on its own, so later elements are still read.
				for (int i=0;i<result.length();i++) {
					try {

						mAccName.setText("欢迎来到个人中心");
						JSONObject jsonOB;

						jsonOB = (JSONObject) result.get(i);
						MyAPP.PatientInfo = jsonOB;
						id_bt_out.setVisibility(View.VISIBLE);
						id_bt_login.setVisibility(View.GONE);

					} catch (JSONException e) {
						e.printStackTrace();
					}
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
				// 900 and 901 are the network's failures, not the server's answer, so the user stays signed in.
				if (!"900".equals(code) && !"901".equals(code)) logout();
				super.onFail(code, msg);
			}
		}).started(params);
	}

}
