/*
 * Shows a web page whose address comes from the "url" extra passed through H5Endpoint.page, and
 * lets that page's script drive the app through two bridge objects. Calls made through
 * "nativeInterface" reach handleJsEvent, which drops them unless the host of the page last started
 * equals the host of the starting address, then parses the JSON data for each action and opens
 * screens, shares, pays or closes. Replies to the page are javascript: URLs that call
 * h5.dispatchEvent with user info as JSON, and they are posted to the UI thread through
 * getHandler(). EventBus registration starts in initView and ends in onDestroy, and an event with
 * code 1 sends the user info again. Payments first ask DoctorService for an order, then hand it to
 * WeChat through wxApi, or run Alipay on a worker thread whose result comes back through
 * payHandler.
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
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.GsonHelper;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.utils.log.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.endpoints.H5Endpoint;
import com.obsavo.mobiledoctor.activitys.artificial.EditQuestionActivity;
import com.obsavo.mobiledoctor.activitys.club.QuestionAndAnswerDetailActivity;
import com.obsavo.mobiledoctor.activitys.club.QuestionAndAnswerListActivity;
import com.obsavo.mobiledoctor.activitys.expert.DoctorDetailsActivity;
import com.obsavo.mobiledoctor.activitys.expert.ExpertActivity;
import com.obsavo.mobiledoctor.activitys.expert.IntelGuideActivity;
import com.obsavo.mobiledoctor.activitys.expert.PsychologistOrganizationActivity;
import com.obsavo.mobiledoctor.activitys.famousdoctor.FamousConsultantActivity;
import com.obsavo.mobiledoctor.activitys.mine.LoginActivity;
import com.obsavo.mobiledoctor.api2.DoctorService;
import com.obsavo.mobiledoctor.application.DDXLApplication;
import com.obsavo.mobiledoctor.entitys.H5TypeJson;
import com.obsavo.mobiledoctor.entitys.PayH5Entity;
import com.obsavo.mobiledoctor.entitys.PayResultEntity;
import com.obsavo.mobiledoctor.request.AlipayBean;
import com.obsavo.mobiledoctor.request.OrderRequest;
import com.obsavo.mobiledoctor.response.H5TypeBean;
import com.obsavo.mobiledoctor.response.IntelScreenBean;
import com.obsavo.mobiledoctor.response.OpenPageWebBean;
import com.obsavo.mobiledoctor.response.ShareWebBean;
import com.obsavo.mobiledoctor.response.UserInfoBean;
import com.obsavo.mobiledoctor.response.UserInfoWebBean;
import com.obsavo.mobiledoctor.response.WechatPayBean;
import com.obsavo.mobiledoctor.utils.ShareHelper;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class H5WebActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys written by start2 and read back in initView and in handleJsEvent's host
     * check.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.web_loading_fail)
    TextView webLoadingFail;
    /**
     * Written in onPageStarted and read in handleJsEvent, which runs on the WebView's bridge
     * thread rather than the UI thread, so volatile makes the latest host visible across the two.
     */
    private volatile String pageHost;

    IWXAPI wxApi;

    /**
     * Opens a fresh instance on top of the given activity, so the "openPage" action stacks another
     * web screen rather than navigating this one.
     */
    public static void start2(Activity activity, String url, String title) {
        Intent intent = new Intent();
        intent.setClass(activity, H5WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void initView() {
        // Must be paired with the unregister in onDestroy, otherwise EventBus keeps a reference to
        // the finished activity.
        EventBus.getDefault().register(this);
        setActionBar(true);
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        if (!TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_TITLE)))
            setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Page script can call any @JavascriptInterface method on these objects as
        // nativeInterface.dispatchEvent(...) and jsInterface.daozhen().
        webView.addJavascriptInterface(new DispatchJsInterface(), "nativeInterface");
        webView.addJavascriptInterface(new EditQuestionJsInterface(), "jsInterface");
        // The same H5Endpoint.page(extra) expression is rebuilt in handleJsEvent to get the
        // allowed host, so both places must keep building the address the same way.
        webView.loadUrl(H5Endpoint.page(getIntent().getStringExtra(EXTRA_URL)));
        webView.setWebChromeClient(new WebChromeClient());
        // Remote WebView debugging is turned on only from API 19 and only when the app is built
        // debuggable.
        if (Build.VERSION.SDK_INT >= 19 && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // The check is strictly greater than 21, so API 21 itself keeps the WebView's default
        // mixed-content mode.
        if (Build.VERSION.SDK_INT > 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A load error swaps the page for the failure text; tapping that text (onClick)
                // swaps them back and reloads.
                webView.setVisibility(View.GONE);
                webLoadingFail.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records the host of every page that starts loading, including pages reached by
                // links, which is the value the bridge check compares against.
                pageHost = Uri.parse(url).getHost();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every link itself, so navigation stays in
                // this view and pageHost follows it.
                return false;

            }
        });
        webLoadingFail.setOnClickListener(this);
    }

    @Override
    public void business(Context context) {

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_webview;
    }

    @Override
    public void onClick(View v) {
        // Only the failure text is wired to this listener; other ids fall through and do nothing.
        switch (v.getId()) {
            case R.id.web_loading_fail:
                webView.setVisibility(View.VISIBLE);
                webLoadingFail.setVisibility(View.GONE);
                webView.reload();
                break;
            default:
                break;
        }
    }

    /**
     * Exposed as "jsInterface"; its one method starts the question screen directly instead of
     * going through handleJsEvent.
     */
    final class EditQuestionJsInterface {
        @JavascriptInterface
        public void daozhen() {  //我要道诊按钮
            EditQuestionActivity.start(H5WebActivity.this);
        }
    }

    /**
     * Exposed as "nativeInterface"; the two overloads let the page call with or without data, and
     * the one-argument form passes an empty string.
     */
    final class DispatchJsInterface {

        @JavascriptInterface
        public void dispatchEvent(String action) {
            handleJsEvent(action, "");
        }

        @JavascriptInterface
        public void dispatchEvent(String action, String data) {
            handleJsEvent(action, data);
        }
    }

    /*
    分发JS执行事件
     */
    public void handleJsEvent(String action, String data) {
        // Chooses a branch by exact action name, and an unknown action does nothing; a null action
        // throws at the first equals call.
        UserInfoWebBean userInfoWebBean;
        LogUtils.e("H5哈哈哈哈哈哈", action + "    " + 6 + "    " + data);
        // Only a page on the host this screen opened gets the bridge; a page navigated to elsewhere does not.
        if (!TextUtils.equals(pageHost, Uri.parse(H5Endpoint.page(getIntent().getStringExtra(EXTRA_URL))).getHost())) {
            return;
        }
        // For "openPage", data is JSON with url and title, and that page opens in a new
        // H5WebActivity stacked above this one.
        if (action.equals("openPage")) {
            OpenPageWebBean webBean = GsonHelper.fromJson(data, new TypeToken<OpenPageWebBean>() {
            }.getType());
            start2(this, webBean.getUrl(), webBean.getTitle()); //打开webView
        } else if (action.equals("userInfo")) {
            // With no logged-in user, the reply still carries device id, app version, system
            // version and user type 0, but leaves name, photo, id and token unset.
            UserInfoBean userInfoBean = DDXLApplication.getInstance().getUserInfo();
            userInfoWebBean = new UserInfoWebBean();
            if (userInfoBean != null) {
                userInfoWebBean.setUserName(userInfoBean.getNickName());
                userInfoWebBean.setUserPhoto(userInfoBean.getAvatar());
                // The user id must be a numeric string; any other value makes Long.parseLong
                // throw.
                userInfoWebBean.setId(Long.parseLong(userInfoBean.getUserId()));
                userInfoWebBean.setToken(PreferenceUtils.getString2(AppContext.getContext(), "token"));
            }
            userInfoWebBean.setDeviceId(CommonUtils.getDeviceUniqueId());
            userInfoWebBean.setAppVersion("2.4.6");
            userInfoWebBean.setSysVersion(Build.VERSION.RELEASE);
            userInfoWebBean.setUserType(0);
            // WebView.loadUrl must run on the UI thread, so the reply is posted there; it echoes
            // the same action name back to the page.
            getHandler().post(() -> dispatchToWeb(action, userInfoWebBean));
        } else if (action.equals("share")) {
            ShareWebBean shareWebBean = GsonHelper.fromJson(data, new TypeToken<ShareWebBean>() {
            }.getType());
            getHandler().post(() -> share(shareWebBean));
        } else if (action.equals("goBack")) {
            // Does the same as the back key and the home arrow: it steps back in the WebView's
            // history if it can and otherwise closes the screen.
            getHandler().post(() -> {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            });
        } else if (action.equals("openActive")) {
            // Each type is tested with its own if, and the type strings are all different, so at
            // most one screen opens; a type not listed does nothing, and a null type throws.
            H5TypeBean h5TypeBean = GsonHelper.fromJson(data, new TypeToken<H5TypeBean>() {
            }.getType());
            if (h5TypeBean.getType().equals("yh-xljg")) //心理机构
                PsychologistOrganizationActivity.start(this);
            if (h5TypeBean.getType().equals("yh-mfwd"))//免费问答
                QuestionAndAnswerListActivity.start(this);
            if (h5TypeBean.getType().equals("yh-dzt"))//免费道诊
                EditQuestionActivity.start(H5WebActivity.this);
            if (h5TypeBean.getType().equals("yh-yyzj"))//预约医生
                ExpertActivity.start(this);
            if (h5TypeBean.getType().equals("yh-login"))//登录
                LoginActivity.start(this);
            if (h5TypeBean.getType().equals("yh-ysxq"))//通过id查询医生
                DoctorDetailsActivity.startByUserId(H5WebActivity.this, h5TypeBean.getData());
            if (h5TypeBean.getType().equals("yh-zjcx"))
                IntelGuideActivity.start(H5WebActivity.this, GsonHelper.fromJson(h5TypeBean.getData(), new TypeToken<IntelScreenBean>() {
                }.getType()));
            if (h5TypeBean.getType().equals("yh-myhz"))//友盟统计
            {
                // Records the analytics event before opening the consultant screen.
                MobclickAgent.onEvent(AppContext.getContext(), "A_doctorConsultation");
                FamousConsultantActivity.start(H5WebActivity.this);
            }
            if (h5TypeBean.getType().equals("yh-wdxq"))//问答详情页
                QuestionAndAnswerDetailActivity.start(H5WebActivity.this, Integer.valueOf(h5TypeBean.getData()));
        } else if (action.equals("h5Pay")) {
            PayH5Entity payH5Entity = GsonHelper.fromJson(data, new TypeToken<PayH5Entity>() {
            }.getType());
            // Data carries payNumber and type, which startPay maps to a payment provider.
            getHandler().post(() -> payFromH5(payH5Entity));
        } else if (action.equals("close")) {
            finish();
        } else if (action.equals("refresh")) {
            // Posts an EventBean to EventBus subscribers and then closes this screen.
            EventBus.getDefault().post(new EventBean(360, 312, ""));
            finish();
        } else if (action.equals("yunxin")) {
            H5TypeJson h5TypeJson = GsonHelper.fromJson(data, new TypeToken<H5TypeJson>() {
            }.getType());
            // Only the type "url" is acted on; for any other type this branch does nothing.
            if (h5TypeJson.getType().equals("url")) {
                EventBus.getDefault().post(new EventBean(360, 364, h5TypeJson.getData()));
                finish();
            }
        }
    }

    /**
     * Builds, for example, javascript:h5.dispatchEvent("userInfo",{...json...}); the action goes
     * between the quotes unescaped, so it must not contain a double quote.
     */
    void dispatchToWeb(String action, UserInfoWebBean userInfoWebBean) {
        StringBuilder builder = new StringBuilder();
        builder.append("javascript:");
        builder.append("h5.dispatchEvent(\"");
        builder.append(action);
        builder.append("\",");
        builder.append(GsonHelper.toJson(userInfoWebBean));
        builder.append(")");
        webView.loadUrl(builder.toString());
    }

    void share(ShareWebBean shareWebBean) {
        ShareHelper shareHelper = new ShareHelper(this);
        shareHelper.shareWithImage(shareWebBean.getTitle(),
                shareWebBean.getDescribe(),
                shareWebBean.getUrl(),
                shareWebBean.getPicture());
    }

    /**
     * type 0 selects WeChat and type 1 selects Alipay; startPay ignores any other value.
     */
    void payFromH5(PayH5Entity entity) {
        startPay(entity.getPayNumber(), entity.getType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        switch (eventBean.getCode()) {
            case 1:
                UserInfoBean userBean = com.obsavo.mobiledoctor.application.DDXLApplication.getInstance().getUserInfo();
                UserInfoWebBean userInfoWebBean = new UserInfoWebBean();
                userInfoWebBean.setUserName(userBean.getNickName());
                userInfoWebBean.setUserPhoto(userBean.getAvatar());
                userInfoWebBean.setToken(PreferenceUtils.getString2(AppContext.getContext(), "token"));
                userInfoWebBean.setId(Long.parseLong(userBean.getUserId()));
                userInfoWebBean.setDeviceId(CommonUtils.getDeviceUniqueId());
                userInfoWebBean.setAppVersion("2.4.6");
                userInfoWebBean.setSysVersion(Build.VERSION.RELEASE);
                userInfoWebBean.setUserType(0);
                getHandler().post(() -> sendUserInfo(userInfoWebBean));
                break;
            default:
                break;
        }
    }

    /**
     * Same script shape as dispatchToWeb with the action fixed to "userInfo", so the page receives
     * it through its usual userInfo handler.
     */
    void sendUserInfo(UserInfoWebBean userInfoWebBean) {
        StringBuilder builder = new StringBuilder();
        builder.append("javascript:");
        builder.append("h5.dispatchEvent(\"");
        builder.append("userInfo");
        builder.append("\",");
        builder.append(GsonHelper.toJson(userInfoWebBean));
        builder.append(")");
        webView.loadUrl(builder.toString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks the WebView's history first, and only when there is none left does
        // the default handling close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the WebView's resources; after this no posted bridge reply may touch it.
        webView.destroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * The incoming kind is mapped to the kind the server expects: payKind 0 sends request kind 3
     * and goes to WeChat, payKind 1 sends request kind 1 and goes to Alipay, and any other value
     * does nothing.
     */
    public void startPay(String payNumber, final int payKind) {
        if (payKind == 0) {
            OrderRequest request = new OrderRequest();
            request.setPayNumber(payNumber);
            request.setPayKind(3);
            DoctorService.getDefaultClient().createWechatPay(request).subscribe(newSubscriber(new Action1() {
                @Override
                public void call(Object o) {
                    // The server response arrives as Object and is cast to the bean this branch
                    // expects.
                    sendWechatPay((WechatPayBean) o);
                }

                public void sendWechatPay(WechatPayBean payBean) {
                    PayReq req = new PayReq();
                    req.timeStamp = payBean.getTimestamp();
                    req.appId = payBean.getAppid();
                    req.nonceStr = payBean.getNoncestr();
                    req.packageValue = payBean.getPackageX();
                    req.partnerId = payBean.getPartnerid();
                    req.prepayId = payBean.getPrepayid();
                    req.sign = payBean.getSign();
                    // Hands the server-signed order fields to the WeChat app through the API
                    // registered in initView; this class does not handle the WeChat result.
                    wxApi.sendReq(req);
                }
            }));
        } else if (payKind == 1) {
            OrderRequest request = new OrderRequest();
            request.setPayNumber(payNumber);
            request.setPayKind(1);
            DoctorService.getDefaultClient().createAlipay(request).subscribe(newSubscriber(new Action1() {
                @Override
                public void call(Object o) {
                    payWithAlipay((AlipayBean) o);
                }

                // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and
                // posts its parsed result to payHandler with what = 1.
                public void payWithAlipay(final AlipayBean bean) {
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask payTask = new PayTask(H5WebActivity.this);
                            String result = payTask.pay(bean.getPaymentToken());
                            PayResultEntity payResult = new PayResultEntity(result);
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = payResult;
                            payHandler.sendMessage(msg);
                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }));
        }
    }

    /**
     * Created while the activity is constructed, so it is bound to the main thread's Looper and
     * shows toasts or finishes there.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    PayResultEntity entity = (PayResultEntity) msg.obj;
                    // resultStatus must be numeric. 9000 shows pay_success and closes the screen,
                    // 4000 shows no_pay_condition, 6001 shows cancel_pay_tip, and 8000 or any
                    // other code shows pay_fail.
                    if (Integer.valueOf(entity.getResultStatus()) == 9000) {
                        com.tortenor.applibrary.view.custom.CustomToast.showToast(getString(R.string.pay_success));
                        finish();
                    } else if (Integer.valueOf(entity.getResultStatus()) == 8000) {
                        com.tortenor.applibrary.view.custom.CustomToast.showToast(getString(R.string.pay_fail));
                    } else if (Integer.valueOf(entity.getResultStatus()) == 4000) {
                        com.tortenor.applibrary.view.custom.CustomToast.showToast(getString(R.string.no_pay_condition));
                    } else if (Integer.valueOf(entity.getResultStatus()) == 6001) {
                        com.tortenor.applibrary.view.custom.CustomToast.showToast(getString(R.string.cancel_pay_tip));
                    } else {
                        com.tortenor.applibrary.view.custom.CustomToast.showToast(getString(R.string.pay_fail));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow behaves like the "goBack" action, and it returns false even after
        // handling the press.
        if (item.getItemId() == android.R.id.home) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return false;
        }
        return super.onOptionsItemSelected(item);
    }
}
