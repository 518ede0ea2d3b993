/*
 * WebViewClient that reports finished pages to the HtWebView owned by its setup task and decides
 * which link loads leave the embedded view. Urls with the info scheme go to native code by host. A
 * few fixed web addresses open through an external ACTION_VIEW activity. Every other url falls
 * back to the default handling.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URI;

class HtWebViewClient extends WebViewClient {
	final WebViewSetupTask setupTask;
	HtWebViewClient(WebViewSetupTask setupTask) {
		this.setupTask = setupTask;
	}
	@Override
	public void onPageFinished(WebView view, String url) {
		setupTask.webView.pageFinished(url);
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean return_value = false;
		final String scheme = URI.create(url).getScheme();
		DebugLog.logInfo("HT:WebView_shouldOverrideUrlLoading", url);
		DebugLog.logInfo("HT:WebView_url", scheme);
		
		if (scheme.equals("info")) {//info:~
			setupTask.webView.nativeCalledInfomation(setupTask.webView.mDelegate, URI.create(url).getHost());
			return_value = true;
		} else if(url.indexOf("http://play.title.example/") >= 0) {
			// The load inside the view is stopped and the page opens through an ACTION_VIEW
			// intent; returning true tells the WebView not to load it itself.
			view.stopLoading();
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			HtWebView.sContext.startActivity(intent);
			return_value = true;
		} else if(url.indexOf("http://www.publisher.example/privacy/index2.html") >= 0) {
			view.stopLoading();
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			HtWebView.sContext.startActivity(intent);
			return_value = true;
		} else if(url.equals("http://help.publisher.example/")){
			view.stopLoading();
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			HtWebView.sContext.startActivity(intent);
			return_value = true;
		} else {
			// The default WebViewClient returns false, so the WebView loads the url itself.
			return_value = super.shouldOverrideUrlLoading(view, url);
		}
		return return_value;
	}
}
