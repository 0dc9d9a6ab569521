/*
 * Main screen of the doctor app: a TabHost holds four embedded activities, and a bottom bar of
 * four image labels switches between them through gotoTab, which keeps the label images and the
 * current-tab fields in step. onCreate copies the saved login fields from the "login" preferences
 * into MyAPP, fetches patient info, builds the tabs, then registers with EventBus and installs TIM
 * message and forced-offline listeners. A RefreshEventMsg schedules a delayed repeat of the
 * patient-info fetch on a shared Timer. onDestroy undoes the EventBus registration, the message
 * listener and the timer.
 */
package com.obsavo.mobiledoctor;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;

import com.obsavo.frame.MyAPP;
import com.obsavo.frame.TLSHelper;
import com.obsavo.frame.event.EventID;
import com.obsavo.frame.event.RefreshEventMsg;
import com.obsavo.frame.net.DataCallBackNew;
import com.obsavo.frame.net.NetWorkRequest;
import com.obsavo.frame.tencent.PushUtil;
import com.obsavo.frame.tencent.UserInfoManagerNew;
import com.tortenor.applibrary.utils.ToastUtils;
import com.obsavo.mobiledoctor.main.HomePageActivity;
import com.obsavo.mobiledoctor.main.LoginActivity;
import com.obsavo.mobiledoctor.main.PatientActivity;
import com.obsavo.mobiledoctor.main.SettingsActivity;
import com.obsavo.mobiledoctor.main.WebviewActvityTab;
import com.tencent.TIMCallBack;
import com.tencent.TIMElemType;
import com.tencent.TIMGroupTipsElem;
import com.tencent.TIMGroupTipsType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMSNSChangeInfo;
import com.tencent.TIMSNSSystemElem;
import com.tencent.TIMSNSSystemType;
import com.tencent.TIMUserStatusListener;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends TabActivity implements View.OnClickListener {

	/**
	 * Runtime simple class name, used for logging and matched against the top activity's class
	 * name in isTopActivity.
	 */
	public String TAG = this.getClass().getSimpleName();

	/**
	 * Copy of mCurTab kept by gotoTab; the TIM message listener reads it to decide what
	 * onNewMessages returns.
	 */
	int currentTab = 0;

	/**
	 * When this request returns RESULT_OK, onActivityResult finishes this activity.
	 */
	public final static int REQ_SYSTEM_SETTING = 13;

	public final static int REQ_ACC_REAL_VERIFIED = 14;

	/*
	 * 我的名片
	 */
	public final static int REQ_MY_CARD = 15;

	/*
	 * 我的任务
	 */
	public final static int REQ_MY_WORK_MANAGER = 16;

	/*
	 * 我的收益
	 */
	public final static int REQ_MY_REVENUE = 17;

	/*
	 * 我的评价
	 */
	public final static int REQ_MY_ENVALUATION = 18;

	public final static int REQ_DOCTORY_SECURITY = 19;
	// 自定义后台
	public final static int REQ_CUSTOM_SERVER = 20;

	private TabHost mTabHost;
	/**
	 * Starts at 0, matching the TabHost's first tab, so gotoTab(0) from a fresh onCreate changes
	 * nothing; a restored value of 2 resets label 0 to its normal image and gives label 2 its
	 * selected image.
	 */
	private int mCurTab = 0;
	/**
	 * Normal label images, indexed by tab position 0 to 3 in parallel with mLabelSelectRes and
	 * mLabelViews.
	 */
	private int[] mLabelRes = { R.drawable.ic_tab_u1, R.drawable.ic_tab_u2, R.drawable.ic_tab_u3,
			R.drawable.ic_tab_u4 };
	private int[] mLabelSelectRes = { R.drawable.ic_tab_s1, R.drawable.ic_tab_s2, R.drawable.ic_tab_s3,
			R.drawable.ic_tab_s4 };
	private ImageView[] mLabelViews;
	private View[] mLayoutViews;

	private View bottomView;

	/**
	 * Time of the last Back press that showed the exit prompt; starting at 0 makes the first press
	 * always show the prompt.
	 */
	private long exitTime = 0;

	// 两次按返回键间隔不超过2秒才退出
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back is consumed on both down and up, but only ACTION_DOWN acts: a press at 10000 ms
		// shows the toast, one at 11500 ms (1500 ms later) finishes, and one at 13000 ms instead
		// would prompt again.
		boolean result = false;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if ((System.currentTimeMillis() - exitTime) > 2000) {
					showToastMsg(R.string.prompt_exit);
					exitTime = System.currentTimeMillis();
				} else {
					finish();
				}
			}
			// Returning true for every Back event keeps the default handling from closing the
			// activity on the first press.
			result = true;
		} else {
			result = super.dispatchKeyEvent(event);
		}
		return result;
	}

	/**
	 * Created lazily by timerRefresh and cancelled in onDestroy, which drops any fetch still
	 * pending.
	 */
	private Timer timer;

	/**
	 * Each call schedules a new one-shot task, so several refresh events within 5 s lead to
	 * several fetches.
	 */
	private void timerRefresh() {
		TimerTask task = new TimerTask() {
			public void run() {
				// Read on the timer thread when the task fires, so it uses the id stored at that
				// moment; unlike onCreate, it does not also require avcsign.
				String userid = getSharedPreferences("login", 0).getString("id", "");
				if (!TextUtils.isEmpty(userid))
					getpritentinfo(userid);
			}
		};
		// The first call creates the Timer and later calls reuse it. onDestroy cancels it.
		if (timer == null)
			timer = new Timer();
		// 设置任务计划，5秒后后执行任务
		timer.schedule(task, 5 * 1000);
	}

	/**
	 * EventBus 号（id）处理
	 * 
	 * @param event
	 */
	public void onEventMainThread(RefreshEventMsg event) {
		// Events with any other id are ignored; greenrobot EventBus calls onEventMainThread on the
		// main thread.
		if (event.id == EventID.RefreshEventID) {
			Log.v(TAG, "EventID LoginEventMsg" + event.msg1);

			timerRefresh();
		}
	}

	@Override
	protected void onDestroy() {
		// Guarded because finish may already have unregistered this activity.
		if (EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().unregister(this);
		// Pairs with SetMessageListener in onCreate, so a destroyed activity stops receiving TIM
		// messages.
		TIMManager.getInstance().removeMessageListener(msgListener);
		if (timer != null)
			timer.cancel();// 推出定时器
		super.onDestroy();

	}

	@Override
	public void finish() {
		// Unregistering here stops refresh events as soon as finishing starts, before onDestroy.
		if (EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().unregister(this);
		super.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		int curTab = 0;
		// Restores the tab index written under "TAB" by onSaveInstanceState.
		if (savedInstanceState != null && savedInstanceState.containsKey("TAB")) {
			curTab = savedInstanceState.getInt("TAB");
		}

		setContentView(R.layout.activity_doctor_main);
		// Missing keys read as empty strings, and those empty values are still copied into MyAPP.
		SharedPreferences sharedPreferences = getSharedPreferences("login",
				MODE_PRIVATE);
		String userid = sharedPreferences.getString("id", "");
		String CS = sharedPreferences.getString("cs", "");
		String avaxin = sharedPreferences.getString("avcsign", "");
		String username = sharedPreferences.getString("username", "");
		MyAPP.getInstance().setId(userid);
		MyAPP.getInstance().setCs(CS);
		MyAPP.getInstance().setAvcsign(avaxin);
		MyAPP.getInstance().setUSER(username);
		// Patient info is fetched only when both the user id and avcsign are present.
		if (!TextUtils.isEmpty(userid) && !TextUtils.isEmpty(avaxin))
			getpritentinfo(userid);

		// Order matters: setupIntent creates mTabHost and initUI fills mLabelViews, and gotoTab
		// needs both.
		setupIntent();
		initUI();
		gotoTab(curTab);

		// Guarded because greenrobot EventBus throws when the same subscriber is registered twice.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
		SetMessageListener();
		SetForceLogout();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saving mCurTab lets a recreated activity reopen on the same tab.
		outState.putInt("TAB", mCurTab);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onClick(View v) {

		// Each bottom layout maps to one tab index; clicks from any other view do nothing.
		switch (v.getId()) {
		case R.id.layout_1:
			gotoTab(0);
			break;
		case R.id.layout_2:
			gotoTab(1);
			break;
		case R.id.layout_3:
			gotoTab(2);
			break;
		case R.id.layout_4:
			gotoTab(3);
			break;

		}
	}

	private void setupIntent() {
		this.mTabHost = getTabHost();

		TabHost localTabHost = this.mTabHost;

		// Tabs are added in order 0 to 3, and that order is the index gotoTab passes to
		// setCurrentTab.
		localTabHost.addTab(localTabHost
				.newTabSpec("0")
				.setIndicator("0")
				.setContent(new Intent(this, HomePageActivity.class)));

		localTabHost.addTab(localTabHost
				.newTabSpec("1")
				.setIndicator("1")
				.setContent(new Intent(this, PatientActivity.class)));

		localTabHost.addTab(localTabHost
				.newTabSpec("2")
				.setIndicator("2")
				.setContent(new Intent(this, WebviewActvityTab.class)));

		localTabHost.addTab(localTabHost
				.newTabSpec("3")
				.setIndicator("23")
				.setContent(new Intent(this, SettingsActivity.class)));

	}

	private void initUI() {

		// Four slots each, one per tab; slot i pairs label_(i+1) with layout_(i+1), and each
		// layout sends its clicks to onClick.
		mLabelViews = new ImageView[4];
		mLayoutViews = new View[4];

		mLabelViews[0] = (ImageView) findViewById(R.id.label_1);
		mLayoutViews[0] = findViewById(R.id.layout_1);
		mLayoutViews[0].setOnClickListener(this);

		mLabelViews[1] = (ImageView) findViewById(R.id.label_2);
		mLayoutViews[1] = findViewById(R.id.layout_2);
		mLayoutViews[1].setOnClickListener(this);

		mLabelViews[2] = (ImageView) findViewById(R.id.label_3);
		mLayoutViews[2] = findViewById(R.id.layout_3);
		mLayoutViews[2].setOnClickListener(this);

		mLabelViews[3] = (ImageView) findViewById(R.id.label_4);
		mLayoutViews[3] = findViewById(R.id.layout_4);
		mLayoutViews[3].setOnClickListener(this);

		bottomView = findViewById(R.id.bottom);

	}

	/**
	 * Valid indexes are 0 to 3; the old tab's label goes back to its normal image before both
	 * currentTab and mCurTab move to the new index.
	 */
	public void gotoTab(int curTab) {
		if (curTab != mCurTab) {

			mLabelViews[mCurTab].setImageResource(mLabelRes[mCurTab]);

			currentTab = mCurTab = curTab;

			mLabelViews[mCurTab].setImageResource(mLabelSelectRes[mCurTab]);

			this.mTabHost.setCurrentTab(this.mCurTab);

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQ_SYSTEM_SETTING) {
			if (resultCode == RESULT_OK) {
				finish();
			}
		} else if (requestCode == 0) {
			// Request code 0 triggers a TIM logout whose success and error callbacks do nothing,
			// so a failed logout goes unnoticed.
			TIMManager.getInstance().logout(new TIMCallBack() {
				@Override
				public void onError(int code, String desc) {
				}

				@Override
				public void onSuccess() {
				}
			});
		}
	}

	private void getpritentinfo(String userid) {
		// The last two items are the name consultant_guid followed by the user id; started
		// receives the whole array as given.
		Object[] items = new Object[] { "L0008",
				"GetData", "consultant_guid", userid };

		NetWorkRequest network = new NetWorkRequest(new DataCallBackNew() {

			@Override
			public void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			public void onSuccess(JSONArray d) {
				// Only the first row is stored, in the static MyAPP.PatientInfo; a null or empty
				// result leaves the previous value, and a JSONException is only printed.
				if (d != null && d.length() > 0) {
					try {
						MyAPP.PatientInfo = (JSONObject) d.get(0);
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}

			}

			// Single-object replies are ignored; failures fall through to the base callback.
			@Override
			public void onS(JSONObject d) {
			}

			@Override
			public void onFail(String code, String msg) {
				super.onFail(code, msg);
			}

		});
		network.started(items);

	}

	private boolean isTopActivity() {
		boolean isTop = false;
		// Asks for one running task and reads its top activity; the result is true when that class
		// name contains TAG, as "com.obsavo.mobiledoctor.MainActivity" contains "MainActivity".
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
		if (cn.getClassName().contains(TAG)) {
			isTop = true;
		}
		Log.d(TAG, "is Top Activity:" + isTop);
		return isTop;
	}

	/**
	 * The boolean each call returns goes back to TIMManager: true when this activity is on top and
	 * showing tab 1, or tab 2 for SNS tips and group system elements, otherwise false.
	 */
	private TIMMessageListener msgListener = new TIMMessageListener() {
		@Override
		public boolean onNewMessages(List<TIMMessage> msgs) {

			TIMMessage msg = null;
			if (msgs != null && msgs.size() > 0) {
				// Only the first message of the batch produces a push notification.
				msg = msgs.get(0);
				PushUtil.PushNotify(msg, MainActivity.this);

			}

			for (TIMMessage tmp_msg : msgs) {

				for (int i = 0; i < tmp_msg.getElementCount(); ++i) {

					Log.d(TAG,
							"new msg:" + tmp_msg.getElement(i).getType() + ":"
									+ currentTab);
					if (tmp_msg.getElement(i).getType() == TIMElemType.GroupTips) {
						TIMGroupTipsElem elem = (TIMGroupTipsElem) tmp_msg
								.getElement(i);
						Log.d(TAG,
								"new gourp tips:" + elem.getTipsType() + ":"
										+ elem.getGroupName());
						// Join, ModifyGroupInfo and Quit tips all reload the group list from the
						// server; other tip types do nothing.
						if (elem.getTipsType() == TIMGroupTipsType.Join
								|| elem.getTipsType() == TIMGroupTipsType.ModifyGroupInfo) {
							UserInfoManagerNew.getInstance()
									.getGroupListFromServer();
						} else if (elem.getTipsType() == TIMGroupTipsType.Quit) {

							UserInfoManagerNew.getInstance()
									.getGroupListFromServer();

						}

					} else if (tmp_msg.getElement(i).getType() == TIMElemType.SNSTips) {
						TIMSNSSystemElem elem = (TIMSNSSystemElem) tmp_msg
								.getElement(i);
						Log.d(TAG, "snsn tips type:" + elem.getSubType());
						// Added friends are refreshed one identifier at a time, and deleted ones
						// are removed from the cached contacts list by identifier.
						if (elem.getSubType() == TIMSNSSystemType.TIM_SNS_SYSTEM_ADD_FRIEND) {

							List<TIMSNSChangeInfo> l = elem.getChangeInfoList();
							for (TIMSNSChangeInfo i_change : l) {
								UserInfoManagerNew.getInstance()
										.UpdateContactList(
												i_change.getIdentifier());
							}
						} else if (elem.getSubType() == TIMSNSSystemType.TIM_SNS_SYSTEM_DEL_FRIEND) {
							List<TIMSNSChangeInfo> l = elem.getChangeInfoList();
							for (TIMSNSChangeInfo i_change : l) {
								UserInfoManagerNew.getInstance()
										.getContactsList()
										.remove(i_change.getIdentifier());
							}
						}

						// Here the unread count is stored only on tab 2 with this activity on top,
						// and returning skips every remaining element and message.
						if (isTopActivity() && currentTab == 2) {
							Log.d(TAG, "sns tips : "
									+ tmp_msg.getConversation()
											.getUnreadMessageNum());
							UserInfoManagerNew
									.getInstance()
									.setUnReadSystem(
											tmp_msg.getConversation()
													.getUnreadMessageNum());
							return true;
						}

					} else if (tmp_msg.getElement(i).getType() == TIMElemType.GroupSystem) {

						// Unlike SNS tips, the unread count is stored every time; the loop
						// continues unless tab 2 is showing with this activity on top.
						UserInfoManagerNew
								.getInstance()
								.setUnReadSystem(
										tmp_msg.getConversation()
												.getUnreadMessageNum());
						Log.d(TAG,
								"group system : "
										+ tmp_msg.getConversation()
												.getUnreadMessageNum());
						if (isTopActivity() && currentTab == 2) {
							return true;
						}
					}

				}
			}

			Log.d(TAG, "new messge:" + msgs.size() + ":" + currentTab);
			// Example: a text message while tab 1 is showing with this activity on top returns
			// true; the same message on tab 0 returns false.
			if (isTopActivity() && currentTab == 1)
				return true;
			else
				return false;
		}
	};

	private void SetMessageListener() {
		// onDestroy removes this same listener instance.
		TIMManager.getInstance().addMessageListener(msgListener);
	}

	private void SetForceLogout() {

		// On forced offline, shows a one-button dialog whose button logs out of TIM, clears
		// UserInfoManagerNew's data, opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes
		// this activity.
		TIMManager.getInstance().setUserStatusListener(
				new TIMUserStatusListener() {
					@Override
					public void onForceOffline() {
						// 被其他终端踢下线
						Log.d(TAG, "onForceOffline");

						Dialog alertDialog = new AlertDialog.Builder(
								MainActivity.this)
								.setTitle("提醒")
								.setMessage(
										"您的账号在其他设备登陆，您被迫下线")
								.setNegativeButton("确定",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												TIMManager.getInstance()
														.logout();
												UserInfoManagerNew
														.getInstance()
														.ClearData();
												Intent intent;
												if (MyAPP.getInstance().bHostRelaytionShip) {
													Log.d(TAG,
															"log out:"
																	+ TLSHelper.userID);
													intent = new Intent(
															MainActivity.this,
															LoginActivity.class);
													// With bHostRelaytionShip set, the login screen also
													// receives this app's package name and
													// MainActivity's class name in these extras.
													intent.putExtra(
															"com.tencent.tls.THIRDAPP_PACKAGE_NAME_SUCC",
															"com.obsavo.mobiledoctor");

													intent.putExtra(
															"com.tencent.tls.THIRDAPP_CLASS_NAME_SUCC",
															"com.obsavo.mobiledoctor.MainActivity");

												} else {
													intent = new Intent(
															MainActivity.this,
															LoginActivity.class);
												}
												intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
												startActivity(intent);
												MainActivity.this.finish();
											}
										}).create();
						alertDialog.show();
					}
				});
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.v(TAG, "onResume");
	}

	public void showToastMsg(String msg) {
		ToastUtils.showToast(this, msg);
	}

	/**
	 * Resource-id overload, used for the exit prompt; the String overload shows literal text.
	 */
	public void showToastMsg(int strId) {
		ToastUtils.showToast(this, strId);
	}

}
