/*
 * Receives the purchase flow's result, with a purchase only on success.
 */
package com.valvirio.android_googleplay.holeydungeon.billing;

public interface PurchaseFinishedListener
{
	void onPurchaseFinished(BillingResult result, Purchase purchase);
}
