/*
 * Reacts to the end of billing setup: a failure is reported through complain, and a success starts
 * the inventory query whose result goes to m_got_inventory_listener. Prices and pending purchases
 * are therefore loaded only after setup succeeds.
 */
package com.valvirio.android_googleplay.holeydungeon;

import com.valvirio.android_googleplay.holeydungeon.billing.BillingResult;
import com.valvirio.android_googleplay.holeydungeon.billing.SetupFinishedListener;

class BillingSetupListener implements SetupFinishedListener
{
	final HtCharge mCharge;
	
	BillingSetupListener(HtCharge charge)
	{
		mCharge = charge;
	}

	@Override
	public void onSetupFinished(BillingResult result)
	{
		DebugLog.logInfo( "HT:Charge", "Setup finished." );
		if (!result.isSuccess())
		{
			mCharge.complain("Problem setting up in-app billing: " + result);
		}
		else if (mCharge.m_purchase_helper != null)
		{
			DebugLog.logInfo( "HT:Charge", "Setup successful. Querying inventory." );
			mCharge.m_purchase_helper.queryInventoryAsync(true, mCharge.m_sku_list, mCharge.m_got_inventory_listener);
		}
	}
}
