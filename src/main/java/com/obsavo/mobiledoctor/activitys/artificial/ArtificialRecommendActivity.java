/*
 * Shows a web page in a WebView with JavaScript, DOM storage and geolocation on, and exposes a
 * bridge the page can call to open EditQuestionActivity. The page is the default url unless the
 * launching Intent carries a non-empty EXTRA_URL, and either way it goes through H5Endpoint.page
 * before loading.
 */
package com.obsavo.mobiledoctor.activitys.artificial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.tortenor.applibrary.base.BaseActivity;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.endpoints.H5Endpoint;

/**
 * 人工推荐
 */

public class ArtificialRecommendActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key written by startWithUrl and read in initView.
     */
    public static final String EXTRA_URL = "url";
    private WebView webView;
    /**
     * Page loaded when no usable URL arrives in the Intent; a usable one replaces it in initView.
     */
    private String url = "http://h.example/app/consultant/daozhentai.html";

    /**
     * Opens the default page, because no EXTRA_URL is set.
     */
    public static void start(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, ArtificialRecommendActivity.class);
        context.startActivity(intent);
    }

    public static void startWithUrl(Context ctx, String url) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_URL,url );
        intent.setClass(ctx, ArtificialRecommendActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_webview;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptIn terface"})
    @Override
    public void initView() {
        setActionBar(true);
        // A missing or empty extra keeps the default, so startWithUrl with null or "" behaves like
        // start.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_URL))) {
            url = getIntent().getStringExtra(EXTRA_URL);
        }
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Page scripts reach JsBridge under the name "jsInterface"; only its @JavascriptInterface
        // methods are callable from JavaScript.
        webView.addJavascriptInterface(new JsBridge(), "jsInterface");
        // The chosen url goes through H5Endpoint.page, so the loaded address is what that method
        // returns, not always the raw value.
        webView.loadUrl(H5Endpoint.page(url));
    }

    @Override
    public void business(Context mContext) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * Inner class so its methods can reach the enclosing activity; daozhen, called from page
     * JavaScript, opens EditQuestionActivity.
     */
    final class JsBridge {
        @JavascriptInterface
        public void daozhen() {
            EditQuestionActivity.start(ArtificialRecommendActivity.this);
        }
    }

}
