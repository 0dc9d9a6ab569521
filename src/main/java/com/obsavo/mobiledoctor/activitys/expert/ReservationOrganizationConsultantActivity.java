/*
 * Books a face-to-face consultation with an organization's doctor. It shows the organization and
 * the chosen doctor's price and lets the user pick a doctor and a time. It then fetches a discount
 * for that time, checks the patient's details, submits the order and opens PayActivity. The
 * callbacks share state through fields: organizationDoctor comes from the intent or a
 * request-code-4128 result, selectedTime from the time dialog, discount from the server after a
 * time is confirmed, and timeOptions from loadTimeOptions. The amount due is recomputed from the
 * doctor's FTF price and the current discount whenever either changes.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.NumberFormatUtils;
import com.tortenor.applibrary.utils.ToastUtils2;
import com.tortenor.applibrary.utils.ValidateUtils;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.view.custom.CustomToast;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.pay.PayActivity;
import com.obsavo.mobiledoctor.api2.OrderService;
import com.obsavo.mobiledoctor.request.SubmitOrganizationConsultantRequest;
import com.obsavo.mobiledoctor.response.FaceToFaceOrderBean;
import com.obsavo.mobiledoctor.response.OrganizationDoctorListBean;
import com.obsavo.mobiledoctor.view.DateWheelDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 预约咨询
 */
public class ReservationOrganizationConsultantActivity extends BaseActivity implements View.OnClickListener {


    /**
     * These extra keys are written by start and read back in business. onActivityResult also reads
     * a chosen doctor back under EXTRA_BEAN.
     */
    private static final String EXTRA_HEAD_IMG = "head_img";
    private static final String EXTRA_ORGANIZATION_NAME = "organization_name";
    private static final String EXTRA_ORGANIZATION_ID = "organization_id";
    public static final String EXTRA_BEAN = "bean";
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.organizationImg)
    SimpleDraweeView organizationImg;
    @BindView(R.id.psychologistDoctorRl)
    RelativeLayout psychologistDoctorRl;
    @BindView(R.id.privilegeTv)
    TextView privilegeTv;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.consultantTimeTv)
    TextView consultantTimeTv;
    @BindView(R.id.consultanterTipsTv)
    TextView consultanterTipsTv;
    @BindView(R.id.timeSelectRl)
    RelativeLayout timeSelectRl;
    @BindView(R.id.line3)
    TextView line3;
    @BindView(R.id.line4)
    TextView line4;
    @BindView(R.id.patient_name_et)
    EditText patientNameEt;
    @BindView(R.id.contactPhoneEt)
    EditText contactPhoneEt;
    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.bottom_line)
    TextView bottomLine;
    @BindView(R.id.needPayTv)
    TextView needPayTv;
    @BindView(R.id.submitTv)
    TextView submitTv;
    @BindView(R.id.bottomLL)
    LinearLayout bottomLL;
    @BindView(R.id.moneyLl)
    LinearLayout moneyLl;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.doctorNameTv)
    TextView doctorNameTv;


    private String headImg;
    private String organizationName;
    private String organizationId;

    /**
     * Starts empty and is replaced only by a non-empty server list, so the time dialog may have no
     * options until that call returns.
     */
    private List<String> timeOptions = new ArrayList<>();

    /**
     * Null until the user confirms a time, and buildRequest refuses to build a request without it.
     */
    private String selectedTime;
    private OrganizationDoctorListBean.ItemsBean organizationDoctor;
    /**
     * A primitive that starts at 0, so the amount due equals the full price until a discount for a
     * confirmed time arrives.
     */
    private double discount;

    /**
     * The doctor may be null. In that case the price row keeps its layout defaults, and the user
     * must pick a doctor before submitting.
     */
    public static void start(Activity activity, String name,
                             String headImg, String id, OrganizationDoctorListBean.ItemsBean organizationDoctor) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_HEAD_IMG, headImg);
        intent.putExtra(EXTRA_ORGANIZATION_NAME, name);
        intent.putExtra(EXTRA_ORGANIZATION_ID, id);
        intent.putExtra(EXTRA_BEAN, organizationDoctor);
        intent.setClass(activity, ReservationOrganizationConsultantActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_reservation_organization_consultantl;
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setActionBar(true);
    }

    @Override
    public void business(Context context) {

        headImg = getIntent().getStringExtra(EXTRA_HEAD_IMG);
        organizationName = getIntent().getStringExtra(EXTRA_ORGANIZATION_NAME);
        organizationId = getIntent().getStringExtra(EXTRA_ORGANIZATION_ID);
        organizationDoctor = (OrganizationDoctorListBean.ItemsBean) getIntent().getSerializableExtra(EXTRA_BEAN);
        if (organizationDoctor != null) {
            moneyLl.setVisibility(View.VISIBLE);
            // The amount due comes from the FTF price and the current discount, which is still 0
            // at this point.
            moneyTv.setText("" + organizationDoctor.getFTFPrice());
            needPayTv.setText(NumberFormatUtils.formatDoubleDifference(organizationDoctor.getFTFPrice(), discount));
            doctorNameTv.setText(CommonUtils.normalizeNullString(organizationDoctor.getName()));
        }
        // An empty or missing head image URL falls back to a fixed resource URI, loaded without
        // the circle crop.
        if (!TextUtils.isEmpty(headImg)) {
            FrescoUtils.loadCircleImage(headImg, organizationImg);
        } else {
            FrescoUtils.loadImage("res:/2130903399", organizationImg);
        }

        nameTv.setText(CommonUtils.normalizeNullString(organizationName));

        psychologistDoctorRl.setOnClickListener(this);
        timeSelectRl.setOnClickListener(this);
        submitTv.setOnClickListener(this);

        // Time options are fetched once per screen, and each tap on the time row uses whatever
        // list is held at that moment.
        loadTimeOptions();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitTv:

                if (buildRequest() != null) {
                    submitOrder(buildRequest());
                }
                break;
            case R.id.psychologistDoctorRl:
                // onActivityResult reads a newly chosen doctor from results on request code 4128.
                OrganizationDoctorSelectActivity.start(this, organizationId, organizationDoctor);
                break;


            // A new dialog is built on each tap from the current timeOptions. Only a confirmed
            // choice is stored, and the selection callback is left empty.
            case R.id.timeSelectRl: {
                DateWheelDialog dialog = new DateWheelDialog(this);
                dialog.setSingleWheelData(timeOptions, true);
                dialog.setOnDateSelectedListener(new DateWheelDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(String date) {

                    }

                    @Override
                    public void onDateConfirmed(String date) {
                        // Confirming stores the time and darkens the label. The discount is
                        // fetched only if a doctor is already chosen, so choosing a time first
                        // leaves the discount at its previous value.
                        selectedTime = date;
                        consultantTimeTv.setText(date);
                        consultantTimeTv.setTextColor(getResources().getColor(R.color.color_333));
                        if (organizationDoctor != null) {
                            checkTimeAvailability(date, organizationDoctor.getId() + "");
                        }
                    }
                });
            }
            break;

        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns null. The
     * order is: doctor chosen, time chosen, trimmed name non-empty, trimmed name 2 to 8
     * characters, CommonUtils.containsMatch false on the untrimmed name, phone non-empty, phone
     * valid. For example, a trimmed name "ab" passes the length check and "a" fails it. The
     * description may be empty.
     */
    public SubmitOrganizationConsultantRequest buildRequest() {
        SubmitOrganizationConsultantRequest request = null;
        if (organizationDoctor == null) {
            ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_select_consultant_doctor_tip));
        } else if (TextUtils.isEmpty(selectedTime)) {
            ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_select_consultant_date_tipe));
        } else if (TextUtils.isEmpty(patientNameEt.getText().toString().trim())) {
            ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_enter_consultanter_name));
        } else if (patientNameEt.getText().toString().trim().length() < 2 || patientNameEt.getText().toString().trim().length() > 8) {
            ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_enter_consultanter_name_length));
        } else if (CommonUtils.containsMatch(patientNameEt.getText().toString())) {
            ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.consultanter_name_word_type));
        } else if (TextUtils.isEmpty(contactPhoneEt.getText().toString().trim())) {
            ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_contact_phone));
        } else if (!ValidateUtils.isValidPhone(contactPhoneEt.getText().toString().trim())) {
            CustomToast.showToast(getString(R.string.phone_format_error));
        } else {
            request = new SubmitOrganizationConsultantRequest();
            // The organization id comes from the start extras, while the doctor id comes from the
            // currently held doctor.
            request.setOrgUserId(organizationId);
            request.setDescription(contentEt.getText().toString().trim());
            request.setBuyerName(patientNameEt.getText().toString().trim());
            request.setBuyerPhone(contactPhoneEt.getText().toString().trim());
            request.setStartTime(selectedTime);
            request.setDoctorId(organizationDoctor.getId());
        }

        return request;
    }


    /**
     * Sends the confirmed date and the doctor id to the server, and the returned discount goes
     * through applyDiscount.
     */
    public void checkTimeAvailability(String date, String doctorId) {


        OrderService.getDefaultClient()
                .getOrgDiscount(date, doctorId)
                .subscribe(this.<Double>newSubscriber(amount -> applyDiscount((Double) amount)));
    }

    /**
     * Keeps the discount for later recomputation in onActivityResult, and refreshes the amount due
     * when a doctor is set.
     */
    void applyDiscount(Double discount1) {
        discount = discount1;
        privilegeTv.setText("" + discount1);
        if (organizationDoctor != null) {
            needPayTv.setText(NumberFormatUtils.formatDoubleDifference(organizationDoctor.getFTFPrice(), discount1));
        }

    }

    /**
     * The progress dialog opened here is closed in openPayment.
     */
    public void submitOrder(SubmitOrganizationConsultantRequest request) {
        this.startProgressDialog(getString(R.string.submit_ordering));
        OrderService.getDefaultClient()
                .submitConsultant(request)
                .subscribe(this.<FaceToFaceOrderBean>newSubscriber(bean -> openPayment((FaceToFaceOrderBean) bean)));
    }

    /**
     * Payment receives the server's amount minus its discount, formatted the same way as the
     * on-screen amount due. Request code 4112 and the trailing 6 are passed through unchanged.
     */
    void openPayment(FaceToFaceOrderBean response) {
        stopProgressDialog();
        if (response != null) {
            PayActivity.start5(ReservationOrganizationConsultantActivity.this, organizationDoctor.getName(), organizationDoctor.getJobPost(),
                    response.getExpireTime(), String.valueOf(NumberFormatUtils.formatDoubleDifference(response.getAmount(), response.getDiscount())),
                    response.getOrderNumber(), response.getPayNumber(),
                    4112, (int) response.getPenaltyScale(), 6);
        }
    }


    /**
     * If the server returns null or an empty list, the previous options are kept.
     */
    public void loadTimeOptions() {
        OrderService.getDefaultClient()
                .getServiceTimes()
                .subscribe(this.newSubscriber(new Action1<Object>() {
                    @Override
                    public void call(Object obj) {
                        handleTimeOptions((List<String>) obj);
                    }

                    public void handleTimeOptions(List<String> response) {
                        if (response != null && response.size() > 0) {
                            timeOptions = response;
                        }
                    }
                }));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        eventBean.getCode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results on request code 4128 are handled, and their data must hold a
        // doctor bean under EXTRA_BEAN.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 4128:
                    // Replaces the doctor and recomputes the amount due with the discount already
                    // held. No new discount is fetched here.
                    organizationDoctor = (OrganizationDoctorListBean.ItemsBean)
                            data.getSerializableExtra(EXTRA_BEAN);
                    moneyLl.setVisibility(View.VISIBLE);
                    moneyTv.setText("" + organizationDoctor.getFTFPrice());
                    needPayTv.setText(NumberFormatUtils.formatDoubleDifference(organizationDoctor.getFTFPrice(), discount));
                    doctorNameTv.setText(CommonUtils.normalizeNullString(organizationDoctor.getName()));

                    break;

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters so the event bus no longer delivers events to this finished screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to this activity's views once super.onCreate has returned.
        ButterKnife.bind(this);
    }

}
