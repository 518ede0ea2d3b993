/*
 * Opens a text editor for the game. openStatic builds the editor on the UI thread while the game
 * thread waits, then registers it with Heritage. After that, the visibility, layout and close
 * entry points act on the registered editor. The static sContext, set by Heritage, must be the
 * activity, since each entry point casts it to post work to the UI thread.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;

/**
 * The game's on-screen text editor. Static entry points are called by the game from its own
 * thread, and act on the editor that Heritage holds.
 */
public class HtTextEditView
{
	static Context sContext = null;
	static LinearLayout sLayout = null;

	EditText mEditTextView;
	RelativeLayout mHeader;
	TextView mCaptionLabel;
	String mMaxTextLengthText;
	int mMaxTextLength;
	boolean mIsVisible = false;

	static native void endEditText(String text);

	static native void endEditTextFromByte(byte[] text);

	/**
	 * Waits until the UI thread has built the editor, then shows it with the keyboard.
	 */
	public static void openStatic(String submitLabel, int maxLength, String cancelLabel, String captionText, boolean submitOnEnter, boolean numberKeyboard, String maxTextLengthText)
	{
		HtTextEditView textEditView = new HtTextEditView();
		textEditView.mMaxTextLength = maxLength;
		textEditView.mMaxTextLengthText = maxTextLengthText;
		// One count, released by the setup runnable on the UI thread once the views exist.
		CountDownLatch latch = new CountDownLatch(1);
		((Activity)sContext).runOnUiThread(new TextEditSetupRunnable(textEditView, submitLabel, maxLength, cancelLabel, captionText, submitOnEnter, numberKeyboard, latch));
		try
		{
			latch.await();
		}
		catch (InterruptedException e)
		{
			// An interrupted wait leaves this editor unregistered, so the later entry points keep
			// acting on whatever Heritage held before.
			return;
		}
		Heritage.setTextEditView(textEditView);
		setVisibleStatic(true);
	}

	/**
	 * Does nothing until an editor has been registered.
	 */
	public static void setVisibleStatic(boolean visible)
	{
		if (Heritage.sTextEditView != null)
		{
			((Activity)sContext).runOnUiThread(new TextEditVisibilityRunnable(Heritage.sTextEditView, visible));
		}
	}

	public static void setLayoutStatic(int width, int height)
	{
		if (Heritage.sTextEditView != null)
		{
			((Activity)sContext).runOnUiThread(new TextEditLayoutRunnable(Heritage.sTextEditView, new LinearLayout.LayoutParams(width, height)));
		}
	}

	public static void closeStatic()
	{
		if (Heritage.sTextEditView != null)
		{
			// Destruction is posted to the UI thread; Heritage still holds the editor afterwards.
			Heritage.sTextEditView.destroy();
		}
	}

	void showKeyboard()
	{
		// Focus comes first, as the input method shows the keyboard for the focused view.
		mEditTextView.requestFocus();
		((InputMethodManager)sContext.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mEditTextView, 0);
	}

	void hideKeyboard()
	{
		((InputMethodManager)sContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mEditTextView.getWindowToken(), 0);
	}

	void destroy()
	{
		((Activity)sContext).runOnUiThread(new TextEditDestroyRunnable(this));
	}
}
