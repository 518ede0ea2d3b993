/*
 * Receives whether binding to the store and its billing check succeeded.
 */
package com.valvirio.android_googleplay.holeydungeon.billing;

public interface SetupFinishedListener
{
	void onSetupFinished(BillingResult result);
}
