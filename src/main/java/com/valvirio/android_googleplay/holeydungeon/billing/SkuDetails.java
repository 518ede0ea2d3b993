package com.valvirio.android_googleplay.holeydungeon.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product's details, made from the store's SKU JSON. The price in micros stays text, as it came.
 */
public class SkuDetails
{
	final String mJson;
	final String mSku;
	final String mPriceAmountMicros;
	final String mPriceCurrencyCode;

	SkuDetails(String json) throws JSONException
	{
		JSONObject object = new JSONObject(json);
		mJson = json;
		mSku = object.optString("productId");
		mPriceAmountMicros = object.optString("price_amount_micros");
		mPriceCurrencyCode = object.optString("price_currency_code");
	}

	public String getPriceAmountMicros()
	{
		return mPriceAmountMicros;
	}

	public String getPriceCurrencyCode()
	{
		return mPriceCurrencyCode;
	}

	@Override
	public String toString()
	{
		return "SkuDetails:" + mJson;
	}
}
