/*
 * Asks the shared HtWebView to load a url; skipped when no instance exists.
 */
package com.valvirio.android_googleplay.holeydungeon;

final class LoadUrlTask implements Runnable {
	final String url;
	
	LoadUrlTask(String url) {
		this.url = url;
	}
	
	@Override
	public void run() {
		if (HtWebView.s_ht_web_view != null) {
			HtWebView.s_ht_web_view.loadURL(url);
		}
	}
}
