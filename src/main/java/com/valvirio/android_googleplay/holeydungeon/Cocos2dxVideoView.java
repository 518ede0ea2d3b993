/*
 * Wraps one MediaPlayer in a SurfaceView that is placed by FrameLayout margins. openVideo builds a
 * fresh player and starts asynchronous preparation. onPrepared, start, pause, stop and
 * onCompletion then move mCurrentState between the numbered states, and each control checks that
 * state first, so a call in the wrong state is ignored or deferred. The surface callbacks attach
 * the player once both the player and the surface exist, whichever comes first. setVideoRect,
 * setKeepRatio and setFullScreenEnabled store geometry and recompute the layout through fixSize.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.io.IOException;

/**
 * Plays one video through MediaPlayer. Events go to mOnVideoEventListener as (tag, event): 0
 * playing, 1 paused, 2 stopped, 3 completed.
 */
public class Cocos2dxVideoView extends SurfaceView implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener
{
	// States: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed, 6 stopped.
	final int mViewTag;
	int mCurrentState = 0;
	VideoSizeListener mOnVideoEventListener = null;

	MediaPlayer mMediaPlayer = null;
	SurfaceHolder mSurfaceHolder = null;
	/**
	 * Set when start is asked for before preparation ends; onPrepared reads it to start then.
	 */
	boolean mStartWhenPrepared = false;
	boolean mKeepRatio = false;
	boolean mFullScreenEnabled = false;
	int mViewLeft, mViewTop, mViewWidth, mViewHeight, mFullScreenWidth, mFullScreenHeight;

	public Cocos2dxVideoView(Cocos2dxActivity activity, int tag)
	{
		super(activity);
		mViewTag = tag;
		getHolder().addCallback(this);
	}

	void setOnCompletionListener(VideoSizeListener listener)
	{
		mOnVideoEventListener = listener;
	}

	void setVideoFileName(String path)
	{
		openVideo(path, null);
	}

	void setVideoURL(String url)
	{
		openVideo(null, Uri.parse(url));
	}

	/**
	 * Opens the media from a path, or from a uri when one is given.
	 */
	void openVideo(String path, Uri uri)
	{
		// Releases any earlier player, so one view never holds two.
		stopPlayback();
		mMediaPlayer = new MediaPlayer();
		mMediaPlayer.setOnPreparedListener(this);
		mMediaPlayer.setOnCompletionListener(this);
		try
		{
			if (uri == null)
			{
				mMediaPlayer.setDataSource(path);
			}
			else
			{
				mMediaPlayer.setDataSource(getContext(), uri);
			}
		}
		catch (IOException e)
		{
			// The new player stays in mMediaPlayer unprepared; start will not play it, since -1 is
			// outside the playback states.
			mCurrentState = -1;
			return;
		}
		// If the surface is not created yet, surfaceCreated attaches it later.
		if (mSurfaceHolder != null)
		{
			mMediaPlayer.setDisplay(mSurfaceHolder);
		}
		mMediaPlayer.prepareAsync();
		mCurrentState = 1;
	}

	boolean isInPlaybackState()
	{
		// Covers prepared, playing, paused and completed. Stopped (6) is excluded because a
		// stopped MediaPlayer must be prepared again before it can start or seek.
		return mCurrentState >= 2 && mCurrentState <= 5;
	}

	void sendEvent(int event)
	{
		if (mOnVideoEventListener != null)
		{
			mOnVideoEventListener.onVideoEvent(mViewTag, event);
		}
	}

	@Override
	public void onPrepared(MediaPlayer player)
	{
		mCurrentState = 2;
		// The video size is known only after preparation, so this reapplies keep ratio.
		fixSize();
		if (mStartWhenPrepared)
		{
			start();
		}
	}

	@Override
	public void onCompletion(MediaPlayer player)
	{
		mCurrentState = 5;
		sendEvent(3);
	}

	/**
	 * Before the media is prepared, playback starts once it is.
	 */
	void start()
	{
		if (isInPlaybackState())
		{
			mMediaPlayer.start();
			mCurrentState = 3;
			mStartWhenPrepared = false;
			sendEvent(0);
			return;
		}
		mStartWhenPrepared = true;
		// A stopped player needs prepareAsync before start, and onPrepared then starts it because
		// the flag is set. In idle or preparing, this call only sets the flag.
		if (mCurrentState == 6)
		{
			mMediaPlayer.prepareAsync();
			mCurrentState = 1;
		}
	}

	void pause()
	{
		if (mCurrentState == 3)
		{
			mMediaPlayer.pause();
			mCurrentState = 4;
			sendEvent(1);
		}
	}

	void resume()
	{
		// Only a paused video resumes; from playing, stopped or completed this does nothing.
		if (mCurrentState == 4)
		{
			start();
		}
	}

	void stop()
	{
		if (isInPlaybackState())
		{
			mMediaPlayer.stop();
			mCurrentState = 6;
			sendEvent(2);
		}
	}

	void restart()
	{
		if (isInPlaybackState())
		{
			// Outside the playback states no seek is made; from stopped, start prepares the player
			// again.
			mMediaPlayer.seekTo(0);
		}
		start();
	}

	void seekTo(int msec)
	{
		if (isInPlaybackState())
		{
			mMediaPlayer.seekTo(msec);
		}
	}

	void stopPlayback()
	{
		if (mMediaPlayer != null)
		{
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
		// Resetting to idle makes every control except start a no-op until a new source is opened.
		mCurrentState = 0;
	}

	void setVideoRect(int left, int top, int right, int bottom)
	{
		mViewLeft = left;
		mViewTop = top;
		// The rect arrives as edges; for 10, 20, 330, 200 this stores width 320 and height 180.
		mViewWidth = right - left;
		mViewHeight = bottom - top;
		fixSize();
	}

	void setKeepRatio(boolean enabled)
	{
		mKeepRatio = enabled;
		fixSize();
	}

	void setFullScreenEnabled(boolean enabled, int width, int height)
	{
		mFullScreenEnabled = enabled;
		mFullScreenWidth = width;
		mFullScreenHeight = height;
		fixSize();
	}

	/**
	 * Places the view on its rect, or on the whole screen. Keeping the ratio fits the video inside
	 * that area, centred.
	 */
	void fixSize()
	{
		int left = mFullScreenEnabled ? 0 : mViewLeft;
		int top = mFullScreenEnabled ? 0 : mViewTop;
		int width = mFullScreenEnabled ? mFullScreenWidth : mViewWidth;
		int height = mFullScreenEnabled ? mFullScreenHeight : mViewHeight;
		// Keep ratio applies only once the player reports a positive video size; before that, the
		// full area is used.
		if (mKeepRatio && mMediaPlayer != null && mMediaPlayer.getVideoWidth() > 0 && mMediaPlayer.getVideoHeight() > 0)
		{
			int videoWidth = mMediaPlayer.getVideoWidth();
			int videoHeight = mMediaPlayer.getVideoHeight();
			// Cross-multiplying compares the ratios without dividing. A video wider than the area
			// fills the width and is centred vertically; otherwise it fills the height. Example: a
			// 100 by 100 video in 320 by 180 at 10, 20 gives 18000, which is not greater than
			// 32000, so the width becomes 180 and left becomes 10 + 70 = 80.
			if (videoWidth * height > width * videoHeight)
			{
				// Integer division truncates; for example, 200 by 100 in 320 by 180 gives height
				// 160, and top moves down by 10.
				int fitHeight = width * videoHeight / videoWidth;
				top += (height - fitHeight) / 2;
				height = fitHeight;
			}
			else
			{
				int fitWidth = height * videoWidth / videoHeight;
				left += (width - fitWidth) / 2;
				width = fitWidth;
			}
		}
		// The view is placed by margins from the top left, which take effect in its FrameLayout
		// parent.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.TOP | Gravity.LEFT);
		params.leftMargin = left;
		params.topMargin = top;
		setLayoutParams(params);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		// Kept so that a player opened later can be attached in openVideo.
		mSurfaceHolder = holder;
		if (mMediaPlayer != null)
		{
			mMediaPlayer.setDisplay(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		mSurfaceHolder = null;
		if (mMediaPlayer != null)
		{
			// Detaches the player so it does not keep the destroyed surface.
			mMediaPlayer.setDisplay(null);
		}
	}
}
