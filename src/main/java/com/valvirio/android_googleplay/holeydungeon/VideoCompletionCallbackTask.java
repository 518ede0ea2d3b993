package com.valvirio.android_googleplay.holeydungeon;

/**
 * When run, forwards a video's index and event to native code.
 */
class VideoCompletionCallbackTask implements Runnable {
	final Cocos2dxVideoHelper helper;
	private int index;
	private int event;
	
	public VideoCompletionCallbackTask(Cocos2dxVideoHelper helper, final int index, final int event) {
		this.helper = helper;
		this.index = index;
		this.event = event;
	}
	@Override
	public void run() {
		Cocos2dxVideoHelper.nativeExecuteVideoCallback(index, event);
	}

}
