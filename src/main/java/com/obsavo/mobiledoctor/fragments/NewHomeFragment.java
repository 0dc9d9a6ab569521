/*
 * Drives the app's home tab: a banner carousel, a rotating text strip, the latest questions, a
 * medication-reminder list and a small in-page dialog for logging one dose with an hour/minute
 * picker. onActivityCreated binds the views and registers for EventBus events, and business fires
 * independent asynchronous loads whose callbacks fill adapters on arrival. Medication data is
 * loaded only when the "login_tag" preference is true, and every submit ends by reloading the
 * records so the list shows the server's state. Scroll position fades a title bar in, using a
 * top-area height that is measured only after the question list first loads.
 */
package com.obsavo.mobiledoctor.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.DialogHelper;
import com.tortenor.applibrary.utils.PermissionHelper;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.utils.ToastUtils2;
import com.tortenor.applibrary.view.adapter.BaseHolder;
import com.tortenor.applibrary.view.adapter.HolderAdapter;
import com.tortenor.applibrary.view.wheel.ArrayWheelAdapter;
import com.tortenor.applibrary.view.wheel.CodeItem;
import com.tortenor.applibrary.view.wheel.WheelView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.H5WebActivity;
import com.obsavo.mobiledoctor.activitys.WebviewActivity;
import com.obsavo.mobiledoctor.activitys.artificial.ArtificialRecommendActivity;
import com.obsavo.mobiledoctor.activitys.club.QuestionAndAnswerDetailActivity;
import com.obsavo.mobiledoctor.activitys.club.QuestionAndAnswerListActivity;
import com.obsavo.mobiledoctor.activitys.famousdoctor.FamousConsultantActivity;
import com.obsavo.mobiledoctor.activitys.medicine.RecoveryPlanActivity;
import com.obsavo.mobiledoctor.activitys.medicine.UseMedicineRecordActivity;
import com.obsavo.mobiledoctor.activitys.mine.LoginActivity;
import com.obsavo.mobiledoctor.adapter.MedicationCheckAdapter;
import com.obsavo.mobiledoctor.fragments.main.MainTabFragment;
import com.obsavo.mobiledoctor.holders.QuestionAnswerHolder2;
import com.obsavo.mobiledoctor.request.SubmitRecordRequest;
import com.obsavo.mobiledoctor.response.BannerBean;
import com.obsavo.mobiledoctor.response.MedicationRecordBean;
import com.obsavo.mobiledoctor.response.QuestionDetailBean;
import com.obsavo.mobiledoctor.response.QuestionListBean;
import com.obsavo.mobiledoctor.scan.CaptureActivity;
import com.obsavo.mobiledoctor.api2.CommunityService;
import com.obsavo.mobiledoctor.api2.DoctorService2;
import com.obsavo.mobiledoctor.api2.OrderService;
import com.obsavo.mobiledoctor.api2.UserService;
import com.obsavo.mobiledoctor.utils.DateUtils;
import com.obsavo.mobiledoctor.view.BannerView;
import com.obsavo.mobiledoctor.view.MyListView;
import com.obsavo.mobiledoctor.view.MyScrollView;
import com.obsavo.mobiledoctor.view.TextRotator;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Acts as its own click, list-item, permission and scroll listener, so onClick and the other
 * callbacks tell sources apart by view id or request code rather than by separate listener
 * objects.
 */
public class NewHomeFragment extends MainTabFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, PermissionHelper.PermissionCallback , MyScrollView.ScrollListener {

    /**
     * 请求扫描二维码 CODE
     */
    public static final int REQUEST_SCAN_CODE = 100;

    /**
     * 请求拨打电话 CODE
     */
    public static final int REQUEST_CALL_PHONE = 101;



    private LinearLayout linePointLayout;
    private TextRotator scrollAdvertiser;
    private PermissionHelper permissionHelper;
    /**
     * Shared between the take-medicine toggle and the dose confirm button; it stays null until the
     * toggle is first tapped and is not reset after a submit.
     */
    private SubmitRecordRequest submitRecord;
    private RelativeLayout dialogLayout;

    private ImageView takeMedicineImg;
    private TextView timeTextView;
    private TextView nameTextView;
    private TextView timeValueTextView;
    private TextView doseTextView;
    private TextView doseValueTextView;
    private TextView doseEditText;
    //弹出时间选择框
    private LinearLayout timeLayout;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    private TextView sureTextView;
    private TextView sureTwoTextView;
    private TextView cancelTwoTextView;
    private TextView bgTwoTextView;
    private ImageView closeImage;
    private ImageView selectImage;
    private RelativeLayout timeRelativeLayout;
    /**
     * 滑动的父容器
     */
    MyScrollView scrollView;

    /**
     * 上面的颜色主布局
     */
    private RelativeLayout topBgLayout;

    /**
     * 二维码
     */
    private ImageView qrcodeImage;
    private ImageView phoneImage;
    private ImageView qrcodeMainImage;
    private ImageView phoneMainImage;

    private TextView titleTextView;

    private TextView placeholderTextView;
    private TextView scrollAdvTextView;
    //更多问诊TextView按钮
    private TextView lookMoreTextView;
    //免费问诊RelativeLayout按钮
    private RelativeLayout freeAnswerLayout;
    //用药提醒RelativeLayout按钮
    private RelativeLayout useMedicineRemindLayout;
    RelativeLayout topLayout;
    /**
     * 记录问诊ListView
     */
    private MyListView questionListView;
    private MyListView useMedicineRemindListView;
    HolderAdapter<QuestionListBean.ItemsBean> questionAdapter;
    private HolderAdapter<MedicationRecordBean.TimesBean> medicineTimeAdapter;
    /**
     * Height of the top area in pixels, written by measureTopHeight after questions load; until
     * then it is 0, which makes onScrollChanged treat any scroll of 10 or more as fully scrolled.
     */
    int topLayoutHeight;
    private RelativeLayout artificialLayout;
    private RelativeLayout freeDialogLayout;
    private RelativeLayout psychologistLayout;
    private RelativeLayout recoveryLayout;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_home_new;
    }

    @Override
    public void initView(View contentView) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onCurrent runs before bindViews, and EventBus registration comes last so no event
        // handler can touch a view field that is still null.
        onCurrent();
        // contentView is the inflated layout held by the base fragment; each later method depends
        // on the fields assigned here.
        bindViews(contentView);
        EventBus.getDefault().register(this);
    }

    /**
     * banner
     */
    private BannerView bannerView;

    /**
     * Bind member views
     */
    private void bindViews(View contentView) {

        bannerView = (BannerView) contentView.findViewById(R.id.viewPager);
        linePointLayout = (LinearLayout) contentView.findViewById(R.id.linePoint);
        //上面滚动的主布局
        scrollView = (MyScrollView) contentView.findViewById(R.id.scroller);
        //上面颜色的主布局
        topBgLayout = (RelativeLayout) contentView.findViewById(R.id.top_bg);
        //标题TextView
        titleTextView = (TextView) contentView.findViewById(R.id.titleTv);
        //滚动文字显示
        scrollAdvTextView = (TextView) contentView.findViewById(R.id.scrollAdvTv) ;
        //更多提问
        lookMoreTextView = (TextView) contentView.findViewById(R.id.lookMoreTv);
        //免费问诊RelativeLayout按钮
        freeAnswerLayout = (RelativeLayout) contentView.findViewById(R.id.freeAnswerRL);
        //用药提醒RelativeLayout按钮
        useMedicineRemindLayout = (RelativeLayout) contentView.findViewById(R.id.useMedicineRemindRL);
        //人工推荐
        artificialLayout = (RelativeLayout) contentView.findViewById(R.id.artificialRl);
        //免费问诊和人工推荐
        freeDialogLayout = (RelativeLayout) contentView.findViewById(R.id.freeDialogRl);
        //心里咨询师
        psychologistLayout = (RelativeLayout) contentView.findViewById(R.id.llPsychologist);
        //恢复计划
        recoveryLayout = (RelativeLayout) contentView.findViewById(R.id.recoveryRl);
        topLayout = (RelativeLayout) contentView.findViewById(R.id.rlTop);
        //记录问诊ListView
        questionListView = (MyListView) contentView.findViewById(R.id.rotate_header_list_view);
        useMedicineRemindListView = (MyListView) contentView.findViewById(R.id.useMedicineRemindListView);
        //扫描二维码
        qrcodeImage = (ImageView) contentView.findViewById(R.id.qrcodeImg);
        phoneImage = (ImageView) contentView.findViewById(R.id.phoneImg);
        qrcodeMainImage = (ImageView) contentView.findViewById(R.id.qrcodeMainImg);
        phoneMainImage = (ImageView) contentView.findViewById(R.id.phoneMainImg);
        //弹出的选择用药提醒的Dialog
        dialogLayout = (RelativeLayout) contentView.findViewById(R.id.dialog);
        // takeMedicineImg and selectImage both look up R.id.isSelectImg, so the click listener set
        // on one and the image changes made through the other affect the same view.
        takeMedicineImg = (ImageView) contentView.findViewById(R.id.isSelectImg);
        nameTextView = (TextView) contentView.findViewById(R.id.nameTv);
        timeTextView = (TextView) contentView.findViewById(R.id.timeTv);
        timeValueTextView = (TextView) contentView.findViewById(R.id.timeValueTv);
        doseTextView = (TextView) contentView.findViewById(R.id.doseTv);
        doseValueTextView = (TextView) contentView.findViewById(R.id.doseValueTv);
        doseEditText = (TextView) contentView.findViewById(R.id.doseEt);
        //弹出时间选择框
        timeLayout = (LinearLayout) contentView.findViewById(R.id.timeLL);
        hourWheel = (WheelView) contentView.findViewById(R.id.hourSelect);
        minuteWheel = (WheelView) contentView.findViewById(R.id.minuteSelect);
        sureTextView = (TextView) contentView.findViewById(R.id.sureTv);
        sureTwoTextView = (TextView) contentView.findViewById(R.id.sureTwoTv);
        cancelTwoTextView = (TextView) contentView.findViewById(R.id.cancelTwoTv);
        bgTwoTextView = (TextView) contentView.findViewById(R.id.bgTwoTv);
        //关闭用药提醒Dialog
        closeImage = (ImageView) contentView.findViewById(R.id.closeImg);
        //是否饮药按钮
        selectImage = (ImageView) contentView.findViewById(R.id.isSelectImg);
        //饮药时间选择
        timeRelativeLayout = (RelativeLayout) contentView.findViewById(R.id.timeRl);
        // Both lists use the generic HolderAdapter; the holder class given here is instantiated
        // per row, and the adapters' item lists are refilled in place by the load callbacks.
        questionAdapter = new HolderAdapter<>();
        questionAdapter.setHolder(this, QuestionAnswerHolder2.class);
        questionListView.setAdapter(questionAdapter);
        medicineTimeAdapter = new HolderAdapter<>();
        medicineTimeAdapter.setHolder(this, MedicineTimeHolder.class);
        useMedicineRemindListView.setAdapter(medicineTimeAdapter);

        //小时轮询器
        hourWheel.setCyclic(false);
        hourWheel.setVisibleItems(1);
        // Builds 24 items "00" to "23", so a wheel index equals the hour it shows.
        List<CodeItem> hourList = buildTimeItems(24);
        ArrayWheelAdapter<CodeItem> hourAdapter = new ArrayWheelAdapter<CodeItem>(getActivity(),
                hourList, R.layout.common_hour_wheel_item, R.id.tvTitle);
        hourWheel.setViewAdapter(hourAdapter);
        hourWheel.setCurrentItem(0);
        hourWheel.addChangingListener(this::onHourChanged);

        //分钟轮询器
        minuteWheel.setCyclic(false);
        minuteWheel.setVisibleItems(1);
        List<CodeItem> minuteList = buildTimeItems(60);
        ArrayWheelAdapter<CodeItem> minuteAdapter = new ArrayWheelAdapter<CodeItem>(getActivity(),
                minuteList, R.layout.common_minute_wheel_item, R.id.tvTitle);
        minuteWheel.setViewAdapter(minuteAdapter);
        minuteWheel.setCurrentItem(0);
        minuteWheel.addChangingListener(this::onMinuteChanged);

        scrollView.setScrolListener(this);
        //点击二维码事件
        qrcodeImage.setOnClickListener(this);
        qrcodeMainImage.setOnClickListener(this);
        phoneImage.setOnClickListener(this);
        phoneMainImage.setOnClickListener(this);
        //免费问诊RelativeLayout按钮
        freeAnswerLayout.setOnClickListener(this);
        //用药提醒RelativeLayout按钮
        useMedicineRemindLayout.setOnClickListener(this);
        artificialLayout.setOnClickListener(this);
        freeDialogLayout.setOnClickListener(this);
        psychologistLayout.setOnClickListener(this);
        lookMoreTextView.setOnClickListener(this);
        recoveryLayout.setOnClickListener(this);
        sureTextView.setOnClickListener(this);
        sureTwoTextView.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        selectImage.setOnClickListener(this);
        cancelTwoTextView.setOnClickListener(this);
        bgTwoTextView.setOnClickListener(this);
        timeRelativeLayout.setOnClickListener(this);
        /*
         * Banner click listener 设置Banner图片点击事件
         */
        bannerView.setOnItemClickListener(this::onBannerClick);
        //设置上面的主布局背景的透明度
        topBgLayout.getBackground().setAlpha(0);
        titleTextView.setAlpha(0.0f);
        questionListView.setOnItemClickListener(this);
        // Only when logged out is the reminder entry hidden here; updateMedicineTimes and the
        // EventBus handler change its visibility again after loading.
        if (PreferenceUtils.getBoolean2(getContext(),"login_tag")) {
            useMedicineRemindLayout.setVisibility(View.VISIBLE);
            useMedicineRemindListView.setVisibility(View.VISIBLE);
        }else {
            useMedicineRemindLayout.setVisibility(View.GONE);
        }
    }



    //小时轮询器的监听事件
    final void onHourChanged(WheelView wheel, int oldValue, int newValue) {
        // Zero-pads single digits so the picked time always has two digits, e.g. index 7 gives
        // "07" and index 15 gives "15"; the index is the value because the wheel items were built
        // from 0 upward.
        if (newValue < 10) {
            selectedHour = String.valueOf("0"+newValue);
        } else {
            selectedHour = String.valueOf(newValue);
        }
    }

    /**
     * Last hour picked on the wheel as a two-digit string; it is read only when the picker's
     * confirm button is pressed.
     */
    private String selectedHour = "00";

    //分钟轮询器的监听事件
    final void onMinuteChanged(WheelView wheel, int oldValue, int newValue) {
        // Same zero padding as the hour wheel: index 5 becomes "05", so hour 8 and minute 5
        // confirm as "08:05".
        if (newValue < 10) {
            selectedMinute = String.valueOf("0"+newValue);
        } else {
            selectedMinute = String.valueOf(newValue);
        }
    }

    //选中的分钟
    private String selectedMinute = "00";


    //Banner图片点击事件
    void onBannerClick(int index, BannerBean bannerBean) {
        // Logs an analytics event and then opens the banner's target through WebviewActivity.
        MobclickAgent.onEvent(AppContext.getAppContext(),"A_banner");
        WebviewActivity.start3(getActivity(),bannerBean);
    }

    @Override
    public void business(Context mContext) {
        // The three public loads run in parallel with no ordering between their callbacks;
        // medication records are fetched only for a logged-in user.
        inflateContent();
        //加载Banner图片
        loadBanners();
        //加载下面滚动布局信息
        loadScrollAdvertisements();
        if (PreferenceUtils.getBoolean2(getActivity(),"login_tag")){
            loadMedicineRecords();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // bgTwoTv has no break, so tapping the picker's background behaves like cancel: it
            // hides the picker and leaves the shown time unchanged.
            case R.id.bgTwoTv:

            case R.id.cancelTwoTv:

                timeLayout.setVisibility(View.GONE);
                break;
            case R.id.sureTwoTv:

                timeLayout.setVisibility(View.GONE);
                // Writes the confirmed time into the dialog's time field, which the dose confirm
                // button reads later.
                timeValueTextView.setText(selectedHour+":"+selectedMinute);
                break;
            case R.id.timeRl:

                timeLayout.setVisibility(View.VISIBLE);
                break;
            // Flips the take-medicine flag and its checkmark image together; on the first tap
            // there is no request yet, so one is created already marked as taken.
            case R.id.isSelectImg:

                if (submitRecord != null) {
                    if (submitRecord.isTakeMedicine()) {
                        takeMedicineImg.setImageResource(R.mipmap.shifou);
                        submitRecord.setTakeMedicine(false);
                    } else {
                        takeMedicineImg.setImageResource(R.mipmap.gou);
                        submitRecord.setTakeMedicine(true);
                    }
                } else {
                    submitRecord = new SubmitRecordRequest();
                    takeMedicineImg.setImageResource(R.mipmap.gou);
                    submitRecord.setTakeMedicine(true);
                }


                break;
            case R.id.sureTv:
                // An empty or non-integer dose stops the submit with a toast.
                if(TextUtils.isEmpty(doseEditText.getText().toString())){
                    ToastUtils2.showShortToast(getContext(),getString(R.string.please_enter_dose));
                }else {
                    int dose;
                    try {
                        dose = Integer.parseInt(doseEditText.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        ToastUtils2.showShortToast(getContext(),getString(R.string.please_enter_dose));
                        // break inside the catch leaves the whole switch, so the dialog stays open
                        // for the user to correct the dose.
                        break;
                    }
                    if (submitRecord != null) {
                        // The time is taken from the displayed text, e.g. "08:30" after the picker
                        // was confirmed, not from the wheel fields directly.
                        submitRecord.setTime(timeValueTextView.getText().toString());
                        submitRecord.setDosage(dose);
                    }
                    // The submit call takes a list, so one record is wrapped in a single-item
                    // list; the dialog closes at once without waiting for the server response.
                    List<SubmitRecordRequest> recordRequestList = new ArrayList<>();
                    recordRequestList.add(submitRecord);
                    submitRecords(recordRequestList);
                    dialogLayout.setVisibility(View.GONE);
                }

                break;
            case R.id.closeImg:

                dialogLayout.setVisibility(View.GONE);
                break;
            case R.id.qrcodeMainImg:

            // Both QR icons share this branch and start the scanner with REQUEST_SCAN_CODE.
            case R.id.qrcodeImg:
                //启动扫描二维码Activity
                CaptureActivity.startForResult(getActivity(), REQUEST_SCAN_CODE);
                break;
            case R.id.phoneMainImg:

            // The helper is created lazily on the first phone tap; the call itself happens only
            // after onPermissionGranted shows a confirmation dialog.
            case R.id.phoneImg:
                //申请拨打电话权限
                if (permissionHelper == null) {
                    permissionHelper = new PermissionHelper(this);
                }
                permissionHelper.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE},
                        getResources().getString(R.string.dial_phone), REQUEST_CALL_PHONE);
                break;

            case R.id.llPsychologist:
                MobclickAgent.onEvent(AppContext.getAppContext(),"A_doctorConsultation");
                FamousConsultantActivity.start(getActivity());
                break;
            case R.id.recoveryRl:
                //启动恢复计划Activity
                if (PreferenceUtils.getBoolean2(getContext(),"login_tag")){
                    MobclickAgent.onEvent(AppContext.getAppContext(),"A_recover_plan");
                    RecoveryPlanActivity.launch(getActivity());
                }else {
                    LoginActivity.start(getActivity());
                }
                break;
            // The three cases run on into each other: freeAnswerRL logs "A_recommend" and
            // "A_interlocution", freeDialogRl logs only "A_interlocution", lookMoreTv logs
            // nothing, and all three then open the question list.
            case R.id.freeAnswerRL:
                MobclickAgent.onEvent(AppContext.getAppContext(),"A_recommend");
            case R.id.freeDialogRl:
                MobclickAgent.onEvent(AppContext.getAppContext(),"A_interlocution");
            case R.id.lookMoreTv:
                QuestionAndAnswerListActivity.start(getActivity());
                break;
            case R.id.artificialRl:
                if (PreferenceUtils.getBoolean2(getContext(),"login_tag")){
                    MobclickAgent.onEvent(AppContext.getAppContext(),"A_recommend");
                    ArtificialRecommendActivity.start(getActivity());
                }else {
                    LoginActivity.start(getActivity());
                }
                break;
            case R.id.useMedicineRemindRL:
                if (PreferenceUtils.getBoolean2(getContext(),"login_tag")){
                    MobclickAgent.onEvent(AppContext.getAppContext(),"A_take_notes");
                    UseMedicineRecordActivity.start(getActivity());
                }else {
                    LoginActivity.start(getActivity());
                }
                break;
        }
    }

    /**
     * Used at startup and again on event code 306; it requests question data for PageIndex from
     * the base class.
     */
    public void inflateContent() {
        /**
         * Inflate question list
         */
        CommunityService.getDefaultClient().getQuestionList(PageIndex, 10, 0, 1)
                .subscribe(newSubscriber(new Action1<QuestionListBean>() {

                    @Override
                    public void call(QuestionListBean questionListBean) {
                        onQuestionsLoaded(questionListBean);
                    }

                    public void onQuestionsLoaded(QuestionListBean questionList) {
                        // A null or empty reply leaves the current rows in place, so a failed
                        // refresh does not clear what the user already sees.
                        if (questionList.getItems() != null && questionList.getItems().size() > 0) {
                            questionAdapter.getItems().clear();
                            questionAdapter.getItems().addAll(questionList.getItems());
                            questionAdapter.notifyDataSetChanged();
                            /**
                             * Measure top layout height
                             */
                            getHandler().post(() -> measureTopHeight());
                        }
                    }

                    final void measureTopHeight() {
                        // Scrolls back to the top before recording the height, so the fade
                        // thresholds in onScrollChanged match a page that starts at y = 0.
                        scrollView.fullScroll(View.FOCUS_UP);
                        topLayoutHeight = topLayout.getHeight();
                    }
                }));
    }

    @Override
    protected void updateData() {

    }

    @Override
    protected void moreData() {

    }

    @Override
    public void onScrollChanged(int y) {
        // Three bands: below 10 the bar is hidden and transparent, between 10 and topLayoutHeight
        // - 100 it fades in, and beyond that it is fully opaque.
        if (y < 10) {
            topBgLayout.setVisibility(View.GONE);
            topBgLayout.getBackground().setAlpha(0);
            titleTextView.setAlpha(0.0f);
        } else if (y >= 10 && y < topLayoutHeight - 100) {
            // Inside the fading band the bar stays hidden until y reaches 100, though its alpha is
            // still updated. For example, with topLayoutHeight 600 and y 300 the bar is visible,
            // background alpha is 300 / 3 = 100, and title alpha is 300 / 600 = 0.5.
            if (y >= 10 && y< 100){
                topBgLayout.setVisibility(View.GONE);
            }else {
                topBgLayout.setVisibility(View.VISIBLE);
            }
            // Integer division by 3 caps at 0xFF, which is reached from y = 765; the title alpha
            // uses a float ratio and only reaches 1.0 in the final branch.
            topBgLayout.getBackground().setAlpha(Math.min(y / 3, 0xFF));
            titleTextView.setAlpha((float)(y*1.0/topLayoutHeight));
        } else {
            topBgLayout.setVisibility(View.VISIBLE);
            topBgLayout.getBackground().setAlpha(0xFF);
            titleTextView.setAlpha(1.0f);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //友盟统计
        MobclickAgent.onEvent(AppContext.getAppContext(),"A_questions");
        // The clicked position indexes straight into the adapter, which holds the same list the
        // ListView shows.
        QuestionAndAnswerDetailActivity.start(getActivity(), questionAdapter.getItem(position).getId());
    }

    /**
     * 加载Banner图片
     */
    public void loadBanners() {
        /**
         * Main banners
         */
        DoctorService2.getDefaultClient().getBanners(PageIndex, Integer.MAX_VALUE, 1)
                .subscribe(newSubscriber(banners -> onBannersLoaded(banners)));
    }

    final void onBannersLoaded(List banners) {
        // An empty or null result leaves the banner untouched and does not start autoplay;
        // onResume starts autoplay again anyway.
        if (banners != null && banners.size() > 0) {
            bannerView.setBannerList(banners);
            bannerView.startAutoPlay();
        }
    }

    /**
     * 加载下面滚动文字显示信息
     */
    public void loadScrollAdvertisements() {

        /**
         * Scroll advertisements
         */
        OrderService.getDefaultClient().getLatestOrders()
                .subscribe(newSubscriber(advertisements -> onScrollAdvLoaded(advertisements)));
    }

    final void onScrollAdvLoaded(List advertisements) {
        // An empty reply keeps the earlier rotator; a non-empty one replaces it with a new
        // TextRotator on the same TextView.
        if (advertisements == null || advertisements.size() <= 0){
            return;
        }
        /**
         * New scroll advertisement rotator
         */
        scrollAdvertiser = new TextRotator(scrollAdvTextView, advertisements);
    }


    /**
     * 加载用药提醒记录
     */
    public void loadMedicineRecords() {
        // The "0" argument is passed through unchanged; results go to updateMedicineTimes, which
        // is also the refresh path after each submit and after event codes 1, 495 and 496.
        UserService.getDefaultClient().getMedicationRecords("0")
                .subscribe(newSubscriber(records -> updateMedicineTimes(records)));
    }

    void updateMedicineTimes(List list) {
        if (list != null && list.size() > 0) {
            // Only the first record's times list is shown; the reminder entry is visible only when
            // that list has at least one item and is hidden in every other case.
            if (((MedicationRecordBean) list.get(0)).getTimes() != null && ((MedicationRecordBean) list.get(0)).getTimes().size() > 0) {
                useMedicineRemindLayout.setVisibility(View.VISIBLE);
                medicineTimeAdapter.getItems().clear();
                medicineTimeAdapter.getItems().addAll((((MedicationRecordBean) list.get(0)).getTimes()));
                medicineTimeAdapter.notifyDataSetChanged();
            }else {
                useMedicineRemindLayout.setVisibility(View.GONE);
            }

        }else {
            useMedicineRemindLayout.setVisibility(View.GONE);
        }

    }


    /**
     * 提交用药提醒
     */
    public void submitRecords(List<SubmitRecordRequest> requestList) {

        // On success the records are reloaded rather than edited locally, so the list always shows
        // what the server returns after the change.
        UserService.getDefaultClient().submitMedicationRecords(requestList).subscribe(newSubscriber(new Action1<String>() {

            @Override
            public void call(String s)
            {
                onSubmitSuccess(s);
            }

            public void onSubmitSuccess(String submitted) {
                loadMedicineRecords();
            }
        }));
    }




    @Override
    public void onPause() {
        super.onPause();
        // Autoplay is paired with the fragment's visible lifetime: stopped on pause, restarted on
        // resume.
        bannerView.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerView.startAutoPlay();
    }

    /**
     * 接受事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean msg) {
        // Codes not listed here are ignored. Each case runs on the main thread, as the
        // subscription's thread mode says, so views can be changed directly.
        switch (msg.getCode()) {
            case 1:
            case 495:
            case 496:
                loadMedicineRecords();
                break;
            case 2:
                // Clears the reminder rows and hides the entry without any request to the server.
                medicineTimeAdapter.getItems().clear();
                medicineTimeAdapter.notifyDataSetChanged();
                useMedicineRemindLayout.setVisibility(View.GONE);
                break;
            case 200://扫描二维码结果
                Intent intent = new Intent();
                // The event payload is cast to String and passed as the URL for H5WebActivity.
                intent.putExtra(H5WebActivity.EXTRA_URL, (String)msg.getEvent());
                intent.setClass(getActivity(), H5WebActivity.class);
                startActivity(intent);
                break;
            case 306:
                inflateContent();
                break;
            case 475://更新问题的回复数
                QuestionDetailBean bean = (QuestionDetailBean)msg.getEvent();
                // Every loaded question with a matching id gets the new reply count; if the
                // question is not in the current page, nothing changes except a redraw.
                for (QuestionListBean.ItemsBean ib:  questionAdapter.getItems()) {
                    if (ib.getId() == bean.getId()){
                        ib.setReplyCount(bean.getReplyCount());
                    }
                }
                questionAdapter.notifyDataSetChanged();
                break;
            case 493://提交单个用药提醒
                // The payload is cast to a request and sent the same way as a record from the
                // in-page dialog.
                SubmitRecordRequest recordRequest = (SubmitRecordRequest) msg.getEvent();
                List<SubmitRecordRequest> recordRequestList = new ArrayList<>();
                recordRequestList.add(recordRequest);
                submitRecords(recordRequestList);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
        bannerView = null;
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Only REQUEST_CALL_PHONE is handled; the phone call is made only if the user confirms the
        // dialog's positive button.
        switch (requestCode) {
            /**
             * Dial phone
             */
            case REQUEST_CALL_PHONE: {
                DialogHelper dialogHelper = new DialogHelper(getActivity());
                dialogHelper.setTitle(getResources().getString(R.string.contact_service))
                        .setContent(getResources().getString(R.string.is_need_service))
                        .setPositiveButton(this::callServicePhone)
                        .setNegativeButton(null).show();
                break;
            }
        }
    }

    /**
     * 客服中心电话
     */
    void callServicePhone(MaterialDialog dialog, DialogAction which) {
        // ACTION_CALL dials at once without showing the dialer, which is why it runs only after
        // the CALL_PHONE permission is granted through PermissionHelper.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000")));
    }

    /**
     * 请求运行权限的结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Results go to the helper only when it exists, which means only after a phone icon has
        // been tapped; super always receives them.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 轮询器初始化
     * @param itemCount 条目数量
     * @return 两位数字的时间条目
     */
    public List<CodeItem> buildTimeItems(int itemCount) {
        List<CodeItem> itemList = new ArrayList<>();
        // Items are numbered from 0 up to itemCount - 1 with two-digit titles, e.g. 60 gives "00"
        // to "59"; only the first item gets choose status 1, matching the wheels' starting index
        // of 0.
        for (int i = 0; i < itemCount; i++) {
            CodeItem item = new CodeItem();
            if(i==0)
                item.setChooseStatus(1);
            else
                item.setChooseStatus(0);
            if(i<10)
                item.setTitle(String.valueOf("0"+i));
            else
                item.setTitle(String.valueOf(i));
            itemList.add(item);
        }
        return itemList;
    }

    /**
     * 用药提醒ListView的Holder
     */
    class MedicineTimeHolder extends BaseHolder<MedicationRecordBean.TimesBean> {
        private TextView timeTextView;
        private RecyclerView recordsRecyclerView;

        @Override
        public View createView(LayoutInflater layoutInflater) {
            View view = layoutInflater.inflate(R.layout.common_usemedicine_remind_home_item, null);
            timeTextView = (TextView) view.findViewById(R.id.timeTv);
            recordsRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            return view;
        }

        @Override
        public void bindData(int position, final MedicationRecordBean.TimesBean data) {
            // A null entry leaves the row's views as they were last bound.
            if (data != null) {
                //显示几月几日
                timeTextView.setText(DateUtils.getMonthDay(data.getTime()));
                // A new adapter and layout manager are created on every bind, so a recycled row
                // never keeps the records of the day it showed before.
                MedicationCheckAdapter recordsAdapter
                        = new MedicationCheckAdapter(AppContext.getAppContext(), R.layout.common_usemedicine_remind_home_two_item);
                recordsRecyclerView.setItemAnimator(new DefaultItemAnimator());
                recordsRecyclerView.setLayoutManager(new LinearLayoutManager(AppContext.getAppContext(), LinearLayoutManager.VERTICAL, false));
                recordsRecyclerView.setAdapter(recordsAdapter);

                // When a day has no records, the new adapter gets no items and the inner list
                // shows nothing.
                if (data.getRecords() != null && data.getRecords().size() > 0){
                    recordsAdapter.setItems(data.getRecords());
                }
                recordsAdapter.setClickListener(new MedicationCheckAdapter.OnCheckItemClickListener() {
                    @Override
                    public void onClick(int position, MedicationRecordBean.TimesBean.RecordsBean record) {
                        MobclickAgent.onEvent(AppContext.getAppContext(),"A_click_done");
                        SubmitRecordRequest recordRequest = new SubmitRecordRequest();
                        recordRequest.setDosage(record.getDosage());
                        // The request carries the opposite of the record's current taken state, so
                        // each tap toggles it; the dose, the day's time and the record id are
                        // copied so the server can match the entry.
                        if (record.isTakeMedicine()){
                            recordRequest.setTakeMedicine(false);
                        }else {
                            recordRequest.setTakeMedicine(true);
                        }
                        recordRequest.setTime(data.getTime());
                        recordRequest.setId(record.getId());
                        List<SubmitRecordRequest> recordRequestList = new ArrayList<>();
                        recordRequestList.add(recordRequest);
                        // The UI is not changed here; the reload after a successful submit redraws
                        // the row with the server's new state.
                        submitRecords(recordRequestList);
                    }
                });
            }

        }
    }
}
