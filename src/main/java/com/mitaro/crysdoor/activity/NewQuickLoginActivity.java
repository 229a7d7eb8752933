/*
 * Logs in through a third-party account via ShareSDK. onCreate initializes ShareSDK and builds the
 * handler before any button can start a login. A button sets genre and passes a platform to
 * authorize, which makes this activity the platform listener and requests the user's info. The
 * listener callbacks post messages to the handler, so handleMessage does the UI work on the main
 * thread. On completion, handleMessage copies the nickname, avatar and account id from the
 * platform's stored data into Constant.bean, posts them with genre to the login endpoint, and on a
 * true status replaces Constant.bean with the server's user and opens MainActivity.
 */
package com.mitaro.crysdoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tpl.UserInfo;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mitaro.crysdoor.R;
import com.mitaro.crysdoor.bean.UserBean;
import com.mitaro.crysdoor.util.CommonUtil;
import com.mitaro.crysdoor.util.Constant;
import com.mitaro.crysdoor.util.HttpUtil;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

/*
 * 第三方快速登录 Activity
 */
public class NewQuickLoginActivity extends BaseActivity implements PlatformActionListener,Handler.Callback {


	private Platform platform;

	/**
	 * Holds the Weibo platform from the latest Weibo button press.
	 */
	private Platform sina;

	private UserInfo userInfo = new UserInfo();

	/**
	 * handleMessage overwrites this from the platform name: "SinaWeibo" gives 3 and "Wechat" gives
	 * 1, and any other name keeps the value set by the button.
	 */
	private Integer genre=null;//注册来源 1是微信 2是qq 3是新浪

	/**
	 * These message codes carry SDK results into handleMessage, which handles only these three
	 * values.
	 */
	private static final int MSG_AUTH_CANCEL = 2;
	private static final int MSG_AUTH_ERROR= 3;
	private static final int MSG_AUTH_COMPLETE = 4;
	public static final int RESULT_OK	= -1;


	/**
	 * It is built in onCreate with this activity as its callback and attached to the main thread's
	 * looper, so handleMessage runs there.
	 */
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ShareSDK.initSDK(this);
		setContentView(R.layout.new_activity_quicklogin);
		handler = new Handler(this);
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
	 * 	QQ登录
	 * 
	 * @param v
	 */
	public void onClickQqLogin(View v) {
		CommonUtil.ToastLong(getApplicationContext(),"QQ登录暂未开放，请尝试其它登录");
		genre =2;
		Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
		authorize(wechat);

	}
	
	/**
	 * 	微信登录
	 * @param v
	 */
	public void onClickWeChatLogin(View v) {
		genre =1;
		Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
		authorize(wechat);

	}

	/**
	 * 微博登录
	 * @param v
	 */

	public void onClickWeiBoLogin(View v) {
		genre =3;
		sina = ShareSDK.getPlatform(SinaWeibo.NAME);
		sina.setPlatformActionListener(this);
		sina.SSOSetting(false);
		authorize(sina);

	}

	/**
	 * A null platform is ignored. showUser(null) asks for the signed-in account's info, and the
	 * result returns through the listener methods with the action ACTION_USERINFOR.
	 */
	private void authorize(Platform plat) {
		if (plat == null) {
			return;

		}
		plat.setPlatformActionListener(this);
		plat.SSOSetting(true);
		plat.showUser(null);

	}

	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.what) {
			case MSG_AUTH_CANCEL:
			{
				CommonUtil.ToastLong(getApplicationContext(),"微博授权取消");
			}
			break;
			case MSG_AUTH_ERROR:
			{
				CommonUtil.ToastLong(getApplicationContext(),"微博授权错误");
			}
			break;
			case MSG_AUTH_COMPLETE:
			{

				CommonUtil.ToastLong(getApplicationContext(),"微博授权成功,跳转登录");
				// obj is the two-element array built in onComplete: the platform first, then the
				// result map.
				Object[] objs = (Object[]) msg.obj;
				Platform platform = (Platform) objs[0];
				HashMap<String, Object> res = (HashMap<String, Object>) objs[1];
				if("SinaWeibo".equals(platform.getName().trim())){
					genre=3;
				}else if("Wechat".equals(platform.getName())){
					genre=1;
				}
				// Concatenating with "" turns a null user name or icon into the text "null" rather
				// than a null value.
				Constant.bean.setNickname(platform.getDb().getUserName()+"");
				Constant.bean.setAvatar(platform.getDb().getUserIcon()+"");
				Constant.bean.setGenre(genre);
				if(Constant.bean.getGenre()==1){
					Constant.bean.setWxid(""+ platform.getDb().getUserId());
				}else if(Constant.bean.getGenre()==3){
					Constant.bean.setWbid(""+ platform.getDb().getUserId());
				}
				// Only one account id is sent: wxid for genre 1 and wbid for genre 3, while genre
				// 2 sends neither.
				RequestParams params=new RequestParams();
				params.put("nickname", Constant.bean.getNickname());
				params.put("avatar",Constant.bean.getAvatar());
				params.put("genre",genre+"");
				if(Constant.bean.getGenre()==1){
					params.put("wxid",Constant.bean.getWxid());
				}else if(Constant.bean.getGenre()==3){
					params.put("wbid",Constant.bean.getWbid());
				}
				HttpUtil.post("http://203.0.113.10//CrysDoor/UserController/Login", params, new JsonHttpResponseHandler(){
					@Override
					public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						try {
							if(response.getBoolean("status")){
								Log.v("tag", response.getString("status"));
								// The server's bean replaces the local one, so genre is set again
								// to keep the value chosen here. Unlike phone login, this activity
								// stays open under MainActivity.
								Constant.bean=JSON.parseObject(response.getString("result"),UserBean.class);
								Constant.bean.setGenre(genre);
								startActivity(new Intent(NewQuickLoginActivity.this, MainActivity.class));
							}else {
								CommonUtil.ToastShort(getApplicationContext(),response.getString("errormsg"));
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
			break;
		}
		// Returning false lets the Handler go on to its own handleMessage, which does nothing for
		// a plain Handler.
		return false;
	}

	/**
	 * The three callbacks only forward results through the handler, so the toasts and the network
	 * request start from handleMessage on the main thread.
	 */
	public void onCancel(Platform platform, int action) {
		if (action == Platform.ACTION_USERINFOR) {
			handler.sendEmptyMessage(MSG_AUTH_CANCEL);
		}
	}

	/**
	 * Only user-info results are forwarded, packing the platform and its result map into one
	 * message.
	 */
	public void onComplete(Platform platform, int action,HashMap<String, Object> res) {
		if (action == Platform.ACTION_USERINFOR) {
			Message msg = new Message();
			msg.what = MSG_AUTH_COMPLETE;
			msg.obj = new Object[] {platform, res};
			handler.sendMessage(msg);
		}
	}

	public void onError(Platform platform, int action, Throwable t) {
		if (action == Platform.ACTION_USERINFOR) {
			handler.sendEmptyMessage(MSG_AUTH_ERROR);
		}
		// The throwable is printed for every action, including those that send no message.
		t.printStackTrace();

	}

}
