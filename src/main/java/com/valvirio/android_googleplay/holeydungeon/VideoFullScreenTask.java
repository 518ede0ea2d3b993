/*
 * Looks up the video view for an id in the helper's map and switches its full-screen mode, passing
 * the screen width and height along; ids with no view are ignored.
 */
package com.valvirio.android_googleplay.holeydungeon;

class VideoFullScreenTask implements Runnable {
	final Cocos2dxVideoHelper helper;
	final int videoId;
	final boolean fullScreen;
	final int screenWidth;
	final int screenHeight;

	VideoFullScreenTask(Cocos2dxVideoHelper helper, int videoId, boolean fullScreen, int screenWidth, int screenHeight) {
		this.helper = helper;
		this.videoId = videoId;
		this.fullScreen = fullScreen;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	@Override
	public void run() {
		final Cocos2dxVideoView videoView = helper.sVideoViews.get(videoId);
		if (videoView != null) {
			videoView.setFullScreenEnabled(fullScreen, screenWidth, screenHeight);
		}
	}
}
