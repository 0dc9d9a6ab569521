/*
 * Shows a full-screen promotional background; tapping it opens MyMoneyChongzhiActivity and
 * finishes this screen, so Back does not return to it.
 */
package com.obsavo.mobiledoctor.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.obsavo.frame.BaseActivity;
import com.obsavo.mobiledoctor.R;

public class ChongZhiAdvertiseActivity extends BaseActivity implements View.OnClickListener{
	RelativeLayout id_rl_bg;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chongzhi_ad);
		
		id_rl_bg=(RelativeLayout) findViewById(R.id.id_rl_bg);
		id_rl_bg.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_rl_bg:
			Intent intent = new Intent(ChongZhiAdvertiseActivity.this,
					MyMoneyChongzhiActivity.class);
			startActivity(intent);
			finish();
			break;
		}
	}
}
