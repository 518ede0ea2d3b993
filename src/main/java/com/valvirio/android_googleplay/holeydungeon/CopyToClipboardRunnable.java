/*
 * Puts the given text on the system clipboard through the text ClipboardManager, reached from the
 * application context of Heritage.currentActivity, which must be set before this runs.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.content.Context;
import android.text.ClipboardManager;

final class CopyToClipboardRunnable implements Runnable
{
	final String mText;
	
	CopyToClipboardRunnable(String text)
	{
		mText = text;
	}

	@Override
	public void run()
	{
		ClipboardManager lClipboard =
				(ClipboardManager) Heritage.currentActivity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
		lClipboard.setText(mText);
	}
}
