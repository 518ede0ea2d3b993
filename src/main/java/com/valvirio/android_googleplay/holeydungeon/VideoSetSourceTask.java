/*
 * Assigns a video source to the view stored under an id in the helper's map, skipping ids with no
 * view.
 */
package com.valvirio.android_googleplay.holeydungeon;

class VideoSetSourceTask implements Runnable {
	final Cocos2dxVideoHelper helper;
	final int videoId;
	final int sourceType;
	final String source;

	VideoSetSourceTask(Cocos2dxVideoHelper helper, int videoId, int sourceType, String source) {
		this.helper = helper;
		this.videoId = videoId;
		this.sourceType = sourceType;
		this.source = source;
	}

	@Override
	public void run() {
		final Cocos2dxVideoView videoView = helper.sVideoViews.get(videoId);
		if (videoView != null) {
			// Type 0 treats source as a file name and 1 as a url; any other type leaves the view
			// unchanged.
			switch (sourceType) {
			case 0:
				videoView.setVideoFileName(source);
				break;
			case 1:
				videoView.setVideoURL(source);
				break;
			}
		}
	}
}
