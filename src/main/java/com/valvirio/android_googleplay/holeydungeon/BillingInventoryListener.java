/*
 * Handles the inventory query that billing setup starts. On success it passes each listed
 * product's price to HtCharge.changePrice. It then looks for an unfinished purchase that passes
 * verifyDeveloperPayload, hands it to purchasedForItemId and keeps it in m_purchase_list for a
 * later consume. A failed query is reported through complain, and nothing happens once
 * m_purchase_helper is null.
 */
package com.valvirio.android_googleplay.holeydungeon;

import com.valvirio.android_googleplay.holeydungeon.billing.BillingResult;
import com.valvirio.android_googleplay.holeydungeon.billing.Inventory;
import com.valvirio.android_googleplay.holeydungeon.billing.Purchase;
import com.valvirio.android_googleplay.holeydungeon.billing.QueryInventoryFinishedListener;
import com.valvirio.android_googleplay.holeydungeon.billing.SkuDetails;

import java.util.Iterator;

class BillingInventoryListener implements QueryInventoryFinishedListener
{
	final HtCharge mCharge;
	
	BillingInventoryListener(HtCharge charge)
	{
		mCharge = charge;
	}

	@Override
	public void onQueryInventoryFinished(BillingResult result, Inventory inventory)
	{
		DebugLog.logInfo( "HT:Charge", "Query inventory finished." );
		if (mCharge.m_purchase_helper != null)
		{
			if (!result.isFailure())
			{
				DebugLog.logInfo( "HT:Charge", "Query inventory was successful.");
				// 商品情報の読み込み
				for( String sku : mCharge.m_sku_list )
				{
					SkuDetails currentSkuDetails = inventory.getSkuDetails( sku );
					if ( currentSkuDetails != null )
					{
						try
						{
							// getPriceAmountMicros is parsed as millionths: 4990000 gives 4.99 as
							// the displayed amount and 4990000 as the long, and a value that
							// cannot be parsed only skips that product.
							double price = Double.parseDouble( currentSkuDetails.getPriceAmountMicros() );
							HtCharge.changePrice( sku, price / 1000000, ( long )price, currentSkuDetails.getPriceCurrencyCode());
							DebugLog.logInfo( "HT:Charge", "sku detail: " + currentSkuDetails );
						}
						catch( NumberFormatException e )
						{
							DebugLog.logInfo( "HT:Charge", "price format is Illegal." );
						}
					}
				}
				// 未完了のアイテムがあれば完了させる
				Iterator<String> iterator = mCharge.m_sku_list.iterator();
				while( iterator.hasNext() )
				{
					String sku = iterator.next();
					Purchase purchase = inventory.getPurchase( sku );
					if ( purchase != null && mCharge.verifyDeveloperPayload( purchase ) )
					{
						// 見つけたので消費
						DebugLog.logInfo( "HT:Charge", "We have " + sku + ". Consuming it." );
						HtCharge.purchasedForItemId( purchase.getSku(), purchase.getOriginalJson(), purchase.getSignature());
						mCharge.m_purchase_list.add( purchase );
						// The loop stops at the first verified purchase, so at most one pending
						// purchase is handed on per query.
						break;
					}
				}
			}
			else
			{
				mCharge.complain("Failed to query inventory: " + result);
			}
		}
	}
}
