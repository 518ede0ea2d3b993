/*
 * Sets or clears the keep-screen-on flag on the window of Heritage.currentActivity: any non-zero
 * mKeepOn keeps the screen awake, and zero lets it turn off normally.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.view.WindowManager;

final class KeepScreenOnRunnable implements Runnable
{
	final int mKeepOn;
	
	KeepScreenOnRunnable(int keepOn)
	{
		mKeepOn = keepOn;
	}

	@Override
	public void run()
	{
		if (mKeepOn != 0)
		{
			Heritage.currentActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		else
		{
			Heritage.currentActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}
}
