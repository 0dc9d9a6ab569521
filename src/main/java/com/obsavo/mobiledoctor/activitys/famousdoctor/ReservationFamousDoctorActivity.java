/*
 * Shows a booking form for one doctor, whose details arrive as the "info" intent extra, and turns
 * the form into a paid order. business fills the header and base price from the service numbered
 * 2002, loads only reservable agenda entries into the date list, then requests a discount that
 * changes the displayed final price. Picking a list row stores its date in startTime, and the
 * confirm button copies the formatted date into reservationTv. Submitting validates the form,
 * creates the order and opens PayActivity under request code 4112. A RESULT_OK for that code opens
 * the success screen and finishes this activity with RESULT_OK.
 */
package com.obsavo.mobiledoctor.activitys.famousdoctor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.ValidateUtils;
import com.tortenor.applibrary.utils.ToastUtils2;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.view.custom.CustomToast;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.mine.UserReportSuccessActivity;
import com.obsavo.mobiledoctor.activitys.pay.PayActivity;
import com.obsavo.mobiledoctor.api2.OrderService;
import com.obsavo.mobiledoctor.holders.FamousDoctorAgendaHolder;
import com.obsavo.mobiledoctor.request.FamousDcOrderRequest;
import com.obsavo.mobiledoctor.response.FamousDcDetailBean;
import com.obsavo.mobiledoctor.response.PhoneOrderBean;
import com.obsavo.mobiledoctor.utils.DateUtils;

public class ReservationFamousDoctorActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{

    @BindView(R.id.userHead)
    SimpleDraweeView userHead;
    @BindView(R.id.doctor_name)
    TextView doctorName;
    @BindView(R.id.doctor_title)
    TextView doctorTitle;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.reservation_tv)
    TextView reservationTv;
    @BindView(R.id.consultant_time_tips)
    TextView consultantTimeTips;
    @BindView(R.id.back_arrow)
    ImageView backArrow;
    @BindView(R.id.rl_reservation_time)
    RelativeLayout rlReservationTime;
    @BindView(R.id.patient_name_et)
    EditText patientNameEt;
    @BindView(R.id.rl_reservation)
    RelativeLayout rlReservation;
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
    @BindView(R.id.bgOneTv)
    TextView bgOneTv;
    @BindView(R.id.cancelOneTv)
    TextView cancelOneTv;
    @BindView(R.id.sureOneTv)
    TextView sureOneTv;
    @BindView(R.id.weekListView)
    ListView weekListView;
    @BindView(R.id.weekSelectLL)
    LinearLayout weekSelectLL;
    /**
     * Holds only the agenda entries whose isIsReservation flag is true; the same list backs both
     * row rendering and the selection flags set in onItemClick.
     */
    private com.tortenor.applibrary.view.adapter.HolderAdapter<FamousDcDetailBean.AgendaBean> weekAdapter;
    private FamousDcDetailBean doctorDetail;
    /**
     * Empty until a list row is clicked; the confirm button formats it for display and
     * buildOrderRequest sends it unformatted as the order start time.
     */
    private String startTime = "";

    @Override
    public int getLayoutResID() {
        return R.layout.activity_reservation_famous_doctor;
    }

    @Override
    public void initView() {
        setActionBar(true);
    }

    @Override
    public void business(Context mContext) {
        // Assumes the extra is present; every later step reads doctorDetail without a null check.
        doctorDetail = (FamousDcDetailBean) getIntent().getSerializableExtra("info");
        //加载数据
        if (doctorDetail.getAvatarUrl() != null) {
            FrescoUtils.loadImage(doctorDetail.getAvatarUrl(), userHead);
        } else {
            userHead.setImageResource(R.mipmap.icon_zhuanjia_nor);
        }
        doctorName.setText(doctorDetail.getName() == null? "" : doctorDetail.getName());
        // getQualification() itself must be non-null here and again when opening payment; only the
        // job post text is null-checked.
        doctorTitle.setText(doctorDetail.getQualification().getJobPost() == null? "" : doctorDetail.getQualification().getJobPost());
        List<FamousDcDetailBean.DoctorServiceBean> services = doctorDetail.getDoctorService();
        // Only the service numbered 2002 sets address and prices; if several match, the last one
        // wins, and if none match consultPrice stays null, so loadPrice never recomputes the final
        // price.
        for(FamousDcDetailBean.DoctorServiceBean service : services){
            if(service.getServiceNumber() == 2002){
                addressTv.setText(CommonUtils.normalizeNullString(service.getAddress()));
                consultPrice=service.getPrice();
                bottomPriceOff.setText(getString(R.string.china_money_unit) + "0");
                bottomPriceFinal.setText(getString(R.string.china_money_unit_o) + String.valueOf(service.getPrice()));
                moneyTv.setText(String.valueOf(service.getPrice()) + getString(R.string.yuan_time));
            }
        }
        weekAdapter = new com.tortenor.applibrary.view.adapter.HolderAdapter<>();
        weekAdapter.bindHolder(this, FamousDoctorAgendaHolder.class);
        weekListView.setAdapter(weekAdapter);
        // The list is cleared before refilling so that repeated calls to business do not stack
        // duplicate entries.
        weekAdapter.getDataList().clear();
        //只加载可预约的号源
        for(FamousDcDetailBean.AgendaBean o : doctorDetail.getAgenda()) {
            if(o.isIsReservation()) {
              weekAdapter.getDataList().add(o);
            }
        }
        weekAdapter.notifyDataSetChanged();
        // Row clicks only mark a date; the choice is shown in reservationTv only after the confirm
        // button is pressed.
        weekListView.setOnItemClickListener(this);
        //绑定监听
        orderSubmit.setOnClickListener(this);
        rlReservationTime.setOnClickListener(this);
        cancelOneTv.setOnClickListener(this);
        bgOneTv.setOnClickListener(this);
        sureOneTv.setOnClickListener(this);
        //请求优惠价格
        loadPrice();
    }

    @Override
    public void onClick(View view) {
        // The back shade and the cancel button both close the date overlay without touching
        // reservationTv, so an earlier confirmed date remains shown.
        switch (view.getId()){
            case R.id.cancelOneTv:
            case R.id.bgOneTv://阴影
                 weekSelectLL.setVisibility(View.GONE);
                 break;
            case R.id.sureOneTv://确定
                reservationTv.setText(DateUtils.formatToDate(startTime));
                weekSelectLL.setVisibility(View.GONE);
                break;
            case R.id.rl_reservation_time:
                weekSelectLL.setVisibility(View.VISIBLE);
                break;
            case R.id.order_submit:
                // buildOrderRequest returns null after showing a toast for the first failed check,
                // so nothing is submitted until every field passes.
                if(buildOrderRequest() != null) {
                    submitOrder(buildOrderRequest());
                }
                break;
        }
    }

    /**
     * consultPrice comes from business and couponAmount from the discount request; the final price
     * is shown only once both are set.
     */
    private Double consultPrice;
    private Double couponAmount;

    /**
     * Fetches the discount for this doctor's user number behind a progress dialog, and the dialog
     * is closed inside the success callback.
     */
    private void loadPrice(){
        startProgressDialog(getString(R.string.load_data_wait_moment));
        OrderService.getDefaultClient().getExpertDiscount(String.valueOf(doctorDetail.getUserNumber())).subscribe(newSubscriber(new rx.functions.Action1(){
            @Override
            public void call(Object o) {
                applyPrice((Double) o);
            }

            public void applyPrice(Double amount) {
                stopProgressDialog();

                if (amount != null) {
                    couponAmount = amount;
                    bottomPriceOff.setText(getString(R.string.china_money_unit) + amount);
                    // For example, consultPrice 100.0 and a discount of 20.0 give the money-unit
                    // string followed by "80.0". A null amount leaves the zero discount and full
                    // price from business unchanged.
                    if (consultPrice != null) {
                        bottomPriceFinal.setText(getString(R.string.china_money_unit_o) + String.valueOf((consultPrice - couponAmount)));
                    }
                }
            }
        }));
    }


    /**
     * The checks run in a fixed order and stop at the first failure: date shown, name present,
     * name length, the CommonUtils.containsMatch test, phone present, phone format, description
     * present, description length.
     */
    private FamousDcOrderRequest buildOrderRequest() {

        FamousDcOrderRequest request = null;

        if (TextUtils.isEmpty(reservationTv.getText().toString().trim())) {
            ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_select_consultant_time));
        } else if (TextUtils.isEmpty(patientNameEt.getText().toString().trim())) {
            ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_enter_consultanter_name));
        } else if (patientNameEt.getText().toString().trim().length() < 2 || patientNameEt.getText().toString().trim().length() > 8) {
            ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_enter_consultanter_name_length));
        } else if (CommonUtils.containsMatch(patientNameEt.getText().toString())) {
            ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.consultanter_name_word_type));
        } else if (TextUtils.isEmpty(patientPhoneEt.getText().toString().trim())) {
            ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_contact_phone));
        } else if (!ValidateUtils.isPhoneNumber(patientPhoneEt.getText().toString().trim())) {
            CustomToast.showToast(getString(R.string.phone_format_error));
        } else if (TextUtils.isEmpty(questionDescription.getText().toString().trim())) {
            ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_describe_consultant_content));
        } else if (questionDescription.getText().toString().length() < 5 ) {
            ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.consultant_content_length_o));
        } else {
            request = new FamousDcOrderRequest();
            request.setBuyerName(patientNameEt.getText().toString().trim());
            request.setDescription(questionDescription.getText().toString().trim());
            request.setBuyerPhone(patientPhoneEt.getText().toString().trim());
            request.setSellerNumber(doctorDetail.getUserNumber());
            // Sends the raw agenda date string, not the formatted text shown in reservationTv.
            request.setStartTime(startTime);
        }

        return request;

    }



    /**
     * Posts the order behind a progress dialog; on success the callback closes the dialog and
     * opens payment.
     */
    private void submitOrder(FamousDcOrderRequest request) {
        startProgressDialog(getString(R.string.submit_ordering));
        OrderService.getDefaultClient().createFamousDoctorOrder(request).subscribe(newSubscriber(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                openPayment((PhoneOrderBean) o);
            }

            public void openPayment(PhoneOrderBean order) {
                stopProgressDialog();

                // A null order closes the dialog but opens no payment screen.
                if (order == null) {
                    return;
                }
                // The amount passed on is the order amount minus its discount, converted to a
                // string; the penalty scale is cast to int, which drops any fraction. Request code
                // 4112 must match the case in onActivityResult.
                PayActivity.start5(ReservationFamousDoctorActivity.this, doctorDetail.getName(), doctorDetail.getQualification().getJobPost(), order.getExpireTime(), String.valueOf(order.getAmount() - order.getDiscount()), order.getOrderNumber(), order.getPayNumber(), 4112, (int) order.getPenaltyScale(), 8);
            }
        }));
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request code 4112 is handled; every other result is ignored and the
        // form stays open.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 4112:
                    UserReportSuccessActivity.start(ReservationFamousDoctorActivity.this, "reservation");
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                    break;
            }
        }
    }


    /**
     * business reads this object back with getSerializableExtra under the same "info" key, so both
     * sides must use that key.
     */
    public static void start(Context context, FamousDcDetailBean info) {
        Intent intent = new Intent(context, ReservationFamousDoctorActivity.class);
        intent.putExtra("info", info);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated binding class, after the superclass has
        // set up the activity.
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // i indexes weekAdapter, so it matches the filtered list of reservable entries rather than
        // the doctor's full agenda.
        FamousDcDetailBean.AgendaBean agenda = weekAdapter.getItem(i);
        startTime = agenda.getDate();
        for(FamousDcDetailBean.AgendaBean o : weekAdapter.getDataList()) {
            // Selection is matched by date string, so every entry that shares the clicked date is
            // marked and all the others are cleared.
            if(agenda.getDate().equals(o.getDate())) {
                o.setSelect(true);
            }else{
                o.setSelect(false);
            }
        }
        weekAdapter.notifyDataSetChanged();
    }

}
