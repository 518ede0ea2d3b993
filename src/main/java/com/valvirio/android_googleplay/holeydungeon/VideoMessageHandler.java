/*
 * Handler that decodes numbered messages into calls on a Cocos2dxVideoHelper. arg1 carries the
 * video id, and arg2 or obj carry extra values. The helper is held only through a WeakReference,
 * so the handler does not keep it alive.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class VideoMessageHandler extends Handler {
	WeakReference<Cocos2dxVideoHelper> helperRef;
	
	VideoMessageHandler(Cocos2dxVideoHelper helper){
		helperRef = new WeakReference<Cocos2dxVideoHelper>(helper);
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			helperRef.get()._createVideoView(msg.arg1);
			break;
		case 2:
			helperRef.get()._setVideoURL(msg.arg1, msg.arg2, (String) msg.obj);
			break;
		case 1:
			helperRef.get()._removeVideoView(msg.arg1);
			break;
		case 3:
			// obj must be a Rect; its four edges are passed in left, top, right, bottom order.
			Rect rect = (Rect)msg.obj;
			helperRef.get()._setVideoRect(msg.arg1, rect.left, rect.top, rect.right, rect.bottom);
			break;
		case 4:
			helperRef.get()._startVideo(msg.arg1);
			break;
		case 5:
			helperRef.get()._pauseVideo(msg.arg1);
			break;
		case 6:
			helperRef.get()._resumeVideo(msg.arg1);
			break;
		case 7:
			helperRef.get()._stopVideo(msg.arg1);
			break;
		case 8:
			helperRef.get()._seekVideoTo(msg.arg1,msg.arg2);
			break;
		case 9:
			// arg2 encodes the flag: 1 means true and any other value means false, so an arg2 of 2
			// hides the video.
			if(msg.arg2==1){
				helperRef.get()._setVideoVisible(msg.arg1, true);
			}
			else{
				helperRef.get()._setVideoVisible(msg.arg1, false);
			}
			
			break;
		case 10:
			helperRef.get()._restartVideo(msg.arg1);
			break;
		case 11:
			if(msg.arg2==1){
				helperRef.get()._setVideoKeepRatio(msg.arg1, true);
			}
			else{
				helperRef.get()._setVideoKeepRatio(msg.arg1, false);
			}
			break;
		case 12:
			// Only right and bottom of this Rect are used, as the screen width and height for full
			// screen.
			Rect rect2 = (Rect)msg.obj;
			if(msg.arg2==1){
				helperRef.get()._setFullScreenEnabled(msg.arg1, true, rect2.right, rect2.bottom);
			}
			else{
				helperRef.get()._setFullScreenEnabled(msg.arg1, false, rect2.right, rect2.bottom);
			}
			break;
		// 1000 lies outside the 0 to 12 video codes, and its call takes no video id.
		case 1000:
			helperRef.get().onBackKeyEvent();
			break;
		}
		// Codes that match no case reach only this base handler call.
		super.handleMessage(msg);
	}
}
