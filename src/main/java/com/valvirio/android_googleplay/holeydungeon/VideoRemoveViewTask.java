/*
 * Stops playback of the video view for an id, then drops it from the helper's map and from the
 * overlay layout. It also resets the overlay to a transparent background, undoing the dimming set
 * at creation.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.graphics.Color;

class VideoRemoveViewTask implements Runnable {
	final Cocos2dxVideoHelper helper;
	final int videoId;

	VideoRemoveViewTask(Cocos2dxVideoHelper helper, int videoId) {
		this.helper = helper;
		this.videoId = videoId;
	}

	@Override
	public void run() {
		final Cocos2dxVideoView videoView = helper.sVideoViews.get(videoId);
		if (videoView != null) {
			videoView.stopPlayback();
			helper.sVideoViews.remove(videoId);
			helper.mLayout.removeView(videoView);
			helper.mLayout.setBackgroundColor(Color.TRANSPARENT);
		}
	}
}
