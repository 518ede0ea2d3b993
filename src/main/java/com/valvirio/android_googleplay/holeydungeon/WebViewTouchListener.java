/*
 * Touch listener that makes the touched view take focus on press or release, so key events such as
 * the back key reach it. Returning false leaves the event to the WebView's own handling.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.view.MotionEvent;
import android.view.View;

class WebViewTouchListener implements View.OnTouchListener {
	final WebViewSetupTask setupTask;
	
	WebViewTouchListener(WebViewSetupTask setupTask) {
		this.setupTask = setupTask;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		//タッチ時にフォーカスを確保する
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		{
			if (v.hasFocus() == false) {
				v.requestFocus();
			}
		}
			break;
		case MotionEvent.ACTION_UP:
		{
			if (v.hasFocus() == false) {
				v.requestFocus();
			}
		}
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		}
		return false;
	}
}
