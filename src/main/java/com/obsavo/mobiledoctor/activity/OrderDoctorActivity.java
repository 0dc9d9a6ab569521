/*
 * Runs a screen for finding doctors, with two swipeable tabs and four filter buttons. onCreate
 * wires the views, sizes the sliding underline, builds five JSON lists from XML assets and
 * registers a receiver. A filter click records which filter it was in index, highlights that
 * button and opens a ConsultDoctorPopView dropdown with the matching list. A broadcast with action
 * ACTION_NAME and a name extra starts a filtered request through NetWorkRequest. The text search
 * follows the same request path, and each result is rebroadcast as SEARCH or SE, chosen by the tab
 * that was current when the request was sent.
 */
package com.obsavo.mobiledoctor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsavo.frame.BaseActivity;
import com.obsavo.frame.net.DataCallBackNew;
import com.obsavo.frame.net.NetWorkRequest;
import com.obsavo.frame.widget.pop.ConsultDoctorPopView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.adapter.MyFragmentPagerAdapter;
import com.obsavo.mobiledoctor.adapter.OrderDoctorAdapter;
import com.obsavo.mobiledoctor.fragment.PsychologicalConsultantFragment;
import com.obsavo.mobiledoctor.fragment.PsychologistDoctorFragment;
import com.obsavo.mobiledoctor.order.DoctorDetailActivity;

import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 预约医生
 *
 */
public class OrderDoctorActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Back area in the header; clicking it finishes the activity.
	 */
	private View leftContainer;
	
	/**
	 * Tab titles; onPageSelected turns the selected one greed_normal and the other black.
	 */
	private TextView id_tab_first_ll;
	private TextView id_tab_second_ll;

	private String TAG = OrderDoctorActivity.class.getSimpleName();// 获取类的名字 debug时

	private ViewPager mPager;// 页卡内容

	private ImageView id_tab_line_iv;// 动画图片
	private int offset;// 动画图片偏移量
	/**
	 * Page shown by mPager, 0 or 1, set in onPageSelected; it picks the underline formula, the
	 * consult-direction list and the broadcast action.
	 */
	private int currIndex = 0;// 当前页卡编号
	
	/**
	 * Screen width in pixels, set in InitCursor; the underline is half of it wide and moves by up
	 * to half of it.
	 */
	private int screenWidth;

	private ArrayList<Fragment> fragmentList;

	private EditText	id_et_search;
	TextView id_tv_serach;
	private OrderDoctorAdapter adapter;
	
	//布局
	private TextView tv_area_first;//地区
	private TextView tv_consulte_second;//咨询方向
	private TextView id_tab_third;//专家等级
	private TextView id_tab_four;//高级擅长
	private TextView tv_msg;
	
	/**
	 * Which filter button opened the last popup, as one of the Search_ values below;
	 * showConsultPop reads it to highlight a button and searchtiaojian reads it to pick the
	 * condition key.
	 */
	private int index;
	final int Search_Senior = 0;
	final int Search_Tex = 1;
	final int Search_Area = 2;
	final int Search_ZiXun = 3;
	final int Search_ZhuanJia = 4;
	
	/**
	 * Null while no popup is held; set to null when the popup is dismissed by a second click and
	 * when a selection broadcast arrives, so the next filter click builds a fresh popup.
	 */
	private ConsultDoctorPopView consultPopWindow = null;
	
//	得到的json数据，地区数据
	JSONArray jsonArray = new JSONArray();	
//	得到的json数据，咨询方向
	JSONArray jsonArray2 = new JSONArray();
//	得到的json数据，专家等级
	JSONArray jsonArray3 = new JSONArray();
//	得到的json数据，高级擅长
	JSONArray jsonArray4 = new JSONArray();
//	得到的json数据，咨询方向5
	JSONArray jsonArray5 = new JSONArray();

	/**
	 * Views must be found before InitCursor and the pager listener use them, and the receiver is
	 * registered last because its handler calls restore, which needs the buttons from initView.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_order);
		
		initHeader();
		initView();
		InitTextView();
		InitCursor();
		InitViewPager();
		//读取xml-产生地区数据
		readXML();
		//注册广播
		registerBoradcastReceiver();

	}
	
	
	/**
	 * Fills each list field from one asset: abc.xml to jsonArray, fangxiang.xml to jsonArray2,
	 * fangxiang2.xml to jsonArray5, zhuanjia.xml to jsonArray3 and high.xml to jsonArray4.
	 */
	private void readXML(){
		provinceXML();	
		fangxiangXML();
		fangxiang2XML();
		zhuanjiaXML();
		highXML();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration made in onCreate.
		OrderDoctorActivity.this.unregisterReceiver(mBroadcastReceiver);
	}


	/**
	 * Builds a nested list, one object per c element. Example: <c name="A"><p>x</p><p>y</p></c>
	 * becomes {"name":"A","city":[{"name":"x"},{"name":"y"}]}.
	 */
	private void highXML(){
		
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = null;
		try {
			db = dbf.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		Document doc = null;
		try {
			doc = db.parse(this.getAssets().open("high.xml"));
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// getElementsByTagName matches c elements at any depth under the root, in document order.
		NodeList p = doc.getDocumentElement().getElementsByTagName("c");
		JSONArray provinces = new JSONArray();		
		for(int i=0;i<p.getLength();i++){
			JSONObject ob = new JSONObject();
			JSONArray array = new JSONArray();
			Element person = (Element) p.item(i);
			String province = person.getAttribute("name");
			try {
				ob.put("name", province);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			NodeList c = person.getElementsByTagName("p");
			
			for(int j=0;j<c.getLength();j++){
				JSONObject object = new JSONObject();
				Element ci = (Element) c.item(j);
				// The city name is the value of the p element's first child node, which is its
				// text content.
				String city = ci.getFirstChild().getNodeValue();
				try {
					object.put("name", city);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				array.put(object);
			}
			try {
				ob.put("city", array);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			provinces.put(ob);
		}
		// Replaces the field as a whole, so the list is rebuilt rather than appended to.
		jsonArray4 = provinces;
	
		
		
	}
	
	/**
	 * Builds a flat list of {"name": value} objects from the name attributes of the c elements;
	 * anything nested in them is ignored.
	 */
	private void zhuanjiaXML(){
		
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = null;
		try {
			db = dbf.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		Document doc = null;
		try {
			doc = db.parse(this.getAssets().open("zhuanjia.xml"));
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		NodeList p = doc.getDocumentElement().getElementsByTagName("c");
		JSONArray provinces = new JSONArray();		
		for(int i=0;i<p.getLength();i++){
			JSONObject ob = new JSONObject();
			JSONArray array = new JSONArray();
			Element person = (Element) p.item(i);
			String province = person.getAttribute("name");
			try {
				ob.put("name", province);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			provinces.put(ob);
		}
		jsonArray3 = provinces;
	}
	
	/**
	 * Same flat shape as zhuanjiaXML; the consult-direction button uses this list while tab 0 is
	 * current.
	 */
	private void fangxiangXML(){
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = null;
		try {
			db = dbf.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		Document doc = null;
		try {
			// Unlike the sibling parsers, this one catches any Exception from opening or parsing
			// the asset.
			doc = db.parse(this.getAssets().open("fangxiang.xml"));
		} catch (Exception e) {
			e.printStackTrace();
		} 
		NodeList p = doc.getDocumentElement().getElementsByTagName("c");
		JSONArray provinces = new JSONArray();		
		for(int i=0;i<p.getLength();i++){
			JSONObject ob = new JSONObject();
			JSONArray array = new JSONArray();
			Element person = (Element) p.item(i);
			String province = person.getAttribute("name");
			try {
				ob.put("name", province);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			provinces.put(ob);
		}
		jsonArray2 = provinces;
	}
	
	/**
	 * Flat list for the consult-direction button while tab 1 is current.
	 */
	private void fangxiang2XML(){
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = null;
		try {
			db = dbf.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		Document doc = null;
		try {
			doc = db.parse(this.getAssets().open("fangxiang2.xml"));
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		NodeList p = doc.getDocumentElement().getElementsByTagName("c");
		JSONArray provinces = new JSONArray();		
		for(int i=0;i<p.getLength();i++){
			JSONObject ob = new JSONObject();
			JSONArray array = new JSONArray();
			Element person = (Element) p.item(i);
			String province = person.getAttribute("name");
			try {
				ob.put("name", province);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			provinces.put(ob);
		}
		jsonArray5 = provinces;
	}

	
	/**
	 * Registered at run time, so the receiver only gets ACTION_NAME while it is registered, from
	 * onCreate until onDestroy.
	 */
	public void registerBoradcastReceiver(){
		   IntentFilter myIntentFilter = new IntentFilter();  
		   myIntentFilter.addAction("ACTION_NAME");
		   //注册广播        
		   registerReceiver(mBroadcastReceiver, myIntentFilter); 
		   }
	
			/**
			 * A selection arrives here: all filter buttons go back to their normal backgrounds,
			 * the popup reference is dropped, and the name extra becomes the search value for the
			 * filter stored in index.
			 */
			private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver(){
				@Override
				public void onReceive(Context context, Intent intent) {
					String action = intent.getAction();
					if(action.equals("ACTION_NAME")){
						restore();
						consultPopWindow = null;
						searchtiaojian(intent.getStringExtra("name"));
						
					}
					}
				};
			
			
	/**
	 * Builds the area list in the same nested name/city shape as highXML, from abc.xml.
	 */
	private void provinceXML(){
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = null;
		try {
			db = dbf.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		Document doc = null;
		try {
			doc = db.parse(this.getAssets().open("abc.xml"));
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		NodeList p = doc.getDocumentElement().getElementsByTagName("c");
		JSONArray provinces = new JSONArray();		
		for(int i=0;i<p.getLength();i++){
			JSONObject ob = new JSONObject();
			JSONArray array = new JSONArray();
			Element person = (Element) p.item(i);
			String province = person.getAttribute("name");
			try {
				ob.put("name", province);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			NodeList c = person.getElementsByTagName("p");
			
			for(int j=0;j<c.getLength();j++){
				JSONObject object = new JSONObject();
				Element ci = (Element) c.item(j);
				String city = ci.getFirstChild().getNodeValue();
				try {
					object.put("name", city);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				array.put(object);
			}
			try {
				ob.put("city", array);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			provinces.put(ob);
		}
		jsonArray = provinces;
	}
	
		/**
		 * 初始化头标
		 */
		public void InitTextView() {
			id_tab_first_ll = (TextView) findViewById(R.id.id_tab_first_ll);
			id_tab_second_ll = (TextView) findViewById(R.id.id_tab_second_ll);
			
			// Each tab title jumps the pager to its own page index.
			id_tab_first_ll.setOnClickListener(new txListener(0));
			id_tab_second_ll.setOnClickListener(new txListener(1));
		}

		/**
		 * 初始化动画
		 */
		public void InitCursor() {
			id_tab_line_iv = (ImageView) findViewById(R.id.id_tab_line_iv);
			DisplayMetrics dpMetrics = new DisplayMetrics();
					
			this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);
			screenWidth = dpMetrics.widthPixels;
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) id_tab_line_iv.getLayoutParams();
			// The underline covers one tab; on a 1080 px wide screen it is 540 px wide.
			lp.width = screenWidth/2;
			id_tab_line_iv.setLayoutParams(lp);
		}

		/**
		 * 初始化page
		 */
		public void InitViewPager() {
			mPager = (ViewPager) findViewById(R.id.viewpager);
			fragmentList = new ArrayList<Fragment>();
			Fragment doctorFragment = new PsychologistDoctorFragment();
			Fragment consultFragment = new PsychologicalConsultantFragment();
			fragmentList.add(doctorFragment);
			fragmentList.add(consultFragment);
			
			// With two fragments the limit is 2, so the pager keeps both pages alive while
			// switching tabs.
			mPager.setOffscreenPageLimit(fragmentList.size());
			
			mPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
			mPager.setCurrentItem(0);
			mPager.setOnPageChangeListener(new MyOnPageChangeListener());
		}

		/**
		 * ViewPager切换监听
		 * 
		 */
		public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
			
			public void onPageScrollStateChanged(int state) {
			}

			/**
			 * Moves the underline by its left margin while the user swipes. With screenWidth 1080
			 * and positionOffset 0.5, page 0 gives 0.5*540 + 0 = 270, and page 1 swiping back
			 * gives (0.5-1)*540 + 540 = 270. So both formulas come to positionOffset times half
			 * the width, measured from the left tab.
			 */
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) id_tab_line_iv.getLayoutParams();
			    if (currIndex == 0 && position == 0) {
			        lp.leftMargin = (int) (positionOffset * ((double) screenWidth*1.0/2) + currIndex* (screenWidth/2));
			    } else if (currIndex == 1 && position == 0) {
			        lp.leftMargin = (int) ((positionOffset - 1) *((double) screenWidth*1.0/2) +  currIndex * (screenWidth/2));
			    }
			    id_tab_line_iv.setLayoutParams(lp);
			}

			/**
			 * Both titles turn black first, then the selected one is colored. currIndex is updated
			 * last, so scrolling after this uses the new page.
			 */
			public void onPageSelected(int position) {
			    resetTextView();
			    switch (position) {
			    case 0:
			        id_tab_first_ll.setTextColor(getResources().getColor(R.color.greed_normal));
			        break;
			    case 1:
			        id_tab_second_ll.setTextColor(getResources().getColor(R.color.greed_normal));
			        break;
			    }
			    currIndex = position;
			}
		}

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

		private void resetTextView(){
			id_tab_first_ll.setTextColor(Color.BLACK );
			id_tab_second_ll.setTextColor(Color.BLACK );
		}
		

        /**
         * Finds the header views; the search button and the back area report to this activity's
         * onClick.
         */
        private void initHeader() {
            leftContainer = findViewById(R.id.leftContainer);
            leftContainer.setOnClickListener(this);
            
            id_tv_serach = (TextView) findViewById(R.id.id_tv_serach);
            id_tv_serach.setOnClickListener(this);
            id_et_search = (EditText) findViewById(R.id.id_et_search);
        }
        
        private void initView() {
			tv_area_first = (TextView) findViewById(R.id.tv_area_first);
			tv_area_first.setOnClickListener(this);
			tv_consulte_second = (TextView) findViewById(R.id.tv_consulte_second);
			tv_consulte_second.setOnClickListener(this);
			id_tab_third = (TextView) findViewById(R.id.id_tab_third);
			id_tab_third.setOnClickListener(this);
			id_tab_four = (TextView) findViewById(R.id.id_tab_four);
			id_tab_four.setOnClickListener(this);
			tv_msg = (TextView) findViewById(R.id.tv_msg);
		}
        /**
         * Every button is first reset to its normal background. If no popup is held, or the held
         * one is no longer showing, the button for index is highlighted and a new popup opens
         * below tv_consulte_second, offset by 5 and 5. If a popup is showing, this click closes it
         * and index returns to 0. type is passed to the popup with the list: the nested area and
         * senior lists get 1, the flat lists get 2.
         */
        private void showConsultPop(int type,JSONArray js){
    		restore();
    		if(consultPopWindow == null) {
    			// Maps the index value to its button: 0 to id_tab_four, 2 to tv_area_first, 3 to
    			// tv_consulte_second and 4 to id_tab_third; any other value highlights nothing.
    			switch (index) {
    			case 0:
    				id_tab_four.setBackgroundResource(R.drawable.gjsxs);
    				break;
    			case 2:
    				tv_area_first.setBackgroundResource(R.drawable.diqus);
    				break;
    			case 3:
    				tv_consulte_second.setBackgroundResource(R.drawable.zjdjs);
    				break;
    			case 4:
    				id_tab_third.setBackgroundResource(R.drawable.zjds);
    				break;

    			default:
    				break;
    			}
    			consultPopWindow = new ConsultDoctorPopView(OrderDoctorActivity.this,type,js);
    			consultPopWindow.showAsDropDown(tv_consulte_second, 5, 5);
    		} else if(consultPopWindow != null && consultPopWindow.isShowing()) {
    			index = 0;
    			consultPopWindow.dismiss();
    			consultPopWindow = null;
    		} else {
    			switch (index) {
    			case 0:
    				id_tab_four.setBackgroundResource(R.drawable.gjsxs);
    				break;
    			case 2:
    				tv_area_first.setBackgroundResource(R.drawable.diqus);
    				break;
    			case 3:
    				tv_consulte_second.setBackgroundResource(R.drawable.zjdjs);
    				break;
    			case 4:
    				id_tab_third.setBackgroundResource(R.drawable.zjds);
    				break;

    			default:
    				break;
    			}
    			consultPopWindow = new ConsultDoctorPopView(OrderDoctorActivity.this,type,js);
    			consultPopWindow.showAsDropDown(tv_consulte_second, 5, 5);
    		}
    	}
    	/**
    	 * Puts all four filter buttons back to their normal backgrounds.
    	 */
    	private void restore(){
    		tv_area_first.setBackgroundResource(R.drawable.diquxia);
    		tv_consulte_second.setBackgroundResource(R.drawable.zxfxx);
    		id_tab_third.setBackgroundResource(R.drawable.zjdjx);
    		id_tab_four.setBackgroundResource(R.drawable.gjsxx);
    	}
        
        
        @Override
    	public void onClick(View v) {
    		// Each filter case sets index before showConsultPop, because the highlight and the
    		// later search condition both read it.
    		switch (v.getId()) {
    		case R.id.leftContainer://退出
    			finish();
    			break;
    		case R.id.id_tv_serach://确定搜索
    			// A search is only sent when the field holds at least one character.
    			if(id_et_search.getText().toString()!=null&&id_et_search.getText().toString().length()>0){
    				search();
    			}
    			break;
    		case R.id.tv_area_first://地区
    			index = Search_Area;
    			showConsultPop(1, jsonArray);
    			break;
    		case R.id.tv_consulte_second://咨询方向
    			index = Search_ZiXun;
    			// The consult-direction list depends on which tab is current.
    			if(currIndex==0){
        			showConsultPop(2, jsonArray2);
				}else{
        			showConsultPop(2, jsonArray5);
				}
    			
    			break;
    		case R.id.id_tab_third://专家等级
    			index = Search_ZhuanJia;
    			showConsultPop(2, jsonArray3);
    			break;
    		case R.id.id_tab_four://高级擅长
    			index = Search_Senior;
    			showConsultPop(1, jsonArray4);
    			break;
    		default:
    			break;
    		}
    	}          
        
		private void search(){
			// Passed to NetWorkRequest.started. After the first two entries the array reads as
			// name/value pairs; the type here is fixed at "2" and the page index at "1".
			Object[] params = {"L0048","Search.Text","search",id_et_search.getText().toString(),
						      "type","2",
						      "pindex","1",
						      "isfirst","2"};
			// The tab is captured when the request is sent, so the result goes to that tab even if
			// the user swipes before the response arrives.
			final int sentIndex = currIndex;
			NetWorkRequest request = new NetWorkRequest(new DataCallBackNew() {
				@Override
				public void onSuccess(JSONArray result) {
					Intent mIntent = new Intent();
					// setPackage limits delivery of the result broadcast to this app's package.
					mIntent.setPackage(getPackageName());
				    //向BroadcastReceiver传递的数据  
					mIntent.putExtra("result",result.toString());  
					//设置action  
					mIntent.setAction(sentIndex==0 ? "SEARCH" : "SE"); 
					//发送广播  
					sendBroadcast(mIntent);  
				}
				@Override
				public void onS(JSONObject result) {
				}
				@Override
				public void onPreExecute() {
					super.onPreExecute();
				}
				@Override
				public void onFail(String code,String msg) {
					// A failed free-text search shows the message and sends no broadcast.
					showToastMsg(msg);
					super.onFail(code, msg);
				}
			});
			request.started(params);
		}
		@Override
		public void onItemClick(AdapterView<?> parent,
				View view, int position, long id) {
			
			// Opens the doctor detail screen with no extras, whatever row was clicked.
			Intent mIntent = new Intent(OrderDoctorActivity.this, DoctorDetailActivity.class);
			startActivity(mIntent);
			
		}
		
		/**
		 *筛选 
		 */
		private void searchtiaojian(String search){
			// Stays empty when index matches none of the four filter cases, for example when it
			// holds Search_Tex.
			String condition = "";
			switch (index) {
			case Search_Senior:
				condition = "Search.Senior";
				break;
			case Search_Area:
				condition = "Search.Area";
				break;
			case Search_ZiXun:
				condition = "Search.ZiXun";
				break;
			case Search_ZhuanJia:
				condition = "Search.ZhuanJia";
				break;

			default:
				break;
			}
			final int sentIndex = currIndex;
			// Same layout as in search, but the type is currIndex, passed as an int.
			Object[] params = {"L0048",condition,"search",search,
						      "type",currIndex,
						      "pindex","1",
						      "isfirst","2"};

			NetWorkRequest request = new NetWorkRequest(new DataCallBackNew() {
				@Override
				public void onSuccess(JSONArray result) {
					
					if (sentIndex==0) {
						Intent mIntent = new Intent();
						mIntent.setPackage(getPackageName());
					    //向BroadcastReceiver传递的数据  
						mIntent.putExtra("result",result.toString());  
						//设置action  
						mIntent.setAction("SEARCH"); 
						//发送广播  
						sendBroadcast(mIntent);  
					}else {
						Intent mIntent = new Intent();
						mIntent.setPackage(getPackageName());
						//向BroadcastReceiver传递的数据  
						mIntent.putExtra("result",result.toString());  
						//设置action  
						mIntent.setAction("SE"); 
						//发送广播  
						sendBroadcast(mIntent);  
						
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
				public void onFail(String code,String msg) {
					// On failure an empty result string is still broadcast to the requesting tab
					// before the message is shown.
					if (sentIndex==0) {
						Intent mIntent = new Intent();
						mIntent.setPackage(getPackageName());
					    //向BroadcastReceiver传递的数据  
						mIntent.putExtra("result","");  
						//设置action  
						mIntent.setAction("SEARCH"); 
						//发送广播  
						sendBroadcast(mIntent);  
					}else {
						Intent mIntent = new Intent();
						mIntent.setPackage(getPackageName());
						//向BroadcastReceiver传递的数据  
						mIntent.putExtra("result","");  
						//设置action  
						mIntent.setAction("SE"); 
						//发送广播  
						sendBroadcast(mIntent);  
						
					}
					
					showToastMsg(msg);
					super.onFail(code, msg);
				}
			});
			request.started(params);
		
		}	
		
	
	
}
