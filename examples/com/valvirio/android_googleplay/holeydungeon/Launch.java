package com.valvirio.android_googleplay.holeydungeon;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts Heritage under Robolectric, the Android host here, with the stand-ins in stubs/, and
 * prints what is on screen and what reached the game. Run: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
	@Test
	public void launch() throws InterruptedException
	{
		ActivityController<Heritage> controller = Robolectric.buildActivity(Heritage.class).setup();
		for (int i = 0; i < 20; i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		System.out.println("On screen:");
		print(controller.get().getWindow().getDecorView(), "  ");
		System.out.println("Reached the game: " + NativeGame.calls);
		controller.pause().stop().destroy();
	}

	static void print(View view, String indent)
	{
		System.out.println(indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight() + (view.isFocused() ? " focused" : ""));
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++)
			{
				print(((ViewGroup)view).getChildAt(i), indent + "  ");
			}
		}
	}
}
