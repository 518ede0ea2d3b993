/*
 * Applies prepared LinearLayout parameters to the owner's EditText; mEditTextView must already
 * exist, so this has to run after the setup runnable.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.widget.LinearLayout;

class TextEditLayoutRunnable implements Runnable
{
	final HtTextEditView mOwner;
	final LinearLayout.LayoutParams mParams;
	
	TextEditLayoutRunnable(HtTextEditView owner, LinearLayout.LayoutParams params)
	{
		mOwner = owner;
		mParams = params;
	}

	@Override
	public void run()
	{
		mOwner.mEditTextView.setLayoutParams(mParams);
	}
}
