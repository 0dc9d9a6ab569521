/*
 * Collects a free-text suggestion and sends it to the server. The back icon just finishes the
 * screen, and the submit text calls getData. getData builds a flat parameter array and hands it to
 * NetWorkRequest. Its callback thanks the user and closes the screen on success, or shows the
 * server's message on failure.
 */
package com.obsavo.mobiledoctor.mycenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obsavo.frame.BaseActivity;
import com.obsavo.frame.MyAPP;
import com.obsavo.frame.net.DataCallBackNew;
import com.obsavo.frame.net.NetWorkRequest;
import com.obsavo.mobiledoctor.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class FanKuictivity extends BaseActivity implements View.OnClickListener{
	ImageView id_iv_back;
	EditText id_et_jianyi;
	TextView id_tv_submit;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fankui_layout);
		initView();
	}

	private void initView() {
		id_iv_back = (ImageView) findViewById(R.id.id_iv_back);
		id_et_jianyi = (EditText) findViewById(R.id.id_et_jianyi);
		
		id_iv_back.setOnClickListener(this);
		
		id_tv_submit = (TextView) findViewById(R.id.id_tv_submit);
		id_tv_submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.id_iv_back:
			finish();
			break;
		case R.id.id_tv_submit:
			getData();
			break;

		default:
			break;
		}
	}

	private void getData() {
		// The first two entries are fixed strings; the rest alternate key and value, here the
		// suggestion text and real_name from the patient JSON in MyAPP, which optString turns into
		// an empty string when absent.
		Object[] params = new Object[] { "L0007",
				"Consultant.Assess", 
				"content",id_et_jianyi.getText().toString(),
				"consultant_name",MyAPP.PatientInfo.optString("real_name")};

		NetWorkRequest request = new NetWorkRequest(new DataCallBackNew() {

			@Override
			public void onSuccess(JSONArray result) {
				Toast.makeText(FanKuictivity.this, "感谢您的宝贵建议", 0).show();
				finish();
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
				// On failure the message is shown but the screen stays open with the typed text
				// intact.
				showToastMsg(msg);
				super.onFail(code, msg);
			}
		});
		// started begins the request; its outcome arrives only through the callback above.
		request.started(params);
	}
	
	
}
