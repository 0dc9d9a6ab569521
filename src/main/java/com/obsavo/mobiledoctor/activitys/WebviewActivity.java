/*
 * Shows a server-supplied web page for a BannerBean passed in the launch intent and lets that page
 * drive native features through two JavaScript bridges. initView reads the banner, configures the
 * WebView and loads the banner URL via H5Endpoint.page; onPageStarted records each page's host,
 * and dispatchH5Event acts only while that host matches the host of the opened URL. Events from
 * the nativeInterface bridge open screens, return user info to the page through sendToH5, share,
 * go back, close, or start a WeChat or Alipay payment through pay2. The Alipay result comes back
 * from a worker thread and is shown by the handler field.
 */
package com.obsavo.mobiledoctor.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.PayTask;
import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.GsonHelper;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.utils.log.LogUtil;
import com.tortenor.applibrary.view.custom.CustomToast;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.endpoints.H5Endpoint;
import com.obsavo.mobiledoctor.activitys.artificial.ArtificialRecommendActivity;
import com.obsavo.mobiledoctor.activitys.club.QuestionAndAnswerListActivity;
import com.obsavo.mobiledoctor.activitys.expert.DoctorDetailsActivity;
import com.obsavo.mobiledoctor.activitys.expert.IntelGuideActivity;
import com.obsavo.mobiledoctor.activitys.expert.PsychologistOrganizationActivity;
import com.obsavo.mobiledoctor.activitys.famousdoctor.FamousConsultantActivity;
import com.obsavo.mobiledoctor.activitys.mine.LoginActivity;
import com.obsavo.mobiledoctor.api2.DoctorService;
import com.obsavo.mobiledoctor.application.DDXLApplication;
import com.obsavo.mobiledoctor.entitys.PayH5Entity;
import com.obsavo.mobiledoctor.entitys.PayResultEntity;
import com.obsavo.mobiledoctor.request.AlipayBean;
import com.obsavo.mobiledoctor.request.OrderRequest;
import com.obsavo.mobiledoctor.response.BannerBean;
import com.obsavo.mobiledoctor.response.H5TypeBean;
import com.obsavo.mobiledoctor.response.IntelScreenBean;
import com.obsavo.mobiledoctor.response.OpenPageWebBean;
import com.obsavo.mobiledoctor.response.ShareWebBean;
import com.obsavo.mobiledoctor.response.UserInfoBean;
import com.obsavo.mobiledoctor.response.UserInfoWebBean;
import com.obsavo.mobiledoctor.response.WechatPayBean;
import com.obsavo.mobiledoctor.utils.IntentRouter;
import com.obsavo.mobiledoctor.utils.ShareHelper;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

/**
 * 后台页面返回参数的webview，具有微信相关操作
 */

public class WebviewActivity extends BaseActivity {
    private WebView webView;
    /**
     * Read from the intent in initView; it supplies the page URL, the share data for the menu and
     * for award(), and its absence finishes the screen.
     */
    private BannerBean banner;
    /**
     * Raw URL from the banner; dispatchH5Event passes it through H5Endpoint.page again on every
     * call to work out the allowed host.
     */
    private String url = "";
    /**
     * Host of the page currently loading, written by onPageStarted and read by dispatchH5Event on
     * the JavaScript bridge thread; volatile makes the latest write visible across those threads,
     * and it stays null until the first page starts.
     */
    private volatile String pageHost;

    /**
     * Launches this screen with the banner under the key eventArgumentEntity, the same key
     * initView reads back with getSerializableExtra.
     */
    public static void start3(Activity activity, BannerBean eventArgumentEntity) {
        Intent intent = new Intent();
        intent.setClass(activity, WebviewActivity.class);
        intent.putExtra("eventArgumentEntity", eventArgumentEntity);
        activity.startActivity(intent);
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initView() {
        setActionBar(true);
        // The WeChat API object is created and registered here so the WeChat branch of pay2 has a
        // registered wxApi to send through; pay2 relies on initView having run first.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        webView = (WebView) findViewById(R.id.web_view);
        banner = (BannerBean) getIntent().getSerializableExtra("eventArgumentEntity");
        // A missing banner, or a banner without a URL, ends the screen at once instead of loading
        // an empty WebView.
        if (banner == null) {
            finish();
        } else {
            url = banner.getUrl();

            if (url == null) {
                finish();
            } else {
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                webView.getSettings().setGeolocationEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.setWebChromeClient(new WebChromeClient());
                // Setting a WebViewClient keeps link navigation inside this WebView; each page
                // start, including a navigation to another host, updates pageHost.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                        pageHost = Uri.parse(pageUrl).getHost();
                    }
                });
                // Two bridges: jsInterface (AwardJsInterface) for sharing and direct routing, and
                // nativeInterface (NativeJsInterface) for the event protocol handled by
                // dispatchH5Event.
                webView.addJavascriptInterface(new AwardJsInterface(), "jsInterface");
                webView.addJavascriptInterface(new NativeJsInterface(), "nativeInterface");
                // Remote debugging of page contents is turned on only for debuggable builds on API
                // 19 and above, where this static method exists.
                if (Build.VERSION.SDK_INT >= 19 && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    WebView.setWebContentsDebuggingEnabled(true);
                }
                // The check is strictly greater than 21, so mixed HTTP and HTTPS content is set to
                // compatibility mode only from API 22 upward.
                if (Build.VERSION.SDK_INT > 21) {
                    webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
                // Both bridges and the clients are set before this load, so the first page already
                // sees them.
                webView.loadUrl(H5Endpoint.page(url));
            }
        }
    }

    @Override
    public void business(Context context) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The share action is added only when the banner has a non-empty share URL; true is
        // returned either way, so the menu is shown even when it is empty.
        if (banner.getShareUrl() != null && banner.getShareUrl().length() > 0) {
            getMenuInflater().inflate(R.menu.actionbar_share, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.action_share:
                shareCurrentPage();
                break;
            default:
                // Items other than share go to the base class, and its return value is passed on.
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_webview;
    }

    /**
     * Shares the banner's title, contents and share URL, the same data award() shares when called
     * from the page.
     */
    public void shareCurrentPage() {
        ShareHelper helper = new ShareHelper(this);
        helper.showShareDialog(banner.getTitle(), banner.getContents(), banner.getShareUrl());
    }

    /**
     * Entry point for nativeInterface calls, so it runs on the WebView's JavaScript bridge thread,
     * not the main thread. The event name selects a branch, arguments is JSON whose shape depends
     * on the event, and unknown event names do nothing. Branches that touch the WebView or show a
     * dialog post their work through getHandler() instead of doing it on the bridge thread.
     */
    public void dispatchH5Event(String event, String arguments) {
        LogUtil.e("H5哈哈哈哈哈哈" , event + "    5    " + arguments);
        // Only a page on the host this screen opened gets the bridge; a page navigated to elsewhere does not.
        if (!TextUtils.equals(pageHost, Uri.parse(H5Endpoint.page(url)).getHost())) {
            return;
        }
        // openPage arguments carry a url and title; the page opens in a new H5WebActivity, not in
        // this WebView.
        if (event.equals("openPage")) {//打开新页面
            OpenPageWebBean openPag =
                    (OpenPageWebBean) GsonHelper.fromJson(arguments, new com.google.gson.reflect.TypeToken<OpenPageWebBean>() {
                    }.getType());
            H5WebActivity.start2(this, openPag.getUrl(), openPag.getTitle());
        } else if (event.equals("userInfo")) {//获取用户信息
            // Without a logged-in user, only device id, app version, system version and user type
            // 0 are filled in; name, photo, id and token keep the bean's default values.
            UserInfoBean userInfoBean = DDXLApplication.getInstance().getUserInfo2();
            UserInfoWebBean userInfo = new UserInfoWebBean();
            if (userInfoBean != null) {
                userInfo.setUserName(userInfoBean.getNickName());
                userInfo.setUserPhoto(userInfoBean.getAvatar());
                // The user id is held as a string and parsed here; a non-numeric id throws
                // NumberFormatException on the bridge thread.
                userInfo.setId(Long.parseLong(userInfoBean.getUserId()));
                userInfo.setToken(PreferenceUtils.getString2(AppContext.getContext(), "token"));
            }
            userInfo.setDeviceId(CommonUtils.getDeviceUniqueId());
            userInfo.setAppVersion("2.4.6");
            userInfo.setSysVersion(Build.VERSION.RELEASE);
            userInfo.setUserType(0);

            // The reply goes out through sendToH5, which calls webView.loadUrl, so it is posted
            // rather than run on the bridge thread.
            getHandler().post(() -> sendToH5(event, userInfo));
        } else if (event.equals("share")) {//分享
            // Share arguments carry the title, describe, url and picture that showShareDialog
            // passes on.
            ShareWebBean share =
                    (ShareWebBean) GsonHelper.fromJson(arguments, new com.google.gson.reflect.TypeToken<ShareWebBean>() {
                    }.getType());
            getHandler().post(() -> showShareDialog(share));
        } else if (event.equals("goBack")) {//返回
            // goBack first walks the WebView's history and closes the screen only when there is no
            // earlier page.
            getHandler().post(() -> {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            });
        } else if (event.equals("openActive")) {//打开活动 跳到某个界面
            // The type string picks a native screen; data is read only by yh-ysxq, as a user id
            // for DoctorDetailsActivity, and by yh-zjcx; types not listed do nothing.
            H5TypeBean typeBean =
                    (H5TypeBean) GsonHelper.fromJson(arguments, new com.google.gson.reflect.TypeToken<H5TypeBean>() {
                    }.getType());
            if (typeBean.getType().equals("yh-xljg")) {
                PsychologistOrganizationActivity.start(WebviewActivity.this);
            } else if (typeBean.getType().equals("yh-mfwd")) {
                QuestionAndAnswerListActivity.start(WebviewActivity.this);
            } else if (typeBean.getType().equals("yh-dzt")) {
                ArtificialRecommendActivity.start(WebviewActivity.this);
            } else if (typeBean.getType().equals("yh-yyzj")) {
                // yh-yyzj opens no screen: it posts an EventBus event and closes this screen.
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventBean(300, 308));
                finish();
            } else if (typeBean.getType().equals("yh-login")) {
                LoginActivity.start(WebviewActivity.this);
            } else if (typeBean.getType().equals("yh-ysxq")) {
                DoctorDetailsActivity.startByUserId(this, typeBean.getData());
            } else if (typeBean.getType().equals("yh-zjcx")) {
                // For yh-zjcx the data field is itself a JSON string, parsed a second time into an
                // IntelScreenBean.
                IntelGuideActivity.start(this, (IntelScreenBean) GsonHelper.fromJson(typeBean.getData(), new com.google.gson.reflect.TypeToken<IntelScreenBean>() {
                }.getType()));
            } else if (typeBean.getType().equals("yh-myhz")) {
                /*友盟统计*/
                MobclickAgent.onEvent(AppContext.getContext(), "A_doctorConsultation");
                FamousConsultantActivity.start(this);
            }

        } else if (event.equals("h5Pay")) {//app支付
            // h5Pay arguments give a payNumber and a type; the payment runs through startH5Pay and
            // then pay2.
            PayH5Entity payH5Entity =
                    (PayH5Entity) GsonHelper.fromJson(arguments, new com.google.gson.reflect.TypeToken<PayH5Entity>() {
                    }.getType());
            getHandler().post(() -> startH5Pay(payH5Entity));
        } else if (event.equals("close")) {//关闭webview
            // close finishes the screen directly, without posting through the handler.
            finish();
        }
    }

    // 将事件和用户信息回传给H5页面
    void sendToH5(String event, UserInfoWebBean arguments) {
        // Builds a javascript: URL that calls h5.dispatchEvent with the event in double quotes and
        // the bean serialized as JSON, e.g. event userInfo gives
        // javascript:h5.dispatchEvent("userInfo",{...}); it calls webView.loadUrl, so it must run
        // on the main thread.
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:h5.dispatchEvent(");
        sb.append("\"");
        sb.append(event);
        sb.append("\"");
        sb.append(",");

        sb.append(GsonHelper.toJson(arguments));
        sb.append(")");
        webView.loadUrl(sb.toString());
    }

    void showShareDialog(ShareWebBean shareBean) {
        // Unlike shareCurrentPage, this shares the title, description, URL and picture sent by the
        // page rather than the banner's.
        ShareHelper shareHelper = new ShareHelper(this);
        shareHelper.shareWithImage(shareBean.getTitle(), shareBean.getDescribe(), shareBean.getUrl(), shareBean.getPicture());
    }

    void startH5Pay(PayH5Entity payH5Entity) {
        // The entity's type becomes payKind in pay2: 0 takes the WeChat branch, 1 the Alipay
        // branch, and any other value sends no request.
        pay2(payH5Entity.getPayNumber(),
                payH5Entity.getType());
    }

    /**
     * Asks the server to create an order for payNumber, then hands the response to the matching
     * payment SDK. The server-side pay kind differs from payKind: payKind 0 sends 3 and payKind 1
     * sends 1. Responses arrive through the Action1 passed to newSubscriber.
     */
    public void pay2(final String payNumber, int payKind) {
        if (payKind == 0) {//微信支付
            OrderRequest request = new OrderRequest();
            request.setPayNumber(payNumber);
            request.setPayKind(3);
            DoctorService.getDefaultClient().createWechatPay(request).subscribe(newSubscriber(new Action1() {
                @Override
                public void call(Object o) {
                    sendWechatPay((WechatPayBean) o);
                }

                public void sendWechatPay(WechatPayBean wechatPayBean) {

                    // Every field of the server's WeChat order is copied into a PayReq, which is
                    // sent through the wxApi registered in initView.
                    PayReq request = new PayReq();
                    request.timeStamp = wechatPayBean.getTimestamp();
                    request.appId = wechatPayBean.getAppid();
                    request.nonceStr = wechatPayBean.getNoncestr();
                    request.packageValue = wechatPayBean.getPackageX();
                    request.partnerId = wechatPayBean.getPartnerid();
                    request.prepayId = wechatPayBean.getPrepayid();
                    request.sign = wechatPayBean.getSign();

                    wxApi.sendReq(request);
                }
            }));
        } else if (payKind == 1) {//支付宝
            OrderRequest request = new OrderRequest();
            request.setPayNumber(payNumber);
            request.setPayKind(1);
            // The Alipay order is created with server pay kind 1, and the payment token in its
            // response is what PayTask is given.
            DoctorService.getDefaultClient().createAlipay(request).subscribe(newSubscriber(new Action1() {
                @Override
                public void call(Object o) {
                    startAlipay((AlipayBean) o);
                }

                public void startAlipay(final AlipayBean alipayBean) {
                    // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread,
                    // and the parsed result goes back to handler as a message.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask payTask = new PayTask(WebviewActivity.this);

                            String result = payTask.pay(alipayBean.getPaymentToken());
                            PayResultEntity payResult = new PayResultEntity(result);
                            Message msg = new Message();
                            // what = 1 is the only case handler acts on.
                            msg.what = 1;
                            msg.obj = payResult;
                            handler.sendMessage(msg);

                        }
                    };
                    Thread thread = new Thread(payRunnable);
                    thread.start();
                }
            }));
        }
    }

    /**
     * Created along with the activity, so it is bound to the main looper and can show toasts and
     * call finish when the Alipay worker thread sends it a result.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    PayResultEntity payResult = (PayResultEntity) msg.obj;
                    // resultStatus is parsed as an integer for each comparison: 9000 shows
                    // pay_success and closes the screen, 8000 and unknown codes show pay_fail,
                    // 4000 shows no_pay_condition, and 6001 shows cancel_pay_tip; a non-numeric
                    // status throws NumberFormatException.
                    if (Integer.valueOf(payResult.getResultStatus()) == 9000) {
                        CustomToast.showToast(getString(R.string.pay_success));
                        finish();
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
     * Bridge exposed as jsInterface; both methods are named award and differ only in whether the
     * page passes a page type.
     */
    final class AwardJsInterface {
        /**
         * 分享当前页面
         */
        @JavascriptInterface
        public void award() {
            ShareHelper helper = new ShareHelper(WebviewActivity.this);
            helper.showShareDialog(banner.getTitle(), banner.getContents(), banner.getShareUrl());
        }

        /**
         * 直接跳转到某个页面
         */
        @JavascriptInterface
        public void award(int pageType) {
            // pageType goes to IntentRouter unchanged, and this screen closes after the navigation
            // is started.
            IntentRouter.navigateTo(WebviewActivity.this, pageType);
            finish();
        }
    }

    /**
     * Bridge exposed as nativeInterface; the one-argument form passes an empty arguments string,
     * so it fits only events whose branch reads no arguments: userInfo, goBack and close.
     */
    final class NativeJsInterface {
        @JavascriptInterface
        public void dispatchEvent(String event) {
            dispatchH5Event(event, "");
        }

        @JavascriptInterface
        public void dispatchEvent(String event, String arguments) {
            dispatchH5Event(event, arguments);
        }
    }

    /**
     * Created and registered in initView; the WeChat branch of pay2 sends its PayReq through it.
     */
    IWXAPI wxApi;

}
