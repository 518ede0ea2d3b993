/*
 * Consumes Back and Search by returning true while the video dialog is shown, so neither reaches
 * the dialog's usual key handling; every other key returns false and is handled normally.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.content.DialogInterface;
import android.view.KeyEvent;

class VideoDialogKeyListener implements DialogInterface.OnKeyListener
{
	final Cocos2dxVideoView mVideoView;
	
	VideoDialogKeyListener(Cocos2dxVideoView videoView)
	{
		mVideoView = videoView;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		boolean is_return_true = false;
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
			case KeyEvent.KEYCODE_SEARCH:
				is_return_true = true;
			default:
				break;
		}
		return is_return_true;
	}
}
