/*
 * Shows one consultant's profile, chosen by the consultant_guid extra, and links to that
 * consultant's history and service screens. onCreate binds every view and listener first and only
 * then calls initData, because the network callback writes straight into those view fields.
 * initData fetches a list for the logged-in doctor and picks the matching record on the client
 * side. onClick forwards the same consultant_guid to the next screens.
 */
package com.obsavo.mobiledoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsavo.frame.BaseActivity;
import com.obsavo.frame.MyAPP;
import com.obsavo.frame.net.DataCallBackNew;
import com.obsavo.frame.net.NetWorkRequest;
import com.obsavo.frame.util.BitmapUtils;
import com.obsavo.frame.util.DataTime;
import com.obsavo.mobiledoctor.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 病人详情
 * 
 */
public class PatientDetaActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView touxiang;
	private TextView order, mPatNameV, mPatSexV, mPatAge;
	EditText status;

	private ImageView mTitleLeftBtn;
	String guid = "", sex = "", nl = "";
	boolean b = false;
	/**
	 * Set once in onCreate from the launching Intent; it is both the key initData matches against
	 * and the extra onClick forwards.
	 */
	String consultant_guid ="";
	RelativeLayout patient_info_bingli, patient_info_fuwu;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_patient_date);
		// getExtras() returns null when the Intent carries no extras, so every caller must put
		// consultant_guid; PatientDetailActivity does so.
		consultant_guid= getIntent().getExtras().getString("consultant_guid");
		mTitleLeftBtn = (ImageView) findViewById(R.id.back_btn);
		mTitleLeftBtn.setImageResource(R.drawable.ic_back_btn);
		mTitleLeftBtn.setVisibility(View.VISIBLE);
		mTitleLeftBtn.setOnClickListener(this);
		TextView mContentV = (TextView) findViewById(R.id.m_content);
		mContentV.setText("详情");
		touxiang = (ImageView) findViewById(R.id.touxiang);
		order = (TextView) findViewById(R.id.order);
		mPatNameV = (TextView) findViewById(R.id.name);
		mPatSexV = (TextView) findViewById(R.id.sex);
		mPatAge = (TextView) findViewById(R.id.age);
		status = (EditText) findViewById(R.id.status);
		patient_info_bingli= (RelativeLayout) findViewById(R.id.patient_info_bingli);
		patient_info_fuwu= (RelativeLayout) findViewById(R.id.patient_info_fuwu);
		patient_info_bingli.setOnClickListener(this);
		patient_info_fuwu.setOnClickListener(this);
		initData();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.back_btn:
			PatientDetaActivity.this.finish();
			break;
		case R.id.patient_info_bingli:
			intent.setClass(this, PatientHistoryActivity.class);
			intent.putExtra("consultant_guid", consultant_guid);
			startActivity(intent);
			break;
		case R.id.patient_info_fuwu:
			intent.setClass(this, PatientFuWuActivity.class);
			intent.putExtra("consultant_guid", consultant_guid);
			intent.putExtra("consultant_guid", consultant_guid);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	/**
	 * 获取咨询人信息
	 */
	private void initData() {

		// The two leading entries select the request, and the pair after them sends the logged-in
		// id from MyAPP as doctor_guid. No consultant filter is sent, so the wanted record is
		// picked out of the returned array below.
		Object[] data = { "L0037", "GetData", "doctor_guid",
				MyAPP.getInstance().getId() };
		new NetWorkRequest(new DataCallBackNew() {
			@Override
			public void onSuccess(JSONArray result) {
				// A null or empty array returns early and leaves the views as the layout shows
				// them.
				if (result == null || result.length() <= 0) {
					return;
				}
				for (int i = 0; i < result.length(); i++) {
					try {
						JSONObject jsonObject = (JSONObject) result.get(i);
						// optString yields "" for a missing key, so an entry without
						// consultant_guid matches only when consultant_guid itself is empty. The
						// first match fills the views and the break ends the scan; with no match,
						// nothing is filled.
						if (consultant_guid.equals(jsonObject
								.optString("consultant_guid"))) {
							ImageLoader.getInstance().displayImage(
									jsonObject.optString("personal_icon"),
									touxiang,
									BitmapUtils
											.getImageOption(R.drawable.chat_default_avatar));
							mPatNameV.setText(jsonObject
									.optString("real_name"));
							mPatSexV.setText(jsonObject.optString("sex"));
							// Replacing T turns a value of the form dateTtime into date time
							// before DataTime.getAge computes the number shown with the 岁 suffix.
							String birth_date = jsonObject.optString(
									"birth_date").replace("T", " ");
							mPatAge.setText(DataTime.getAge(birth_date) + "岁");

							status.setText(jsonObject.optString("labstr"));
							order.setText(jsonObject.optString("occupation")); // 职业
							break;
						}
					} catch (JSONException e) {
						// An element that is not a JSONObject throws on the cast; the trace is
						// printed and the loop moves on to the next element.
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
			public void onFail(String errCode, String msg) {
				// The server message is shown to the user before the base class handles the
				// failure.
				PatientDetaActivity.this.showToastMsg(msg);
				super.onFail(errCode, msg);
			}
		}).started(data);

	}
}
