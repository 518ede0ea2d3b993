/*
 * Sets the display rectangle of the video view for an id, passing the left, top, right and bottom
 * edges through unchanged. Ids with no registered view are skipped.
 */
package com.valvirio.android_googleplay.holeydungeon;

class VideoSetRectTask implements Runnable {
	final Cocos2dxVideoHelper helper;
	final int videoId;
	final int left;
	final int top;
	final int right;
	final int bottom;

	VideoSetRectTask(Cocos2dxVideoHelper helper, int videoId,
			int left, int top, int right, int bottom) {
		this.helper = helper;
		this.videoId = videoId;
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	@Override
	public void run() {
		final Cocos2dxVideoView videoView = helper.sVideoViews.get(videoId);
		if (videoView != null) {
			videoView.setVideoRect(left, top, right, bottom);
		}
	}
}
