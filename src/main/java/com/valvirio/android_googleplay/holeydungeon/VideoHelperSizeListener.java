package com.valvirio.android_googleplay.holeydungeon;

/**
 * Size callbacks arrive on the UI side and are handed to the GL thread, where the video helper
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
	public void onSizeChanged(int width, int height)
	{
		mVideoHelper.mActivity.runOnGLThread(new VideoCompletionCallbackTask(mVideoHelper, width, height));
	}
}
