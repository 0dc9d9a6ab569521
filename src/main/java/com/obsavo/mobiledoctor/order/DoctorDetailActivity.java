/*
 * Shows one doctor's detail screen. The doctor id comes from the launching intent, and the screen
 * has a header, three tab labels with a sliding underline, and a three-page ViewPager. onCreate
 * clears the cached service entries and wires the views before it requests the doctor record,
 * because the response callback writes into those views. The response also fills the static fields
 * and the MyAPP fields (docInfo, phone, vadio, face), which other screens read. Each page change
 * turns the tabs black, highlights the selected tab and broadcasts the "play" action, which
 * DoctorDetailFragment uses to pause its video.
 */
package com.obsavo.mobiledoctor.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsavo.frame.BaseActivity;
import com.obsavo.frame.MyAPP;
import com.obsavo.frame.net.DataCallBackNew;
import com.obsavo.frame.net.NetWorkRequest;
import com.obsavo.frame.util.AppUtil;
import com.obsavo.frame.util.BitmapUtils;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.adapter.MyFragmentPagerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoctorDetailActivity extends BaseActivity{

	/**
	 * Static so that DoctorDetailFragment's own request for the same record can read the id that
	 * onCreate stored.
	 */
	public static  String doctor_guid = "";
	private ViewPager mPager; 
	/**
	 * The page the indicator treats as the start of a swipe; it is updated only in onPageSelected.
	 */
	private int currIndex;
	ImageView l_btn;
	TextView m_content;

	/**
	 * Filled from the response's gps_range value and kept static for other classes to read.
	 */
	public static String content = "" ;
	public static String expertise_field = "" ;

	private ImageView iv_doctor;
	private TextView iv_level,tv_doctor_name,job_title,work_unit,id_tv_ys;

	private TextView view1,view2,view3;
	private ImageView id_tab_line_iv;
	private int offset = 0;

	private ArrayList<Fragment> fragmentList;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_detail);
		// The id is read before any request is built, because both this activity's request and the
		// fragment's request send it.
		doctor_guid = this.getIntent().getExtras().getString("doctor_guid");
		// Clearing these first means a doctor without a phone, video or face-to-face entry does
		// not inherit the previous doctor's entry.
		MyAPP.phone=null;
		MyAPP.vadio=null;
		MyAPP.face=null;
		initView();

		InitTextView();
		InitCursor();
		InitViewPager();
		initDoctorInfo();
	}

	private void initView(){
		l_btn = (ImageView) findViewById(R.id.back_btn);
		l_btn.setVisibility(View.VISIBLE);
		l_btn.setImageResource(R.drawable.ic_back_btn);
		l_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		m_content = (TextView) findViewById(R.id.m_content);
		m_content.setText("医生详情");

		iv_doctor=(ImageView)findViewById(R.id.iv_doctor);
		id_tv_ys=(TextView)findViewById(R.id.id_tv_ys);
		iv_level=(TextView)findViewById(R.id.iv_level);
		tv_doctor_name=(TextView)findViewById(R.id.tv_doctor_name);
		job_title=(TextView)findViewById(R.id.job_title);
		work_unit=(TextView)findViewById(R.id.work_unit);

	}

	private void initDoctorInfo(){
		// The request code and method come first, followed by one key/value pair that carries the
		// doctor id.
		Object[] params = {"L0041","GetData","doctor_guid",doctor_guid};
		new NetWorkRequest(new DataCallBackNew(){
			@Override
			public void onS(JSONObject result) {

			}
			@Override
			public void onPreExecute() {
				super.onPreExecute();
			}
			@Override
			public void onSuccess(JSONArray result) {
				if(result != null && result.length() > 0){
					try {
						// Only the first element of the response array is used.
						JSONObject re = (JSONObject) result.get(0);
						MyAPP.docInfo = re;
						ImageLoader.getInstance().displayImage(re.optString("personal_icon"), iv_doctor, BitmapUtils.getImageOption(R.color.white));
						tv_doctor_name.setText(re.optString("real_name"));
						job_title.setText(re.optString("classification"));
						work_unit.setText(re.optString("work_unit"));
						id_tv_ys.setText(re.optString("job_title"));
						content = re.optString("gps_range");
						expertise_field = re.optString("expertise_field");

						String serverprice=re.optString("serverprice");

						// serverprice holds a JSON array encoded as a string. If it does not
						// parse, JSONException jumps to the catch, the header fields set above
						// stay in place and the three MyAPP service entries stay null.
						JSONArray jsonArray = new JSONArray(serverprice);
						if(jsonArray!=null&&jsonArray.length()>0){//服务数据
							// Entries whose server_type is not one of the three labels are
							// skipped. If a type repeats, the last entry of that type wins.
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject jsonObject = (JSONObject) jsonArray.get(i);
								String date=jsonObject.optString("server_type");
								if("电话".equals(date)){
									MyAPP.phone=jsonObject;
								}else if ("视频".equals(date)) {
									MyAPP.vadio=jsonObject;
								}else if("面对面".equals(date)){
									MyAPP.face=jsonObject;
								}
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			@Override
			public void onFail(String code, String msg) {
				showToastMsg(msg);
				super.onFail(code, msg);
			}
		}).started(params);
	}

	/**
	 * Tab i selects page i. The page-change listener then recolours the labels.
	 */
	public void InitTextView() {
		view1 = (TextView)findViewById(R.id.id_tab_first_ll);
		view2 = (TextView)findViewById(R.id.id_tab_second_ll);
		view3 = (TextView)findViewById(R.id.id_tab_third_ll);
		view1.setOnClickListener(new txListener(0));//添加事件之类
		view2.setOnClickListener(new txListener(1));
		view3.setOnClickListener(new txListener(2));
	}	

	public void InitCursor() {
		id_tab_line_iv = (ImageView) findViewById(R.id.id_tab_line_iv);
		android.widget.LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) id_tab_line_iv.getLayoutParams();
		// One third of the screen width, so the underline spans exactly one of the three tabs.
		lp.width = AppUtil.getScreenWidth()/3;
		id_tab_line_iv.setLayoutParams(lp);
	}

	/**
	 * Holds a fixed page index. It reads mPager only when clicked, so InitViewPager must have run
	 * by then.
	 */
	public class txListener implements View.OnClickListener {
		private int index = 0;
		public txListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			mPager.setCurrentItem(index);
		}	
	}

	public void InitViewPager() {
		mPager = (ViewPager) findViewById(R.id.viewpager); 
		fragmentList = new ArrayList<Fragment>();
		Fragment detailFragment = new DoctorDetailFragment();
		Fragment servicesFragment = new DoctorServicesFragment();
		Fragment unionFragment = new DoctorUnionFragment();
		fragmentList.add(detailFragment);
		fragmentList.add(servicesFragment);
		fragmentList.add(unionFragment);
		mPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList)); 

		// This is called before the listener is attached, so no page-change callback fires for the
		// initial page.
		mPager.setCurrentItem(0); 
		mPager.setOnPageChangeListener(new MyOnPageChangeListener()); 

	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
		//position 表示第几个view
		//positionOffset 表示移动该view的百分比
		//positionOffsetPixels 表示移动的像素
		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			// Moves the underline with the finger. The margin is the start tab's offset plus or
			// minus the swiped fraction of one third of the width. Example on a 1080px screen:
			// from tab 0 at offset 0.5, the margin is 0.5×360+0 = 180. From tab 1, a swipe back to
			// position 0 at offset 0.25 gives −0.75×360+360 = 90. Any other currIndex/position
			// pair leaves the margin unchanged.
			android.widget.LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) id_tab_line_iv.getLayoutParams();
			if(currIndex == 0 && position == 0){//currIndex 当前的逐渐 下一个的 界面是零
				// The base uses integer division and the swept part uses floating point. On a
				// 1000px screen the base step is 333 while the swept part reaches 333.33.
				lp.leftMargin=(int) (positionOffset*(AppUtil.getScreenWidth()*1.0/3.0)+(currIndex*(AppUtil.getScreenWidth()/3)));
			}else if(currIndex == 1 && position == 0){
				lp.leftMargin=(int) (-(1-positionOffset)*(AppUtil.getScreenWidth()*1.0/3.0)+(currIndex*(AppUtil.getScreenWidth()/3)));
			}else if(currIndex == 1 && position == 1){
				lp.leftMargin=(int) (positionOffset*(AppUtil.getScreenWidth()*1.0/3.0)+(currIndex*(AppUtil.getScreenWidth()/3)));
			}else if(currIndex == 2 && position == 1){
				lp.leftMargin=(int) (-(1-positionOffset)*(AppUtil.getScreenWidth()*1.0/3.0)+(currIndex*(AppUtil.getScreenWidth()/3)));
			}

			id_tab_line_iv.setLayoutParams(lp);
		}

		@Override
		public void onPageSelected(int position) {
			resetTextView();
			switch (position) {
			case 0:
				view1.setTextColor(getResources().getColor(R.color.greed_normal));
				break;
			case 1:
				view2.setTextColor(getResources().getColor(R.color.greed_normal));
				break;
			case 2:
				view3.setTextColor(getResources().getColor(R.color.greed_normal));
				break;
			default:
				break;
			}
			// Stored only after the switch, so the next onPageScrolled measures from the newly
			// selected tab.
			currIndex = position;
		}

	}


	private void resetTextView(){
		view1.setTextColor(Color.BLACK);
		view2.setTextColor(Color.BLACK);
		view3.setTextColor(Color.BLACK);

		// DoctorDetailFragment registers a receiver for this action and pauses its player, so
		// playback pauses whenever the page changes.
		Intent mIntent=new Intent();
		mIntent.setAction("play");
		this.sendBroadcast(mIntent);
	}

}
