/*
 * Builds the side menu panel. onCreateView inflates the layout and looks up its header and row
 * views. onActivityCreated then fills the header and wires the clicks, in that order, so every
 * looked-up view exists before it is used. The header and most rows branch on Constant.isEmpty().
 * When it returns true, the login text shows and row taps open NewPhoneLoginActivity. Otherwise
 * the header shows the nickname and avatar from Constant.bean and rows open their own screens. The
 * header reads that branch once, at setup, but each row reads it again on every tap.
 */
package com.mitaro.crysdoor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mitaro.crysdoor.R;
import com.mitaro.crysdoor.activity.MainActivity;
import com.mitaro.crysdoor.activity.MyVideoListActivity;
import com.mitaro.crysdoor.activity.NewPhoneLoginActivity;
import com.mitaro.crysdoor.activity.ResumeActivity;
import com.mitaro.crysdoor.activity.UserInfoActivity;
import com.mitaro.crysdoor.adapter.ActionAdapter;
import com.mitaro.crysdoor.bean.ActivityBean;
import com.mitaro.crysdoor.util.Constant;

import java.util.List;

public class ActionFragment extends BaseFragment{
	
	private ListView action_lv;
	private ActionAdapter actionAdapter;
	private List<ActivityBean> actionList;
	
	private ImageView action_titlebar_right_chat;
	private ImageView action_titlebar_left_menu ;
	
	private RelativeLayout rl_personcenter;
	private RelativeLayout rl_video;
	private RelativeLayout rl_circle;
	private RelativeLayout rl_rsume;
	private RelativeLayout rl_setting;
	
	private TextView tv_login;
	private TextView tv_not_login;
	private ImageView iv_arrow;
	private ImageView left_head_image;
	
	private MainActivity mainActivity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself; attaching it here as well would give the view a second parent and
		// fail.
		View view = inflater.inflate(R.layout.fragment_action, container,false);
		initView(view);
		return view;
	}
	
	/**
	 * 初始化view
	 * @param view
	 */
	private void initView(View view) {
		tv_not_login = (TextView) view.findViewById(R.id.tv_not_login);
		tv_login = (TextView) view.findViewById(R.id.tv_login);
		rl_video = (RelativeLayout) view.findViewById(R.id.rl_video);
		rl_circle = (RelativeLayout) view.findViewById(R.id.rl_circle);
		rl_rsume = (RelativeLayout) view.findViewById(R.id.rl_rsume);
		rl_personcenter = (RelativeLayout) view.findViewById(R.id.rl_personcenter);
		rl_setting = (RelativeLayout) view.findViewById(R.id.rl_setting);
		//用户信息头像
		left_head_image = (ImageView) view.findViewById(R.id.left_head_image);
		iv_arrow = (ImageView) view.findViewById(R.id.iv_arrow);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initData and initEvent are independent: one sets header visibility and text, the other
		// only attaches listeners, so swapping them changes nothing visible.
		initData();
		initEvent();
	}

	/**
	 * 初始化事件 
	 */
	private void initEvent() {
		//个人中心
		rl_personcenter.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The check runs at tap time rather than reusing what initData saw, so routing
				// follows the current value of Constant.isEmpty() even if the header was drawn
				// under the other state.
				if(Constant.isEmpty()){
					startActivity(new Intent(getActivity(), NewPhoneLoginActivity.class));
				}else{
					startActivity(new Intent(getActivity(), UserInfoActivity.class));
				}
				
			}
		});
		//登陆事件
		tv_login.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This opens the login screen with no check, since tv_login is only made visible
				// when Constant.isEmpty() was true during setup.
				Intent intent = new Intent(getActivity(), NewPhoneLoginActivity.class);
				startActivity(intent);
			}
		});
		//我的视频
		rl_video.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(Constant.isEmpty()){
					startActivity(new Intent(getActivity(), NewPhoneLoginActivity.class));
				}else{
					startActivity(new Intent(getActivity(), MyVideoListActivity.class));
				}
			}
		});
		//圈子
		rl_circle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(Constant.isEmpty()){
					startActivity(new Intent(getActivity(), NewPhoneLoginActivity.class));
				}
			}
		});
		//我的简历
		rl_rsume.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(Constant.isEmpty()){
					startActivity(new Intent(getActivity(), NewPhoneLoginActivity.class));
				}else{
					startActivity(new Intent(getActivity(), ResumeActivity.class));
				}
			}
		});
		//设置
		rl_setting.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
	}
	
	private void initData(){
		// The two branches mirror each other: either the login prompt is visible and the arrow
		// hidden, or the reverse, so exactly one of the pair shows.
		if(Constant.isEmpty()){
			tv_login.setVisibility(View.VISIBLE);
			iv_arrow.setVisibility(View.GONE);
		}else{
			iv_arrow.setVisibility(View.VISIBLE);
			tv_login.setVisibility(View.GONE);
			// The nickname goes into tv_not_login, which doubles as the name label; this branch
			// reads Constant.bean, so it must be non-null whenever isEmpty() returns false.
			tv_not_login.setText(Constant.bean.getNickname());
			// Universal Image Loader fetches the avatar URL asynchronously and sets it on the
			// ImageView once loaded, so the layout's default image can show briefly.
			ImageLoader.getInstance().displayImage(Constant.bean.getAvatar(), left_head_image);
		}
	}

}
