package com.valvirio.android_googleplay.holeydungeon;

/**
 * Video events arrive on the UI side and are handed to the GL thread, where the video helper
 * expects them.
 */
class VideoHelperSizeListener implements VideoSizeListener
{
	final Cocos2dxVideoHelper mVideoHelper;
	
	VideoHelperSizeListener(Cocos2dxVideoHelper videoHelper)
	{
		mVideoHelper = videoHelper;
	}

	@Override
	public void onVideoEvent(int tag, int event)
	{
		mVideoHelper.mActivity.runOnGLThread(new VideoCompletionCallbackTask(mVideoHelper, tag, event));
	}
}
