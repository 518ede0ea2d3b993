/*
 * Lets the game, from its own thread, drive videos shown over its view. Each public static entry
 * point packs its call into a Handler message with a fixed what code (0 to 12, and 1000 for the
 * back key) and the target index in arg1. VideoMessageHandler reads that message and calls the
 * matching underscore method, which runs one task object in place. Views are kept by index in the
 * static sVideoViews, which the game thread and the handler both reach. The constructor must run
 * before any entry point, because sendMessage uses the handler it creates.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.app.AlertDialog;
import android.graphics.Rect;
import android.util.SparseArray;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Plays videos over the game. Static entry points are called by the game from its own thread, and
 * send VideoMessageHandler the message that its switch reads.
 */
public class Cocos2dxVideoHelper
{
	static final String TAG = "HT:Video";

	/**
	 * Video views by the index that createVideoWidget handed out; Heritage.onKeyDown and
	 * onBackKeyEvent read its size to tell whether any video exists.
	 */
	static SparseArray<Cocos2dxVideoView> sVideoViews = new SparseArray<Cocos2dxVideoView>();
	static VideoMessageHandler sVideoHandler = null;
	/**
	 * Next index to hand out; only createVideoWidget changes it, by one per call.
	 */
	static int sVideoTag = 0;

	final Cocos2dxActivity mActivity;
	FrameLayout mLayout = null;
	final VideoHelperSizeListener videoEventListener = new VideoHelperSizeListener(this);

	/**
	 * Replaces both statics, so views registered with an earlier helper are no longer reachable
	 * through sVideoViews.
	 */
	Cocos2dxVideoHelper(Cocos2dxActivity activity)
	{
		mActivity = activity;
		sVideoViews = new SparseArray<Cocos2dxVideoView>();
		sVideoHandler = new VideoMessageHandler(this);
	}

	static native void nativeExecuteVideoCallback(int index, int event);

	/**
	 * Messages are queued, so each entry point returns before its work is done; calls sent from
	 * one thread are handled in the order sent.
	 */
	static void sendMessage(int what, int index, int arg2, Object obj)
	{
		sVideoHandler.obtainMessage(what, index, arg2, obj).sendToTarget();
	}

	/**
	 * Returns the index before the view exists: the first call returns 0 and queues its creation,
	 * and the next returns 1.
	 */
	public static int createVideoWidget()
	{
		sendMessage(0, sVideoTag, 0, null);
		return sVideoTag++;
	}

	public static void removeVideoWidget(int index)
	{
		sendMessage(1, index, 0, null);
	}

	/**
	 * A videoSource of 0 is a file name, and 1 is a URL.
	 */
	public static void setVideoUrl(int index, int videoSource, String videoUrl)
	{
		// The source kind travels in arg2 and the string in obj.
		sendMessage(2, index, videoSource, videoUrl);
	}

	public static void setVideoRect(int index, int left, int top, int right, int bottom)
	{
		sendMessage(3, index, 0, new Rect(left, top, right, bottom));
	}

	public static void startVideo(int index)
	{
		sendMessage(4, index, 0, null);
	}

	public static void pauseVideo(int index)
	{
		sendMessage(5, index, 0, null);
	}

	public static void resumeVideo(int index)
	{
		sendMessage(6, index, 0, null);
	}

	public static void stopVideo(int index)
	{
		sendMessage(7, index, 0, null);
	}

	public static void seekVideoTo(int index, int msec)
	{
		// The position in milliseconds travels in arg2.
		sendMessage(8, index, msec, null);
	}

	public static void setVideoVisible(int index, boolean visible)
	{
		// Booleans travel as 1 or 0 in arg2; the same holds for keep ratio and full screen.
		sendMessage(9, index, visible ? 1 : 0, null);
	}

	public static void restartVideo(int index)
	{
		sendMessage(10, index, 0, null);
	}

	public static void setVideoKeepRatioEnabled(int index, boolean enabled)
	{
		sendMessage(11, index, enabled ? 1 : 0, null);
	}

	public static void setFullScreenEnabled(int index, boolean enabled, int screenWidth, int screenHeight)
	{
		sendMessage(12, index, enabled ? 1 : 0, new Rect(0, 0, screenWidth, screenHeight));
	}

	public static void sendBackKeyEvent()
	{
		// The index is 0 because onBackKeyEvent picks its own view.
		sendMessage(1000, 0, 0, null);
	}

	/**
	 * Each underscore method runs its task directly on the calling thread instead of posting it.
	 */
	void _createVideoView(int index)
	{
		new VideoCreateViewTask(this, index).run();
	}

	void _removeVideoView(int index)
	{
		new VideoRemoveViewTask(this, index).run();
	}

	void _setVideoURL(int index, int videoSource, String videoUrl)
	{
		new VideoSetSourceTask(this, index, videoSource, videoUrl).run();
	}

	void _setVideoRect(int index, int left, int top, int right, int bottom)
	{
		new VideoSetRectTask(this, index, left, top, right, bottom).run();
	}

	void _startVideo(int index)
	{
		new VideoStartTask(this, index).run();
	}

	void _pauseVideo(int index)
	{
		new VideoPauseTask(this, index).run();
	}

	void _resumeVideo(int index)
	{
		new VideoResumeTask(this, index).run();
	}

	void _stopVideo(int index)
	{
		new VideoStopTask(this, index).run();
	}

	void _seekVideoTo(int index, int msec)
	{
		new VideoSeekTask(this, index, msec).run();
	}

	void _setVideoVisible(int index, boolean visible)
	{
		new VideoVisibilityTask(this, index, visible).run();
	}

	void _restartVideo(int index)
	{
		new VideoRestartTask(this, index).run();
	}

	void _setVideoKeepRatio(int index, boolean enabled)
	{
		new VideoKeepRatioTask(this, index, enabled).run();
	}

	void _setFullScreenEnabled(int index, boolean enabled, int screenWidth, int screenHeight)
	{
		new VideoFullScreenTask(this, index, enabled, screenWidth, screenHeight).run();
	}

	/**
	 * Pauses the video and asks whether to resume or close it. The dialog takes no back key.
	 */
	void onBackKeyEvent()
	{
		// With no video there is nothing to pause, and no dialog is shown.
		if (sVideoViews.size() == 0)
		{
			return;
		}
		// SparseArray keeps its keys sorted, so this is the view with the lowest index.
		Cocos2dxVideoView videoView = sVideoViews.valueAt(0);
		videoView.pause();
		// Because the dialog is not cancelable, touches outside it do not close it. The key
		// listener gets the view, so a back press inside the dialog is handled against that view.
		new AlertDialog.Builder(mActivity)
				.setPositiveButton(R.string.video_resume, new VideoDialogResumeListener(videoView))
				.setNegativeButton(R.string.video_close, new VideoDialogCloseListener(videoView))
				.setOnKeyListener(new VideoDialogKeyListener(videoView))
				.setCancelable(false)
				.show();
	}
}
