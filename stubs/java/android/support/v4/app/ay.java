package android.support.v4.app;

import android.app.Notification;

/**
 * Stand-in for the support library's big-text style under the shortened name that
 * LocalNotificationReceiver calls. It is handed on to android.app.Notification.BigTextStyle.
 */
public class ay
{
	final Notification.BigTextStyle mStyle = new Notification.BigTextStyle();

	public ay a(CharSequence text)
	{
		mStyle.bigText(text);
		return this;
	}
}
