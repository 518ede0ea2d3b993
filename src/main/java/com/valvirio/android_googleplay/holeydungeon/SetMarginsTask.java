package com.valvirio.android_googleplay.holeydungeon;

/**
 * Forwards the margins to the shared web view. The call is dropped if no shared view exists when
 * it runs.
 */
final class SetMarginsTask implements Runnable {
	final int left;
	final int top;
	final int right;
	final int bottom;
	
	SetMarginsTask(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
	
	@Override
	public void run() {
		if (HtWebView.s_ht_web_view != null) {
			HtWebView.s_ht_web_view.setMargins(left, top, right, bottom);
		}
	}
}
