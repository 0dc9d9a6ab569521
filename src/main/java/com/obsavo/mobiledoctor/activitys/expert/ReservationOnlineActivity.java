/*
 * Shows a doctor's details and online-consultation price, loads a discount, and turns the entered
 * question into an order that is passed to the payment screen. business reads the doctor bean from
 * the intent and fills the price views from the service numbered 1002, then starts loadDiscount.
 * The discount callback recomputes the final price from the originalPrice field that business set.
 * Tapping submit checks the question text, posts the order and, on success, opens PayActivity with
 * request code 4112. When that screen returns RESULT_OK on 4112, this screen also finishes with
 * RESULT_OK.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.view.custom.CustomToast;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.pay.PayActivity;
import com.obsavo.mobiledoctor.api2.OrderService;
import com.obsavo.mobiledoctor.request.OnlineOrderRequest;
import com.obsavo.mobiledoctor.response.DoctorListDataBean;
import com.obsavo.mobiledoctor.response.OnlineOrderBean;

import rx.functions.Action1;

public class ReservationOnlineActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stores the bean under the "info" extra, which business reads back as a Serializable. The
     * bean must therefore be serializable and complete.
     */
    public static void start(Context context, DoctorListDataBean.ItemsBean bean) {
        Intent i = new Intent(context, ReservationOnlineActivity.class);
        i.putExtra("info", bean);
        context.startActivity(i);
    }

    @BindView(R.id.userHead)
    SimpleDraweeView mUserHead;

    @BindView(R.id.doctor_name)
    TextView mDoctorName;

    @BindView(R.id.doctor_title)
    TextView mDoctorTitle;

    @BindView(R.id.order_original_price)
    TextView mPriceOriginal;

    @BindView(R.id.order_off_price)
    TextView mPriceOff;

    @BindView(R.id.question_description)
    EditText mQuestionDesc;

    @BindView(R.id.bottom_price_off)
    TextView mBottomPriceOff;

    @BindView(R.id.bottom_price_final)
    TextView mBottomPriceFinal;

    @BindView(R.id.order_submit)
    TextView mOrderSubmit;
    @BindView(R.id.moneyTv)
    TextView moneyTv;

    private DoctorListDataBean.ItemsBean doctorBean;

    /**
     * Set only by the discount callback, so it stays null until the server answers with a value.
     */
    private Double discount;
    /**
     * Price of service 1002. It stays null if the doctor has no such service, and then the
     * discount callback leaves the final price label untouched.
     */
    private Double originalPrice;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_reservation_online;
    }

    @Override
    public void initView() {
        setActionBar(true);
    }

    @Override
    public void business(Context context) {
        // The bean, its qualification and its service list are used without null checks, so start
        // must always supply a complete bean.
        doctorBean = (DoctorListDataBean.ItemsBean) getIntent().getSerializableExtra("info");
        if (doctorBean.getAvatarUrl() != null) {
            FrescoUtils.loadImage(doctorBean.getAvatarUrl(), mUserHead);
        } else {
            mUserHead.setImageResource(R.mipmap.icon_zhuanjia_nor);
        }
        mDoctorName.setText(doctorBean.getName() == null ? "" : doctorBean.getName());
        mDoctorTitle.setText(doctorBean.getQualification().getJobPost() == null ? "" : doctorBean.getQualification().getJobPost());
        // Each service numbered 1002 overwrites the price views, so the last match wins. Until a
        // discount arrives, the off price shows 0 and the final price equals the original price.
        for (DoctorListDataBean.ItemsBean.DoctorServiceBean b : doctorBean.getDoctorService()) {
            if (b.getServiceNumber() == 1002) {
                originalPrice = b.getPrice();
                mPriceOriginal.setText(String.valueOf(b.getPrice()) + " 元");
                mPriceOff.setText("0 元");
                mBottomPriceOff.setText(getString(R.string.china_money_unit) + "0");
                mBottomPriceFinal.setText(getString(R.string.china_money_unit_o) + String.valueOf(b.getPrice()));
                moneyTv.setText(String.valueOf(b.getPrice()) + getString(R.string.yuan_time));
            }

        }
        doctorBean.getDoctorService();

        mOrderSubmit.setOnClickListener(this);
        // Runs after the loop, so originalPrice is already set when the discount result can
        // arrive.
        loadDiscount();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_submit:
                // Returns null when the question box is empty, and the empty-description toast is
                // shown instead of submitting.
                OnlineOrderRequest request = buildOrderRequest();
                if (request != null) {
                    submitOrder(buildOrderRequest());
                } else {
                    CustomToast.showToast(getString(R.string.question_describe_empty));
                }

                break;
        }
    }

    /**
     * Fetches the discount for this doctor's user number behind a progress dialog. For example, an
     * original price of 200.0 and a discount of 50.0 give a final label of the currency unit
     * followed by "150.0".
     */
    private void loadDiscount() {
        this.startProgressDialog(getString(R.string.load_data_wait_moment));
        OrderService.getDefaultClient()
                .getOnlineDiscount(String.valueOf(doctorBean.getUserNumber()))
                .subscribe(this.<Float>newSubscriber(new Action1<Float>() {
                    @Override
                    public void call(Float s) {
                        stopProgressDialog();
                        // A null result keeps the zero-discount labels that business wrote.
                        if (s != null) {
                            discount = s.doubleValue();
                            mPriceOff.setText(s + getString(R.string.yuan));
                            mBottomPriceOff.setText(getString(R.string.china_money_unit) + s);
                            if (originalPrice != null) {
                                mBottomPriceFinal.setText(getString(R.string.china_money_unit_o) + String.valueOf(originalPrice - discount));
                            }
                        }
                    }
                }));
    }

    /**
     * Only the question text and the doctor's user number go into the request, and the description
     * is not trimmed.
     */
    private OnlineOrderRequest buildOrderRequest() {
        OnlineOrderRequest request = null;
        if (!TextUtils.isEmpty(mQuestionDesc.getText().toString())) {
            request = new OnlineOrderRequest();
            request.setDescription(mQuestionDesc.getText().toString());
            request.setSellerNumber(doctorBean.getUserNumber());
        }
        return request;
    }

    /**
     * The progress dialog opened here is closed in openPayment.
     */
    private void submitOrder(OnlineOrderRequest request) {
        this.startProgressDialog(getString(R.string.submit_ordering));
        OrderService.getDefaultClient()
                .createOnlineOrder(request)
                .subscribe(this.<OnlineOrderBean>newSubscriber(new Action1<OnlineOrderBean>() {
                    @Override
                    public void call(OnlineOrderBean bean) {
                        openPayment(bean);
                    }
                }));
    }

    /**
     * The payment amount is the server's order amount minus the server's discount, not the locally
     * shown final price. 4112 is the request code that onActivityResult checks, and the trailing 5
     * is passed through unchanged.
     */
    private void openPayment(OnlineOrderBean dataBean) {
        stopProgressDialog();
        if (dataBean != null) {
            PayActivity.start5(ReservationOnlineActivity.this, doctorBean.getName(), doctorBean.getQualification().getJobPost(),
                    dataBean.getExpireTime(), String.valueOf(dataBean.getAmount() - dataBean.getDiscount()),
                    dataBean.getOrderNumber(), dataBean.getPayNumber(), 4112, (int) dataBean.getPenaltyScale(), 5);
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and non-OK results are ignored, and this screen stays open.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 4112:
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;

            }
        }
    }
}
