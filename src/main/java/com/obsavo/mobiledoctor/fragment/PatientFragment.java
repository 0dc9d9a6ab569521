/*
 * Shows a patient's consultations in one list under three tabs: current appointments fetched from
 * the server, the patient's doctors fetched from the server, and three fixed consultation types
 * built locally. The field index (1 to 3) names the tab. onClick and onResume recolor the labels
 * and call getData, getData2 or getData3, while DlxAdapter.getView and onItemClick read the same
 * index to pick row layout and click action. Each loader replaces the shared mJsonArray and
 * rebinds it to the single adapter, so only one tab's rows exist at a time. Tapping an appointment
 * either logs into the Tencent IM server and opens a one-to-one chat or opens its details,
 * depending on two date comparisons.
 */
package com.obsavo.mobiledoctor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obsavo.frame.BaseFragment;
import com.obsavo.frame.net.DataCallBackNew;
import com.obsavo.frame.net.NetWorkRequest;
import com.obsavo.frame.util.AppUtil;
import com.obsavo.frame.util.BitmapUtils;
import com.obsavo.frame.util.DataTime;
import com.obsavo.frame.util.PullToRefreshLayout;
import com.obsavo.frame.MyAPP;
import com.obsavo.mobiledoctor.R;
import tencent.activity.ChatNewActivity;
import com.obsavo.mobiledoctor.activity.YuYueDetilectivity;
import com.obsavo.mobiledoctor.adapter.ArrayBaseAdapter;
import com.obsavo.mobiledoctor.main.LoginActivity;
import com.obsavo.mobiledoctor.order.DoctorDetailActivity;
import com.obsavo.mobiledoctor.order.ZiXunHistoryctivity;
import com.obsavo.frame.tencent.UserInfoManagerNew;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.tencent.TIMUser;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class PatientFragment extends BaseFragment implements
		PullToRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
	// IM SDK account type and app id
	private static final int SDK_ACCOUNT_TYPE = 1160;
	private static final int SDK_APP_ID = 0;

	private int currIndex;
	private int offset;
	private ImageView id_tab_line_iv;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	private TextView view1, view2, view3;
	Date date = new Date();
	JSONArray mJsonArray;
	String doctor_guid = "";
	String data_time = "";
	/**
	 * Static, so every instance shares it; it is set true only after a successful IM login in
	 * loginToIMServer and nothing in this class sets it back to false.
	 */
	public static boolean bLogin = false;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.my_zixun_layout, null);
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if(parent!=null){
			parent.removeView(rootView);
		}
		mPullToRefreshLayout =  (PullToRefreshLayout) rootView.findViewById(R.id.refresh_view);
		mPullToRefreshLayout.setOnRefreshListener(this);
		mListView = (ListView)rootView.findViewById(R.id.content_view);
		// One adapter serves all three tabs; the loaders only swap the array bound to it.
		mDlxAdapter = new DlxAdapter();
		mListView.setAdapter(mDlxAdapter);
		mListView.setOnItemClickListener(this);
		InitTextView(rootView);
		return rootView;
	}
	@Override
	public void onResume() {
		super.onResume();
		// Reloads the tab last chosen, so returning from chat, details or login shows fresh data;
		// index keeps its value across pauses because it is a field.
		switch (index) {
		case 1:
			view1.setTextColor(getResources().getColor(R.color.greed_normal));
			view2.setTextColor(getResources().getColor(R.color.black_19));
			view3.setTextColor(getResources().getColor(R.color.black_19));
			getData();
			break;
		case 2:
			view1.setTextColor(getResources().getColor(R.color.black_19));
			view2.setTextColor(getResources().getColor(R.color.greed_normal));
			view3.setTextColor(getResources().getColor(R.color.black_19));
			getData2();
			break;
		case 3:
			view1.setTextColor(getResources().getColor(R.color.black_19));
			view2.setTextColor(getResources().getColor(R.color.black_19));
			view3.setTextColor(getResources().getColor(R.color.greed_normal));
			getData3();
			break;
		default:
			break;
		}
		
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	}
	/*
	 * 初始化标签
	 */
	public void InitTextView(View v) {
		view1 = (TextView)v. findViewById(R.id.id_tab_first_ll);
		view2 = (TextView)v. findViewById(R.id.id_tab_second_ll);
		view3 = (TextView)v. findViewById(R.id.id_tab_third_ll);
		// The three labels act as tab buttons, handled by this fragment's onClick override below.
		view1.setOnClickListener(this);
		view2.setOnClickListener(this);
		view3.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.id_tab_first_ll:
			view1.setTextColor(getResources().getColor(R.color.greed_normal));
			view2.setTextColor(getResources().getColor(R.color.black_19));
			view3.setTextColor(getResources().getColor(R.color.black_19));
			// index must be set before loading, because getData's success callback and the adapter
			// both read it.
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

	
	private void getData() {
		// The user id from MyAPP is passed right after the "guid" entry; an empty or null id is
		// sent as is.
		Object[] params = { "L0004", "GetData.UnFinish","guid",	
				MyAPP.getInstance().getId() };
		NetWorkRequest mRequest = new NetWorkRequest(new DataCallBackNew() {

			@Override
			public void onPreExecute() {

				super.onPreExecute();
			}

			@Override
			public void onSuccess(JSONArray result) {
				// Drops the response if the user switched tabs while it was in flight, so
				// appointment rows never overwrite another tab's list.
				if (index != 1) {
					return;
				}
				// Nulling first makes the merge start from no earlier rows, so the list is
				// replaced rather than appended to.
				mJsonArray = null;
				data_time = DataTime.getqitianhou(data_time);
				mJsonArray = AppUtil.mergeTwoJsonArray(mJsonArray,
						result);
				mDlxAdapter.bindData(mJsonArray);
				mDlxAdapter.notifyDataSetChanged();
				// refresh is set by pull-to-refresh or load-more; both spinners are closed because
				// either gesture may have started this load.
				if (refresh) {
					mPullToRefreshLayout.loadmoreFinish(0);
					mPullToRefreshLayout.refreshFinish(0);
				}
			
			}

			@Override
			public void onFail(String code, String msg) {
				showToastMsg(msg);
				// Clears the list so rows from an earlier load or another tab aren't left on
				// screen after a failure.
				mJsonArray = null;
				mDlxAdapter.bindData(mJsonArray);
				mDlxAdapter.notifyDataSetChanged();
				
				super.onFail(code, msg);
			}

			@Override
			public void onS(JSONObject result) {
			}
		});
		mRequest.started(params);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		switch (index) {
		case 1:
			JSONObject jsonObject = (JSONObject) parent.getItemAtPosition(position);
			final String new_date = jsonObject.optString("start_date").replace("T", " ");
			final String new_date2 = jsonObject.optString("end_date").replace("T", " ");
			// Both compare_T calls must return 1, first for the start against the current time
			// from getalldate and then for the current time against the end; only then is the chat
			// path taken.
			if( DataTime.compare_T(new_date, DataTime.getalldate())==1 &&
					DataTime.compare_T(	DataTime.getalldate(), new_date2) ==1){//登录
				// equals is called on the literal first, so a null id doesn't throw; a null or
				// empty id opens the login screen instead of the IM login.
				if ("".equals(MyAPP.getInstance().getId()) || MyAPP.getInstance().getId() == null) {
					Intent mIntent = new Intent(getActivity(), LoginActivity.class);
					mIntent.putExtra("id", "id");
					startActivity(mIntent);
				}else{
					// The row's doctor_account becomes the chat partner passed on to tiaozhuan.
					loginToIMServer(jsonObject.optString("doctor_account"));
				}
			}else{//预约详情
				Intent intent = new Intent();
				intent.setClass(mActivity, YuYueDetilectivity.class);
				intent.putExtra("server_type", jsonObject.optString("server_type"));
				intent.putExtra("bespeak_guid", jsonObject.optString("bespeak_guid"));
				intent.putExtra("start_date",  jsonObject.optString("start_date"));
				intent.putExtra("end_date", jsonObject.optString("end_date"));
				intent.putExtra("cost_pee", jsonObject.optString("cost_pee"));
				intent.putExtra("bespeak_status", jsonObject.optString("bespeak_status"));
				intent.putExtra("jsonObject", jsonObject.toString());
				Log.d("PatientFragment", jsonObject.toString());
				startActivity(intent);
			}

			break;
		case 2:
			// Tab 2 rows are doctors; only doctor_guid is handed to the detail screen.
			JSONObject ob = (JSONObject) parent.getAdapter().getItem(position);
			Intent mIntent = new Intent(mActivity, DoctorDetailActivity.class);
			mIntent.putExtra("doctor_guid", ob.optString("doctor_guid"));
			startActivity(mIntent);
			
			break;
		case 3:
			Intent intent = new Intent();
			// Tab 3 rows are the three empty objects from getData3, so position alone picks the
			// type: 0 phone, 1 video, anything else face-to-face; the state extra uses the same
			// Chinese labels that getView compares server_type against.
			if (position == 0) {
				intent.setClass(mActivity, ZiXunHistoryctivity.class);
				intent.putExtra("state", "电话");
				startActivity(intent);
			} else if (position == 1) {
				intent.setClass(mActivity, ZiXunHistoryctivity.class);
				intent.putExtra("state", "视频");
				startActivity(intent);
			} else {
				intent.setClass(mActivity, ZiXunHistoryctivity.class);
				intent.putExtra("state", "面对面");
				startActivity(intent);
			}

			break;
		default:
			break;
		}
	}


	boolean refresh;
	PullToRefreshLayout mPullToRefreshLayout;
	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// Both gestures reload the whole current tab rather than paging; refresh tells the success
		// callbacks of getData and getData2 to close the spinners.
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
		default:
			break;
		}
		// Closes the refresh spinner right after the request starts; the success callbacks close
		// it again when data arrives.
		mPullToRefreshLayout.refreshFinish(0);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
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
		default:
			break;
		}
		// Same flow as onRefresh; the load-more spinner is closed right away too.
		mPullToRefreshLayout.loadmoreFinish(0);

	}

	/**
	 * Current tab, 1 to 3, starting on appointments; any other value makes onResume, onRefresh,
	 * onLoadMore, onItemClick and getView skip their tab-specific work.
	 */
	int index = 1;
	/**
	 * The parameter receives the row's doctor_account. The IM identity is the patient's account
	 * from MyAPP.PatientInfo, with the account type and app id constants sent as strings and the
	 * signature taken from getAvcsign.
	 */
	private void loginToIMServer(final String doctor_guid) {
		Intent intent2 = new Intent();
		TIMUser user = new TIMUser();
		user.setIdentifier(MyAPP.PatientInfo.optString("account"));
		user.setAccountType(String.valueOf(SDK_ACCOUNT_TYPE));
		user.setAppIdAt3rd(String.valueOf(SDK_APP_ID));

		TIMManager.getInstance().login(SDK_APP_ID, 
				user,
				MyAPP.getInstance().getAvcsign(),
				new TIMCallBack() {
			@Override
			public void onSuccess() {
				bLogin = true;
				// When bHostRelaytionShip is set, UserInfoManagerNew's data is cleared before
				// groups, own profile, contacts and black list are requested again.
				if (MyAPP.getInstance().bHostRelaytionShip) {
					UserInfoManagerNew.getInstance().ClearData();
					UserInfoManagerNew.getInstance().getGroupListFromServer();
					UserInfoManagerNew.getInstance().getSelfProfile();
					UserInfoManagerNew.getInstance().getContactsListFromServer();
					UserInfoManagerNew.getInstance().getBlackListFromServer();
				}
				tiaozhuan(doctor_guid);
			}

			@Override
			public void onError(int code, String desc) {
				// A failed IM login sends the user to the login screen and shows a toast with the
				// error code and description.
				login();//登陆
				Toast.makeText(
						getActivity(),
						"IMServer登录失败:" + String.valueOf(code)
						+ ":" + desc, Toast.LENGTH_SHORT).show();
			}
		}
				);
	}

	/**
	 * Same intent as the not-logged-in branch of onItemClick, including the "id" extra.
	 */
	private void login() {
		Intent mIntent = new Intent(getActivity(), LoginActivity.class);
		mIntent.putExtra("id", "id");
		startActivity(mIntent);
	}
	/*
	 * 跳转
	 */
	private void tiaozhuan( String doctor_guid) {
		// Opens a one-to-one chat with the given account as userName, started for a result with
		// request code 1.
		Intent mIntent = new Intent(getActivity(),ChatNewActivity.class);
		mIntent.putExtra("chatType", ChatNewActivity.CHATTYPE_C2C); // 单聊
		mIntent.putExtra("userName", doctor_guid);
		startActivityForResult(mIntent, 1);

	}
	

	/**
	 * Binds rows for whichever tab index names, reading each row from the inherited data array by
	 * position.
	 */
	private class DlxAdapter extends ArrayBaseAdapter {

		@Override
		public View getView(int position, View converView, ViewGroup parent) {
			ViewHolder holder;
			// Inflates and looks up child views only for new rows; recycled rows reuse the
			// ViewHolder stored in the tag.
			if (converView == null) {
				converView = View
						.inflate(mActivity, R.layout.dangqian_layout, null);
				holder = new ViewHolder();
				holder.id_tv_daiqueren = (TextView) converView
						.findViewById(R.id.id_tv_daiqueren);
				holder.id_tv_time = (TextView) converView
						.findViewById(R.id.id_tv_time);
				holder.id_tv_name = (TextView) converView
						.findViewById(R.id.id_tv_name);
				holder.id_iv_state = (ImageView) converView
						.findViewById(R.id.id_iv_state);
				holder.id_ll_1 = (LinearLayout) converView
						.findViewById(R.id.id_ll_1);
				holder.id_rl_2 = (RelativeLayout) converView
						.findViewById(R.id.id_rl_2);
				holder.iv_doctor = (ImageView) converView
						.findViewById(R.id.iv_doctor);
				holder.doctor_name = (TextView) converView
						.findViewById(R.id.doctor_name);
				holder.doctor_introduce = (TextView) converView
						.findViewById(R.id.doctor_introduce);
				holder.hospital = (TextView) converView
						.findViewById(R.id.hospital);
				holder.id_rl_3 = (RelativeLayout) converView
						.findViewById(R.id.id_rl_3);
				holder.id_iv_phone = (ImageView) converView
						.findViewById(R.id.id_iv_phone);
				holder.id_tv_zx = (TextView) converView
						.findViewById(R.id.id_tv_zx);

				converView.setTag(holder);
			} else {
				holder = (ViewHolder) converView.getTag();
			}
			JSONObject json = data.optJSONObject(position);
			switch (index) {
			case 1:
				// A recycled row may come from another tab, so every case sets all four sections'
				// visibility, not just the one it shows.
				holder.id_ll_1.setVisibility(View.VISIBLE);
				holder.id_rl_2.setVisibility(View.GONE);
				holder.id_rl_3.setVisibility(View.GONE);
				holder.iv_doctor.setVisibility(View.GONE);
				final String new_date = json.optString("start_date").replace(
						"T", " ");
				final String new_date2 = json.optString("end_date").replace(
						"T", " ");

				String e_stime = DataTime.gettime(new_date);
				String end_time = DataTime.gettime(new_date2);
				// The start is shown in full after replacing "T" with a space, the end only as
				// DataTime.gettime's result, giving "预约时间: " followed by the start, a dash and the
				// end time.
				holder.id_tv_time.setText("预约时间: " + new_date + "-" + end_time);
				holder.id_tv_name
						.setText("预约医生: " + json.optString("doctor_name"));
				if ("电话".equals(json.optString("server_type"))) {
					holder.id_iv_state
							.setBackgroundResource(R.drawable.ic_order_way_phone);
				} else if ("视频".equals(json.optString("server_type"))) {
					// Same two-comparison test as onItemClick; video rows that pass it get the
					// spxy icon instead of the plain video one.
					if( DataTime.compare_T(new_date, DataTime.getalldate())==1 &&
							DataTime.compare_T(	DataTime.getalldate(), new_date2) ==1){
						holder.id_iv_state
						.setBackgroundResource(R.drawable.spxy);
					}else{
						holder.id_iv_state
						.setBackgroundResource(R.drawable.ic_order_way_video);
					}
					
				} else {
					holder.id_iv_state
							.setBackgroundResource(R.drawable.ic_order_way_face);
				}

				// Maps the status code to its label. Any other code clears the label and
				// logs the code.
				if ("2".equals(json.optString("bespeak_status"))) {
					holder.id_tv_daiqueren.setText("待医生确认");
				} else if ("3".equals(json.optString("bespeak_status"))) {
					holder.id_tv_daiqueren.setText("医生确认");
				} else if ("6".equals(json.optString("bespeak_status"))) {
					holder.id_tv_daiqueren.setText("开始服务");
				}else if ("5".equals(json.optString("bespeak_status"))) {
					holder.id_tv_daiqueren.setText("违约退款");
				}else if ("7".equals(json.optString("bespeak_status"))) {
					holder.id_tv_daiqueren.setText("服务挂起");
				}else if ("8".equals(json.optString("bespeak_status"))) {
					holder.id_tv_daiqueren.setText("提前结束");
				}else if ("31".equals(json.optString("bespeak_status"))) {
					holder.id_tv_daiqueren.setText("不可取消预约");
				}else if ("41".equals(json.optString("bespeak_status"))) {
					holder.id_tv_daiqueren.setText("本人退款");
				} else if ("42".equals(json.optString("bespeak_status"))) {
					holder.id_tv_daiqueren.setText("医生退款");
				} else {
					holder.id_tv_daiqueren.setText("");
					Log.w(TAG, "服务状态错误 " + json.optString("bespeak_status"));
				}
				break;
			case 2:
				holder.id_ll_1.setVisibility(View.GONE);
				holder.id_rl_2.setVisibility(View.VISIBLE);
				holder.id_rl_3.setVisibility(View.GONE);
				holder.iv_doctor.setVisibility(View.VISIBLE);
				String name= json.optString("real_name") ;
				holder.doctor_name.setText(name);
				holder.doctor_introduce.setText(json.optString("job_title"));
				holder.hospital.setText(json.optString("work_unit"));
				// Loads personal_icon into the row with display options that BitmapUtils builds
				// from the white color resource.
				ImageLoader.getInstance().displayImage(
						json.optString("personal_icon"), holder.iv_doctor,
						BitmapUtils.getImageOption(R.color.white));
				break;
			case 3:
				holder.id_ll_1.setVisibility(View.GONE);
				holder.id_rl_2.setVisibility(View.GONE);
				holder.id_rl_3.setVisibility(View.VISIBLE);
				holder.iv_doctor.setVisibility(View.GONE);
				// Rows are empty objects, so position alone decides icon and label, matching
				// onItemClick's choice for the same position.
				if (position == 0) {
					holder.id_iv_phone
							.setBackgroundResource(R.drawable.phone_icon_0);
					holder.id_tv_zx.setText("电话咨询");
				} else if (position == 1) {
					holder.id_iv_phone
							.setBackgroundResource(R.drawable.vedio_icon_0);
					holder.id_tv_zx.setText("视频咨询");
				} else {
					holder.id_iv_phone
							.setBackgroundResource(R.drawable.face_icon_0);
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
	 * Holds one row's child views; id_ll_1, id_rl_2 and id_rl_3 are the sections shown for tabs 1,
	 * 2 and 3.
	 */
	static class ViewHolder {
		TextView id_tv_daiqueren;
		TextView id_tv_time;
		TextView id_tv_name;
		ImageView id_iv_state;
		ImageView id_iv_phone;
		LinearLayout id_ll_1;
		RelativeLayout id_rl_2;
		RelativeLayout id_rl_3;
		TextView id_tv_zx;
		ImageView iv_doctor;
		TextView doctor_name;
		TextView doctor_introduce;
		TextView hospital;

	}

	ListView mListView;
	private DlxAdapter mDlxAdapter;

	TextView id_tv_chuzhen;
	private void getData2() {
		// Clears the list before the request, so the previous tab's rows disappear at once instead
		// of waiting for a response.
		mJsonArray = null;
		mDlxAdapter.bindData(mJsonArray);
		mDlxAdapter.notifyDataSetChanged();
		Object[] params = { "L0015", "My.Doctor"};
		NetWorkRequest mRequest = new NetWorkRequest(new DataCallBackNew() {

			@Override
			public void onPreExecute() {

				super.onPreExecute();
			}

			@Override
			public void onSuccess(JSONArray result) {
				// There is no index check here as in getData, so a response that arrives after a
				// tab switch still rebinds the list.
				mJsonArray = null;
				mJsonArray = AppUtil.mergeTwoJsonArray(mJsonArray,
						result);
				mDlxAdapter.bindData(mJsonArray);
				mDlxAdapter.notifyDataSetChanged();

				
				if(refresh){
					mPullToRefreshLayout.loadmoreFinish(0);
					mPullToRefreshLayout.refreshFinish(0);
				}
			}

			@Override
			public void onFail(String code, String msg) {
				// On failure only a toast appears; the list stays empty because it was cleared
				// before the request.
				Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT)
				.show();
				super.onFail(code, msg);
			}

			@Override
			public void onS(JSONObject result) {

			}
		});
		mRequest.started(params);
	}


	private void getData3() {
		mJsonArray = null;
		mDlxAdapter.bindData(mJsonArray);
		mDlxAdapter.notifyDataSetChanged();
		// Three empty objects give the adapter three rows for tab 3; only their positions are
		// used, never their content.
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
