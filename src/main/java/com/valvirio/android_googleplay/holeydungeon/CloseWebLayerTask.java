/*
 * Closes the shared HtWebView's web layer, then clears the static reference; does nothing when no
 * instance exists.
 */
package com.valvirio.android_googleplay.holeydungeon;

final class CloseWebLayerTask implements Runnable {
	@Override
	public void run() {
		if (HtWebView.s_ht_web_view != null) {
			HtWebView.s_ht_web_view.closeWebLayer();
			HtWebView.s_ht_web_view = null;
		}
	}
}
