/*
 * Home screen that shows a self-advancing banner carousel, four featured doctor cards and buttons
 * for scanning, phoning, consulting and booking. onCreate wires the views, asks the server for the
 * doctor list, registers with EventBus and then calls UpdateViewPager. That banner request feeds
 * startViewPager, which builds the dot indicators and an adapter and starts a 5-second timer;
 * touches and scroll states stop and restart that timer. initTopDoctorData passes each returned
 * doctor to initData, which sorts it into one of four card slots and keeps its JSON in ob1 to ob4
 * so that onClick can read its doctor_guid. Login and refresh events posted on EventBus reload the
 * doctor data.
 */
package com.obsavo.mobiledoctor.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.support.annotation.NonNull;

import com.obsavo.frame.BaseActivity;
import com.obsavo.frame.MyAPP;
import com.obsavo.frame.event.EventID;
import com.obsavo.frame.event.LoginEventMsg;
import com.obsavo.frame.event.RefreshEventMsg;
import com.obsavo.frame.net.DataCallBackNew;
import com.obsavo.frame.net.NetWorkRequest;
import com.obsavo.frame.tencent.UserInfoManagerNew;
import com.obsavo.frame.util.AppUtil;
import com.obsavo.frame.util.BitmapUtils;
import com.obsavo.frame.util.Constant;
import com.obsavo.frame.util.ListBasePagerAdapter;
import com.obsavo.mobiledoctor.R;
import com.tortenor.applibrary.utils.PermissionHelper;
import com.obsavo.mobiledoctor.scan.CaptureActivity;
import com.obsavo.mobiledoctor.activity.OrderDoctorActivity;
import com.obsavo.mobiledoctor.entity.BannerImage;
import com.obsavo.mobiledoctor.mycenter.ChongZhiAdvertiseActivity;
import com.obsavo.mobiledoctor.order.DoctorDetailActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.tencent.TIMUser;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity holds all click handling: onClick serves the home buttons, the doctor cards and the
 * two buttons of the phone dialog, telling them apart by view id.
 */
public class HomePageActivity extends BaseActivity implements View.OnClickListener {
	ImageView id_iv_home_scan, id_iv_home_phone;
	LinearLayout id_ll_mf, id_ll_yy;
	ImageView id_iv_doc1, id_iv_doc2, id_iv_doc3, id_iv_doc4;
	TextView id_et_serach;
	TextView id_tv_name1, id_tv_name2, id_tv_name3, id_tv_name4, id_tv_bz1,
			id_tv_bz2, id_tv_bz3, id_tv_bz4, id_tv_zw1, id_tv_zw2, id_tv_zw3,
			id_tv_zw4, id_tv_add1, id_tv_add2, id_tv_add3, id_tv_add4,
			id_tv_jb1, id_tv_jb2, id_tv_jb3, id_tv_jb4;
	RelativeLayout id_rl_doc1, id_rl_doc2, id_rl_doc3, id_rl_doc4;
	public Button btnLeft;
	public Button btnRight;
	public TextView tvAlterContent;
	Dialog mdialog;

	/**
	 * The JSON of the doctor shown in cards one to four, written by initData and read by onClick
	 * for doctor_guid; a slot stays null until the server returns a doctor for it.
	 */
	JSONObject ob1, ob2, ob3, ob4;
	private static final int SCANNIN_GREQUEST_CODE = 1;
	/**
	 * Static, so the flag set by a successful IM login is shared by every instance of this
	 * activity.
	 */
	public static boolean bLogin = false;

	private ArrayList<BannerImage> mBannerList; // banner列表
	private ViewPager mViewPager; // 自动轮播显示的view
	private LinearLayout llPoints;
	private ImageView ivCurrentPoint;
	/**
	 * One dot view per banner, in banner order; startViewPager replaces it whenever the banner
	 * list changes.
	 */
	private ArrayList<ImageView> imagePoints;
	private MyPagerAdapter mPagerAdapter;
	/**
	 * Read by mImageTimerTask to decide whether to post itself again; stopImageTimerTask sets it
	 * and startImageTimerTask clears it.
	 */
	boolean isStop = false;
	/**
	 * Created with the activity on the main thread, so mImageTimerTask runs on the UI thread and
	 * may move the ViewPager.
	 */
	private Handler mHandler = new Handler();

	/**
	 * EventBus calls this on the main thread by its method name; a login event reloads the
	 * featured doctors for the new session.
	 */
	public void onEventMainThread(LoginEventMsg event) {
		if (event.id == EventID.LoginEventID) {
			Log.v(TAG, "EventID LoginEventMsg" + event.msg1);
			initTopDoctorData();
			if (event.msg1.equals("登录成功")) {
			}
		}
	}

	/**
	 * A refresh event reloads the doctors and also the patient record stored in MyAPP.PatientInfo.
	 */
	public void onEventMainThread(RefreshEventMsg event) {
		if (event.id == EventID.RefreshEventID) {
			Log.v(TAG, "EventID LoginEventMsg" + event.msg1);
			initTopDoctorData();
			getPatientData();
		}
	}

	/*
	 * 不要忘记将内存清空, unregister会释放资源。
	 */
	@Override
	protected void onDestroy() {
		// finish and onDestroy both unregister; the isRegistered check lets whichever runs second
		// skip the call.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);

		}

		// Removes the pending carousel post so the handler does not advance a ViewPager that is
		// being torn down.
		stopImageTimerTask();
		super.onDestroy();
	}

	@Override
	public void finish() {
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		// mTitleV and mTitleLBtn are BaseActivity fields; the back button is hidden because this
		// is the home screen.
		mTitleV = (TextView) findViewById(R.id.m_content);
		mTitleV.setText("云端心理");
		mTitleLBtn = (ImageView) findViewById(R.id.back_btn);
		mTitleLBtn.setVisibility(View.GONE);
		mViewPager = (ViewPager) findViewById(R.id.vp_image);
		llPoints = (LinearLayout) findViewById(R.id.ll_points);
		imagePoints = new ArrayList<ImageView>();
		mBannerList = new ArrayList<BannerImage>();
		if (mPagerAdapter == null) {
			mPagerAdapter = new MyPagerAdapter();
		}
		initView();
		initTopDoctorData();
		// Registration comes after initView, so an early login or refresh event finds the card
		// views already assigned.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
		// Patient data is fetched only when a logged-in id exists; otherwise a later refresh event
		// fetches it.
		if (!"".equals(MyAPP.getInstance().getId())
				&& MyAPP.getInstance().getId() != null) {
			getPatientData();
		}

		// Any touch action other than ACTION_UP (down, move, cancel) pauses autoplay, and lifting
		// the finger resumes it; returning false leaves the swipe itself to the ViewPager.
		mViewPager.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					startImageTimerTask();
					break;
				default:
					stopImageTimerTask();
					break;
				}
				return false;
			}
		});
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// The adapter reports Integer.MAX_VALUE pages, so the page position is reduced to
				// a banner index; with 3 banners, position 7 gives 7 % 3 = 1, the second dot.
				final int p = position % mBannerList.size();

				if (AppUtil.isInvalide(imagePoints)) {
					ivCurrentPoint.setSelected(false);
					imagePoints.get(p).setSelected(true);
					ivCurrentPoint = imagePoints.get(p);
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// Autoplay resumes once a swipe or automatic move settles, including a swipe whose
				// touch ended in ACTION_CANCEL rather than ACTION_UP.
				if (state == ViewPager.SCROLL_STATE_IDLE) { // 页面滑动结束
					startImageTimerTask();
				}
			}
		});
		// The banner request goes out after both listeners are attached, so the first
		// startViewPager runs against a fully wired ViewPager.
		UpdateViewPager();
	}

	private void initView() {
		id_iv_home_scan = (ImageView) findViewById(R.id.id_iv_home_scan);
		id_iv_home_phone = (ImageView) findViewById(R.id.id_iv_home_phone);
		id_et_serach = (TextView) findViewById(R.id.id_et_serach);

		id_et_serach.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent(getActivity(),
						OrderDoctorActivity.class);
				startActivity(mIntent);
			}
		});
		id_ll_mf = (LinearLayout) findViewById(R.id.id_ll_mf);
		id_ll_yy = (LinearLayout) findViewById(R.id.id_ll_yy);

		id_iv_doc1 = (ImageView) findViewById(R.id.id_iv_doc1);
		id_iv_doc2 = (ImageView) findViewById(R.id.id_iv_doc2);
		id_iv_doc3 = (ImageView) findViewById(R.id.id_iv_doc3);
		id_iv_doc4 = (ImageView) findViewById(R.id.id_iv_doc4);

		id_tv_name1 = (TextView) findViewById(R.id.id_tv_name1);
		id_tv_name2 = (TextView) findViewById(R.id.id_tv_name2);
		id_tv_name3 = (TextView) findViewById(R.id.id_tv_name3);
		id_tv_name4 = (TextView) findViewById(R.id.id_tv_name4);
		id_tv_bz1 = (TextView) findViewById(R.id.id_tv_bz1);
		id_tv_bz2 = (TextView) findViewById(R.id.id_tv_bz2);
		id_tv_bz3 = (TextView) findViewById(R.id.id_tv_bz3);
		id_tv_bz4 = (TextView) findViewById(R.id.id_tv_bz4);
		id_tv_zw1 = (TextView) findViewById(R.id.id_tv_zw1);
		id_tv_zw2 = (TextView) findViewById(R.id.id_tv_zw2);
		id_tv_zw3 = (TextView) findViewById(R.id.id_tv_zw3);
		id_tv_zw4 = (TextView) findViewById(R.id.id_tv_zw4);
		id_tv_add1 = (TextView) findViewById(R.id.id_tv_add1);
		id_tv_add2 = (TextView) findViewById(R.id.id_tv_add2);
		id_tv_add3 = (TextView) findViewById(R.id.id_tv_add3);
		id_tv_add4 = (TextView) findViewById(R.id.id_tv_add4);
		id_tv_jb1 = (TextView) findViewById(R.id.id_tv_jb1);
		id_tv_jb2 = (TextView) findViewById(R.id.id_tv_jb2);
		id_tv_jb3 = (TextView) findViewById(R.id.id_tv_jb3);
		id_tv_jb4 = (TextView) findViewById(R.id.id_tv_jb4);

		id_rl_doc1 = (RelativeLayout) findViewById(R.id.id_rl_doc1);
		id_rl_doc2 = (RelativeLayout) findViewById(R.id.id_rl_doc2);
		id_rl_doc3 = (RelativeLayout) findViewById(R.id.id_rl_doc3);
		id_rl_doc4 = (RelativeLayout) findViewById(R.id.id_rl_doc4);

		id_iv_home_scan.setOnClickListener(this);
		id_iv_home_phone.setOnClickListener(this);
		id_ll_mf.setOnClickListener(this);
		id_ll_yy.setOnClickListener(this);

		id_rl_doc1.setOnClickListener(this);
		id_rl_doc2.setOnClickListener(this);
		id_rl_doc3.setOnClickListener(this);
		id_rl_doc4.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_iv_home_scan:

			// Scanning needs a logged-in id; without one the login screen opens with the "id"
			// extra and the scanner is not started.
			if ("".equals(MyAPP.getInstance().getId())
					|| MyAPP.getInstance().getId() == null) {
				Intent mIntent = new Intent(getActivity(), LoginActivity.class);
				mIntent.putExtra("id", "id");
				startActivity(mIntent);
				return;
			}
			Intent mIntent = new Intent(getActivity(), CaptureActivity.class);
			// The scanner's answer comes back in onActivityResult, which matches it by
			// SCANNIN_GREQUEST_CODE.
			startActivityForResult(mIntent, SCANNIN_GREQUEST_CODE);
			break;
		case R.id.id_iv_home_phone:
			createDialog(getActivity());

			break;
		case R.id.id_ll_mf:
			// Consulting first logs in to the IM server with the current user; only its success
			// callback moves on, through tiaozhuan.
			if (!TextUtils.isEmpty(MyAPP.getInstance().getId())) {
				loginToIMServer();
			} else {

				Intent mIntent2 = new Intent(getActivity(), LoginActivity.class);
				mIntent2.putExtra("id", "id");
				startActivity(mIntent2);
			}
			break;
		case R.id.id_ll_yy: {
			Intent mIntent3 = new Intent(getActivity(),
					OrderDoctorActivity.class);
			startActivity(mIntent3);
			break;
		}
		case R.id.id_rl_doc1: {
			// Either a missing login id or an empty first slot (ob1 null) sends the user to the
			// login screen instead of the doctor detail; cards two to four repeat this check with
			// their own slot.
			if ("".equals(MyAPP.getInstance().getId())
					|| MyAPP.getInstance().getId() == null
					|| ob1 == null||ob1.optString("doctor_guid")==null) {
				Intent mIntent1 = new Intent(getActivity(), LoginActivity.class);
				mIntent1.putExtra("id", "id");
				startActivity(mIntent1);
				return;
			}
			Intent mIntent1 = new Intent(getActivity(),
					DoctorDetailActivity.class);
			mIntent1.putExtra("doctor_guid", ob1.optString("doctor_guid"));
			startActivity(mIntent1);
			break;
		}
		case R.id.id_rl_doc2: {
			if ("".equals(MyAPP.getInstance().getId())
					|| MyAPP.getInstance().getId() == null
					|| ob2 == null||ob2.optString("doctor_guid")==null) {
				Intent mIntent1 = new Intent(getActivity(), LoginActivity.class);
				mIntent1.putExtra("id", "id");
				startActivity(mIntent1);
				return;
			}
			Intent mIntent2 = new Intent(getActivity(),
					DoctorDetailActivity.class);
			mIntent2.putExtra("doctor_guid", ob2.optString("doctor_guid"));
			startActivity(mIntent2);
			break;
		}
		case R.id.id_rl_doc3: {
			if ("".equals(MyAPP.getInstance().getId())
					|| MyAPP.getInstance().getId() == null
					|| ob3 == null||ob3.optString("doctor_guid")==null) {
				Intent mIntent1 = new Intent(getActivity(), LoginActivity.class);
				mIntent1.putExtra("id", "id");
				startActivity(mIntent1);
				return;
			}
			Intent mIntent3 = new Intent(getActivity(),
					DoctorDetailActivity.class);
			mIntent3.putExtra("doctor_guid", ob3.optString("doctor_guid"));
			startActivity(mIntent3);
			break;
		}
		case R.id.id_rl_doc4: {
			if ("".equals(MyAPP.getInstance().getId())
					|| MyAPP.getInstance().getId() == null
					|| ob4 == null||ob4.optString("doctor_guid")==null) {
				Intent mIntent1 = new Intent(getActivity(), LoginActivity.class);
				mIntent1.putExtra("id", "id");
				startActivity(mIntent1);
				return;
			}
			Intent mIntent4 = new Intent(getActivity(),
					DoctorDetailActivity.class);
			mIntent4.putExtra("doctor_guid", ob4.optString("doctor_guid"));
			startActivity(mIntent4);

			break;
		}
		// These two ids belong to the dialog built by createDialog, which also set mdialog before
		// either button could be clicked.
		case R.id.btn_two_left:
			mdialog.dismiss();
			break;
		case R.id.btn_two_right:
			mdialog.dismiss();
			// Request code 101 is passed through the helper; once CALL_PHONE is granted its
			// callback places the call.
			permissionHelper.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, getString(R.string.dial_phone), 101);
			break;
		default:
			break;
		}
	}

	/**
	 * The callback ignores the request code it receives, so any grant routed through this helper
	 * dials the same number.
	 */
	private final PermissionHelper permissionHelper = new PermissionHelper(requestCode -> {
		Intent intent = new Intent();
		// ACTION_CALL places the call directly instead of opening the dialer, which requires
		// the CALL_PHONE permission, so it runs once that is granted.
		intent.setAction("android.intent.action.CALL");
		intent.setData(Uri.parse("tel:4001234567"));
		startActivity(intent);
	});

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwarding the result lets the helper decide whether the permission was granted and then
		// run its callback.
		permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Each press builds a new dialog and overwrites mdialog; its buttons use this activity as
	 * listener, so their clicks end up in onClick.
	 */
	public void createDialog(Context context) {
		mdialog = new Dialog(context, R.style.CustomAlterDialog);
		View view = LayoutInflater.from(context).inflate(
				R.layout.alter_dialog_two, null);
		mdialog.setContentView(view);

		Window win = mdialog.getWindow();
		win.getAttributes().gravity = Gravity.CENTER;

		tvAlterContent = (TextView) view.findViewById(R.id.tv_alter_content);
		tvAlterContent.setText("4001234567");
		// 按钮
		btnLeft = (Button) view.findViewById(R.id.btn_two_left);
		btnLeft.setText("否");

		btnRight = (Button) view.findViewById(R.id.btn_two_right);
		btnRight.setText("是");
		// 为按钮绑定事件
		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);
		mdialog.show();

	}

	/**
	 * Requests the featured doctor list; every element goes through initData, and the four cards
	 * are shown or hidden together, so a two-doctor result still shows all four cards, two of them
	 * with earlier or empty contents.
	 */
	private void initTopDoctorData() {
		Object[] params = { "L0015", "Top.Doctor" };
		new NetWorkRequest(new DataCallBackNew() {

			@Override
			public void onSuccess(JSONArray result) {

				for (int i = 0; i < result.length(); i++) {
					JSONObject ob;
					try {
						// The catch sits inside the loop, so a failed read skips only that element
						// and the rest are still placed.
						ob = (JSONObject) result.get(i);
						initData(ob);
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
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
	 * Chooses one of four slots from two fields: classification equal to the literal below plus
	 * country "1" gives slot 1, the same classification with any other country gives slot 2, and
	 * other classifications give slot 3 or slot 4 the same way. A later doctor for the same slot
	 * overwrites the earlier one, so of three matching doctors with country "1" only the last
	 * fills card one.
	 */
	private void initData(JSONObject jsonObject) {
		if ("心理医生".equals(jsonObject.optString("classification"))) {
			if ("1".equals(jsonObject.optString("country"))) {
				ob1 = jsonObject;
				ImageLoader.getInstance().displayImage(
						jsonObject.optString("personal_icon"), id_iv_doc1,
						BitmapUtils.getImageOption(R.color.white));
				id_tv_name1.setText(jsonObject.optString("real_name"));
				// An empty acad field is replaced by a fixed title string, so the line under the
				// name is never blank.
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
	 * Logs in to the IM server with the app's user identifier and stored signature, using the
	 * fixed account type and app id given here.
	 */
	private void loginToIMServer() {
		new Intent();

		TIMUser user = new TIMUser();
		user.setIdentifier(MyAPP.getInstance().getUSER());
		user.setAccountType(String.valueOf(1160));
		user.setAppIdAt3rd(String.valueOf(1400002062));

		TIMManager.getInstance().login(1400002062, user,
				MyAPP.getInstance().getAvcsign(), new TIMCallBack() {// 登录IM的回调
					@Override
					public void onSuccess() { // 登录IM成功
						Log.d(TAG, "login succ");
						bLogin = true;
						// The contact, group, profile and block lists are cleared and fetched
						// again only when MyAPP's bHostRelaytionShip flag is set; tiaozhuan is
						// called either way.
						if (MyAPP.getInstance().bHostRelaytionShip) {
							UserInfoManagerNew.getInstance().ClearData();
							UserInfoManagerNew.getInstance()
									.getGroupListFromServer();
							UserInfoManagerNew.getInstance().getSelfProfile();
							UserInfoManagerNew.getInstance()
									.getContactsListFromServer();
							UserInfoManagerNew.getInstance()
									.getBlackListFromServer();
						}
						tiaozhuan();

						Log.d(TAG, "start main activity");

					}

					@Override
					public void onError(int code, String desc) { // 登录IM失败
						// A failed IM login opens the login screen and shows the error code and
						// text in a toast.
						login();
						showToastMsg("IMServer登录失败:" + code + ":" + desc);
						Log.e(TAG, "login IMServer failed. code: " + code
								+ " errmsg: " + desc);
					}
				});
	}

	/**
	 * Fetches the patient record for the current login id; every element is assigned to
	 * MyAPP.PatientInfo in turn, so the last one wins and an empty result leaves the old value in
	 * place.
	 */
	private void getPatientData() {

		Object[] params = { "L0008", "GetData", "consultant_guid",
				MyAPP.getInstance().getId() };
		new NetWorkRequest(new DataCallBackNew() {

			@Override
			public void onSuccess(JSONArray result) {
				new JSONArray();
				for (int i = 0; i < result.length(); i++) {
					JSONObject ob;
					try {
						ob = (JSONObject) result.get(i);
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
				showToastMsg(msg);
				super.onFail(code, msg);
			}
		}).started(params);
	}

	private void login() {
		Intent intent = new Intent(getActivity(), LoginActivity.class);
		intent.putExtra("id", "id");
		startActivity(intent);
	}

	/**
	 * 更新ViewPager的显示数据
	 */
	private void UpdateViewPager() {

		// Asks for banners of type 3. A result accepted by AppUtil.isInvalide becomes a new banner
		// list; any other result, and any failure, falls back to the default banners, and every
		// path then calls startViewPager.
		Object[] params = { "L0053", "GetData", "type", "3" };
		new NetWorkRequest(new DataCallBackNew() {

			@Override
			public void onSuccess(JSONArray result) {
				if (AppUtil.isInvalide(result)) {
					ArrayList<BannerImage> BannerList = new ArrayList<BannerImage>();
					int length = result.length();

					for (int i = 0; i < length; i++) {
						// The fields start as empty strings, so an element that fails to read
						// still adds a banner and list positions keep matching the server's order.
						String local_url = "";
						String title = "";
						String web_url = "";
						String activation = "";
						String sort = "";

						BannerImage bannerImage = new BannerImage();
						try {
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
					// The field is replaced only after the whole list is built, so the running
					// adapter never reads a list that is half filled.
					mBannerList = BannerList;

				} else {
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

	/**
	 * Gives three banners, advet1.png to advet3.png under Constant.HOST; only local_url is set, so
	 * their activation is not "1" and a click on them starts nothing.
	 */
	private ArrayList<BannerImage> getDefaultBanner() {

		ArrayList<BannerImage> BannerList = new ArrayList<BannerImage>();
		for (int i = 1; i < 4; i++) {

			BannerImage bannerImage = new BannerImage();
			bannerImage
					.setLocal_url(Constant.HOST + "/images/advet" + i
							+ ".png");
			BannerList.add(bannerImage);

		}
		return BannerList;
	}

	/**
	 * Rebuilds the dots to match the banner count, selects the first one, and sets a fresh adapter
	 * at page 0 so it reads the newly assigned mBannerList.
	 */
	private void startViewPager() {

		imagePoints.clear();
		imagePoints = getDefaultViewPagerPoints(mBannerList.size());
		imagePoints.get(0).setSelected(true);
		ivCurrentPoint = imagePoints.get(0);
		mViewPager.setAdapter(new MyPagerAdapter());
		mViewPager.setCurrentItem(0);
		// The progress dialog is closed here because every banner path, success or failure,
		// reaches this method.
		stopProgressDialog();
		startImageTimerTask();
	}

	/**
	 * Clearing any pending post first keeps a single timer alive; an ACTION_UP followed by the
	 * idle scroll state both call this, yet only one advance is scheduled.
	 */
	private void startImageTimerTask() {
		stopImageTimerTask();
		isStop = false;
		// 图片自动轮播。
		mHandler.postDelayed(mImageTimerTask, 5000);
	}

	/**
	 * Every 5000 ms, moves one page forward while the first banner has a URL, then posts itself
	 * again unless isStop is set; with Integer.MAX_VALUE pages, +1 never runs off the end and the
	 * modulo wraps back to the first banner.
	 */
	private Runnable mImageTimerTask = new Runnable() {
		@Override
		public void run() {
			if (AppUtil.isInvalide(mBannerList)
					&& mBannerList.get(0) != null
					&& !TextUtils
							.isEmpty(mBannerList.get(0).getLocal_url())) {
				mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
				if (!isStop) {
					mHandler.postDelayed(mImageTimerTask, 5000);
				}
			}
		}
	};

	/**
	 * Sets isStop and removes the pending post, so no further advance happens until
	 * startImageTimerTask is called again.
	 */
	private void stopImageTimerTask() {
		isStop = true;
		mHandler.removeCallbacks(mImageTimerTask);
	}

	/**
	 * 动态加载图片。
	 * 
	 * @param points
	 */
	private ArrayList<ImageView> getDefaultViewPagerPoints(int points) {

		ArrayList<ImageView> imageList = new ArrayList<ImageView>();
		llPoints.removeAllViews();

		for (int i = 0; i < points; i++) {
			ImageView imageView = new ImageView(getActivity());
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(10, 0, 10, 0);
			imageView.setLayoutParams(layoutParams);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageResource(R.drawable.sel_point_small_bg);
			llPoints.addView(imageView);
			imageList.add(imageView);
		}

		return imageList;
	}

	/**
	 * Reports Integer.MAX_VALUE pages so swiping forward never reaches an end; each page shows the
	 * banner at position % mBannerList.size() in a new ImageView.
	 */
	private class MyPagerAdapter extends ListBasePagerAdapter {

		@Override
		public int getCount() {
			return Integer.MAX_VALUE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			final int pos = position % mBannerList.size();
			ImageView imageView = new ImageView(getActivity());
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			ImageLoader.getInstance().displayImage(
					mBannerList.get(pos).getLocal_url(), imageView,
					BitmapUtils.getImageOption(R.color.white));
			container.addView(imageView, 0);
			// Only a banner whose activation is "1" reacts to a click: a logged-in user opens
			// ChongZhiAdvertiseActivity, anyone else the login screen.
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (AppUtil.isInvalide(mBannerList)
							&& mBannerList.get(pos) != null
							&& !TextUtils.isEmpty(mBannerList
									.get(pos).getLocal_url())) {
						Intent mIntent = new Intent();
						if ("1".equals(mBannerList.get(pos).getActivation())) {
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
		// The scanned string is passed unchanged as doctor_guid; a cancelled scan, a missing
		// result or another request code opens nothing.
		if (requestCode == SCANNIN_GREQUEST_CODE && resultCode == RESULT_OK && data != null && data.getStringExtra("result") != null) {
			Intent mIntent = new Intent(getActivity(), DoctorDetailActivity.class);
			mIntent.putExtra("doctor_guid", data.getStringExtra("result"));
			startActivity(mIntent);
		}
	}

}
