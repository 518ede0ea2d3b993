/*
 * Receives the inventory query's result and what it found, even on failure.
 */
package com.valvirio.android_googleplay.holeydungeon.billing;

public interface QueryInventoryFinishedListener
{
	void onQueryInventoryFinished(BillingResult result, Inventory inventory);
}
