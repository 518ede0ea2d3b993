/*
 * Restarts the video view stored under the id in the helper's map, ignoring any id that has no
 * view.
 */
package com.valvirio.android_googleplay.holeydungeon;

class VideoRestartTask implements Runnable {
	final Cocos2dxVideoHelper helper;
	final int videoId;

	VideoRestartTask(Cocos2dxVideoHelper helper, int videoId) {
		this.helper = helper;
		this.videoId = videoId;
	}

	@Override
	public void run() {
		Cocos2dxVideoView videoView = helper.sVideoViews.get(videoId);
		if (videoView != null) {
			videoView.restart();
		}
	}
}
