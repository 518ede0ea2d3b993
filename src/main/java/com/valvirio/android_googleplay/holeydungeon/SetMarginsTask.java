/*
 * Carries a left, top, width and height rectangle and applies it to the shared HtWebView through
 * setMargins, skipping when no instance exists.
 */
package com.valvirio.android_googleplay.holeydungeon;

final class SetMarginsTask implements Runnable {
	final int left;
	final int top;
	final int width;
	final int height;
	
	SetMarginsTask(int left, int top, int width, int height) {
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
	}
	
	@Override
	public void run() {
		if (HtWebView.s_ht_web_view != null) {
			HtWebView.s_ht_web_view.setMargins(left, top, width, height);
		}
	}
}
