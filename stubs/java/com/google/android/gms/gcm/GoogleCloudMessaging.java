package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for Google Cloud Messaging, the push service, which no registry serves. It makes the
 * registration id on this machine, with no network.
 */
public class GoogleCloudMessaging
{
	public static GoogleCloudMessaging getInstance(Context context)
	{
		return new GoogleCloudMessaging();
	}

	public String register(String senderId) throws IOException
	{
		return senderId + ":" + UUID.randomUUID();
	}
}
