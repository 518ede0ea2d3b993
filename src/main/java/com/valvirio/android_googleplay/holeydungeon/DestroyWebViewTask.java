/*
 * Destroys the shared HtWebView if present and clears the static reference, so later tasks skip
 * it.
 */
package com.valvirio.android_googleplay.holeydungeon;

final class DestroyWebViewTask implements Runnable {
	@Override
	public void run() {
		if (HtWebView.s_ht_web_view != null) {
			HtWebView.s_ht_web_view.destroy();
			HtWebView.s_ht_web_view = null;
		}
	}
}
