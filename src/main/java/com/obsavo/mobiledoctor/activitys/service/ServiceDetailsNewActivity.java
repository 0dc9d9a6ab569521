/*
 * Shows one order's details and lets the user call a service line. business() reads the order id
 * from the "orderId" extra, fetches the order and fills the bound text views, with the total taken
 * as amount minus discount. Tapping btnCall opens a confirmation dialog, and its positive button
 * asks for CALL_PHONE through permissionHelper. The system's permission result has to be forwarded
 * to that helper before its callback can place the call.
 */
package com.obsavo.mobiledoctor.activitys.service;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.support.annotation.NonNull;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.utils.DialogHelper;
import com.tortenor.applibrary.utils.PermissionHelper;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.api2.OrderService;
import com.obsavo.mobiledoctor.response.OrderDrderBean;

import rx.functions.Action1;

/**
 * 我的服务-订单详情
 */

public class ServiceDetailsNewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvMakeAppointment)
    TextView tvMakeAppointment;
    @BindView(R.id.tvServiceLocation)
    TextView tvServiceLocation;
    @BindView(R.id.tvOrderType)
    TextView tvOrderType;
    @BindView(R.id.tvBookingFee)
    TextView tvBookingFee;
    @BindView(R.id.tvSubsidies)
    TextView tvSubsidies;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.btnCall)
    TextView btnCall;

    /**
     * Set from the launching Intent in business(), not in initView.
     */
    private String orderId;//订单编号

    /**
     * The "orderId" key must match the key that business() reads with getIntent().getStringExtra.
     */
    public static void start(Activity mActivity,String orderId){
        Intent intent=new Intent();
        intent.putExtra("orderId",orderId);
        intent.setClass(mActivity,ServiceDetailsNewActivity.class);
        mActivity.startActivity(intent);
    }
    @Override
    public int getLayoutResID() {
        return R.layout.activity_service_details;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.service_detail));
        btnCall.setOnClickListener(this);
    }

    @Override
    public void business(Context mContext) {
        orderId=getIntent().getStringExtra("orderId");
        OrderService.getDefaultClient()
                .getOrderDetail(orderId)
                .subscribe(this.<OrderDrderBean>newSubscriber(new Action1<OrderDrderBean>() {
                    @Override
                    public void call(OrderDrderBean orderDrderBean) {
                        tvOrderType.setText(orderDrderBean.getStatusName());
                        // A null seller name or order field is shown as an empty string, but
                        // getSellerBuyer() and getOrderInfo() themselves are used without a null
                        // check.
                        tvName.setText(orderDrderBean.getSellerBuyer().getSellerName()==null?"":orderDrderBean.getSellerBuyer().getSellerName());
                        tvMakeAppointment.setText(orderDrderBean.getOrderInfo().getStartTime()==null?"":orderDrderBean.getOrderInfo().getStartTime());
                        tvServiceLocation.setText(orderDrderBean.getOrderInfo().getAddress()==null?"":orderDrderBean.getOrderInfo().getAddress());
                        tvBookingFee.setText(String.valueOf(orderDrderBean.getAmount()));
                        tvSubsidies.setText(String.valueOf(orderDrderBean.getDiscount()));
                        // The total is computed on the device, not read from the server. For
                        // example, an amount of 100 with a discount of 20 shows 80, in whatever
                        // form String.valueOf gives for the getters' number type.
                        tvTotal.setText(String.valueOf(orderDrderBean.getAmount()-orderDrderBean.getDiscount()));
                    }
                }));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnCall:
                DialogHelper dialogHelper = new DialogHelper(ServiceDetailsNewActivity.this);
                // The positive button goes to callService. The negative button gets no handler, so
                // the dialog is only dismissed.
                dialogHelper.setTitle(getString(R.string.contact_service))
                        .setContent(getString(R.string.is_need_service))
                        .setPositiveButton(this::callService)
                        .setNegativeButton(null).show();
                break;
        }
    }

    /**
     * ACTION_CALL dials at once rather than opening the dialer, which requires the CALL_PHONE
     * permission, so the call is placed once it is granted.
     */
    private final PermissionHelper permissionHelper = new PermissionHelper(requestCode ->
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"))));

    private void callService(MaterialDialog dialog, DialogAction which) {
        // The dialog and button arguments are ignored. Request code 101 goes to the helper
        // together with the dial_phone text.
        permissionHelper.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, getString(R.string.dial_phone), 101);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, the helper never learns the permission result, and the call is
        // never placed.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
