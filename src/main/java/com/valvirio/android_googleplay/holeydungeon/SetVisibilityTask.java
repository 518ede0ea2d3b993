/*
 * Shows or hides the shared HtWebView according to the captured flag; has no effect while the
 * instance is null.
 */
package com.valvirio.android_googleplay.holeydungeon;

final class SetVisibilityTask implements Runnable {
	final boolean visible;
	
	SetVisibilityTask(boolean value) {
		visible = value;
	}
	
	@Override
	public void run() {
		if (HtWebView.s_ht_web_view != null) {
			HtWebView.s_ht_web_view.setVisibility(visible);
		}
	}
}
