package com.valvirio.android_googleplay.holeydungeon;

import android.app.AlertDialog;

import com.valvirio.android_googleplay.holeydungeon.billing.BillingHelper;
import com.valvirio.android_googleplay.holeydungeon.billing.Purchase;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The game's in-app purchases. Static entry points are called by the game from its own thread, and
 * the billing helper answers the listeners on the UI thread.
 */
public class HtCharge
{
	/**
	 * Sent with every purchase and checked on every purchase that comes back, including those that
	 * a later query finds, so it never changes.
	 */
	static final String DEVELOPER_PAYLOAD = "HT:Charge";

	static final HtCharge sCharge = new HtCharge();

	BillingHelper m_purchase_helper = null;
	ArrayList<String> m_sku_list = new ArrayList<String>();
	final ArrayList<Purchase> m_purchase_list = new ArrayList<Purchase>();
	final BillingInventoryListener m_got_inventory_listener = new BillingInventoryListener(this);
	final BillingConsumeListener m_consume_finished_listener = new BillingConsumeListener(this);

	static native void changePrice(String sku, double price, long micros, String currency);

	static native void purchasedForItemId(String sku, String json, String signature);

	/**
	 * Prices reach the game through changePrice, and a purchase already owned through
	 * purchasedForItemId.
	 */
	public static void startBilling(String[] skus)
	{
		sCharge.m_sku_list = new ArrayList<String>(Arrays.asList(skus));
		sCharge.m_purchase_helper = new BillingHelper(Heritage.currentActivity);
		sCharge.m_purchase_helper.startSetup(new BillingSetupListener(sCharge));
	}

	public static void purchase(String sku)
	{
		sCharge.m_purchase_helper.launchPurchaseFlow(sku, new BillingPurchaseListener(sCharge), DEVELOPER_PAYLOAD);
	}

	/**
	 * Consumes a purchase that the game has delivered.
	 */
	public static void consume(String sku)
	{
		for (Purchase purchase : sCharge.m_purchase_list)
		{
			if (purchase.getSku().equals(sku))
			{
				Heritage.currentActivity.runOnUiThread(new ConsumePurchaseRunnable(sCharge, purchase));
				return;
			}
		}
	}

	void complain(String message)
	{
		new AlertDialog.Builder(Heritage.currentActivity).setMessage(message).setNeutralButton(android.R.string.ok, null).show();
	}

	boolean verifyDeveloperPayload(Purchase purchase)
	{
		return DEVELOPER_PAYLOAD.equals(purchase.getDeveloperPayload());
	}
}
