/*
 * Drives the home tab: one vertical RecyclerView whose HomeAdapter shows questions, banners,
 * diseases, order tips, articles, main tables, medication times and mood status. Each section
 * comes from one service call whose rx Observable is subscribed through newSubscriber with a small
 * static Action1, which forwards the result to a fragment method that hands it to the adapter.
 * Loads that need the login_tag preference run from initViews and updateData only when it is true;
 * the rest run from business, and updateData reruns them on pull-to-refresh. Adapter taps come
 * back through listener classes to navigation methods, and EventBus events, received between
 * onActivityCreated and onDestroy, trigger reloads or a medication submission.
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
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.DialogHelper;
import com.tortenor.applibrary.utils.PermissionHelper;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.view.custom.HomeHeaderView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.H5WebActivity;
import com.obsavo.mobiledoctor.activitys.WebviewActivity;
import com.obsavo.mobiledoctor.activitys.artificial.ArtificialRecommendActivity;
import com.obsavo.mobiledoctor.activitys.club.QuestionAndAnswerDetailActivity;
import com.obsavo.mobiledoctor.activitys.club.QuestionAndAnswerListActivity;
import com.obsavo.mobiledoctor.activitys.expert.DoctorSearchActivity;
import com.obsavo.mobiledoctor.activitys.expert.ExpertActivity;
import com.obsavo.mobiledoctor.activitys.expert.PsychologistOrganizationActivity;
import com.obsavo.mobiledoctor.activitys.famousdoctor.FamousConsultantActivity;
import com.obsavo.mobiledoctor.activitys.medicine.RecoveryPlanActivity;
import com.obsavo.mobiledoctor.activitys.medicine.UseMedicineRecordActivity;
import com.obsavo.mobiledoctor.activitys.mine.LoginActivity;
import com.obsavo.mobiledoctor.adapter.HomeAdapter;
import com.obsavo.mobiledoctor.application.DDXLApplication;
import com.obsavo.mobiledoctor.api2.CommunityService;
import com.obsavo.mobiledoctor.api2.DoctorService;
import com.obsavo.mobiledoctor.api2.DoctorService2;
import com.obsavo.mobiledoctor.api2.OrderService;
import com.obsavo.mobiledoctor.api2.UserService;
import com.obsavo.mobiledoctor.fragments.main.MainTabFragment;
import com.obsavo.mobiledoctor.request.SubmitRecordRequest;
import com.obsavo.mobiledoctor.response.ArticleListBean;
import com.obsavo.mobiledoctor.response.BannerBean;
import com.obsavo.mobiledoctor.response.HomeFragmentBean;
import com.obsavo.mobiledoctor.response.MedicationRecordBean;
import com.obsavo.mobiledoctor.response.MoodStatusBean;
import com.obsavo.mobiledoctor.response.QuestionListBean;
import com.obsavo.mobiledoctor.scan.CaptureActivity;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * Acts as the click listener for the scan, phone and search views and as the PermissionHelper
 * callback for the phone-call permission request.
 */
public class HomeFragment extends MainTabFragment implements View.OnClickListener, PermissionHelper.PermissionCallback {


    //文章
    private static class HomeArticleItemClickListener implements HomeAdapter.ArticleItemListener{

        /**
         * Holds the fragment passed to create; a tapped article goes to openArticleDetail, which
         * opens the item's detail H5 URL titled with the article title.
         */
        private final HomeFragment viewCallback;

        public HomeArticleItemClickListener(HomeFragment viewCallback)
        {
            this.viewCallback = viewCallback;
        }

        public static HomeArticleItemClickListener create(HomeFragment viewCallback) {
            return new HomeArticleItemClickListener(viewCallback);
        }

        @Override
        public void onClick(int position, ArticleListBean.ItemsBean bean) {
            viewCallback.openArticleDetail(position,bean);
        }
    }

    //菜单
    private static class HomeArticleMenuListener implements HomeAdapter.MenuItemListener{

        /**
         * Menu taps go to onEntryClick, which maps positions 0 to 7 to destinations and ignores
         * any other position.
         */
        private final HomeFragment viewCallback;

        public HomeArticleMenuListener(HomeFragment viewCallback)
        {
            this.viewCallback = viewCallback;
        }

        public static HomeArticleMenuListener create(HomeFragment viewCallback) {
            return new HomeArticleMenuListener(viewCallback);
        }

        @Override
        public void onClick(int position) {
            viewCallback.onEntryClick(position);
        }
    }

    //轮播
    private static class HomeBannerClickListener implements HomeAdapter.BannerItemListener{

        /**
         * Banner taps go to openBanner, which logs an analytics event and passes the whole
         * BannerBean to WebviewActivity.
         */
        private final HomeFragment viewCallback;

        public HomeBannerClickListener(HomeFragment viewCallback)
        {
            this.viewCallback = viewCallback;
        }

        public static HomeBannerClickListener create(HomeFragment viewCallback) {
            return new HomeBannerClickListener(viewCallback);
        }

        @Override
        public void onClick(int position, BannerBean bean) {
            viewCallback.openBanner(position,bean);
        }
    }

    //更多文章
    private static class HomePageClickListener implements HomeAdapter.ArticleMoreListener{

        /**
         * The more-articles tap carries no data; openArticleList opens a fixed H5 article page.
         */
        private final HomeFragment viewCallback;

        public HomePageClickListener(HomeFragment viewCallback)
        {
            this.viewCallback = viewCallback;
        }

        public static HomePageClickListener create(HomeFragment viewCallback) {
            return new HomePageClickListener(viewCallback);
        }

        @Override
        public void onClick() {
            viewCallback.openArticleList();
        }
    }

    //快捷入口
    private static class HomeIndexClickListener implements HomeAdapter.MenuListener {
        /**
         * In handleShortcut, positions 0, 1 and 2 lead to scanning, doctor search and the
         * phone-call permission request; any other position does nothing.
         */
        private final HomeFragment viewCallback;

        public HomeIndexClickListener(HomeFragment viewCallback)
        {
            this.viewCallback = viewCallback;
        }

        public static HomeIndexClickListener create(HomeFragment viewCallback) {
            return new HomeIndexClickListener(viewCallback);
        }

        @Override
        public void onClick(int position) {
            viewCallback.handleShortcut(position);
        }
    }

    /**
     * Forwards the tapped feeling kind (1 to 3) to refreshRecordDetail, which passes it on
     * unchanged to updateFeeling.
     */
    private static class HomeSlotClickListener implements HomeAdapter.FeelingListener {

        private final HomeFragment viewCallback;

        public HomeSlotClickListener(HomeFragment viewCallback)
        {
            this.viewCallback = viewCallback;
        }

        public static HomeSlotClickListener create(HomeFragment viewCallback) {
            return new HomeSlotClickListener(viewCallback);
        }

        @Override
        public void onClick(int position) {
            viewCallback.refreshRecordDetail(position);
        }
    }

    /**
     * Receives the getLatestOrders result from loadDoctorList and hands it to the adapter as tips.
     */
    private static class HomeTopicListAction implements rx.functions.Action1<List>{
        private final HomeFragment viewCallback;

        public HomeTopicListAction(HomeFragment viewCallback)
        {
            this.viewCallback = viewCallback;
        }

        public static HomeTopicListAction create(HomeFragment viewCallback) {
            return new HomeTopicListAction(viewCallback);
        }

        @Override
        public void call(List list) {
            viewCallback.addHealthRecords(list);
        }
    }

    //问答
    private static class HomeQuestionListAction implements HomeAdapter.QuestionListener{

        /**
         * Question taps reach openQuestionDetail with the adapter position unchanged.
         */
        private final HomeFragment viewCallback;

        public HomeQuestionListAction(HomeFragment viewCallback)
        {
            this.viewCallback = viewCallback;
        }

        public static HomeQuestionListAction create(HomeFragment viewCallback) {
            return new HomeQuestionListAction(viewCallback);
        }

        /**
         * The question id is what QuestionAndAnswerDetailActivity receives.
         */
        @Override
        public void onClick(int position) {
            viewCallback.openQuestionDetail(position);
        }
    }

    private static class HomeArticleListAction implements rx.functions.Action1<List>{

        /**
         * Receives the getMainTables result from loadUserProfile; addMainTables keeps the
         * adapter's current tables when the list is null or empty.
         */
        private final HomeFragment viewCallback;

        public HomeArticleListAction(HomeFragment viewCallback)
        {
            this.viewCallback = viewCallback;
        }

        public static HomeArticleListAction create(HomeFragment viewCallback) {
            return new HomeArticleListAction(viewCallback);
        }

        @Override
        public void call(List list) {
            viewCallback.addMainTables(list);
        }
    }

    //文章列表
    private static class HomeArticleAction implements rx.functions.Action1<ArticleListBean>{

        /**
         * Receives the getArticles result from loadExpertList; showArticles skips a null bean or
         * an empty item list.
         */
        private final HomeFragment viewCallback;

        public HomeArticleAction(HomeFragment viewCallback)
        {
            this.viewCallback = viewCallback;
        }

        public static HomeArticleAction create(HomeFragment viewCallback) {
            return new HomeArticleAction(viewCallback);
        }

        @Override
        public void call(ArticleListBean articles) {
            viewCallback.showArticles(articles);
        }
    }

    //轮播列表
    private static class HomeListAction implements rx.functions.Action1<List>{

        /**
         * Receives the getBanners result from loadPsychologyList and passes it on to addBanners.
         */
        private final HomeFragment viewCallback;

        public HomeListAction(HomeFragment viewCallback)
        {
            this.viewCallback = viewCallback;
        }

        public static HomeListAction create(HomeFragment viewCallback) {
            return new HomeListAction(viewCallback);
        }

        @Override
        public void call(List banners) {
            this.viewCallback.addBanners(banners);
        }
    }

    private static class HomeListSubscriber implements rx.functions.Action1<List>{

        /**
         * Receives the getDiseases result from loadBannerList; addDoctors sets it as the adapter's
         * disease list.
         */
        private final HomeFragment viewCallback;

        public HomeListSubscriber(HomeFragment viewCallback)
        {
            this.viewCallback = viewCallback;
        }

        public static HomeListSubscriber create(HomeFragment viewCallback) {
            return new HomeListSubscriber(viewCallback);
        }

        @Override
        public void call(List diseases) {
            viewCallback.addDoctors(diseases);
        }
    }

    private static class HomeQuestionListSubscriber implements rx.functions.Action1<QuestionListBean>{

        /**
         * Receives the question page from inflateContent; showQuestions hands only its items to
         * the adapter.
         */
        private final HomeFragment viewCallback;

        public HomeQuestionListSubscriber(HomeFragment viewCallback)
        {
            this.viewCallback = viewCallback;
        }

        public static HomeQuestionListSubscriber create(HomeFragment viewCallback) {
            return new HomeQuestionListSubscriber(viewCallback);
        }

        @Override
        public void call(QuestionListBean questions) {
            viewCallback.showQuestions(questions);
        }
    }

    //服药记录
    private static class HomeMedicationRecordSubscriber implements rx.functions.Action1<List>{

        /**
         * Receives each getMedicationRecords reply from loadMedicationRecords, including the
         * reload that follows a submission.
         */
        private final HomeFragment viewCallback;

        public HomeMedicationRecordSubscriber(HomeFragment viewCallback)
        {
            this.viewCallback = viewCallback;
        }

        public static HomeMedicationRecordSubscriber create(HomeFragment viewCallback) {
            return new HomeMedicationRecordSubscriber(viewCallback);
        }

        @Override
        public void call(List records) {
            viewCallback.showMedicationTimes(records);
        }
    }

    //心情状态
    private static class HomeMoodStatusAction implements rx.functions.Action1<MoodStatusBean>{

        private final HomeFragment viewCallback;

        public HomeMoodStatusAction(HomeFragment viewCallback)
        {
            this.viewCallback = viewCallback;
        }

        public static HomeMoodStatusAction create(HomeFragment viewCallback) {
            return new HomeMoodStatusAction(viewCallback);
        }

        /**
         * Receives the getMoodStatus result from loadArticleList.
         */
        @Override
        public void call(MoodStatusBean moodStatusBean) {
            viewCallback.showMoodStatus(moodStatusBean);
        }
    }

    private static class HomeStringAction implements rx.functions.Action1<String>{

        /**
         * Holds no fragment reference, so getInstance can build a fresh one per call; it takes the
         * updateFeeling reply from loadRecordDetail and passes the string to logMessage.
         */
        public static HomeStringAction getInstance() {
            return new HomeStringAction();
        }

        @Override
        public void call(String message) {
            logMessage(message);
        }
    }

    /**
     * The scan code goes to CaptureActivity.startForResult; the phone code goes to
     * PermissionHelper and is matched again in onPermissionGranted.
     */
    public static final int REQUEST_CODE_SCAN = 100;
    public static final int REQUEST_CODE_PHONE = 101;
    /**
     * Created in initViews; every result callback in this class writes into it.
     */
    HomeAdapter  adapter;
    RecyclerView homeList;

    private ImageView qrcodeView;
    private ImageView phoneView;
    private TextView  searchView;

    private LinearLayout topBar;
    private PermissionHelper permissionHelper;

    private LinearLayout titleBar;

    /**
     * Fades the floating top bar in over 350 px of scroll past the first 10 px: below 10 the bar
     * is gone and the list's own title row shows; from 10 to 360 alpha rises linearly; from 360 on
     * alpha stays at 1.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);


            // Looked up again on every scroll from the first laid-out child; when that child has
            // no titleMainLl the result is null, which the checks below allow for.
            titleBar = (LinearLayout) recyclerView.getChildAt(0).findViewById(R.id.titleMainLl);

            if (topBar != null) {
                // The total scroll distance of the list, not this event's dy.
                int scrollY = recyclerView.computeVerticalScrollOffset();
                if (scrollY < 10) {
                    topBar.setVisibility(View.GONE);
                    if ( titleBar != null ) titleBar.setVisibility(View.VISIBLE);
                    topBar.setAlpha(0);
                } else if (scrollY < 360) {
                    if ( titleBar != null ) titleBar.setVisibility(View.GONE);
                    topBar.setVisibility(View.VISIBLE);
                    // Example: scrollY 185 gives alpha (185 - 10) / 350 = 0.5; scrollY 359 gives
                    // about 0.997.
                    topBar.setAlpha((scrollY-10.0f)/350);
                } else {
                    // Only alpha is set here; visibility stays as the middle branch last left it.
                    topBar.setAlpha(1.0f);
                }
            }
        }
    };

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.onCurrent();
        initViews(this.contentView);
        // Paired with unregister in onDestroy; onEvent receives events only between the two.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    private void initViews(View v) {
        this.topBar = (LinearLayout) this.contentView.findViewById(R.id.top_bg);
        this.qrcodeView = (ImageView) this.contentView.findViewById(R.id.qrcodeImg);
        this.phoneView = (ImageView) this.contentView.findViewById(R.id.phoneImg);
        this.searchView = (TextView) this.contentView.findViewById(R.id.search_et);
        final PtrClassicFrameLayout headerFrame = (PtrClassicFrameLayout) this.contentView.findViewById(R.id.rotate_header_list_view_frame);

        this.homeList = (RecyclerView) this.contentView.findViewById(R.id.home_content);

        // All seven adapter listeners are set before the adapter is attached to the list.
        this.adapter = new HomeAdapter(getActivity());
        this.adapter.setMenuListener(HomeIndexClickListener.create(this));
        this.adapter.setFeelingListener(HomeSlotClickListener.create(this));
        this.adapter.setBannerItemListener(HomeBannerClickListener.create(this));
        this.adapter.setArticleMoreListener(HomePageClickListener.create(this));
        this.adapter.setArticleItemListener(HomeArticleItemClickListener.create(this));
        this.adapter.setMenuItemListener(HomeArticleMenuListener.create(this));
        this.adapter.setQuestionListener(HomeQuestionListAction.create(this));

        this.homeList.setItemAnimator(new DefaultItemAnimator());
        this.homeList.addOnScrollListener(scrollListener);
        this.homeList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        this.homeList.setAdapter(adapter);

        this.qrcodeView.setOnClickListener(this);
        this.phoneView.setOnClickListener(this);
        this.searchView.setOnClickListener(this);
        // Only a logged-in user (login_tag true) gets the user-specific loads of main tables,
        // medication records and mood status; updateData repeats this block.
        if (PreferenceUtils.getBoolean2(getActivity(), "login_tag")) {
            String userId = PreferenceUtils.getString2(getContext(), "user_id");
            loadUserProfile(userId);
            loadMedicationRecords();
            loadArticleList();
        }


        // header
        HomeHeaderView header = new HomeHeaderView(getContext());
        // The header view is registered both as the visible header and as a UI handler, so it gets
        // the frame's pull and refresh callbacks.
        headerFrame.setHeaderView(header);
        headerFrame.addPtrUIHandler(header);
        headerFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // updateData only issues the requests; refreshComplete runs right after it,
                // without waiting for any reply.
                updateData();
                headerFrame.refreshComplete();
            }
        });
    }

    /** 打开文章详情 */
    void openArticleDetail(int index,ArticleListBean.ItemsBean itemsBean) {
        H5WebActivity.start2(getActivity(), itemsBean.getDetailH5Url(), itemsBean.getTitle());
    }

    /** 打开问答详情 */
    void openQuestionDetail(int index) {
        MobclickAgent.onEvent(AppContext.getContext(), "A_questions");//自定义事件统计 进入问答
        // index is the adapter position forwarded by HomeQuestionListAction, passed on unchanged.
        QuestionAndAnswerDetailActivity.start(getActivity(), index);
    }


    /** 打开文章列表 */
    final void openArticleList() {
        H5WebActivity.start2(getActivity(),"https://h5.app.example/article",getString(R.string.infomation_article));//更多资讯
    }

    @Override
    public void business(Context context) {
        // In order this loads questions, banners, latest-order tips, articles and diseases, as the
        // load methods below fetch them; none of these needs login.
        inflateContent();
        loadPsychologyList();
        loadDoctorList();
        loadExpertList();
        loadBannerList();
    }

    @Override
    public void onClick(View v) {
        // Taps that need an account (recovery plan, manual recommendation, medication record)
        // check login_tag and open LoginActivity instead when it is false.
        switch(v.getId()) {
            case R.id.search_et :
                MobclickAgent.onEvent(AppContext.getContext(), "A_search");//自定义事件统计 进医生咨询搜索页
                DoctorSearchActivity.start(getActivity());
                break;
            case R.id.llPsychologist:
                MobclickAgent.onEvent(AppContext.getContext(), "A_doctorConsultation");//自定义事件统计 进专家咨询页
                FamousConsultantActivity.start(getActivity());
                break;
            case R.id.recoveryRl:
                if (PreferenceUtils.getBoolean2(getContext(),"login_tag")){
                    MobclickAgent.onEvent(AppContext.getContext(), "A_recover_plan");//自定义事件统计 进康复计划页
                    RecoveryPlanActivity.launch(getActivity());
                }else {
                    LoginActivity.start(getActivity());
                }
                break;
            // The next three cases fall through: freeAnswerRL logs A_recommend and then
            // A_interlocution and opens the list, freeDialogRl logs only A_interlocution, and
            // lookMoreTv logs nothing.
            case R.id.freeAnswerRL:
                MobclickAgent.onEvent(AppContext.getContext(), "A_recommend");//自定义事件统计 推荐
                //继续向下执行
            case R.id.freeDialogRl:
                MobclickAgent.onEvent(AppContext.getContext(), "A_interlocution");//自定义事件统计 问答
                //继续向下执行
            case R.id.lookMoreTv:
                QuestionAndAnswerListActivity.start(getActivity());
                break;
            case R.id.artificialRl:
                if (PreferenceUtils.getBoolean2(getContext(),"login_tag")){
                    MobclickAgent.onEvent(AppContext.getContext(), "A_recommend");//自定义事件统计 进人工推荐页
                    ArtificialRecommendActivity.start(getActivity());
                }else {
                    LoginActivity.start(getActivity());
                }

                break;
            case R.id.useMedicineRemindRL:
                if (PreferenceUtils.getBoolean2(getContext(),"login_tag")){
                    MobclickAgent.onEvent(AppContext.getContext(), "A_take_notes");//自定义事件统计 进用药记录页
                    UseMedicineRecordActivity.start(getActivity());
                }else {
                    LoginActivity.start(getActivity());
                }
                break;
            case R.id.qrcodeImg:
                CaptureActivity.startForResult(getActivity(), REQUEST_CODE_SCAN);
                break;
            case R.id.phoneImg:
                // The helper is created on first use and then reused; onRequestPermissionsResult
                // forwards to it only once it exists, and a grant leads to onPermissionGranted.
                if (null == permissionHelper)permissionHelper = new PermissionHelper(this);
                permissionHelper.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CALL_PHONE},
                        getResources().getString(R.string.dial_phone),
                        REQUEST_CODE_PHONE);
                break;
            default :
                break;
        }
    }
    public void inflateContent() {
        // Requests a page of 10 questions at PageIndex; the reply replaces the adapter's questions
        // through showQuestions, and event 306 runs this again.
        CommunityService.getDefaultClient().getQuestionList(PageIndex, 10, 0, 1)
                .subscribe(newSubscriber(HomeQuestionListSubscriber.create(this)));
    }

    void showQuestions(QuestionListBean index) {
        adapter.setQuestions(index.getItems());
    }

    @Override
    protected void updateData() {
        if (PreferenceUtils.getBoolean2(getActivity(), "login_tag")) {
            String userId = PreferenceUtils.getString2(getContext(), "user_id");
            loadUserProfile(userId);
            loadMedicationRecords();
            loadArticleList();
        }
        inflateContent();
        loadPsychologyList();
        loadDoctorList();
        loadExpertList();
        loadBannerList();
    }

    public void loadBannerList() {
        // Fetches the disease list from DoctorService; addDoctors sets it as the adapter's
        // diseases.
        DoctorService.getDefaultClient().getDiseases()
                .subscribe(newSubscriber(HomeListSubscriber.create(this)));
    }

    void addDoctors(List diseases) {
        adapter.setDiseases(diseases);
    }

    /**
     * Starts the question, banner, latest-order and article requests together; Observable.zip
     * emits once every source has emitted, and an error in any source goes to onError.
     */
    public void loadHomeFragmentData() {
        Observable questionList = CommunityService.getDefaultClient()
                .getQuestionList(PageIndex, 10, 0, 1);//问题列表
        // A page size of Integer.MAX_VALUE asks for all banners in one page, as loadPsychologyList
        // does.
        Observable bannerList = DoctorService2.getDefaultClient().getBanners(PageIndex, Integer.MAX_VALUE, 1);//获取所有轮播
        Observable orderTypes = OrderService.getDefaultClient().getLatestOrders();//获取所有服务产品
        Observable articleList = DoctorService2.getDefaultClient().getArticles();//文章列表
        Observable.zip(questionList, bannerList, orderTypes, articleList,
                (questions, banners, types, articles) -> new HomeFragmentBean())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<HomeFragmentBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("222",e.toString());
                    }

                    @Override
                    public void onNext(HomeFragmentBean homeFragmentBean) {
                        Log.e("111","homeFragmentBean");
                    }
                });
    }

    @Override
    protected void moreData() {
    }

    public void loadPsychologyList() {
        // Loads every banner in one page for the carousel; addBanners replaces the adapter's
        // banner list.
        DoctorService2.getDefaultClient().getBanners(PageIndex, Integer.MAX_VALUE, 1)
                .subscribe(newSubscriber(HomeListAction.create(this)));
    }

    void addBanners(List banners) {
        adapter.setBannerList(banners);
    }

    public void loadDoctorList() {
        // Fetches the latest orders; addHealthRecords shows them as tips only when the list is
        // non-empty.
        OrderService.getDefaultClient().getLatestOrders()
                .subscribe(newSubscriber(HomeTopicListAction.create(this)));
    }

    void addHealthRecords(List tips) {
        // A null or empty reply leaves the tips already shown in place instead of clearing them.
        if (tips != null && tips.size() > 0) {
            adapter.setAdvTips(tips);
        }
    }

    /**
     * 加载任务执行记录
     */
    public void loadMedicationRecords() {
        // Also rerun after each submitRecords reply and on events 1, 495 and 496.
        UserService.getDefaultClient().getMedicationRecords("0")
                .subscribe(newSubscriber(HomeMedicationRecordSubscriber.create(this)));
    }

    private void showMedicationTimes(List list) {
        // Only the first record's times are shown; an empty list clears them.
        adapter.setMedicationRecords(list.isEmpty() ? null : ((MedicationRecordBean) list.get(0)).getTimes());

    }

    private void refreshRecordDetail(int index) {
        loadRecordDetail(index);
    }

    /**
     * 提交服药记录
     */
    public void submitRecords(List<SubmitRecordRequest> submitRecordRequests ) {
        // handleResult reloads the medication records whatever status string arrives, so the shown
        // times include the new submission.
        UserService.getDefaultClient().submitMedicationRecords(submitRecordRequests)
                .subscribe(newSubscriber(
                new rx.functions.Action1<String>() {
                    @Override
                    public void call(String status) {
                        handleResult(status);
                    }

                    public void handleResult(String status) {
                        loadMedicationRecords();
                    }
                }
        ));
    }

    /**
     * 加载用户基本信息
     */
    public void loadUserProfile(String userId) {
        // Fetches the main tables for userId from OrderService; addMainTables applies them only
        // when the list is non-empty.
        OrderService.getDefaultClient().getMainTables(userId)
                .subscribe(newSubscriber(HomeArticleListAction.create(this)));
    }

    private void addMainTables(List list) {
        if (list != null && list.size() > 0) {
            adapter.setMainTables(list);
        }
    }

    public void loadArticleList() {
        // Fetches the mood status; showMoodStatus passes it straight to the adapter with no empty
        // check, unlike the list loads.
        UserService.getDefaultClient().getMoodStatus()
                .subscribe(newSubscriber(HomeMoodStatusAction.create(this)));
    }

    void showMoodStatus(MoodStatusBean moodStatusBean) {
        adapter.setMoodStatus(moodStatusBean);
    }

    public void loadRecordDetail(int dId) {
        // dId is the feeling kind from the adapter, passed through refreshRecordDetail; the string
        // reply goes only to logMessage.
        UserService.getDefaultClient().updateFeeling(dId)
                .subscribe(newSubscriber(HomeStringAction.getInstance()));
    }

    private static void logMessage(String message) {
    }

    public void loadExpertList() {
        // Fetches the article list; showArticles returns early for a null bean, null items or zero
        // items, keeping the articles already shown.
        DoctorService2.getDefaultClient().getArticles()
                .subscribe(newSubscriber(HomeArticleAction.create(this)));
    }

    void showArticles(ArticleListBean articles) {
        if (articles == null || articles.getItems() == null || articles.getItems().size() <= 0) {
            return;
        }
        adapter.setArticles(articles.getItems());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner autoplay runs only between onResume and onPause, so the carousel stops cycling
        // while the fragment is paused.
        adapter.disableBannerAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.enableBannerAutoPlay();
    }

    /**
     * Delivered on the main thread, so the adapter updates and startActivity calls below run on
     * the UI thread; codes not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {
        switch (bean.getCode()) {
            case 200:
                Intent intent = new Intent();
                // Code 200 expects a String payload, which H5WebActivity opens as its URL.
                intent.putExtra(H5WebActivity.EXTRA_URL, (String) bean.getEvent());
                intent.setClass(getActivity(), H5WebActivity.class);
                startActivity(intent);
                break;
            case 306:
                inflateContent();
                break;
            case 312:
                // Code 312 reloads only the main tables, and only when logged in.
                if (PreferenceUtils.getBoolean2(getActivity(), "login_tag")) {
                    String userId = PreferenceUtils.getString2(getContext(), "user_id");
                    loadUserProfile(userId);

                }
                break;
            case 1:
            case 495:
            case 496:
                // Codes 1, 495 and 496 read the user id from the application's user info rather
                // than preferences and make no login_tag check before reloading tables and
                // medication records.
                loadUserProfile(DDXLApplication.getInstance().getUserInfo2().getUserId());
                loadMedicationRecords();
                break;
            case 493:
                //收到记录
                SubmitRecordRequest submitRecordRequest = (SubmitRecordRequest) bean.getEvent();
                // Code 493 carries one SubmitRecordRequest; it is wrapped in a one-element list
                // because submitRecords takes a list.
                List<SubmitRecordRequest> submitRecordRequests = new ArrayList<>();
                submitRecordRequests.add(submitRecordRequest);
                submitRecords(submitRecordRequests);
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this EventBus would keep holding the destroyed fragment and delivering events to
        // it.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Only the phone request code is handled; other granted codes do nothing.
        switch (requestCode) {
            case REQUEST_CODE_PHONE :
                // The call is not placed on grant: the user must first confirm in this dialog,
                // whose positive button runs callService.
                new DialogHelper(getActivity())
                        .setTitle(getResources().getString(R.string.contact_service))
                        .setContent(getResources().getString(R.string.is_need_service))
                        .setPositiveButton((dialog, which) -> callService(dialog, which))
                        .setNegativeButton(null)
                        .show();
                break;
        }
    }

    void callService(final MaterialDialog dialog, final DialogAction which) {
        // ACTION_CALL dials at once, with no dialer confirmation, and needs the CALL_PHONE
        // permission; that is why it is reached only after onPermissionGranted.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
        startActivity(intent);
    }

    /**
     *权限调用回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The helper sees the result before super, once a request from this fragment created it.
        if (null != permissionHelper)permissionHelper.onRequestPermissionsResult(requestCode,permissions,grantResults);
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    void onEntryClick(int index) {
        // Positions map to ExpertActivity, the Q&A list, the symptom guide H5 page,
        // FamousConsultantActivity, PsychologistOrganizationActivity, the recovery plan, the
        // assessment H5 page and the medication record (0 to 7); 2, 5 and 7 need login_tag, and 1
        // logs no analytics event.
        switch (index) {
            case 0 :
                MobclickAgent.onEvent(AppContext.getContext(), "A_appointment");//自定义事件统计 进专家页
                ExpertActivity.start(getActivity());
                break;
            case 1 :
                QuestionAndAnswerListActivity.start(getActivity());
                break;
            case 2 :
                if (PreferenceUtils.getBoolean2(getContext(),"login_tag")){
                    MobclickAgent.onEvent(AppContext.getContext(), "A_guide");//自定义事件统计 进向导页
                    H5WebActivity.start2(getActivity(),"https://h5.app.example/guide/symptom/index",getString(R.string.brain_cure));
                }else {
                    LoginActivity.start(getActivity());
                }
                break;
            case 3:
                MobclickAgent.onEvent(AppContext.getContext(), "A_doctorConsultation");//自定义事件统计 进专家咨询页
                FamousConsultantActivity.start(getActivity());
                break;
            case 4:
                MobclickAgent.onEvent(AppContext.getContext(), "A_apparatus");//自定义事件统计 进心理机构页
                PsychologistOrganizationActivity.start(getActivity());
                break;
            case 5:
                if (PreferenceUtils.getBoolean2(getContext(),"login_tag")){
                    MobclickAgent.onEvent(AppContext.getContext(), "A_recover_plan");//自定义事件统计 进康复计划页
                    RecoveryPlanActivity.launch(getActivity());
                }else {
                    LoginActivity.start(getActivity());
                }
                break;
            case 6:
                MobclickAgent.onEvent(AppContext.getContext(), "A_mmpt");//自定义事件统计 进心理测评页
                H5WebActivity.start2(getActivity(),"https://h5.app.example/survey",getString(R.string.psychologist_check));
                break;
            case 7:
                if (PreferenceUtils.getBoolean2(getContext(),"login_tag")){
                    MobclickAgent.onEvent(AppContext.getContext(), "A_take_notes");//自定义事件统计 进用药记录页
                    UseMedicineRecordActivity.start(getActivity());
                }else {
                    LoginActivity.start(getActivity());
                }
                break;
        }
    }

    void handleShortcut(int index) {
        // Positions 0, 1 and 2 run the same actions as onClick's qrcodeImg, search_et and phoneImg
        // cases.
        switch (index) {
            case 0 :
                CaptureActivity.startForResult(getActivity(), REQUEST_CODE_SCAN);
                break;
            case 1 :
                MobclickAgent.onEvent(AppContext.getContext(), "A_search");//自定义事件统计 进医生咨询搜索页
                DoctorSearchActivity.start(getActivity());
                break;
            case 2 :
                if (null == permissionHelper)permissionHelper = new PermissionHelper(this);
                permissionHelper.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CALL_PHONE},
                        getResources().getString(R.string.dial_phone),
                        REQUEST_CODE_PHONE);
                break;
        }
    }
    void openBanner(int index, BannerBean banner) {
        MobclickAgent.onEvent(AppContext.getContext(), "A_banner");//自定义事件统计 进轮播图
        // WebviewActivity receives the whole BannerBean rather than a URL.
        WebviewActivity.start3(getActivity(), banner);
    }
}
