/*
 * Registers the device for cloud messaging off the main thread. It creates the
 * GoogleCloudMessaging client shared on Heritage if there is none yet, stores the registration id
 * there and passes it to setDeviceToken. An IOException only becomes an error message, and
 * onPostExecute merely logs the returned text.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

import org.cocos2dx.lib.Cocos2dxActivity;

class GcmRegisterTask extends AsyncTask<Void, Void, String> {
	final Heritage      mHeritage;

	GcmRegisterTask(Heritage heritage) {
		mHeritage = heritage;
	}

	@Override
	protected String doInBackground(Void... params) {
		String msg = "";
		try {
			if (mHeritage.gcmClient == null) {
				mHeritage.gcmClient = GoogleCloudMessaging
						.getInstance(Cocos2dxActivity.getContext());
			}
			mHeritage.registrationId = mHeritage.gcmClient
					.register("YOUR_GCM_SENDER_ID");
			mHeritage.setDeviceToken(mHeritage.registrationId);
			msg = "Device registered, registration ID=" + mHeritage.registrationId;
		} catch (IOException ex) {
			msg = "Error :" + ex.getMessage();
		}
		DebugLog.logError("HT:Main", "reg" + msg);
		return msg;
	}

	@Override
	protected void onPostExecute(String msg) {
		DebugLog.logError("HT:Main", "onPostExecute" + msg);
	}
}
