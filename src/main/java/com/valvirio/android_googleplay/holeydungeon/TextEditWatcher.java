/*
 * Keeps the editor's counter label up to date. After each change, it writes the prefix text, the
 * characters left and the maximum, read from the owner of the setup runnable that created the
 * watcher.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Counts down the editor's counter as the text changes, for example "max 15 / 20".
 */
class TextEditWatcher implements TextWatcher
{
	final TextEditSetupRunnable mParent;

	TextEditWatcher(TextEditSetupRunnable parent)
	{
		mParent = parent;
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count)
	{
	}

	@Override
	public void afterTextChanged(Editable text)
	{
		HtTextEditView owner = mParent.mOwner;
		owner.mCaptionLabel.setText(owner.mMaxTextLengthText + " " + (owner.mMaxTextLength - text.length()) + " / " + owner.mMaxTextLength);
	}
}
