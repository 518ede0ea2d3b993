/*
 * Passes a numeric interface handle to the shared HtWebView's setJavascriptIf; ignored while the
 * static instance is null.
 */
package com.valvirio.android_googleplay.holeydungeon;

final class SetJavascriptInterfaceTask implements Runnable {
	final long interfaceHandle;
	
	SetJavascriptInterfaceTask(long interfaceHandle) {
		this.interfaceHandle = interfaceHandle;
	}
	
	@Override
	public void run() {
		if (HtWebView.s_ht_web_view != null) {
			HtWebView.s_ht_web_view.setJavascriptIf(interfaceHandle);
		}
	}
}
