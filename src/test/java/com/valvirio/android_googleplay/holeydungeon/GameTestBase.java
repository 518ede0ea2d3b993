/*
 * Clears static fields that outlive a single test, runs AsyncTask work inline, then builds
 * Heritage through create, start and resume and drains the main looper, so each subclass test
 * begins with a shown activity and a call record holding only what startup sent.
 */
package com.valvirio.android_googleplay.holeydungeon;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts Heritage as the launcher does, with the static state of earlier tests cleared.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase
{
	ActivityController<Heritage> controller;
	Heritage heritage;

	@Before
	public void startHeritage()
	{
		// AsyncTask work then runs at once on the calling thread, so its results exist before
		// idle() returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		NativeGame.calls.clear();
		HtWebView.s_ht_web_view = null;
		HtTextEditView.sLayout = null;
		Heritage.setTextEditView(null);
		HtCharge.sCharge.m_purchase_helper = null;
		HtCharge.sCharge.m_purchase_list.clear();
		controller = Robolectric.buildActivity(Heritage.class).setup();
		heritage = controller.get();
		// Drains any runnables queued during setup before a test asserts.
		idle();
	}

	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}
}
