/*
 * Shows one community question, passed as JSON in the "ProblemBean" extra, and the list of answers
 * fetched from the server. The header shows the author's avatar and nickname, the question text,
 * view and comment counts, and the creation time. onCreate parses the extra first, because the
 * answer fetch, the reply button and the header all read Problem. Sending a reply needs a
 * non-empty user id in Constant.bean; without one, a dialog offers the login screen. After a reply
 * is posted, the input is cleared and intiData runs again, which rebuilds the adapter from the new
 * list.
 */
package com.mitaro.crysdoor.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.mitaro.crysdoor.R;
import com.mitaro.crysdoor.adapter.CommuntiyDetialAdapter;
import com.mitaro.crysdoor.bean.AnswerCommentBean;
import com.mitaro.crysdoor.bean.ProblemBean;
import com.mitaro.crysdoor.tools.Options;
import com.mitaro.crysdoor.util.CommonUtil;
import com.mitaro.crysdoor.util.Constant;
import com.mitaro.crysdoor.util.HttpUtil;
import com.mitaro.crysdoor.view.MyListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 近期问题详情，与评论
 */
public class CommuntiyDetailActivity extends BaseActivity {
	/**
	 * Set once from the intent; both request URLs and all of the header text are built from it.
	 */
	private ProblemBean Problem;
	private ImageView communtiyDetailfristHeadImage;// 头像
	private TextView communtiyDetailfristHeadName;// 昵称
	private TextView communtiyDetailfristQtime;// 时间
	private TextView communtiyDetailansweContent;// 咨询内容
	private TextView communtiyDetailansweskim;// 浏览
	private TextView communtiyDetailanswecount;// 评论
	private MyListView commentlist;
	private CommuntiyDetialAdapter CommuntiyDetialAdapter;
	private EditText communtiyreviewtext;
	private TextView communtiyreviewBTN;
	/**
	 * Replaced in full by each successful fetch, and null until the first fetch succeeds.
	 */
	private List<AnswerCommentBean> compaypostCommuntiylist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.communtiy_detail);
		// This must come before intiData and initEvent, because both of them read Problem.
		Problem = JSON.parseObject(getIntent().getStringExtra("ProblemBean"),
				ProblemBean.class);
		communtiyDetailfristHeadImage = (ImageView) findViewById(R.id.communtiyDetailfristHeadImage);
		communtiyDetailfristHeadName = (TextView) findViewById(R.id.communtiyDetailfristHeadName);
		communtiyDetailansweContent = (TextView) findViewById(R.id.communtiyDetailansweContent);
		communtiyDetailfristQtime = (TextView) findViewById(R.id.communtiyDetailfristQtime);
		communtiyDetailansweskim = (TextView) findViewById(R.id.communtiyDetailansweskim);
		communtiyDetailanswecount = (TextView) findViewById(R.id.communtiyDetailanswecount);
		communtiyreviewtext = (EditText) findViewById(R.id.communtiyreviewtext);
		communtiyreviewBTN = (TextView) findViewById(R.id.communtiyreviewBTN);

		commentlist = (MyListView) findViewById(R.id.commentlist);
		// The fetch runs asynchronously, so the header below is filled before the answer list
		// arrives.
		intiData();
		initEvent();

		// 填充数据
		ImageLoader.getInstance()
				.displayImage(Problem.getUser().getAvatar()+"",
						communtiyDetailfristHeadImage,
						Options.getListOptionsCircular(40));
		// Appending "" turns a null nickname into the text "null" instead of passing null to
		// setText. The avatar URL and the title are handled the same way.
		communtiyDetailfristHeadName.setText(Problem.getUser().getNickname()
				+ "");
		communtiyDetailansweContent.setText(Problem.getTitle() + "");

		communtiyDetailansweskim.setText("浏览量/" + Problem.getSkimsum());
		communtiyDetailanswecount.setText("评论/" + Problem.getCommentsum());
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// The creation time is made into a string, parsed by the Date(String) constructor, and
		// then printed as year-month-day hour:minute by the format above.
		Date date = new Date(Problem.getCreatetime() + "");
		// 格式化输出
		String str = format.format(date);
		communtiyDetailfristQtime.setText(str);
		Log.v("dddddddsdfsd", Problem + "");
	}

	private void initEvent() {
		communtiyreviewBTN.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// TextUtils.isEmpty treats a null user id and an empty one the same, and both
				// count as not logged in.
				if (TextUtils.isEmpty(Constant.bean.getUserid())) {
					new AlertDialog.Builder(CommuntiyDetailActivity.this)
							.setTitle("未登录")
							.setMessage("请登录后方可发表回复，是否现在登录或注册？")
							.setPositiveButton("登录",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface arg0,
												int arg1) {
											// Only the login screen opens here. The typed reply is
											// not sent, so the user has to press reply again after
											// logging in.
											startActivity(new Intent(
													CommuntiyDetailActivity.this,
													NewPhoneLoginActivity.class));
										}
									}).setNegativeButton("再看看", null).show();
				} else {
					GiveReviewData();
				}
			}
		});
	}

	// 加载回复列表
	private void intiData() {
		// The problem id goes into the request path. The JSON reply has a boolean status. When
		// status is true, result holds the answers as a JSON array string; when it is false,
		// errormsg is shown as a toast.
		HttpUtil.get("http://203.0.113.10/CrysDoor/AnswerController/" + Problem.getProblemid()
				+ "/Problem", new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				try {
					if (response.getBoolean("status")) {
						compaypostCommuntiylist = JSON.parseArray(
								response.getString("result"),
								AnswerCommentBean.class);
						// A new adapter is built on each successful load instead of updating the
						// old one, so reloading after a post replaces the whole list.
						CommuntiyDetialAdapter = new CommuntiyDetialAdapter(
								CommuntiyDetailActivity.this,
								compaypostCommuntiylist);
						commentlist.setAdapter(CommuntiyDetialAdapter);
					} else {
						CommonUtil.ToastLong(CommuntiyDetailActivity.this,
								response.getString("errormsg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		});
	}

	private void GiveReviewData() {
		RequestParams param = new RequestParams();
		// The reply text is sent as typed, even when it is empty. The dotted keys carry the nested
		// user id and problem id.
		param.put("content", communtiyreviewtext.getText().toString());
		param.put("user.userid", Constant.bean.getUserid().toString());
		param.put("problem.problemid", Problem.getProblemid().toString());
		HttpUtil.post("http://203.0.113.10/CrysDoor/AnswerController/Save", param,
				new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						try {
							if (response.getBoolean("status")) {
								communtiyreviewtext.setText("");
								communtiyreviewtext.clearFocus();
								// The answers are fetched again so that the new reply appears in
								// the list.
								intiData();
							} else {
								CommonUtil.ToastLong(
										CommuntiyDetailActivity.this,
										response.getString("errormsg"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

				});
	}
}
