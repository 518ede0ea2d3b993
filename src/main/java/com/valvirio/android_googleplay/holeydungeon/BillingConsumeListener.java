/*
 * Receives the result of consuming a purchase and reports a failed consumption through the shared
 * HtCharge's complain method, while a successful one is only logged. It first checks
 * m_purchase_helper on the same HtCharge, so a result that arrives after that helper has been set
 * to null is ignored.
 */
package com.valvirio.android_googleplay.holeydungeon;

import com.valvirio.android_googleplay.holeydungeon.billing.BillingResult;
import com.valvirio.android_googleplay.holeydungeon.billing.ConsumeFinishedListener;
import com.valvirio.android_googleplay.holeydungeon.billing.Purchase;

class BillingConsumeListener implements ConsumeFinishedListener
{
	final HtCharge mCharge;

	BillingConsumeListener(HtCharge charge)
	{
		mCharge = charge;
	}

	@Override
	public void onConsumeFinished(Purchase purchase, BillingResult
			result)
	{
		DebugLog.logInfo( "HT:Charge", "Consumption finished. Purchase: " + purchase + ", result: " + result );
		if ( mCharge.m_purchase_helper != null )
		{
			if ( result.isSuccess() )
			{
				DebugLog.logInfo( "HT:Charge", "Consumption successful. Provisioning." );
			}
			else
			{
				mCharge.complain("Error while consuming: " + result);
			}
			DebugLog.logInfo( "HT:Charge", "End consumption flow." );
		}
	}
}
