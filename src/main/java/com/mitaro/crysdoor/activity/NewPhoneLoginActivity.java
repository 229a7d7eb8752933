/*
 * Logs a user in with a phone number and password. onClickLogin checks the phone field is
 * non-empty and passes CommonUtil.isMobileNO, then checks the password is non-empty, and stops at
 * the first failure with a toast. A valid form is posted to the server. On a true "status", the
 * "result" JSON becomes the shared UserBean in Constant.bean, is saved raw under the preference
 * key "bean", and gives its token to Constant.TOKEN, and then MainActivity opens and this screen
 * closes. The other handlers open quick login, registration or password recovery, or close the
 * screen.
 */
package com.mitaro.crysdoor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mitaro.crysdoor.R;
import com.mitaro.crysdoor.bean.UserBean;
import com.mitaro.crysdoor.util.CommonUtil;
import com.mitaro.crysdoor.util.Constant;
import com.mitaro.crysdoor.util.HttpUtil;
import com.mitaro.crysdoor.util.PreferenceUtils;

import org.apache.http.Header;
import org.json.JSONObject;

/*
 * 手机号码登录 Activity
 */
public class NewPhoneLoginActivity extends BaseActivity {

	/**
	 * Created anew on each valid login attempt and dismissed in the success callback; touching
	 * outside can also dismiss it before the reply arrives.
	 */
	private ProgressDialog progressDialog;

	private EditText login_username;//用户名

	private EditText login_password;//密码


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_activity_phonelogin);
		initView();
		initData();
	}
	
	/**
	 * 	快速登录
	 */
	public void onClickKuaiSu(View view){
		startActivity(new Intent(this,NewQuickLoginActivity.class));
	}

	private void initView() {
		login_username = (EditText) findViewById(R.id.login_username);
		login_password = (EditText) findViewById(R.id.login_password);
	}

	private void initData() {
	}
	
	/**
	 * 	返回键
	 * 
	 * @param v
	 */
	public void onClick_Return(View v) {
		finish();
	}
	
	/**
	 * 	注册
	 * @param v
	 */
	public void onClickRegister(View v) {
		startActivity(new Intent(getApplicationContext(),
				NewRegisterActivity.class));
		
	}
	
	/**
	 * 	忘记密码
	 * @param v
	 */
	public void onClickForgetPwd(View v) {
		startActivity(new Intent(getApplicationContext(),
				NewForgetPwdActivity.class));
	}

	/**
	 * 登录
	 * 
	 *
	 */
	public void onClickLogin(View v) {
		// The checks run in a fixed order, so with both fields empty only the phone message is
		// shown.
		if(TextUtils.isEmpty(login_username.getText().toString())){
			CommonUtil.ToastLong(this,"手机号码没填哦!");
		}else if(!CommonUtil.isMobileNO(login_username.getText().toString())){
			CommonUtil.ToastLong(this,"手机号码没填正确哦！");
		}else if(TextUtils.isEmpty(login_password.getText().toString())){
			CommonUtil.ToastLong(this,"密码没填哦!");
		}else{
			progressDialog = ProgressDialog.show(NewPhoneLoginActivity.this,
					"正在登录", "正在登录，请稍候....");
			progressDialog.setCanceledOnTouchOutside(true);
			RequestParams params=new RequestParams();
			params.put("phone",login_username.getText().toString());
			params.put("password",login_password.getText().toString());
			// The handler overrides only the JSON-object success callback, so all result handling
			// below runs there.
			HttpUtil.post("http://203.0.113.10/CrysDoor/UserController/LoginByPhone", params, new JsonHttpResponseHandler(){
				@Override
				public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
					super.onSuccess(statusCode, headers, response);
					// The dialog is dismissed before parsing, so it also closes when the reply
					// lacks an expected key.
					progressDialog.dismiss();
					try {
						// the result holds the user token, so it is read but not logged
						response.getString("result");
						// A false status shows the server's "errormsg" and leaves the user on this
						// screen to retry.
						if(response.getBoolean("status")){
							// Constant.bean must be assigned before the next steps, since the
							// token read below comes from it.
							Constant.bean=JSON.parseObject(response.getString("result"),UserBean.class);
							PreferenceUtils.setPrefString(getApplicationContext(),"bean",response.getString("result"));
							Constant.TOKEN=Constant.bean.getToken();
							startActivity(new Intent(NewPhoneLoginActivity.this,MainActivity.class));

							// Finishing removes the login screen, so Back from MainActivity does
							// not return here.
							finish();
						}else {
							CommonUtil.ToastLong(getApplicationContext(),response.getString("errormsg"));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

}
