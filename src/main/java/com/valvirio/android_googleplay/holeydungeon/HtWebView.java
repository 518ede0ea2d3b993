/*
 * Bridges native game code and an Android WebView. Static entry points post small tasks to the
 * activity's UI thread, and instance methods do the same for the web view held in mWebView. Page
 * events and JavaScript messages go back to native code through the native methods, with mDelegate
 * identifying the receiver on the native side. setContext must run first and must be given an
 * Activity, because each call casts the context to one.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class HtWebView
{
	/**
	 * Creating the web view is left to the UI thread, so mWebView may still be unset when the
	 * constructor returns; without a context it stays null, and the instance methods that check it
	 * do nothing.
	 */
	public HtWebView()
	{
		if (sContext != null)
		{
			((Activity)sContext).runOnUiThread(new WebViewSetupTask(this));
		}
		else
		{
			mWebView = null;
		}
	}

	/**
	 * Shared by all instances; until setContext runs, each static *Static method except
	 * isOverlayGLViewStatic does nothing.
	 */
	static Context sContext = null;
	static HtWebView s_ht_web_view = null;

	WebView mWebView;
	FrameLayout mLayout = null;
	long mDelegate;

	public static void closeWebLayerStatic()
	{
		if (sContext != null)
		{
			((Activity)sContext).runOnUiThread(new CloseWebLayerTask());
		}
	}

	public static void initWebViewStatic()
	{
		if (sContext != null)
		{
			((Activity)sContext).runOnUiThread(new CreateWebViewTask());
		}
	}

	/**
	 * Reports only whether s_ht_web_view is set; it does not look at sContext.
	 */
	public static boolean isOverlayGLViewStatic()
	{
		return s_ht_web_view != null;
	}

	public static void setContext(Context context)
	{
		sContext = context;
	}

	public static void destroyStatic()
	{
		if (sContext != null) {
			((Activity)sContext).runOnUiThread(new DestroyWebViewTask());
		}
	}

	/**
	 * Teardown is posted together with the activity; with no context or no web view, nothing is
	 * done.
	 */
	public void destroy()
	{
		DebugLog.logInfo( "HT:WebView", "destroy in");
		if (sContext != null)
		{
			if (mWebView != null)
			{
				Activity activity = (Activity)sContext;
				DebugLog.logInfo( "HT:WebView", "destroy" );
				activity.runOnUiThread( new WebViewDestroyTask(this, activity) );
			}
		}
	}

	public static void clearAllCookieStatic()
	{
		if (sContext != null)
		{
			((Activity)sContext).runOnUiThread(new ClearCookiesTask());
		}
	}

	public static void setMarginsStatic(int x, int y, int width, int height)
	{
		if (sContext != null)
		{
			((Activity)sContext).runOnUiThread(new SetMarginsTask(x,y,width,height));
		}
	}

	/**
	 * Places the web view at left and top with the given width and height, as margins.
	 */
	public void setMargins( int left, int top, int width, int height )
	{
		if (sContext != null)
		{
			if (mWebView != null)
			{
				Activity activity = (Activity)sContext;
				WindowManager manager = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
				Display display = manager.getDefaultDisplay();

				// Example: on a 1080x1920 display, left 100, top 200, width 800 and height 1000
				// give margins 100, 200, 180 and 720.
				float margin_left = left;
				// The display size is read on the calling thread; a view that extends past the
				// screen edge gives a negative right or bottom margin.
				float margin_right = display.getWidth() - (width + margin_left);
				float margin_bottom = display.getHeight() - (top + height);

				FrameLayout.LayoutParams params =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT,Gravity.NO_GRAVITY);
				params.setMargins(( int ) margin_left, top, ( int ) margin_right, ( int ) margin_bottom);
				
				// The parameters are built here but applied on the UI thread, because views may
				// only be changed there.
				activity.runOnUiThread(new WebViewLayoutParamsTask(this, params));
			}
		}
	}

	public static void setVisibilityStatic(boolean visible)
	{
		if (sContext != null)
		{
			((Activity)sContext).runOnUiThread(new SetVisibilityTask(visible));
		}
	}

	public void setVisibility(boolean visible)
	{
		if (sContext != null)
		{
			if (mWebView != null)
			{
				((Activity)sContext).runOnUiThread(new WebViewVisibilityTask(this, visible));
			}
		}
	}

	public static void loadURLStatic( String url )
	{
		if (sContext != null)
		{
			((Activity)sContext).runOnUiThread(new LoadUrlTask(url));
		}
	}

	public static void loadURLPostStatic( String url, String param )
	{
		if (sContext != null)
		{
			((Activity)sContext).runOnUiThread(new PostUrlTask(url, param));
		}
	}

	public void pageFinished(String url)
	{
		DebugLog.logInfo( "HT:WebView", url );

		if (sContext != null)
		{
			if (mWebView != null)
			{
				((Activity)sContext).runOnUiThread(new WebViewPageFinishedTask(this, url));
			}
		}
	}

	public static void setJavascriptIfStatic(long delegate)
	{
		if (sContext != null)
		{
			((Activity)sContext).runOnUiThread(new SetJavascriptInterfaceTask(delegate));
		}
	}	

	/**
	 * The page calls window.HtWebView.calledFromJS(arg), which reaches the game with this delegate.
	 */
	public void setJavascriptIf(long delegate)
	{
		// Unlike the other instance methods, this one uses mWebView directly with no checks, so a
		// web view must already exist. The bridge reads mDelegate on every call, so a later call
		// here redirects the messages.
		mDelegate = delegate;
		mWebView.addJavascriptInterface(new Object()
		{
			// This annotation makes calledFromJS reachable from page scripts on newer Android
			// versions; without it, JavaScript cannot see the method.
			@JavascriptInterface
			public void calledFromJS(String arg)
			{
				nativeCalledFromJS(mDelegate, arg);
			}
		}, "HtWebView");
	}


	public static native void nativePageFinished(String url);

	private native void nativeCalledFromJS(long delegate, String arg);


	public void evaluateJS(String js)
	{
		if (sContext != null)
		{
			if (mWebView != null)
			{
				((Activity)sContext).runOnUiThread(new WebViewEvaluateJsTask(this, js));
			}
		}
	}

	public static void createDocumentStatic( String url, String data )
	{
		if (sContext != null)
		{
			((Activity)sContext).runOnUiThread(new CreateDocumentTask(url, data));
		}
	}

	public void createDocument(String url, String data)
	{
		DebugLog.logInfo( "HtWebView_createDocument:", url);
		if (mWebView != null)
		{
			((Activity)sContext).runOnUiThread(new WebViewLoadDataTask(this, url, data));
		}
	}

	public void loadURL(String url)
	{
		DebugLog.logInfo( "HT:WebView", url );

		if (sContext != null)
		{
			if (mWebView != null)
			{
				((Activity)sContext).runOnUiThread(new WebViewLoadUrlTask(this, url));
			}
		}
	}

	public void postURL(String url, String param)
	{
		DebugLog.logInfo( "HT:WebView", url );

		if (sContext != null)
		{
			if (mWebView != null)
			{
				((Activity)sContext).runOnUiThread(new WebViewPostUrlTask(this, url, param));
			}
		}
	}

	final native void closeWebLayer();


	final native void keyBackClickedEx();


	final native void nativeCalledInfomation(long delegate, String arg);
}
