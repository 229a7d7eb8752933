/*
 * Main screen with three tab fragments sharing one container and a sliding menu beside them.
 * onCreate restores a saved login into Constant first. It then finds the views, adds the menu
 * fragment and shows the first tab, and finally wires the tab group so that each tab change goes
 * through showTab. showTab adds a fragment the first time it is shown and afterwards only shows or
 * hides it.
 */
package com.mitaro.crysdoor.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.mitaro.crysdoor.R;
import com.mitaro.crysdoor.bean.UserBean;
import com.mitaro.crysdoor.fragment.ActionFragment;
import com.mitaro.crysdoor.fragment.CommuntiyFragment;
import com.mitaro.crysdoor.fragment.CompanyInfoFragment;
import com.mitaro.crysdoor.fragment.IndexFragment;
import com.mitaro.crysdoor.util.Constant;
import com.mitaro.crysdoor.util.PreferenceUtils;

/**
 * 主页面：首页、公司、社区三个标签页，左侧为侧滑菜单
 */
public class MainActivity extends BaseActivity {

	public SlidingMenu mSlidingMenu;

	private RadioGroup main_tab_rg;

	/**
	 * Order must match the radio buttons, because showTab receives the checked button's child
	 * position as an index into this array.
	 */
	private Fragment[] fragments = new Fragment[] { new IndexFragment(), new CompanyInfoFragment(), new CommuntiyFragment() };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initData();
		initView();
		initEvent();
	}

	/**
	 * 未登录时读回上次保存的登录用户
	 */
	private void initData() {
		String bean = PreferenceUtils.getPrefString(this, "bean", null);
		// Restores only when nobody is logged in, so a user already in memory is not replaced by
		// the saved JSON.
		if (Constant.isEmpty() && bean != null) {
			Constant.bean = JSON.parseObject(bean, UserBean.class);
			Constant.TOKEN = Constant.bean.getToken();
		}
	}

	private void initView() {
		mSlidingMenu = (SlidingMenu) findViewById(R.id.main_sliding_menu);
		main_tab_rg = (RadioGroup) findViewById(R.id.main_tab_rg);
		getFragmentManager().beginTransaction().add(R.id.menu_frame, new ActionFragment()).commit();
		showTab(0);
	}

	private void initEvent() {
		main_tab_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// For example, checking the second button gives index 1, the company tab.
				showTab(group.indexOfChild(group.findViewById(checkedId)));
			}
		});
	}

	/**
	 * 显示第 index 个标签页，第一次显示时才加入
	 */
	private void showTab(int index) {
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		// For example, showTab(1) after tab 0 adds fragment 1 and hides fragment 0, while fragment
		// 2, never added, is skipped.
		for (int i = 0; i < fragments.length; i++) {
			if (i == index && !fragments[i].isAdded()) {
				ft.add(R.id.main_content, fragments[i]);
			} else if (i == index) {
				ft.show(fragments[i]);
			} else if (fragments[i].isAdded()) {
				ft.hide(fragments[i]);
			}
		}
		ft.commit();
	}

	@Override
	public void onBackPressed() {
		if (mSlidingMenu.isMenuShowing()) {
			mSlidingMenu.showContent();
		} else {
			super.onBackPressed();
		}
	}
}
