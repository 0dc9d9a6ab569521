/*
 * Hosts the app's main tabbed screen, a non-scrolling pager of tab fragments driven by a tab
 * strip, and runs the startup work around it. initView wires the views, pager and strip, then
 * opens a chat if a notification launched the screen. It jumps to the requested tab and asks for
 * storage and phone permissions; the permission helper's callback starts the upgrade check. When
 * the "login_tag" preference is set, it also logs into IM, refreshes the chat cache and binds the
 * push alias, then fetches ads and shows the first-run guide. EventBus events from elsewhere drive
 * login, logout and badge changes, while scan, login and settings screens report back through
 * onActivityResult.
 */
package com.obsavo.mobiledoctor.activitys;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.AppManager;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.DialogHelper;
import com.tortenor.applibrary.utils.PermissionHelper;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.view.custom.CustomToast;
import com.tortenor.applibrary.view.custom.NoScrollViewPager;
import com.tortenor.applibrary.view.custom.PagerSlidingTabStrip;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.expert.DoctorDetailsActivity;
import com.obsavo.mobiledoctor.activitys.expert.ExpertActivity;
import com.obsavo.mobiledoctor.activitys.expert.PsychologistOrganizationDetailActivity;
import com.obsavo.mobiledoctor.activitys.mine.LoginActivity;
import com.obsavo.mobiledoctor.api2.UserService;
import com.obsavo.mobiledoctor.api2.ImService;
import com.obsavo.mobiledoctor.api2.DoctorService2;
import com.obsavo.mobiledoctor.chat.ChatHelper2;
import com.obsavo.mobiledoctor.chat.ChatMessageUtil;
import com.obsavo.mobiledoctor.chat.P2PMessageActivity;
import com.obsavo.mobiledoctor.chat.cache.CacheRefresher;
import com.obsavo.mobiledoctor.common.UIHelper;
import com.obsavo.mobiledoctor.db.dao.VisitedDoctorDao;
import com.obsavo.mobiledoctor.fragments.MainPagePopupFragment;
import com.obsavo.mobiledoctor.fragments.main.MainTab;
import com.obsavo.mobiledoctor.fragments.main.MainTabPagerAdapter;
import com.obsavo.mobiledoctor.push.PushAlias;
import com.obsavo.mobiledoctor.response.AdvBean;
import com.obsavo.mobiledoctor.response.IMAccountBean;
import com.obsavo.mobiledoctor.response.RoleBean;
import com.obsavo.mobiledoctor.response.UpgradeBean;
import com.tortenor.applibrary.utils.DeviceInfoUtils;
import com.obsavo.mobiledoctor.utils.DateUtils;
import com.obsavo.mobiledoctor.view.UpdateDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, PagerSlidingTabStrip.OnTapClickCallBack {

    /**
     * Request code handed to PermissionHelper and matched again in onRequestPermissionsResult to
     * decide whether the denial dialog is shown.
     */
    private static final int permissionRequestCode = 0x4d;
    public static final String messageNoticeKey = "message_notice";
    public static final String noticeKey = "notice";

    public static final String messageCommentKey = "message_comment";

    /**
     * Intent extra carrying the tab index to open; initView reads it with a default of 0, so
     * start(activity, 2) opens the third tab.
     */
    public static final String codeKey = "code";
    private PagerSlidingTabStrip tabStrip;
    /**
     * Rewritten on every onPageScrolled call, so it follows the position the pager last reported
     * during a swipe, not only settled selections.
     */
    public int currentTab = 0;
    private NoScrollViewPager viewPager;
    private MainTabPagerAdapter pagerAdapter;
    /**
     * Last state reported by onPageScrollStateChanged; dispatchPageSelected forwards to the
     * adapter only while this equals SCROLL_STATE_IDLE.
     */
    private int scrollState;
    private String regionName = "全国";
    private PermissionHelper permissionHelper;
    private Subscription unreadSubscription;
    /**
     * Preference key whose absent or false value means the newcomer guide has not been shown yet.
     */
    public final String firstEnterGuideKey="IsFirstEnterNewerGuide";

    public static void start(Activity mContext, int code) {
        Intent intent = new Intent();
        intent.setClass(mContext, MainActivity.class);
        intent.putExtra(codeKey, code);
        mContext.startActivity(intent);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing instance forward and delivers the intent to
     * onNewIntent instead of creating a new one; the extras are copied so a notification payload
     * reaches handleNimIntent.
     */
    public static void startWithIntent(Context context, Intent data) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (data != null) {
            intent.putExtras(data);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_main;
    }

    /**
     * Order matters: EventBus is registered before any work that may post events, views are bound
     * before the pager and strip dereference them, and the strip is set up after the pager because
     * setViewPager needs the adapter already attached.
     */
    @Override
    public void initView() {
        setActionBar(false);
        EventBus.getDefault().register(this);
        bindViews();
        setupViewPager();
        setupTabStrip();

        handleNimIntent();
        viewPager.setCurrentItem(getIntent().getIntExtra(codeKey, 0));
        requestPermissions();

        // Only a logged-in user gets IM login, cache refresh and a push alias bound to the stored
        // phone number; a later login reaches the same steps through event code 1.
        if(PreferenceUtils.getBoolean2(this,"login_tag")){
            initImService();
            CacheRefresher.refresh();
            PushAlias.bindAlias2(AppContext.getContext(), PreferenceUtils.getString2(AppContext.getContext(), "phone"));
        }

        fetchAdvs();
        showGuideIfFirstTime();
    }
    public void requestPermissions() {
        // The helper is created once and reused, so the re-request made after returning from app
        // settings keeps the same callback, which calls reloadConfig.
        if (null == permissionHelper) {
            permissionHelper = new PermissionHelper(code -> reloadConfig(code));
        }
        permissionHelper.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, getResources().getString(R.string.permission_storage), permissionRequestCode);

    }

    /**
     * The position argument is ignored; any callback from the permission helper simply runs the
     * upgrade check.
     */
    private void reloadConfig(int pos) {
        fetchConfig();
    }

    private void bindViews() {
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tab_strip);
        viewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
    }

    private void setupViewPager() {
        pagerAdapter = new MainTabPagerAdapter(getSupportFragmentManager(), this, viewPager);
        // Keeps as many pages on each side alive as the adapter's cache count, so switching tabs
        // does not recreate those fragments.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCacheCount());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    private void setupTabStrip() {
        tabStrip.setSmoothScroll(false);
        tabStrip.setOnCustomTabListener(new PagerSlidingTabStrip.OnCustomTabListener() {
            @Override
            public int getTabLayoutResId(int position) {
                return R.layout.main_tab;
            }

            @Override
            public boolean screenAdaptation() {
                return true;
            }
        });
        tabStrip.setUnCheckedTextColor(R.color.color_96);
        tabStrip.setCheckedTextColorResource(R.color.project_color);
        tabStrip.setTabClickCallBack(this);
        tabStrip.setUserDefaultTvSize(false);
        tabStrip.setViewPager(viewPager);
        // The adapter also receives tab taps and double taps directly from the strip, besides the
        // page callbacks forwarded from this activity.
        tabStrip.setOnTabClickListener(pagerAdapter);
        tabStrip.setOnTabDoubleTapListener(pagerAdapter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is needed because handleNimIntent reads getIntent(); without it a repeated
        // notification would re-read the intent the activity was first created with.
        setIntent(intent);
        handleNimIntent();
    }

    @Override
    public void business(Context context) {
        // The returned subscription is kept so onDestroy can release it; each count the DAO emits
        // becomes the second badge argument through scheduleSync.
        unreadSubscription = VisitedDoctorDao.queryUnreadCount(this, (Long count) -> scheduleSync(count));
    }

    /**
     * A null value from the DAO skips the update. Otherwise the chat unread count is read right
     * away and the tab update is queued on the activity's handler, pairing that chat count with
     * the DAO count.
     */
    void scheduleSync(Long loginTime) {
        if (loginTime != null) {
            long unreadCount = ChatMessageUtil.getUnreadCount();
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // update ui for unread count
                    updateMessageBadgeBoxed(unreadCount, loginTime);
                }
            });
        }
    }

    /**
     * Unboxes the DAO count; scheduleSync only calls this after checking the Long for null.
     */
    private void updateMessageBadgeBoxed(long messageUnreadCount, Long commentUnreadCount) {
        updateMessageBadge(messageUnreadCount, commentUnreadCount);
    }

    private void fetchConfig() {
        // Sends the installed version name to the server and routes the reply to checkUpgrade.
        UserService.getDefaultClient().checkUpgrade(DeviceInfoUtils.getVersionName()).subscribe(newSubscriber((UpgradeBean response) -> checkUpgrade(response)));
    }

    /**
     * A null reply or an empty download source means there is nothing to install, so only the
     * check time is recorded under UIHelper.UPDATETIME. A forced update shows a non-cancelable
     * dialog offering only update or exit; any other update shows the optional dialog.
     */
    void checkUpgrade(final UpgradeBean upgradeBean) {
        if (null == upgradeBean || TextUtils.isEmpty(upgradeBean.getSource())) {
            PreferenceUtils.saveLong(this, UIHelper.UPDATETIME, System.currentTimeMillis());
            return;
        }
        if (upgradeBean.isForcedUpdate()) {
            // The positive button label is the update string with the new version number appended,
            // and both buttons end the activity.
            new DialogHelper(this).setTitle(getString(R.string.max_version_update)).setContent(upgradeBean.getPrompt()).setPositiveButtonWithText(getString(R.string.go_update) + upgradeBean.getVersionNumber(), new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    onForceUpdateConfirm(upgradeBean, dialog, which);
                }
            }).setNegativeButtonWithText(getString(R.string.exit_app), new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    onExitConfirmed(dialog, which);
                }
            }).setCancelable(false).show();
        } else {
            showUpgradeDialog(upgradeBean);
        }
    }

    /**
     * The download is handed to DownloadManager before finish(), so it keeps running after this
     * screen closes.
     */
    void onForceUpdateConfirm(UpgradeBean upgradeBean, MaterialDialog dialog, DialogAction which) {
        downloadUpgrade(upgradeBean);
        finish();
    }

    final void onExitConfirmed(MaterialDialog dialog, DialogAction which) {
        finish();
    }

    /**
     * Opens this app's system details page; request code 4102 makes onActivityResult ask for the
     * permissions again when the user returns.
     */
    final void openAppSettings(MaterialDialog dialog, DialogAction which) {
        Uri packageUri = Uri.parse("package:com.obsavo.mobiledoctor");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        startActivityForResult(intent, 4102);
    }

    /**
     * Starts at 0, so the first back press is always more than 3 seconds after it and shows the
     * toast.
     */
    private long lastBackPressTime = 0;

    /**
     * Maps the tab index to the toolbar title, with tab 3 getting an empty title; the toolbar is
     * hidden only on tab 0, and an index above 3 keeps the old title but still shows the toolbar.
     */
    public void setCurrentTab(int tab) {
        currentTab = tab;
        if (tab == 0)
            setTitleMiddle(getString(R.string.app_name_doctor));
        else if (tab == 1)
            setTitleMiddle(getString(R.string.find));
        else if (tab == 2)
            setTitleMiddle(getString(R.string.message_tab_title));
        else if (tab == 3)
            setTitleMiddle("");

        mToolbar.setVisibility(tab == 0 ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        // Codes used here: 1 after login, 2 on logout, 304 for a new-message dot, 308 to open the
        // expert list; other codes are ignored.
        switch (event.getCode()) {
            case 1:
                if (PreferenceUtils.getBoolean2(this, "login_tag")) {
                    CacheRefresher.refresh();
                    initImService();
                }
                break;
            case 2://退出登录取消push和云信
                // Stores the result returned by unbindAlias under "phonegetui_bind_tag", then
                // clears the IM login flag, logs out of the IM SDK and empties the saved token.
                PreferenceUtils.saveBoolean(this,"phonegetui_bind_tag", PushAlias.unbindAlias(this, PreferenceUtils.getString2(this, "phone")));
                PreferenceUtils.saveBoolean(this,"yunxin_login_tag",false);
                NIMClient.getService(AuthService.class).logout();
                PreferenceUtils.saveString(AppContext.getContext(), "token", "");
                // Clears the badge and count on the message tab, index 2.
                tabStrip.updateTab(2, false, 0);
                break;
            case 304://消息红点
                // Already on the message tab, so no dot is added.
                if (tabStrip.getCurrentPosition() == 2) {
                    return;
                }
                // Changes the icon on the shared enum constant itself, so every later reader of
                // MainTab.TRAINVIDEO sees the "have messages" icon until it is set back;
                // notifyDataSetChanged redraws the strip.
                MainTab.TRAINVIDEO.iconResId = R.mipmap.tab_xiaoxi_have;
                tabStrip.notifyDataSetChanged();
                break;
            case 308://预约医生
                ExpertActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * Back must be pressed twice within 3000 ms to exit. For example, a press at t=10000 shows the
     * toast and stores 10000; a press at t=12000 gives 2000 < 3000 and exits, but a press at
     * t=14000 gives 4000 and only shows the toast again. Returning true consumes the back key
     * either way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPressTime < 3 * 1000) {
                AppManager.getInstance().exitApp((Context) this);
                finish();
            } else {
                CustomToast.showToast(getString(R.string.sign_out_exit));
                lastBackPressTime = System.currentTimeMillis();
            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE given the request
            // order; the denial dialog cannot be dismissed and offers either app settings or exit.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                new DialogHelper(this).setTitle(getString(R.string.set_limit)).setContent(getString(R.string.permission_tips)).setPositiveButtonWithText(getString(R.string.go_set), new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        openAppSettings(dialog, which);
                    }
                }).setNegativeButtonWithText(getString(R.string.exit_app), new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        onExitClicked(dialog, which);
                    }
                }).setCancelable(false).show();
            }
        }
        // The helper still gets the result after the dialog is shown, so its callback logic runs
        // for this request code as well.
        if (null != permissionHelper)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    void onExitClicked(MaterialDialog dialog, DialogAction which) {
        finish();
    }

    /**
     * Queues the APK download, naming the file with today's date from DateUtils and marking it as
     * an Android package archive. The returned download id is saved in the "downloadcomplete"
     * preferences under the key "refernece".
     */
    private void downloadUpgrade(UpgradeBean upgradeBean) {
        DownloadManager downloadmanager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(upgradeBean.getSource());
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The package name is used as the directory-type argument, so the file goes into a folder
        // of that name under public external storage.
        request.setDestinationInExternalPublicDir(getPackageName(),
                "dedexinli_consultant_" + DateUtils.getToday() + "_download.apk");
        request.setTitle(getResources().getString(R.string.update));
        request.setDescription(upgradeBean.getPrompt());
        request.setMimeType("application/vnd.android.package-archive");
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(false);
        long refernece = downloadmanager.enqueue(request);
        getSharedPreferences("downloadcomplete", 0).edit().putLong("refernece", refernece).apply();
    }

    /**
     * The badge is shown when the two counts sum above zero, but the number drawn is the message
     * count alone, cast to int; for example, 0 messages and 3 comments give a visible badge with
     * count 0.
     */
    public void updateMessageBadge(long messageUnreadCount, long commentUnreadCount) {
        boolean badgeVisable = (messageUnreadCount + commentUnreadCount) > 0;

        if (messageUnreadCount > 0) {
            tabStrip.updateTab(2, badgeVisable, (int) messageUnreadCount);
        } else {
            tabStrip.updateTab(2, badgeVisable, (int) messageUnreadCount);
        }
    }

    /**
     * The position argument is ignored and the pager's current item is used. Forwarding only when
     * idle lets the adapter hear about a page once it has settled: onPageSelected often fires
     * mid-swipe and is skipped, and the later transition to idle then triggers the dispatch.
     */
    private void dispatchPageSelected(int position) {
        // only dispatch once scrolling has settled
        if (ViewPager.SCROLL_STATE_IDLE == scrollState) {
            pagerAdapter.onPageSelected(viewPager.getCurrentItem());
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Runs on every scroll frame, so the title and toolbar visibility track the page as it
        // moves.
        setCurrentTab(position);
        tabStrip.onPageScrolled(position, positionOffset, positionOffsetPixels);
        pagerAdapter.onPageScrolled(position);
    }

    @Override
    public void onPageSelected(int position) {
        tabStrip.onPageSelected(position);
        dispatchPageSelected(position);
        if (position == 0) {
            EventBus.getDefault().post(new EventBean(300, 306));
            MobclickAgent.onEvent(AppContext.getContext(), "Tab_home");
        } else if (position == 1) {
        } else if (position == 2) {
            if(PreferenceUtils.getBoolean2(this, "login_tag")) {
                MobclickAgent.onEvent(AppContext.getContext(), "Tab_news");
            }else
                LoginActivity.startForResult(this,4113);
        }
        else {
            MobclickAgent.onEvent(AppContext.getContext(), "Tab_me");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        tabStrip.onPageScrollStateChanged(state);
        // The state is stored before dispatching so that dispatchPageSelected sees the state just
        // reported.
        scrollState = state;
        dispatchPageSelected(viewPager.getCurrentItem());
    }

    /**
     * Reports false for every tab.
     */
    @Override
    public boolean getState(int tab) {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request codes handled here: 100 returns a scan result, 4113 returns from login, and
            // 4112 switches to tab 1.
            switch (requestCode) {
                case 100:// 扫一扫返回操作
                    // A result without the doctor-detail URL opens in H5WebActivity if it contains
                    // "redirect_uri" and otherwise shows the scan prompt. A result with that URL
                    // has it stripped and the rest queried, so the doctor URL followed by "abc"
                    // leads to queryScanResult("abc").
                    if (!data.getStringExtra("result").contains(getString(R.string.doctor_detail_url))) {
                        if (!data.getStringExtra("result").contains("redirect_uri")) {
                            showScanPrompt();
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra(H5WebActivity.EXTRA_URL, data.getStringExtra("result"));
                        intent.setClass(MainActivity.this, H5WebActivity.class);
                        startActivity(intent);
                        return;
                    }
                    queryScanResult(data.getStringExtra("result").replace(getString(R.string.doctor_detail_url), ""));
                    break;
                case 4113:
                    if(!PreferenceUtils.getBoolean2(this,"login_tag"))
                        viewPager.setCurrentItem(0);
                    break;
                case 4112:
                    viewPager.setCurrentItem(1);
                    break;
            }
        }else {
            // Leaving login while still logged out returns to the home tab, so the message tab is
            // not left showing without a session.
            if(requestCode==4113&&!PreferenceUtils.getBoolean2(this,"login_tag"))
                viewPager.setCurrentItem(0);

        }
        // Checked outside the result-code test because returning from the app settings page is
        // handled whatever result code it reports.
        if (requestCode == 4102){
            requestPermissions();
        }
    }

    /**
     * 处理推送过来的消息
     */
    private void handleNimIntent() {
        // Only P2P sessions open a chat. The order number comes from the remote extension, or is
        // empty when there is none, and other session types are ignored.
        if (getIntent().hasExtra(
                "com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            IMMessage message = (IMMessage) getIntent().getSerializableExtra(
                    "com.netease.nim.EXTRA.NOTIFY_CONTENT");
            switch (message.getSessionType()) {
                case P2P:
                    String orderNumber = message.getRemoteExtension() != null?(String)message.getRemoteExtension().get("OrderNumber"):"";
                    P2PMessageActivity.start(this, message.getSessionId(), orderNumber,0,"");
                    break;
                default:
                    break;
            }
        }
    }
    public void showScanPrompt() {
        new DialogHelper(MainActivity.this).setTitle(getResources().getString(R.string.prompt)).setContent(getResources().getString(R.string.scan_prompt)).setPositiveButton((MaterialDialog.SingleButtonCallback) null).setCancelable(false).show();
    }
    @Override
    public void onDestroy() {
        // Releases the unread-count subscription from business and the EventBus registration made
        // in initView.
        super.onDestroy();
        unreadSubscription.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    public void queryScanResult(String qrConntent) {
        // Sends the scanned remainder to the roles service and routes the reply to openRoleDetail.
        DoctorService2.getDefaultClient().getRoles(qrConntent).subscribe(newSubscriber((RoleBean response) -> openRoleDetail(response)));
    }

    /**
     * Kind 0 opens a doctor by QR content and kind 1 opens an organization by its id turned into a
     * string; a null reply or any other kind does nothing.
     */
    void openRoleDetail(RoleBean response) {
        if (null != response) {
            if (response.getKind() == 0) {
                DoctorDetailsActivity.startByQrContent(this, response.getQRContent());
            } else if (response.getKind() == 1) {
                PsychologistOrganizationDetailActivity.start(this, response.getId() + "");
            }
        }
    }

    private void initImService() {
        ImService.getDefaultClient().getImAccount().subscribe(newSubscriber((IMAccountBean response) -> saveImAccount(response)));
        // Set right after the account request is subscribed, without waiting for its reply.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_ALL, SessionTypeEnum.None);
    }
    /**
     * Saves the IM account, token and icon to preferences, then logs into IM with the same account
     * and token.
     */
    void saveImAccount(IMAccountBean response) {
        PreferenceUtils.saveString(this,"yunxin_acctount",response.getAccount());
        PreferenceUtils.saveString(this,"yunxin_token",response.getToken());
        PreferenceUtils.saveString(this, "yunxin_icon",response.getIcon());
        ChatHelper2.loginIM(this,response.getAccount(),response.getToken());      //登录云信
    }

    /**
     * "Update" starts the download and "cancel" records the check time under UIHelper.UPDATETIME;
     * both then dismiss the dialog. The dialog cannot be cancelled by the system, and a null
     * prompt is normalized before it is shown as the tips.
     */
    public void showUpgradeDialog(final UpgradeBean upgradeBean) {
            UpdateDialog updateDialog = new UpdateDialog(MainActivity.this, R.style.myDialogTheme_transparent, (dialog, v) -> {
                switch (v.getId()) {
                    case R.id.updateTv:
                        downloadUpgrade(upgradeBean);
                        break;
                    case R.id.cancelTv:
                        PreferenceUtils.saveLong(MainActivity.this, UIHelper.UPDATETIME, System.currentTimeMillis());
                        break;
                }
                dialog.dismiss();
            });
            updateDialog.setCancelable(false);
            updateDialog.show();
            updateDialog.setTips(CommonUtils.normalizeNullString(upgradeBean.getPrompt()));
    }
    public void fetchAdvs() {
        // Fetches advertisements; a null reply is dropped in showAdv, and any other reply is shown
        // as a popup fragment tagged "adv".
        UserService.getDefaultClient().getAdvertisements().subscribe(newSubscriber((AdvBean response) -> showAdv(response)));
    }


    private void showAdv(AdvBean response) {
        if (null != response) {
            showAdvPopup(response);
        }
    }

    void showAdvPopup(AdvBean response) {
        FragmentManager fm = getSupportFragmentManager();
        MainPagePopupFragment.newInstance(response).show(fm, "adv");

    }
    private void showGuideIfFirstTime(){
        // An absent flag reads as false, so the guide opens on first launch and the flag is then
        // saved as true, keeping it from opening again.
        boolean isFirstEnterGuide=PreferenceUtils.getBoolean2(this,firstEnterGuideKey);
        if(!isFirstEnterGuide){
              NewerGuideActivity.start(this);
              PreferenceUtils.saveBoolean(this,firstEnterGuideKey,true);
        }
    }
}
