/*
 * Loads an HTML string into the HtWebView's WebView, with a base url used to resolve relative
 * links.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.graphics.Color;
import android.view.View;

class WebViewLoadDataTask implements Runnable {
	final HtWebView webView;
	final String baseUrl;
	final String html;
	
	WebViewLoadDataTask(HtWebView webView, String baseUrl, String html) {
		this.webView = webView;
		this.baseUrl = baseUrl;
		this.html = html;
	}

	@Override
	public void run() {
		// The background is made transparent so content beneath shows through wherever the page
		// draws nothing, and the view draws through a software layer.
		webView.mWebView.setBackgroundColor(Color.TRANSPARENT);
		webView.mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		
		this.webView.mWebView.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null);
	}
}
