package com.valvirio.android_googleplay.holeydungeon;

/**
 * Hands a document's base url and data to the shared web view, if one exists.
 */
final class CreateDocumentTask implements Runnable {
	final String url;
	final String data;
	
	CreateDocumentTask(String url, String data) {
		this.url = url;
		this.data = data;
	}
	
	@Override
	public void run() {
		if (HtWebView.s_ht_web_view != null) {
			HtWebView.s_ht_web_view.createDocument(url, data);
		}
	}
}
