/*
 * Screen for picking schedule dates. The back icon closes it, and the submit icon opens
 * SelectDateActivity with the chosen dates, or shows a toast asking for a date when none are
 * chosen.
 */
package com.obsavo.mobiledoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.obsavo.frame.BaseActivity;
import com.obsavo.mobiledoctor.R;

import java.util.ArrayList;

/**
 * 日期选择
 */
public class SelectRiqiActivity extends BaseActivity implements View.OnClickListener {
	ImageView l_btn;
	ImageView set_visit_time;
	ArrayList<String> list=new ArrayList<String>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yuyue);
		l_btn = (ImageView) findViewById(R.id.back_btn);
		l_btn.setOnClickListener(this);
		set_visit_time = (ImageView) findViewById(R.id.id_iv_submit);
		set_visit_time.setOnClickListener(this);
		java.util.Calendar nextYear = java.util.Calendar.getInstance();
		nextYear.add(java.util.Calendar.YEAR, 1);// 一年后的日期
		java.util.Calendar addYear = java.util.Calendar.getInstance();
		addYear.add(java.util.Calendar.YEAR, 0);//当前日期 
		java.util.Calendar.getInstance();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.id_iv_submit:
			// An empty list never leaves this screen, so SelectDateActivity is reached from here
			// only with dates.
			if(list.size()>0){
				Intent intent=new Intent();
				Bundle bundle=new Bundle();
				intent.setClass(SelectRiqiActivity.this, SelectDateActivity.class);
				// SelectDateActivity reads this "list" key. A non-empty list makes it open a
				// single blank row and skip the "time" extra.
				bundle.putSerializable("list", list);
				intent.putExtras(bundle);
				startActivity(intent);
			}else{
				Toast.makeText(SelectRiqiActivity.this, "请选择排班日期", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

}
