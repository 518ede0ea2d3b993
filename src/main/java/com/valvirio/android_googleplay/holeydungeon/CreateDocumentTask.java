package com.valvirio.android_googleplay.holeydungeon;

/**
 * Hands a document id and body to the shared web view, if one exists.
 */
final class CreateDocumentTask implements Runnable {
	final String documentId;
	final String documentBody;
	
	CreateDocumentTask(String doc_id, String doc_body) {
		this.documentId = doc_id;
		this.documentBody = doc_body;
	}
	
	@Override
	public void run() {
		if (HtWebView.s_ht_web_view != null) {
			HtWebView.s_ht_web_view.createDocument(documentId, documentBody);
		}
	}
}
