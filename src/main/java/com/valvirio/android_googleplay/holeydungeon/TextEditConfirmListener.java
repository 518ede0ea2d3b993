/*
 * Submit button handler: it sends the typed text to endEditTextFromByte as UTF-8 bytes, then hides
 * the keyboard and destroys the edit view.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.view.View;

import java.io.UnsupportedEncodingException;

class TextEditConfirmListener implements View.OnClickListener
{
	final TextEditSetupRunnable mParent;
	
	TextEditConfirmListener(TextEditSetupRunnable parent)
	{
		mParent = parent;
	}

	@Override
	public void onClick(View view)
	{
		String str = mParent.mOwner.mEditTextView.getText().toString();
		// Text longer than mMaxLength is replaced by an empty string rather than cut short,
		// although the LengthFilter already limits typing.
		if (str.length() > mParent.mMaxLength)
		{
			str = "";
		}
		
		try
		{
			HtTextEditView.endEditTextFromByte(str.getBytes("UTF-8"));
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		
		mParent.mOwner.hideKeyboard();
		mParent.mOwner.destroy();
	}
}
