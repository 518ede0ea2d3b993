/*
 * Shows the HtWebView's WebView or hides it with GONE, which also frees its layout space; mWebView
 * must already exist.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.view.View;

class WebViewVisibilityTask implements Runnable {
	final boolean visible;
	final HtWebView webView;
	
	WebViewVisibilityTask(HtWebView webView, boolean visible) {
		this.webView = webView;
		this.visible = visible;
	}
	
	@Override
	public void run() {
		if ( this.visible ) {
			this.webView.mWebView.setVisibility(View.VISIBLE);
		} else {
			this.webView.mWebView.setVisibility(View.GONE);
		}
	}
}
