/*
 * Shows a doctor's profile and lets the user open booking panels for the doctor's consultation
 * services. business() takes the doctor from a serialized extra or, when that is absent, from one
 * DoctorService2 request for each non-empty lookup extra, and every result passes through
 * bindDoctor. bindDoctor fills the header, the biography sections, the tag chips and the service
 * rows, and sets the state that the click handlers read later: doctorBean, videoUrl,
 * serviceAdapter and selectedService. A MediaPlayer is created only when the play button is
 * tapped, and it is released when the surface is destroyed or the activity tears down; scroll
 * callbacks fade the top bar in over a range measured after the first layout. The activity
 * registers with EventBus in initView and unregisters in onDestroy, and it re-queries the check-in
 * state when event code 311 arrives.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.NumberFormatUtils;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.utils.ToastUtils2;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.view.adapter.HolderAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.famousdoctor.ReservationPrivateActivity;
import com.obsavo.mobiledoctor.activitys.mine.LoginActivity;
import com.obsavo.mobiledoctor.activitys.mine.UserReportsActivity;
import com.obsavo.mobiledoctor.api2.DoctorService2;
import com.obsavo.mobiledoctor.api2.OrderService;
import com.obsavo.mobiledoctor.holders.PrivateDcTimeSelectHolder;
import com.obsavo.mobiledoctor.response.DoctorListDataBean;
import com.obsavo.mobiledoctor.view.MyListView;
import com.obsavo.mobiledoctor.view.MyScrollView;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class DoctorDetailsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,MyScrollView.ScrollListener {

    /**
     * Holds the same text as the key that startWithDoctorForResult writes and business() reads,
     * but both of those use the literal "doctorInfo", so renaming this constant alone changes
     * neither.
     */
    public static final String EXTRA_DOCTOR_INFO = "doctorInfo";

    @BindView(R.id.levelOneTv)
    TextView levelOneTv;
    @BindView(R.id.levelTv)
    TextView levelTv;
    @BindView(R.id.otherJobTv)
    TextView otherJobTv;
    @BindView(R.id.experienceTv)
    TextView experienceTv;
    @BindView(R.id.achievementTv)
    TextView achievementTv;
    @BindView(R.id.workTimeTv)
    TextView workTimeTv;
    @BindView(R.id.topRl)
    RelativeLayout topRl;
    @BindView(R.id.top_bg)
    RelativeLayout topBg;
    @BindView(R.id.workTimeDcTv)
    TextView workTimeDcTv;
    @BindView(R.id.goodMethodTv)
    TextView goodMethodTv;
    @BindView(R.id.goodMethodTvline)
    TextView goodMethodTvline;
    @BindView(R.id.goodMethodTvtips)
    TextView goodMethodTvtips;
    @BindView(R.id.otherJobTvline)
    TextView otherJobTvline;
    @BindView(R.id.otherJobTvtips)
    TextView otherJobTvtips;
    @BindView(R.id.experienceTvline)
    TextView experienceTvline;
    @BindView(R.id.experienceTvtips)
    TextView experienceTvtips;
    @BindView(R.id.achievementTvline)
    TextView achievementTvline;
    @BindView(R.id.achievementTvtips)
    TextView achievementTvtips;
    @BindView(R.id.jobDcTv)
    TextView jobDcTv;
    @BindView(R.id.linebTv)
    TextView linebTv;
    @BindView(R.id.lineaDcTv)
    TextView lineaDcTv;
    /**
     * Null whenever no video is loaded. preparePlayer creates it; releasePlayer, the
     * surfaceDestroyed callback and a failed setDataSource all set it back to null, so it never
     * outlives its surface.
     */
    private MediaPlayer mediaPlayer;
    @BindView(R.id.main_toolbar)
    Toolbar mainToolbar;
    @BindView(R.id.scroller)
    MyScrollView scroller;
    @BindView(R.id.nameDcTv)
    TextView nameDcTv;
    @BindView(R.id.positionDcTv)
    TextView positionDcTv;
    @BindView(R.id.positionTv)
    TextView positionTv;
    @BindView(R.id.meettingDcTv)
    TextView meettingDcTv;
    @BindView(R.id.privateDcTipsThreeTv)
    TextView privateDcTipsThreeTv;
    @BindView(R.id.privateDcTipsTwoTv)
    TextView privateDcTipsTwoTv;
    @BindView(R.id.privateDcTipsTv)
    TextView privateDcTipsTv;
    @BindView(R.id.timeListView)
    MyListView timeListView;
    @BindView(R.id.ll_private_video)
    LinearLayout ll_private_video;
    @BindView(R.id.common_video_reservation)
    LinearLayout common_video_reservation;
    @BindView(R.id.private_video_img)
    ImageView private_video_img;
    @BindView(R.id.private_video_tv)
    TextView private_video_tv;
    @BindView(R.id.video_price_tv)
    TextView video_price_tv;
    @BindView(R.id.video_time_tv)
    TextView video_time_tv;
    @BindView(R.id.video_submit_tv)
    TextView video_submit_tv;
    @BindView(R.id.privateLineTv)
    TextView privateLineTv;
    @BindView(R.id.privateBackground)
    TextView privateBackground;
    @BindView(R.id.private_doctor_tv)
    TextView privateDoctorTv;
    @BindView(R.id.lineaTv)
    TextView lineaTv;
    @BindView(R.id.headView)
    SimpleDraweeView headView;
    @BindView(R.id.private_doctor_img)
    ImageView privateDoctorImg;
    @BindView(R.id.ll_private_doctor)
    LinearLayout llPrivateDoctor;
    @BindView(R.id.backDcImg)
    ImageView backDcImg;
    @BindView(R.id.privateContainer)
    LinearLayout privateContainer;
    @BindView(R.id.privateSubmit)
    TextView privateSubmit;
    @BindView(R.id.reportTv)
    TextView reportTv;
    @BindView(R.id.reportDcTv)
    TextView reportDcTv;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.userHead)
    SimpleDraweeView userHead;
    @BindView(R.id.tagFlowLayout)
    FlexboxLayout tagFlowLayout;
    @BindView(R.id.markFlowLayout)
    FlexboxLayout markFlowLayout;
    @BindView(R.id.rlFlowLayout)
    RelativeLayout rlFlowLayout;
    @BindView(R.id.ll_face_consultant)
    LinearLayout llFaceConsultant;
    @BindView(R.id.ll_online_consultant)
    LinearLayout llOnlineConsultant;
    @BindView(R.id.ll_phone_consultant)
    LinearLayout llPhoneConsultant;
    @BindView(R.id.face_consultant_img)
    ImageView faceConsultantImg;
    @BindView(R.id.doctor_price_tv)
    TextView doctorPriceTv;
    @BindView(R.id.face_consultant_tv)
    TextView faceConsultantTv;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.background_tv)
    TextView backgroundTv;
    @BindView(R.id.online_consultant_img)
    ImageView onlineConsultantImg;
    @BindView(R.id.online_consultant_tv)
    TextView onlineConsultantTv;
    @BindView(R.id.online_doctor_price)
    TextView onlineDoctorPrice;
    @BindView(R.id.online_line)
    TextView onlineLine;
    @BindView(R.id.online_submit)
    TextView onlineSubmit;
    @BindView(R.id.online_background)
    TextView onlineBackground;
    @BindView(R.id.online_container)
    LinearLayout onlineContainer;
    @BindView(R.id.phone_consultant_img)
    ImageView phoneConsultantImg;
    @BindView(R.id.phoneConsultantTimeTv)
    TextView phoneConsultantTimeTv;
    @BindView(R.id.phone_consultant_tv)
    TextView phoneConsultantTv;
    @BindView(R.id.phone_doctor_price)
    TextView phoneDoctorPrice;
    @BindView(R.id.phone_line)
    TextView phoneLine;
    @BindView(R.id.phone_submit)
    TextView phoneSubmit;
    @BindView(R.id.phone_background)
    TextView phoneBackground;
    @BindView(R.id.phone_container)
    LinearLayout phoneContainer;
    @BindView(R.id.checkInTv)
    TextView checkInTv;
    @BindView(R.id.ll_reservation)
    LinearLayout llReservation;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.job_tv)
    TextView jobTv;
    @BindView(R.id.meetting_tv)
    TextView meettingTv;
    @BindView(R.id.expertise_tv)
    TextView expertiseTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.introduce_tv)
    TextView introduceTv;

    @BindView(R.id.base_info)
    RelativeLayout baseInfo;
    @BindView(R.id.online_base_info)
    RelativeLayout onlineBaseInfo;
    @BindView(R.id.private_base_info)
    RelativeLayout privateBaseInfo;
    @BindView(R.id.phone_base_info)
    RelativeLayout phoneBaseInfo;
    /**
     * Stays zero until measureHeaderHeight runs after the first layout pass. onScrollChanged uses
     * it as the length of the fade range for the top bar.
     */
    private int headerHeight;
    @BindView(R.id.surfaceview)
    SurfaceView surfaceview;
    private SurfaceHolder surfaceHolder;
    @BindView(R.id.playImg)
    ImageView playImg;
    @BindView(R.id.rlHeadImg)
    RelativeLayout rlHeadImg;
    @BindView(R.id.imgAndVedioRl)
    RelativeLayout imgAndVedioRl;
    @BindView(R.id.imgAndVedio)
    RelativeLayout imgAndVedio;
    @BindView(R.id.imgDetail)
    SimpleDraweeView imgDetail;
    /**
     * Set only when the doctor's qualification carries a video URL. While it is empty, tapping the
     * play button does nothing.
     */
    private String videoUrl;
    @BindView(R.id.toolbar_title_right)
    TextView toolbarTitleRight;
    @BindView(R.id.toolbar_title_left)
    TextView toolbarTitleLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbar_view_left)
    RelativeLayout toolbarViewLeft;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_view_right)
    LinearLayout toolbarViewRight;
    @BindView(R.id.toolbar_view)
    RelativeLayout toolbarView;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.llCharacter)
    LinearLayout llCharacter;
    /**
     * Can be null while a network lookup is still pending. The reservation submit handlers check
     * it before use.
     */
    private DoctorListDataBean.ItemsBean doctorBean;

    /**
     * Rebuilt on every bindDoctor call. Its rows are the child services of the private-doctor
     * service, so it stays empty when that service is off or has no children.
     */
    private HolderAdapter<DoctorListDataBean.ItemsBean.DoctorChildServiceBean> serviceAdapter;
    /**
     * Preselected to the first child service during binding and replaced by onItemClick.
     * privateSubmit refuses to continue while it is null.
     */
    private DoctorListDataBean.ItemsBean.DoctorChildServiceBean selectedService;

    /**
     * Hands over a complete bean, so business() binds at once without a network call. The caller
     * gets RESULT_OK back after a face-to-face reservation succeeds; see onActivityResult.
     */
    public static void startWithDoctorForResult(Activity activity, DoctorListDataBean.ItemsBean doctor, int requestCode)
    {
        Intent intent = new Intent();
        intent.putExtra("doctorInfo", doctor);
        intent.setClass(activity, DoctorDetailsActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The userNumber key makes business() fetch the doctor through getDoctorProfile before any
     * binding happens.
     */
    public static void startByUserNumberForResult(Activity activity, String userNumber, int requestCode)
    {
        Intent intent = new Intent();
        intent.putExtra("userNumber", userNumber);
        intent.setClass(activity, DoctorDetailsActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The userid key makes business() fetch the doctor through getDoctorSchedule. The screen is
     * started without a result, so the onActivityResult forwarding never reaches a caller.
     */
    public static void startByUserId(Context context, String userId)
    {
        Intent intent = new Intent();
        intent.putExtra("userid", userId);
        intent.setClass(context, DoctorDetailsActivity.class);
        context.startActivity(intent);
    }

    /**
     * The qrContent key makes business() fetch the doctor through getDoctorItem.
     */
    public static void startByQrContent(Context context, String qrContent)
    {
        Intent intent = new Intent();
        intent.putExtra("qrContent", qrContent);
        intent.setClass(context, DoctorDetailsActivity.class);
        context.startActivity(intent);
    }

    /**
     * The doctorAccId key makes business() fetch the doctor through getDoctorItemDetail.
     */
    public static void startByDoctorAccId(Context context, String doctorAccId)
    {
        Intent intent = new Intent();
        intent.putExtra("doctorAccId", doctorAccId);
        intent.setClass(context, DoctorDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID()
    {
        return R.layout.activity_doctor_detail_new;
    }

    @Override
    public void initView()
    {
        setActionBar(false);
        // The registration is paired with the unregister in onDestroy. onEvent can only be
        // delivered between those two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void business(Context context)
    {
        // The bean extra takes priority. The four string keys are consulted only when no bean was
        // passed.
        this.doctorBean = ((DoctorListDataBean.ItemsBean)getIntent().getSerializableExtra("doctorInfo"));
        String userNumber = getIntent().getStringExtra("userNumber");
        String userId = getIntent().getStringExtra("userid");
        String qrContent = getIntent().getStringExtra("qrContent");
        String doctorAccId = getIntent().getStringExtra("doctorAccId");
        if (this.doctorBean == null)
        {
            // Each key is checked on its own, so an intent carrying several keys fires several
            // requests, and whichever response arrives last rebinds the views and replaces
            // doctorBean.
            if (!TextUtils.isEmpty(userNumber))
            {
                startProgressDialog(getString(R.string.load_data_wait_moment));
                // A raw Action1 is used, so call() receives an Object and casts it to ItemsBean.
                // The inner bindDoctor shadows the activity's method, which is why it reaches the
                // outer one through DoctorDetailsActivity.this.
                DoctorService2.getDefaultClient().getDoctorProfile(userNumber).subscribe(newSubscriber(new Action1()
                {
                    @Override
                    public void call(Object result)
                    {
                        bindDoctor((DoctorListDataBean.ItemsBean)result);
                    }

                    // Stores the bean before binding, so the click handlers, the check-in query
                    // and onEvent see the same doctor that the views show.
                    public void bindDoctor(DoctorListDataBean.ItemsBean doctor)
                    {
                        if (doctor != null)
                        {
                            DoctorDetailsActivity.this.stopProgressDialog();
                            DoctorDetailsActivity.this.doctorBean = doctor;
                            DoctorDetailsActivity.this.bindDoctor(doctor);
                        }
                    }
                }));
            }
            if (!TextUtils.isEmpty(userId))
            {
                startProgressDialog(getString(R.string.load_data_wait_moment));
                // Same pattern as the userNumber branch, using the schedule lookup keyed by user
                // id.
                DoctorService2.getDefaultClient().getDoctorSchedule(userId).subscribe(newSubscriber(new Action1()
                {
                    @Override
                    public void call(Object result)
                    {
                        bindDoctor((DoctorListDataBean.ItemsBean)result);
                    }

                    public void bindDoctor(DoctorListDataBean.ItemsBean doctor)
                    {
                        if (doctor != null)
                        {
                            DoctorDetailsActivity.this.stopProgressDialog();
                            DoctorDetailsActivity.this.doctorBean = doctor;
                            DoctorDetailsActivity.this.bindDoctor(doctor);
                        }
                    }
                }));
            }
            if (!TextUtils.isEmpty(qrContent))
            {
                startProgressDialog(getString(R.string.load_data_wait_moment));
                // Same pattern as the other branches, with the scanned QR content as the lookup
                // key.
                DoctorService2.getDefaultClient().getDoctorItem(qrContent).subscribe(newSubscriber(new Action1()
                {
                    @Override
                    public void call(Object result)
                    {
                        bindDoctor((DoctorListDataBean.ItemsBean)result);
                    }

                    public void bindDoctor(DoctorListDataBean.ItemsBean doctor)
                    {
                        if (doctor != null)
                        {
                            DoctorDetailsActivity.this.stopProgressDialog();
                            DoctorDetailsActivity.this.doctorBean = doctor;
                            DoctorDetailsActivity.this.bindDoctor(doctor);
                        }
                    }
                }));
            }
            if (!TextUtils.isEmpty(doctorAccId))
            {
                startProgressDialog(getString(R.string.load_data_wait_moment));
                // Same pattern as the other branches, keyed by the doctor account id.
                DoctorService2.getDefaultClient().getDoctorItemDetail(doctorAccId).subscribe(newSubscriber(new Action1()
                {
                    @Override
                    public void call(Object result)
                    {
                        bindDoctor((DoctorListDataBean.ItemsBean)result);
                    }

                    public void bindDoctor(DoctorListDataBean.ItemsBean doctor)
                    {
                        if (doctor != null)
                        {
                            DoctorDetailsActivity.this.stopProgressDialog();
                            DoctorDetailsActivity.this.doctorBean = doctor;
                            DoctorDetailsActivity.this.bindDoctor(doctor);
                        }
                    }
                }));
            }
        }else{
            // A passed-in bean is bound synchronously, before the surface and listeners below are
            // set up.
            bindDoctor(this.doctorBean);
        }
        // The video surface is drawn above the window content, so its frames show over the header
        // image while a video plays.
        this.surfaceview.setZOrderOnTop(true);
        this.surfaceview.setZOrderMediaOverlay(true);
        this.surfaceHolder = this.surfaceview.getHolder();
        this.surfaceHolder.setFormat(-2);
        this.surfaceview.getHolder().setKeepScreenOn(true);
        this.surfaceview.getHolder().setType(3);
        // Only surfaceDestroyed does any work. The other callbacks stay empty because playback
        // attaches its display in startPlayback instead.
        this.surfaceHolder.addCallback(new SurfaceHolder.Callback2() {
            @Override
            public void surfaceCreated(SurfaceHolder holder)
            {
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
            {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder)
            {
                // Releasing the player and nulling the field here means the next play tap builds a
                // fresh player. Showing the play button and poster again returns the header to its
                // idle look.
                if (DoctorDetailsActivity.this.mediaPlayer != null)
                {
                    if (DoctorDetailsActivity.this.mediaPlayer.isPlaying())
                        DoctorDetailsActivity.this.mediaPlayer.stop();
                    DoctorDetailsActivity.this.mediaPlayer.release();
                    DoctorDetailsActivity.this.mediaPlayer = null;
                    DoctorDetailsActivity.this.playImg.setVisibility(View.VISIBLE);
                    DoctorDetailsActivity.this.imgDetail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void surfaceRedrawNeeded(SurfaceHolder holder)
            {
            }
        });
        // These controls are always wired up. The service rows get their listeners in bindDoctor,
        // and only when the service is switched on.
        this.checkInTv.setOnClickListener(this);
        this.submitTv.setOnClickListener(this);
        this.backgroundTv.setOnClickListener(this);
        this.onlineSubmit.setOnClickListener(this);
        this.onlineBackground.setOnClickListener(this);
        this.privateSubmit.setOnClickListener(this);
        this.privateBackground.setOnClickListener(this);
        this.phoneBackground.setOnClickListener(this);
        this.phoneSubmit.setOnClickListener(this);
        this.backImg.setOnClickListener(this);
        this.backDcImg.setOnClickListener(this);
        this.reportDcTv.setOnClickListener(this);
        this.playImg.setOnClickListener(this);
        this.scroller.setScrolListener(this);
        this.timeListView.setOnItemClickListener(this);
        // The toolbar background and title start fully transparent, which matches the state
        // onScrollChanged sets for scrollY below 10.
        this.topBg.getBackground().setAlpha(0);
        this.titleTv.setAlpha(0);

        this.common_video_reservation.setOnClickListener(this);
        // Posted to the handler so it runs after the views have been laid out. Reading the heights
        // directly in business() would give zeros.
        getHandler().post(this::measureHeaderHeight);

        this.video_submit_tv.setOnClickListener(this);
    }

    final void measureHeaderHeight()
    {
        // The second assignment overwrites the first, so the value kept is the height of
        // imgDetail; for example, a 600 px header image gives headerHeight 600.
        this.headerHeight = (this.topRl.getHeight() - this.meettingTv.getHeight());
        this.headerHeight = this.imgDetail.getHeight();
    }

    /**
     * Expects a non-null doctor, because every path calls it only after a non-null check or with
     * the passed-in bean. It may run more than once when several lookups answer.
     */
    private void bindDoctor(DoctorListDataBean.ItemsBean doctorResponse)
    {
        // The avatar goes into all three image views. In image or video mode, imgDetail is loaded
        // again further down, so the publicity image or the video poster replaces the avatar
        // there.
        if (!TextUtils.isEmpty(doctorResponse.getAvatarUrl()))
        {
            FrescoUtils.loadImage(doctorResponse.getAvatarUrl(), this.userHead);
            FrescoUtils.loadImage(doctorResponse.getAvatarUrl(), this.imgDetail);
            FrescoUtils.loadImage(doctorResponse.getAvatarUrl(), this.headView);
        }

        // Null names become empty strings so setText never receives null, and the same name fills
        // both header layouts and the title.
        nameTv.setText(doctorResponse.getName() == null ? "" : doctorResponse.getName());
        nameDcTv.setText(doctorResponse.getName() == null ? "" : doctorResponse.getName());
        titleTv.setText(doctorResponse.getName() == null ? "" : doctorResponse.getName());
        if (doctorResponse.getQualification() != null)
        {
            // Most fields are written to two views, the plain header and the detail header, and
            // only one of the two is visible depending on whether image or video mode is chosen
            // below.
            jobTv.setText(doctorResponse.getQualification().getJobPost() == null ? "" : doctorResponse.getQualification().getJobPost());
            jobDcTv.setText(doctorResponse.getQualification().getJobPost() == null ? "" : doctorResponse.getQualification().getJobPost());
            meettingTv.setText(CommonUtils.normalizeNullString(doctorResponse.getQualification().getTag()));
            meettingDcTv.setText(CommonUtils.normalizeNullString(doctorResponse.getQualification().getTag()));
            expertiseTv.setText(doctorResponse.getQualification().getExpertise() == null ? "" : doctorResponse.getQualification().getExpertise());
            // When the hospital is missing, the address line falls back to the bio, normalized
            // through CommonUtils.
            addressTv.setText(doctorResponse.getQualification().getHospital() == null ? CommonUtils.normalizeNullString(doctorResponse.getQualification().getBio()) : doctorResponse.getQualification().getHospital());
            introduceTv.setText(doctorResponse.getQualification().getBio() == null ? "" : doctorResponse.getQualification().getBio());
            // Each optional section hides its body, divider and header together when its text is
            // empty, so no empty heading is left behind.
            if(TextUtils.isEmpty(doctorResponse.getQualification().getExpertiseBio())){
                goodMethodTv.setVisibility(View.GONE);
                goodMethodTvline.setVisibility(View.GONE);
                goodMethodTvtips.setVisibility(View.GONE);
            }else{
                goodMethodTv.setText(CommonUtils.normalizeNullString(doctorResponse.getQualification().getExpertiseBio()));
            }
            // The job title is not wrapped in a section header; its two label views are simply
            // hidden when empty.
            if(TextUtils.isEmpty(doctorResponse.getQualification().getJobPostTitle())){
                levelTv.setVisibility(View.GONE);
                levelOneTv.setVisibility(View.GONE);
            }else{
                levelTv.setText(doctorResponse.getQualification().getJobPostTitle());
                levelOneTv.setText(doctorResponse.getQualification().getJobPostTitle());
            }
            if(TextUtils.isEmpty(doctorResponse.getQualification().getSocietyPluralismBio())){
                otherJobTv.setVisibility(View.GONE);
                otherJobTvline.setVisibility(View.GONE);
                otherJobTvtips.setVisibility(View.GONE);
            }else{
                otherJobTv.setText(CommonUtils.normalizeNullString(doctorResponse.getQualification().getSocietyPluralismBio()));
            }
            if(TextUtils.isEmpty(doctorResponse.getQualification().getWorkBio())){
                experienceTv.setVisibility(View.GONE);
                experienceTvline.setVisibility(View.GONE);
                experienceTvtips.setVisibility(View.GONE);
            }else{
                experienceTv.setText(CommonUtils.normalizeNullString(doctorResponse.getQualification().getWorkBio()));
            }
            if(TextUtils.isEmpty(doctorResponse.getQualification().getResultBio())){
                achievementTv.setVisibility(View.GONE);
                achievementTvline.setVisibility(View.GONE);
                achievementTvtips.setVisibility(View.GONE);
            }else{
                achievementTv.setText(CommonUtils.normalizeNullString(doctorResponse.getQualification().getResultBio()));
            }

            // An empty experience value hides only the two separator views. workTimeTv and
            // workTimeDcTv keep whatever text the layout gave them.
            if(TextUtils.isEmpty(doctorResponse.getQualification().getExperience())){
                linebTv.setVisibility(View.GONE);
                lineaDcTv.setVisibility(View.GONE);
            }else{
                workTimeTv.setText(doctorResponse.getQualification().getExperience());
                workTimeDcTv.setText(doctorResponse.getQualification().getExperience());
            }


            // A publicity URL switches the header to image mode and hides the toolbar and the
            // plain header. The video check comes next, so a video poster can replace this image.
            if (!TextUtils.isEmpty(doctorResponse.getQualification().getPublicityUrl()))
            {
                mToolbar.setVisibility(View.GONE);
                imgAndVedioRl.setVisibility(View.VISIBLE);
                topRl.setVisibility(View.GONE);
                FrescoUtils.loadImage(doctorResponse.getQualification().getPublicityUrl(),this.imgDetail);
            }
            // Video mode also shows the surface and the play button. The videoUrl stored here is
            // what the play-button handler checks before it starts playback.
            if (!TextUtils.isEmpty(doctorResponse.getQualification().getVideoUrl()))
            {
                mToolbar.setVisibility(View.GONE);
                videoUrl = doctorResponse.getQualification().getVideoUrl();
                imgAndVedioRl.setVisibility(View.VISIBLE);
                surfaceview.setVisibility(View.VISIBLE);
                playImg.setVisibility(View.VISIBLE);
                topRl.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(doctorResponse.getQualification().getVideoDefaultUrl()))
                {
                    FrescoUtils.loadImage(doctorResponse.getQualification().getVideoDefaultUrl(),this.imgDetail);
                }
            }
        }

        positionTv.setText(CommonUtils.normalizeNullString(doctorResponse.getProvinceCityName()));
        positionDcTv.setText(CommonUtils.normalizeNullString(doctorResponse.getProvinceCityName()));
        // A non-empty label list becomes chips. Otherwise the chip container and both separator
        // lines around it are hidden.
        if ((doctorResponse.getDoctorAuthLabel() != null) && (doctorResponse.getDoctorAuthLabel().size() > 0))
        {
            addAuthLabels(doctorResponse.getDoctorAuthLabel(), this.markFlowLayout);
        }else{
            rlFlowLayout.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }
        // The case tags go into tagFlowLayout, and only that layout is hidden when the list is
        // empty or null.
        if ((doctorResponse.getDoctorCases() != null)&&(doctorResponse.getDoctorCases().size() > 0))
        {
            addCaseTags(doctorResponse.getDoctorCases(), this.tagFlowLayout);
        }else{
            tagFlowLayout.setVisibility(View.GONE);
        }

        doctorResponse.getHospital();

        // A new adapter is attached on each bind, so rows from an earlier bind are dropped from
        // the list view.
        serviceAdapter = new HolderAdapter<>();
        serviceAdapter.setup(this, PrivateDcTimeSelectHolder.class);
        timeListView.setAdapter(serviceAdapter);

        List<DoctorListDataBean.ItemsBean.DoctorServiceBean> serviceBeen = doctorResponse.getDoctorService();
        // Each service entry updates the views for its service number, and unknown numbers are
        // ignored. If a number appears twice, the later entry overwrites the text and colors, but
        // a listener attached by an earlier enabled entry stays attached.
        if(serviceBeen!=null&&serviceBeen.size()>0){
            for(int i=0;i<serviceBeen.size();i++){
                switch (serviceBeen.get(i).getServiceNumber()) {
                    case 1001://面对面
                        // A switch of 0 greys the row out and attaches no click listener, so its
                        // booking panel cannot be opened. Any other value is treated as switched
                        // on.
                        if(serviceBeen.get(i).getSwitch()==0){
                            faceConsultantTv.setTextColor(AppContext.getInstance().getResources().getColor(R.color.color_ccc));
                            faceConsultantTv.setText(getString(R.string.no_open));
                            faceConsultantImg.setImageResource(R.mipmap.content_btn_mianduimian_dis);
                        }else{
                            llFaceConsultant.setOnClickListener(this);
                            faceConsultantTv.setTextColor(AppContext.getInstance().getResources().getColor(R.color.color_efa41d));
                            // The row label is a currency prefix plus formatInteger(price) plus a
                            // per-time suffix. The panel's price field uses formatDouble on the
                            // same value.
                            faceConsultantTv.setText(getString(R.string.china_money_unit_o) +NumberFormatUtils.formatInteger(serviceBeen.get(i).getPrice())+getString(R.string.time));
                            doctorPriceTv.setText(NumberFormatUtils.formatDouble(serviceBeen.get(i).getPrice()));
                            faceConsultantImg.setImageResource(R.mipmap.content_btn_mianduimian_sel);
                        }
                        break;
                    case 1002://在线
                        if(serviceBeen.get(i).getSwitch()==0){
                            onlineConsultantTv.setTextColor(AppContext.getInstance().getResources().getColor(R.color.color_ccc));
                            onlineConsultantTv.setText(getString(R.string.no_open));
                            onlineConsultantImg.setImageResource(R.mipmap.content_btn_zaixian_dis);
                        }else{
                            llOnlineConsultant.setOnClickListener(this);
                            onlineConsultantTv.setTextColor(AppContext.getInstance().getResources().getColor(R.color.color_efa41d));
                            onlineConsultantTv.setText(getString(R.string.china_money_unit_o) +NumberFormatUtils.formatInteger(serviceBeen.get(i).getPrice())+getString(R.string.time));
                            onlineConsultantImg.setImageResource(R.mipmap.content_btn_zaixian_sel);
                            onlineDoctorPrice.setText(NumberFormatUtils.formatDouble(serviceBeen.get(i).getPrice()));
                        }
                        break;
                    case 1003://电话
                        if(serviceBeen.get(i).getSwitch()==0){
                            phoneConsultantTv.setTextColor(AppContext.getInstance().getResources().getColor(R.color.color_ccc));
                            phoneConsultantTv.setText(getString(R.string.no_open));
                            phoneConsultantImg.setImageResource(R.mipmap.content_btn_dianhua_dis);
                        }else{
                            llPhoneConsultant.setOnClickListener(this);
                            phoneConsultantTv.setTextColor(AppContext.getInstance().getResources().getColor(R.color.color_efa41d));
                            phoneConsultantTv.setText(getString(R.string.china_money_unit_o) +NumberFormatUtils.formatInteger(serviceBeen.get(i).getPrice())+getString(R.string.time));
                            // The call duration sits between two tip strings, so the text reads
                            // tip one, then the duration, then tip two.
                            phoneConsultantTimeTv.setText(getString(R.string.phone_consultant_time_tip_one)+serviceBeen.get(i).getServiceDuration()+getString(R.string.phone_consultant_time_tip_two));
                            phoneConsultantImg.setImageResource(R.mipmap.content_btn_dianhua_sel);
                            phoneDoctorPrice.setText(NumberFormatUtils.formatDouble(serviceBeen.get(i).getPrice()));
                        }
                        break;
                    case 1004://私人医生
                        if(serviceBeen.get(i).getSwitch()==0){
                            privateDoctorTv.setTextColor(AppContext.getInstance().getResources().getColor(R.color.color_ccc));
                            privateDoctorTv.setText(getString(R.string.no_open));
                            privateDoctorImg.setImageResource(R.mipmap.icon_doctor_n);
                        }else{
                            // The first child service is preselected and flagged, so the list
                            // shows a selection and privateSubmit can go ahead without any tap on
                            // the list.
                            if(serviceBeen.get(i).getDoctorChildServices()!=null&&serviceBeen.get(i).getDoctorChildServices().size()>0){
                                selectedService = serviceBeen.get(i).getDoctorChildServices().get(0);
                                selectedService.setSelect(true);
                                serviceAdapter.getDataList().clear();
                                serviceAdapter.getDataList().addAll(serviceBeen.get(i).getDoctorChildServices());
                                serviceAdapter.notifyDataSetChanged();
                            }
                            // The panel bio is replaced only when the service has one. Otherwise
                            // the layout's own text stays.
                            if(!TextUtils.isEmpty(serviceBeen.get(i).getBio())){
                                privateDcTipsTwoTv.setText(serviceBeen.get(i).getBio());
                            }
                            llPrivateDoctor.setOnClickListener(this);
                            privateDoctorTv.setTextColor(AppContext.getInstance().getResources().getColor(R.color.color_efa41d));
                            privateDoctorTv.setText(getString(R.string.china_money_unit_o) +NumberFormatUtils.formatInteger(serviceBeen.get(i).getPrice())+getString(R.string.time));
                            privateDoctorImg.setImageResource(R.mipmap.icon_doctor_s);
                        }
                        break;
                    case 1005://视频
                        if(serviceBeen.get(i).getSwitch()==0){
                            private_video_tv.setTextColor(AppContext.getInstance().getResources().getColor(R.color.color_ccc));
                            private_video_tv.setText(getString(R.string.no_open));
                            private_video_img.setImageResource(R.mipmap.icon_yc_n);
                        }else{
                            ll_private_video.setOnClickListener(this);
                            private_video_tv.setTextColor(AppContext.getInstance().getResources().getColor(R.color.color_efa41d));
                            private_video_tv.setText(getString(R.string.china_money_unit_o) +NumberFormatUtils.formatInteger(serviceBeen.get(i).getPrice())+getString(R.string.time));
                            private_video_img.setImageResource(R.mipmap.icon_yc_s);
                            // The video price is turned into a string by plain concatenation, not
                            // by NumberFormatUtils, so it shows the raw string form of the value.
                            video_price_tv.setText(serviceBeen.get(i).getPrice()+"");
                            // The duration in minutes is placed into a fixed sentence built
                            // inline, not taken from string resources.
                            video_time_tv.setText("与心理师进行"+serviceBeen.get(i).getServiceDuration()+"分钟的视频咨询");
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        // On the logged-in path, the back button is wired and the server is asked for the check-in
        // state. The early return skips the guest setup below.
        if (PreferenceUtils.getBoolean2(this, "login_tag"))
        {
            setLeftImg(R.mipmap.icon_back_dc_detail, new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    DoctorDetailsActivity.this.finish();
                }
            });
            queryCheckInStatus(doctorResponse.getUserNumber());
            return;
        }
        // On the guest path, the toolbar's right text and both report labels read check-in, and
        // every one of them leads to LoginActivity.
        setRightText(getString(R.string.check_in), R.color.gray_e1, 14, R.drawable.doctor_detail_shape2, this::goToLogin);
        this.reportTv.setText(getString(R.string.check_in));
        this.reportDcTv.setText(getString(R.string.check_in));
        this.reportDcTv.setBackgroundResource(R.drawable.doctor_detail_shape2);
        this.reportTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                LoginActivity.start(DoctorDetailsActivity.this);
            }
        });
        setLeftImg(R.mipmap.icon_back_dc_detail, new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                DoctorDetailsActivity.this.finish();
            }
        });
    }

    /**
     * Serves as the method reference for the guest toolbar button, which only opens the login
     * screen.
     */
    final void goToLogin(View view)
    {
        LoginActivity.start(this);
    }

    /**
     * Creates a player only when none exists. If setDataSource throws, the player is released and
     * nulled, so startPlayback sees null and restores the idle header.
     */
    public void preparePlayer()
    {
        if (this.mediaPlayer == null)
        {
            this.mediaPlayer = new MediaPlayer();
            try
            {
                this.mediaPlayer.setDataSource(this, Uri.parse(this.videoUrl));
            }
            catch (IOException e)
            {
                this.mediaPlayer.release();
                this.mediaPlayer = null;
                return;
            }
            // The error listener returns false, so MediaPlayer treats the error as unhandled.
            this.mediaPlayer.setOnErrorListener(DoctorDetailsActivity::onPlayerError);
        }
    }

    static boolean onPlayerError(MediaPlayer player, int what, int extra)
    {
        return false;
    }

    /**
     * Must run after onClick has hidden the play button and poster: if no player could be created,
     * this method shows them again and stops.
     */
    public void startPlayback()
    {
        preparePlayer();
        if (this.mediaPlayer == null)
        {
            this.playImg.setVisibility(View.VISIBLE);
            this.imgDetail.setVisibility(View.VISIBLE);
            return;
        }
        // Preparation is asynchronous, so playback starts only in onPrepared. Looping keeps the
        // video repeating until the player is released.
        this.mediaPlayer.prepareAsync();
        this.mediaPlayer.setLooping(true);
        this.mediaPlayer.setOnPreparedListener(this::onPrepared);
        // Attaches the surface so decoded frames are drawn into surfaceview and not discarded.
        this.mediaPlayer.setDisplay(this.surfaceview.getHolder());
    }

    void onPrepared(MediaPlayer player)
    {
        // Starts the player held in the field, which is the same instance whose preparation
        // triggered this callback.
        this.mediaPlayer.start();
    }

    /**
     * Stops the player only if it is playing, then releases it and clears the field so
     * preparePlayer can build a new one later.
     */
    private void releasePlayer()
    {
        if (this.mediaPlayer != null)
        {
            if (this.mediaPlayer.isPlaying())
                this.mediaPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    @Override
    public void destroy()
    {
        // Runs the base class teardown first and then frees the media player.
        super.destroy();
        releasePlayer();
    }

    /**
     * The raw result is cast to Boolean and passed to updateCheckInButton, so both report labels
     * follow the server's check-in state.
     */
    public void queryCheckInStatus(String userNumber)
    {
        OrderService.getDefaultClient().getReport(userNumber).subscribe(newSubscriber(result -> updateCheckInButton((Boolean) result)));
    }

    /**
     * The check-in state has two looks: checked in, with a label only, or not checked in, where
     * both controls open the report screen.
     */
    void updateCheckInButton(Boolean checkedIn)
    {
        if (checkedIn)
        {
            // A checked-in doctor gets a no-op toolbar click, and reportTv keeps whatever listener
            // it already had.
            setRightText(getString(R.string.checked_in), R.color.gray_e1, 14, R.drawable.doctor_detail_shape2, DoctorDetailsActivity::ignoreClick);
            this.reportTv.setText(getString(R.string.checked_in));
            this.reportDcTv.setText(getString(R.string.checked_in));
            this.reportDcTv.setBackgroundResource(R.drawable.doctor_detail_shape2);

        }else{
            // When not checked in, both the toolbar text and reportTv log the analytics event and
            // open UserReportsActivity with the doctor id, or 0 when there is no qualification.
            setRightText(getString(R.string.check_in), R.color.gray_e1, 14, R.drawable.doctor_detail_shape2, this::onReportClick);
            this.reportDcTv.setText(getString(R.string.check_in));
            this.reportDcTv.setBackgroundResource(R.drawable.doctor_detail_shape2);

            this.reportTv.setText(getString(R.string.check_in));
            this.reportTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    MobclickAgent.onEvent(AppContext.getInstance(), "Psy_register");
                    UserReportsActivity.start(DoctorDetailsActivity.this, DoctorDetailsActivity.this.doctorBean.getQualification() == null ? 0 : DoctorDetailsActivity.this.doctorBean.getQualification().getDoctorId());

                }
            });
            return;
        }
    }

    /**
     * No-op target used as the toolbar action once the user is already checked in.
     */
    static void ignoreClick(View view)
    {
    }

    /**
     * Toolbar action for the not-checked-in state; it behaves the same as the reportTv listener
     * set next to it.
     */
    final void onReportClick(View view)
    {
        MobclickAgent.onEvent(AppContext.getInstance(), "Psy_register");
        UserReportsActivity.start(this, this.doctorBean.getQualification() == null ? 0 : this.doctorBean.getQualification().getDoctorId());
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view id. Panel rows open an overlay, background taps close it, and
        // submit buttons require the login flag before starting a reservation screen.
        switch (view.getId()) {
            case R.id.backImg:
            case R.id.backDcImg:
                finish();
                break;
            case R.id.reportDcTv:
                // The label text doubles as state: the report screen opens only while reportDcTv
                // reads check-in, so taps after checking in do nothing.
                if (PreferenceUtils.getBoolean2(this, "login_tag")) {
                    if(reportDcTv.getText().toString().equals(getString(R.string.check_in))){
                        MobclickAgent.onEvent(AppContext.getInstance(), "Psy_register");
                        UserReportsActivity.start(this, doctorBean.getQualification() == null ? 0 : doctorBean.getQualification().getDoctorId());
                    }
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.ll_face_consultant://show facing
                MobclickAgent.onEvent(AppContext.getInstance(), "Psy_facing");
                llReservation.setVisibility(View.VISIBLE);
                break;
            case R.id.background_tv://cancle facing
                llReservation.setVisibility(View.GONE);
                break;
            // Request code 4112 here is the one onActivityResult matches, and only this
            // reservation flow passes a request code.
            case R.id.submit_tv://submit facing
                MobclickAgent.onEvent(AppContext.getInstance(), "Psy_facing_order");
                if (PreferenceUtils.getBoolean2(this, "login_tag")) {
                    if (doctorBean != null) {
                        ReservationFaceConsultantActivity.start(this, doctorBean, 4112);
                    }
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.ll_online_consultant:
                MobclickAgent.onEvent(AppContext.getInstance(), "Psy_online");
                onlineContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.online_background:
                onlineContainer.setVisibility(View.GONE);
                break;
            case R.id.online_submit:
                MobclickAgent.onEvent(AppContext.getInstance(), "Psy_online_order");
                if (PreferenceUtils.getBoolean2(this, "login_tag")) {
                    if (doctorBean != null) {
                        ReservationOnlineActivity.start(this, doctorBean);
                    }
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.ll_phone_consultant:
                MobclickAgent.onEvent(AppContext.getInstance(), "Psy_phone");
                phoneContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.phone_background:
                phoneContainer.setVisibility(View.GONE);
                break;
            case R.id.phone_submit:
                MobclickAgent.onEvent(AppContext.getInstance(), "Psy_phone_order");
                if (PreferenceUtils.getBoolean2(this, "login_tag")) {
                    if (doctorBean != null) {
                        ReservationPhoneActivity.start(this, doctorBean);
                    }
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.ll_private_doctor:
                MobclickAgent.onEvent(AppContext.getInstance(), "Psy_private");
                privateContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.privateBackground:
                privateContainer.setVisibility(View.GONE);
                break;
            case R.id.privateSubmit:
                MobclickAgent.onEvent(AppContext.getInstance(), "Psy_private_order");
                // The service choice is checked before login, so a guest without a selection sees
                // the toast rather than the login screen.
                if (selectedService == null) {
                    ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_select_service_time));
                } else {
                    if (PreferenceUtils.getBoolean2(this, "login_tag")) {
                        if (doctorBean != null) {
                            ReservationPrivateActivity.startWithChild(this, doctorBean, selectedService);
                        }
                    } else {
                        LoginActivity.start(this);
                    }
                }
                break;
            case R.id.ll_private_video:
                common_video_reservation.setVisibility(View.VISIBLE);
                break;
            case R.id.common_video_reservation://cancle
                common_video_reservation.setVisibility(View.GONE);
                break;
            case R.id.video_submit_tv://submit
                // The overlay is closed before the login check, so it is gone whichever screen
                // opens next.
                common_video_reservation.setVisibility(View.GONE);
                if (PreferenceUtils.getBoolean2(this, "login_tag")) {
                    if (doctorBean != null) {
                        ReservationVideoActivity.start(this, doctorBean);
                    }
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.checkInTv:
                if (PreferenceUtils.getBoolean2(this, "login_tag")) {
                    // Uses the doctor id, or 0 when the doctor has no qualification, the same
                    // fallback the report labels use.
                    UserReportsActivity.start(this, doctorBean.getQualification() != null ? doctorBean.getQualification().getDoctorId() : 0);
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.playImg:
                // Plays only when binding found a video. The button and poster are hidden first,
                // and startPlayback shows them again if the player cannot be created.
                if (!TextUtils.isEmpty(videoUrl)) {
                    playImg.setVisibility(View.GONE);
                    imgDetail.setVisibility(View.GONE);
                    startPlayback();
                }
                break;
            default:
                break;

        }
    }

    /**
     * Inflates one chip per label in list order and appends it to the layout's current children,
     * so a second bind adds a second set of chips. An empty or null list hides the whole label
     * container.
     */
    private void addAuthLabels(List<DoctorListDataBean.ItemsBean.DoctorAuthLabelBean> labels, FlexboxLayout flexboxLayout)
    {
        if ((labels != null) && (labels.size() > 0))
        {
            for (int i = 0; i < labels.size(); i++)
            {
                String title = labels.get(i).getName();
                LinearLayout chartLl = (LinearLayout)View.inflate(getApplicationContext(), R.layout.common_doctor_detail_mark_textview, null);
                ((TextView)chartLl.findViewById(R.id.title)).setText(title);
                flexboxLayout.addView(chartLl);
            }
            return;
        }
        rlFlowLayout.setVisibility(View.GONE);
    }


    /**
     * Same chip building with the case-tag layout. For an empty or null list, only the flex layout
     * itself is hidden.
     */
    private void addCaseTags(List<DoctorListDataBean.ItemsBean.DoctorCasesBean> cases, FlexboxLayout flexboxLayout)
    {
        if ((cases != null) && (cases.size() > 0))
        {
            for (int i = 0; i < cases.size(); i++)
            {
                String title = cases.get(i).getName();
                LinearLayout chartLl = (LinearLayout)View.inflate(getApplicationContext(), R.layout.common_doctor_detail_good_textview, null);
                ((TextView)chartLl.findViewById(R.id.title)).setText(title);
                flexboxLayout.addView(chartLl);
            }
            return;
        }else {
            flexboxLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the face-to-face reservation started with 4112 that finished with RESULT_OK
        // (-1). It passes success back to this screen's caller with an empty intent and closes.
        if ((resultCode == -1) && (requestCode == 4112))
        {
            setResult(-1, new Intent());
            finish();
        }
    }

    /**
     * Three scroll bands. With headerHeight 600: at scrollY 5 the bar is hidden and clear; at 60
     * it is still hidden, with background alpha 20 and title alpha 0.1; at 300 it is visible with
     * alpha 100 and title 0.5; from 500 on it is fully opaque.
     */
    @Override
    public void onScrollChanged(int scrollY) {
        if(scrollY<10){
            topBg.setVisibility(View.GONE);
            topBg.getBackground().setAlpha(0);
            titleTv.setAlpha(0);
        }else if(scrollY>=10&&scrollY<headerHeight-100){
            if(scrollY>=10&&scrollY<100){
                topBg.setVisibility(View.GONE);
            }else{
                topBg.setVisibility(View.VISIBLE);
            }
            // Integer division, so the background alpha climbs to about 166 at the top of the
            // middle band before the last band sets it to 255.
            topBg.getBackground().setAlpha(scrollY/3);
            titleTv.setAlpha((float) (scrollY * 1.0 / headerHeight));
        }else {
            topBg.setVisibility(View.VISIBLE);
            topBg.getBackground().setAlpha(255);
            titleTv.setAlpha(1);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Marks as selected every row whose getItems() value equals the tapped row's, clears all
        // the others, and then refreshes the list.
        selectedService = serviceAdapter.getItem(position);
        for(DoctorListDataBean.ItemsBean.DoctorChildServiceBean bean:serviceAdapter.getDataList()){
            if(selectedService.getItems()==bean.getItems()){
                bean.setSelect(true);
            }else{
                bean.setSelect(false);
            }
        }
        serviceAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so no events arrive after the activity is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the check-in query and view updates can run directly. It
     * relies on doctorBean having been bound already.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean message) {
        switch (message.getCode()) {
            case 311:
                // reload the check-in state
                queryCheckInStatus(doctorBean.getUserNumber());
                break;
            default:
                break;
        }
    }
}
