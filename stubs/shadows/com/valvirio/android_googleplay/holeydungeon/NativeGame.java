/*
 * Tests read calls to see which game entry points ran and with what. Arrays.toString renders an
 * empty string as nothing and a null as "null", so "endEditText[]" means empty text.
 */
package com.valvirio.android_googleplay.holeydungeon;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the game's C++ side, which is not rebuilt here: Robolectric shadows of the
 * project's native methods. Each call is printed and recorded with its arguments in calls, as
 * "name[arg, arg]".
 */
public class NativeGame
{
	public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

	static void record(String name, Object... args)
	{
		String call = name + Arrays.toString(args);
		System.out.println("game <- " + call);
		calls.add(call);
	}

	@Implements(Heritage.class)
	public static class ShadowHeritage extends ShadowActivity
	{
		@Implementation
		protected void setDeviceToken(String token)
		{
			record("setDeviceToken", token);
		}

		@Implementation
		protected static void copyClipBoardTextTemp(String text)
		{
			record("copyClipBoardTextTemp", text);
		}
	}

	@Implements(HtWebView.class)
	public static class ShadowHtWebView
	{
		@Implementation
		protected static void nativePageFinished(String url)
		{
			record("nativePageFinished", url);
		}

		@Implementation
		protected void nativeCalledFromJS(long delegate, String arg)
		{
			record("nativeCalledFromJS", delegate, arg);
		}

		@Implementation
		protected void closeWebLayer()
		{
			record("closeWebLayer");
		}

		@Implementation
		protected void keyBackClickedEx()
		{
			record("keyBackClickedEx");
		}

		@Implementation
		protected void nativeCalledInfomation(long delegate, String arg)
		{
			record("nativeCalledInfomation", delegate, arg);
		}
	}

	@Implements(HtTextEditView.class)
	public static class ShadowHtTextEditView
	{
		@Implementation
		protected static void endEditText(String text)
		{
			record("endEditText", text);
		}

		@Implementation
		protected static void endEditTextFromByte(byte[] text)
		{
			record("endEditTextFromByte", new String(text, StandardCharsets.UTF_8));
		}
	}

	@Implements(Cocos2dxVideoHelper.class)
	public static class ShadowCocos2dxVideoHelper
	{
		@Implementation
		protected static void nativeExecuteVideoCallback(int index, int event)
		{
			record("nativeExecuteVideoCallback", index, event);
		}
	}

	@Implements(HtCharge.class)
	public static class ShadowHtCharge
	{
		@Implementation
		protected static void changePrice(String sku, double price, long micros, String currency)
		{
			record("changePrice", sku, price, micros, currency);
		}

		@Implementation
		protected static void purchasedForItemId(String sku, String json, String signature)
		{
			record("purchasedForItemId", sku, json, signature);
		}
	}
}
