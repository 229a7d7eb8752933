/*
 * Shows one company's profile, passed as JSON in the "company" extra, and lists the videos that
 * company has posted. onCreate parses the extra and calls initView to find the views. initData
 * then fills the text fields and the image and starts the asynchronous video fetch. initView has
 * to run first, because initData writes to the views it finds. Tapping a row turns that row's
 * video back into JSON and opens VideoPlayActivity with it.
 */
package com.mitaro.crysdoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.mitaro.crysdoor.R;
import com.mitaro.crysdoor.adapter.CompanyHomeAdapter;
import com.mitaro.crysdoor.bean.CompayBean;
import com.mitaro.crysdoor.bean.CompayPostVideoBean;
import com.mitaro.crysdoor.util.CommonUtil;
import com.mitaro.crysdoor.util.HttpUtil;
import com.mitaro.crysdoor.view.MyListView;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class CompanyHomeActivity extends BaseActivity {

	/**
	 * Set once in onCreate; its id is used to build the path for the video request.
	 */
	private CompayBean company;
	private CompanyHomeAdapter companyHomeAdapter;
	private List<CompayPostVideoBean> compaypostvideolist;
	private MyListView commentList;
	private TextView companyhome_main_title;// 标题
	private TextView companyhome_companysize;// 公司规模
	private TextView companyhome_address;// 地址
	private TextView companyhome_industry;// 行业
	private TextView companyhome_slogan;// 公司印象
	private ImageView companyhome_viewpager;// 图片

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_companyhome);
		company = JSON.parseObject(getIntent().getStringExtra("company"),
				CompayBean.class);
		initView();
		initData();
		initEvent();
	}

	private void initEvent() {

		// Rows exist only after the fetch has set an adapter, so companyHomeAdapter is never read
		// before it has been created.
		commentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// The video is passed on as a JSON string under "video", the same way this screen
				// receives the company.
				startActivity(new Intent(CompanyHomeActivity.this,
						VideoPlayActivity.class).putExtra("video", JSON
						.toJSONString(companyHomeAdapter.getList().get(position)
								.getVideo())));
			}

		});
	}

	private void initData() {
		companyhome_main_title.setText(company.getCompayname());
		companyhome_slogan.setText(company.getSlogan());
		companyhome_address.setText(company.getAddress());
		companyhome_companysize.setText(company.getCompanysize());
		companyhome_industry.setText(company.getIndustry());
		ImageLoader.getInstance().displayImage(company.getImageurl(),
				companyhome_viewpager);

		// Called last, so the profile fields are already shown while the video list loads.
		getVideoData();
	}

	private void getVideoData() {

		// The company id goes into the path. A true status comes with the videos as a JSON array
		// string in result; a false one comes with an errormsg that is shown as a toast.
		HttpUtil.get("http://203.0.113.10/CrysDoor/CompayPostVideoController/" + company.getCompayid()
				+ "/Compay", new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				try {
					if (response.getBoolean("status")) {
						compaypostvideolist = JSON.parseArray(
								response.getString("result"),
								CompayPostVideoBean.class);
						companyHomeAdapter = new CompanyHomeAdapter(
								CompanyHomeActivity.this, compaypostvideolist);
						commentList.setAdapter(companyHomeAdapter);
					} else {
						CommonUtil.ToastLong(CompanyHomeActivity.this,
								response.getString("errormsg"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});
	}

	/**
	 * Each view is looked up once, and all later methods use these fields.
	 */
	private void initView() {
		commentList = (MyListView) findViewById(R.id.commentlist);
		companyhome_main_title = (TextView) findViewById(R.id.companyhome_main_title);// 标题
		companyhome_companysize = (TextView) findViewById(R.id.companyhome_companysize);// 公司规模
		companyhome_address = (TextView) findViewById(R.id.companyhome_address);// 地址
		companyhome_industry = (TextView) findViewById(R.id.companyhome_industry);// 行业
		companyhome_slogan = (TextView) findViewById(R.id.companyhome_slogan);// 公司印象
		companyhome_viewpager = (ImageView) findViewById(R.id.companyhome_viewpager);
	}

}
