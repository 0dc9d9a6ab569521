/*
 * Shows one organization doctor's profile and lets a logged-in user go on to book a consultation
 * with them. start() puts the organization id and an OrganizationDetailBean into the Intent, and
 * business() reads them back and calls loadDoctor(). loadDoctor() fills the bound views from the
 * fetched doctor and keeps that doctor in doctorBean, which the submit button later passes on
 * together with fields of detailBean. Scrolling fades in the title bar using scrollThreshold,
 * which is measured from topRl after layout. The EventBus registration made in initView() is
 * paired with the unregister in onDestroy().
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.mine.LoginActivity;
import com.obsavo.mobiledoctor.api2.DoctorService2;
import com.obsavo.mobiledoctor.response.OrganizationDetailBean;
import com.obsavo.mobiledoctor.response.OrganizationDoctorListBean;
import com.obsavo.mobiledoctor.view.MyScrollView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrganizationDoctorReservationActivity extends BaseActivity implements View.OnClickListener, MyScrollView.ScrollListener {


    /**
     * Intent extra keys shared by start() and business(); the two methods must use the same keys.
     */
    private static final String ID_EXTRA = "id";
    private static final String DETAIL_EXTRA = "organization_detail";
    private String organizationId;
    private OrganizationDetailBean detailBean;
    /**
     * Doctor returned by loadDoctor(); it stays null until the request delivers a non-null result,
     * and it is handed on unchanged when the submit button is pressed.
     */
    private OrganizationDoctorListBean.ItemsBean doctorBean;

    @BindView(R.id.userHead)
    SimpleDraweeView userHead;
    @BindView(R.id.rlHeadImg)
    RelativeLayout rlHeadImg;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.levelOneTv)
    TextView levelOneTv;
    @BindView(R.id.job_tv)
    TextView jobTv;
    @BindView(R.id.lineaTv)
    TextView lineaTv;
    @BindView(R.id.workTimeTv)
    TextView workTimeTv;
    @BindView(R.id.linebTv)
    TextView linebTv;
    @BindView(R.id.positionTv)
    TextView positionTv;
    @BindView(R.id.llCharacter)
    LinearLayout llCharacter;
    @BindView(R.id.meetting_tv)
    TextView meettingTv;
    @BindView(R.id.topRl)
    RelativeLayout topRl;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.consultant_method)
    TextView consultantMethod;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.yuan)
    TextView yuan;
    @BindView(R.id.consultantMethodRl)
    RelativeLayout consultantMethodRl;
    @BindView(R.id.expertise_tv)
    TextView expertiseTv;
    @BindView(R.id.tagFlowLayout)
    FlexboxLayout tagFlowLayout;
    @BindView(R.id.introduce_tv)
    TextView introduceTv;
    @BindView(R.id.goodMethodTvline)
    TextView goodMethodTvline;
    @BindView(R.id.goodMethodTvtips)
    TextView goodMethodTvtips;
    @BindView(R.id.goodMethodTv)
    TextView goodMethodTv;
    @BindView(R.id.otherJobTvline)
    TextView otherJobTvline;
    @BindView(R.id.otherJobTvtips)
    TextView otherJobTvtips;
    @BindView(R.id.otherJobTv)
    TextView otherJobTv;
    @BindView(R.id.experienceTvline)
    TextView experienceTvline;
    @BindView(R.id.experienceTvtips)
    TextView experienceTvtips;
    @BindView(R.id.experienceTv)
    TextView experienceTv;
    @BindView(R.id.achievementTvline)
    TextView achievementTvline;
    @BindView(R.id.achievementTvtips)
    TextView achievementTvtips;
    @BindView(R.id.achievementTv)
    TextView achievementTv;
    @BindView(R.id.scroller)
    MyScrollView scroller;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.reportTv)
    TextView reportTv;
    @BindView(R.id.top_bg)
    RelativeLayout topBg;
    @BindView(R.id.submitTv)
    TextView submitTv;
    /**
     * Pixel scroll offset at which the title bar becomes fully shown; it stays 0 until
     * initScrollThreshold() runs after layout.
     */
    private int scrollThreshold;

    /**
     * Packs the organization id and the detail bean into the Intent that business() reads; the
     * bean travels as a Serializable extra.
     */
    public static void start(Activity activity, String id, OrganizationDetailBean detailBean) {

        Intent intent = new Intent();
        intent.putExtra(ID_EXTRA, id);
        intent.putExtra(DETAIL_EXTRA, detailBean);
        intent.setClass(activity, OrganizationDoctorReservationActivity.class);
        activity.startActivity(intent);

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_organization_doctor_reservation;
    }

    @Override
    public void initView() {
        // Registers for EventBus events here; onDestroy() must unregister, or the bus keeps a
        // reference to the finished activity.
        EventBus.getDefault().register(this);
        setActionBar(false);
        // The report action is never offered on this page.
        reportTv.setVisibility(View.GONE);
    }

    @Override
    public void business(Context context) {

        // The id chooses which doctor loadDoctor() requests, so it has to be read before that
        // call.
        organizationId = getIntent().getStringExtra(ID_EXTRA);
        detailBean = (OrganizationDetailBean) getIntent().getSerializableExtra(DETAIL_EXTRA);

        loadDoctor();

        submitTv.setOnClickListener(this);
        scroller.setScrolListener(this);
        backImg.setOnClickListener(this);
        // The bar background and the title start fully transparent; onScrollChanged() raises their
        // opacity as the page scrolls.
        topBg.getBackground().setAlpha(0);
        titleTv.setAlpha(0);
        // The header height is only known after layout
        topRl.post(() -> initScrollThreshold());

        setLeftImg(R.mipmap.icon_back_dc_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

    }

    /**
     * Runs from topRl.post() so getHeight() returns the measured height rather than 0; for
     * example, a 700 px header gives a threshold of 500.
     */
    final void initScrollThreshold() {

        int topHeight = topRl.getHeight();
        scrollThreshold = topHeight-200;

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.submitTv:
                // A false "login_tag" preference sends the user to LoginActivity and returns, so
                // the reservation screen is not opened.
                if (!PreferenceUtils.getBoolean2(this, "login_tag")) {
                    LoginActivity.start(this);
                    return;
                }

                // Organization name, avatar and user id come from the Intent's detail bean, while
                // the doctor comes from loadDoctor(); the user id is turned into a String by
                // concatenation.
                ReservationOrganizationConsultantActivity.start(this, detailBean.getName(), detailBean.getAvatarUrl(), detailBean.getUserId() + "",doctorBean);


                break;
        }

    }


    /**
     * Fetches the doctor for organizationId and fills the page. A null result leaves every view at
     * its layout default.
     */
    public void loadDoctor() {
        // The progress dialog opened here is closed inside the success callback before any view is
        // touched.
        startProgressDialog(getString(R.string.load_data_wait_moment));
        DoctorService2.getDefaultClient()
                .getOrganizationDoctor(organizationId)
                .subscribe(newSubscriber(new rx.functions.Action1<OrganizationDoctorListBean.ItemsBean>() {
                    @Override
                    public void call(OrganizationDoctorListBean.ItemsBean bean) {

                        stopProgressDialog();
                        if (bean != null) {
                            doctorBean=bean;
                            // An empty avatar URL falls back to a bundled image resource instead
                            // of a circular network image.
                            if (!TextUtils.isEmpty(bean.getAvatarUrl())) {
                                FrescoUtils.loadCircleImage(bean.getAvatarUrl(), userHead);

                            } else {
                                FrescoUtils.loadImage("res:/2130903400", userHead);
                            }
                            nameTv.setText(CommonUtils.normalizeNullString(bean.getName()));
                            jobTv.setText(CommonUtils.normalizeNullString(bean.getJobPost()));
                            // The price is turned into text by concatenation, so it is shown
                            // without any formatting.
                            moneyTv.setText(bean.getFTFPrice() + "");
                            introduceTv.setText(CommonUtils.normalizeNullString(bean.getBIO()));
                            if (bean.getDoctorExpertise() != null && bean.getDoctorExpertise().size() > 0) {

                                // Joins expertise names with "、" and then removes the trailing
                                // separator. For example, names A and B give "A、B、" and then
                                // "A、B". The size check above guarantees the buffer is never empty
                                // when deleteCharAt runs.
                                StringBuffer str=new StringBuffer();
                                for (OrganizationDoctorListBean.ItemsBean.DoctorExpertiseBean doctorExpertiseBean : bean.getDoctorExpertise()) {

                                    str.append(doctorExpertiseBean.getName()+"、");
                                }
                                str.deleteCharAt(str.length()-1);
                                expertiseTv.setText(str.toString());

                            }
                            meettingTv.setText(CommonUtils.normalizeNullString(bean.getTag()));

                            // With no experience text, only lineaTv is hidden and workTimeTv keeps
                            // its layout text.
                            if (TextUtils.isEmpty(bean.getExperience())) {
                                lineaTv.setVisibility(View.GONE);
                            } else {
                                workTimeTv.setText(bean.getExperience());
                            }

                            // Each of the four biography sections below is hidden as a group of
                            // value, divider line and caption when its text is empty.
                            if (!TextUtils.isEmpty(bean.getExpertiseBio())) {
                                goodMethodTv.setText(CommonUtils.normalizeNullString(bean.getExpertiseBio()));
                            } else {
                                goodMethodTv.setVisibility(View.GONE);
                                goodMethodTvline.setVisibility(View.GONE);
                                goodMethodTvtips.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(bean.getSocietyPluralismBio())) {
                                otherJobTv.setText(CommonUtils.normalizeNullString(bean.getSocietyPluralismBio()));
                            } else {
                                otherJobTv.setVisibility(View.GONE);
                                otherJobTvline.setVisibility(View.GONE);
                                otherJobTvtips.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(bean.getWorkBio())) {
                                experienceTv.setText(CommonUtils.normalizeNullString(bean.getWorkBio()));
                            } else {
                                experienceTv.setVisibility(View.GONE);
                                experienceTvline.setVisibility(View.GONE);
                                experienceTvtips.setVisibility(View.GONE);
                            }


                            if (!TextUtils.isEmpty(bean.getResultBio())) {
                                achievementTv.setText(CommonUtils.normalizeNullString(bean.getResultBio()));

                            } else {
                                achievementTv.setVisibility(View.GONE);
                                achievementTvline.setVisibility(View.GONE);
                                achievementTvtips.setVisibility(View.GONE);
                            }

                            // Case tags are added only when the list is non-empty; otherwise the
                            // whole flex container is hidden.
                            if(bean.getDoctorCases()!=null&&bean.getDoctorCases().size()>0) {
                                addCaseTags(bean.getDoctorCases(), tagFlowLayout);
                            }else{
                                tagFlowLayout.setVisibility(View.GONE);
                            }

                            // A missing job title hides its label instead of leaving it blank.
                            if(!TextUtils.isEmpty(bean.getJobPostTitle())){
                                levelOneTv.setText(bean.getJobPostTitle());
                            }else{
                                levelOneTv.setVisibility(View.GONE);
                            }

                        }
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean data) {


        data.getCode();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onScrollChanged(int scrollY) {

        if (scrollY < 10) {
            topBg.setVisibility(View.GONE);
            topBg.getBackground().setAlpha(0);
            titleTv.setAlpha(0);

        } else if (scrollY >= 10 && scrollY <scrollThreshold-100) {
            if (scrollY >= 10 && scrollY < 100) {
                topBg.setVisibility(View.GONE);
            } else {
                topBg.setVisibility(View.VISIBLE);

            }
            topBg.getBackground().setAlpha(scrollY / 3);
            titleTv.setAlpha((float) (scrollY * 1.0 / scrollThreshold));

        } else {
            topBg.setVisibility(View.VISIBLE);
            topBg.getBackground().setAlpha(255);
            titleTv.setAlpha(1f);
        }

    }



    /**
     * Inflates one label layout per case, sets its name and appends it to the container. Existing
     * children are never removed, so each call adds to what is already there.
     */
    private void addCaseTags(List<OrganizationDoctorListBean.ItemsBean.DoctorCasesBean> tags, FlexboxLayout layout) {

        if (tags != null && tags.size() > 0) {

            for (int i = 0; i < tags.size(); i++) {

                String tag = tags.get(i).getName();
                LinearLayout dynamicLabel = (LinearLayout) View.inflate(getApplicationContext(),
                        R.layout.common_doctor_detail_good_textview, null);
                TextView title = (TextView) dynamicLabel.findViewById(R.id.title);

                title.setText(tag);

                layout.addView(dynamicLabel);
            }

        }else{
            layout.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field to the view with the matching id in the activity's layout.
        ButterKnife.bind(this);
    }


}
