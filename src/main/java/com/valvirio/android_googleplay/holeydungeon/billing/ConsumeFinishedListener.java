/*
 * Receives the consumed purchase and the store's result after consumeAsync.
 */
package com.valvirio.android_googleplay.holeydungeon.billing;

public interface ConsumeFinishedListener
{
	void onConsumeFinished(Purchase purchase, BillingResult result);
}
