/*
 * Resume form that a user fills in and submits for one posting, optionally attaching one of their
 * videos. onCreate reads the posting id from the "compay" extra, and onClick routes the four
 * clickable views to closing, submitting, picking a video or showing a recording tip. Picking a
 * video starts MyVideoListActivity, and onActivityResult stores the returned video id and cover
 * URL, which confirm later sends with the form. confirm checks the name and phone, then POSTs
 * every field and closes the screen when the reply's "status" is true.
 */
package com.mitaro.crysdoor.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.mitaro.crysdoor.R;
import com.mitaro.crysdoor.util.Constant;
import com.mitaro.crysdoor.util.HttpUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Title: SubmitResumeActivity.java
 * <／p>
 * <p>
 * Description:投简历页面
 * <／p>
 */
public class SubmitResumeActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Back arrow and video cover image; tapping the cover opens the video picker, and the chosen
	 * cover is later shown here.
	 */
	private ImageView submitresume_title_bar_left_menu,ivPhoto;// 左上角菜单
	private TextView tvCamera, submitresume_ok_tv;

	/**姓名*/
	private EditText etTruename;
	
	/**性别*/
	private EditText etSex;
	
	/**出生年月*/
	private EditText etBirth;
	
	/**学校*/
	private EditText etSchool;
	
	/**学历*/
	private EditText etEducation;
	
	/**专业*/
	private EditText etMajor;
	
	/**联系方式*/
	private EditText etPhone;
	
	/**邮箱*/
	private EditText etEmail;
	
	/**现居住地*/
	private EditText etAddress;
	
	/**期望薪资*/
	private EditText etExpectpay;
	
	/**个人简介*/
	private EditText etIntroduction;
	
	/*视频id*/
	private String videoid;
	
	/*视频封面*/
	private String foregroundurl;
	//公告id
	private int compay;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submitresume);
		initView();
		// 获取序列化的参数
		compay = JSON.parseObject(getIntent().getStringExtra("compay"), Integer.class);
		tvCamera.setOnClickListener(this);
		submitresume_ok_tv.setOnClickListener(this);
		submitresume_title_bar_left_menu.setOnClickListener(this);
		ivPhoto.setOnClickListener(this);
	}

	/**
	 * @Discription：实例化view
	 */
	private void initView() {
		ivPhoto = (ImageView) findViewById(R.id.iv_photo);
		submitresume_title_bar_left_menu = (ImageView) findViewById(R.id.submitresume_title_bar_left_menu);
		tvCamera = (TextView) findViewById(R.id.tv_to_camera);
		submitresume_ok_tv = (TextView) findViewById(R.id.submitresume_ok_tv);
		etTruename = (EditText) findViewById(R.id.et_truename);
		etSex = (EditText) findViewById(R.id.et_sex);
		etBirth = (EditText) findViewById(R.id.et_birth);
		etSchool = (EditText) findViewById(R.id.et_school);
		etEducation = (EditText) findViewById(R.id.et_education);
		etMajor = (EditText) findViewById(R.id.et_major);
		etPhone = (EditText) findViewById(R.id.et_phone);
		etEmail = (EditText) findViewById(R.id.et_email);
		etAddress = (EditText) findViewById(R.id.et_address);
		etExpectpay = (EditText) findViewById(R.id.et_expectpay);
		etIntroduction = (EditText) findViewById(R.id.et_introduction);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submitresume_title_bar_left_menu:// 左上方按钮
			finish();
			break;
		case R.id.submitresume_ok_tv:// 右上角确认按钮
			confirm();
			break;
		case R.id.iv_photo:
			//跳转到我的视频界面
			Intent intent = new Intent(SubmitResumeActivity.this,MyVideoListActivity.class);
			intent.putExtra("fromSubmitResumeActivity", "fromSubmitResumeActivity");
			// Request code 1 is passed here, but onActivityResult does not compare it and accepts
			// any returned data.
			startActivityForResult(intent, 1);
			break;
		case R.id.tv_to_camera:// 录制视频
			showRecordTipDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * 处理确认事件
	 */
	private void confirm() {
		//拿到所填写的信息
		String trueName = etTruename.getText().toString();
		String sex = etSex.getText().toString();
		String birth = etBirth.getText().toString();
		String school = etSchool.getText().toString();
		String education = etEducation.getText().toString();
		String major = etMajor.getText().toString();
		String email = etEmail.getText().toString();
		String address = etAddress.getText().toString();
		String phone = etPhone.getText().toString();
		String expectpay = etExpectpay.getText().toString();
		String introduction = etIntroduction.getText().toString();
    	// matches() tests the whole string, so "13812345678" passes, while "12812345678" (second
    	// digit 2) and "1381234567" (ten digits) are rejected.
    	String telRegex = "[1][3-9]\\d{9}";//"[1]"代表第1位为数字1,"[3-9]"代表第二位可以为3～9中的一个,"\\d{9}"代表后面是可以是0～9的数字，有9位  
    	
		//空判断
		if (TextUtils.isEmpty(trueName)) {
			Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		if(TextUtils.isEmpty(phone)) {
			Toast.makeText(this, "联系方式不能为空", Toast.LENGTH_SHORT).show();
			return;
		} 
        // 验证手机号码
		if(!phone.matches(telRegex)) {
			Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
			return;
		}
		
		RequestParams params = new RequestParams();
		params.put("user.userid", Constant.bean.getUserid().toString());
		// videoid holds the last value returned by the video picker; if no video was picked it is
		// still unset at this point.
		params.add("video.videoid", videoid);
		// The int posting id read in onCreate is turned into text for the request, e.g. 12 becomes
		// "12".
		params.add("compayPostVideoBean.cpvid", compay+"");
		params.add("truename", trueName);
		params.add("sex", sex);
		params.add("birth", birth);
		params.add("school", school);
		params.add("education", education);
		params.add("major", major);
		params.add("email", email);
		params.add("address", address);
		params.add("phone", phone);
		params.add("expectpay", expectpay);
		params.add("introduction", introduction);
		// 发送请求
		HttpUtil.post("http://203.0.113.10/CrysDoor/ResumeController/Save", params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				Log.e("big_s", response.toString() + "success");
				// A reply without "status", or a false status without "errormsg", throws
				// JSONException; it is only printed, so no toast appears and the form stays open.
				try {
					// 状态码
					boolean status = response.getBoolean("status");
					if (status) {
						Toast.makeText(SubmitResumeActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
						SubmitResumeActivity.this.finish();
					} else {
						Toast.makeText(SubmitResumeActivity.this, response.getString("errormsg"), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				// Every failure shows the same generic toast; String.valueOf logs "null" instead
				// of throwing when there is no JSON error body.
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Log.e("big_s", String.valueOf(errorResponse) + "fail");
				Toast.makeText(SubmitResumeActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
			}
		});
	}
	

	/**
	 * @Discription：定义全局变量
	 */
	private AlertDialog dialog;

	/**
	 * @Discription： 展示录制视频提示信息
	 */
	private void showRecordTipDialog() {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		// Each call builds a new dialog and keeps it in the field so the OK button's listener
		// dismisses that same instance.
		dialog = adb.create();
		View view = getLayoutInflater().inflate(R.layout.message, null);
		Button btnOk = (Button) view.findViewById(R.id.btn_ok);
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// Zero spacing on all four sides lets the custom message layout fill the dialog.
		dialog.setView(view, 0, 0, 0, 0);
		dialog.show();
	}
	
	// 请求结束后数据的回传
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Runs for any request and result code; only a non-null Intent is required. Extras missing
		// from data leave videoid and foregroundurl null, and the cover URL is handed to the
		// shared ImageLoader to load into ivPhoto.
		if(data!=null){
			videoid = data.getStringExtra("videoid");
			foregroundurl = data.getStringExtra("foregroundurl");
			ImageLoader.getInstance().displayImage(foregroundurl, ivPhoto);
			Log.e("big_s",videoid);
		}
	}

}
