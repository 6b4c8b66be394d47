package com.yy.yy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app with Robolectric as its Android host (README: start command); not a test, so the
 * test command skips it. Prints MainActivity's screen, then UnityActivity's GetGGType().
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		print(main.findViewById(android.R.id.content));
		UnityActivity unity = Robolectric.buildActivity(UnityActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("GetGGType() = " + unity.GetGGType());
	}

	private static void print(View view) {
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		} else if (view.getId() != View.NO_ID) {
			String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
			System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + text);
		}
	}
}
