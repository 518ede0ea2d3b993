/*
 * Key handler for the edit field that acts only on key-down: Back cancels like the cancel button,
 * and Enter submits like the confirm button when mSubmitOnEnter is set.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.view.KeyEvent;
import android.view.View;

import java.io.UnsupportedEncodingException;

class TextEditKeyListener implements View.OnKeyListener
{
	final TextEditSetupRunnable mParent;
	
	TextEditKeyListener(TextEditSetupRunnable parent)
	{
		mParent = parent;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event)
	{
		if (event.getAction() == KeyEvent.ACTION_DOWN)
		{
			if (keyCode == KeyEvent.KEYCODE_BACK)
			{
				HtTextEditView.endEditText("");
				mParent.mOwner.hideKeyboard();
				mParent.mOwner.destroy();
				// Returning true consumes Back, so the activity does not handle it as well.
				return true;
			}
			if (keyCode == KeyEvent.KEYCODE_ENTER)
			{
				if ( mParent.mSubmitOnEnter )
				{
					String str = mParent.mOwner.mEditTextView.getText().toString();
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
		}
		// Enter is not consumed even after a submit, and every other key goes on to the default
		// handling.
		return false;
	}
}
