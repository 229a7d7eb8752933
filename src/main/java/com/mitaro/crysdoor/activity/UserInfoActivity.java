/*
 * Shows the current user from Constant.bean: the avatar through the shared ImageLoader with 40 px
 * rounded corners, then the nickname and phone. The values are read once in onCreate, after
 * initView has found the views, so changes to Constant.bean appear only when the screen is created
 * again.
 */
package com.mitaro.crysdoor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mitaro.crysdoor.R;
import com.mitaro.crysdoor.tools.Options;
import com.mitaro.crysdoor.util.Constant;

/**
 * 个人中心：当前登录用户的头像、昵称与手机号码
 */
public class UserInfoActivity extends BaseActivity {

	private ImageView userinfo_head_image;
	private TextView userinfo_nickname;
	private TextView userinfo_phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo);
		initView();
		initData();
	}

	private void initView() {
		userinfo_head_image = (ImageView) findViewById(R.id.userinfo_head_image);
		userinfo_nickname = (TextView) findViewById(R.id.userinfo_nickname);
		userinfo_phone = (TextView) findViewById(R.id.userinfo_phone);
	}

	private void initData() {
		// The options also cache the avatar in memory and on disk.
		ImageLoader.getInstance().displayImage(Constant.bean.getAvatar(), userinfo_head_image, Options.getListOptionsCircular(40));
		userinfo_nickname.setText(Constant.bean.getNickname());
		userinfo_phone.setText(Constant.bean.getPhone());
	}

	public void onClickBack(View v) {
		finish();
	}
}
