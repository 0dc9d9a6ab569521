/*
 * Shows a doctor's phone consultation offer, collects the patient's name, phone number and
 * question, and places a phone order. start passes the doctor bean as a serializable Intent extra.
 * business reads it, fills in the header and the price of the service numbered 1003, then fetches
 * a discount that rewrites the price line. Tapping submit validates the form into a
 * PhoneOrderRequest and sends it. A non-null reply goes to PayActivity.start5 with code 4112, the
 * same code that onActivityResult checks before finishing this screen with RESULT_OK. servicePrice
 * and discount are shared between the setup code and the discount callback.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.utils.ValidateUtils;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.ToastUtils2;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.view.custom.CustomToast;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.pay.PayActivity;
import com.obsavo.mobiledoctor.api2.OrderService;
import com.obsavo.mobiledoctor.request.PhoneOrderRequest;
import com.obsavo.mobiledoctor.response.DoctorListDataBean;
import com.obsavo.mobiledoctor.response.PhoneOrderBean;

import rx.functions.Action1;

public class ReservationPhoneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.userHead)
    SimpleDraweeView userHead;
    @BindView(R.id.doctor_name)
    TextView doctorName;
    @BindView(R.id.doctor_title)
    TextView doctorTitle;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.consultant_time_tips)
    TextView consultantTimeTips;
    @BindView(R.id.patient_name_et)
    EditText patientNameEt;
    @BindView(R.id.rl_reservation_time)
    RelativeLayout rlReservationTime;
    @BindView(R.id.reservationer)
    TextView reservationer;
    @BindView(R.id.patient_phone_et)
    EditText patientPhoneEt;
    @BindView(R.id.question_description_title)
    TextView questionDescriptionTitle;
    @BindView(R.id.question_description)
    EditText questionDescription;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.bottom_price_off)
    TextView bottomPriceOff;
    @BindView(R.id.bottom_price_final)
    TextView bottomPriceFinal;
    @BindView(R.id.order_submit)
    TextView orderSubmit;
    /**
     * Set once in business. loadDiscount and submitOrder read it later, so business must run
     * before either of them.
     */
    private DoctorListDataBean.ItemsBean doctorInfo;
    /**
     * Stays null when the doctor has no service numbered 1003. In that case the discount callback
     * changes nothing.
     */
    private Double servicePrice;
    /**
     * Set only when both the returned discount and servicePrice are non-null. It is used only to
     * work out the final price.
     */
    private Double discount;

    /**
     * The extra key "info" must match the key business reads. The bean must be serializable for
     * getSerializableExtra to return it.
     */
    public static void start(Context context,DoctorListDataBean.ItemsBean bean) {
        Intent intent = new Intent(context, ReservationPhoneActivity.class);
        intent.putExtra("info",bean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_reservation_phone;
    }

    @Override
    public void initView() {
        setActionBar(true);
    }

    @Override
    public void business(Context context) {
        // The extra is a precondition: without it, doctorInfo is null and the next line throws.
        // getQualification is also dereferenced without a check below.
        doctorInfo = (DoctorListDataBean.ItemsBean) getIntent().getSerializableExtra("info");
        if (doctorInfo.getAvatarUrl() != null) {
            FrescoUtils.loadImage(doctorInfo.getAvatarUrl(), userHead);
        } else {
            userHead.setImageResource(R.mipmap.icon_zhuanjia_nor);
        }
        doctorName.setText(doctorInfo.getName()==null?"":doctorInfo.getName());
        doctorTitle.setText(doctorInfo.getQualification().getJobPost()==null?"":doctorInfo.getQualification().getJobPost());
        // If several entries carry 1003, the last one wins. Until the discount arrives, the price
        // line shows 0 off and the full price.
        for (DoctorListDataBean.ItemsBean.DoctorServiceBean bean : doctorInfo.getDoctorService()) {
            if (bean.getServiceNumber() == 1003) {
                servicePrice =bean.getPrice();
                bottomPriceOff.setText(getString(R.string.china_money_unit)+"0");
                bottomPriceFinal.setText(getString(R.string.china_money_unit_o)+String.valueOf(bean.getPrice()));
                moneyTv.setText(String.valueOf(bean.getPrice())+getString(R.string.yuan_time));

            }
        }

        orderSubmit.setOnClickListener(this);
        // Runs after the loop so that servicePrice is already known when the callback computes the
        // difference.
        loadDiscount();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.order_submit:
                // buildOrderRequest runs twice on success, so the validation is repeated and a
                // second, identical request is the one sent. On failure it runs once and shows one
                // toast.
                if (buildOrderRequest() != null){
                    submitOrder(buildOrderRequest());
                }
                break;
        }
    }

    /**
     * Shows a progress dialog, asks the order service for the discount on this doctor's user
     * number, and closes the dialog in the callback. Example: a price of 100.0 with a discount of
     * 20.0 shows 20.0 off and 80.0 final.
     */
    private void loadDiscount() {
        startProgressDialog(getString(R.string.load_data_wait_moment));
        OrderService.getDefaultClient()
                .getPhoneDiscount(String.valueOf(doctorInfo.getUserNumber()))
                .subscribe(newSubscriber(new Action1<Double>() {
                    @Override
                    public void call(Double aDouble) {
                        stopProgressDialog();
                        if (aDouble != null && servicePrice != null){
                            discount = aDouble;
                            bottomPriceOff.setText(getString(R.string.china_money_unit)+aDouble);
                            bottomPriceFinal.setText(getString(R.string.china_money_unit_o)+String.valueOf(servicePrice-discount));
                        }
                    }
                }));
    }



    /**
     * The checks run in order, and the first one that fails shows its message and leaves the
     * result null. The trimmed name must be 2 to 8 characters, so "  Li  " passes as "Li".
     * containsMatch is given the untrimmed name. A malformed phone number uses CustomToast
     * instead. The trimmed description needs at least 5 characters. The request is built only when
     * every check passes.
     */
    private PhoneOrderRequest buildOrderRequest() {
        PhoneOrderRequest request = null;
        if (TextUtils.isEmpty(patientNameEt.getText().toString().trim())) {
            ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_enter_consultanter_name));
        } else if (patientNameEt.getText().toString().trim().length() < 2
                || patientNameEt.getText().toString().trim().length() > 8) {
            ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_enter_consultanter_name_length));
        } else if (CommonUtils.containsMatch(patientNameEt.getText().toString())) {
            ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.consultanter_name_word_type));
        } else if (TextUtils.isEmpty(patientPhoneEt.getText().toString().trim())) {
            ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_contact_phone));
        } else  if ( ! ValidateUtils.isPhoneNumber(patientPhoneEt.getText().toString().trim())) {
            CustomToast.showToast(getString(R.string.phone_format_error));
        } else if (TextUtils.isEmpty(questionDescription.getText().toString().trim())) {
            ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_describe_consultant_content));
        } else if (questionDescription.getText().toString().trim().length() < 5) {
            ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.consultant_content_length_o));
        }else {
            request = new PhoneOrderRequest();
            request.setBuyerName(patientNameEt.getText().toString().trim());
            request.setDescription(questionDescription.getText().toString().trim());
            request.setPhone(patientPhoneEt.getText().toString().trim());
            request.setSellerNumber(doctorInfo.getUserNumber());
        }

        return request;
    }

    /**
     * Sends the order under a progress dialog. The payable amount passed on is amount minus
     * discount, as a string, so 100.0 and 20.0 give "80.0". The (int) cast drops any fractional
     * part of the penalty scale. 4112 must match the code checked in onActivityResult.
     */
    private void submitOrder(PhoneOrderRequest request) {
        startProgressDialog(getString(R.string.submit_ordering));
        OrderService.getDefaultClient()
                .createPhoneOrder(request)
                .subscribe(newSubscriber(new Action1<PhoneOrderBean>() {
                    @Override
                    public void call(PhoneOrderBean bean) {
                        stopProgressDialog();
                        // A null reply only closes the dialog, and the user stays on the form.
                        if (bean != null){
                            PayActivity.start5(ReservationPhoneActivity.this,doctorInfo.getName(),
                                    doctorInfo.getQualification().getJobPost(),
                                    bean.getExpireTime(),
                                    String.valueOf(bean.getAmount()-bean.getDiscount()),
                                    bean.getOrderNumber(), bean.getPayNumber(),4112, (int) bean.getPenaltyScale(),2);
                        }
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for code 4112 closes this screen and reports success to its caller. Any
        // other result leaves the form open.
        if (resultCode == RESULT_OK){
            if (requestCode == 4112){
                setResult(RESULT_OK,new Intent());
                finish();
            }
        }
    }
}
