/*
 * Tests HtWebView, the web overlay laid over the game. Before each test initWebViewStatic adds it
 * and the test takes its WebView. Tests then call the static entry points and inspect the view
 * through Robolectric's WebView shadow: visibility, margins, loads, post data, the JavaScript
 * interface, URL overriding, the back key, cookies, closing and destroying.
 */
package com.valvirio.android_googleplay.holeydungeon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Because ShadowPostingWebView extends ShadowWebView, shadowOf(webView) still works in the other
 * tests.
 */
@Config(shadows = HtWebViewTest.ShadowPostingWebView.class)
public class HtWebViewTest extends GameTestBase
{
	WebView webView;

	@Before
	public void initWebView()
	{
		HtWebView.initWebViewStatic();
		// Drains anything init posts to the main looper, so the WebView exists before it is read.
		idle();
		webView = HtWebView.s_ht_web_view.mWebView;
	}

	@Test
	public void initAddsAHiddenWebViewOverTheGame()
	{
		assertTrue(HtWebView.isOverlayGLViewStatic());
		assertEquals(View.GONE, webView.getVisibility());
		FrameLayout layout = (FrameLayout)webView.getParent();
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout.getLayoutParams().width);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout.getLayoutParams().height);
		assertTrue(shadowOf(webView).getWebViewClient() instanceof HtWebViewClient);
		assertTrue(webView.getSettings().getJavaScriptEnabled());
	}

	@Test
	public void marginsTakeTheThirdAndFourthArgumentsAsWidthAndHeight()
	{
		// The third and fourth arguments are width and height, not margins. The right margin is
		// the screen width − (10 + 100), width − 110, and the bottom margin is height − (20 +
		// 200), height − 220.
		HtWebView.setMarginsStatic(10, 20, 100, 200);
		WindowManager manager = (WindowManager)heritage.getSystemService(WindowManager.class);
		int width = manager.getDefaultDisplay().getWidth();
		int height = manager.getDefaultDisplay().getHeight();
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)webView.getLayoutParams();
		assertEquals(10, params.leftMargin);
		assertEquals(20, params.topMargin);
		assertEquals(width - 110, params.rightMargin);
		assertEquals(height - 220, params.bottomMargin);
	}

	@Test
	public void visibilityShowsAndRemovesTheView()
	{
		HtWebView.setVisibilityStatic(true);
		assertEquals(View.VISIBLE, webView.getVisibility());
		HtWebView.setVisibilityStatic(false);
		// Hidden means GONE, not INVISIBLE.
		assertEquals(View.GONE, webView.getVisibility());
	}

	@Test
	public void loadedPageReportsItsEndToTheGame()
	{
		HtWebView.loadURLStatic("http://news.example/");
		assertEquals("http://news.example/", shadowOf(webView).getLastLoadedUrl());
		// Robolectric's WebView loads nothing, so the test calls onPageFinished on the client
		// itself.
		shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://news.example/");
		assertTrue(NativeGame.calls.contains("nativePageFinished[http://news.example/]"));
	}

	/** Records what the view posts, which Robolectric's WebView drops. */
	@Implements(WebView.class)
	public static class ShadowPostingWebView extends ShadowWebView
	{
		/**
		 * Both hold the last postUrl arguments and stay null until it is called.
		 */
		String postedUrl;
		byte[] postedData;

		@Implementation
		protected void postUrl(String url, byte[] postData)
		{
			postedUrl = url;
			postedData = postData;
		}
	}

	@Test
	public void postSendsTheParametersBytes()
	{
		HtWebView.loadURLPostStatic("http://news.example/form", "a=1&b=2");
		ShadowPostingWebView shadow = Shadow.extract(webView);
		assertEquals("http://news.example/form", shadow.postedUrl);
		// getBytes uses the default charset, which gives the same bytes as ASCII for this string.
		assertArrayEquals("a=1&b=2".getBytes(), shadow.postedData);
	}

	@Test
	public void documentShowsOnATransparentBackground()
	{
		HtWebView.createDocumentStatic("http://news.example/", "<p>hi</p>");
		assertEquals("http://news.example/", shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl);
		assertEquals("<p>hi</p>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
		// A background colour of 0 is fully transparent.
		assertEquals(0, shadowOf(webView).getBackgroundColor());
	}

	@Test
	public void evaluateJsRunsTheScriptAsAJavascriptUrl()
	{
		HtWebView.s_ht_web_view.evaluateJS("show(1)");
		assertEquals("javascript:show(1)", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void pageCallsReachTheGameWithTheDelegate() throws Exception
	{
		// The delegate 42 must reach the game with both page calls. The interface is found under
		// the name "HtWebView" and called reflectively because the test does not know its type.
		HtWebView.setJavascriptIfStatic(42L);
		Object jsInterface = shadowOf(webView).getJavascriptInterface("HtWebView");
		jsInterface.getClass().getMethod("calledFromJS", String.class).invoke(jsInterface, "buy");
		assertTrue(NativeGame.calls.contains("nativeCalledFromJS[42, buy]"));

		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "info://ranking"));
		assertTrue(NativeGame.calls.contains("nativeCalledInfomation[42, ranking]"));
	}

	@Test
	public void listedPagesGoOutAsViewIntentsAndOnlyOthersLoadInTheView()
	{
		String[] listed = {"http://play.title.example/app", "http://www.publisher.example/privacy/index2.html", "http://help.publisher.example/"};
		for (String url : listed)
		{
			assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url));
			Intent intent = shadowOf(heritage).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(url, intent.getDataString());
		}
		// Each listed URL leaves as a VIEW intent and is not loaded. A path below a listed site
		// still loads in the view, so the test expects a whole-URL match, not a prefix match.
		assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://help.publisher.example/faq"));
		assertNull(shadowOf(heritage).getNextStartedActivity());
	}

	@Test
	public void backKeyReachesTheGameAndIsConsumed()
	{
		// Robolectric's WebView does not hand keys to its listener, as a device's does.
		View.OnKeyListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(webView, "mListenerInfo"), "mOnKeyListener");
		// The key code is passed on its own as well as inside the event, as View.OnKeyListener
		// takes it.
		assertTrue(listener.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(NativeGame.calls.contains("keyBackClickedEx[]"));
	}

	@Test
	public void clearAllCookiesEmptiesTheStore()
	{
		CookieManager.getInstance().setCookie("http://news.example/", "session=1");
		HtWebView.clearAllCookieStatic();
		assertFalse(CookieManager.getInstance().hasCookies());
	}

	@Test
	public void closeWebLayerTellsTheGameAndDropsTheView()
	{
		HtWebView.closeWebLayerStatic();
		assertTrue(NativeGame.calls.contains("closeWebLayer[]"));
		// After closing, the overlay is no longer reported as over the game view.
		assertFalse(HtWebView.isOverlayGLViewStatic());
	}

	@Test
	public void destroyRemovesTheLayoutAndGivesFocusBack()
	{
		View layout = (View)webView.getParent();
		HtWebView.destroyStatic();
		assertTrue(shadowOf(webView).wasDestroyCalled());
		assertNull(layout.getParent());
		// Focus returns to the game's view, the first child of the content view.
		assertTrue(((ViewGroup)heritage.findViewById(android.R.id.content)).getChildAt(0).isFocused());
	}
}
