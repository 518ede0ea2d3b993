/*
 * Handles the end of a purchase flow. A failed result, or a purchase whose payload fails
 * verifyDeveloperPayload, is reported through HtCharge.complain. A verified purchase is passed to
 * purchasedForItemId and kept in m_purchase_list to be consumed later.
 */
package com.valvirio.android_googleplay.holeydungeon;

import com.valvirio.android_googleplay.holeydungeon.billing.BillingResult;
import com.valvirio.android_googleplay.holeydungeon.billing.Purchase;
import com.valvirio.android_googleplay.holeydungeon.billing.PurchaseFinishedListener;

class BillingPurchaseListener implements PurchaseFinishedListener
{
	final HtCharge mCharge;
	
	BillingPurchaseListener(HtCharge charge)
	{
		mCharge = charge;
	}

	@Override
	public void onPurchaseFinished(BillingResult result, Purchase
			purchase)
	{
		DebugLog.logInfo( "HT:Charge", "Purchase finished: " + result + ", purchase: " + purchase );
		if (mCharge.m_purchase_helper != null)
		{
			if (result.isFailure())
			{
				mCharge.complain("Error purchasing: " + result);
			}
			else if (!mCharge.verifyDeveloperPayload(purchase))
			{
				mCharge.complain( "Error purchasing. Authenticity verification failed." );
			}
			else
			{
				DebugLog.logInfo( "HT:Charge", "Purchase successful." );
				// Only a product id found in m_sku_list is handed on and stored; an id not in the
				// list is dropped without any complaint.
				for( String sku : mCharge.m_sku_list )
				{
					if( purchase.getSku().equals( sku ) )
					{
						HtCharge.purchasedForItemId( purchase.getSku(), purchase.getOriginalJson(), purchase.getSignature());
						mCharge.m_purchase_list.add( purchase );
					}
				}
			}
		}
	}
}
