/*
 * The main activity records itself in currentActivity during onCreate. It also hands its context
 * to the web view, the text editor and the video helper, so the static entry points the game calls
 * afterwards can reach the UI. Those entry points either post a runnable to the UI thread or, for
 * local notifications, schedule an alarm directly.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's main activity. Static entry points are called by the game from its own thread, and
 * post their work to the UI thread.
 */
public class Heritage extends Cocos2dxActivity
{
	static Heritage currentActivity = null;
	static HtTextEditView sTextEditView = null;

	GoogleCloudMessaging gcmClient = null;
	String registrationId = null;
	Cocos2dxVideoHelper mVideoHelper = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set first, since every static entry point dereferences it.
		currentActivity = this;
		HtWebView.setContext(this);
		HtTextEditView.sContext = this;
		mVideoHelper = new Cocos2dxVideoHelper(this);
		new GcmRegisterTask(this).execute();
	}

	@Override
	protected void onDestroy()
	{
		// Disposing unbinds from the store and drops billing answers still queued before the
		// activity goes.
		if (HtCharge.sCharge.m_purchase_helper != null)
		{
			HtCharge.sCharge.m_purchase_helper.dispose();
			HtCharge.sCharge.m_purchase_helper = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// While a video view exists, the back key goes to the video's dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK && Cocos2dxVideoHelper.sVideoViews.size() > 0)
		{
			// Returning true consumes the key, so the activity does not act on back itself; the
			// video helper's message leads to the pause dialog instead.
			Cocos2dxVideoHelper.sendBackKeyEvent();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	native void setDeviceToken(String token);

	static native void copyClipBoardTextTemp(String text);

	static void setTextEditView(HtTextEditView textEditView)
	{
		sTextEditView = textEditView;
	}

	static void requestFocusToCocos2dx()
	{
		currentActivity.mGLSurfaceView.requestFocus();
	}

	public static void keepScreenOn(int keepOn)
	{
		currentActivity.runOnUiThread(new KeepScreenOnRunnable(keepOn));
	}

	public static void copyToClipboard(String text)
	{
		currentActivity.runOnUiThread(new CopyToClipboardRunnable(text));
	}

	public static void readClipboard()
	{
		currentActivity.runOnUiThread(new ReadClipboardRunnable());
	}

	/**
	 * After delaySeconds, LocalNotificationReceiver posts the message under notificationId.
	 */
	public static void scheduleLocalNotification(int notificationId, String message, int delaySeconds)
	{
		Intent intent = new Intent(currentActivity, LocalNotificationReceiver.class);
		intent.putExtra("notification_id", notificationId);
		intent.putExtra("message", message);
		// The notification id is used as the request code, together with FLAG_UPDATE_CURRENT. A
		// later schedule with the same id therefore updates the extras and replaces its alarm
		// rather than adding a second one.
		PendingIntent sender = PendingIntent.getBroadcast(currentActivity, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager)currentActivity.getSystemService(Context.ALARM_SERVICE);
		// Multiplying by 1000L keeps the delay in long, so large delays do not overflow int. A
		// delay of 60 s becomes now plus 60000 ms, in wall-clock time, and the alarm wakes the
		// device.
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delaySeconds * 1000L, sender);
	}
}
