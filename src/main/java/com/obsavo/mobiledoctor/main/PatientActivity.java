/*
 * Shows a three-tab consultation screen: current appointments, the patient's doctors, and history
 * categories. One list adapter draws all three, and the shared `index` field picks the row layout.
 * Tab clicks, pull-to-refresh, load-more and login events all send work to getData, getData2 or
 * getData3 according to `index`. Each of these clears mJsonArray and rebinds the adapter. Tabs 1
 * and 2 load rows through NetWorkRequest, while tab 3 binds three empty placeholder objects. Item
 * clicks also switch on `index` and open an appointment detail, a doctor detail, a history list or
 * an IM chat.
 */
package com.obsavo.mobiledoctor.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsavo.frame.BaseActivity;
import com.obsavo.frame.MyAPP;
import com.obsavo.frame.event.EventID;
import com.obsavo.frame.event.LoginEventMsg;
import com.obsavo.frame.net.DataCallBackNew;
import com.obsavo.frame.net.NetWorkRequest;
import com.obsavo.frame.util.AppUtil;
import com.obsavo.frame.util.BitmapUtils;
import com.obsavo.frame.util.DataTime;
import com.obsavo.frame.util.PullToRefreshLayout;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activity.YuYueDetilectivity;
import com.obsavo.mobiledoctor.adapter.ArrayBaseAdapter;
import com.obsavo.mobiledoctor.order.DoctorDetailActivity;
import com.obsavo.mobiledoctor.order.ZiXunHistoryctivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class PatientActivity extends BaseActivity implements
		PullToRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, View.OnClickListener {

	//tab
	private ImageView id_tab_line_iv;
	private int currIndex;
	private int offset;
	/**
	 * The three tab labels; the selected one is coloured greed_normal and the other two black_19.
	 */
	private TextView view1,view2,view3;


	
	ListView mListView;
	PullToRefreshLayout mPullToRefreshLayout;
	private DlxAdapter mDlxAdapter;
	/**
	 * Set by the pull, load-more and login refresh paths; when true, the success callbacks of
	 * getData and getData2 also close both pull-to-refresh indicators.
	 */
	boolean refresh;
	Date date = new Date();
	String doctor_guid = "";
	String data_time = "";
	/**
	 * Rows currently bound to mDlxAdapter; each loader sets it to null before filling it again.
	 */
	JSONArray mJsonArray;
	/**
	 * Read by the loaders, getView and onItemClick alike, so it must be updated before a load
	 * starts.
	 */
	int index = 1;//默认第一个tab为1  第一个tab当前咨询  //当前页面标记
	TextView id_tv_chuzhen;
	
	public static boolean bLogin = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_patient);
		mTitleV = (TextView) findViewById(R.id.m_content);
		mTitleV.setText("我的咨询");
		mTitleLBtn=(ImageView) findViewById(R.id.back_btn);
		mTitleLBtn.setVisibility(View.GONE);
		
		
		
		// The refresh listener and adapter are attached before the first load so that the
		// callbacks have a list to bind into.
		mPullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		mPullToRefreshLayout.setOnRefreshListener(this);
		mListView = (ListView) findViewById(R.id.content_view);
		mDlxAdapter = new DlxAdapter();
		mListView.setAdapter(mDlxAdapter);
		mListView.setOnItemClickListener(this);
		
		
		// InitTextView must run before the colour calls below, because it is what assigns view1 to
		// view3.
		InitTextView();
		view1.setTextColor(getResources().getColor(R.color.greed_normal));
		view2.setTextColor(getResources().getColor(R.color.black_19));
		view3.setTextColor(getResources().getColor(R.color.black_19));
		index =1;
		//登录注册成功后会自动onRefresh调用接口
		getData();

		
		
		//注册event
		if(!EventBus.getDefault().isRegistered(this)){
			// Guarded because greenrobot EventBus throws if the same subscriber is registered
			// twice.
			EventBus.getDefault().register(this);
		}
	}
	/**
	 * 这里是接收到eventlogin消息的处理，刷新本界面，不需判断他是否自己发的
	 */
	public void onEventMainThread(LoginEventMsg event) {
		// Any login event reloads whichever tab is active, through onRefresh().
		if (event.id == EventID.LoginEventID) {
			Log.v(TAG, "EventID LoginEventMsg" + event.msg1);
			onRefresh();//登录注册成功后刷新页面
			
			if(event.msg1.equals("登录成功")){
				
			}
		}
	}
	@Override
	protected void onDestroy() {
		// Both finish() and onDestroy() unregister, so the check keeps the second call from
		// unregistering an object that is no longer subscribed.
		if(EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().unregister(this);
		}
		
		super.onDestroy();
	}

	@Override
	public void finish() {
		if(EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().unregister(this);
		}
		super.finish();
	}

	public void InitTextView() {
		view1 = (TextView) findViewById(R.id.id_tab_first_ll);
		view2 = (TextView) findViewById(R.id.id_tab_second_ll);
		view3 = (TextView) findViewById(R.id.id_tab_third_ll);

		view1.setOnClickListener(this);
		view2.setOnClickListener(this);
		view3.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Each case highlights its tab and sets `index` before loading, since the adapter renders
		// rows by `index`.
		switch (v.getId()) {
		case R.id.id_tab_first_ll:
			view1.setTextColor(getResources().getColor(R.color.greed_normal));
			view2.setTextColor(getResources().getColor(R.color.black_19));
			view3.setTextColor(getResources().getColor(R.color.black_19));
			index = 1;
			getData();
			break;
		case R.id.id_tab_second_ll:
			view1.setTextColor(getResources().getColor(R.color.black_19));
			view2.setTextColor(getResources().getColor(R.color.greed_normal));
			view3.setTextColor(getResources().getColor(R.color.black_19));
			index = 2;
			getData2();
			break;
		case R.id.id_tab_third_ll:
			view1.setTextColor(getResources().getColor(R.color.black_19));
			view2.setTextColor(getResources().getColor(R.color.black_19));
			view3.setTextColor(getResources().getColor(R.color.greed_normal));
			index = 3;
			getData3();
			break;
				
		default:
			break;
		}
	}
	
	
	
	/**当前咨询 每次都要重新获取
	 */
	private void getData() {

		// Passed positionally to started(): two leading strings, then the key "guid" with the
		// current user's id.
		Object[] params2 = new Object[] { "L0004" ,"GetData.UnFinish",
				"guid",MyAPP.getInstance().getId()};
		
		NetWorkRequest mNetWorkRequest = new NetWorkRequest(new DataCallBackNew() {

			@Override
			public void onPreExecute() {
				super.onPreExecute();

			}

			@Override
			public void onSuccess(JSONArray result) {
				// A response that arrives after the user has switched tabs is dropped; otherwise
				// tab-1 rows would be drawn in another tab's layout.
				if (index != 1) {
					return;
				}
				// Cleared before the merge so that earlier rows are not passed in with the new
				// result.
				mJsonArray = null;
				// data_time is recomputed from its own previous value on every success.
				data_time = DataTime.getqitianhou(data_time);
				mJsonArray = AppUtil.mergeTwoJsonArray(mJsonArray, result);
				mDlxAdapter.bindData(mJsonArray);
				mDlxAdapter.notifyDataSetChanged();
				if (refresh) {
					mPullToRefreshLayout.loadmoreFinish(0);
					mPullToRefreshLayout.refreshFinish(0);
				}
			}

			@Override
			public void onS(JSONObject result) {
			}

			@Override
			public void onFail(String code, String msg) {
				showToastMsg(msg);
				// On failure the list is emptied by binding null.
				mJsonArray = null;
				mDlxAdapter.bindData(mJsonArray);
				mDlxAdapter.notifyDataSetChanged();
				super.onFail(code, msg);
			}

		});

		mNetWorkRequest.started(params2);
	}
	/**
	 * Uses a single row layout for all tabs and reads rows from the inherited `data` that bindData
	 * fills.
	 */
	private class DlxAdapter extends ArrayBaseAdapter {

		@Override
		public View getView(int position, View converView, ViewGroup parent) {
			ViewHolder holder ;
			// A new row looks up the views of all three sections, because a recycled row can later
			// be shown under any tab.
			if (converView == null) {
				converView = View.inflate(mActivity, R.layout.dangqian_layout,
						null);
				holder = new ViewHolder();
				//当前咨询
				holder.id_tv_daiqueren = (TextView) converView.findViewById(R.id.id_tv_daiqueren);
				holder.id_tv_time = (TextView) converView.findViewById(R.id.id_tv_time);
				holder.id_tv_name = (TextView) converView.findViewById(R.id.id_tv_name);
				holder.id_iv_state = (ImageView) converView.findViewById(R.id.id_iv_state);
				holder.id_ll_1 = (LinearLayout) converView.findViewById(R.id.id_ll_1);
				
				//我的医生
				holder.id_rl_2 = (RelativeLayout) converView.findViewById(R.id.id_rl_2);
				holder.iv_doctor = (ImageView) converView.findViewById(R.id.iv_doctor);
				holder.doctor_name = (TextView) converView.findViewById(R.id.doctor_name);
				holder.doctor_introduce = (TextView) converView.findViewById(R.id.doctor_introduce);
				holder.hospital = (TextView) converView.findViewById(R.id.hospital);
				
				//历史记录
				holder.id_rl_3 = (RelativeLayout) converView.findViewById(R.id.id_rl_3);
				holder.id_iv_phone = (ImageView) converView.findViewById(R.id.id_iv_phone);
				holder.id_tv_zx = (TextView) converView.findViewById(R.id.id_tv_zx);
					converView.setTag(holder);
			} else {
				holder = (ViewHolder) converView.getTag();
			}
			
			// optJSONObject gives null when the element is not an object; the tab-3 placeholders
			// are empty objects, so optString on them returns "".
			JSONObject json = data.optJSONObject(position);
			// Every case sets all three sections and iv_doctor explicitly, because a recycled row
			// may still carry another tab's visibility.
			switch (index) {
			case 1:
				holder.id_ll_1.setVisibility(View.VISIBLE);
				holder.id_rl_2.setVisibility(View.GONE);
				holder.id_rl_3.setVisibility(View.GONE);
				holder.iv_doctor.setVisibility(View.GONE);
				
				// The "T" between date and time is replaced with a space before DataTime formats
				// the strings.
				String start = json.optString("start_date").replace("T", " ");
				String end = json.optString("end_date").replace("T", " ");
				String start_time = DataTime.getDateAndTime(start);//开始时间
				String end_time = DataTime.getOnlyTime(end);//结束时间
				
				// The start is shown as date plus time and the end as time only, joined as
				// start_time-end_time.
				holder.id_tv_time.setText("预约时间: "+start_time+"-"+end_time);
				holder.id_tv_name.setText("预约医生: "+json.optString("doctor_name"));
				
				// server_type picks the icon: phone, video or, for any other value, face-to-face.
				// The live-video test is the same one onItemClick uses, so the spxy icon appears
				// exactly when a tap would open a chat.
				if("电话".equals(json.optString("server_type"))){
					holder.id_iv_state.setBackgroundResource(R.drawable.ic_order_way_phone);
				}else if("视频".equals(json.optString("server_type"))){
					//如果是视频咨询,且预约状态为开始服务,且当前时间大于开始时间-3分钟, 且当前时间小于结束时间+0秒
					if("6".equals(json.optString("bespeak_status"))
					&& DataTime.compare_TimeFu3min(start, DataTime.getNowDateTime())==1
					&& DataTime.compare_Time0Sec(DataTime.getNowDateTime(), end)==1){
					holder.id_iv_state.setBackgroundResource(R.drawable.spxy);
					}else{
						holder.id_iv_state.setBackgroundResource(R.drawable.ic_order_way_video);
					}
				}else{
					holder.id_iv_state.setBackgroundResource(R.drawable.ic_order_way_face);
				}
		
				
				// Unknown status codes clear the label, so a recycled row cannot keep an old
				// status, and a warning is logged.
				if("2".equals(json.optString("bespeak_status"))){
					holder.id_tv_daiqueren.setText("待医生确认");
				}else if("3".equals(json.optString("bespeak_status"))){
					holder.id_tv_daiqueren.setText("医生确认");
				}else if("6".equals(json.optString("bespeak_status"))){
					holder.id_tv_daiqueren.setText("开始服务");
				}else if("5".equals(json.optString("bespeak_status"))){
					holder.id_tv_daiqueren.setText("违约退款");
				}else if("7".equals(json.optString("bespeak_status"))){
					holder.id_tv_daiqueren.setText("服务挂起");
				}else if("8".equals(json.optString("bespeak_status"))){
					holder.id_tv_daiqueren.setText("提前结束");
				}else if("31".equals(json.optString("bespeak_status"))){
					holder.id_tv_daiqueren.setText("不可取消预约");
				}else if("41".equals(json.optString("bespeak_status"))){
					holder.id_tv_daiqueren.setText("本人退款");
				}else if("42".equals(json.optString("bespeak_status"))){
					holder.id_tv_daiqueren.setText("医生退款");
				}else{
					holder.id_tv_daiqueren.setText("");
					Log.w(TAG, "服务状态错误 " + json.optString("bespeak_status"));
				}
				break;
			case 2:
				holder.id_ll_1.setVisibility(View.GONE);
				holder.id_rl_2.setVisibility(View.VISIBLE);
				holder.id_rl_3.setVisibility(View.GONE);
				holder.iv_doctor.setVisibility(View.VISIBLE);
				
				holder.doctor_name.setText(json.optString("real_name"));
				holder.doctor_introduce.setText(json.optString("job_title"));
				holder.hospital.setText(json.optString("work_unit"));
				// The avatar is loaded from personal_icon, using options that BitmapUtils builds
				// with R.color.white.
				ImageLoader.getInstance().displayImage(
						json.optString("personal_icon"),//图片的URI
						holder.iv_doctor,
						BitmapUtils.getImageOption(R.color.white)
					);
				break;
			case 3:
				holder.id_ll_1.setVisibility(View.GONE);
				holder.id_rl_2.setVisibility(View.GONE);
				holder.id_rl_3.setVisibility(View.VISIBLE);
				holder.iv_doctor.setVisibility(View.GONE);
				// Tab-3 rows differ only by position: 0 is phone, 1 is video, and 2 or more is
				// face-to-face; onItemClick maps the same positions.
				if(position==0){
					holder.id_iv_phone.setBackgroundResource(R.drawable.phone_icon_0);
					holder.id_tv_zx.setText("电话咨询");
				}else if(position==1){
					holder.id_iv_phone.setBackgroundResource(R.drawable.vedio_icon_0);
					holder.id_tv_zx.setText("视频咨询");
				}else{
					holder.id_iv_phone.setBackgroundResource(R.drawable.face_icon_0);
					holder.id_tv_zx.setText("面对面咨询");
				}
				
				break;

			default:
				break;
			}
			
			
			return converView;
		}

	}
	
	
	
	/**
	 * Caches each row's views so that findViewById runs only when a row is inflated.
	 */
	static class  ViewHolder{
		//当前咨询
		TextView id_tv_daiqueren;
		TextView id_tv_time;
		TextView id_tv_name;
		ImageView id_iv_state;
		LinearLayout id_ll_1;
		//我的医生
		RelativeLayout id_rl_2;
		ImageView iv_doctor;
		TextView doctor_name;
		TextView doctor_introduce;
		TextView hospital;
		
		//历史记录
		RelativeLayout id_rl_3;
		ImageView id_iv_phone;
		TextView id_tv_zx;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		switch (index) {
		case 1://当前咨询
			// The item is the JSONObject the adapter holds at this position.
			JSONObject jsonObject = (JSONObject)parent.getItemAtPosition(position);
			Log.d("Alvin jsonObject", jsonObject.toString());
			
			String start = jsonObject.optString("start_date").replace("T", " ");
			String end = jsonObject.optString("end_date").replace("T", " ");
			
			String start_time = DataTime.getDateAndTime(start);
			String end_time = DataTime.getOnlyTime(end);
			
			
			//如果是视频咨询,且预约状态为开始服务,且当前时间大于开始时间-3分钟, 且当前时间小于结束时间+0秒
			if("视频".equals(jsonObject.optString("server_type")) 
			&& "6".equals(jsonObject.optString("bespeak_status"))
			&& DataTime.compare_TimeFu3min(start, DataTime.getNowDateTime())==1
			&& DataTime.compare_Time0Sec(DataTime.getNowDateTime(), end)==1){
				// With a null id, "".equals(null) is false, so the first test passes and the
				// second fails; both an empty id and a null id therefore lead to login.
				if(!"".equals(MyAPP.getInstance().getId()) && MyAPP.getInstance().getId()!=null){
					Log.d("Alvin", "100");
					loginToIMServerAndChat(jsonObject.optString("doctor_account"));
				}else{
					Log.d("Alvin", "101");
					Intent mIntent = new Intent(getActivity(), LoginActivity.class);
					mIntent.putExtra("id", "id");
					startActivity(mIntent);
				}
			}else{
				// The dates are passed in their display form, and the whole row is also passed as
				// a JSON string.
				Log.d("Alvin", "102 "+jsonObject.optString("bespeak_status"));
				Intent intent = new Intent();
				intent.setClass(mActivity, YuYueDetilectivity.class);
				intent.putExtra("server_type", jsonObject.optString("server_type"));
				intent.putExtra("bespeak_guid", jsonObject.optString("bespeak_guid"));
				
				intent.putExtra("start_date", start_time);
				intent.putExtra("end_date", end_time);
				intent.putExtra("cost_pee", jsonObject.optString("cost_pee"));
				intent.putExtra("bespeak_status", jsonObject.optString("bespeak_status"));
				intent.putExtra("jsonObject", jsonObject.toString());
				Log.d("Alvin", jsonObject.toString());
				startActivity(intent);
			}
			break;
		case 2://我的医生
			Log.d("Alvin", "103");
			// Only doctor_guid is forwarded to the doctor detail screen.
			JSONObject ob = (JSONObject) parent.getAdapter().getItem(position);
			
			Intent mIntent = new Intent(mActivity, DoctorDetailActivity.class);
			mIntent.putExtra("doctor_guid", ob.optString("doctor_guid"));
			startActivity(mIntent);
			break;
		case 3://历史记录
			// The position picks the state string sent to ZiXunHistoryctivity: 0 gives 电话, 1 gives
			// 视频, anything else gives 面对面.
			Intent intent = new Intent();
			if(position==0){
				Log.d("Alvin", "104");
				intent.setClass(mActivity, ZiXunHistoryctivity.class);
				intent.putExtra("state", "电话");
				startActivity(intent);
			}else if(position==1){
				Log.d("Alvin", "105");
				intent.setClass(mActivity, ZiXunHistoryctivity.class);
				intent.putExtra("state", "视频");
				startActivity(intent);
			}else{
				Log.d("Alvin", "106");
				intent.setClass(mActivity, ZiXunHistoryctivity.class);
				intent.putExtra("state", "面对面");
				startActivity(intent);
			}
			break;
		}
	}
	
	
	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// Reloads the whole current tab, then closes the indicator at once, before the
		// asynchronous response arrives; the success callback closes it again because refresh is
		// true.
		refresh = true;
		mJsonArray = null;
		switch (index) {
		case 1:
			getData();
			break;
		case 2:
			getData2();
			break;
		case 3:
			getData3();
			break;
		}
		mPullToRefreshLayout.refreshFinish(0);
	}
	
	/**登录成功后刷新页面
	 */
	public void onRefresh() {
		// Unlike the pull version, this one does not clear mJsonArray and does not close any
		// indicator itself.
		refresh = true;
		switch (index) {
		case 1:
			getData();
			break;
		case 2:
			getData2();
			break;
		case 3:
			getData3();
			break;
		}
	}
	
	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// Load-more fetches the whole tab again rather than a next page, and loadmoreFinish is
		// called before the response arrives.
		refresh = true;
		mJsonArray = null;
		switch (index) {
		case 1:
			getData();
			break;
		case 2:
			getData2();
			break;
		case 3:
			getData3();
			break;
		}
		mPullToRefreshLayout.loadmoreFinish(0);
	}
	/**
	 * 我的医生
	 */
	private void getData2(){
		// Clears the list first so the previous tab's rows are not drawn in the doctor layout
		// while the request runs.
		mJsonArray = null;
		mDlxAdapter.bindData(mJsonArray);
		mDlxAdapter.notifyDataSetChanged();
		// Unlike getData, this request sends no user id.
		Object[] params2 = new Object[] { "L0015", "My.Doctor"};
		
		NetWorkRequest mNetWorkRequest = new NetWorkRequest(new DataCallBackNew() {

			@Override
			public void onPreExecute() {
				super.onPreExecute();

			}

			@Override
			public void onSuccess(JSONArray result) {
				mJsonArray = null;
				mJsonArray = AppUtil.mergeTwoJsonArray(mJsonArray, result);
				mDlxAdapter.bindData(mJsonArray);
				mDlxAdapter.notifyDataSetChanged();
				if (refresh) {
					mPullToRefreshLayout.loadmoreFinish(0);
					mPullToRefreshLayout.refreshFinish(0);
				}
			}

			@Override
			public void onS(JSONObject result) {
			}

			@Override
			public void onFail(String code, String msg) {
				// The list stays empty on failure, because it was cleared before the request.
				showToastMsg(msg);
				super.onFail(code, msg);
			}

		});

		mNetWorkRequest.started(params2);
	}
	/**
	 * 历史记录
	 */
	private void getData3(){
		// Needs no network: the three empty objects stand for the three history categories, and
		// their count must match the position mapping in getView and onItemClick.
		mJsonArray = null;
		mDlxAdapter.bindData(mJsonArray);
		mDlxAdapter.notifyDataSetChanged();
		JSONArray jsonArray = new JSONArray();
		jsonArray.put(new JSONObject());
		jsonArray.put(new JSONObject());
		jsonArray.put(new JSONObject());
		mJsonArray = jsonArray;
		mDlxAdapter.bindData(mJsonArray);
		mDlxAdapter.notifyDataSetChanged();
		mDlxAdapter.notifyDataSetChanged();
	}
}
