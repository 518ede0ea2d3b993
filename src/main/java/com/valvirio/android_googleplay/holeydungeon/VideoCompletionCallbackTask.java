package com.valvirio.android_googleplay.holeydungeon;

/**
 * When run, forwards a video event code and value to native code.
 */
class VideoCompletionCallbackTask implements Runnable {
	final Cocos2dxVideoHelper helper;
	private int eventCode;
	private int eventValue;
	
	public VideoCompletionCallbackTask(Cocos2dxVideoHelper helper, final int eventCode_, final int eventValue_) {
		this.helper = helper;
		eventCode = eventCode_;
		eventValue = eventValue_;
	}
	@Override
	public void run() {
		Cocos2dxVideoHelper.nativeExecuteVideoCallback(eventCode, eventValue);
	}

}
