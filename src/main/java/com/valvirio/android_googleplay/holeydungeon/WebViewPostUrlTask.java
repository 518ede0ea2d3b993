/*
 * Posts data to a url from the HtWebView's WebView; the body is the string's bytes in the platform
 * default charset.
 */
package com.valvirio.android_googleplay.holeydungeon;

class WebViewPostUrlTask implements Runnable {
	final HtWebView webView;
	final String url;
	final String postData;
	
	WebViewPostUrlTask(HtWebView webView, String url, String postData) {
		this.webView = webView;
		this.url = url;
		this.postData = postData;
	}
	
	@Override
	public void run() {
		this.webView.mWebView.postUrl(this.url, this.postData.getBytes());
	}
}
