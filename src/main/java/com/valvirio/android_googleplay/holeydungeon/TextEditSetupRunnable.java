/*
 * Builds the text input overlay on the UI thread. It makes a header row with the submit button on
 * the right, the cancel button on the left and a centred caption, then a counter label and an
 * EditText that takes the remaining height. These views are stored on the owning HtTextEditView,
 * and the confirm, cancel, key and text-watcher listeners are wired back to this object, which
 * holds the limit and flags. Everything goes into the shared sLayout, which is created and added
 * to the activity only when absent. The latch is released last, so a waiting caller can use the
 * views.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.app.Activity;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;

class TextEditSetupRunnable implements Runnable
{
	final HtTextEditView mOwner;
	final String mSubmitLabel;
	final int mMaxLength;
	final String mCancelLabel;
	final String mCaptionText;
	final boolean mSubmitOnEnter;
	final boolean mNumberKeyboard;
	/**
	 * Counted down only after every view has been attached, so a thread waiting on it finds the
	 * finished fields.
	 */
	final CountDownLatch mLatch;
	
	TextEditSetupRunnable(HtTextEditView owner, String submitLabel, int maxLength, String cancelLabel, String captionText, boolean submitOnEnter, boolean numberKeyboard, CountDownLatch latch)
	{
		mOwner = owner;
		mSubmitLabel = submitLabel;
		mMaxLength = maxLength;
		mCancelLabel = cancelLabel;
		mCaptionText = captionText;
		mSubmitOnEnter = submitOnEnter;
		mNumberKeyboard = numberKeyboard;
		mLatch = latch;
	}

	@Override
	public void run()
	{
		mOwner.mHeader = new RelativeLayout(HtTextEditView.sContext);
		Button submitButton = new Button(HtTextEditView.sContext);
		submitButton.setText(mSubmitLabel);
		submitButton.setOnClickListener(new TextEditConfirmListener(this));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		mOwner.mHeader.addView(submitButton, params);
		Button cancelButton = new Button(HtTextEditView.sContext);
		cancelButton.setText(mCancelLabel);
		cancelButton.setOnClickListener(new TextEditCancelListener(this));
		params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		mOwner.mHeader.addView(cancelButton, params);
		TextView captionLabel = new TextView(HtTextEditView.sContext);
		captionLabel.setText(mCaptionText);
		params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(16, 16, 0, 0);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		mOwner.mHeader.addView(captionLabel, params);

		mOwner.mCaptionLabel = new TextView(HtTextEditView.sContext);

		// The counter starts at the full allowance: with mMaxTextLength 20, it shows the
		// mMaxTextLengthText prefix followed by 20 / 20.
		mOwner.mCaptionLabel.setText(mOwner.mMaxTextLengthText + " " + mOwner.mMaxTextLength + " / " + mOwner.mMaxTextLength);

		mOwner.mEditTextView = new EditText(HtTextEditView.sContext);

		EditText editText = mOwner.mEditTextView;

		editText.setHint("テキスト");
		editText.setGravity(Gravity.TOP | Gravity.LEFT);

		if( mNumberKeyboard )
		{
			DebugLog.log("change number key board.");
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		}

		editText.setOnKeyListener(new TextEditKeyListener(this));
		editText.addTextChangedListener(new TextEditWatcher(this));

		// The LengthFilter stops typing past mMaxLength characters; the submit paths still check
		// the length.
		editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(mMaxLength) });

		// sLayout is shared across instances, so when it already exists, these views are appended
		// below whatever it holds.
		if (HtTextEditView.sLayout == null)
		{
			HtTextEditView.sLayout = new LinearLayout(HtTextEditView.sContext);
			HtTextEditView.sLayout.setOrientation(LinearLayout.VERTICAL);
			((Activity)HtTextEditView.sContext).addContentView(HtTextEditView.sLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}

		HtTextEditView.sLayout.addView(mOwner.mHeader, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		HtTextEditView.sLayout.addView(mOwner.mCaptionLabel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// A height of 0 with weight 1.0 lets the EditText fill the space left under the header and
		// counter.
		HtTextEditView.sLayout.addView(mOwner.mEditTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F));

		mLatch.countDown();
	}
}
