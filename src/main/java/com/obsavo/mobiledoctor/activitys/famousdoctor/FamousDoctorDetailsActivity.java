/*
 * Shows an expert doctor's profile screen built from one detail bean fetched for the "userid"
 * intent extra. business starts the RxJava request and sets up the video surface, click listeners
 * and scroll listener. On success, bindDetail fills the header and the bottom card, hides sections
 * that have no data and sets up the check-in buttons, and bindAgenda colours a seven-day schedule.
 * A preference flag for login decides whether buttons lead to login or to the report and
 * reservation screens, and a remote check-in query relabels them. A promo video plays through a
 * lazily created MediaPlayer drawn on the SurfaceView, and the player is released when the surface
 * or the screen goes away.
 */
package com.obsavo.mobiledoctor.activitys.famousdoctor;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.mine.LoginActivity;
import com.obsavo.mobiledoctor.activitys.mine.UserReportsActivity;
import com.obsavo.mobiledoctor.api2.DoctorService2;
import com.obsavo.mobiledoctor.api2.OrderService;
import com.obsavo.mobiledoctor.response.FamousDcDetailBean;
import com.obsavo.mobiledoctor.utils.DateUtils;
import com.obsavo.mobiledoctor.view.MyScrollView;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.List;

/**
 * 专家门诊详情
 */
public class FamousDoctorDetailsActivity extends BaseActivity implements View.OnClickListener,MyScrollView.ScrollListener {

    /**
     * Views bound by ButterKnife; the ones with a Dc suffix sit in the bottom card and receive the
     * same values as their header counterparts in bindDetail.
     */
    @BindView(R.id.top_bg)
    RelativeLayout topBg;
    @BindView(R.id.headView)
    SimpleDraweeView headView;
    @BindView(R.id.backDcImg)
    ImageView backDcImg;
    @BindView(R.id.nameDcTv)
    TextView nameDcTv;
    @BindView(R.id.meettingDcTv)
    TextView meettingDcTv;
    @BindView(R.id.reportDcTv)
    TextView reportDcTv;
    @BindView(R.id.jobDcTv)
    TextView jobDcTv;
    @BindView(R.id.positionDcTv)
    TextView positionDcTv;
    @BindView(R.id.lineaDcTv)
    TextView lineaDcTv;
    @BindView(R.id.workTimeDcTv)
    TextView workTimeDcTv;
    @BindView(R.id.bottomRl)
    RelativeLayout bottomRl;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.rlFlowLayout)
    RelativeLayout rlFlowLayout;
    @BindView(R.id.tagFlowLayout)
    FlexboxLayout tagFlowLayout;
    @BindView(R.id.imgAndVedioRl)
    RelativeLayout imgAndVedioRl;
    @BindView(R.id.rlHeadImg)
    RelativeLayout rlHeadImg;
    @BindView(R.id.surfaceview)
    SurfaceView surfaceview;
    @BindView(R.id.imgAndVedio)
    RelativeLayout imgAndVedio;
    @BindView(R.id.imgDetail)
    SimpleDraweeView imgDetail;
    @BindView(R.id.playImg)
    ImageView playImg;
    @BindView(R.id.llCharacter)
    LinearLayout llCharacter;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_title_right)
    TextView toolbarTitleRight;
    @BindView(R.id.toolbar_view_right)
    LinearLayout toolbarViewRight;
    @BindView(R.id.toolbar_title_left)
    TextView toolbarTitleLeft;
    @BindView(R.id.toolbar_view_left)
    RelativeLayout toolbarViewLeft;
    @BindView(R.id.main_toolbar)
    Toolbar mainToolbar;
    @BindView(R.id.toolbar_view)
    RelativeLayout toolbarView;
    @BindView(R.id.reservationTv)
    TextView reservationTv;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @BindView(R.id.backImg)
    ImageView backImg;
    /**
     * Created lazily by initPlayer on the first play tap. It is null before that and again after
     * either release path, so initPlayer builds a fresh player on the next tap.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set only when the qualification has a non-empty video URL; the play case in onClick checks
     * it, so the play button does nothing without one.
     */
    private String videoUrl;
    @BindView(R.id.scroller)
    MyScrollView scroller;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.userHead)
    SimpleDraweeView userHead;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.meetting_tv)
    TextView meettingTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.job_tv)
    TextView jobTv;
    @BindView(R.id.expertise_tv)
    TextView expertiseTv;
    @BindView(R.id.introduce_tv)
    TextView introduceTv;
    @BindView(R.id.reportTv)
    TextView reportTv;
    @BindView(R.id.positionTv)
    TextView positionTv;
    @BindView(R.id.lineaTv)
    TextView lineaTv;
    @BindView(R.id.workTimeTv)
    TextView workTimeTv;
    @BindView(R.id.markFlowLayout)
    FlexboxLayout markFlowLayout;
    @BindView(R.id.goodMethodTv)
    TextView goodMethodTv;
    @BindView(R.id.levelTv)
    TextView levelTv;
    @BindView(R.id.otherJobTv)
    TextView otherJobTv;
    @BindView(R.id.experienceTv)
    TextView experienceTv;
    @BindView(R.id.achievementTv)
    TextView achievementTv;
    @BindView(R.id.topRl)
    RelativeLayout topRl;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.addressUseTv)
    TextView addressUseTv;
    @BindView(R.id.levelOneTv)
    TextView levelOneTv;
    @BindView(R.id.linebTv)
    TextView linebTv;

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

    /**
     * Scroll distance in pixels over which the header bar fades in; it stays 0 until
     * computeScrollRange runs after the first layout pass.
     */
    private int scrollRange;
    /**
     * Taken from the qualification in bindDetail and passed to the report screen; it stays 0 when
     * the bean has no qualification.
     */
    private int doctorId;
    /**
     * The last loaded detail bean, handed to the reservation screen; it is null until the request
     * returns a non-null bean.
     */
    private FamousDcDetailBean doctorDetail;

    /**
     * Seven day slots that bindAgenda fills by position, slot n from agenda entry n-1.
     */
    @BindView(R.id.weekTv1)
    TextView weekTv1;
    @BindView(R.id.timeTv1)
    TextView timeTv1;
    @BindView(R.id.weekLL1)
    LinearLayout weekLL1;
    @BindView(R.id.weekTv2)
    TextView weekTv2;
    @BindView(R.id.timeTv2)
    TextView timeTv2;
    @BindView(R.id.weekLL2)
    LinearLayout weekLL2;
    @BindView(R.id.weekTv3)
    TextView weekTv3;
    @BindView(R.id.timeTv3)
    TextView timeTv3;
    @BindView(R.id.weekLL3)
    LinearLayout weekLL3;
    @BindView(R.id.weekTv4)
    TextView weekTv4;
    @BindView(R.id.timeTv4)
    TextView timeTv4;
    @BindView(R.id.weekLL4)
    LinearLayout weekLL4;
    @BindView(R.id.weekTv5)
    TextView weekTv5;
    @BindView(R.id.timeTv5)
    TextView timeTv5;
    @BindView(R.id.weekLL5)
    LinearLayout weekLL5;
    @BindView(R.id.weekTv6)
    TextView weekTv6;
    @BindView(R.id.timeTv6)
    TextView timeTv6;
    @BindView(R.id.weekLL6)
    LinearLayout weekLL6;
    @BindView(R.id.weekTv7)
    TextView weekTv7;
    @BindView(R.id.timeTv7)
    TextView timeTv7;
    @BindView(R.id.weekLL7)
    LinearLayout weekLL7;
    /**
     * Hidden by bindAgenda as soon as any agenda day is reservable.
     */
    @BindView(R.id.noReservationTv)
    TextView noReservationTv;

    /**
     * The extra key "userid" must match the one business reads, otherwise the request goes out
     * with a null id.
     */
    public static void start(Context context, String userid) {
        Intent intent = new Intent();
        intent.putExtra("userid", userid);
        intent.setClass(context, FamousDoctorDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 4112 with RESULT_OK is acted on: it passes RESULT_OK with an empty
        // intent back to this screen's own caller and closes, so the result chains up one more
        // level.
        if (resultCode == RESULT_OK && requestCode == 4112) {
            Intent resultData = new Intent();
            setResult(RESULT_OK, resultData);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until ButterKnife.bind runs, so every method that touches
        // a view depends on this call having happened.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_famous_doctor_detail;
    }

    @Override
    public void initView() {
        setActionBar(false);
    }

    @Override
    public void business(Context context) {
        // The id comes from the extra written by start; a launch without it sends a null id to the
        // service.
        String uid = getIntent().getStringExtra("userid");
        startProgressDialog(getString(R.string.load_data_wait_moment));
        // newSubscriber wraps the action; only the success value reaches the code below.
        DoctorService2.getDefaultClient().getFamousDoctorDetail(uid).subscribe(newSubscriber(new
                rx.functions.Action1<FamousDcDetailBean>() {
            @Override
            public void call(FamousDcDetailBean doctorDetailBean) {
                // A null bean leaves the dialog open and the screen unbound; with a non-null bean
                // it is stored first, so the reservation click can hand it on.
                if (doctorDetailBean != null) {
                    doctorDetail = doctorDetailBean;
                    stopProgressDialog();
                    bindDetail(doctorDetailBean);
                    bindAgenda(doctorDetailBean.getAgenda());
                }
            }
        }));

        // Placing the surface on top and making its pixel format transparent keeps the header
        // image and play button visible until video frames are drawn.
        surfaceview.setZOrderOnTop(true);
        surfaceview.setZOrderMediaOverlay(true);
        surfaceHolder = surfaceview.getHolder();
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
        // Keeps the display awake while this surface is shown, which covers video playback.
        surfaceview.getHolder().setKeepScreenOn(true);
        surfaceview.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(new SurfaceHolder.Callback2() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {

            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            // When the surface goes away the player loses its display, so it is stopped if it is
            // running, released and nulled. A later play tap then goes through initPlayer again
            // and rebuilds it.
            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }

                    mediaPlayer.release();

                    mediaPlayer = null;
                }
            }

            @Override
            public void surfaceRedrawNeeded(SurfaceHolder holder) {

            }
        });

        // reportTv is not registered here; its click handler is set in bindDetail or
        // updateCheckInState, depending on login and check-in state.
        backImg.setOnClickListener(this);
        backDcImg.setOnClickListener(this);
        reportDcTv.setOnClickListener(this);
        playImg.setOnClickListener(this);
        reservationTv.setOnClickListener(this);
        // Scroll events drive onScrollChanged, which fades the header bar in and out.
        scroller.setScrolListener(this);
        // The header starts fully transparent, matching what onScrollChanged sets for a scroll
        // position below 10.
        topBg.getBackground().setAlpha(0);
        titleTv.setAlpha(0);

        // Posting delays the measurement until after layout; heights read directly here would be
        // 0.
        getHandler().post(this::computeScrollRange);
    }

    private SurfaceHolder surfaceHolder;

    /**
     * The stored range is the header image's height, so the title bar becomes fully opaque about
     * 100 px before the image has scrolled off.
     */
    final void computeScrollRange() {

        scrollRange = topRl.getHeight() - meettingTv.getHeight();
        scrollRange = imgDetail.getHeight();
    }

    private void bindDetail(FamousDcDetailBean doctorDetail) {
        // One avatar URL feeds three views; with an empty URL none of them is loaded, and whatever
        // the layout supplies stays in place.
        if (!TextUtils.isEmpty(doctorDetail.getAvatarUrl())) {
            FrescoUtils.loadImage(doctorDetail.getAvatarUrl(), userHead);//头部圆形头像
            FrescoUtils.loadImage(doctorDetail.getAvatarUrl(), imgDetail);
            FrescoUtils.loadImage(doctorDetail.getAvatarUrl(), headView);//底部小圆形头像
        }
        // Null names become empty strings so the TextViews don't show the text "null".
        nameTv.setText(doctorDetail.getName() == null ? "" : doctorDetail.getName());
        nameDcTv.setText(doctorDetail.getName() == null ? "" : doctorDetail.getName());//底部名字

        titleTv.setText(doctorDetail.getName() == null ? "" : doctorDetail.getName());//医生名字

        // Everything that depends on the qualification, including doctorId, the optional sections
        // and the media header, is skipped when it is null.
        if (doctorDetail.getQualification() != null) {

            doctorId = doctorDetail.getQualification().getDoctorId();
            jobTv.setText(doctorDetail.getQualification().getJobPost() == null ? "" : doctorDetail
                    .getQualification().getJobPost());//职称
            jobDcTv.setText(doctorDetail.getQualification().getJobPost() == null ? "" : doctorDetail
                    .getQualification().getJobPost());//底部职称
            meettingTv.setText(CommonUtils.normalizeNullString(doctorDetail.getQualification().getTag()));
            meettingDcTv.setText(CommonUtils.normalizeNullString(doctorDetail.getQualification().getTag()));
            expertiseTv.setText(doctorDetail.getQualification().getExpertise() == null ? "" :
                    doctorDetail.getQualification().getExpertise());//擅长
            // When the hospital is null the address line falls back to the bio, passed through
            // normalizeNullString.
            addressTv.setText(doctorDetail.getQualification().getHospital() == null ? CommonUtils.normalizeNullString(doctorDetail.getQualification().getBio()) : doctorDetail.getQualification().getHospital());
            introduceTv.setText(doctorDetail.getQualification().getBio() == null ? "" : doctorDetail.getQualification().getBio());//个人简介
            // Each optional text section below follows the same rule: with text it is filled, and
            // with null or empty text the body, its divider line and its heading are all hidden.
            if (!TextUtils.isEmpty(doctorDetail.getQualification().getExpertiseBio())) {
                goodMethodTv.setText(CommonUtils.normalizeNullString(doctorDetail.getQualification().getExpertiseBio()));
            } else {
                goodMethodTv.setVisibility(View.GONE);
                goodMethodTvline.setVisibility(View.GONE);
                goodMethodTvtips.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(doctorDetail.getQualification().getJobPostTitle())) {
                // The title goes to two views; both are hidden together when it is empty.
                levelTv.setText(doctorDetail.getQualification().getJobPostTitle());//职务
                levelOneTv.setText(doctorDetail.getQualification().getJobPostTitle());
            } else {
                levelTv.setVisibility(View.GONE);
                levelOneTv.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(doctorDetail.getQualification().getSocietyPluralismBio())) {
                otherJobTv.setText(CommonUtils.normalizeNullString(doctorDetail.getQualification().getSocietyPluralismBio()));
            } else {
                otherJobTv.setVisibility(View.GONE);
                otherJobTvline.setVisibility(View.GONE);
                otherJobTvtips.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(doctorDetail.getQualification().getWorkBio())) {
                experienceTv.setText(CommonUtils.normalizeNullString(doctorDetail.getQualification().getWorkBio()));//主要工作经历
            } else {
                experienceTv.setVisibility(View.GONE);
                experienceTvline.setVisibility(View.GONE);
                experienceTvtips.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(doctorDetail.getQualification().getResultBio())) {
                achievementTv.setText(CommonUtils.normalizeNullString(doctorDetail.getQualification().getResultBio()));//主要成就
            } else {
                achievementTv.setVisibility(View.GONE);
                achievementTvline.setVisibility(View.GONE);
                achievementTvtips.setVisibility(View.GONE);
            }

            // With no experience, only the separators are hidden and the experience TextViews keep
            // their layout text.
            if (TextUtils.isEmpty(doctorDetail.getQualification().getExperience())) {

                linebTv.setVisibility(View.GONE);
                lineaDcTv.setVisibility(View.GONE);
            } else {
                workTimeTv.setText(doctorDetail.getQualification().getExperience());//工作经验
                workTimeDcTv.setText(doctorDetail.getQualification().getExperience());//工作经验底部的


            }

            // A publicity image replaces the plain header: the toolbar and topRl are hidden, and
            // the image is loaded into imgDetail.
            if (!TextUtils.isEmpty(doctorDetail.getQualification().getPublicityUrl())) {
                mToolbar.setVisibility(View.GONE);
                imgAndVedioRl.setVisibility(View.VISIBLE);
                topRl.setVisibility(View.GONE);
                FrescoUtils.loadImage(doctorDetail.getQualification().getPublicityUrl(),
                        imgDetail);//头部图片
            }
            // The video check runs after the publicity check, so when both are present the video
            // cover overwrites the publicity image in imgDetail and the play button and surface
            // are shown.
            if (!TextUtils.isEmpty(doctorDetail.getQualification().getVideoUrl())) {
                mToolbar.setVisibility(View.GONE);
                videoUrl = doctorDetail.getQualification().getVideoUrl();
                imgAndVedioRl.setVisibility(View.VISIBLE);
                surfaceview.setVisibility(View.VISIBLE);
                playImg.setVisibility(View.VISIBLE);
                topRl.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(doctorDetail.getQualification().getVideoDefaultUrl())) {

                    FrescoUtils.loadImage(doctorDetail.getQualification().getVideoDefaultUrl(),
                            imgDetail);//头部图片
                }
            }

        }
        positionTv.setText(CommonUtils.normalizeNullString(doctorDetail.getProvinceCityName()));
        positionDcTv.setText(CommonUtils.normalizeNullString(doctorDetail.getProvinceCityName()));
        // Auth labels go into markFlowLayout; with none, the whole label row and both divider
        // lines around it are hidden.
        if (doctorDetail.getDoctorAuthLabel() != null && doctorDetail
                .getDoctorAuthLabel().size() > 0) {
            addAuthLabels(doctorDetail.getDoctorAuthLabel(), markFlowLayout);
        } else {
            rlFlowLayout.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }

        // Case tags fill tagFlowLayout, which is hidden when the list is null or empty.
        if (doctorDetail.getDoctorCases() != null && doctorDetail
                .getDoctorCases().size() > 0) {
            addCaseTags(doctorDetail.getDoctorCases(), tagFlowLayout);
        } else {
            tagFlowLayout.setVisibility(View.GONE);

        }
        List<FamousDcDetailBean.DoctorServiceBean> doctorService = doctorDetail.getDoctorService();
        // Only entries whose service number equals 2002 fill the fee and address. If several
        // match, the last one wins, and if none match, both views keep their layout text.
        for (FamousDcDetailBean.DoctorServiceBean doctorSe : doctorService) {
            if (doctorSe.getServiceNumber() == 2002) {

                moneyTv.setText(getString(R.string.fee_famous_dc) + String.valueOf(doctorSe
                        .getPrice()));
                addressUseTv.setText(CommonUtils.normalizeNullString(doctorSe.getAddress()));
            }
        }
        // The "login_tag" preference decides the check-in state. When it is true, the back button
        // is set and the check-in labels wait for queryCheckInStatus; otherwise every check-in
        // control leads to login with request code 4113.
        if (PreferenceUtils.getBoolean2(this, "login_tag")) {
            setLeftImg(R.mipmap.icon_back_dc_detail, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The query uses the bean's user number; its result arrives asynchronously in
            // updateCheckInState.
            queryCheckInStatus(doctorDetail.getUserNumber());
        } else {
            setRightText(getString(R.string.check_in), R.color.gray_e1, 14, R
                    .drawable.doctor_detail_shape2, this::onLoginClick);
            reportTv.setText(getString(R.string.check_in));
            reportDcTv.setText(getString(R.string.check_in));
            reportDcTv.setBackgroundResource(R.drawable.doctor_detail_shape2);
            reportTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginActivity.startForResult(FamousDoctorDetailsActivity.this, 4113);
                }
            });
            setLeftImg(R.mipmap.icon_back_dc_detail, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Right-toolbar handler shown to users who are not logged in; it opens login for request code
     * 4113.
     */
    final void onLoginClick(View view) {
        LoginActivity.startForResult(this, 4113);
    }

    public void initPlayer() {
        // The null check means repeated play taps reuse one player until a release path clears it.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            try {
                // A failed data source is not reported here; prepareAsync then runs on a player
                // with no source set.
                mediaPlayer.setDataSource(this, Uri.parse(videoUrl));
            } catch (IOException e) {
            }
            // The listener is attached only when a new player is created.
            mediaPlayer.setOnErrorListener(FamousDoctorDetailsActivity::onPlayerError);
        }
    }

    /**
     * Returning false tells MediaPlayer the error was not handled, so it goes on to call the
     * completion listener if one is set.
     */
    static boolean onPlayerError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    /**
     * Preparation is asynchronous; startPlayback runs once the player signals prepared, plays in a
     * loop and draws on the SurfaceView's holder.
     */
    public void prepareVideo() {

        initPlayer();
        mediaPlayer.prepareAsync();
        mediaPlayer.setLooping(true);
        mediaPlayer.setOnPreparedListener(this::startPlayback);
        mediaPlayer.setDisplay(surfaceview.getHolder());

    }

    /**
     * Starts the field rather than the callback argument; both refer to the same player, because
     * the listener is set only on that instance.
     */
    void startPlayback(MediaPlayer mp) {
        mediaPlayer.start();
    }

    /**
     * Stops only a playing player, then frees its native resources and nulls the field, so later
     * null checks skip it and initPlayer can rebuild it.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }

            mediaPlayer.release();

            mediaPlayer = null;
        }
    }

    @Override
    public void destroy() {
        // Releasing here covers teardown in cases where surfaceDestroyed has not already freed the
        // player.
        super.destroy();
        releasePlayer();
    }

    public void queryCheckInStatus(String userId) {
        // The response is a Boolean check-in flag handed to updateCheckInState on success.
        OrderService.getDefaultClient().getReport(userId).subscribe(newSubscriber(this::updateCheckInState));
    }

    void updateCheckInState(Boolean checkValidOrderNumberResult) {
        // true shows the checked-in label with a no-op right button. false shows the check-in
        // label, and both the right button and reportTv open the report screen with doctorId.
        if (checkValidOrderNumberResult) {
            setRightText(getString(R.string.checked_in), R.color.gray_e1, 14, R.drawable
                    .doctor_detail_shape2, FamousDoctorDetailsActivity::onNoopClick);
            reportTv.setText(getString(R.string.checked_in));
            reportDcTv.setText(getString(R.string.checked_in));
            // reportDcTv gets no new listener here; onClick decides its action by comparing its
            // current text with the check-in string.
            reportDcTv.setBackgroundResource(R.drawable.doctor_detail_shape2);
        } else {
            setRightText(getString(R.string.check_in), R.color.gray_e1, 14, R.drawable
                            .doctor_detail_shape2, this::onReportClick);
            reportDcTv.setText(getString(R.string.check_in));
            reportDcTv.setBackgroundResource(R.drawable.doctor_detail_shape2);
            reportTv.setText(getString(R.string.check_in));
            reportTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(AppContext.getContext(), "Psy_register");
                    UserReportsActivity.start(FamousDoctorDetailsActivity.this, doctorId);
                }
            });
        }
    }

    /**
     * Click target for the checked-in state, so tapping the right button has no effect.
     */
    static void onNoopClick(View view) {
    }

    /**
     * Logs the analytics event and opens the report screen for doctorId, the same path as the
     * reportTv listener.
     */
    final void onReportClick(View view) {
        MobclickAgent.onEvent(AppContext.getContext(), "Psy_register");
        UserReportsActivity.start(FamousDoctorDetailsActivity.this, doctorId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backImg:
            case R.id.backDcImg:
                finish();
                break;
            case R.id.playImg:
                // Play is ignored without a video URL. Otherwise the button and cover image are
                // hidden so the surface underneath shows, and the video is prepared.
                if (!TextUtils.isEmpty(videoUrl)) {
                    playImg.setVisibility(View.GONE);
                    imgDetail.setVisibility(View.GONE);
                    prepareVideo();
                }
                break;
            case R.id.reportDcTv:
                // When logged in, the label text carries the state: only while it reads the
                // check-in string does a tap log the event and open the report screen. A
                // checked-in label does nothing.
                if (PreferenceUtils.getBoolean2(FamousDoctorDetailsActivity.this, "login_tag")) {
                    if (reportDcTv.getText().toString().equals(getString(R.string.check_in))) {
                        MobclickAgent.onEvent(AppContext.getContext(), "Psy_register");
                        UserReportsActivity.start(FamousDoctorDetailsActivity.this, doctorId);
                    }
                } else {
                    LoginActivity.startForResult(FamousDoctorDetailsActivity.this, 4113);
                }
                break;
            case R.id.reservationTv:
                // Logged-in users get the reservation screen with the loaded bean. Others get
                // plain login, not the 4113 request used by the check-in buttons.
                if (PreferenceUtils.getBoolean2(FamousDoctorDetailsActivity.this, "login_tag")) {
                    ReservationFamousDoctorActivity.start(FamousDoctorDetailsActivity.this,
                            doctorDetail);
                } else {
                    LoginActivity.start(FamousDoctorDetailsActivity.this);
                }
                break;
        }
    }

    /**
     * The parameter shadows the field of the same name, so rows go into whichever layout is passed
     * in (markFlowLayout from bindDetail). Each label inflates one row and sets its title.
     */
    private void addAuthLabels(List<FamousDcDetailBean.DoctorAuthLabelBean> labels,
                               FlexboxLayout tagFlowLayout) {
        if (labels != null && labels.size() > 0) {
            for (int i = 0; i < labels.size(); i++) {
                String name = labels.get(i).getName();
                LinearLayout textView = (LinearLayout) View.inflate(getApplicationContext(), R
                        .layout.common_doctor_detail_mark_textview, null);
                TextView title = (TextView) textView.findViewById(R.id.title);
                title.setText(name);
                tagFlowLayout.addView(textView);
            }
        } else {
            // This branch is reached only when a caller passes an empty list; bindDetail already
            // hides the row in that case.
            rlFlowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same row-per-entry inflation as addAuthLabels, but with the case-tag row layout; an empty
     * list hides the target layout.
     */
    private void addCaseTags(List<FamousDcDetailBean.DoctorCasesBean> labels, FlexboxLayout
            tagFlowLayout) {

        if (labels != null && labels.size() > 0) {
            for (int i = 0; i < labels.size(); i++) {
                String name = labels.get(i).getName();
                LinearLayout textView = (LinearLayout) View.inflate(getApplicationContext(), R
                        .layout.common_doctor_detail_good_textview, null);
                TextView title = (TextView) textView.findViewById(R.id.title);
                title.setText(name);
                tagFlowLayout.addView(textView);
            }
        } else {
            tagFlowLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollChanged(int scrollY) {


        // Example with scrollRange 600: at scrollY 5 the bar is hidden and transparent. At 60 it
        // stays hidden, with background alpha 20 and title alpha 0.1. At 300 it shows, with alpha
        // 100 and title 0.5. At 500 or more it is fully opaque.
        if (scrollY < 10) {
            topBg.setVisibility(View.GONE);
            topBg.getBackground().setAlpha(0);
            titleTv.setAlpha(0);
        } else if (scrollY >= 10 && scrollY < scrollRange - 100) {
            if (scrollY >= 10 && scrollY < 100) {
                topBg.setVisibility(View.GONE);
            } else {
                topBg.setVisibility(View.VISIBLE);
            }
            // Dividing by 3 maps the scroll offset to a 0 to 255 drawable alpha; with scrollRange
            // 600 the band ends at scrollY 499, giving alpha 166 before the jump to 255.
            int calculatePercent = scrollY / 3;
            topBg.getBackground().setAlpha(calculatePercent);
            titleTv.setAlpha((float) (scrollY * 1.0 / scrollRange));
        } else {
            topBg.setVisibility(View.VISIBLE);
            topBg.getBackground().setAlpha(255);
            titleTv.setAlpha(1);
        }
    }

    /**
     * The agenda is read by fixed positions 0 to 6. A list shorter than seven throws at the first
     * missing index; the catch below logs it, and the slots filled before that keep their values.
     */
    public void bindAgenda(List<FamousDcDetailBean.AgendaBean> agenda) {
        try {
            if (agenda != null && agenda.size() > 0) {

                // Reservation is enabled as soon as any day is reservable. Nothing here disables
                // it again, so the starting state comes from the layout.
                for (FamousDcDetailBean.AgendaBean agendaBean : agenda) {
                    if (agendaBean.isIsReservation()) {
                        reservationTv.setEnabled(true);
                        noReservationTv.setVisibility(View.GONE);
                    }
                }


                // Reservable days are drawn in the project colour and other days in grey; each
                // slot's date label is month "." day of month, taken from the same entry.
                if (agenda.get(0).isIsReservation()) {
                    weekTv1.setTextColor(getResources().getColor(R.color.project_color));
                    timeTv1.setTextColor(getResources().getColor(R.color.project_color));
                } else {
                    weekTv1.setTextColor(getResources().getColor(R.color.color_ccc));
                    timeTv1.setTextColor(getResources().getColor(R.color.color_ccc));
                }
                timeTv1.setText(DateUtils.getMonth(agenda.get(0).getDate()) +
                        "." + DateUtils.getDayOfMonth(agenda.get(0).getDate()));

                if (agenda.get(1).isIsReservation()) {
                    weekTv2.setTextColor(getResources().getColor(R.color.project_color));
                    timeTv2.setTextColor(getResources().getColor(R.color.project_color));
                } else {
                    weekTv2.setTextColor(getResources().getColor(R.color.color_ccc));
                    timeTv2.setTextColor(getResources().getColor(R.color.color_ccc));
                }
                timeTv2.setText(DateUtils.getMonth(agenda.get(1).getDate()) +
                        "." + DateUtils.getDayOfMonth(agenda.get(1).getDate()));

                if (agenda.get(2).isIsReservation()) {
                    weekTv3.setTextColor(getResources().getColor(R.color.project_color));
                    timeTv3.setTextColor(getResources().getColor(R.color.project_color));
                } else {
                    weekTv3.setTextColor(getResources().getColor(R.color.color_ccc));
                    timeTv3.setTextColor(getResources().getColor(R.color.color_ccc));
                }
                timeTv3.setText(DateUtils.getMonth(agenda.get(2).getDate()) +
                        "." + DateUtils.getDayOfMonth(agenda.get(2).getDate()));

                if (agenda.get(3).isIsReservation()) {
                    weekTv4.setTextColor(getResources().getColor(R.color.project_color));
                    timeTv4.setTextColor(getResources().getColor(R.color.project_color));
                } else {
                    weekTv4.setTextColor(getResources().getColor(R.color.color_ccc));
                    timeTv4.setTextColor(getResources().getColor(R.color.color_ccc));
                }
                timeTv4.setText(DateUtils.getMonth(agenda.get(3).getDate()) +
                        "." + DateUtils.getDayOfMonth(agenda.get(3).getDate()));
                weekTv4.setText(DateUtils.getWeekdayLong(agenda.get(3).getDate()));

                if (agenda.get(4).isIsReservation()) {
                    weekTv5.setTextColor(getResources().getColor(R.color.project_color));
                    timeTv5.setTextColor(getResources().getColor(R.color.project_color));
                } else {
                    weekTv5.setTextColor(getResources().getColor(R.color.color_ccc));
                    timeTv5.setTextColor(getResources().getColor(R.color.color_ccc));
                }
                timeTv5.setText(DateUtils.getMonth(agenda.get(4).getDate()) +
                        "." + DateUtils.getDayOfMonth(agenda.get(4).getDate()));
                weekTv5.setText(DateUtils.getWeekdayLong(agenda.get(4).getDate()));

                if (agenda.get(5).isIsReservation()) {
                    weekTv6.setTextColor(getResources().getColor(R.color.project_color));
                    timeTv6.setTextColor(getResources().getColor(R.color.project_color));
                } else {
                    weekTv6.setTextColor(getResources().getColor(R.color.color_ccc));
                    timeTv6.setTextColor(getResources().getColor(R.color.color_ccc));
                }
                timeTv6.setText(DateUtils.getMonth(agenda.get(5).getDate()) +
                        "." + DateUtils.getDayOfMonth(agenda.get(5).getDate()));
                weekTv6.setText(DateUtils.getWeekdayLong(agenda.get(5).getDate()));

                if (agenda.get(6).isIsReservation()) {
                    weekTv7.setTextColor(getResources().getColor(R.color.project_color));
                    timeTv7.setTextColor(getResources().getColor(R.color.project_color));
                } else {
                    weekTv7.setTextColor(getResources().getColor(R.color.color_ccc));
                    timeTv7.setTextColor(getResources().getColor(R.color.color_ccc));
                }
                timeTv7.setText(DateUtils.getMonth(agenda.get(6).getDate()) +
                        "." + DateUtils.getDayOfMonth(agenda.get(6).getDate()));
                weekTv7.setText(DateUtils.getWeekdayLong(agenda.get(6).getDate()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
