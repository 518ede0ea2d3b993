/*
 * Stops the video view stored under the id in the helper's map; nothing happens if the id has no
 * view.
 */
package com.valvirio.android_googleplay.holeydungeon;

class VideoStopTask implements Runnable {
	final Cocos2dxVideoHelper helper;
	final int videoId;

	VideoStopTask(Cocos2dxVideoHelper helper, int videoId) {
		this.helper = helper;
		this.videoId = videoId;
	}

	@Override
	public void run() {
		final Cocos2dxVideoView videoView = helper.sVideoViews.get(videoId);
		if (videoView != null) {
			videoView.stop();
		}
	}
}
