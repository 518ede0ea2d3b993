/*
 * Pauses the video view registered under the given id in the helper's map; an id without a view is
 * ignored.
 */
package com.valvirio.android_googleplay.holeydungeon;

class VideoPauseTask implements Runnable {
	final Cocos2dxVideoHelper helper;
	final int videoId;

	VideoPauseTask(Cocos2dxVideoHelper helper, int videoId) {
		this.helper = helper;
		this.videoId = videoId;
	}

	@Override
	public void run() {
		final Cocos2dxVideoView videoView = helper.sVideoViews.get(videoId);
		if (videoView != null) {
			videoView.pause();
		}
	}
}
