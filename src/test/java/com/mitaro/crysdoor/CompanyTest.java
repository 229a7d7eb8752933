/*
 * Covers the companies tab: the list of four companies, the company page opened from the first
 * one, its list of videos, and the video page reached from there. openFirstCompany returns the
 * started intent without launching it, so one test inspects that intent while the other starts
 * CompanyHomeActivity with it.
 */
package com.mitaro.crysdoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.mitaro.crysdoor.activity.CompanyHomeActivity;
import com.mitaro.crysdoor.activity.MainActivity;
import com.mitaro.crysdoor.activity.VideoPlayActivity;
import com.mitaro.crysdoor.bean.VideoBean;

import org.junit.Test;

public class CompanyTest extends AppTestCase {

	/** Opens the companies tab and taps the first company. */
	private Intent openFirstCompany() throws Exception {
		MainActivity main = start(MainActivity.class);
		clickText(main, "公司");
		ListView list = main.findViewById(R.id.company_lv);
		// Waits for exactly four rows, which also checks that every company in the data is listed.
		waitFor(() -> list.getCount() == 4);
		list.performItemClick(list.getChildAt(0), 0, 0);
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void companiesTabListsEveryCompanyAndOpensOne() throws Exception {
		Intent intent = openFirstCompany();
		assertEquals(CompanyHomeActivity.class.getName(), intent.getComponent().getClassName());
		// The company travels as a JSON string under "company"; this checks only that the string
		// carries the first company's name.
		assertTrue(intent.getStringExtra("company").contains("星云科技"));
	}

	@Test
	public void companyPageShowsTheCompanyAndOpensItsVideos() throws Exception {
		// The company page reads everything it shows from the intent captured from the list tap.
		CompanyHomeActivity activity = start(CompanyHomeActivity.class, openFirstCompany());
		assertEquals("星云科技", text(activity, R.id.companyhome_main_title));
		assertEquals("用游戏连接世界", text(activity, R.id.companyhome_slogan));
		assertEquals("深圳市南山区科技园", text(activity, R.id.companyhome_address));
		assertEquals("500-1000人", text(activity, R.id.companyhome_companysize));
		assertEquals("游戏", text(activity, R.id.companyhome_industry));
		// The company's video list reuses the commentlist id.
		ListView videos = activity.findViewById(R.id.commentlist);
		waitFor(() -> videos.getCount() == 2);

		videos.performItemClick(videos.getChildAt(0), 0, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
		// The chosen video is passed on as JSON under "video" and parsed back to check its name.
		assertEquals("星云科技招聘宣讲", JSON.parseObject(intent.getStringExtra("video"), VideoBean.class).getVideoname());
		ListView comments = start(VideoPlayActivity.class, intent).findViewById(R.id.videoplaycommentmylv);
		// The video page starts with the tapped video's intent and loads that video's two
		// comments.
		waitFor(() -> comments.getCount() == 2);
	}
}
