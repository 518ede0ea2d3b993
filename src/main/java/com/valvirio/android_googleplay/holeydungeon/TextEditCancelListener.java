/*
 * Cancel button handler: it reports an empty result through endEditText, then hides the keyboard
 * and tears down the edit view owned by the setup runnable.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.view.View;

class TextEditCancelListener implements View.OnClickListener
{
	final TextEditSetupRunnable mParent;
	
	TextEditCancelListener(TextEditSetupRunnable parent)
	{
		mParent = parent;
	}

	@Override
	public void onClick(View view)
	{
		HtTextEditView.endEditText("");
		
		mParent.mOwner.hideKeyboard();
		mParent.mOwner.destroy();
	}
}
