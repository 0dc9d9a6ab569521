/*
 * Payment screen for a consultation order: business reads the order details that start5 put in the
 * intent, shows them, and lets the user pick WeChat (the default) or Alipay. A throttled pay
 * button calls requestPay, which asks the server to create an order for the chosen channel. A
 * WeChat order is handed to the WeChat SDK. An Alipay order runs PayTask on a worker thread and
 * posts the result back to resultHandler on the main thread. Success comes either from Alipay
 * status 9000 or from an EventBus event with code 501, and both paths end in finishWithSuccess.
 * EventBus registration in initView is paired with unregistration in onDestroy.
 */
package com.obsavo.mobiledoctor.activitys.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.view.custom.CustomToast;
import com.jakewharton.rxbinding.view.RxView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.api2.DoctorService;
import com.obsavo.mobiledoctor.entitys.PayResultEntity;
import com.obsavo.mobiledoctor.request.AlipayBean;
import com.obsavo.mobiledoctor.request.OrderRequest;
import com.obsavo.mobiledoctor.response.WechatPayBean;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity
{

	/**
	 * start5 writes these keys and business reads them back, so a key must change in both places
	 * together.
	 */
	public static final String EXTRA_DOCTOR_NAME = "doctorName";
	public static final String EXTRA_DOCTOR_JOB = "doctorJob";
	public static final String EXTRA_PAY_TIME = "payTime";
	public static final String EXTRA_PAY_MONEY = "payMoney";
	public static final String EXTRA_ORDER_NUMBER = "orderNumber";
	public static final String EXTRA_PAYN_NUMBER = "paynNumber";
	public static final String EXTRA_PENALTY = "penalty";
	public static final String EXTRA_ORDER_MODE = "orderMode";

	@BindView(R.id.order_time_pay)
	TextView orderTimePay;
	@BindView(R.id.doctor_name)
	TextView doctorName;
	@BindView(R.id.doctor_job)
	TextView doctorJob;
	@BindView(R.id.yuan)
	TextView yuan;
	@BindView(R.id.money)
	TextView money;
	@BindView(R.id.wechat_check)
	ImageButton wechatCheck;
	@BindView(R.id.rlWechat)
	RelativeLayout rlWechat;
	@BindView(R.id.alipay_check)
	ImageButton alipayCheck;
	@BindView(R.id.rlAlipay)
	RelativeLayout rlAlipay;
	@BindView(R.id.pay_button)
	Button payButton;
	@BindView(R.id.payTipsTv)
	TextView payTipsTv;
	@BindView(R.id.consultantTypeTv)
	TextView consultantTypeTv;

	private String doctorNameValue;
	private String doctorJobValue;
	private String payTimeValue;
	private String payMoneyValue;
	private String orderNumberValue;
	private String payNumberValue;
	private int penaltyValue;
	private int orderModeValue;

	/**
	 * Selected channel. requestPay compares it with the exact strings "wechat" and "alipay", and
	 * any other value makes the pay button do nothing.
	 */
	private String payMethod = "wechat";

	/**
	 * Created in initView; sendWechatPay depends on it, so initView must run before any payment
	 * request.
	 */
	private IWXAPI wxApi;

	/**
	 * @param activity    发起支付的页面
	 * @param doctorName  医生姓名
	 * @param doctorJob   医生职称
	 * @param payTime     支付时间
	 * @param payMoney    支付金额
	 * @param orderNumber 订单编号
	 * @param payNumber   支付编号
	 * @param request     请求码
	 * @param penalty     违约金
	 * @param orderMode   订单类型
	 */
	public static void start5(Activity activity,
							  String doctorName,
							  String doctorJob,
							  String payTime,
							  String payMoney,
							  String orderNumber,
							  String payNumber,
							  int request,
							  int penalty,
							  int orderMode)
	{
		// Launched for result: finishWithSuccess later returns RESULT_OK to the caller under the
		// given request code.
		Intent intent = new Intent();
		intent.setClass(activity, PayActivity.class);
		intent.putExtra(EXTRA_DOCTOR_NAME, doctorName);
		intent.putExtra(EXTRA_DOCTOR_JOB, doctorJob);
		intent.putExtra(EXTRA_PAY_TIME, payTime);
		intent.putExtra(EXTRA_PAY_MONEY, payMoney);
		intent.putExtra(EXTRA_ORDER_NUMBER, orderNumber);
		intent.putExtra(EXTRA_PAYN_NUMBER, payNumber);
		intent.putExtra(EXTRA_PENALTY, penalty);
		intent.putExtra(EXTRA_ORDER_MODE, orderMode);
		activity.startActivityForResult(intent, request);
	}

	@Override
	public int getLayoutResID()
	{
		return R.layout.activity_pay;
	}

	@Override
	public void initView()
	{
		// Registering here and unregistering in onDestroy keeps one registration per instance;
		// EventBus throws if the same subscriber registers twice.
		EventBus.getDefault().register(this);
		setActionBar(true);

		//初始化
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		//将应用的appId注册到微信
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
	}

	@Override
	public void business(Context mContext)
	{
		doctorNameValue = getIntent().getStringExtra(EXTRA_DOCTOR_NAME);
		doctorJobValue = getIntent().getStringExtra(EXTRA_DOCTOR_JOB);
		payTimeValue = getIntent().getStringExtra(EXTRA_PAY_TIME);
		payMoneyValue = getIntent().getStringExtra(EXTRA_PAY_MONEY);
		orderNumberValue = getIntent().getStringExtra(EXTRA_ORDER_NUMBER);
		payNumberValue = getIntent().getStringExtra(EXTRA_PAYN_NUMBER);
		// A missing int extra defaults to 0, which matches no case in the switch below, so
		// consultantTypeTv keeps its layout text.
		penaltyValue = getIntent().getIntExtra(EXTRA_PENALTY, 0);
		orderModeValue = getIntent().getIntExtra(EXTRA_ORDER_MODE, 0);

		// The normalized time is passed as a format argument to the pay_time string resource.
		orderTimePay.setText(
				String.format(getResources().getString(R.string.pay_time),
						CommonUtils.normalizeDateTime(payTimeValue)));
		money.setText(payMoneyValue);

		doctorName.setText(doctorNameValue);
		doctorJob.setText(doctorJobValue);


		payTipsTv.setText(getString(R.string.pay_hint_message));
		// Modes 1 and 6 share the face-to-face label, and mode 3 uses a literal. Any other mode,
		// such as 4 or 7, leaves the label unchanged.
		switch (orderModeValue) {
			case 1:
				consultantTypeTv.setText(getString(R.string.face_to_face));
				break;
			case 2:
				consultantTypeTv.setText(getString(R.string.phone_consultant_fee));
				break;
			case 3:
				consultantTypeTv.setText("远程诊疗费用");
				break;
			case 5:
				consultantTypeTv.setText(getString(R.string.online_consultant_fee));
				break;
			case 6:
				consultantTypeTv.setText(getString(R.string.face_to_face));
				break;
			case 8:
				consultantTypeTv.setText(getString(R.string.famous_dc_fee));
				break;
			case 9:
				consultantTypeTv.setText(getString(R.string.private_dc_fee));
				break;
		}

		bindPayButton();
	}

	@OnClick({R.id.rlWechat, R.id.rlAlipay})
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.rlWechat://微信支付
				payMethod = "wechat";
				wechatCheck.setBackgroundResource(R.mipmap.content_btn_xuanze_sel);
				alipayCheck.setBackgroundResource(R.mipmap.content_btn_xuanze_nor);
				break;
			case R.id.rlAlipay://支付宝
				payMethod = "alipay";
				alipayCheck.setBackgroundResource(R.mipmap.content_btn_xuanze_sel);
				wechatCheck.setBackgroundResource(R.mipmap.content_btn_xuanze_nor);
				break;
			case R.id.pay_button://确认支付
				requestPay();
				break;
		}
	}

	/**
	 * 绑定支付按钮，3秒内的重复点击只处理一次
	 */
	public void bindPayButton()
	{
		// throttleFirst lets through only the first click in each 3-second window. For example,
		// taps at 0s, 1s, 2.5s and 3.2s produce requests at 0s and 3.2s only.
		RxView.clicks(payButton)
				.throttleFirst(3, TimeUnit.SECONDS)
				.subscribe((o) -> onPayRequested((Void) o));
	}

	private void onPayRequested(Void aVoid)
	{
		requestPay();
	}

	/**
	 * 请求支付
	 */
	public void requestPay()
	{

		// Both channels send the payNumber from the intent. WeChat orders use payKind 3 and Alipay
		// orders use payKind 1. The lambda given to newSubscriber receives the server's response
		// for that order.
		if (payMethod.equals("wechat"))
		{//微信支付
			//创建微信订单
			OrderRequest orderRequest = new OrderRequest();
			orderRequest.setPayNumber(payNumberValue);
			orderRequest.setPayKind(3);
			DoctorService.getDefaultClient().createWechatPay(orderRequest)
					.subscribe(newSubscriber(
							o -> sendWechatPay((WechatPayBean) o)
					));
		} else if (payMethod.equals("alipay"))
		{//支付宝支付
			OrderRequest orderRequest = new OrderRequest();
			orderRequest.setPayNumber(payNumberValue);
			orderRequest.setPayKind(1);
			//创建支付宝订单
			DoctorService.getDefaultClient().createAlipay(orderRequest)
					.subscribe(newSubscriber(
							o -> startAlipayPay((AlipayBean) o)
					));
		}
	}

	/**
	 * @param bean 成功后的微信支付请求信息
	 */
	private void sendWechatPay(WechatPayBean bean)
	{
		//给微信发支付信息
		PayReq request = new PayReq();
		// The server's fields are copied unchanged, so they still match the sign the server
		// computed over them. The shown code learns of WeChat success only through onEvent code
		// 501.
		request.timeStamp = bean.getTimestamp();
		request.appId = bean.getAppid();
		request.nonceStr = bean.getNoncestr();
		request.packageValue = bean.getPackageX();
		request.partnerId = bean.getPartnerid();
		request.prepayId = bean.getPrepayid();
		request.sign = bean.getSign();
		wxApi.sendReq(request);
	}

	/**
	 * @param bean 成功后的支付宝支付请求信息
	 */
	private void startAlipayPay(AlipayBean bean)
	{
		// PayTask.pay blocks until the Alipay flow ends, so it runs on a new worker thread rather
		// than the main thread; each request starts its own thread.
		new Thread(() -> runAlipayPay(bean)).start();
	}

	/**
	 * 在子线程中调起支付宝支付，并把结果交给主线程处理
	 *
	 * @param bean 支付宝支付请求信息
	 */
	final void runAlipayPay(AlipayBean bean)
	{
		PayTask alipay = new PayTask(PayActivity.this);
		String result = alipay.pay(bean.getPaymentToken());

		// PayResultEntity turns the raw result string from Alipay into fields such as the result
		// status read in resultHandler.
		PayResultEntity payResult = new PayResultEntity(result);
		Message msg = new Message();
		// what = 1 is the only case resultHandler handles; a message with any other value would be
		// ignored.
		msg.what = 1;
		msg.obj = payResult;
		resultHandler.sendMessage(msg);
	}

	/**
	 * A Handler built without a Looper binds to the constructing thread's Looper. Because field
	 * initialisation runs while the activity is constructed on the main thread, handleMessage can
	 * touch UI and finish the activity.
	 */
	private Handler resultHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what)
			{
				case 1:
					PayResultEntity payResult = (PayResultEntity) msg.obj;
					// Integer.valueOf needs a numeric status string. Status 9000 shows success and
					// finishes the screen. 4000 and 6001 show their own messages, while 8000 and
					// every other code show pay_fail and keep the screen open.
					if (Integer.valueOf(payResult.getResultStatus()) == 9000)
					{//支付成功
						CustomToast.showToast(getString(R.string.pay_success));
						finishWithSuccess();
					} else if (Integer.valueOf(payResult.getResultStatus()) == 8000)
					{
						CustomToast.showToast(getString(R.string.pay_fail));
					} else if (Integer.valueOf(payResult.getResultStatus()) == 4000)
					{
						CustomToast.showToast(getString(R.string.no_pay_condition));
					} else if (Integer.valueOf(payResult.getResultStatus()) == 6001)
					{//支付已取消
						CustomToast.showToast(getString(R.string.cancel_pay_tip));
					} else
					{//其他错误
						CustomToast.showToast(getString(R.string.pay_fail));
					}
					break;
			}
		}
	};

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventBean bean)
	{
		// Only code 501 acts, ending the screen as a success; all other codes are ignored.
		switch (bean.getCode())
		{
			case 501://支付成功
				finishWithSuccess();
				break;
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 支付成功，通知其他页面并返回结果
	 */
	public void finishWithSuccess()
	{
		// The EventBean is posted first so that other subscribers hear of the payment. setResult
		// comes before finish so that the result reaches the activity that called start5.
		EventBus.getDefault().post(
				new EventBean(100, 101));
		setResult(RESULT_OK, new Intent());
		finish();
	}
}
