/*
 * Removes the text edit overlay. It clears Heritage's reference, hides the keyboard, empties the
 * shared sLayout and detaches it from its parent. It then resets sLayout to null, so the next
 * setup builds a new one.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.view.ViewGroup;

class TextEditDestroyRunnable implements Runnable
{
	final HtTextEditView mOwner;
	
	TextEditDestroyRunnable(HtTextEditView owner)
	{
		mOwner = owner;
	}

	@Override
	public void run()
	{
		DebugLog.logInfo("HT:TextView", "destroy");

		Heritage.setTextEditView(null);

		mOwner.hideKeyboard();

		HtTextEditView.sLayout.removeAllViews();
		((ViewGroup)HtTextEditView.sLayout.getParent()).removeView(HtTextEditView.sLayout);
		HtTextEditView.sLayout = null;
	}
}
