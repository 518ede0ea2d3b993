/*
 * Finds the helper's video view by id and sets whether it keeps its aspect ratio; an id with no
 * view changes nothing.
 */
package com.valvirio.android_googleplay.holeydungeon;

class VideoKeepRatioTask implements Runnable {
	final Cocos2dxVideoHelper helper;
	final int videoId;
	final boolean keepRatio;

	VideoKeepRatioTask(Cocos2dxVideoHelper helper, int videoId, boolean keepRatio) {
		this.helper = helper;
		this.videoId = videoId;
		this.keepRatio = keepRatio;
	}

	@Override
	public void run() {
		final Cocos2dxVideoView videoView = helper.sVideoViews.get(videoId);
		if (videoView != null) {
			videoView.setKeepRatio(keepRatio);
		}
	}
}
