/*
 * Runnable that deletes all cookies in the process-wide CookieManager when run.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.webkit.CookieManager;

final class ClearCookiesTask implements Runnable {
	@Override
	public void run() {
		CookieManager.getInstance().removeAllCookie();
	}
}
