/*
 * Builds the home screen: a looping banner carousel, four featured-doctor cards, and shortcuts for
 * scanning, calling, chatting and booking. onCreateView binds the views and starts up to three
 * network requests: the top-doctor list fills the cards through initData, the patient record is
 * stored in MyAPP.PatientInfo when a user id exists, and the banner list feeds startViewPager. The
 * carousel shares mHandler, mImageTimerTask and isStop. A task delayed by 5 seconds advances the
 * pager; touches and onDestroyView cancel it, and a touch release or an idle scroll state restarts
 * it. One onClick switch handles the fragment's views and the call dialog's buttons, and sends
 * users without an id to LoginActivity.
 */
package com.obsavo.mobiledoctor.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.support.annotation.NonNull;

import com.obsavo.frame.BaseFragment;
import com.obsavo.frame.net.DataCallBackNew;
import com.obsavo.frame.net.NetWorkRequest;
import com.obsavo.frame.util.AppUtil;
import com.obsavo.frame.util.BitmapUtils;
import com.obsavo.frame.util.Constant;
import com.obsavo.frame.util.ListBasePagerAdapter;
import com.obsavo.frame.MyAPP;
import com.obsavo.mobiledoctor.R;
import com.tortenor.applibrary.utils.PermissionHelper;
import com.obsavo.mobiledoctor.scan.CaptureActivity;
import tencent.activity.ChatNewActivity;
import com.obsavo.mobiledoctor.activity.OrderDoctorActivity;
import com.obsavo.mobiledoctor.entity.BannerImage;
import com.obsavo.mobiledoctor.mycenter.ChongZhiAdvertiseActivity;
import com.obsavo.mobiledoctor.order.DoctorDetailActivity;
import com.obsavo.frame.tencent.UserInfoManagerNew;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.tencent.TIMUser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself so that the shortcut views, the four doctor cards and the
 * dialog buttons built in createDialog all share the single onClick switch.
 */
public class HomeFragment extends BaseFragment implements OnClickListener {

	/**
	 * The four card slots are filled by initData. Slots 1 and 2 take the "心理医生" classification,
	 * and slots 3 and 4 take the rest. Within each pair, the first slot takes records with country
	 * "1".
	 */
	ImageView id_iv_doc1;
	ImageView id_iv_doc2;
	ImageView id_iv_doc3;
	ImageView id_iv_doc4;
	TextView id_et_serach;
	RelativeLayout id_rl_doc1;
	RelativeLayout id_rl_doc2;
	RelativeLayout id_rl_doc3;
	RelativeLayout id_rl_doc4;
	TextView id_tv_name1;
	TextView id_tv_name2;
	TextView id_tv_name3;
	TextView id_tv_name4;
	TextView id_tv_bz1;
	TextView id_tv_bz2;
	TextView id_tv_bz3;
	TextView id_tv_bz4;
	TextView id_tv_zw1;
	TextView id_tv_zw2;
	TextView id_tv_zw3;
	TextView id_tv_zw4;
	TextView id_tv_add1;
	TextView id_tv_add2;
	TextView id_tv_add3;
	TextView id_tv_add4;
	TextView id_tv_jb1;
	TextView id_tv_jb2;
	TextView id_tv_jb3;
	TextView id_tv_jb4;
	LinearLayout id_ll_yy;
	LinearLayout id_ll_mf;
	ImageView id_iv_home_scan;
	ImageView id_iv_home_phone;
	/**
	 * Recreated on every createDialog call. The btn_two cases in onClick dismiss it, and those
	 * buttons only exist once the dialog has been built.
	 */
	Dialog mdialog;
	public Button btnLeft;
	public Button btnRight;
	public TextView tvAlterContent;
	/**
	 * Set by stopImageTimerTask and cleared by startImageTimerTask. The timer runnable reads it
	 * before reposting, so a tick already running when the timer is stopped does not schedule
	 * another.
	 */
	boolean isStop = false;
	/**
	 * Request code for the scanner; onActivityResult matches it before reading the scanned value.
	 */
	private static final int SCANNIN_GREQUEST_CODE = 1;
	// 即时通信 SDK 的 AppID（占位值）
	private static final int IM_SDK_APP_ID = 0;
	// 即时通信账号类型（占位值）
	private static final int IM_ACCOUNT_TYPE = 0;
	/**
	 * Static, so it is shared by every instance; set to true in the IM login success callback.
	 */
	public static boolean bLogin = false;
	/**
	 * The JSON record behind each card, assigned by initData. Each stays null until the top-doctor
	 * list arrives, and onClick opens a detail screen only when the matching one is set.
	 */
	JSONObject ob1;
	JSONObject ob2;
	JSONObject ob3;
	JSONObject ob4;
	private ViewPager mViewPager;
	private LinearLayout llPoints;
	/**
	 * One indicator dot per banner, in the same order as mBannerList, so index p of the dots
	 * matches banner p.
	 */
	private ArrayList<ImageView> imagePoints;
	/**
	 * The dot currently highlighted, kept so onPageSelected can clear it before highlighting the
	 * new one.
	 */
	private ImageView ivCurrentPoint;
	/**
	 * Replaced as a whole by the banner request callbacks. The adapter and the timer read it by
	 * index, using the pager position modulo its size.
	 */
	private ArrayList<BannerImage> mBannerList;
	private MyPagerAdapter mPagerAdapter;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootview = inflater.inflate(R.layout.frag_home, null);

		mViewPager = (ViewPager) rootview.findViewById(R.id.vp_image);
		llPoints = (LinearLayout) rootview.findViewById(R.id.ll_points);
		// Fresh empty lists are created before any request returns, so the pager callbacks and
		// startViewPager never see null lists.
		imagePoints = new ArrayList<ImageView>();
		mBannerList = new ArrayList<BannerImage>();
		if (mPagerAdapter == null) {
			mPagerAdapter = new MyPagerAdapter();
		}
		initView(rootview);
		// The doctor list is fetched for everyone, but the patient record only when MyAPP holds a
		// non-empty id.
		initPatientData();
		if (MyAPP.getInstance().getId() != null
				&& !"".equals(MyAPP.getInstance().getId())) {
			getPatientData();
		}

		mViewPager.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// ACTION_UP restarts the timer with a full 5-second delay. Any other action (down,
				// move, cancel) stops it, so the carousel never jumps while a finger is on it.
				// Returning false lets the ViewPager still handle the swipe.
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					// 开始轮询
					startImageTimerTask();
					break;
				default:
					// 停止轮播
					stopImageTimerTask();
					break;
				}
				return false;
			}
		});
		// 页面变化的监听
		mViewPager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Maps the virtual page index onto a banner. For example, with 3 banners, position
				// 7 gives 7 % 3 = 1, so the second dot is highlighted.
				final int p = position % mBannerList.size();
				if (AppUtil.isInvalide(imagePoints)) {
					// 把之前的设为false
					ivCurrentPoint.setSelected(false);
					// 然后把当前position对应的点感到高亮
					imagePoints.get(p).setSelected(true);
					ivCurrentPoint = imagePoints.get(p);
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// State 0 is the idle state, reached when a swipe or an automatic scroll settles,
				// so the timer resumes after manual paging.
				if (state == 0) {
					startImageTimerTask();
				}
			}
		});

		// 有了数据和Adapter然后开始更新UI
		UpdateViewPager();
		return rootview;
	}

	private void initView(View v) {
		id_iv_home_scan = (ImageView) v.findViewById(R.id.id_iv_home_scan);
		id_iv_home_phone = (ImageView) v.findViewById(R.id.id_iv_home_phone);
		id_et_serach = (TextView) v.findViewById(R.id.id_et_serach);
		// The search box is a plain TextView that acts as a button, opening the same booking
		// screen as id_ll_yy.
		id_et_serach.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent mIntent = new Intent(getActivity(),
						OrderDoctorActivity.class);
				startActivity(mIntent);
			}
		});
		id_ll_mf = (LinearLayout) v.findViewById(R.id.id_ll_mf);
		id_ll_yy = (LinearLayout) v.findViewById(R.id.id_ll_yy);
		id_iv_doc1 = (ImageView) v.findViewById(R.id.id_iv_doc1);
		id_iv_doc2 = (ImageView) v.findViewById(R.id.id_iv_doc2);
		id_iv_doc3 = (ImageView) v.findViewById(R.id.id_iv_doc3);
		id_iv_doc4 = (ImageView) v.findViewById(R.id.id_iv_doc4);
		id_tv_name1 = (TextView) v.findViewById(R.id.id_tv_name1);
		id_tv_name2 = (TextView) v.findViewById(R.id.id_tv_name2);
		id_tv_name3 = (TextView) v.findViewById(R.id.id_tv_name3);
		id_tv_name4 = (TextView) v.findViewById(R.id.id_tv_name4);
		id_tv_bz1 = (TextView) v.findViewById(R.id.id_tv_bz1);
		id_tv_bz2 = (TextView) v.findViewById(R.id.id_tv_bz2);
		id_tv_bz3 = (TextView) v.findViewById(R.id.id_tv_bz3);
		id_tv_bz4 = (TextView) v.findViewById(R.id.id_tv_bz4);
		id_tv_zw1 = (TextView) v.findViewById(R.id.id_tv_zw1);
		id_tv_zw2 = (TextView) v.findViewById(R.id.id_tv_zw2);
		id_tv_zw3 = (TextView) v.findViewById(R.id.id_tv_zw3);
		id_tv_zw4 = (TextView) v.findViewById(R.id.id_tv_zw4);
		id_tv_add1 = (TextView) v.findViewById(R.id.id_tv_add1);
		id_tv_add2 = (TextView) v.findViewById(R.id.id_tv_add2);
		id_tv_add3 = (TextView) v.findViewById(R.id.id_tv_add3);
		id_tv_add4 = (TextView) v.findViewById(R.id.id_tv_add4);
		id_tv_jb1 = (TextView) v.findViewById(R.id.id_tv_jb1);
		id_tv_jb2 = (TextView) v.findViewById(R.id.id_tv_jb2);
		id_tv_jb3 = (TextView) v.findViewById(R.id.id_tv_jb3);
		id_tv_jb4 = (TextView) v.findViewById(R.id.id_tv_jb4);
		id_rl_doc1 = (RelativeLayout) v.findViewById(R.id.id_rl_doc1);
		id_rl_doc2 = (RelativeLayout) v.findViewById(R.id.id_rl_doc2);
		id_rl_doc3 = (RelativeLayout) v.findViewById(R.id.id_rl_doc3);
		id_rl_doc4 = (RelativeLayout) v.findViewById(R.id.id_rl_doc4);
		id_iv_home_scan.setOnClickListener(this);
		id_iv_home_phone.setOnClickListener(this);
		id_ll_mf.setOnClickListener(this);
		id_ll_yy.setOnClickListener(this);
		id_rl_doc1.setOnClickListener(this);
		id_rl_doc2.setOnClickListener(this);
		id_rl_doc3.setOnClickListener(this);
		id_rl_doc4.setOnClickListener(this);

	}

	/**
	 * Runs after the helper reports that CALL_PHONE is granted; the requestCode argument is not
	 * used. Because this is a field initializer, the helper exists from construction, before any
	 * click.
	 */
	private final PermissionHelper permissionHelper = new PermissionHelper(requestCode -> {
		Intent mIntent = new Intent();
		// ACTION_CALL dials immediately rather than showing the dialer, which requires the
		// CALL_PHONE permission, so it runs once that is granted.
		mIntent.setAction(Intent.ACTION_CALL);
		mIntent.setData(Uri.parse("tel:" + "4000000000"));
		startActivity(mIntent);
	});

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwards the permission result so the helper can invoke its callback. Without this
		// forwarding, the call intent above would never be started.
		permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onClick(View v) {
		Intent mIntent;
		// Dialog buttons and fragment views are told apart only by view id, because createDialog
		// registers this same listener on both buttons.
		switch (v.getId()) {// 判断是那个btn的事件

		case R.id.btn_two_left:
			mdialog.dismiss();
			break;
		case R.id.btn_two_right:
			mdialog.dismiss();
			// Dismisses the dialog before asking for permission. The helper receives the
			// R.string.dial_phone text and request code 101, and dials from its callback once the
			// permission is granted.
			permissionHelper.requestPermissionsFromFragment(this, new String[]{Manifest.permission.CALL_PHONE}, getString(R.string.dial_phone), 101);
			break;
		case R.id.id_iv_home_scan:
			// The "".equals test returns false for null, so both an empty id and a missing id send
			// the user to login before scanning.
			if ("".equals(MyAPP.getInstance().getId())
					|| MyAPP.getInstance().getId() == null) {
				mIntent = new Intent(getActivity(), LoginActivity.class);
				mIntent.putExtra("id", "id");
				startActivity(mIntent);
				break;
			} else {
				mIntent = new Intent(getActivity(), CaptureActivity.class);
				startActivityForResult(mIntent, SCANNIN_GREQUEST_CODE);
				break;
			}
		case R.id.id_iv_home_phone:
			createDialog(getActivity());
			break;
		case R.id.id_ll_mf:
			// TextUtils.isEmpty covers both null and "", the same test the other branches spell
			// out by hand.
			if (TextUtils.isEmpty(MyAPP.getInstance().getId())) {
				mIntent = new Intent(getActivity(), LoginActivity.class);
				mIntent.putExtra("id", "id");
				startActivity(mIntent);
			} else {
				loginToIMServer();
			}
			
			break;
		case R.id.id_ll_yy:
			mIntent = new Intent(getActivity(), OrderDoctorActivity.class);
			startActivity(mIntent);
			break;
		// A card opens the doctor's detail only when a user id exists and initData has filled that
		// slot's record. Otherwise, including taps made before the list loads, the user is sent to
		// LoginActivity.
		case R.id.id_rl_doc1:
			if (!"".equals(MyAPP.getInstance().getId())
					&& MyAPP.getInstance().getId() != null && ob1 != null
					&& ob1.optString("doctor_guid") != null) {
				mIntent = new Intent(getActivity(), DoctorDetailActivity.class);
				mIntent.putExtra("doctor_guid", ob1.optString("doctor_guid"));
				startActivity(mIntent);
				break;
			} else {
				mIntent = new Intent(getActivity(), LoginActivity.class);
				mIntent.putExtra("id", "id");
				startActivity(mIntent);
				break;
			}

		case R.id.id_rl_doc2:
			if (!"".equals(MyAPP.getInstance().getId())
					&& MyAPP.getInstance().getId() != null && ob2 != null
					&& ob2.optString("doctor_guid") != null) {
				mIntent = new Intent(getActivity(), DoctorDetailActivity.class);
				mIntent.putExtra("doctor_guid", ob2.optString("doctor_guid"));
				startActivity(mIntent);
				break;
			} else {
				mIntent = new Intent(getActivity(), LoginActivity.class);
				mIntent.putExtra("id", "id");
				startActivity(mIntent);
				break;
			}
		case R.id.id_rl_doc3:
			if (!"".equals(MyAPP.getInstance().getId())
					&& MyAPP.getInstance().getId() != null && ob3 != null
					&& ob3.optString("doctor_guid") != null) {
				mIntent = new Intent(getActivity(), DoctorDetailActivity.class);
				mIntent.putExtra("doctor_guid", ob3.optString("doctor_guid"));
				startActivity(mIntent);
				break;
			} else {
				mIntent = new Intent(getActivity(), LoginActivity.class);
				mIntent.putExtra("id", "id");
				startActivity(mIntent);
			}
			break;
		case R.id.id_rl_doc4:
			if (!"".equals(MyAPP.getInstance().getId())
					&& MyAPP.getInstance().getId() != null && ob4 != null
					&& ob4.optString("doctor_guid") != null) {
				mIntent = new Intent(getActivity(), DoctorDetailActivity.class);
				mIntent.putExtra("doctor_guid", ob4.optString("doctor_guid"));
				startActivity(mIntent);
				break;
			} else {
				mIntent = new Intent(getActivity(), LoginActivity.class);
				mIntent.putExtra("id", "id");
				startActivity(mIntent);
				break;
			}
		default:
			break;
		}
	}

	/**
	 * Builds a new dialog on every tap of the phone icon and replaces mdialog. "否" only closes it,
	 * while "是" goes on to the CALL_PHONE request in onClick.
	 */
	public void createDialog(Context context) {
		mdialog = new Dialog(context, R.style.CustomAlterDialog);
		/** 得到加载view */
		View view = LayoutInflater.from(context).inflate(
				R.layout.alter_dialog_two, null);
		/** 设置对话框布局 */
		mdialog.setContentView(view);
		/** 得到加载的布局的每一个组件 进行相应的操作 */
		Window win = mdialog.getWindow();
		// Gravity is changed on the window's existing attributes object before show() is called.
		win.getAttributes().gravity = Gravity.CENTER;// 指定对话框的显示位置
		tvAlterContent = (TextView) view.findViewById(R.id.tv_alter_content);
		tvAlterContent.setText("4000000000");
		btnLeft = (Button) view.findViewById(R.id.btn_two_left);
		btnLeft.setText("否");
		btnRight = (Button) view.findViewById(R.id.btn_two_right);
		btnRight.setText("是");
		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);
		mdialog.show();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		// Cancels pending carousel ticks before the view goes, so the handler does not keep paging
		// a pager that has been torn down.
		stopImageTimerTask();
		super.onDestroyView();
	}

	private void initPatientData() {
		// Request code "L0015" with "Top.Doctor"; each element of the resulting array is routed to
		// a card by initData.
		Object[] params = { "L0015", "Top.Doctor", };
		new NetWorkRequest(new DataCallBackNew() {

			@Override
			public void onSuccess(JSONArray result) {

				for (int i = 0; i < result.length(); i++) {
					JSONObject ob;
					try {
						// A JSONException is caught for each element, so one unreadable entry only
						// leaves its card unfilled while the loop continues.
						ob = (JSONObject) result.get(i);
						initData(ob);
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
				// The cards' visibility depends only on whether the array is empty: any non-empty
				// result shows all four, whatever the count.
				if (result.length() == 0) {
					id_rl_doc1.setVisibility(View.GONE);
					id_rl_doc2.setVisibility(View.GONE);
					id_rl_doc3.setVisibility(View.GONE);
					id_rl_doc4.setVisibility(View.GONE);
				} else {
					id_rl_doc1.setVisibility(View.VISIBLE);
					id_rl_doc2.setVisibility(View.VISIBLE);
					id_rl_doc3.setVisibility(View.VISIBLE);
					id_rl_doc4.setVisibility(View.VISIBLE);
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
			public void onFail(String code, String msg) {
				// On failure all four cards are hidden and the server message is shown as a toast.
				id_rl_doc1.setVisibility(View.GONE);
				id_rl_doc2.setVisibility(View.GONE);
				id_rl_doc3.setVisibility(View.GONE);
				id_rl_doc4.setVisibility(View.GONE);
				showToastMsg(msg);
				super.onFail(code, msg);
			}

		}).started(params);

	}

	/**
	 * Chooses the slot from two fields: the classification picks the pair, and country "1" picks
	 * the first card of that pair. If two records map to the same slot, the later one overwrites
	 * both the ob field and the texts. For example, two "心理医生" records with country "1" leave the
	 * second in slot 1.
	 */
	private void initData(JSONObject jsonObject) {

		if ("心理医生".equals(jsonObject.optString("classification"))) {
			if ("1".equals(jsonObject.optString("country"))) {
				ob1 = jsonObject;
				ImageLoader.getInstance().displayImage(
						jsonObject.optString("personal_icon"), id_iv_doc1,
						BitmapUtils.getImageOption(R.color.white));
				id_tv_name1.setText(jsonObject.optString("real_name"));
				// An empty "acad" value falls back to the fixed "中国心理学会委员" label, so the badge
				// line is never blank.
				if ("".equals(jsonObject.optString("acad"))
						|| jsonObject.optString("acad") == null) {
					id_tv_bz1.setText("中国心理学会委员");
				} else {
					id_tv_bz1.setText(jsonObject.optString("acad"));
				}

				id_tv_zw1.setText(jsonObject.optString("job_title"));
				id_tv_add1.setText(jsonObject.optString("work_unit"));
				id_tv_jb1.setText(jsonObject.optString("expertise"));
			} else {
				ob2 = jsonObject;
				ImageLoader.getInstance().displayImage(
						jsonObject.optString("personal_icon"), id_iv_doc2,
						BitmapUtils.getImageOption(R.color.white));
				id_tv_name2.setText(jsonObject.optString("real_name"));
				if ("".equals(jsonObject.optString("acad"))
						|| jsonObject.optString("acad") == null) {
					id_tv_bz2.setText("中国心理学会委员");
				} else {
					id_tv_bz2.setText(jsonObject.optString("acad"));
				}
				id_tv_zw2.setText(jsonObject.optString("job_title"));
				id_tv_add2.setText(jsonObject.optString("work_unit"));
				id_tv_jb2.setText(jsonObject.optString("expertise"));
			}
		} else {
			if ("1".equals(jsonObject.optString("country"))) {
				ob3 = jsonObject;
				ImageLoader.getInstance().displayImage(
						jsonObject.optString("personal_icon"), id_iv_doc3,
						BitmapUtils.getImageOption(R.color.white));
				id_tv_name3.setText(jsonObject.optString("real_name"));
				if ("".equals(jsonObject.optString("acad"))
						|| jsonObject.optString("acad") == null) {
					id_tv_bz3.setText("中国心理学会委员");
				} else {
					id_tv_bz3.setText(jsonObject.optString("acad"));
				}
				id_tv_zw3.setText(jsonObject.optString("job_title"));
				id_tv_add3.setText(jsonObject.optString("work_unit"));
				id_tv_jb3.setText(jsonObject.optString("expertise"));
			} else {
				ob4 = jsonObject;
				ImageLoader.getInstance().displayImage(
						jsonObject.optString("personal_icon"), id_iv_doc4,
						BitmapUtils.getImageOption(R.color.white));
				id_tv_name4.setText(jsonObject.optString("real_name"));
				if ("".equals(jsonObject.optString("acad"))
						|| jsonObject.optString("acad") == null) {
					id_tv_bz4.setText("中国心理学会委员");
				} else {
					id_tv_bz4.setText(jsonObject.optString("acad"));
				}
				id_tv_zw4.setText(jsonObject.optString("job_title"));
				id_tv_add4.setText(jsonObject.optString("work_unit"));
				id_tv_jb4.setText(jsonObject.optString("expertise"));
			}

		}
	}

	/**
	 * Logs into the IM service as MyAPP's USER, passing the account type and app id as strings on
	 * the TIMUser and the app id again as an int, with MyAPP's stored signature.
	 */
	private void loginToIMServer() {

		Intent intent = new Intent();
		TIMUser user = new TIMUser();
		user.setIdentifier(MyAPP.getInstance().getUSER());
		user.setAccountType(String.valueOf(IM_ACCOUNT_TYPE));
		user.setAppIdAt3rd(String.valueOf(IM_SDK_APP_ID));
		TIMManager.getInstance().login(IM_SDK_APP_ID,
				user, MyAPP.getInstance().getAvcsign(), new TIMCallBack() {// 发起登录请求
					@Override
					public void onSuccess() {
						Log.d(TAG, "login succ");
						bLogin = true;
						// The IM caches are cleared and refetched only when MyAPP's
						// bHostRelaytionShip flag is set; the chat screen opens either way.
						if (MyAPP.getInstance().bHostRelaytionShip) {
							UserInfoManagerNew.getInstance().ClearData();
							UserInfoManagerNew.getInstance()
							.getGroupListFromServer();// 获取自己的群组列表并获取相应的群组信息
							UserInfoManagerNew.getInstance().getSelfProfile();// 获取自己的个人资料
							UserInfoManagerNew.getInstance()
							.getContactsListFromServer();// 获取关系链列表，包括好友列表、分组列表、分组信息
							UserInfoManagerNew.getInstance().getBlackListFromServer();
						}
						tiaozhuan();

						Log.d(TAG, "start main activity");
					}

					@Override
					public void onError(int code, String desc) {// 登录失败
						// On a failed IM login the user is sent to the login screen, and the error
						// code and description are shown as a toast.
						login();
						showToastMsg("IMServer登录失败:" + code + ":" + desc);
						Log.e(TAG, "login IMServer failed. code: " + code
								+ " errmsg: " + desc);
					}
				});
	}

	private void getPatientData() {
		// Request code "L0008" with consultant_guid set to the current user id. It is only called
		// when that id is non-empty.
		Object[] params = { "L0008", "GetData", "consultant_guid",
				MyAPP.getInstance().getId(), };
		new NetWorkRequest(new DataCallBackNew() {

			@Override
			public void onSuccess(JSONArray result) {

				JSONArray obsort = new JSONArray();
				for (int i = 0; i < result.length(); i++) {

					JSONObject ob;
					try {
						ob = (JSONObject) result.get(i);
						// Each element overwrites MyAPP.PatientInfo, so when the array holds
						// several records only the last one is kept.
						MyAPP.PatientInfo = ob;
					} catch (JSONException e) {
						e.printStackTrace();
					}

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
			public void onFail(String code, String msg) {
				// The callback can arrive after the fragment has detached, when getActivity() is
				// null and a toast cannot be built.
				if (getActivity() != null) {
					Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
				}
				super.onFail(code, msg);
			}

		}).started(params);

	}

	private void login() {
		Intent intent = new Intent(getActivity(),
				LoginActivity.class);
		intent.putExtra("id", "id");
		startActivity(intent);
	}

	/**
	 * Opens a one-to-one chat with a fixed peer name, and is reached only after the IM login
	 * succeeds.
	 */
	private void tiaozhuan() {

		Intent intent = new Intent(getActivity(),
				ChatNewActivity.class);
		intent.putExtra("chatType", ChatNewActivity.CHATTYPE_C2C);
		intent.putExtra("userName", "4000000000");
		startActivityForResult(intent, 1);

	}

	private void UpdateViewPager() {

		// Request code "L0053" asks for type "3" banners. Every outcome ends in startViewPager:
		// parsed banners if AppUtil.isInvalide accepts the array, and the three defaults if it
		// does not or if the request fails.
		Object[] params = { "L0053", "GetData", "type", "3", };
		new NetWorkRequest(new DataCallBackNew() {

			@Override
			public void onSuccess(JSONArray result) {

				if (AppUtil.isInvalide(result)) {
					ArrayList<BannerImage> BannerList = new ArrayList<BannerImage>();
					int length = result.length();
					for (int i = 0; i < length; i++)
						// 轮循下载轮播图所需的内容
					{
						String local_url = "";
						String title = "";
						String web_url = "";
						String activation = "";
						String sort = "";
						BannerImage bannerImage = new BannerImage();
						try {
							// optString returns an empty string for a missing key. If
							// getJSONObject throws, every field stays "" but the banner is still
							// added, so the banner count always equals the array length.
							local_url = result.getJSONObject(i).optString(
									"local_url");
							title = result.getJSONObject(i).optString("title");
							web_url = result.getJSONObject(i).optString(
									"web_url");
							activation = result.getJSONObject(i).optString(
									"activation");
							sort = result.getJSONObject(i).optString("sort");
						} catch (JSONException e) {
							e.printStackTrace();
						}

						bannerImage.setLocal_url(local_url);
						bannerImage.setTitle(title);
						bannerImage.setWeb_url(web_url);
						bannerImage.setActivation(activation);
						bannerImage.setSort(sort);
						BannerList.add(bannerImage);
					}
					mBannerList = BannerList;
				} else
				// 否则就使用默认的轮播图
				{
					mBannerList = getDefaultBanner();
				}

				startViewPager();

			}

			@Override
			public void onS(JSONObject result) {

			}

			@Override
			public void onFail(String code, String msg) {
				mBannerList = getDefaultBanner();
				startViewPager();
			}

		}).started(params);
	}

	private ArrayList<BannerImage> getDefaultBanner() {
		ArrayList<BannerImage> BannerList = new ArrayList<BannerImage>();
		// Loop bounds 1 to 3 give exactly three banners, for example Constant.HOST +
		// "/images/advet1.png" through advet3.png. Only local_url is set, so activation is never
		// "1" and these banners ignore taps.
		for (int i = 1; i < 4; i++) {
			BannerImage bannerImage = new BannerImage();
			bannerImage.setLocal_url(Constant.HOST + "/images/advet"
					+ i + ".png");
			BannerList.add(bannerImage);
		}
		return BannerList;
	}

	/**
	 * Needs at least one banner, because the first dot is selected unconditionally. It rebuilds
	 * the dots to match mBannerList, installs a fresh adapter at item 0, closes the progress
	 * dialog and starts the timer.
	 */
	private void startViewPager() {
		imagePoints.clear();
		imagePoints = getDefaultViewPagerPoints(mBannerList.size());
		imagePoints.get(0).setSelected(true);
		ivCurrentPoint = imagePoints.get(0);
		mViewPager.setAdapter(new MyPagerAdapter());
		mViewPager.setCurrentItem(0);
		stopProgressDialog();
		// 开始图片轮询
		startImageTimerTask();
	}

	/***
	 * 开启图片轮询任务
	 */
	private void startImageTimerTask() {
		// 开启轮询之前先关掉之前开启的轮询
		stopImageTimerTask();
		// Stopping first removes any pending post, so repeated calls (touch release, idle state,
		// startViewPager) leave at most one tick scheduled.
		isStop = false;
		// 开始轮询
		mHandler.postDelayed(mImageTimerTask, 5000);
	}

	/***
	 * 停止轮询任务
	 */
	private void stopImageTimerTask() {
		// 关掉之前开启的轮询
		isStop = true;
		// removeCallbacks only drops posts still waiting; the isStop flag set above covers a tick
		// that is already running.
		mHandler.removeCallbacks(mImageTimerTask);
	}

	/**
	 * Created on the thread that constructs the fragment, so the ticks run there and can touch the
	 * ViewPager directly.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Each tick advances one page and reposts itself after 5000 ms, but only while the first
	 * banner has a non-empty local_url. Otherwise the chain ends until a touch release or an idle
	 * scroll restarts it. When the scroll settles, the idle callback calls startImageTimerTask,
	 * which removes this repost first, so a single tick remains pending.
	 */
	private Runnable mImageTimerTask = new Runnable() {
		@Override
		public void run() {
			if (AppUtil.isInvalide(mBannerList)) {
				if ((mBannerList.get(0) != null)
						&& (!(TextUtils.isEmpty(mBannerList.get(0)
								.getLocal_url())))) {
					mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
					if (!isStop)
						mHandler.postDelayed(mImageTimerTask, 5000);
				}
			}
		}
	};

	private ArrayList<ImageView> getDefaultViewPagerPoints(int points) {
		ArrayList<ImageView> imageList = new ArrayList<ImageView>();
		// Old dots are removed first, so a reload with a different banner count does not leave
		// extra dots behind.
		llPoints.removeAllViews();
		for (int i = 0; i < points; i++) {
			// 创建点
			ImageView imageView = new ImageView(getActivity());
			LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// setMargins takes pixels, so the dot spacing is 10 px on each side whatever the
			// screen density.
			layoutParams.setMargins(10, 0, 10, 0);
			imageView.setLayoutParams(layoutParams);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageResource(R.drawable.sel_point_small_bg);
			// 将点加入到点布局中
			llPoints.addView(imageView);
			imageList.add(imageView);
		}
		return imageList;
	}

	/**
	 * 轮播图的ViewPagerAdapter
	 */
	private class MyPagerAdapter extends ListBasePagerAdapter {
		/**
		 * An effectively endless count lets the pager keep moving forward; positions wrap onto the
		 * real banners in instantiateItem.
		 */
		@Override
		public int getCount() {
			return Integer.MAX_VALUE;
		}

		@Override
		public Object instantiateItem(ViewGroup container,
				final int position) {
			// Wraps the virtual position onto the list; for example, with 3 banners, position 4
			// shows banner 1. The click listener captures this wrapped index.
			final int pos = (position % mBannerList.size());
			ImageView imageView = new ImageView(getActivity());
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			ImageLoader.getInstance().displayImage(
					(mBannerList.get(pos).getLocal_url()), imageView,
					BitmapUtils.getImageOption(R.color.white));
			container.addView(imageView, 0);

			// 给图片加点击事件
			imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (AppUtil.isInvalide(mBannerList)) {
						if ((mBannerList.get(pos) != null)
								&& (!(TextUtils.isEmpty(mBannerList.get(pos)
										.getLocal_url())))) {
							Intent mIntent = new Intent();
							// 只有 activation 为 "1" 的轮播图可以点击
							if ("1".equals(mBannerList.get(pos)
									.getActivation())) {
								// An activated banner opens ChongZhiAdvertiseActivity for a user
								// with an id, and the login screen for anyone else.
								if (!"".equals(MyAPP.getInstance().getId())
										&& MyAPP.getInstance().getId() != null) {
									mIntent.setClass(getActivity(),
											ChongZhiAdvertiseActivity.class);
									startActivity(mIntent);
								} else {
									mIntent.setClass(getActivity(),
											LoginActivity.class);
									mIntent.putExtra("id", "id");
									startActivity(mIntent);
								}
							}
						}
					}
				}
			});
			return imageView;
		}
	}

	/**
	 * A scanned doctor code opens that doctor's detail.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled scans, a null intent, or a result without a "result" extra are ignored.
		// Otherwise the scanned string is passed on unchanged as doctor_guid.
		if (requestCode == SCANNIN_GREQUEST_CODE && resultCode == android.app.Activity.RESULT_OK && data != null && data.getStringExtra("result") != null) {
			Intent mIntent = new Intent(getActivity(), DoctorDetailActivity.class);
			mIntent.putExtra("doctor_guid", data.getStringExtra("result"));
			startActivity(mIntent);
		}
	}

}
