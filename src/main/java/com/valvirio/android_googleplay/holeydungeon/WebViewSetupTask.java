/*
 * Builds the Android WebView for an HtWebView on the activity held in HtWebView.sContext. It
 * attaches touch and key listeners and adds the view, hidden, to a full-window FrameLayout. That
 * layout is added to the window only on first use. It then installs a WebChromeClient and an
 * HtWebViewClient and sets JavaScript, wide viewport and zoom settings. The other WebView tasks
 * use mWebView, so this must run before them.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

class WebViewSetupTask implements Runnable {
	final HtWebView webView;
	
	WebViewSetupTask(HtWebView webView) {
		this.webView = webView;
	}

	@Override
	public void run() {
		// sContext must be an Activity, or this cast throws ClassCastException.
		Activity this_activity = (Activity)HtWebView.sContext;
		
		//mWebViewの作成
		this.webView.mWebView = new WebView(this_activity);
		this.webView.mWebView.requestFocus();
		
		this.webView.mWebView.setOnTouchListener(new WebViewTouchListener(this));
		
		// The view starts as GONE; WebViewVisibilityTask shows it later.
		this.webView.mWebView.setVisibility(View.GONE);
		this.webView.mWebView.setOnKeyListener(new WebViewKeyListener(this));
		
		// An existing layout is reused, so repeated setups add their WebViews to the same
		// container.
		if(this.webView.mLayout==null) {
			this.webView.mLayout = new FrameLayout(HtWebView.sContext);
			((Activity)HtWebView.sContext).getWindow().addContentView(this.webView.mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		this.webView.mLayout.addView(this.webView.mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY));

		this.webView.mWebView.setWebChromeClient(new WebChromeClient());
		this.webView.mWebView.setWebViewClient(new HtWebViewClient(this));
		WebSettings webSettings = this.webView.mWebView.getSettings();
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSupportZoom(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
	}
}
