/*
 * Registers a phone account in two steps. startVerficationCode checks the number, starts a
 * 60-second countdown on the get-code view and requests an SMS code by GET, and it keeps the
 * reply's "result" in code. onClickRegister checks the nickname, the phone, the typed code against
 * that stored code, and the password, and then posts all four. On a true status it stores the
 * returned user the same way as phone login (Constant.bean, preference "bean", Constant.TOKEN),
 * opens MainActivity and finishes. Registration cannot pass the code check until a code request
 * has succeeded.
 */
package com.mitaro.crysdoor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mitaro.crysdoor.R;
import com.mitaro.crysdoor.bean.UserBean;
import com.mitaro.crysdoor.util.CommonUtil;
import com.mitaro.crysdoor.util.Constant;
import com.mitaro.crysdoor.util.HttpUtil;
import com.mitaro.crysdoor.util.PreferenceUtils;
import com.mitaro.crysdoor.util.TimeCount;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *注册
 * 
 *
 */
public class NewRegisterActivity extends BaseActivity {
	
	private EditText phone_register_username;//昵称
	
	private EditText phone_register_number;//手机号码

	private EditText phone_register_userpwd;//密码

	private EditText phone_register_getcode;//验证码

	/**
	 * Built with 60000 ms in total and a 1000 ms tick, which gives 60 ticks, and bound to
	 * tv_get_code.
	 */
	private TimeCount time;

	private TextView tv_get_code;

	/**
	 * Stays null until a code request succeeds, and each later request overwrites it, so only the
	 * newest code is accepted.
	 */
	public String code=null;//验证码

	private ProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_activity_register);
		initView();
		// This must follow initView, otherwise tv_get_code would still be null when the countdown
		// is bound to it.
		time = new TimeCount(60000L, 1000L,tv_get_code);

	}

	private void initView() {
		phone_register_username  = (EditText)findViewById(R.id.phone_register_username);
		phone_register_number  = (EditText)findViewById(R.id.phone_register_number);
		phone_register_userpwd  = (EditText)findViewById(R.id.phone_register_userpwd);
		phone_register_getcode  = (EditText)findViewById(R.id.phone_register_getcode);
		tv_get_code=(TextView)findViewById(R.id.tv_get_code);

	}

	/**
	 * 返回键
	 * @param v
	 */
	public void onClick_Return(View v) {
		finish();
	}

	/**
	 * 获取验证码
	 * @param v
	 */
	public void startVerficationCode(View v){
		if(TextUtils.isEmpty(phone_register_number.getText().toString())){
			CommonUtil.ToastLong(this,"手机号码没填哦!");
		}else if(!CommonUtil.isMobileNO(phone_register_number.getText().toString())){
			CommonUtil.ToastLong(this,"手机号码没填正确哦！");
		}else{
			// The countdown starts before the request is sent and runs whether or not the request
			// succeeds.
			time.start();
			// The number passed isMobileNO just above and is appended to the query string as
			// typed.
			HttpUtil.get("http://203.0.113.10/CrysDoor/ToolsController/sendMessage?phone="+phone_register_number.getText().toString(), new JsonHttpResponseHandler(){
				@Override
				public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
					super.onSuccess(statusCode, headers, response);
					try {
						code=response.getString("result");
						CommonUtil.ToastLong(getApplicationContext(),"请求验证码成功");
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			});
		}
	}

	/**
	 * 注册
	 * @param v
	 */
	public void onClickRegister(View v) {
		if(TextUtils.isEmpty(phone_register_username.getText().toString())){
			CommonUtil.ToastLong(this,"用户昵称没填哦！");
		}else if(TextUtils.isEmpty(phone_register_number.getText().toString())){
			CommonUtil.ToastLong(this,"手机号码没填哦！");
		}else if(!CommonUtil.isMobileNO(phone_register_number.getText().toString())){
			CommonUtil.ToastLong(this,"手机号码没填正确哦！");
		}else if(TextUtils.isEmpty(phone_register_getcode.getText().toString())){
			CommonUtil.ToastLong(this,"验证码没填哦！");
		}else if(!phone_register_getcode.getText().toString().equals(code)){
			CommonUtil.ToastLong(this,"验证码没填正确哦！");
		}else if(TextUtils.isEmpty(phone_register_userpwd.getText().toString())){
			CommonUtil.ToastLong(this,"密码没填哦！");
		}else {
			progressDialog = ProgressDialog.show(NewRegisterActivity.this,
					"正在注册", "正在注册，请稍候....");
			progressDialog.setCanceledOnTouchOutside(true);
			RequestParams params=new RequestParams();
			params.put("nickname",phone_register_username.getText().toString());
			params.put("phone",phone_register_number.getText().toString());
			params.put("password",phone_register_userpwd.getText().toString());
			params.put("code",phone_register_getcode.getText().toString());
			HttpUtil.post("http://203.0.113.10/CrysDoor/UserController/RegisterByPhone", params, new JsonHttpResponseHandler(){
				@Override
				public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
					super.onSuccess(statusCode, headers, response);
					// The dialog closes as soon as any JSON reply arrives, before its status is
					// read.
					progressDialog.dismiss();
					try {
						if(response.getBoolean("status")){
							Constant.bean= JSON.parseObject(response.getString("result"), UserBean.class);
							PreferenceUtils.setPrefString(getApplicationContext(),"bean",response.getString("result"));
							Constant.TOKEN=Constant.bean.getToken();
							startActivity( new Intent(NewRegisterActivity.this, MainActivity.class));
							finish();
						}else {
							CommonUtil.ToastLong(getApplicationContext(),response.getString("errormsg"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
		}

	}
	
}
