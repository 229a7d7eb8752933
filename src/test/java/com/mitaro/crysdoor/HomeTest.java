/*
 * Checks MainActivity's home screen: the grid of five company videos, the category radio buttons,
 * and two horizontal lists. The upper list holds categories and the lower one holds the chosen
 * category's items. Tapping a video sends its details to VideoPlayActivity. A separate test
 * destroys an activity before its answers arrive and then opens a new one. The last test opens and
 * closes the side menu. activity holds the current MainActivity so that grid() and rows() can
 * reach its views.
 */
package com.mitaro.crysdoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.mitaro.crysdoor.activity.MainActivity;
import com.mitaro.crysdoor.activity.VideoPlayActivity;
import com.mitaro.crysdoor.bean.VideoBean;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTestCase {

	private MainActivity activity;

	private MainActivity openHome() throws Exception {
		activity = start(MainActivity.class);
		// Waits until both the grid and the lower list have content, so every test starts with
		// both filled.
		waitFor(() -> grid().getCount() > 0 && rows(R.id.h_listview).getChildCount() > 0);
		return activity;
	}

	private GridView grid() {
		return activity.findViewById(R.id.index_listview);
	}

	/** The rows that a HorizontialListView shows. */
	private ViewGroup rows(int id) {
		// Assumes the HorizontialListView's first child is the group that holds the row views;
		// each row is one of its children.
		return (ViewGroup) ((ViewGroup) activity.findViewById(id)).getChildAt(0);
	}

	private String rowTitle(int id, int position) {
		return ((TextView) rows(id).getChildAt(position).findViewById(R.id.title)).getText().toString();
	}

	@Test
	public void homeShowsCompanyVideosAndCategories() throws Exception {
		openHome();
		assertEquals(5, grid().getCount());
		assertEquals("星云科技招聘宣讲", ((TextView) grid().getChildAt(0).findViewById(R.id.title)).getText().toString());
		assertEquals(4, ((ViewGroup) activity.findViewById(R.id.radioGroup)).getChildCount());
		ViewGroup labels = activity.findViewById(R.id.linearLayout);
		// The second label above the lists and the second upper-list entry are both checked, so
		// the label row and upper list must name the same category at the same position.
		assertEquals("服务", ((TextView) labels.getChildAt(1)).getText().toString());
		assertEquals("服务", rowTitle(R.id.h_listview_up, 1));
		assertEquals(2, rows(R.id.h_listview).getChildCount());
		assertEquals("游戏策划", rowTitle(R.id.h_listview, 0));
	}

	@Test
	public void categoryButtonOrTopListItemSwitchesTheSubList() throws Exception {
		openHome();
		((ViewGroup) activity.findViewById(R.id.radioGroup)).getChildAt(1).performClick();
		assertEquals(1, rows(R.id.h_listview).getChildCount());
		assertEquals("保洁主管", rowTitle(R.id.h_listview, 0));

		// Clicking the fourth entry of the upper list also switches the lower list, to the
		// category whose first item is checked next.
		rows(R.id.h_listview_up).getChildAt(3).performClick();
		assertEquals("医药代表", rowTitle(R.id.h_listview, 0));
	}

	@Test
	public void tappingAGridOrSubListVideoOpensIt() throws Exception {
		openHome();
		grid().performItemClick(grid().getChildAt(0), 0, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("星云科技招聘宣讲", JSON.parseObject(intent.getStringExtra("video"), VideoBean.class).getVideoname());
		// The grid passes the recruit flag under "Isrecruit" and the company id under "compay";
		// the first video is a recruiting one of company 1.
		assertTrue(intent.getBooleanExtra("Isrecruit", false));
		assertEquals(1, intent.getIntExtra("compay", 0));

		// Rows of the lower list are plain views, so they are clicked directly instead of through
		// performItemClick.
		rows(R.id.h_listview).getChildAt(1).performClick();
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("星云技术团队的一天", JSON.parseObject(intent.getStringExtra("video"), VideoBean.class).getVideoname());
	}

	@Test
	public void leavingBeforeTheAnswersArriveThenComingBackShowsTheHome() throws Exception {
		// This instance is destroyed before the looper ever idles, so answers it requested can
		// only arrive after it is gone; the fresh instance must still fill its grid with all five
		// videos.
		Robolectric.buildActivity(MainActivity.class).create().start().stop().destroy();
		openHome();
		assertEquals(5, grid().getCount());
	}

	@Test
	public void menuButtonShowsTheSideMenuAndBackOrATapBesideItHidesIt() throws Exception {
		openHome();
		SlidingMenu menu = activity.mSlidingMenu;
		activity.findViewById(R.id.index_title_bar_left_menu).performClick();
		assertTrue(menu.isMenuShowing());
		// Back with the menu open only closes the menu and does not finish the activity.
		activity.onBackPressed();
		assertFalse(menu.isMenuShowing());
		assertFalse(activity.isFinishing());

		activity.findViewById(R.id.index_title_bar_left_menu).performClick();
		// Idling lets the menu finish opening before the tap.
		shadowOf(Looper.getMainLooper()).idle();
		long now = SystemClock.uptimeMillis();
		// The touch lands on the menu's last pixel column, 100 px down; the test expects this tap
		// beside the menu to close it.
		menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, menu.getWidth() - 1, 100, 0));
		assertFalse(menu.isMenuShowing());
	}
}
