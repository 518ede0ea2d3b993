package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Stand-in for the support library's notification builder under the shortened name that
 * LocalNotificationReceiver calls. Each call is handed on to android.app.Notification.Builder.
 */
public class az
{
	final Notification.Builder mBuilder;

	public az(Context context)
	{
		mBuilder = new Notification.Builder(context);
	}

	public az a(int icon)
	{
		mBuilder.setSmallIcon(icon);
		return this;
	}

	public az a(CharSequence title)
	{
		mBuilder.setContentTitle(title);
		return this;
	}

	public az a(ay style)
	{
		mBuilder.setStyle(style.mStyle);
		return this;
	}

	public az b(CharSequence text)
	{
		mBuilder.setContentText(text);
		return this;
	}

	public az a(PendingIntent intent)
	{
		mBuilder.setContentIntent(intent);
		return this;
	}

	public az b(int defaults)
	{
		mBuilder.setDefaults(defaults);
		return this;
	}

	public az a(boolean autoCancel)
	{
		mBuilder.setAutoCancel(autoCancel);
		return this;
	}

	public Notification a()
	{
		return mBuilder.build();
	}
}
