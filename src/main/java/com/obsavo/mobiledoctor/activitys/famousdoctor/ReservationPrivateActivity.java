/*
 * Shows a booking screen for a doctor's private service and turns the chosen option into an order.
 * The doctor and an optional preselected child service arrive as Intent extras from startWithChild
 * or start. business fills the header and lists the child services of the doctor's service
 * numbered 1004. Choosing a child, or arriving with one, calls loadDiscount, which writes the
 * shared discount and bottom price. The submit button sends createPrivateDoctorOrder and opens
 * PayActivity, and an OK result under 4112 finishes this screen with OK.
 */
package com.obsavo.mobiledoctor.activitys.famousdoctor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.view.adapter.HolderListAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.pay.PayActivity;
import com.obsavo.mobiledoctor.api2.OrderService;
import com.obsavo.mobiledoctor.holders.PrivateDcTimeSelectHolder;
import com.obsavo.mobiledoctor.request.PrivateDcOrderRequest;
import com.obsavo.mobiledoctor.response.DoctorListDataBean;
import com.obsavo.mobiledoctor.response.PhoneOrderBean;
import com.obsavo.mobiledoctor.utils.DateUtils;
import com.obsavo.mobiledoctor.view.MyListView;

import java.util.List;

/**
 * Acts as its own submit-button and list-row listener, so onClick and onItemClick share the
 * childService field with business and loadDiscount.
 */
public class ReservationPrivateActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
    @BindView(R.id.toolbar_title_left) TextView toolbarTitleLeft;
    @BindView(R.id.toolbar_left_img) ImageView toolbarLeftImg;
    @BindView(R.id.toolbar_view_left) RelativeLayout toolbarViewLeft;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.toolbar_view) RelativeLayout toolbarView;
    @BindView(R.id.toolbar_title_right) TextView toolbarTitleRight;
    @BindView(R.id.toolbar_right_img) ImageView toolbarRightImg;
    @BindView(R.id.toolbar_view_right) LinearLayout toolbarViewRight;
    @BindView(R.id.main_toolbar) Toolbar mainToolbar;
    @BindView(R.id.userHead) SimpleDraweeView userHead;
    @BindView(R.id.doctor_name) TextView doctorName;
    @BindView(R.id.doctor_title) TextView doctorTitle;
    @BindView(R.id.privateDcTipsThreeTv) TextView privateDcTipsThreeTv;
    @BindView(R.id.timeListView) MyListView timeListView;
    @BindView(R.id.consultant_time_tips) TextView consultantTimeTips;
    @BindView(R.id.orderNameTv) TextView orderNameTv;
    @BindView(R.id.rl_reservation_time) RelativeLayout rlReservationTime;
    @BindView(R.id.line) TextView line;
    @BindView(R.id.reservationer) TextView reservationer;
    @BindView(R.id.allPrice) TextView allPrice;
    @BindView(R.id.reservation_tv) TextView reservationTv;
    @BindView(R.id.rlServiceTime) RelativeLayout rlServiceTime;
    @BindView(R.id.rlTotalPrice) RelativeLayout rlTotalPrice;
    @BindView(R.id.scrollView) ScrollView scrollView;
    @BindView(R.id.bottom_price_off) TextView bottomPriceOff;
    @BindView(R.id.bottom_price_final) TextView bottomPriceFinal;
    @BindView(R.id.order_submit) TextView orderSubmit;

    /**
     * Holds the child services shown in timeListView. business clears and refills its data list,
     * and onItemClick rewrites each item's selected flag.
     */
    private HolderListAdapter<DoctorListDataBean.ItemsBean.DoctorChildServiceBean> serviceAdapter;
    /**
     * Written only inside loadDiscount's callback when the response is non-null, and read only
     * there.
     */
    private Double discount;
    /**
     * Price of the service numbered 1004, set in business.
     */
    private Double servicePrice;
    /**
     * Doctor read from the "info" extra. business, loadDiscount, onClick and the payment handoff
     * all dereference it, so both start methods supply it.
     */
    private DoctorListDataBean.ItemsBean doctorInfo;
    /**
     * Chosen child service. It comes from the "childBean" extra, which start never sets, so it is
     * null on that path. onItemClick can later replace it. Its nullness decides the layout in
     * business and whether onClick sets a length.
     */
    private DoctorListDataBean.ItemsBean.DoctorChildServiceBean childService;


    /**
     * Opens the screen with a child already chosen, so business hides the list and shows the time
     * row and total price at once. Both beans are read back with getSerializableExtra.
     */
    public static void startWithChild(Context context, DoctorListDataBean.ItemsBean infoBean,DoctorListDataBean.ItemsBean.DoctorChildServiceBean childBean) {
        Intent it = new Intent(context, ReservationPrivateActivity.class);
        it.putExtra("info",infoBean);
        it.putExtra("childBean",childBean);
        context.startActivity(it);
    }

    /**
     * Opens the screen with no child chosen, leaving the user to pick one from the list.
     */
    public static void start(Activity act, DoctorListDataBean.ItemsBean item) {
        Intent it = new Intent(act, ReservationPrivateActivity.class);
        it.putExtra("info",item);
        act.startActivity(it);
    }


    @Override
    public int getLayoutResID() {
        return R.layout.activity_reservation_private;
    }

    @Override
    public void initView() {
        setActionBar(true);
    }

    @Override
    public void business(Context context) {
        doctorInfo = (DoctorListDataBean.ItemsBean) getIntent().getSerializableExtra("info");
        // Null when the screen was opened through start.
        childService = (DoctorListDataBean.ItemsBean.DoctorChildServiceBean) getIntent().getSerializableExtra("childBean");
        // Falls back to a bundled placeholder image when the doctor has no avatar URL.
        if (doctorInfo.getAvatarUrl() != null){
            FrescoUtils.loadImage(doctorInfo.getAvatarUrl(),userHead);
        }else{
            userHead.setImageResource(R.mipmap.icon_zhuanjia_nor);
        }
        // A null name or job post is replaced with an empty string before display.
        doctorName.setText(doctorInfo.getName() ==null?"":doctorInfo.getName());
        doctorTitle.setText(doctorInfo.getQualification().getJobPost() ==null?"":doctorInfo.getQualification().getJobPost());

        List<DoctorListDataBean.ItemsBean.DoctorServiceBean> doctorService = doctorInfo.getDoctorService();
        // The adapter is given PrivateDcTimeSelectHolder as its row holder before being attached.
        // Row taps come back to onItemClick.
        serviceAdapter = new HolderListAdapter<>();
        serviceAdapter.init(this, PrivateDcTimeSelectHolder.class);
        timeListView.setAdapter(serviceAdapter);
        timeListView.setOnItemClickListener(this);

        // Only a service numbered 1004 fills the list and the first bottom price. Each match
        // clears the list before refilling it, so if several match, the last one wins. Example:
        // services numbered 1001 and 1004 leave only the 1004 children listed.
        for (DoctorListDataBean.ItemsBean.DoctorServiceBean serviceBean : doctorService){
            if (serviceBean.getServiceNumber() == 1004){
                servicePrice = serviceBean.getPrice();
                bottomPriceFinal.setText(getString(R.string.china_money_unit_o)+ String.valueOf(serviceBean.getPrice()));
                serviceAdapter.getDataList().clear();
                serviceAdapter.getDataList().addAll(serviceBean.getDoctorChildServices());
                serviceAdapter.notifyDataSetChanged();
            }
        }
        // With a preset child, the tips and list are hidden, the time row, divider and total price
        // are shown, and the discount is fetched at once. Without one, the visibility is reversed
        // and no discount loads until a row is picked.
        if (childService != null){
            allPrice.setText(String.valueOf(childService.getPrice()));
            orderNameTv.setText(CommonUtils.normalizeNullString(childService.getServiceName()));
            // Shows the child's end date after null normalisation and DateUtils.formatToDate.
            reservationTv.setText(DateUtils.formatToDate(CommonUtils.normalizeNullString(childService.getEndDate())));

            // Replaces the 1004 service price written in the loop with the child's own price.
            bottomPriceFinal.setText(getString(R.string.china_money_unit_o)+ String.valueOf(childService.getPrice()));

            privateDcTipsThreeTv.setVisibility(View.GONE);
            timeListView.setVisibility(View.GONE);
            rlReservationTime.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            rlTotalPrice.setVisibility(View.VISIBLE);
            loadDiscount();
        }else {
            privateDcTipsThreeTv.setVisibility(View.VISIBLE);
            timeListView.setVisibility(View.VISIBLE);
            rlReservationTime.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            rlTotalPrice.setVisibility(View.GONE);
        }
        orderSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is handled; any other id does nothing.
        switch (v.getId()) {
            case R.id.order_submit:
                PrivateDcOrderRequest orderRequest = new PrivateDcOrderRequest();
                // Length is the child's getItems value and stays unset when no child is chosen.
                // The seller is always the doctor's user number.
                if (childService != null){
                    orderRequest.setLength(childService.getItems());
                }
                orderRequest.setSellerNumber(doctorInfo.getUserNumber());
                submitOrder(orderRequest);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the personal discount for this doctor and the chosen child's getItems value, both
     * sent as strings, behind a progress dialog. childService must be non-null here. Example: a
     * child price of 200.0 and a discount of 30.0 show a final price of the currency prefix plus
     * 170.0.
     */
    private void loadDiscount() {
        startProgressDialog(getString(R.string.load_data_wait_moment));
        OrderService service = OrderService.getDefaultClient();
        service.getPersonalDiscount(String.valueOf(doctorInfo.getUserNumber()), String.valueOf(childService.getItems()))
                .subscribe(newSubscriber(new rx.functions.Action1<Double>() {
                    @Override
                    public void call(Double aDouble) {
                        showDiscount(aDouble);
                    }

                    public void showDiscount(Double data) {
                        // Closed before the null check, so a null response still dismisses the
                        // dialog and leaves the earlier prices on screen.
                        stopProgressDialog();
                        if (null != data) {
                            discount = data;
                            bottomPriceOff.setText(getString(R.string.china_money_unit) + data);
                            bottomPriceFinal.setText(getString(R.string.china_money_unit_o)+String.valueOf(childService.getPrice() - discount));
                        }
                    }

                }));
    }

    /**
     * Sends the order behind a progress dialog. On a non-null response it opens PayActivity with
     * the doctor's name and job post, the expiry, amount minus discount as a string, the order and
     * pay numbers, 4112, the penalty scale truncated to int, and 9. Example: amount 200.0 and
     * discount 30.0 pass "170.0".
     */
    private void submitOrder(PrivateDcOrderRequest orderRequest) {
        startProgressDialog(getString(R.string.submit_ordering));
        OrderService service = OrderService.getDefaultClient();
        service.createPrivateDoctorOrder(orderRequest)
                .subscribe(newSubscriber(new rx.functions.Action1<PhoneOrderBean>() {
                    @Override
                    public void call(PhoneOrderBean orderBean) {
                        handleOrderResult(orderBean);
                    }

                    public void handleOrderResult(PhoneOrderBean orderBean) {
                        stopProgressDialog();
                        if (null != orderBean) {
                            PayActivity.start5(ReservationPrivateActivity.this, doctorInfo.getName(), doctorInfo.getQualification().getJobPost(), orderBean.getExpireTime(),
                                    String.valueOf(orderBean.getAmount() - orderBean.getDiscount()), orderBean.getOrderNumber(), orderBean.getPayNumber(), 4112,
                                    (int) orderBean.getPenaltyScale(),9);
                        }
                    }

                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4112 is the same value submitOrder hands to PayActivity.start5. An OK result under it
        // closes this screen, passing OK back to its own caller.
        if (Activity.RESULT_OK == resultCode && 4112 == requestCode) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through ReservationPrivateActivity_ViewBinding once
        // super.onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * Makes the tapped row the chosen child and marks as selected only rows whose getItems matches
     * it by ==. It then redraws the list and fetches that child's discount. Price texts keep their
     * old values until the discount response arrives.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        childService = serviceAdapter.getItem(position);
        List<DoctorListDataBean.ItemsBean.DoctorChildServiceBean> serviceBeanList = serviceAdapter.getDataList();
        for (DoctorListDataBean.ItemsBean.DoctorChildServiceBean child:serviceBeanList){
            if (childService.getItems() == child.getItems()){
                child.setSelect(true);
            }else{
                child.setSelect(false);
            }
        }
        serviceAdapter.notifyDataSetChanged();
        loadDiscount();
    }
}
