/*
 * Dialog button handler: it reports event code 3 for the view's tag to the video event listener,
 * when one is set, and then removes the video widget with that tag.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.content.DialogInterface;

class VideoDialogCloseListener implements DialogInterface.OnClickListener
{
	final Cocos2dxVideoView mVideoView;
	
	VideoDialogCloseListener(Cocos2dxVideoView videoView)
	{
		mVideoView = videoView;
	}

	@Override
	public void onClick(DialogInterface dialog, int id)
	{
		if ( mVideoView.mOnVideoEventListener != null )
		{
			mVideoView.mOnVideoEventListener.onVideoEvent(mVideoView.mViewTag, 3);
		}
		Cocos2dxVideoHelper.removeVideoWidget(mVideoView.mViewTag);
	}
}
