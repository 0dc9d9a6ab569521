/*
 * Shows a read-only summary of one service booking. onCreate copies six strings from the launching
 * Intent's extras into fields, sets up the back button and title, then calls initView to write
 * those fields into six TextViews. The booking status code becomes a fixed label and text color,
 * the service type and fee get fixed suffixes, and each date has its "T" separator turned into a
 * space. The only interaction is the back button, which finishes the activity.
 */
package com.obsavo.mobiledoctor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsavo.frame.BaseActivity;
import com.obsavo.mobiledoctor.R;

public class PatientFuWuDetilActivity extends BaseActivity implements View.OnClickListener {
	private ImageView mTitleLeftBtn;
	TextView id_tv_count_1,id_tv_count_2,id_tv_count_3,id_tv_count_4,id_tv_count_5,id_tv_count_6,id_tv_name_1,id_tv_name_2,id_tv_name_3,id_tv_name_4,
	id_tv_name_5,id_tv_name_6;
	/**
	 * These "" defaults are overwritten in onCreate by getString, which returns null for a missing
	 * key.
	 */
	String bespeak_status="",consultant_name="",cost_pee="",server_type="",start_date="",end_date="";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fuwu_detil);

		bespeak_status=this.getIntent().getExtras().getString("bespeak_status");
		consultant_name=this.getIntent().getExtras().getString("consultant_name");
		cost_pee=this.getIntent().getExtras().getString("cost_pee");
		server_type=this.getIntent().getExtras().getString("server_type");
		start_date=this.getIntent().getExtras().getString("start_date");
		end_date=this.getIntent().getExtras().getString("end_date");
		mTitleLeftBtn=(ImageView) this.findViewById(R.id.back_btn);
		mTitleLeftBtn.setImageResource(R.drawable.ic_back_btn);
		mTitleLeftBtn.setVisibility(View.VISIBLE);
		mTitleLeftBtn.setOnClickListener(this);
		((TextView)findViewById(R.id.m_content)).setText("服务详情");
		// initView only reads the fields, so it must run after they are filled from the extras.
		initView();
	}

	private void initView() {
		id_tv_count_1=(TextView) this.findViewById(R.id.id_tv_count_1);
		id_tv_count_2=(TextView) this.findViewById(R.id.id_tv_count_2);
		id_tv_count_3=(TextView) this.findViewById(R.id.id_tv_count_3);
		id_tv_count_4=(TextView) this.findViewById(R.id.id_tv_count_4);
		id_tv_count_5=(TextView) this.findViewById(R.id.id_tv_count_5);
		id_tv_count_6=(TextView) this.findViewById(R.id.id_tv_count_6);
		
		id_tv_count_1.setText(consultant_name);
		// Each recognised status code sets both color and label; an unmatched code or null leaves
		// the layout's default text and color. Codes "31" and "41" use the btn_logout_pressed
		// color, and "31" shows the same label as "3".
		if("2".equals(bespeak_status)){
			id_tv_count_2.setTextColor(getResources().getColor(android.R.color.black));
			id_tv_count_2.setText("待确认");
		}else if("1".equals(bespeak_status)){
			id_tv_count_2.setTextColor(getResources().getColor(android.R.color.black));
			id_tv_count_2.setText("预约");
		}else if("3".equals(bespeak_status)){
			id_tv_count_2.setTextColor(getResources().getColor(android.R.color.black));
			id_tv_count_2.setText("已确认");
		}else if("31".equals(bespeak_status)){
			id_tv_count_2.setTextColor(getResources().getColor(R.color.btn_logout_pressed));
			id_tv_count_2.setText("已确认");
		}else if("41".equals(bespeak_status)){
			id_tv_count_2.setTextColor(getResources().getColor(R.color.btn_logout_pressed));
			id_tv_count_2.setText("病人取消预约退款");
		}else if("42".equals(bespeak_status)){
			id_tv_count_2.setTextColor(getResources().getColor(android.R.color.black));
			id_tv_count_2.setText("医生取消预约退款");
		}else if("5".equals(bespeak_status)){
			id_tv_count_2.setTextColor(getResources().getColor(android.R.color.black));
			id_tv_count_2.setText("违约退款");
		}else if("6".equals(bespeak_status)){
			id_tv_count_2.setTextColor(getResources().getColor(android.R.color.black));
			id_tv_count_2.setText("服务开始");
		}else if("7".equals(bespeak_status)){
			id_tv_count_2.setTextColor(getResources().getColor(android.R.color.black));
			id_tv_count_2.setText("服务挂起");
		}else if("8".equals(bespeak_status)){
			id_tv_count_2.setTextColor(getResources().getColor(android.R.color.black));
			id_tv_count_2.setText("未按时长结束");
		}else if("9".equals(bespeak_status)){
			id_tv_count_2.setTextColor(getResources().getColor(android.R.color.black));
			id_tv_count_2.setText("服务结束");
		}else if("10".equals(bespeak_status)){
			id_tv_count_2.setTextColor(getResources().getColor(android.R.color.black));
			id_tv_count_2.setText("完成评价");
		}
		// Type and fee are shown as received with a fixed suffix appended; a null value would
		// appear as the text "null" before the suffix.
		id_tv_count_3.setText(server_type+"服务");
		id_tv_count_4.setText(cost_pee+"元");
		// replace swaps every "T", so a value shaped like yyyy-MM-ddTHH:mm:ss displays as
		// yyyy-MM-dd HH:mm:ss.
		id_tv_count_5.setText(start_date.replace("T", " "));
		id_tv_count_6.setText(end_date.replace("T", " "));
	}

	@Override
	public void onClick(View v) {
		// Only the back button is registered with this listener, so no other id needs handling.
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		}
	}
}
