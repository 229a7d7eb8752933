/*
 * Gives each Robolectric test a StubServer built with port argument 0, publishes its address in
 * the crysdoor.server system property, and resets the static login state in Constant before the
 * test runs. The static helpers start activities, tap clickable text, and read or fill text views.
 * They also run the main looper in short steps until a condition holds. Server answers arrive
 * while the test sleeps, and their callbacks run when the looper is idled.
 */
package com.mitaro.crysdoor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitaro.crysdoor.bean.UserBean;
import com.mitaro.crysdoor.stub.StubServer;
import com.mitaro.crysdoor.util.Constant;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Runs each test logged out, against a fresh server stand-in that the app is pointed at. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		// The server is created before the property is set because the property value comes from
		// server.address().
		server = new StubServer(0);
		System.setProperty("crysdoor.server", server.address());
		// Constant keeps these fields in statics that outlive a single test, so they are replaced
		// each time: a fresh UserBean with a null TOKEN is the logged-out state the subclasses
		// assume.
		Constant.bean = new UserBean();
		Constant.TOKEN = null;
	}

	@After
	public void stopServer() {
		// Each test gets its own server, so the one from this test is stopped before the next
		// @Before builds another.
		server.stop();
	}

	/** Logs in the data file's user 1 as a phone login leaves it. */
	protected static void logIn() {
		// Fills the same bean that startServer installed, so it only has effect when called inside
		// a test, after @Before; tests call it before starting any screen whose layout depends on
		// it.
		Constant.bean.setUserid("1");
		Constant.bean.setNickname("小林");
		Constant.bean.setUsername("小林");
		Constant.bean.setPhone("13800000001");
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup() drives the activity through create, start and resume, so its views exist and are
		// laid out when this returns.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected static <T extends Activity> T start(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	/** Lets the main looper run until done holds, as server answers arrive. */
	protected static void waitFor(BooleanSupplier done) throws InterruptedException {
		// The loop is bounded at 1000 tries of 10 ms, roughly ten seconds of sleeping; each pass
		// runs whatever the main looper has queued.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Checking once more turns a timeout into a test failure instead of letting the test
		// continue on stale views.
		assertTrue(done.getAsBoolean());
	}

	protected static Intent waitForStarted(Activity activity) throws InterruptedException {
		// peek leaves the intent queued; the following get consumes it, so a later call sees only
		// intents started after this one.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	protected static void waitForToast(String text) throws InterruptedException {
		// Only the latest toast is compared, so a matching toast already replaced by another one
		// does not satisfy the wait.
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Clicks the clickable view that shows text, as a user taps it. */
	protected static void clickText(Activity activity, String text) {
		View view = find(activity.getWindow().getDecorView(), text);
		// The text is the failure message, so a missing label is named in the report.
		assertNotNull(text, view);
		view.performClick();
		// Idling runs work the click posted, such as dialogs or started activities, before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static View find(View view, String text) {
		// Only clickable TextViews match, so a plain label with the same text is skipped in favour
		// of the button.
		if (view instanceof TextView && view.isClickable() && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		// The search is depth-first in child order and the first match wins, so with duplicate
		// labels the earliest one in the tree is clicked.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	protected static void setText(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/**
	 * Assumes the id names a TextView in this activity; any other view type fails with a cast
	 * error.
	 */
	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
