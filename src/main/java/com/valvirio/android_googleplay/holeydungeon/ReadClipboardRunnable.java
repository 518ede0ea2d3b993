package com.valvirio.android_googleplay.holeydungeon;

import android.content.Context;
import android.text.ClipboardManager;

final class ReadClipboardRunnable implements Runnable
{
	@Override
	public void run()
	{
		ClipboardManager lClipboard =
				(ClipboardManager) Heritage.currentActivity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
		
		// The clipboard text is handed to Heritage as a plain String, so any styling is dropped;
		// a clipboard without text hands on an empty one.
		CharSequence text = lClipboard.getText();
		Heritage.copyClipBoardTextTemp(text != null ? text.toString() : "");
	}
}
