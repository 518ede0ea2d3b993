/*
 * Runs a script in the HtWebView's WebView by loading it as a javascript: url; mWebView must
 * already exist.
 */
package com.valvirio.android_googleplay.holeydungeon;

class WebViewEvaluateJsTask implements Runnable {
	final HtWebView webView;
	final String script;
	
	WebViewEvaluateJsTask(HtWebView webView, String script) {
		this.webView = webView;
		this.script = script;
	}
	@Override
	public void run() {
		this.webView.mWebView.loadUrl( "javascript:" + this.script);
	}
}
