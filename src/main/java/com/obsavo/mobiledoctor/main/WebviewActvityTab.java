/*
 * Health college tab that shows Constant.HOST plus "/college" in a WebView with JavaScript on, GBK
 * as the default text encoding and a single-column wide viewport. The webChromeClient field drives
 * the progress bar: it hides the bar at 100 and shows and updates it for any lower value.
 */
package com.obsavo.mobiledoctor.main;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obsavo.frame.BaseActivity;
import com.obsavo.frame.util.Constant;
import com.obsavo.mobiledoctor.R;

public class WebviewActvityTab extends BaseActivity {

	WebView webview;
	private ProgressBar progressBar;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview_hospital);
		mTitleV = (TextView) findViewById(R.id.m_content);
		mTitleV.setText("健康学院");
		mTitleLBtn = (ImageView) findViewById(R.id.back_btn);
		mTitleLBtn.setVisibility(View.GONE);
		webview = (WebView) findViewById(R.id.webview);
		progressBar = (ProgressBar) findViewById(R.id.progress);

		WebSettings setting = webview.getSettings();
		setting.setJavaScriptEnabled(true);
		setting.setBuiltInZoomControls(false);
		setting.setDefaultTextEncodingName("GBK");
		setting.setUseWideViewPort(true);
		webview.loadUrl(Constant.HOST + "/college");
		webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webview.getSettings().setLoadWithOverviewMode(true);
		// Style 0 is View.SCROLLBARS_INSIDE_OVERLAY.
		webview.setScrollBarStyle(0);
		webview.setWebChromeClient(webChromeClient);
	}

	/**
	 * The field is initialised before onCreate, so it already exists when it is passed in.
	 * progressBar is read only inside the callback, after onCreate has assigned it.
	 */
	private WebChromeClient webChromeClient = new WebChromeClient() {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			if (newProgress == 100) {
				progressBar.setVisibility(View.GONE);//加载完网页进度条消失

			} else {
				// A new load after the bar was hidden, such as following a link, reports a value
				// below 100 and shows the bar again.
				if (progressBar.getVisibility() == View.GONE) {
					progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
				}
				progressBar.setProgress(newProgress);//设置进度值
			}
			super.onProgressChanged(view, newProgress);
		}
	};

}
