/*
 * Hosts a web page in a WebView and bridges it to native code. The page calls dispatchEvent on the
 * "nativeInterface" object, and handleWebCall routes each type to a native screen, a share, or a
 * reply. Replies go back as a javascript: URL that calls h5.dispatchEvent with a JSON payload, and
 * an EventBus event with code 1 pushes fresh user info to the page the same way. A load error
 * hides the WebView and shows a retry view; clicking that view reloads the page.
 */
package com.obsavo.mobiledoctor.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.GsonHelper;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.google.gson.reflect.TypeToken;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.endpoints.H5Endpoint;
import com.obsavo.mobiledoctor.activitys.H5WebActivity;
import com.obsavo.mobiledoctor.activitys.artificial.ArtificialRecommendActivity;
import com.obsavo.mobiledoctor.activitys.club.QuestionAndAnswerListActivity;
import com.obsavo.mobiledoctor.activitys.expert.PsychologistOrganizationActivity;
import com.obsavo.mobiledoctor.activitys.mine.LoginActivity;
import com.obsavo.mobiledoctor.application.DDXLApplication;
import com.obsavo.mobiledoctor.fragments.main.MainTabFragment;
import com.obsavo.mobiledoctor.response.H5TypeBean;
import com.obsavo.mobiledoctor.response.OpenPageWebBean;
import com.obsavo.mobiledoctor.response.ShareWebBean;
import com.obsavo.mobiledoctor.response.UserInfoBean;
import com.obsavo.mobiledoctor.response.UserInfoWebBean;
import com.obsavo.mobiledoctor.utils.ShareHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现
 */
public class FindFragment extends MainTabFragment implements View.OnClickListener {

    /**
     * webView and loadFailView are both set in initWebView. The error handler and the retry click
     * swap their visibility.
     */
    private WebView webView;
    private TextView loadFailView;



    @Override
    public int getLayoutResID() {
        // Returns 0 for the layout id; views are looked up through contentView instead.
        return 0;
    }

    @Override
    public void initView(View view) {
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        onCurrent();

        initWebView(contentView);

        //注册事件总线
        EventBus.getDefault().register(this);
    }



    /**
     * Turns on JavaScript, automatic window opening, geolocation and DOM storage, installs the
     * bridge and starts the load. The mixed-content mode and both clients are applied after
     * loadUrl is called.
     */
    private void initWebView(View view) {
        webView = (WebView) contentView.findViewById(R.id.web_view);
        loadFailView = (TextView) contentView.findViewById(R.id.web_loading_fail);
        loadFailView.setOnClickListener(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Exposes JsBridge to page scripts as nativeInterface; scripts can call only its
        // @JavascriptInterface methods.
        webView.addJavascriptInterface(new JsBridge(), "nativeInterface");
        // Appending the current time in milliseconds gives every load a distinct URL.
        webView.loadUrl(H5Endpoint.page("https://h5find.app.example?=" + System.currentTimeMillis()));
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above, compatibility mode lets a secure page load some insecure
            // content, as the platform decides.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                // On a load error the page is hidden and the retry text is shown; onClick reverses
                // this.
                webView.setVisibility(View.GONE);
                loadFailView.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself. Because every
                // non-empty URL gets true, in-page navigation does not happen, and only an empty
                // URL loads normally.
                if (!TextUtils.isEmpty(url) && url.length() > 0) {
                    return true;
                }
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public void business(Context context) {
    }


    @Override
    protected void updateData() {

    }

    @Override
    protected void moreData() {

    }



    /**
     * JavaScript nativeInterface
     *
     * 获取h5传入的参数解析出数据
     */
    public void handleWebCall(String type, String value) {
        // Bridge calls arrive off the UI thread, so the userInfo reply and the share are posted to
        // the handler. type must not be null, and unknown types are ignored.
        if (type.equals("openPage")) {  //打开h5页面
            // value is parsed as JSON into OpenPageWebBean, and its URL and title open a new web
            // screen.
            OpenPageWebBean openPageWebBean = (OpenPageWebBean) GsonHelper.fromJson(value, new TypeToken<OpenPageWebBean>() {
            }.getType());
            H5WebActivity.start2(getActivity(), openPageWebBean.getUrl(), openPageWebBean.getTitle());
        } else if (type.equals("userInfo")) {//登录用户信息
            // Without a logged-in user, only the device id, app version, OS release and user type
            // are filled. With one, the name, avatar, numeric id and stored token are added, and
            // getUserId must hold a decimal long or parseLong throws.
            UserInfoBean userInfoBean = DDXLApplication.getInstance().getUserInfo2();
            UserInfoWebBean userInfoWebBean = new UserInfoWebBean();
            if (userInfoBean != null) {
                userInfoWebBean.setUserName(userInfoBean.getNickName());
                userInfoWebBean.setUserPhoto(userInfoBean.getAvatar());
                userInfoWebBean.setId(Long.parseLong(userInfoBean.getUserId()));
                userInfoWebBean.setToken(PreferenceUtils.getString2(AppContext.getContext(),"token"));
            }
            userInfoWebBean.setDeviceId(CommonUtils.getDeviceUniqueId());
            userInfoWebBean.setAppVersion("2.4.6");
            userInfoWebBean.setSysVersion(android.os.Build.VERSION.RELEASE);
            userInfoWebBean.setUserType(0);
            //通知h5
            getHandler().post(() -> sendEventToH5(type, userInfoWebBean));
        } else if (type.equals("share")) {//分享页面
            ShareWebBean shareWebBean = (ShareWebBean) GsonHelper.fromJson(value, new TypeToken<ShareWebBean>() {
            }.getType());
            getHandler().post(() -> shareContent(shareWebBean));
        } else if (type.equals("openActive")) { //打开具体的活动
            H5TypeBean h5TypeBean = (H5TypeBean) GsonHelper.fromJson(value, new TypeToken<H5TypeBean>() {
            }.getType());
            // The type string is matched exactly, and an unmatched type does nothing. "yh-yyzj"
            // posts EventBean(300, 308) and leaves the response to subscribers instead of opening
            // an activity.
            if (h5TypeBean.getType().equals("yh-xljg")) { //心理机构
                PsychologistOrganizationActivity.start(getActivity());
            } else if (h5TypeBean.getType().equals("yh-mfwd")) { //免费问答
                QuestionAndAnswerListActivity.start(getActivity());
            } else if (h5TypeBean.getType().equals("yh-dzt")){  //人工推荐
                ArtificialRecommendActivity.start(getActivity());
            } else if (h5TypeBean.getType().equals("yh-yyzj")){
                EventBus.getDefault().post(new EventBean(300, 308));
            } else if (h5TypeBean.getType().equals("yh-login")){  //登录
                LoginActivity.start(getActivity());
            }

        } else if (type.equals("close")) { //关闭webView
            // Finishes the whole hosting activity, not just this fragment.
            getActivity().finish();
        }
    }

    /**
     * 发送参数给h5
     */
    private void sendEventToH5(String method, UserInfoWebBean value) {
        // Builds a call such as javascript:h5.dispatchEvent("userInfo",{...}). The method name is
        // quoted but the JSON is inserted bare, so the page receives an object; loading a
        // javascript: URL runs it in the current page.
        String format = "javascript:h5.dispatchEvent(\"%s\",%s)";
        String call = String.format(format, method, GsonHelper.toJson(value));
        webView.loadUrl(call);
    }

    /**
     * 分享到社交
     */
    void shareContent(ShareWebBean shareWebBean) {
        // A new ShareHelper is built with the current activity for each share.
        ShareHelper helper = new ShareHelper(getActivity());
        helper.shareWithImage(shareWebBean.getTitle(), shareWebBean.getDescribe(),
                shareWebBean.getUrl(), shareWebBean.getPicture());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event){
        // Code 1 assumes a logged-in user, since a null from getUserInfo2 would throw here; other
        // codes are ignored.
        switch (event.getCode()) {
            case 1:
                UserInfoBean userInfoBean = DDXLApplication.getInstance().getUserInfo2();
                UserInfoWebBean userInfoWebBean = new UserInfoWebBean();
                userInfoWebBean.setUserName(userInfoBean.getNickName());
                userInfoWebBean.setUserPhoto(userInfoBean.getAvatar());
                userInfoWebBean.setToken(PreferenceUtils.getString2(AppContext.getContext(),"token"));
                userInfoWebBean.setId(Long.parseLong(userInfoBean.getUserId()));
                userInfoWebBean.setDeviceId(CommonUtils.getDeviceUniqueId());
                userInfoWebBean.setAppVersion("2.4.6");
                userInfoWebBean.setSysVersion(android.os.Build.VERSION.RELEASE);
                userInfoWebBean.setUserType(0);
                getHandler().post(() -> sendUserInfo(userInfoWebBean));
                break;
        }
    }

    void sendUserInfo(UserInfoWebBean value) {
        // Same script as sendEventToH5, with the event name fixed to userInfo.
        String format = "javascript:h5.dispatchEvent(\"userInfo\",%s)";
        String call = String.format(format, GsonHelper.toJson(value));
        webView.loadUrl(call);
    }

    @Override
    public void onClick(View v) {
        // Only the retry view is handled; it brings back the WebView and reloads the page.
        switch (v.getId()) {
            case R.id.web_loading_fail:
                webView.setVisibility(View.VISIBLE);
                loadFailView.setVisibility(View.GONE);
                webView.reload();
                break;
        }
    }

    /**
     * Unregistering here pairs with the register in onActivityCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消事件总线
        EventBus.getDefault().unregister(this);
    }

    /**
     * The two overloads let a page call dispatchEvent with or without a payload; the one-argument
     * form passes an empty string as the value.
     */
    final class JsBridge {
        @JavascriptInterface
        public void dispatchEvent(String type, String value) {
            handleWebCall(type, value);
        }
        @JavascriptInterface
        public void dispatchEvent(String type) {
            handleWebCall(type, "");
        }
    }
}
