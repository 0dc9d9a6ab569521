/*
 * Shows one appointment for the doctor and lets the doctor confirm or cancel it. onCreate binds
 * the views and stores the guid, sex and nl extras. initView fills the views from an appointment
 * JSON record and saves its bespeak_status in state and its consultant_guid for later use. onClick
 * reads the saved state to decide whether tijiao may send a confirm or cancel request for the
 * order guid. Tapping the patient block opens PatientDetaActivity with the saved consultant_guid.
 */
package com.obsavo.mobiledoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obsavo.frame.BaseActivity;
import com.obsavo.frame.MyAPP;
import com.obsavo.frame.net.DataCallBackNew;
import com.obsavo.frame.net.NetWorkRequest;
import com.obsavo.frame.util.Time;
import com.obsavo.mobiledoctor.R;

import org.json.JSONArray;
import org.json.JSONObject;

import tencent.control.QavsdkControl;

/**
 * 病人详情
 * 
 */
public class PatientDetailActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageView mTitleLeftBtn;
	String guid = "", sex = "", nl = "";
	boolean b = false;
	int mLoginErrorCode;
	/**
	 * Shared control object obtained from MyAPP in onCreate.
	 */
	private QavsdkControl mQavsdkControl;
	/** 病人类型，初诊或复诊 */
	private ImageView mPatientTypeV;
	/** 处理状态 */
	private TextView mDealStatusV;
	/** 咨询方式 */
	private ImageView mOrderTypeV;

	private TextView mPatNameV, mPatSexV, mPatAge;
	LinearLayout id_ll_ok, id_ll_cancel;
	/**
	 * 咨询类型
	 * */
	private TextView mReservationTypeV;
	/** 预约时间 */
	private TextView mReservationTimeV;
	/** 预约时长 */
	private TextView mReservationLongV;
	/** 患者信息 */
	private View mPatInfoV;
	TextView id_tv_send;
	/**
	 * Filled by initView; until then both stay empty, so the patient block would forward an empty
	 * consultant_guid.
	 */
	String consultant_guid = "",consultant_account ="";
	/**
	 * Raw bespeak_status of the shown appointment, set by initView. onClick allows confirm only
	 * for 2 and cancel only for 2 or 3, so the empty starting value allows neither.
	 */
	String state = "";
	boolean send = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_patient_detail);

		mQavsdkControl = MyAPP.getInstance().getQavsdkControl();

		mTitleLeftBtn = (ImageView) findViewById(R.id.back_btn);
		mTitleLeftBtn.setImageResource(R.drawable.ic_back_btn);
		mTitleLeftBtn.setVisibility(View.VISIBLE);
		mTitleLeftBtn.setOnClickListener(this);
		TextView mContentV = (TextView) findViewById(R.id.m_content);
		mContentV.setText(R.string.patient_info_title);

		mPatientTypeV = (ImageView) findViewById(R.id.type);
		mDealStatusV = (TextView) findViewById(R.id.status);
		mOrderTypeV = (ImageView) findViewById(R.id.order_way);
		mPatNameV = (TextView) findViewById(R.id.name);
		mPatSexV = (TextView) findViewById(R.id.sex);
		mPatAge = (TextView) findViewById(R.id.age);
		id_tv_send = (TextView) findViewById(R.id.id_tv_send);
		id_tv_send.setOnClickListener(this);
		id_ll_ok = (LinearLayout) findViewById(R.id.id_ll_ok);
		id_ll_ok.setOnClickListener(this);
		mReservationTimeV = (TextView) findViewById(R.id.reservation_time);
		mReservationTypeV = (TextView) findViewById(R.id.reservation_type);
		mReservationLongV = (TextView) findViewById(R.id.reservation_long);
		mPatInfoV = findViewById(R.id.patient_info_l);
		id_ll_cancel = (LinearLayout) findViewById(R.id.id_ll_cancel);
		id_ll_cancel.setOnClickListener(this);
		mPatInfoV.setOnClickListener(this);
		// guid identifies the order that tijiao sends. sex and nl are shown as given, because
		// initView writes them straight into the sex and age views rather than reading them from
		// the record. Without extras, getExtras() returns null and these calls fail.
		guid = getIntent().getExtras().getString("guid");
		sex = getIntent().getExtras().getString("sex");
		nl = getIntent().getExtras().getString("nl");
	}

	private void initView(JSONObject result) {
		// Both outer branches run the same inner test, so the icon depends only on
		// diagnosis_again_guid. An empty value shows ic_patient_type_first and anything else shows
		// ic_patient_type_second. optString gives "" for a missing key.
		if ("".equals(result.optString("diagnosis_guid"))
				|| result.optString("diagnosis_guid") == null) {
			if ("".equals(result.optString("diagnosis_again_guid"))
					|| result.optString("diagnosis_again_guid") == null) {
				mPatientTypeV.setImageResource(R.drawable.ic_patient_type_first);
			} else {
				mPatientTypeV
						.setImageResource(R.drawable.ic_patient_type_second);
			}
		} else {
			if ("".equals(result.optString("diagnosis_again_guid"))
					|| result.optString("diagnosis_again_guid") == null) {
				mPatientTypeV.setImageResource(R.drawable.ic_patient_type_first);
			} else {
				mPatientTypeV
						.setImageResource(R.drawable.ic_patient_type_second);
			}
		}

		mPatNameV.setText(result.optString("consultant_name"));
		mPatSexV.setText(sex);
		mPatAge.setText(nl);

		// Any server_type other than 电话 or 视频, including a missing one, falls through to
		// ic_order_way_face.
		if ("电话".equals(result.optString("server_type"))) {
			mOrderTypeV.setImageResource(R.drawable.ic_order_way_phone);
		} else if ("视频".equals(result.optString("server_type"))) {
			mOrderTypeV.setImageResource(R.drawable.ic_order_way_video);
		} else {
			mOrderTypeV.setImageResource(R.drawable.ic_order_way_face);
		}
		// Each listed code maps to a label. Codes 31 and 41 use the btn_logout_pressed colour and
		// the rest use black. An unlisted code leaves the status view's text and colour unchanged,
		// while state still records it.
		state = result.optString("bespeak_status");
		if ("2".equals(result.optString("bespeak_status"))) { // 待确认
			mDealStatusV.setTextColor(getResources().getColor(
					android.R.color.black));
			
			mDealStatusV.setText("待确认");
		} else if ("1".equals(result.optString("bespeak_status"))) {// 预约
			
			mDealStatusV.setTextColor(getResources().getColor(
					android.R.color.black));
			mDealStatusV.setText("预约");
		} else if ("3".equals(result.optString("bespeak_status"))) {// 已确认
			
			mDealStatusV.setTextColor(getResources().getColor(
					android.R.color.black));
			mDealStatusV.setText("已确认");
		}else if ("31".equals(result.optString("bespeak_status"))) {// 已确认
			
			mDealStatusV.setTextColor(getResources().getColor(
					R.color.btn_logout_pressed));
			mDealStatusV.setText("已确认");
		}  else if ("41".equals(result.optString("bespeak_status"))) {
			
			mDealStatusV.setTextColor(getResources().getColor(
					R.color.btn_logout_pressed));
			mDealStatusV.setText("病人取消预约退款");
		} else if ("42".equals(result.optString("bespeak_status"))) {
			
			mDealStatusV.setTextColor(getResources().getColor(
					android.R.color.black));
			mDealStatusV.setText("医生取消预约退款");
		}else if ("5".equals(result.optString("bespeak_status"))) {
			
			mDealStatusV.setTextColor(getResources().getColor(
					android.R.color.black));
			mDealStatusV.setText("违约退款");
		}else if ("6".equals(result.optString("bespeak_status"))) {
			
			mDealStatusV.setTextColor(getResources().getColor(
					android.R.color.black));
			mDealStatusV.setText("服务开始");
		}else if ("7".equals(result.optString("bespeak_status"))) {
			
			mDealStatusV.setTextColor(getResources().getColor(
					android.R.color.black));
			mDealStatusV.setText("服务挂起");
		}else if ("8".equals(result.optString("bespeak_status"))) {
			
			mDealStatusV.setTextColor(getResources().getColor(
					android.R.color.black));
			mDealStatusV.setText("未按时长结束");
		}else if ("9".equals(result.optString("bespeak_status"))) {
			
			mDealStatusV.setTextColor(getResources().getColor(
					android.R.color.black));
			mDealStatusV.setText("服务结束");
		}else if ("10".equals(result.optString("bespeak_status"))) {
			
			mDealStatusV.setTextColor(getResources().getColor(
					android.R.color.black));
			mDealStatusV.setText("完成评价");
		}
		
		
		// Both dates have T replaced by a space, so dateTtime becomes date time before it is
		// displayed and before Time.compare_m turns end and start into the duration text.
		String start = result.optString("start_date").replace("T", " ");
		mReservationTimeV.setText(start);
		// server_type is shown with 咨询 appended, so 视频 reads 视频咨询.
		mReservationTypeV.setText(result.optString("server_type") + "咨询");

		String end = result.optString("end_date").replace("T", " ");
		String time = Time.compare_m(end, start);
		mReservationLongV.setText(time);
		consultant_guid = result.optString("consultant_guid");
		consultant_account = result.optString("consultant_account");
	}

	/**
	 * isToOK picks Doctor.ConfirmOrder over Doctor.CancelOrder, and both send the guid read in
	 * onCreate. The onClick callers have already checked state before calling.
	 */
	private void tijiao(boolean isToOK) {
		Object[] data;
		if (isToOK) {
			data = new Object[] { "L0004", "Doctor.ConfirmOrder", "guid", guid };
		} else {
			data = new Object[] { "L0004", "Doctor.CancelOrder", "guid", guid };
		}
		new NetWorkRequest(new DataCallBackNew() {
			@Override 
			public void onSuccess(JSONArray result) {
				// Success only shows a toast. state and the status view are not refreshed, so they
				// keep the values initView set.
				Toast.makeText(PatientDetailActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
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
				PatientDetailActivity.this.showToastMsg(msg);
				super.onFail(errCode, msg);
			}
		}).started(data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			PatientDetailActivity.this.finish();
			break;
		case R.id.patient_info_l:
			Intent intent = new Intent(this, PatientDetaActivity.class);
			intent.putExtra("consultant_guid", consultant_guid);
			startActivity(intent);
			break;
		case R.id.id_ll_ok:
			// Only code 2 (待确认) may be confirmed; any other state, including the empty initial
			// one, shows a refusal toast instead.
			if ("2".equals(state)) {// 待确认
				tijiao(true);
			}else {
				Toast.makeText(PatientDetailActivity.this, "无法确认订单", Toast.LENGTH_SHORT).show();
			}
			
			break;
		case R.id.id_ll_cancel:
			// Cancel is allowed for codes 2 and 3. Code 31 is refused here, although initView also
			// labels it 已确认.
			if ("2".equals(state) || "3".equals(state)) {// 待确认  已确认
				tijiao(false);
			}else {
				Toast.makeText(PatientDetailActivity.this, "无法取消订单", Toast.LENGTH_SHORT).show();
			}
			
			break;
		default:
			break;
		}
	}

	

}
