/*
 * Reports a finished page's url to native code through the static HtWebView.nativePageFinished.
 */
package com.valvirio.android_googleplay.holeydungeon;

class WebViewPageFinishedTask implements Runnable {
	final HtWebView webView;
	final String url;
	
	WebViewPageFinishedTask(HtWebView webView, String url) {
		this.webView = webView;
		this.url = url;
	}
	
	@Override
	public void run() {
		HtWebView.nativePageFinished(this.url);
	}
}
