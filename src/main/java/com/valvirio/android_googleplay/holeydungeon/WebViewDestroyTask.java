/*
 * Tears down an HtWebView's Android WebView and its container layout, after first calling
 * Heritage.requestFocusToCocos2dx.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.app.Activity;
import android.view.ViewGroup;

class WebViewDestroyTask implements Runnable {
	final HtWebView webView;
	final Activity activity;
	
	WebViewDestroyTask(HtWebView webView, Activity activity) {
		this.webView = webView;
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Heritage.requestFocusToCocos2dx();
		if(this.webView.mWebView!=null) {
			this.webView.mWebView.stopLoading();
			// The clients are detached and the context menu unregistered before destroy, so the
			// WebView stops calling back into these objects.
			this.webView.mWebView.setWebChromeClient(null);
			this.webView.mWebView.setWebViewClient(null);
			this.activity.unregisterForContextMenu(this.webView.mWebView);
			this.webView.mWebView.destroy();
			this.webView.mWebView = null;
		}
		
		// The layout is emptied and removed from its parent; getParent is cast without a check, so
		// the layout must still be attached.
		this.webView.mLayout.removeAllViews();
		((ViewGroup)this.webView.mLayout.getParent()).removeView(this.webView.mLayout);
		this.webView.mLayout = null;
	}
}
