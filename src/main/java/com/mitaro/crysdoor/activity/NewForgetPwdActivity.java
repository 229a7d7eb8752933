/*
 * Password reset by phone in two steps. startVerficationCode checks the number, starts the
 * countdown on the code button and asks the server to send a code, storing the code it returns in
 * the code field. onClickResetPwd checks the fields in order and toasts the first that fails. It
 * then compares the typed code with the stored one and posts phone, new password and code. A true
 * status closes the screen; otherwise the server's errormsg is shown.
 */
package com.mitaro.crysdoor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mitaro.crysdoor.R;
import com.mitaro.crysdoor.util.CommonUtil;
import com.mitaro.crysdoor.util.HttpUtil;
import com.mitaro.crysdoor.util.TimeCount;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码：验证手机号码后设置新密码
 *
 *
 */
public class NewForgetPwdActivity extends BaseActivity {

	private EditText forget_pwd_number;//手机号码

	private EditText forget_pwd_getcode;//验证码

	private EditText forget_pwd_userpwd;//新密码

	private TimeCount time;

	private TextView tv_get_code;

	/**
	 * Null until the send-code reply arrives, so a reset tried before then always gets the
	 * wrong-code toast.
	 */
	public String code=null;//验证码

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_activity_forgetpwd);
		initView();
		// Built after initView because TimeCount keeps the button's current text, to restore it
		// when the 60000 ms countdown, ticking every 1000 ms, ends.
		time = new TimeCount(60000L, 1000L,tv_get_code);
	}

	private void initView() {
		forget_pwd_number = (EditText)findViewById(R.id.forget_pwd_number);
		forget_pwd_getcode = (EditText)findViewById(R.id.forget_pwd_getcode);
		forget_pwd_userpwd = (EditText)findViewById(R.id.forget_pwd_userpwd);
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
		if(TextUtils.isEmpty(forget_pwd_number.getText().toString())){
			CommonUtil.ToastLong(this,"手机号码没填哦!");
		}else if(!CommonUtil.isMobileNO(forget_pwd_number.getText().toString())){
			CommonUtil.ToastLong(this,"手机号码没填正确哦！");
		}else{
			// The countdown starts before the request is sent and runs its full minute whatever
			// the reply.
			time.start();
			HttpUtil.get("http://203.0.113.10/CrysDoor/ToolsController/sendMessage?phone="+forget_pwd_number.getText().toString(), new JsonHttpResponseHandler(){
				@Override
				public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
					super.onSuccess(statusCode, headers, response);
					try {
						// A reply without result throws here, leaving code unchanged and only
						// printing the error.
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
	 * 重设密码
	 * @param v
	 */
	public void onClickResetPwd(View v) {
		if(TextUtils.isEmpty(forget_pwd_number.getText().toString())){
			CommonUtil.ToastLong(this,"手机号码没填哦！");
		}else if(!CommonUtil.isMobileNO(forget_pwd_number.getText().toString())){
			CommonUtil.ToastLong(this,"手机号码没填正确哦！");
		}else if(TextUtils.isEmpty(forget_pwd_getcode.getText().toString())){
			CommonUtil.ToastLong(this,"验证码没填哦！");
		}else if(!forget_pwd_getcode.getText().toString().equals(code)){
			CommonUtil.ToastLong(this,"验证码没填正确哦！");
		}else if(TextUtils.isEmpty(forget_pwd_userpwd.getText().toString())){
			CommonUtil.ToastLong(this,"新密码没填哦！");
		}else {
			RequestParams params=new RequestParams();
			params.put("phone",forget_pwd_number.getText().toString());
			params.put("password",forget_pwd_userpwd.getText().toString());
			params.put("code",forget_pwd_getcode.getText().toString());
			HttpUtil.post("http://203.0.113.10/CrysDoor/UserController/ForgetPwd", params, new JsonHttpResponseHandler(){
				@Override
				public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
					super.onSuccess(statusCode, headers, response);
					try {
						// A refusal, such as an unknown phone, keeps the screen open with the
						// server's message.
						if(response.getBoolean("status")){
							CommonUtil.ToastLong(getApplicationContext(),"密码修改成功，请重新登录");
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
