/*
 * Loads a url in the HtWebView's WebView; mWebView must already have been created by the setup
 * task.
 */
package com.valvirio.android_googleplay.holeydungeon;

class WebViewLoadUrlTask implements Runnable {
	final HtWebView webView;
	final String url;
	
	WebViewLoadUrlTask(HtWebView webView, String url) {
		this.webView = webView;
		this.url = url;
	}
	
	@Override
	public void run() {
		this.webView.mWebView.loadUrl(this.url);
	}
}
