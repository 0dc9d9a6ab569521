/*
 * Lets the user pick one of two sexes and returns it to the caller. The caller supplies a title,
 * the current value ("count") and a type key as extras. The radio listeners rewrite count whenever
 * a button becomes checked, and the save action sends count and the unchanged type back with
 * RESULT_OK.
 */
package com.obsavo.mobiledoctor.mycenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obsavo.frame.BaseActivity;
import com.obsavo.mobiledoctor.R;

public class CheckSexActivity extends BaseActivity implements View.OnClickListener{

	TextView id_tv_baocun;
	TextView id_tv_title;
	//selection
	RadioButton id_rb_1;
	RadioButton id_rb_2;
	
	/**
	 * Holds the current choice as the label text 男 or 女, not as an index.
	 */
	String count;
	String title;
	String type;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.checkactivity_layout);
		title=getIntent().getExtras().getString("title");
		count=getIntent().getStringExtra("count");
		type=getIntent().getStringExtra("type");
		
		id_rb_1=(RadioButton) findViewById(R.id.id_rb_1);
		id_rb_2=(RadioButton) findViewById(R.id.id_rb_2);
		
		id_rb_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(isChecked){
						count="男";
					}
			}
		});
		
		id_rb_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(isChecked){
						count="女";
					}
			}
		});

		id_tv_baocun=(TextView) findViewById(R.id.id_tv_baocun);
		id_tv_title=(TextView) findViewById(R.id.id_tv_title);
		id_tv_title.setText(title);
		
		id_tv_baocun.setOnClickListener(this);
		
		// Runs after the listeners are attached, so checking a button here also sets count; any
		// starting value other than 男, including null, checks the second button and turns count
		// into 女.
		if("男".equals(count)){
			id_rb_1.setChecked(true);
		}else{
			id_rb_2.setChecked(true);
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.id_tv_baocun:
			Intent intent = new Intent();
			// type is returned unchanged alongside the chosen label.
			intent.putExtra("count", count);
			intent.putExtra("type", type);
			setResult(Activity.RESULT_OK, intent);
			finish();
			break;

		default:
			break;
		}
	}
}
