/*
 * Sends a url with POST body text to the shared HtWebView, doing nothing when no instance
 * currently exists.
 */
package com.valvirio.android_googleplay.holeydungeon;

final class PostUrlTask implements Runnable {
	final String url;
	final String postData;
	
	PostUrlTask(String url, String postData) {
		this.url = url;
		this.postData = postData;
	}
	
	@Override
	public void run() {
		if (HtWebView.s_ht_web_view != null) {
			HtWebView.s_ht_web_view.postURL(url, postData);
		}
	}
}
