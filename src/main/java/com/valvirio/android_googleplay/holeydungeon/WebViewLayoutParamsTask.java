/*
 * Applies a prepared FrameLayout.LayoutParams to the HtWebView's inner WebView; mWebView must
 * already have been created by the setup task.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.widget.FrameLayout;

class WebViewLayoutParamsTask implements Runnable {
	final HtWebView webView;
	final FrameLayout.LayoutParams params;
	
	WebViewLayoutParamsTask(HtWebView webView, FrameLayout.LayoutParams params) {
		this.webView = webView;
		this.params = params;
	}
	@Override
	public void run() {
		this.webView.mWebView.setLayoutParams(this.params);
	}
}
