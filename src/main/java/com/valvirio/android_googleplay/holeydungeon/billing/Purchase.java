/*
 * Parses the store's purchase JSON once, in the constructor, and keeps the raw text and signature
 * unchanged for the game. With optString, a missing field does not throw; only unparsable JSON
 * does. The token is what consumeAsync sends, and the payload is what HtCharge checks.
 */
package com.valvirio.android_googleplay.holeydungeon.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase, made from the store's purchase JSON and its signature.
 */
public class Purchase
{
	final String mOriginalJson;
	final String mSignature;
	final String mSku;
	final String mDeveloperPayload;
	final String mToken;

	Purchase(String json, String signature) throws JSONException
	{
		JSONObject object = new JSONObject(json);
		mOriginalJson = json;
		mSignature = signature;
		mSku = object.optString("productId");
		mDeveloperPayload = object.optString("developerPayload");
		mToken = object.optString("purchaseToken");
	}

	public String getSku()
	{
		return mSku;
	}

	public String getOriginalJson()
	{
		return mOriginalJson;
	}

	public String getSignature()
	{
		return mSignature;
	}

	public String getDeveloperPayload()
	{
		return mDeveloperPayload;
	}
}
