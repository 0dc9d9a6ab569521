/*
 * Runs the paid recommendation flow. business reads the text and audio extras, wires a throttled
 * pay button and fetches the prepayment amount, which showMoney writes into the money field. A pay
 * tap runs onPayClicked's validation, and submitOrder then builds an ArtificialRecommendRequest
 * and calls the WeChat or Alipay order endpoint chosen by payWay, which the two option rows set. A
 * WeChat order goes to startWechatPay, which sends a PayReq through wxApi. An Alipay order is paid
 * on a worker thread whose outcome is posted to payHandler on the main thread. The activity
 * registers with EventBus in initView and unregisters in onDestroy.
 */
package com.obsavo.mobiledoctor.activitys.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.ValidateUtils;
import com.tortenor.applibrary.utils.ToastUtils2;
import com.tortenor.applibrary.view.custom.CustomToast;
import com.jakewharton.rxbinding.view.RxView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.api2.OrderService;
import com.obsavo.mobiledoctor.application.DDXLApplication;
import com.obsavo.mobiledoctor.entitys.PayResultEntity;
import com.obsavo.mobiledoctor.request.AlipayBean;
import com.obsavo.mobiledoctor.request.ArtificialRecommendRequest;
import com.obsavo.mobiledoctor.response.UserInfoBean;
import com.obsavo.mobiledoctor.response.WechatPayBean;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Payment screen for a recommendation request. It collects a name and phone number, shows the
 * amount from getPrepayment, and pays through WeChat or Alipay.
 */
public class ArtificialRecommendPayActivity extends BaseActivity {


    /**
     * Selected payment channel, either "wechat" or "alipay". It defaults to WeChat, is changed by
     * onClick, and is read by submitOrder to choose the PayKind and the endpoint.
     */
    private String payWay = "wechat";

    /**
     * WeChat API handle created and registered in initView; startWechatPay sends through it, so
     * initView must have run first.
     */
    private IWXAPI wxApi;

    /**
     * Intent extra keys written by start4 and read back in business.
     */
    public static final String EXTRA_TEXT = "text";
    public static final String EXTRA_AUDIO = "audio";
    /**
     * Copied from the intent in business. A non-empty audioUrl makes InfoKind 1; a null or empty
     * one makes it 0.
     */
    private String text;
    private String audioUrl;

    /**
     * Launches this screen with the recommendation text and an audio URL. Either may be null, in
     * which case business reads null back.
     */
    public static void start4(Activity activity,String text,String audioUrl) {
        Intent intent = new Intent();
        intent.setClass(activity,ArtificialRecommendPayActivity.class);
        intent.putExtra(EXTRA_TEXT,text);
        intent.putExtra(EXTRA_AUDIO,audioUrl);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_artificial_recommend_pay;
    }


    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so onEvent receives pay events only while
        // the activity is alive.
        EventBus.getDefault().register(this);
        setActionBar(true);

        // The WeChat client is created and registered with the app id before any PayReq can be
        // sent through it.
        wxApi = WXAPIFactory.createWXAPI(ArtificialRecommendPayActivity.this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void business(Context context) {
        text = getIntent().getStringExtra(EXTRA_TEXT);
        audioUrl = getIntent().getStringExtra(EXTRA_AUDIO);

        // bindPayClick attaches the throttled pay handler. loadUserInfo fetches the prepayment
        // amount through getPrepayment, and showMoney displays it.
        bindPayClick();
        loadUserInfo();
    }

    /**
     * The view binding routes clicks on the two payment rows here. Each row sets payWay and swaps
     * the selected and unselected images so that only one row looks checked.
     */
    @OnClick({R.id.rlWechat, R.id.rlAlipay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlWechat:
                payWay = "wechat";
                wechatCheck.setBackgroundResource(R.mipmap.content_btn_xuanze_sel);
                alipayCheck.setBackgroundResource(R.mipmap.content_btn_xuanze_nor);
                break;
            case R.id.rlAlipay:
                payWay = "alipay";
                alipayCheck.setBackgroundResource(R.mipmap.content_btn_xuanze_sel);
                wechatCheck.setBackgroundResource(R.mipmap.content_btn_xuanze_nor);
                break;
            case R.id.pay_button:
                if (TextUtils.isEmpty(patientNameEt.getText().toString().trim())) {
                    ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_enter_name_tips));
                } else if (patientNameEt.getText().toString().trim().length() < 2 || patientNameEt.getText().toString().trim().length() > 8) {
                    ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_enter_reporter_name_length));
                } else if (CommonUtils.containsMatch(patientNameEt.getText().toString())) {
                    ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.reporter_name_word_type));
                } else if (TextUtils.isEmpty(patientPhoneEt.getText().toString().trim())) {
                    ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_contact_phone));
                } else if (!ValidateUtils.isValidPhone(patientPhoneEt.getText().toString().trim())) {
                    CustomToast.showToast(getString(R.string.phone_format_error));
                } else {
                    ArtificialRecommendRequest artificialRecommendRequest = new ArtificialRecommendRequest();

                    if (!TextUtils.isEmpty(audioUrl)){
                        artificialRecommendRequest.setInfoKind(1);
                    }else {
                        artificialRecommendRequest.setInfoKind(0);
                    }
                    artificialRecommendRequest.setText(text);
                    artificialRecommendRequest.setUrl(audioUrl);

                    if (payWay.equals("wechat")) {
                        artificialRecommendRequest.setPayKind(3);
                    } else if (payWay.equals("alipay")) {
                        artificialRecommendRequest.setPayKind(1);
                    }
                    artificialRecommendRequest.setAmount(money.getText().toString().trim());
                    artificialRecommendRequest.setName(patientNameEt.getText().toString().trim());
                    artificialRecommendRequest.setPhone(patientPhoneEt.getText().toString().trim());

                    UserInfoBean userInfoBean = DDXLApplication.getInstance().getUserInfo2();
                    if (null != userInfoBean) {
                        artificialRecommendRequest.setCityName(userInfoBean.getProvinceName()+" "+userInfoBean.getCityName());
                    }else {
                        artificialRecommendRequest.setCityName("");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Turns pay-button taps into an Rx stream and keeps only the first tap of each 3-second
     * window. For example, taps at 0 s, 1 s and 3.5 s run onPayClicked twice, at 0 s and 3.5 s.
     */
    public void bindPayClick() {
        RxView.clicks(payButton).throttleFirst(3L, TimeUnit.SECONDS).subscribe(ArtificialRecommendVoidAction.create(this));
    }

    /**
     * Checks run in order and show one toast for the first rule that fails. The name must be
     * non-empty after trimming and 2 to 8 characters long ("Al" passes, "A" or a 9-character name
     * fails), and CommonUtils.containsMatch must not match it; that check sees the untrimmed text.
     * The phone must be non-empty and pass ValidateUtils.isValidPhone. Only when every check
     * passes does submitOrder run.
     */
    void onPayClicked(Void next) {
        if (TextUtils.isEmpty(patientNameEt.getText().toString().trim())) {
            ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_enter_name_tips));
        } else if (patientNameEt.getText().toString().trim().length() < 2 || patientNameEt.getText().toString().trim().length() > 8) {
            ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_enter_reporter_name_length));
        } else if (CommonUtils.containsMatch(patientNameEt.getText().toString())) {
            ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.reporter_name_word_type));
        } else if (TextUtils.isEmpty(patientPhoneEt.getText().toString().trim())) {
            ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_contact_phone));
        } else if (!ValidateUtils.isValidPhone(patientPhoneEt.getText().toString().trim())) {
            CustomToast.showToast(getString(R.string.phone_format_error));
        } else {
            submitOrder();
        }
    }

    /**
     * Shows the progress dialog, then builds the request from the extras and the form. The amount
     * is read from the money field, so the amount sent is whatever text that field currently
     * shows.
     */
    public void submitOrder(){
        startProgressDialog(getString(R.string.pay_wait_moment));
        ArtificialRecommendRequest artificialRecommendRequest = new ArtificialRecommendRequest();

        if (!TextUtils.isEmpty(audioUrl)){
            artificialRecommendRequest.setInfoKind(1);
        }else {
            artificialRecommendRequest.setInfoKind(0);
        }
        artificialRecommendRequest.setText(text);
        artificialRecommendRequest.setUrl(audioUrl);
        artificialRecommendRequest.setAmount(money.getText().toString().trim());
        artificialRecommendRequest.setName(patientNameEt.getText().toString().trim());
        artificialRecommendRequest.setPhone(patientPhoneEt.getText().toString().trim());

        // City is province and city joined by one space, e.g. provinceName "A" and cityName "B"
        // give "A B". Without a stored user, it falls back to an empty string.
        UserInfoBean userInfoBean = DDXLApplication.getInstance().getUserInfo2();
        if (null != userInfoBean) {
            artificialRecommendRequest.setCityName(userInfoBean.getProvinceName()+" "+userInfoBean.getCityName());
        }else {
            artificialRecommendRequest.setCityName("");
        }

        // PayKind is 3 for WeChat and 1 for Alipay. Each branch calls its own order endpoint, and
        // the response goes to the matching action wrapper.
        if (payWay.equals("wechat")) {
            artificialRecommendRequest.setPayKind(3);
            OrderService.getDefaultClient().createRecommendWechatPay(artificialRecommendRequest).subscribe(newSubscriber(ArtificialRecommendWechatAction.create(this)));
        } else if (payWay.equals("alipay")) {
            artificialRecommendRequest.setPayKind(1);
            OrderService.getDefaultClient().createRecommendAlipay(artificialRecommendRequest).subscribe(newSubscriber(ArtificialRecommendAlipayAction.create(this)));
        }
    }

    /**
     * Closes the progress dialog, then copies every signing field from the server response into a
     * PayReq and hands it to the WeChat client through wxApi.
     */
    void startWechatPay(WechatPayBean eventBean) {
        stopProgressDialog();
        PayReq req = new PayReq();
        req.timeStamp = eventBean.getTimestamp();
        req.appId = eventBean.getAppid();
        req.nonceStr = eventBean.getNoncestr();
        req.packageValue = eventBean.getPackageX();
        req.partnerId = eventBean.getPartnerid();
        req.prepayId = eventBean.getPrepayid();
        req.sign = eventBean.getSign();
        wxApi.sendReq(req);
    }

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it must not run on the main thread. The
     * work is handed to a new thread built from ArtificialRecommendAlipayRunnable.
     */
    void startAlipayPay(AlipayBean alipayBean) {
        stopProgressDialog();
        new Thread(ArtificialRecommendAlipayRunnable.create(this, alipayBean)).start();
    }

    /**
     * Intended for a background thread. It passes the server-issued payment token to PayTask.pay,
     * wraps the returned string in PayResultEntity and posts it to payHandler with what = 1,
     * because the toast or screen change that follows must run on the main thread.
     */
    final void payWithAlipay(AlipayBean alipayBean) {
        String payinfo = alipayBean.getPaymentToken();

        PayTask alipay = new PayTask(ArtificialRecommendPayActivity.this);
        String result = alipay.pay(payinfo);
        PayResultEntity payResult = new PayResultEntity(result);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = payResult;

        payHandler.sendMessage(msg);
    }

    /**
     * Created as a field initializer, so it binds to the looper of the thread that builds the
     * activity, which is the main thread. payWithAlipay's result is therefore handled there.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The status string is parsed with Integer.valueOf. 9000 opens
                    // PaySuccessActivity; 4000 shows no_pay_condition; 6001 shows cancel_pay_tip;
                    // 8000 and any other code show pay_fail. A non-numeric status throws
                    // NumberFormatException.
                    PayResultEntity payResult = (PayResultEntity) msg.obj;
                    //支付成功
                    if (Integer.valueOf(payResult.getResultStatus()) == 9000) {
                        PaySuccessActivity.start(ArtificialRecommendPayActivity.this);
                    } else if (Integer.valueOf(payResult.getResultStatus()) == 8000) {
                        CustomToast.showToast(getString(R.string.pay_fail));
                    } else if (Integer.valueOf(payResult.getResultStatus()) == 4000) {
                        CustomToast.showToast(getString(R.string.no_pay_condition));
                    } else if (Integer.valueOf(payResult.getResultStatus()) == 6001) {
                        CustomToast.showToast(getString(R.string.cancel_pay_tip));
                    } else {
                        CustomToast.showToast(getString(R.string.pay_fail));
                    }
                    break;
            }
        }
    };

    /**
     * EventBus delivers this on the main thread. Only code 501 acts, by opening
     * PaySuccessActivity; every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        switch (eventBean.getCode()) {
            case 501:
                PaySuccessActivity.start(ArtificialRecommendPayActivity.this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it, EventBus would keep a reference to
        // this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Filled by ArtificialRecommendPayActivity_ViewBinding from the layout and set back to null by
     * its unbind.
     */
    @BindView(R.id.alipay_check)
    ImageButton alipayCheck;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.patient_name_et)
    EditText patientNameEt;
    @BindView(R.id.patient_phone_et)
    EditText patientPhoneEt;
    @BindView(R.id.pay_button)
    Button payButton;
    @BindView(R.id.reservationer)
    TextView reservationer;
    @BindView(R.id.rlAlipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.rlWechat)
    RelativeLayout rlWechat;
    @BindView(R.id.wechat_check)
    ImageButton wechatCheck;
    @BindView(R.id.yuan)
    TextView yuan;
    public void loadUserInfo() {
        OrderService.getDefaultClient().getPrepayment().subscribe(newSubscriber(ArtificialRecommendDoubleAction.create(this)));
    }
    /**
     * Shows the amount by string concatenation, so 30.0 displays as "30.0". submitOrder later
     * sends this same text as the amount.
     */
    void showMoney(Double eventBean) {
        money.setText(eventBean+"");
    }
}
