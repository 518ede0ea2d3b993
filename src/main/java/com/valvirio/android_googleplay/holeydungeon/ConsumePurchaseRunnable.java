/*
 * Asks m_purchase_helper to consume one purchase asynchronously, then removes it from
 * m_purchase_list without waiting for the result; the helper must be non-null when this runs.
 */
package com.valvirio.android_googleplay.holeydungeon;

import com.valvirio.android_googleplay.holeydungeon.billing.Purchase;

class ConsumePurchaseRunnable implements Runnable
{
	final HtCharge mCharge;
	final Purchase mPurchase;
	
	ConsumePurchaseRunnable(HtCharge charge, Purchase purchase)
	{
		mCharge = charge;
		mPurchase = purchase;
	}

	@Override
	public void run()
	{
		mCharge.m_purchase_helper.consumeAsync( mPurchase, mCharge.m_consume_finished_listener );
		mCharge.m_purchase_list.remove( mPurchase );
	}
}
