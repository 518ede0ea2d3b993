/*
 * Shows or hides the video view registered under an id in the helper's map.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.view.View;

class VideoVisibilityTask implements Runnable {
	final Cocos2dxVideoHelper helper;
	final int videoId;
	final boolean visible;

	VideoVisibilityTask(Cocos2dxVideoHelper helper, int videoId, boolean visible) {
		this.helper = helper;
		this.videoId = videoId;
		this.visible = visible;
	}

	@Override
	public void run() {
		final Cocos2dxVideoView videoView = helper.sVideoViews.get(videoId);
		if (videoView != null) {
			if (visible) {
				// The size is fixed before the view is shown; hiding uses INVISIBLE, which keeps
				// the view's layout space.
				videoView.fixSize();
				videoView.setVisibility(View.VISIBLE);
			}
			else {
				videoView.setVisibility(View.INVISIBLE);
			}
		}
	}
}
