/*
 * Moves the video view for an id to the given position through seekTo; an id missing from the
 * helper's map leaves everything unchanged.
 */
package com.valvirio.android_googleplay.holeydungeon;

class VideoSeekTask implements Runnable {
	final Cocos2dxVideoHelper helper;
	final int videoId;
	final int seekPosition;

	VideoSeekTask(Cocos2dxVideoHelper helper, int videoId, int seekPosition) {
		this.helper = helper;
		this.videoId = videoId;
		this.seekPosition = seekPosition;
	}


	@Override
	public void run() {
		final Cocos2dxVideoView videoView = helper.sVideoViews.get(videoId);
		if (videoView != null) {
			videoView.seekTo(seekPosition);
		}
	}
}
