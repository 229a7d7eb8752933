/*
 * Shows questions fetched from the server under two tabs: the hottest list and the current user's
 * own questions. Each tab loads through a GET whose JSON reply replaces problemControllerList and
 * installs a fresh CommuntiyAdapter, so the list shows whichever reply arrived last. Tapping a row
 * serializes that row's ProblemBean to JSON and hands it to the detail screen. The ask button is
 * visible only on the own-questions tab. The title bar's left icon opens the sliding menu of the
 * hosting MainActivity.
 */
package com.mitaro.crysdoor.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.mitaro.crysdoor.R;
import com.mitaro.crysdoor.activity.CommuntiyDetailActivity;
import com.mitaro.crysdoor.activity.MainActivity;
import com.mitaro.crysdoor.activity.NewPhoneLoginActivity;
import com.mitaro.crysdoor.activity.StartNewQustionActivity;
import com.mitaro.crysdoor.adapter.CommuntiyAdapter;
import com.mitaro.crysdoor.bean.ProblemBean;
import com.mitaro.crysdoor.util.CommonUtil;
import com.mitaro.crysdoor.util.Constant;
import com.mitaro.crysdoor.util.HttpUtil;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class CommuntiyFragment extends BaseFragment{
	
	private ListView communtiy_lv;
	private CommuntiyAdapter communtiyAdapter;
	private List<ProblemBean> problemControllerList;
	
	private ImageView communtiy_title_bar_left_menu;
	private ImageView communtiy_title_bar_right_chat;
	 //获取当前活动的对象
	private MainActivity mainActivity;
	
	private RadioButton communtiy_mosthot_rb;
	private RadioButton communtiy_my_rb;
	private Button startNewQuestionBTN;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_communtiy, container, false);
		initView(view);
		return view;
	}
	
	/**
	 * 初始化View 
	 * @param view
	 */
	private void initView(View view) {
		communtiy_lv = (ListView) view.findViewById(R.id.communtiy_lv);
		communtiy_lv.setFocusable(false);
		communtiy_title_bar_left_menu = (ImageView) view.findViewById(R.id.communtiy_title_bar_left_menu);
		communtiy_title_bar_right_chat = (ImageView) view.findViewById(R.id.communtiy_title_bar_right_chat);	
		communtiy_mosthot_rb = (RadioButton) view.findViewById(R.id.communtiy_mosthot_rb);
		communtiy_my_rb = (RadioButton) view.findViewById(R.id.communtiy_my_rb);
		startNewQuestionBTN = (Button) view.findViewById(R.id.startNewQuestionBTN);
	}
		
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		intiData();
		initEvent();
		// The screen starts on the hottest tab, so the ask button is hidden to match that tab's
		// state.
		startNewQuestionBTN.setVisibility(View.GONE);
	}

	/**
	 * 初始化事件监听器
	 */
	private void initEvent() {
		communtiy_title_bar_left_menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The cast requires the host to be MainActivity; any other host throws
				// ClassCastException on the tap.
				mainActivity = (MainActivity) getActivity();
				mainActivity.mSlidingMenu.showMenu();
			}
		});
		communtiy_title_bar_right_chat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
			}
		});		
		
		communtiy_lv.setFocusable(false);
		// lisitview点击事件
		communtiy_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
				// position indexes the list of whichever adapter was installed last; the bean
				// travels as a JSON string under the ProblemBean key, and the detail screen must
				// parse it back.
				startActivity(new Intent(getActivity(), CommuntiyDetailActivity.class).
						putExtra("ProblemBean", JSON.toJSONString(communtiyAdapter.getList().get(position))));				
			}
		});
		//开始提问
		startNewQuestionBTN.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(getActivity(), StartNewQustionActivity.class));
			}
		});
		//最热
		communtiy_mosthot_rb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				intiData();
				startNewQuestionBTN.setVisibility(View.GONE);
			}
		});
		//我的
		communtiy_my_rb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {	
				// Constant.bean is dereferenced directly, so it must be non-null here; only a null
				// user id brings up the login prompt.
				if(Constant.bean.getUserid() == null){
					new  AlertDialog.Builder(getActivity())
				     .setTitle("未登录")
				     .setMessage("需要登录，是否现在登录或注册？")
				     .setPositiveButton("登录", new DialogInterface.OnClickListener() {
				           @Override
				           public void onClick(DialogInterface arg0, int arg1) {
				        	   // Choosing login opens the phone login screen; the negative button
				        	   // passes no listener, and AlertDialog buttons still dismiss the
				        	   // dialog after calling any listener.
				        	   startActivity(new Intent(getActivity(), NewPhoneLoginActivity.class));
				           }
				        })
				     .setNegativeButton("再看看",null)
				     .show();
				}else{
					// The own-questions load and the ask button both depend on a user id existing,
					// so neither happens after the prompt path.
					intiMyData();					
					startNewQuestionBTN.setVisibility(View.VISIBLE);
				}
			}
		});
	}	

	/**
	 * 动态解析网络获取数据
	 */
	private void intiData() {
		// The request is asynchronous and onSuccess runs later, so after two quick tab taps the
		// reply that arrives last decides what the list shows.
		HttpUtil.get("http://203.0.113.10/CrysDoor/ProblemController/List", new JsonHttpResponseHandler() {	
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				try {
					// The reply is read as an object with a boolean status, a result holding JSON
					// array text and, on failure, errormsg; a missing key raises JSONException,
					// which is only printed and leaves the current list as it was.
					if (response.getBoolean("status")) {
						problemControllerList = JSON.parseArray(response.getString("result"), ProblemBean.class);
						// A new adapter is built on every load instead of refilling the old one,
						// so the item click handler always reads the newest list.
						communtiyAdapter = new CommuntiyAdapter(getActivity(), problemControllerList);
						communtiy_lv.setAdapter(communtiyAdapter);						
					} else {
						CommonUtil.ToastLong(getActivity(), response.getString("errormsg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * 初始化我的问题
	 */
	private void intiMyData() {
		// The user id is concatenated into the path; with an id of 42 the path ends in
		// ProblemController/42/User.
		HttpUtil.get("http://203.0.113.10/CrysDoor/ProblemController/"+Constant.bean.getUserid()+"/User", new JsonHttpResponseHandler() {	
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				try {
					if (response.getBoolean("status")) {
						// The reply is handled the same way as in intiData, so both tabs write
						// into the same list and adapter fields.
						problemControllerList = JSON.parseArray(response.getString("result"), ProblemBean.class);
						communtiyAdapter = new CommuntiyAdapter(getActivity(), problemControllerList);
						communtiy_lv.setAdapter(communtiyAdapter);						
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
