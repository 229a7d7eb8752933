/*
 * Screen where the user types a question title and submits it to the server. onCreate inflates the
 * layout, looks up the three views and then attaches listeners, so initView must run before
 * initEvent or the listeners would be set on null fields. The submit button sends the title and
 * the current user's id as a POST. The JSON reply's "status" flag decides whether the screen
 * closes or shows the server's "errormsg".
 */
package com.mitaro.crysdoor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mitaro.crysdoor.R;
import com.mitaro.crysdoor.util.CommonUtil;
import com.mitaro.crysdoor.util.Constant;
import com.mitaro.crysdoor.util.HttpUtil;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * <p>Title: StartNewQustionActivity.java<／p>
 * <p>Description: 提问页面 <／p>
 */
public class StartNewQustionActivity extends BaseActivity{
	
	/**
	 * Title-bar back button and submit button, both assigned in initView before initEvent attaches
	 * their listeners.
	 */
	private Button ask_title_bar_left_menu,asknewQusetionbutton;
	private EditText asknewQusetiontext;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_new_qustion);
		initView();
		initEvent();
	}

	private void initEvent() {
		ask_title_bar_left_menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StartNewQustionActivity.this.finish();
			}
		});
		
		asknewQusetionbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//提问操作
				askQuestion();
			}
		});
	}
	
	
	//后台交互，提问操作
	private void askQuestion() {
		RequestParams params=new RequestParams();
		// The title is sent exactly as typed, including empty text; no check is made before the
		// request.
		params.put("title",asknewQusetiontext.getText().toString());
		params.put("user.userid", Constant.bean.getUserid().toString());
		//发送请求
		HttpUtil.post("http://203.0.113.10/CrysDoor/ProblemController/Save", params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				// A missing "status" or "errormsg" key throws inside this block; the exception is
				// only printed, so the user then sees no message and the screen stays open.
				try {
					//状态码
					boolean status= response.getBoolean("status");
					if(status)
					{
						CommonUtil.ToastLong(StartNewQustionActivity.this,"提问成功！");
						StartNewQustionActivity.this.finish();
					}else
					{
						CommonUtil.ToastLong(StartNewQustionActivity.this, response.getString("errormsg"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	

	/**
	 * @Discription：实例化view
	 */
	private void initView() {
		asknewQusetiontext= (EditText) findViewById(R.id.asknewQusetiontext);
		ask_title_bar_left_menu= (Button) findViewById(R.id.ask_title_bar_left_menu);
		asknewQusetionbutton=(Button) findViewById(R.id.asknewQusetionbutton);
	}



}
