/*
 * Base of the app's screens: the first onCreate to run sets up the shared ImageLoader with default
 * settings, and later screens skip that step because isInited is already true.
 */
package com.mitaro.crysdoor.activity;

import android.app.Activity;
import android.os.Bundle;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 所有页面的基类：第一个页面打开时初始化图片加载器
 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		}
	}
}
