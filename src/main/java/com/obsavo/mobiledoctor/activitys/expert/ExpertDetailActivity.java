/*
 * Shows one doctor's profile and the five consultation services they offer, and opens a booking
 * screen when an open service is tapped. launch puts the doctor's user number into the intent, and
 * business reads it back, shows a progress dialog and asks DoctorService2 for the profile. The
 * subscriber made by newSubscriber hands the result to onDoctorLoaded, which stores it in
 * selectedDoctor and calls bindDoctor. bindDoctor fills the header and the service rows, and
 * attaches this activity as click listener only to rows whose service is switched on. onClick then
 * checks the stored login flag and passes selectedDoctor to the matching reservation screen, or
 * sends the user to LoginActivity.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.utils.NumberFormatUtils;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.famousdoctor.ReservationPrivateActivity;
import com.obsavo.mobiledoctor.activitys.mine.LoginActivity;
import com.obsavo.mobiledoctor.api2.DoctorService2;
import com.obsavo.mobiledoctor.response.DoctorListDataBean;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ExpertDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar_title_left)
    TextView toolbarTitleLeft;
    @BindView(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbar_view_left)
    RelativeLayout toolbarViewLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_view)
    RelativeLayout toolbarView;
    @BindView(R.id.toolbar_title_right)
    TextView toolbarTitleRight;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_view_right)
    LinearLayout toolbarViewRight;
    @BindView(R.id.main_toolbar)
    Toolbar mainToolbar;
    @BindView(R.id.userHead)
    SimpleDraweeView userHead;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.job_tv)
    TextView jobTv;
    @BindView(R.id.meetting_tv)
    TextView meettingTv;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.moneyTv1)
    TextView moneyTv1;
    @BindView(R.id.tips1)
    TextView tips1;
    @BindView(R.id.noOpenTv1)
    TextView noOpenTv1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.moneyTv2)
    TextView moneyTv2;
    @BindView(R.id.tips2)
    TextView tips2;
    @BindView(R.id.noOpenTv2)
    TextView noOpenTv2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.moneyTv3)
    TextView moneyTv3;
    @BindView(R.id.tips3)
    TextView tips3;
    @BindView(R.id.noOpenTv3)
    TextView noOpenTv3;
    @BindView(R.id.image4)
    ImageView image4;
    @BindView(R.id.title4)
    TextView title4;
    @BindView(R.id.moneyTv4)
    TextView moneyTv4;
    @BindView(R.id.tips4)
    TextView tips4;
    @BindView(R.id.noOpenTv4)
    TextView noOpenTv4;
    @BindView(R.id.image5)
    ImageView image5;
    @BindView(R.id.title5)
    TextView title5;
    @BindView(R.id.moneyTv5)
    TextView moneyTv5;
    @BindView(R.id.tips5)
    TextView tips5;
    @BindView(R.id.noOpenTv5)
    TextView noOpenTv5;
    @BindView(R.id.rlOnlineConsultant)
    RelativeLayout rlOnlineConsultant;
    @BindView(R.id.rlFaceConsultant)
    RelativeLayout rlFaceConsultant;
    @BindView(R.id.rlPhoneConsultant)
    RelativeLayout rlPhoneConsultant;
    @BindView(R.id.rlVedioConsultant)
    RelativeLayout rlVedioConsultant;
    @BindView(R.id.rlPrivateConsultant)
    RelativeLayout rlPrivateConsultant;


    /**
     * Doctor last delivered to onDoctorLoaded. It stays null until the profile request yields a
     * non-null result, which is why onClick checks it before opening most booking screens.
     */
    private DoctorListDataBean.ItemsBean selectedDoctor;

    /**
     * Entry point for other screens. The extra key written here must match the one read in
     * business, or the profile request is sent with a null number.
     */
    public static void launch(Activity activity, String doctorUserNumber) {
        Intent intent = new Intent();
        intent.putExtra("doctorUserNumber", doctorUserNumber);
        intent.setClass(activity, ExpertDetailActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutResID() {
        return R.layout.activity_expert_detail;

    }

    @Override
    public void initView() {
        setActionBar(true);
    }


    /**
     * Reads the user number passed by launch and starts the profile request. The progress dialog
     * started here is stopped in onDoctorLoaded, and only when a non-null doctor arrives.
     */
    @Override
    public void business(Context context) {
        String doctorUserNumber = getIntent().getStringExtra("doctorUserNumber");
        startProgressDialog(getString(R.string.load_data_wait_moment));
        DoctorService2
                .getDefaultClient()
                .getDoctorProfile(doctorUserNumber)
                .subscribe(newSubscriber(this::onDoctorLoaded));
    }

    /**
     * A null result leaves the dialog showing and leaves selectedDoctor and every view untouched.
     */
    final void onDoctorLoaded(DoctorListDataBean.ItemsBean doctor) {
        if (doctor != null) {
            stopProgressDialog();
            this.selectedDoctor = doctor;
            bindDoctor(doctor);
        }

    }

    /**
     * The avatar is loaded only when its URL is non-empty. Name, job post and tag fall back to an
     * empty string on null. A null qualification leaves both the job and tag fields as the layout
     * set them. Each service entry is then matched by serviceNumber to one of five numbered row
     * slots.
     */
    private void bindDoctor(final DoctorListDataBean.ItemsBean itemsBean) {
        if (!TextUtils.isEmpty(itemsBean.getAvatarUrl())) {
            FrescoUtils.loadImage(itemsBean.getAvatarUrl(), userHead);
        }
        nameTv.setText((itemsBean.getName() == null) ? "" : itemsBean.getName());
        if (itemsBean.getQualification() != null) {
            jobTv.setText((itemsBean.getQualification().getJobPost() == null) ? "" : itemsBean.getQualification().getJobPost());
            meettingTv.setText((itemsBean.getQualification().getTag() == null) ? "" : itemsBean.getQualification().getTag());
        }

        List<DoctorListDataBean.ItemsBean.DoctorServiceBean> doctorService = itemsBean.getDoctorService();
        // A null or empty service list leaves every row in its layout state, and none of them gets
        // this activity as click listener. Entries with a number other than 1001 to 1005 match no
        // case and are skipped. A later entry with the same number overwrites an earlier one's
        // slot.
        if (doctorService != null && doctorService.size() > 0) {
            for (int i = 0; i < doctorService.size(); i++) {
                // Slot numbers do not follow service numbers: 1001 fills slot 2
                // (rlFaceConsultant), 1002 slot 1 (rlOnlineConsultant), 1003 slot 3
                // (rlPhoneConsultant), 1004 slot 5 (rlPrivateConsultant) and 1005 slot 4
                // (rlVedioConsultant). Example: an entry with serviceNumber 1002, switch 1 and
                // price 50.0 writes NumberFormatUtils.formatDouble(50.0) into moneyTv1, shows
                // tips1, hides noOpenTv1 and makes rlOnlineConsultant clickable.
                switch (doctorService.get(i).getServiceNumber()) {
                    //面对面咨询
                    case 1001:
                        // A switch value of 0 marks the service closed. The not-open label
                        // replaces the tips, the greyed icon is set, the price text is left
                        // unchanged and no listener is attached. Any other value counts as open.
                        if (doctorService.get(i).getSwitch() == 0) {
                            noOpenTv2.setVisibility(View.VISIBLE);
                            tips2.setVisibility(View.GONE);
                            image2.setImageResource(R.mipmap.icon_mianduimian_big_dis);
                        } else {
                            moneyTv2.setText(NumberFormatUtils.formatDouble(doctorService.get(i).getPrice()));
                            noOpenTv2.setVisibility(View.GONE);
                            tips2.setVisibility(View.VISIBLE);
                            image2.setImageResource(R.mipmap.icon_mianduimian_big_hig);
                            rlFaceConsultant.setOnClickListener(this);
                        }

                        break;
                    //在线咨询
                    case 1002:
                        if (doctorService.get(i).getSwitch() == 0) {
                            noOpenTv1.setVisibility(View.VISIBLE);
                            tips1.setVisibility(View.GONE);
                            image1.setImageResource(R.mipmap.icon_zaixian_big_dis);
                        } else {
                            moneyTv1.setText(NumberFormatUtils.formatDouble(doctorService.get(i).getPrice()));
                            noOpenTv1.setVisibility(View.GONE);
                            tips1.setVisibility(View.VISIBLE);
                            image1.setImageResource(R.mipmap.icon_zaixian_big_hig);
                            rlOnlineConsultant.setOnClickListener(this);
                        }
                        break;
                    //电话咨询
                    case 1003:
                        if (doctorService.get(i).getSwitch() == 0) {
                            noOpenTv3.setVisibility(View.VISIBLE);
                            tips3.setVisibility(View.GONE);
                            image3.setImageResource(R.mipmap.icon_phone_big_dis);
                        } else {
                            moneyTv3.setText(NumberFormatUtils.formatDouble(doctorService.get(i).getPrice()));
                            noOpenTv3.setVisibility(View.GONE);
                            tips3.setVisibility(View.VISIBLE);
                            image3.setImageResource(R.mipmap.icon_phone_big_hig);
                            rlPhoneConsultant.setOnClickListener(this);
                        }

                        break;
                    //私人咨询
                    case 1004:
                        if (doctorService.get(i).getSwitch() == 0) {
                            noOpenTv5.setVisibility(View.VISIBLE);
                            tips5.setVisibility(View.GONE);
                            image5.setImageResource(R.mipmap.icon_doctor_n);
                        } else {
                            moneyTv5.setText(NumberFormatUtils.formatDouble(doctorService.get(i).getPrice()));
                            noOpenTv5.setVisibility(View.GONE);
                            tips5.setVisibility(View.VISIBLE);
                            image5.setImageResource(R.mipmap.icon_doctor_s);
                            rlPrivateConsultant.setOnClickListener(this);
                        }

                        break;
                    //视频咨询
                    case 1005:
                        // Slots 4 and 5 use the same pair of icons, so only the row position tells
                        // the video service from the private one.
                        if (doctorService.get(i).getSwitch() == 0) {
                            noOpenTv4.setVisibility(View.VISIBLE);
                            tips4.setVisibility(View.GONE);
                            image4.setImageResource(R.mipmap.icon_doctor_n);
                        } else {
                            moneyTv4.setText(NumberFormatUtils.formatDouble(doctorService.get(i).getPrice()));
                            noOpenTv4.setVisibility(View.GONE);
                            tips4.setVisibility(View.VISIBLE);
                            image4.setImageResource(R.mipmap.icon_doctor_s);
                            rlVedioConsultant.setOnClickListener(this);
                        }

                        break;
                }
            }
        }
    }

    /**
     * Bound view fields are null until ButterKnife.bind returns, so nothing in this method that
     * reads them may run before this line.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only rows opened by bindDoctor send clicks here. For phone, face, online and video, the
     * boolean stored under login_tag decides between the booking screen and LoginActivity. When
     * logged in, a null selectedDoctor makes the tap do nothing. The private row skips both checks
     * and passes selectedDoctor as it is.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlPhoneConsultant:
                // The analytics event is recorded before the login check, so every phone tap is
                // counted, logged in or not.
                MobclickAgent.onEvent(AppContext.getContext(), "Psy_phone_order");
                if (PreferenceUtils.getBoolean2(this, "login_tag")) {
                    // 已经登录
                    if (null != selectedDoctor) {
                        ReservationPhoneActivity.start(this, selectedDoctor);
                    }
                } else {
                    // 跳转到登录界面
                    LoginActivity.start(this);
                }
                break;
            case R.id.rlFaceConsultant:
                if (PreferenceUtils.getBoolean2(this, "login_tag")) {
                    // 已经登录
                    if (null != selectedDoctor) {
                        ReservationFaceConsultantActivity.start(this, selectedDoctor, 0x1010);
                    }
                } else { // 跳转到登录界面
                    LoginActivity.start(this);
                }
                break;
            case R.id.rlOnlineConsultant:
                if (PreferenceUtils.getBoolean2(this, "login_tag")) {
                    // 已经登录
                    if (null != selectedDoctor) {
                        ReservationOnlineActivity.start(this, selectedDoctor);
                    }
                } else {// 跳转到登录界面
                    LoginActivity.start(this);
                }
                break;
            case R.id.rlVedioConsultant:
                if (PreferenceUtils.getBoolean2(this, "login_tag")) {
                    // 已经登录
                    if (null != selectedDoctor) {
                        ReservationVideoActivity.start(this, selectedDoctor);
                    }
                } else {// 跳转到登录界面
                    LoginActivity.start(this);
                }
                break;
            case R.id.rlPrivateConsultant:
                ReservationPrivateActivity.start(this, selectedDoctor);
                break;

        }
    }


}
