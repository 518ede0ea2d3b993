/*
 * Drives the video helper through its static entry points, as the game would, on a Robolectric
 * ShadowMediaPlayer whose media is registered in setup. Each test sends calls, calls idle(), then
 * checks the view's layout, the shadow player's state and the native callbacks recorded in
 * NativeGame.calls, compared as text.
 */
package com.valvirio.android_googleplay.holeydungeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class Cocos2dxVideoHelperTest extends GameTestBase
{
	static final String FILE = "/sdcard/movie/opening.mp4";
	static final String URL = "http://video.example/opening.mp4";

	int id;

	@Before
	public void createVideo()
	{
		// The device's part: the media that each source holds, 10 s long.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FILE), new ShadowMediaPlayer.MediaInfo(10000, 0));
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(10000, 0));
		id = Cocos2dxVideoHelper.createVideoWidget();
		idle();
		// Clearing makes each test see only the events its own calls cause.
		NativeGame.calls.clear();
	}

	Cocos2dxVideoView view()
	{
		return Cocos2dxVideoHelper.sVideoViews.get(id);
	}

	ShadowMediaPlayer player()
	{
		// Reads the view's current player, which openVideo replaces on each new source.
		return shadowOf(view().mMediaPlayer);
	}

	void play()
	{
		Cocos2dxVideoHelper.setVideoUrl(id, 0, FILE);
		Cocos2dxVideoHelper.startVideo(id);
		idle();
		// Drops the start event, so tests begin from a playing video with no events recorded.
		NativeGame.calls.clear();
	}

	void assertEvents(String events)
	{
		idle();
		// Idling first lets all queued messages and their callbacks run before the comparison.
		assertEquals(events, NativeGame.calls.toString());
		NativeGame.calls.clear();
	}

	@Test
	public void createAddsTheViewToADimmedLayoutOverTheGame()
	{
		FrameLayout layout = (FrameLayout)view().getParent();
		assertEquals(0xdd000000, ((ColorDrawable)layout.getBackground()).getColor());
		// Sharing the decor view's root means the layout is attached to the activity's window.
		assertSame(heritage.getWindow().getDecorView(), layout.getRootView());
	}

	@Test
	public void sourceIsAFileOrAUrl()
	{
		Cocos2dxVideoHelper.setVideoUrl(id, 0, FILE);
		idle();
		assertEquals(DataSource.toDataSource(FILE), player().getDataSource());
		// A file source sets only the data source, while a URL also sets the source URI.
		assertNull(player().getSourceUri());
		Cocos2dxVideoHelper.setVideoUrl(id, 1, URL);
		idle();
		assertEquals(Uri.parse(URL), player().getSourceUri());
	}

	@Test
	public void rectFullScreenAndKeepRatioPlaceTheView()
	{
		Cocos2dxVideoHelper.setVideoUrl(id, 0, FILE);
		Cocos2dxVideoHelper.setVideoRect(id, 10, 20, 330, 200);
		// Edges 10, 20, 330, 200 give width 320 and height 180 at 10, 20.
		idle();
		assertPlace(10, 20, 320, 180);
		Cocos2dxVideoHelper.setFullScreenEnabled(id, true, 480, 800);
		idle();
		// Full screen ignores the rect and uses the given screen size at the origin.
		assertPlace(0, 0, 480, 800);
		// Turning full screen off restores the rect before keep ratio is tested.
		Cocos2dxVideoHelper.setFullScreenEnabled(id, false, 480, 800);
		// The device's part: a square video.
		ReflectionHelpers.setField(player(), "videoWidth", 100);
		ReflectionHelpers.setField(player(), "videoHeight", 100);
		Cocos2dxVideoHelper.setVideoKeepRatioEnabled(id, true);
		idle();
		// A 100 by 100 video in 320 by 180 is bounded by the height, so it is 180 wide and centred
		// by (320 - 180) / 2 = 70 from left 10.
		assertPlace(80, 20, 180, 180);
	}

	void assertPlace(int left, int top, int width, int height)
	{
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)view().getLayoutParams();
		assertEquals(left, params.leftMargin);
		assertEquals(top, params.topMargin);
		assertEquals(width, params.width);
		assertEquals(height, params.height);
	}

	@Test
	public void playbackControlsThePlayerAndReportsEvents()
	{
		Cocos2dxVideoHelper.setVideoUrl(id, 0, FILE);
		Cocos2dxVideoHelper.startVideo(id);
		assertEvents("[nativeExecuteVideoCallback[" + id + ", 0]]");
		assertEquals(State.STARTED, player().getState());
		Cocos2dxVideoHelper.pauseVideo(id);
		assertEvents("[nativeExecuteVideoCallback[" + id + ", 1]]");
		assertEquals(State.PAUSED, player().getState());
		Cocos2dxVideoHelper.seekVideoTo(id, 4000);
		// Seeking while paused moves the position, and resume plays on from there.
		Cocos2dxVideoHelper.resumeVideo(id);
		assertEvents("[nativeExecuteVideoCallback[" + id + ", 0]]");
		assertEquals(4000, player().getCurrentPositionRaw());
		Cocos2dxVideoHelper.restartVideo(id);
		assertEvents("[nativeExecuteVideoCallback[" + id + ", 0]]");
		// Restart seeks to 0 before starting.
		assertEquals(0, player().getCurrentPositionRaw());

		// Idling past the 10 s length lets the player complete and report 3.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		assertEvents("[nativeExecuteVideoCallback[" + id + ", 3]]");
		Cocos2dxVideoHelper.stopVideo(id);
		assertEvents("[nativeExecuteVideoCallback[" + id + ", 2]]");
		assertEquals(State.STOPPED, player().getState());
		// Starting after stop prepares the player again and then plays.
		Cocos2dxVideoHelper.startVideo(id);
		assertEvents("[nativeExecuteVideoCallback[" + id + ", 0]]");
		assertEquals(State.STARTED, player().getState());
	}

	@Test
	public void resumeActsOnlyAfterAPause()
	{
		play();
		// Resume while playing is ignored, stop reports 2, and resume after stop is ignored, so 2
		// is the only event.
		Cocos2dxVideoHelper.resumeVideo(id);
		Cocos2dxVideoHelper.stopVideo(id);
		Cocos2dxVideoHelper.resumeVideo(id);
		assertEvents("[nativeExecuteVideoCallback[" + id + ", 2]]");
		assertEquals(State.STOPPED, player().getState());
	}

	@Test
	public void visibleShowsTheViewAtItsSizeAndHidingKeepsItsPlace()
	{
		Cocos2dxVideoHelper.setVideoVisible(id, false);
		idle();
		assertEquals(View.INVISIBLE, view().getVisibility());
		// The sizes are set directly, without a rect call, to show that showing the view applies
		// the stored size.
		view().mViewWidth = 200;
		view().mViewHeight = 100;
		Cocos2dxVideoHelper.setVideoVisible(id, true);
		idle();
		assertEquals(View.VISIBLE, view().getVisibility());
		assertEquals(200, view().getLayoutParams().width);
	}

	@Test
	public void removeStopsPlaybackAndDropsTheView()
	{
		play();
		ShadowMediaPlayer player = player();
		Cocos2dxVideoView view = view();
		Cocos2dxVideoHelper.removeVideoWidget(id);
		idle();
		// END is the shadow's state after release.
		assertEquals(State.END, player.getState());
		assertNull(view());
		assertNull(view.getParent());
	}

	@Test
	public void idsWithNoViewAreIgnored()
	{
		// No view has this index, so neither call changes anything or reports an event.
		Cocos2dxVideoHelper.startVideo(id + 1);
		Cocos2dxVideoHelper.removeVideoWidget(id + 1);
		assertEvents("[]");
		assertSame(view(), Cocos2dxVideoHelper.sVideoViews.get(id));
	}

	@Test
	public void backKeyPausesAndTheDialogResumesOrCloses()
	{
		play();
		// True means Heritage consumed the key because a video exists; the pause reports 1.
		assertTrue(heritage.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEvents("[nativeExecuteVideoCallback[" + id + ", 1]]");
		AlertDialog dialog = (AlertDialog)ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The dialog consumes back and stays open.
		assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(dialog.isShowing());
		assertEquals("Resume", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEvents("[nativeExecuteVideoCallback[" + id + ", 0]]");

		heritage.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		dialog = (AlertDialog)ShadowAlertDialog.getLatestDialog();
		assertEquals("Close", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// Drops the pause event from the second back key, so only the close's event is compared.
		NativeGame.calls.clear();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Close reports completion, removes the view and dismisses the dialog.
		assertEvents("[nativeExecuteVideoCallback[" + id + ", 3]]");
		assertNull(view());
		assertFalse(dialog.isShowing());
	}
}
