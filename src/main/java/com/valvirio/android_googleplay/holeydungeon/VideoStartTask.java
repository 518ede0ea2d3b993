/*
 * Starts playback of the video view for an id. It logs once before the null check, and once more
 * only when a view is found.
 */
package com.valvirio.android_googleplay.holeydungeon;

class VideoStartTask implements Runnable {
	final Cocos2dxVideoHelper helper;
	final int videoId;

	VideoStartTask(Cocos2dxVideoHelper helper, int videoId) {
		this.helper = helper;
		this.videoId = videoId;
	}

	@Override
	public void run() {
		final Cocos2dxVideoView videoView = helper.sVideoViews.get(videoId);
		DebugLog.logInfo(helper.TAG, "start.1");
		if (videoView != null) {
			DebugLog.logInfo(helper.TAG, "start.2");
			videoView.start();
		}
	}
}
