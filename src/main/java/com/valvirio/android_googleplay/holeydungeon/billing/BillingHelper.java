/*
 * Talks to the store's in-app billing service. startSetup binds to it and keeps the service in
 * mService. The query, purchase and consume calls each post their work to a main-looper Handler,
 * call the service there and report a BillingResult to their listener. startSetup must have
 * reported success before any other call, since each of them uses mService. dispose cancels posted
 * work that has not run and unbinds.
 */
package com.valvirio.android_googleplay.holeydungeon.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Reaches the store by binding to its in-app billing service, as a phone's app does. Each call
 * answers through its listener on the UI thread, after the call has returned.
 */
public class BillingHelper
{
	/**
	 * Code 3 is reported both when binding fails and when the bound object is not the expected
	 * service.
	 */
	static final BillingResult UNAVAILABLE = new BillingResult(3, "Billing service unavailable on device.");
	/**
	 * A negative code marks failures found here rather than by the store, such as unparsable JSON.
	 */
	static final BillingResult BAD_RESPONSE = new BillingResult(-1002, "Bad response from the store.");

	final Context mContext;
	final Handler mHandler = new Handler(Looper.getMainLooper());
	ServiceConnection mConnection = null;
	InAppBillingService mService = null;

	public BillingHelper(Context context)
	{
		mContext = context;
	}

	public void startSetup(final SetupFinishedListener listener)
	{
		mConnection = new ServiceConnection()
		{
			@Override
			public void onServiceConnected(ComponentName name, IBinder service)
			{
				// Another binder type means the bound object is not the billing service this code
				// can call.
				if (!(service instanceof InAppBillingService))
				{
					listener.onSetupFinished(UNAVAILABLE);
					return;
				}
				mService = (InAppBillingService)service;
				int response = mService.isBillingSupported();
				// Only a response of 0 counts as supported.
				listener.onSetupFinished(new BillingResult(response, response == 0 ? "Setup successful." : "Billing is not supported."));
			}

			@Override
			public void onServiceDisconnected(ComponentName name)
			{
				mService = null;
			}
		};
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		if (!mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE))
		{
			// Posted so the listener runs after startSetup returns, as it does on the connected
			// path.
			mHandler.post(() -> listener.onSetupFinished(UNAVAILABLE));
		}
	}

	public void queryInventoryAsync(final boolean querySkuDetails, final List<String> skus, final QueryInventoryFinishedListener listener)
	{
		mHandler.post(() -> {
			Inventory inventory = new Inventory();
			BillingResult result = new BillingResult(0, "Inventory refresh successful.");
			try
			{
				Bundle owned = mService.getPurchases();
				// The two lists are parallel: entry i of the signatures belongs to entry i of the
				// data.
				ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
				ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
				for (int i = 0; i < data.size(); i++)
				{
					Purchase purchase = new Purchase(data.get(i), signatures.get(i));
					// Keyed by SKU, so a second purchase of the same SKU replaces the first.
					inventory.mPurchaseMap.put(purchase.getSku(), purchase);
				}
				if (querySkuDetails)
				{
					// The SKU list is sent only when details were asked for.
					for (String json : mService.getSkuDetails(skus))
					{
						SkuDetails details = new SkuDetails(json);
						inventory.mSkuMap.put(details.mSku, details);
					}
				}
			}
			catch (JSONException e)
			{
				// Parsing stops at the first bad entry, and the listener still gets what was read
				// before it.
				result = BAD_RESPONSE;
			}
			listener.onQueryInventoryFinished(result, inventory);
		});
	}

	/**
	 * The store shows no purchase screen here, so the flow needs no activity.
	 */
	public void launchPurchaseFlow(final String sku, final PurchaseFinishedListener listener, final String developerPayload)
	{
		mHandler.post(() -> {
			Bundle response = mService.buy(sku, developerPayload);
			int code = response.getInt("RESPONSE_CODE");
			Purchase purchase = null;
			BillingResult result = new BillingResult(code, code == 0 ? "Success." : "Unable to buy item.");
			try
			{
				if (code == 0)
				{
					// Only a successful code carries purchase data; otherwise the listener gets a
					// null purchase.
					purchase = new Purchase(response.getString("INAPP_PURCHASE_DATA"), response.getString("INAPP_DATA_SIGNATURE"));
				}
			}
			catch (JSONException e)
			{
				result = BAD_RESPONSE;
			}
			listener.onPurchaseFinished(result, purchase);
		});
	}

	public void consumeAsync(final Purchase purchase, final ConsumeFinishedListener listener)
	{
		mHandler.post(() -> {
			// The store identifies the purchase to consume by its token.
			int code = mService.consumePurchase(purchase.mToken);
			listener.onConsumeFinished(purchase, new BillingResult(code, (code == 0 ? "Consumed " : "Error consuming ") + purchase.getSku()));
		});
	}

	/**
	 * Drops the answers not yet given, and unbinds from the store.
	 */
	public void dispose()
	{
		// Null removes every callback and message on this handler, so no listener is called after
		// dispose.
		mHandler.removeCallbacksAndMessages(null);
		// Unbinding happens only once the service has connected.
		if (mService != null)
		{
			mContext.unbindService(mConnection);
			mService = null;
		}
	}
}
