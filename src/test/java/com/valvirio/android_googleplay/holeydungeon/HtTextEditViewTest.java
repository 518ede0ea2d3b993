/*
 * Tests the text editor overlay that openStatic builds: a header of two buttons and a title, a
 * caption counting the characters left, and the edit field. The soft keyboard is read from the
 * shadow InputMethodManager. Text reaches the game through endEditTextFromByte on submit or
 * endEditText on cancel and back. Closing must clear the static layout and Heritage.sTextEditView.
 */
package com.valvirio.android_googleplay.holeydungeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;

public class HtTextEditViewTest extends GameTestBase
{
	HtTextEditView open(boolean submitOnEnter, boolean numberKeyboard)
	{
		// As the tests show, the arguments are the submit label, the maximum length 5, the cancel
		// label, the title, submit on enter, number keyboard, and the caption prefix that yields
		// "max 5 / 5".
		HtTextEditView.openStatic("OK", 5, "Cancel", "Your name", submitOnEnter, numberKeyboard, "max");
		idle();
		return Heritage.sTextEditView;
	}

	boolean keyboardShown()
	{
		return shadowOf((InputMethodManager)heritage.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
	}

	/**
	 * A closed editor has the keyboard hidden, no static layout, its old layout detached, and no
	 * current editor in Heritage.
	 */
	void assertClosed(LinearLayout layout)
	{
		assertFalse(keyboardShown());
		assertNull(HtTextEditView.sLayout);
		assertNull(layout.getParent());
		assertNull(Heritage.sTextEditView);
	}

	@Test
	public void openBuildsTheEditorAndShowsTheKeyboard()
	{
		HtTextEditView editor = open(false, true);
		assertEquals("OK", ((Button)editor.mHeader.getChildAt(0)).getText().toString());
		assertEquals("Cancel", ((Button)editor.mHeader.getChildAt(1)).getText().toString());
		assertEquals("Your name", ((TextView)editor.mHeader.getChildAt(2)).getText().toString());
		assertSame(editor.mHeader, HtTextEditView.sLayout.getChildAt(0));
		assertSame(editor.mCaptionLabel, HtTextEditView.sLayout.getChildAt(1));
		assertSame(editor.mEditTextView, HtTextEditView.sLayout.getChildAt(2));
		// The caption is prefix, characters left, then the maximum: 5 − 0 typed gives 5, and "ab"
		// gives 3 below.
		assertEquals("max 5 / 5", editor.mCaptionLabel.getText().toString());
		assertEquals("テキスト", editor.mEditTextView.getHint().toString());
		assertEquals(InputType.TYPE_CLASS_NUMBER, editor.mEditTextView.getInputType());
		assertTrue(keyboardShown());
		editor.mEditTextView.setText("1234567");
		// The length filter applies to setText too, cutting seven characters to five.
		assertEquals("12345", editor.mEditTextView.getText().toString());
	}

	@Test
	public void typingCountsDown()
	{
		HtTextEditView editor = open(false, false);
		editor.mEditTextView.setText("ab");
		assertEquals("max 3 / 5", editor.mCaptionLabel.getText().toString());
	}

	@Test
	public void submitSendsTheTextAndCloses()
	{
		HtTextEditView editor = open(false, false);
		LinearLayout layout = HtTextEditView.sLayout;
		// Non-ASCII text is recorded after UTF-8 decoding of the bytes, so it compares as a
		// string.
		editor.mEditTextView.setText("勇者");
		editor.mHeader.getChildAt(0).performClick();
		// subList from 1 skips the setDeviceToken record from startup.
		assertEquals("[endEditTextFromByte[勇者]]", NativeGame.calls.subList(1, NativeGame.calls.size()).toString());
		assertClosed(layout);
	}

	@Test
	public void enterSubmitsOnlyWhenAskedTo()
	{
		KeyEvent enter = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
		HtTextEditView editor = open(false, false);
		editor.mEditTextView.setText("hero");
		editor.mEditTextView.dispatchKeyEvent(enter);
		assertFalse(NativeGame.calls.toString().contains("endEditText"));
		assertSame(editor, Heritage.sTextEditView);
		// With submit on enter off, enter neither ends the edit nor closes the editor, so it is
		// closed here before the second open.
		HtTextEditView.closeStatic();

		editor = open(true, false);
		LinearLayout layout = HtTextEditView.sLayout;
		editor.mEditTextView.setText("hero");
		editor.mEditTextView.dispatchKeyEvent(enter);
		assertTrue(NativeGame.calls.contains("endEditTextFromByte[hero]"));
		assertClosed(layout);
	}

	@Test
	public void textOverTheMaximumGoesAsEmpty()
	{
		HtTextEditView editor = open(false, false);
		// Dropping the filters lets setText store seven characters, over the maximum of five, so
		// the test can show submit then sends empty text.
		editor.mEditTextView.setFilters(new InputFilter[0]);
		editor.mEditTextView.setText("toolong");
		editor.mHeader.getChildAt(0).performClick();
		assertTrue(NativeGame.calls.contains("endEditTextFromByte[]"));
	}

	@Test
	public void cancelAndBackSendEmptyTextAndClose()
	{
		HtTextEditView editor = open(false, false);
		LinearLayout layout = HtTextEditView.sLayout;
		editor.mEditTextView.setText("hero");
		editor.mHeader.getChildAt(1).performClick();
		assertTrue(NativeGame.calls.contains("endEditText[]"));
		assertClosed(layout);

		NativeGame.calls.clear();
		editor = open(false, false);
		layout = HtTextEditView.sLayout;
		// Back is consumed, since dispatch returns true, and ends the edit with empty text, like
		// Cancel.
		assertTrue(editor.mEditTextView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("[endEditText[]]", NativeGame.calls.toString());
		assertClosed(layout);
	}

	@Test
	public void hideAndShowTheField()
	{
		HtTextEditView editor = open(false, false);
		HtTextEditView.setVisibleStatic(false);
		assertEquals(View.GONE, editor.mEditTextView.getVisibility());
		// The keyboard is hidden first so that the check below shows setVisibleStatic(true) is
		// what shows it again.
		editor.hideKeyboard();
		HtTextEditView.setVisibleStatic(true);
		assertEquals(View.VISIBLE, editor.mEditTextView.getVisibility());
		assertTrue(keyboardShown());
	}

	@Test
	public void layoutGivesTheFieldItsParams()
	{
		HtTextEditView editor = open(false, false);
		HtTextEditView.setLayoutStatic(200, 80);
		assertEquals(200, editor.mEditTextView.getLayoutParams().width);
		assertEquals(80, editor.mEditTextView.getLayoutParams().height);
	}

	@Test
	public void closeFromTheGameRemovesTheViewsAndTheNextOpenBuildsANewLayout()
	{
		open(false, false);
		LinearLayout layout = HtTextEditView.sLayout;
		HtTextEditView.closeStatic();
		assertClosed(layout);
		open(false, false);
		assertNotSame(layout, HtTextEditView.sLayout);
		// Each open makes a new layout and attaches it to the activity's content view.
		assertSame(heritage.findViewById(android.R.id.content), HtTextEditView.sLayout.getParent());
	}
}
