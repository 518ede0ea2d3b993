/*
 * Creates a Cocos2dxVideoView for an id and adds it to the helper's full-window overlay layout. On
 * first use it builds that layout and attaches it to the activity window. The view is registered
 * in the helper's id map so later video tasks can find it by id.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

class VideoCreateViewTask implements Runnable {
	final Cocos2dxVideoHelper helper;
	final int videoId;

	VideoCreateViewTask(Cocos2dxVideoHelper helper, int videoId) {
		this.helper = helper;
		this.videoId = videoId;
	}

	@Override
	public void run() {
		if (helper.mLayout == null) {
			helper.mLayout = new FrameLayout(Cocos2dxActivity.getContext());
			helper.mActivity.getWindow().addContentView(helper.mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			helper.mLayout.setFocusable(false);
		}
		// Dims the overlay each time a video is added; VideoRemoveViewTask sets it back to
		// transparent.
		helper.mLayout.setBackgroundColor(0xdd000000);

		final Cocos2dxVideoView videoView = new Cocos2dxVideoView(helper.mActivity, videoId);
		videoView.setFocusable(false);

		// The view is registered before it is added to the layout, so lookups by this id find it.
		helper.sVideoViews.put(videoId, videoView);

		final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY);
		helper.mLayout.addView(videoView, params);

		videoView.setZOrderOnTop(true);

		videoView.setOnCompletionListener(helper.videoEventListener);
	}
}
