/*
 * Key listener that sends back-key presses to the HtWebView's keyBackClickedEx and consumes them;
 * all other keys pass through.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.view.KeyEvent;
import android.view.View;

class WebViewKeyListener implements View.OnKeyListener {
	final WebViewSetupTask setupTask;
	
	WebViewKeyListener(WebViewSetupTask setupTask) {
		this.setupTask = setupTask;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only ACTION_DOWN counts, so each press triggers once and not again on release.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if ((keyCode == KeyEvent.KEYCODE_BACK)) {//戻るボタン
				setupTask.webView.keyBackClickedEx();
				return true;
			}
		}

		return false;
	}
}
