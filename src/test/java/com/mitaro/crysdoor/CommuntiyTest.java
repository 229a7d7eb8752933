/*
 * Exercises the community tab of MainActivity against the server's data: the default question
 * list, the login prompt on the "mine" tab, asking a question, the question page and replying.
 * openCommuntiy opens the tab and keeps the activity in main. openFirstQuestion builds on it by
 * tapping the first row. Robolectric only records the started intent, so it starts
 * CommuntiyDetailActivity itself with that intent.
 */
package com.mitaro.crysdoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.mitaro.crysdoor.activity.CommuntiyDetailActivity;
import com.mitaro.crysdoor.activity.MainActivity;
import com.mitaro.crysdoor.activity.NewPhoneLoginActivity;
import com.mitaro.crysdoor.activity.StartNewQustionActivity;
import com.mitaro.crysdoor.bean.ProblemBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class CommuntiyTest extends AppTestCase {

	private MainActivity main;

	private ListView openCommuntiy() throws Exception {
		main = start(MainActivity.class);
		clickText(main, "社区");
		ListView list = main.findViewById(R.id.communtiy_lv);
		// Waits for an adapter to be attached, not for a count; callers that need a particular
		// number of rows wait on it themselves.
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	private static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			// Every adapter item is cast to ProblemBean, so this only works on lists backed by
			// question data.
			titles.add(((ProblemBean) list.getAdapter().getItem(i)).getTitle());
		}
		return titles;
	}

	private static void assertAskedToLogIn() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The prompt is matched by its title, then confirmed; idling lets the confirm handler
		// queue its intent before the caller reads it.
		assertEquals("未登录", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void communtiyTabListsTheHottestQuestionsFirst() throws Exception {
		ListView list = openCommuntiy();
		// The exact order of the three titles is asserted, and the ask button stays hidden on this
		// default tab.
		assertEquals(List.of("应届生面试要注意什么？", "视频简历怎么拍更好？", "游戏策划需要会编程吗？"), titles(list));
		assertEquals(View.GONE, main.findViewById(R.id.startNewQuestionBTN).getVisibility());
	}

	@Test
	public void mineTabAsksALoggedOutUserToLogIn() throws Exception {
		openCommuntiy();
		main.findViewById(R.id.communtiy_my_rb).performClick();
		assertAskedToLogIn();
		assertEquals(NewPhoneLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void askedQuestionIsSavedAndListedAsMine() throws Exception {
		logIn();
		StartNewQustionActivity ask = start(StartNewQustionActivity.class);
		// The empty submit comes first so the emptiness check is seen before the successful save.
		clickText(ask, "提交");
		waitForToast("问题不能为空");
		setText(ask, R.id.asknewQusetiontext, "实习期一般多长？");
		clickText(ask, "提交");
		waitForToast("提问成功！");
		assertTrue(ask.isFinishing());

		ListView list = openCommuntiy();
		main.findViewById(R.id.communtiy_my_rb).performClick();
		// After switching to the mine tab the list must reach three rows, and one of them is the
		// question just asked.
		waitFor(() -> list.getCount() == 3);
		assertTrue(titles(list).contains("实习期一般多长？"));
		assertEquals(View.VISIBLE, main.findViewById(R.id.startNewQuestionBTN).getVisibility());
		main.findViewById(R.id.startNewQuestionBTN).performClick();
		assertEquals(StartNewQustionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	private CommuntiyDetailActivity openFirstQuestion() throws Exception {
		ListView list = openCommuntiy();
		// The question reaches the detail page as a JSON string under the "ProblemBean" extra,
		// parsed back here to check it is the first row.
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals("应届生面试要注意什么？", JSON.parseObject(intent.getStringExtra("ProblemBean"), ProblemBean.class).getTitle());
		CommuntiyDetailActivity activity = start(CommuntiyDetailActivity.class, intent);
		waitFor(() -> ((ListView) activity.findViewById(R.id.commentlist)).getCount() > 0);
		return activity;
	}

	@Test
	public void questionPageShowsTheQuestionAndItsAnswersOldestFirst() throws Exception {
		CommuntiyDetailActivity activity = openFirstQuestion();
		assertEquals("小林", text(activity, R.id.communtiyDetailfristHeadName));
		assertEquals("应届生面试要注意什么？", text(activity, R.id.communtiyDetailansweContent));
		assertEquals("浏览量/120", text(activity, R.id.communtiyDetailansweskim));
		assertEquals("评论/2", text(activity, R.id.communtiyDetailanswecount));
		// Only the shape of the time is checked: a four-digit year, two-digit month and day, then
		// hours and minutes.
		assertTrue(text(activity, R.id.communtiyDetailfristQtime).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
		ListView answers = activity.findViewById(R.id.commentlist);
		assertEquals(2, answers.getCount());
		// findViewById returns the first comment_content in the hierarchy, which is the top answer
		// row, so this checks which answer is listed first.
		assertEquals("提前了解公司，准备好自我介绍。", text(activity, R.id.comment_content));
	}

	@Test
	public void replyIsSavedAndListed() throws Exception {
		logIn();
		CommuntiyDetailActivity activity = openFirstQuestion();
		clickText(activity, "回复");
		// The empty reply is rejected even when logged in, before anything is sent.
		waitForToast("回复内容不能为空");
		setText(activity, R.id.communtiyreviewtext, "多练习模拟面试。");
		clickText(activity, "回复");
		ListView answers = activity.findViewById(R.id.commentlist);
		waitFor(() -> answers.getCount() == 3);
		// After a successful reply the list gains a row and the input field is cleared.
		assertEquals("", text(activity, R.id.communtiyreviewtext));
	}

	@Test
	public void loggedOutReplyAsksToLogIn() throws Exception {
		CommuntiyDetailActivity activity = openFirstQuestion();
		// Text is filled in so the reply passes the emptiness check and reaches the login check.
		setText(activity, R.id.communtiyreviewtext, "多练习模拟面试。");
		clickText(activity, "回复");
		assertAskedToLogIn();
		assertEquals(NewPhoneLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
