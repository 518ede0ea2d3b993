/*
 * Resumes the video view stored under the id in the helper's map; an id with no registered view is
 * ignored.
 */
package com.valvirio.android_googleplay.holeydungeon;

class VideoResumeTask implements Runnable {
	final Cocos2dxVideoHelper helper;
	final int videoId;

	VideoResumeTask(Cocos2dxVideoHelper helper, int videoId) {
		this.helper = helper;
		this.videoId = videoId;
	}

	@Override
	public void run() {
		final Cocos2dxVideoView videoView = helper.sVideoViews.get(videoId);
		if (videoView != null) {
			videoView.resume();
		}
	}
}
