/*
 * Test screen that loads a client page, passed through H5Endpoint.page, into a WebView with
 * JavaScript enabled and exposes a WebJsBridge to that page under the name jsInterface.
 */
package com.obsavo.mobiledoctor.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.view.custom.CustomToast;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.endpoints.H5Endpoint;

public class TestWebActivity extends BaseActivity {
    private WebView webView;

    @Override
    public int getLayoutResID() {
        return R.layout.acitvity_test_web;
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initView() {
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(H5Endpoint.page("http://client-test.example/client.html"));
        webView.addJavascriptInterface(new WebJsBridge(this), "jsInterface");
    }

    @Override
    public void business(Context context) {

    }

    public final  class WebJsBridge {
        private Context context;

        public WebJsBridge(Context context) {
            Log.e("222", "222");
        }

        /**
         * Shows a fixed toast and writes a log line; the amount and trade_no arguments are not
         * read, and any exception is printed rather than passed back to the page.
         */
        @JavascriptInterface
        public void global_pay(String amount, String trade_no) {
            try {
                CustomToast.showToast("1111");
                Log.e("111", "111");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        /**
         * Lets the page close this screen; finish here belongs to the enclosing TestWebActivity.
         */
        @JavascriptInterface
        public void close_window() {
            finish();
        }
    }

}
