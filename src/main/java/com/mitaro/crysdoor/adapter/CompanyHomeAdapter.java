/*
 * Company home video list that reuses IndexAdapter as is, so each row shows a video's image and
 * name from its CompayPostVideoBean.
 */
package com.mitaro.crysdoor.adapter;

import android.content.Context;

import com.mitaro.crysdoor.bean.CompayPostVideoBean;

import java.util.List;

/**
 * 公司主页的视频列表，每行与首页视频相同：封面与视频名称
 */
public class CompanyHomeAdapter extends IndexAdapter {

	public CompanyHomeAdapter(Context context, List<CompayPostVideoBean> list) {
		super(context, list);
	}
}
