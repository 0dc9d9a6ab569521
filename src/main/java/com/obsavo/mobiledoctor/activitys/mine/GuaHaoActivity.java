/*
 * Shows the details of one registration order, fetched by the order number passed in the launching
 * Intent, and lets the user cancel the order. initView reads the order number, and business then
 * calls loadOrder. showOrder fills the text views from the order's extension info and start time,
 * and shows the cancel button only for status 30. Pressing cancel calls the cancel service, and
 * any result reloads the order, so the labels and the button's visibility are refreshed from the
 * server.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortenor.applibrary.base.BaseActivity;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.api2.DoctorService;
import com.obsavo.mobiledoctor.api2.OrderService;
import com.obsavo.mobiledoctor.response.OrderDrderBean;

import rx.functions.Action1;

public class GuaHaoActivity extends BaseActivity {

    public static final String EXTRA_ORDER_NUMBER="orderNumber";

    @BindView(R.id.guanhao_time)
    TextView guanhaoTime;
    @BindView(R.id.doctor_name)
    TextView doctorName;
    @BindView(R.id.guahao_type)
    TextView guahaoType;
    @BindView(R.id.doctor_time)
    TextView doctorTime;
    @BindView(R.id.doctor_address)
    TextView doctorAddress;
    @BindView(R.id.doctor_money)
    TextView doctorMoney;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;

    /**
     * Set in initView before business runs loadOrder. Both the detail request and the cancel
     * request read it.
     */
    public String orderNumber;

    public static void start(Activity activity,String orderNumber){
        Intent intent = new Intent();
        intent.setClass(activity,GuaHaoActivity.class);
        intent.putExtra(EXTRA_ORDER_NUMBER,orderNumber);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_guahao;
    }

    @Override
    public void initView() {
        setActionBar(true);
        orderNumber = getIntent().getStringExtra(EXTRA_ORDER_NUMBER);
    }

    @Override
    public void business(Context mContext) {
        loadOrder();
    }

    public void loadOrder(){
        stopProgressDialog();

        OrderService.getDefaultClient().getOrderDetail(orderNumber)
                .subscribe(newSubscriber(this::showOrder));
    }

    final void showOrder(OrderDrderBean drderBean){
        stopProgressDialog();

        // The status name is shown in parentheses next to the time label.
        guanhaoTime.setText("("+drderBean.getStatusName()+")");
        doctorName.setText(drderBean.getOrderInfo().getExtension().getHospital());
        doctorMoney.setText(drderBean.getOrderInfo().getExtension().getRegisteredFee());
        guahaoType.setText(drderBean.getOrderInfo().getExtension().getRegistrationType());
        doctorAddress.setText(drderBean.getOrderInfo().getExtension().getHospitalAddress());
        doctorTime.setText(drderBean.getOrderInfo().getStartTime());

        // Any status other than 30 hides the button. After a cancel, the reload hides it once the
        // server reports a different status.
        if(drderBean.getStatus()==30){
            cancelBtn.setVisibility(View.VISIBLE);
        }else {
            cancelBtn.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.cancel_btn)
    public void onClick() {

        DoctorService.getDefaultClient().cancelRegistrationOrder(orderNumber)
                .subscribe(newSubscriber(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean result) {
                        // The order is reloaded whatever the Boolean value is, so the screen
                        // always shows the state the server reports after the attempt.
                        GuaHaoActivity.this.loadOrder();
                    }
                }));
    }
}
