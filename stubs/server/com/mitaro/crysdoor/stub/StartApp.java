/*
 * The app's start here (see README): starts the server stand-in on a free port, points the app at it
 * through the crysdoor.server setting, launches MainActivity under Robolectric as a phone's launcher
 * does, lets the home screen load and prints the text that it shows. Run it with
 * mvn -q test -Dtest=StartApp
 */
package com.mitaro.crysdoor.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.mitaro.crysdoor.R;
import com.mitaro.crysdoor.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		StubServer server = new StubServer(0);
		System.setProperty("crysdoor.server", server.address());
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		GridView grid = activity.findViewById(R.id.index_listview);
		ViewGroup categories = activity.findViewById(R.id.linearLayout);
		for (int i = 0; i < 200 && (grid.getCount() == 0 || categories.getChildCount() == 0); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		print(activity.getWindow().getDecorView());
		server.stop();
	}

	/** Prints the text of every shown TextView, in screen order. */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
