package com.valvirio.android_googleplay.holeydungeon;

import android.os.Bundle;

import com.android.vending.billing.InAppBillingService;

import java.util.ArrayList;

/**
 * Test code only: a store where every purchase is paid and owned until it is consumed.
 */
class PaidStore extends InAppBillingService
{
	final ArrayList<String> owned = new ArrayList<String>();
	String payload = null;

	/** Owns a purchase of sku, with the given payload, or the buyer's when it is null. */
	String own(String sku, String developerPayload)
	{
		String json = "{\"productId\":\"" + sku + "\",\"developerPayload\":\"" + developerPayload + "\",\"purchaseToken\":\"token-" + owned.size() + "\"}";
		owned.add(json);
		return json;
	}

	@Override
	public Bundle buy(String sku, String developerPayload)
	{
		Bundle response = new Bundle();
		response.putString("INAPP_PURCHASE_DATA", own(sku, payload != null ? payload : developerPayload));
		response.putString("INAPP_DATA_SIGNATURE", "signature");
		return response;
	}

	@Override
	public Bundle getPurchases()
	{
		Bundle purchases = super.getPurchases();
		for (String json : owned)
		{
			purchases.getStringArrayList("INAPP_PURCHASE_DATA_LIST").add(json);
			purchases.getStringArrayList("INAPP_DATA_SIGNATURE_LIST").add("signature");
		}
		return purchases;
	}

	@Override
	public int consumePurchase(String purchaseToken)
	{
		for (String json : owned)
		{
			if (json.contains("\"" + purchaseToken + "\""))
			{
				owned.remove(json);
				return 0;
			}
		}
		return super.consumePurchase(purchaseToken);
	}
}
