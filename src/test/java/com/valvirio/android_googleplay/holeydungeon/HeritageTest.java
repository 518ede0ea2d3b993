/*
 * Checks the static entry points Heritage offers the game: keeping the screen on, the clipboard
 * and timed local notifications, plus push registration at start. Each test reads the outcome from
 * the window, from system services through Robolectric shadows, and from NativeGame.calls for what
 * reached the game.
 */
package com.valvirio.android_googleplay.holeydungeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;

public class HeritageTest extends GameTestBase
{
	@Test
	public void startShowsTheGameViewAndRegistersForPush()
	{
		ViewGroup content = heritage.findViewById(android.R.id.content);
		// assertSame on the class, not instanceof, so the first child must be exactly a plain
		// View, not a subclass.
		assertSame(View.class, content.getChildAt(0).getClass());
		assertTrue(content.getChildAt(0).isFocusable());
		assertNotNull(heritage.registrationId);
		// calls is cleared before setup, so the token sent during startup must be the only record.
		assertEquals("[setDeviceToken[" + heritage.registrationId + "]]", NativeGame.calls.toString());
	}

	@Test
	public void keepScreenOnSetsAndClearsTheFlag()
	{
		Heritage.keepScreenOn(1);
		// flags is a bitmask and only the keep-screen-on bit is checked; other window flags may be
		// set.
		assertTrue((heritage.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		Heritage.keepScreenOn(0);
		assertEquals(0, heritage.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Test
	public void copiedTextLandsOnTheClipboardAndReadingItReachesTheGame()
	{
		Heritage.copyToClipboard("coupon 42");
		ClipboardManager clipboard = (ClipboardManager)heritage.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("coupon 42", clipboard.getText().toString());
		Heritage.readClipboard();
		assertTrue(NativeGame.calls.contains("copyClipBoardTextTemp[coupon 42]"));

		clipboard.clearPrimaryClip();
		Heritage.readClipboard();
		// With nothing on the clipboard the game must get an empty string: Arrays.toString would
		// render a null argument as "[null]", not "[]".
		assertTrue(NativeGame.calls.contains("copyClipBoardTextTemp[]"));
	}

	@Test
	public void scheduledNotificationIsPostedAndOpensHeritage() throws Exception
	{
		// With auto-schedule the shadow alarm manager fires an alarm once the looper clock passes
		// its time.
		ShadowAlarmManager.setAutoSchedule(true);
		Heritage.scheduleLocalNotification(7, "Your energy is full", 60);
		NotificationManager manager = (NotificationManager)heritage.getSystemService(Context.NOTIFICATION_SERVICE);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
		// The delay of 60 is in seconds: nothing is posted at 59 s, and notification 7 exists at
		// 61 s after two more seconds.
		assertEquals(0, shadowOf(manager).size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		Notification notification = shadowOf(manager).getNotification(7);
		assertEquals("Heritage", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Your energy is full", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(R.drawable.icon, notification.getSmallIcon().getResId());
		notification.contentIntent.send();
		Intent started = shadowOf(heritage.getApplication()).getNextStartedActivity();
		assertEquals(Heritage.class.getName(), started.getComponent().getClassName());
	}
}
