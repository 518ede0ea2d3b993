package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the store's in-app billing service, the part of a phone's store app that an app
 * binds to; it is not rebuilt here. It says billing is supported and holds a product catalog that
 * its caller fills. It owns no purchases, answers every purchase unpaid, as a user who cancels,
 * and fails to consume what it does not hold.
 */
public class InAppBillingService extends Binder
{
	final Map<String, String> mCatalog = new HashMap<String, String>();

	public void addProduct(String sku, String priceAmountMicros, String priceCurrencyCode)
	{
		Map<String, String> details = new HashMap<String, String>();
		details.put("productId", sku);
		details.put("price_amount_micros", priceAmountMicros);
		details.put("price_currency_code", priceCurrencyCode);
		mCatalog.put(sku, new JSONObject(details).toString());
	}

	public int isBillingSupported()
	{
		return 0;
	}

	public ArrayList<String> getSkuDetails(List<String> skus)
	{
		ArrayList<String> details = new ArrayList<String>();
		for (String sku : skus)
		{
			if (mCatalog.containsKey(sku))
			{
				details.add(mCatalog.get(sku));
			}
		}
		return details;
	}

	public Bundle getPurchases()
	{
		Bundle owned = new Bundle();
		owned.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
		owned.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
		return owned;
	}

	/** Answers 1, user canceled. */
	public Bundle buy(String sku, String developerPayload)
	{
		Bundle response = new Bundle();
		response.putInt("RESPONSE_CODE", 1);
		return response;
	}

	/** Answers 8, item not owned. */
	public int consumePurchase(String purchaseToken)
	{
		return 8;
	}
}
