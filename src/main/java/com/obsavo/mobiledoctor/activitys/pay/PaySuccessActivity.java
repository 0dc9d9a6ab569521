/*
 * Confirmation screen reached after payment: start opens it with no extras, and business makes
 * this activity the listener for the return text. Tapping return starts MainActivity with a plain
 * intent.
 */
package com.obsavo.mobiledoctor.activitys.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tortenor.applibrary.base.BaseActivity;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.MainActivity;

public class PaySuccessActivity extends BaseActivity implements View.OnClickListener
{

	public static final String EXTRA_TAG = "tag";
	public static final String EXTRA_USER_REPORT = "user_report";
	public static final String EXTRA_ARTIFICIAL_RECOMMEND = "artificial_recommend";
	@BindView(R.id.img)
	ImageView img;
	@BindView(R.id.tipsTv)
	TextView tipsTv;
	@BindView(R.id.tips2Tv)
	TextView tips2Tv;
	@BindView(R.id.returnTv)
	TextView returnTv;

	public static void start(Activity activity)
	{
		Intent intent = new Intent();
		intent.setClass(activity, PaySuccessActivity.class);
		// A plain startActivity, so no result flows back to the caller.
		activity.startActivity(intent);
	}


	@Override
	public int getLayoutResID()
	{
		return R.layout.activity_pay_success;
	}

	@Override
	public void initView()
	{
		setActionBar(true);
	}

	@Override
	public void business(Context mContext)
	{
		// Must run after the views are bound, since returnTv is assigned by the view binding.
		returnTv.setOnClickListener(this);

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.returnTv:
				// A new MainActivity is started without intent flags, and this screen is not
				// finished, so it stays on the back stack.
				startActivity(new Intent(this, MainActivity.class));
				break;
		}
	}
}
