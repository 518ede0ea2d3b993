/*
 * Shows or hides the owner's EditText and records the state in mIsVisible. Showing also raises the
 * keyboard, while GONE takes the field out of the layout without hiding the keyboard.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.view.View;

class TextEditVisibilityRunnable implements Runnable
{
	final HtTextEditView mOwner;
	final boolean mVisible;
	
	TextEditVisibilityRunnable(HtTextEditView owner, boolean visible)
	{
		mOwner = owner;
		mVisible = visible;
	}

	@Override
	public void run()
	{
		mOwner.mIsVisible = mVisible;
		if (mVisible)
		{
			mOwner.mEditTextView.setVisibility(View.VISIBLE);
			mOwner.showKeyboard();
		}
		else
		{
			mOwner.mEditTextView.setVisibility(View.GONE);
		}
	}
}
