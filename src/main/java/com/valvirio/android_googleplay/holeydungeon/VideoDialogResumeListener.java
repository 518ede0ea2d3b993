/*
 * Dialog button handler that resumes playback only when the video view's mCurrentState equals 4;
 * in any other state the click does nothing.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.content.DialogInterface;

class VideoDialogResumeListener implements DialogInterface.OnClickListener
{
	final Cocos2dxVideoView mVideoView;
	
	VideoDialogResumeListener(Cocos2dxVideoView videoView)
	{
		mVideoView = videoView;
	}

	@Override
	public void onClick(DialogInterface dialog, int id)
	{
		if (mVideoView.mCurrentState == 4)
		{
			mVideoView.resume();
		}
	}
}
