/*
 * Hosts one of several fragments in R.id.container, chosen by an integer index passed as an intent
 * extra. startSelf launches it for a result with that index. onCreate wires the title-bar views
 * into fields inherited from BaseActivity, then initFragment maps the index to a fragment. Hosted
 * fragments can call loadFragment to swap in another fragment, optionally on the back stack.
 */
package com.obsavo.mobiledoctor.mycenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsavo.frame.BaseActivity;
import com.obsavo.frame.BaseFragment;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.fragment.CustomServerFragment;
import com.obsavo.mobiledoctor.fragment.DoctorSecurityFragment;
import com.obsavo.mobiledoctor.fragment.MyWorkManagerFragment;

public class CommonActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Extra key read in onCreate; a missing extra gives 0, the customer-service page.
	 */
	public static final String EXTRA_INDEX = "frag_index";
	private int mIndexFrag = 0;
	// title
	private ImageView mTitleLeftV;

	/**
	 * reqCode comes back in the calling activity's onActivityResult when this activity finishes.
	 */
	public static void startSelf(Activity fromActivity, int index, int reqCode) {
		Intent intent = new Intent(fromActivity, CommonActivity.class);
		intent.putExtra(EXTRA_INDEX, index);
		fromActivity.startActivityForResult(intent, reqCode);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common);
		// mFm, mTitleV, mTitleRightV and mTitleRightTextV are not declared here, so they come from
		// BaseActivity; mFm must be set before initFragment uses it.
		mFm = getSupportFragmentManager();
		mIndexFrag = getIntent().getIntExtra(EXTRA_INDEX, 0);
		mTitleLeftV = (ImageView)findViewById(R.id.back_btn);
		mTitleLeftV.setImageResource(R.drawable.ic_back_btn);
		mTitleLeftV.setVisibility(View.VISIBLE);
		mTitleV = (TextView)findViewById(R.id.m_content);
		mTitleRightV =(ImageView)findViewById(R.id.btn_common_right);
		mTitleRightTextV =(TextView)findViewById(R.id.tv_common_right);
		
		initFragment();
	}

	private void initFragment() {
		FragmentTransaction ft = mFm.beginTransaction();
		// Index 8 maps to AboutUsFragment; 2, 3, 5 and any other value have no case, so the
		// transaction is committed with nothing added and the container keeps its current content.
		switch (mIndexFrag) {
		case INDEX_FRAGMENT_CUSTOM_SERVER:
			CustomServerFragment customerServerFragment = new CustomServerFragment();
			ft.replace(R.id.container, customerServerFragment);
			break;
		case INDEX_FRAGMENT_DOCTOR_SECURITY:
			DoctorSecurityFragment doctorSecurityFragment = new DoctorSecurityFragment();
			ft.replace(R.id.container, doctorSecurityFragment);
			break;
		case INDEX_FRAGMENT_MY_WORK_MANAGER:
			MyWorkManagerFragment workManagerFragment = new MyWorkManagerFragment();
			ft.replace(R.id.container, workManagerFragment);
			break;
		case INDEX_FRAGMENT_MY_SHOUCANG:
			ShouCangDoctorFragment shouCangfragment = new ShouCangDoctorFragment();
			ft.replace(R.id.container, shouCangfragment);
			break;
		case INDEX_FRAGMENT_MY_ABOUTAS:
			AboutUsFragment aboutUsFragment = new AboutUsFragment();
			ft.replace(R.id.container, aboutUsFragment);
			break;
		default:
			break;
		}
		ft.commit();
	}

	public void loadFragment(BaseFragment baseFragment, boolean isAddBackstack) {
		super.loadFragment(baseFragment, isAddBackstack);
		FragmentTransaction ft = mFm.beginTransaction();
		ft.replace(R.id.container, baseFragment);
		if (isAddBackstack) {
			// Adding the replace to the back stack means Back undoes it and brings back the
			// previous fragment.
			ft.addToBackStack(null);
		}
		ft.commit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	/**
	 * These values must match those passed to startSelf; 7 has no constant, and only 0, 1, 4, 6
	 * and 8 have a case in initFragment.
	 */
	public static final int INDEX_FRAGMENT_CUSTOM_SERVER = 0;// 客服中心
	public static final int INDEX_FRAGMENT_DOCTOR_SECURITY = 1;// 安全保障

	public static final int INDEX_FRAGMENT_MY_EVALUATION = 2;// 评价列表
	public static final int INDEX_FRAGMENT_MY_REVENUE = 3;// 收益明细
	public static final int INDEX_FRAGMENT_MY_WORK_MANAGER = 4;// 工作计划
	public static final int INDEX_FRAGMENT_MY_CARD = 5;// 我的名片
	public static final int INDEX_FRAGMENT_MY_SHOUCANG = 6;// 我的收藏
	public static final int INDEX_FRAGMENT_MY_ABOUTAS = 8;// 关于我们
}
