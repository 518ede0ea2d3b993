/*
 * Starts an asynchronous consume of one stored purchase, reporting to m_consume_finished_listener,
 * and removes the purchase from m_purchase_list at once, without waiting for the consume result.
 */
package com.valvirio.android_googleplay.holeydungeon;

import com.valvirio.android_googleplay.holeydungeon.billing.Purchase;

class ConsumePurchaseDeferredRunnable implements Runnable
{
    final HtCharge mCharge;
    final Purchase mPurchase;

    ConsumePurchaseDeferredRunnable(HtCharge charge, Purchase purchase)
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
