/*
 * Lists the logged-in user's videos by name, fetched with the user id from Constant.bean. The
 * response handler replaces videoList and builds the adapter from it in the same order, so a tap
 * on row n reads videoList at n. With the fromSubmitResumeActivity extra, the chosen video's id
 * and foregroundurl go back as the result and the screen closes. Without it, the video is passed
 * as JSON to VideoPlayActivity.
 */
package com.mitaro.crysdoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.mitaro.crysdoor.R;
import com.mitaro.crysdoor.bean.VideoBean;
import com.mitaro.crysdoor.util.CommonUtil;
import com.mitaro.crysdoor.util.Constant;
import com.mitaro.crysdoor.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 我的视频：从投简历页面进入时选中的视频作为结果返回，否则打开视频播放页
 */
public class MyVideoListActivity extends BaseActivity {

	private ListView myvideo_lv;
	/**
	 * Empty until the reply arrives; no adapter is set before then, so there are no rows to tap.
	 */
	private List<VideoBean> videoList = new ArrayList<VideoBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myvideolist);
		myvideo_lv = (ListView) findViewById(R.id.myvideo_lv);
		initData();
		initEvent();
	}

	private void initData() {
		HttpUtil.get("http://203.0.113.10/CrysDoor/VideoController/" + Constant.bean.getUserid() + "/User", new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				try {
					if (response.getBoolean("status")) {
						videoList = JSON.parseArray(response.getString("result"), VideoBean.class);
						List<String> names = new ArrayList<String>();
						for (VideoBean video : videoList) {
							names.add(video.getVideoname());
						}
						myvideo_lv.setAdapter(new ArrayAdapter<String>(MyVideoListActivity.this, android.R.layout.simple_list_item_1, names));
					} else {
						// A false status shows the server's errormsg and leaves the list
						// unchanged.
						CommonUtil.ToastLong(MyVideoListActivity.this, response.getString("errormsg"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void initEvent() {
		myvideo_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				VideoBean video = videoList.get(position);
				if (getIntent().hasExtra("fromSubmitResumeActivity")) {
					// videoid is sent as a string, for example 12 becomes "12".
					setResult(RESULT_OK, new Intent().putExtra("videoid", video.getVideoid() + "").putExtra("foregroundurl", video.getForegroundurl()));
					finish();
				} else {
					startActivity(new Intent(MyVideoListActivity.this, VideoPlayActivity.class).putExtra("video", JSON.toJSONString(video)));
				}
			}
		});
	}

	/**
	 * Closes without setting a result, so a caller waiting for one receives RESULT_CANCELED.
	 */
	public void onClickBack(View v) {
		finish();
	}
}
