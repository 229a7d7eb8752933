/*
 * Lists companies from the server and opens a company's home screen when a row is tapped.
 * onActivityCreated starts the asynchronous fetch, then installs an adapter over an empty list.
 * When the reply arrives, its parsed companies are appended to that adapter's list and the
 * ListView is told to redraw. Unlike the question list, this adapter is created once and only
 * grown.
 */
package com.mitaro.crysdoor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.mitaro.crysdoor.R;
import com.mitaro.crysdoor.activity.CompanyHomeActivity;
import com.mitaro.crysdoor.activity.MainActivity;
import com.mitaro.crysdoor.adapter.CompanyInfoAdapter;
import com.mitaro.crysdoor.bean.CompayBean;
import com.mitaro.crysdoor.util.CommonUtil;
import com.mitaro.crysdoor.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyInfoFragment extends BaseFragment{
	
	private ListView company_lv;
	private CompanyInfoAdapter companyInfoAdapter;
	private List<CompayBean> companyInfoList;
	
	private ImageView company_title_bar_left_menu;
	private ImageView company_title_bar_right_chat;
	private MainActivity mainActivity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_company, container, false);
		initView(view);
		return view;
	}
	
	/**
	 * 初始化View
	 * @param view
	 */
	private void initView(View view) {
		company_lv = (ListView) view.findViewById(R.id.company_lv);
		company_title_bar_left_menu = (ImageView) view.findViewById(R.id.company_title_bar_left_menu);
		company_title_bar_right_chat = (ImageView) view.findViewById(R.id.company_title_bar_right_chat);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// This only starts the fetch; its success handler uses companyInfoAdapter, which the
		// following lines assign while the request is in flight.
		initData();
		companyInfoList = new ArrayList<CompayBean>();
		companyInfoAdapter = new CompanyInfoAdapter(getActivity(), companyInfoList);
		company_lv.setAdapter(companyInfoAdapter);
		company_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The tapped company is serialized to JSON under the company key, and position
				// indexes the adapter's own list.
				startActivity(new Intent(getActivity(), CompanyHomeActivity.class).
						putExtra("company", JSON.toJSONString(companyInfoAdapter.getList().get(position))));
			}
			
		});
		initEvent();
	}

	/**
	 * 初始化事件监听
	 */
	private void initEvent() {
		company_title_bar_left_menu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The cast requires the host to be MainActivity; any other host throws
				// ClassCastException on the tap.
				mainActivity = (MainActivity) getActivity();
				mainActivity.mSlidingMenu.showMenu();
				
			}
		});
		company_title_bar_right_chat.setOnClickListener(new View.OnClickListener() {            
			@Override
			public void onClick(View arg0) {
				
			}
		});		
	}
	
	/**
	 * 数据解析
	 */
	private void initData() {
		HttpUtil.get("http://203.0.113.10/CrysDoor/CompayController/List", new JsonHttpResponseHandler() {	
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				try {
					// A false status shows errormsg as a long toast; a missing key raises
					// JSONException, which is only printed and adds no rows.
					if (response.getBoolean("status")) {
						Log.v("11111", response.getString("result"));
						companyInfoList = JSON.parseArray(response.getString("result"), CompayBean.class);
						// Parsed companies are appended rather than replacing the old ones, so a
						// second run of initData on the same adapter would list each company
						// twice.
						companyInfoAdapter.getList().addAll(companyInfoList);
						// The list was changed without going through the adapter, so this call is
						// what makes the ListView pick up the new row count and redraw.
						companyInfoAdapter.notifyDataSetChanged();						
					} else {
						CommonUtil.ToastLong(getActivity(), response.getString("errormsg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
