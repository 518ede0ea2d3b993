/*
 * Drives HtCharge's in-app billing against an InAppBillingService bound in place of the store's.
 * install fills the catalog and registers the binding, start begins billing for three skus, and
 * tests then purchase or consume. Outcomes are read from NativeGame.calls, from m_purchase_list
 * and from the latest alert dialog. Each step is followed by idle() so connection callbacks and
 * posted results arrive before asserting.
 */
package com.valvirio.android_googleplay.holeydungeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.android.vending.billing.InAppBillingService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class HtChargeTest extends GameTestBase
{
	@Before
	public void clearDialogs()
	{
		ShadowAlertDialog.reset();
		// Clears the setDeviceToken record left by startup, so checks such as "[]" see only
		// billing calls.
		NativeGame.calls.clear();
	}

	/** The phone's part: the store's billing service that binding reaches. */
	<T extends InAppBillingService> T install(T store)
	{
		// Prices are in micros: 990000 is 0.99 and 120000000 is 120.0. "bad" carries a price that
		// cannot parse.
		store.addProduct("gem", "990000", "JPY");
		store.addProduct("coin", "120000000", "JPY");
		store.addProduct("bad", "n/a", "JPY");
		// Binding with this action and package gets the given store as the service's binder.
		shadowOf(heritage.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
				new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
				new ComponentName("com.android.vending", "InAppBillingService"), store);
		return store;
	}

	void start()
	{
		// "bad" sits between the others, so skipping it must not drop "coin" after it.
		HtCharge.startBilling(new String[] {"gem", "bad", "coin"});
		idle();
	}

	String complaint()
	{
		// Null when no dialog has been shown.
		return ShadowAlertDialog.getLatestAlertDialog() == null ? null : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void startSendsThePricesAndSkipsOneThatWontParse()
	{
		install(new InAppBillingService());
		start();
		assertEquals("[changePrice[gem, 0.99, 990000, JPY], changePrice[coin, 120.0, 120000000, JPY]]", NativeGame.calls.toString());
		assertNull(complaint());
	}

	@Test
	public void ownedPurchasesAreReportedOnePerQuery()
	{
		PaidStore store = install(new PaidStore());
		String gem = store.own("gem", HtCharge.DEVELOPER_PAYLOAD);
		store.own("coin", HtCharge.DEVELOPER_PAYLOAD);
		start();
		assertTrue(NativeGame.calls.contains("purchasedForItemId[gem, " + gem + ", signature]"));
		// Splitting on the name leaves one more piece than there are matches, so this counts one
		// report for two owned purchases.
		assertEquals(1, NativeGame.calls.toString().split("purchasedForItemId").length - 1);
		assertEquals("gem", HtCharge.sCharge.m_purchase_list.get(0).getSku());
		assertEquals(1, HtCharge.sCharge.m_purchase_list.size());
	}

	@Test
	public void ownedPurchaseWithAnotherPayloadIsNotReported()
	{
		install(new PaidStore()).own("gem", "someone else's");
		start();
		assertFalse(NativeGame.calls.toString().contains("purchasedForItemId"));
	}

	@Test
	public void unpaidPurchaseIsComplainedAbout()
	{
		install(new InAppBillingService());
		start();
		HtCharge.purchase("gem");
		idle();
		// The base service answers every buy with response 1, user canceled, which the game should
		// see as an error.
		assertTrue(complaint().startsWith("Error purchasing: "));
		assertFalse(NativeGame.calls.toString().contains("purchasedForItemId"));
	}

	@Test
	public void paidPurchaseReachesTheGameAndConsumingItEmptiesTheQueue()
	{
		PaidStore store = install(new PaidStore());
		start();
		HtCharge.purchase("coin");
		idle();
		assertTrue(NativeGame.calls.contains("purchasedForItemId[coin, " + store.owned.get(0) + ", signature]"));
		assertEquals(1, HtCharge.sCharge.m_purchase_list.size());

		HtCharge.consume("coin");
		idle();
		assertTrue(HtCharge.sCharge.m_purchase_list.isEmpty());
		assertTrue(store.owned.isEmpty());
		assertNull(complaint());
	}

	@Test
	public void consumeThatFailsIsComplainedAbout()
	{
		PaidStore store = install(new PaidStore());
		start();
		HtCharge.purchase("gem");
		idle();
		// With owned empty, consumePurchase falls through to the base answer of 8, item not owned.
		// The purchase still leaves m_purchase_list.
		store.owned.clear();
		HtCharge.consume("gem");
		idle();
		assertTrue(HtCharge.sCharge.m_purchase_list.isEmpty());
		assertTrue(complaint().startsWith("Error while consuming: "));
	}

	@Test
	public void purchaseWithAnotherPayloadFailsVerification()
	{
		// buy then records the purchase under a payload other than HtCharge's, so the check on the
		// answer fails.
		install(new PaidStore()).payload = "someone else's";
		start();
		HtCharge.purchase("gem");
		idle();
		assertEquals("Error purchasing. Authenticity verification failed.", complaint());
		assertTrue(HtCharge.sCharge.m_purchase_list.isEmpty());
	}

	@Test
	public void noStoreOrNoBillingFailsSetup()
	{
		// Nothing is installed yet, so the bind reaches no service.
		start();
		assertTrue(complaint().startsWith("Problem setting up in-app billing: "));

		ShadowAlertDialog.reset();
		install(new InAppBillingService()
		{
			@Override
			public int isBillingSupported()
			{
				return 3;
			}
		});
		start();
		assertTrue(complaint().startsWith("Problem setting up in-app billing: "));
		assertEquals("[]", NativeGame.calls.toString());
	}

	@Test
	public void answersAfterTheHelperIsGoneAreIgnored()
	{
		install(new PaidStore());
		start();
		NativeGame.calls.clear();
		HtCharge.purchase("gem");
		// The helper is dropped before idle() delivers the purchase answer, so nothing may be
		// recorded or shown.
		HtCharge.sCharge.m_purchase_helper = null;
		idle();
		assertEquals("[]", NativeGame.calls.toString());
		assertNull(complaint());

		start();
		NativeGame.calls.clear();
		HtCharge.sCharge.m_purchase_helper.queryInventoryAsync(true, HtCharge.sCharge.m_sku_list, HtCharge.sCharge.m_got_inventory_listener);
		// The query is still pending when the activity is destroyed. Destroying must clear the
		// helper and unbind its one connection before the answer arrives.
		controller.pause().stop().destroy();
		idle();
		assertNull(HtCharge.sCharge.m_purchase_helper);
		assertEquals(1, shadowOf(heritage.getApplication()).getUnboundServiceConnections().size());
		assertEquals("[]", NativeGame.calls.toString());
	}
}
