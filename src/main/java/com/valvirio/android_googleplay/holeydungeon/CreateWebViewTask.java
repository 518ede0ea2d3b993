/*
 * Assigns a newly constructed HtWebView to the shared static reference that the other tasks read.
 */
package com.valvirio.android_googleplay.holeydungeon;

final class CreateWebViewTask implements Runnable {
	@Override
	public void run() {
		HtWebView.s_ht_web_view = new HtWebView();
	}
}
