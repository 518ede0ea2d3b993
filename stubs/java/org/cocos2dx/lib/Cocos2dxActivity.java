package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the cocos2d-x engine's activity, which is not rebuilt here. There is no renderer: a
 * plain focusable view stands for the game's GL surface, and the GL thread is the UI thread's
 * queue.
 */
public class Cocos2dxActivity extends Activity
{
	private static Cocos2dxActivity sContext = null;

	protected View mGLSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		sContext = this;
		mGLSurfaceView = new View(this);
		mGLSurfaceView.setFocusableInTouchMode(true);
		setContentView(mGLSurfaceView);
	}

	public static Context getContext()
	{
		return sContext;
	}

	public void runOnGLThread(Runnable runnable)
	{
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
