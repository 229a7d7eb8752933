/*
 * Checks the side menu of MainActivity in the logged-out and logged-in states and the screens it
 * opens: personal centre, own videos and resume. It also checks that a resume is validated and
 * stored in preferences, that the web page keeps links inside its WebView and goes back on the
 * Back key, and that the music screen shows its title. Most of these read local state only, so
 * they do not wait on the server.
 */
package com.mitaro.crysdoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.mitaro.crysdoor.activity.ActionActivity;
import com.mitaro.crysdoor.activity.MainActivity;
import com.mitaro.crysdoor.activity.MyVideoListActivity;
import com.mitaro.crysdoor.activity.NewPhoneLoginActivity;
import com.mitaro.crysdoor.activity.ResumeActivity;
import com.mitaro.crysdoor.activity.UserInfoActivity;
import com.mitaro.crysdoor.activity.VideoPlayActivity;
import com.mitaro.crysdoor.common.MoreMusicActivity;
import com.mitaro.crysdoor.util.Constant;
import com.mitaro.crysdoor.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class SideMenuTest extends AppTestCase {

	/**
	 * Clicks the view and consumes the next started intent, returning its target class; it fails
	 * with a null error if nothing was started.
	 */
	private static String tap(MainActivity main, int id) {
		main.findViewById(id).performClick();
		return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void loggedOutMenuOffersLoginAndSendsEachEntryThere() {
		MainActivity main = start(MainActivity.class);
		assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.iv_arrow).getVisibility());
		// Every entry sends a logged-out user to the phone login screen.
		assertEquals(NewPhoneLoginActivity.class.getName(), tap(main, R.id.tv_login));
		assertEquals(NewPhoneLoginActivity.class.getName(), tap(main, R.id.rl_personcenter));
		assertEquals(NewPhoneLoginActivity.class.getName(), tap(main, R.id.rl_video));
		assertEquals(NewPhoneLoginActivity.class.getName(), tap(main, R.id.rl_rsume));
	}

	@Test
	public void loggedInMenuShowsTheUserAndOpensTheirScreens() {
		// Logging in first means the menu is built with the user's nickname and the entries open
		// that user's screens.
		logIn();
		MainActivity main = start(MainActivity.class);
		assertEquals("小林", text(main, R.id.tv_not_login));
		assertEquals(View.GONE, main.findViewById(R.id.tv_login).getVisibility());
		assertEquals(UserInfoActivity.class.getName(), tap(main, R.id.rl_personcenter));
		assertEquals(MyVideoListActivity.class.getName(), tap(main, R.id.rl_video));
		assertEquals(ResumeActivity.class.getName(), tap(main, R.id.rl_rsume));
	}

	@Test
	public void personalCentreShowsTheUser() {
		logIn();
		UserInfoActivity activity = start(UserInfoActivity.class);
		assertEquals("小林", text(activity, R.id.userinfo_nickname));
		assertEquals("13800000001", text(activity, R.id.userinfo_phone));
	}

	@Test
	public void myVideosOpenTheChosenVideo() throws Exception {
		logIn();
		MyVideoListActivity activity = start(MyVideoListActivity.class);
		ListView list = activity.findViewById(R.id.myvideo_lv);
		// User 1 has exactly one video in the data.
		waitFor(() -> list.getCount() == 1);
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
		// The video reaches the player as a JSON string under "video"; only its name is checked
		// here.
		assertTrue(intent.getStringExtra("video").contains("小林的自我介绍"));
		VideoPlayActivity video = start(VideoPlayActivity.class, intent);
		assertEquals("小林", text(video, R.id.videoplay_author));
	}

	@Test
	public void resumeIsCheckedAndSaved() {
		ResumeActivity activity = start(ResumeActivity.class);
		setText(activity, R.id.et_name, "林小");
		activity.findViewById(R.id.tv_sex).performClick();
		// Picking the second item of the sex dialog later stores "女".
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		activity.findViewById(R.id.tv_birth_time).performClick();
		// Accepting the birth date dialog unchanged is enough, since only the date's shape is
		// checked afterwards.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		setText(activity, R.id.tv_max_education, "本科");
		setText(activity, R.id.tv_work_years, "1");
		setText(activity, R.id.et_phone, "13800000001");
		// An address with no part after a dot in the domain is rejected, and this toast shows
		// while the phone number is still valid.
		setText(activity, R.id.et_email, "lin@example");
		activity.findViewById(R.id.tv_save).performClick();
		assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
		setText(activity, R.id.et_email, "lin@example.com");
		// A number starting with 12 is rejected while one starting with 13 is accepted.
		setText(activity, R.id.et_phone, "12800000001");
		activity.findViewById(R.id.tv_save).performClick();
		assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());

		setText(activity, R.id.et_phone, "13800000001");
		activity.findViewById(R.id.tv_save).performClick();
		// A valid save closes the screen, and the values are read back through PreferenceUtils
		// with the same Constant keys.
		assertTrue(activity.isFinishing());
		assertEquals("女", PreferenceUtils.getPrefString(activity, Constant.RESUME_SEX, null));
		assertTrue(PreferenceUtils.getPrefString(activity, Constant.RESUME_BIRTHDAY, "").matches("\\d{4}-\\d\\d-\\d\\d"));
		assertEquals("lin@example.com", PreferenceUtils.getPrefString(activity, Constant.RESUME_EMAIL, null));
	}

	@Test
	public void webPageFollowsLinksInsideAndGoesBack() {
		String page = "http://" + server.address() + "/CrysDoor/img/a.png";
		String link = "http://" + server.address() + "/CrysDoor/img/b.png";
		ActionActivity activity = start(ActionActivity.class, new Intent().putExtra("url", page));
		WebView web = activity.findViewById(R.id.action_webview);
		assertEquals(page, shadowOf(web).getLastLoadedUrl());
		// Returning true after loading the link into the same WebView shows links open inside the
		// page, not in another app.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
		assertEquals(link, shadowOf(web).getLastLoadedUrl());
		// History is pushed by hand so the shadow WebView has a page to go back to.
		shadowOf(web).pushEntryToHistory(page);
		shadowOf(web).pushEntryToHistory(link);
		// Robolectric's WebView takes no keys, so the page's key listener is handed the Back key itself.
		View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
		// The listener consumes the Back key and calls goBack exactly once.
		assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, shadowOf(web).getGoBackInvocations());
	}

	@Test
	public void moreMusicShowsItsScreen() {
		MoreMusicActivity activity = start(MoreMusicActivity.class);
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The screen's first content child is the TextView that shows its title.
		assertEquals("更多音乐", ((TextView) content.getChildAt(0)).getText().toString());
	}
}
