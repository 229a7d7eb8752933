/*
 * Exercises VideoPlayActivity opened from the home grid's first video. It checks the page's
 * details and comments, commenting, playback in an outside player and sharing. The last test
 * applies to the recruiting company: the user picks one of their own videos through
 * MyVideoListActivity, then fills and submits SubmitResumeActivity. Robolectric only records
 * started activities, so each next screen is started by hand with the intent the previous one
 * sent, and results are handed back the same way.
 */
package com.mitaro.crysdoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.mitaro.crysdoor.activity.MainActivity;
import com.mitaro.crysdoor.activity.MyVideoListActivity;
import com.mitaro.crysdoor.activity.SubmitResumeActivity;
import com.mitaro.crysdoor.activity.VideoPlayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class VideoTest extends AppTestCase {

	/** Opens the home grid's first video, a recruiting one with two comments. */
	private VideoPlayActivity openFirstVideo() throws Exception {
		MainActivity main = start(MainActivity.class);
		GridView grid = main.findViewById(R.id.index_listview);
		waitFor(() -> grid.getCount() > 0);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		// The player is started with the intent the grid tap produced, and comments load from the
		// server afterwards.
		VideoPlayActivity activity = start(VideoPlayActivity.class, shadowOf(main).getNextStartedActivity());
		waitFor(() -> comments(activity).getCount() > 0);
		return activity;
	}

	private static ListView comments(Activity activity) {
		return activity.findViewById(R.id.videoplaycommentmylv);
	}

	private static void assertAskedToLogIn() {
		// Only the prompt's title is checked; unlike the community helper, nothing is clicked, so
		// the test can keep using the same activity.
		assertEquals("未登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void videoPageShowsTheVideoAndItsMostPraisedComment() throws Exception {
		VideoPlayActivity activity = openFirstVideo();
		assertEquals("星云科技招聘宣讲", text(activity, R.id.videoplay_title));
		assertEquals("星云科技HR", text(activity, R.id.videoplay_author));
		assertEquals("3", text(activity, R.id.videoplay_sharenumber));
		assertEquals("12", text(activity, R.id.videoplay_praisenumber));
		assertEquals("来星云做好玩的游戏，策划岗位火热招聘中。", text(activity, R.id.video_introduction));
		assertEquals(2, comments(activity).getCount());
		// The most-praised comment is shown apart from the list, with its praise count of 9.
		assertEquals("阿杰", text(activity, R.id.video_photozuire_name));
		assertEquals("公司氛围看起来很好！", text(activity, R.id.video_photozuire_content));
		assertEquals("9", text(activity, R.id.mostwelcomecomment_number));
	}

	@Test
	public void commentIsSavedAndListed() throws Exception {
		VideoPlayActivity activity = openFirstVideo();
		activity.findViewById(R.id.VideocommuntiyreviewBTN).performClick();
		assertAskedToLogIn();

		// Logging in without restarting the activity works because login is checked again at each
		// click.
		logIn();
		activity.findViewById(R.id.VideocommuntiyreviewBTN).performClick();
		// With login passed, an empty comment is stopped with a toast before anything is sent.
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		setText(activity, R.id.Videocommuntiyreviewtext, "想投这个岗位");
		activity.findViewById(R.id.VideocommuntiyreviewBTN).performClick();
		// A saved comment raises the list from two rows to three and clears the input.
		waitFor(() -> comments(activity).getCount() == 3);
		assertEquals("", text(activity, R.id.Videocommuntiyreviewtext));
	}

	@Test
	public void playHandsTheVideoToThePhonesPlayer() throws Exception {
		VideoPlayActivity activity = openFirstVideo();
		activity.findViewById(R.id.videoplay_background_btn).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("video/mp4", intent.getType());
		// Playback goes to an outside player: ACTION_VIEW with type video/mp4 and a URL built from
		// the server address and the video's file path.
		assertEquals("http://" + server.address() + "/CrysDoor/video/1.mp4", intent.getDataString());
	}

	@Test
	public void shareShowsAShareSheetWithTheVideo() throws Exception {
		VideoPlayActivity activity = openFirstVideo();
		activity.findViewById(R.id.videoplay_sharenumber).performClick();
		// Sharing opens a chooser whose EXTRA_INTENT is the ACTION_SEND carrying the title and a
		// share link that ends with the video id 1.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("星云科技招聘宣讲", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/CrysDoor/VideoController/Share/1"));
	}

	@Test
	public void applyingSendsAVideoResumeForTheCompanyVideo() throws Exception {
		VideoPlayActivity video = openFirstVideo();
		// The apply button shows because this first video is a recruiting one.
		assertEquals(View.VISIBLE, video.findViewById(R.id.video_isrecruit).getVisibility());
		video.findViewById(R.id.video_isrecruit).performClick();
		assertAskedToLogIn();
		logIn();
		video.findViewById(R.id.video_isrecruit).performClick();
		SubmitResumeActivity submit = start(SubmitResumeActivity.class, shadowOf(video).getNextStartedActivity());

		submit.findViewById(R.id.iv_photo).performClick();
		// The photo tap starts a picker for a result; its intent is reused to start
		// MyVideoListActivity, which then acts as that picker.
		ShadowActivity.IntentForResult pick = shadowOf(submit).getNextStartedActivityForResult();
		MyVideoListActivity myVideos = start(MyVideoListActivity.class, pick.intent);
		ListView list = myVideos.findViewById(R.id.myvideo_lv);
		waitFor(() -> list.getCount() == 1);
		list.performItemClick(list.getChildAt(0), 0, 0);
		// In picker mode a tap closes the list with RESULT_OK and the chosen video's id, here "5".
		assertTrue(myVideos.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(myVideos).getResultCode());
		assertEquals("5", shadowOf(myVideos).getResultIntent().getStringExtra("videoid"));
		// The result is fed back to the submit screen by hand, with the same intent used as the
		// request.
		shadowOf(submit).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(myVideos).getResultIntent());

		submit.findViewById(R.id.tv_to_camera).performClick();
		AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
		// The camera entry shows a message dialog, and its OK button closes it.
		message.findViewById(R.id.btn_ok).performClick();
		assertFalse(message.isShowing());

		submit.findViewById(R.id.submitresume_ok_tv).performClick();
		// The name is checked first, so this toast appears while the phone is still empty.
		assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
		setText(submit, R.id.et_truename, "林小");
		// A ten-digit number is rejected, and the eleven-digit 14700000001 is accepted.
		setText(submit, R.id.et_phone, "1380000000");
		submit.findViewById(R.id.submitresume_ok_tv).performClick();
		assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
		setText(submit, R.id.et_phone, "14700000001");
		submit.findViewById(R.id.submitresume_ok_tv).performClick();
		// Submission goes through the server, so the test waits for the screen to close before
		// checking the toast.
		waitFor(submit::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
	}
}
