/*
 * Shows one video passed in as JSON intent extras, loads its first page of comments from the
 * server, and picks out the comment with the most praises for a highlight panel. onCreate parses
 * the extras and starts the asynchronous comment request before binding views, then fills the
 * header and wires listeners. The request callback writes the shared comment list and adapter
 * fields, which the item-click listener later reads. Posting a comment needs a logged-in user in
 * Constant.bean, and a successful post reloads the list. Playback is handed to an external app,
 * and sharing goes through OnekeyShare.
 */
package com.mitaro.crysdoor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.mitaro.crysdoor.R;
import com.mitaro.crysdoor.adapter.myVideoCommuntiyAdapter;
import com.mitaro.crysdoor.bean.PostBean;
import com.mitaro.crysdoor.bean.VideoBean;
import com.mitaro.crysdoor.bean.VideoCommentBean;
import com.mitaro.crysdoor.util.CommonUtil;
import com.mitaro.crysdoor.util.Constant;
import com.mitaro.crysdoor.util.HttpUtil;
import com.mitaro.crysdoor.view.MyListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoPlayActivity extends BaseActivity {

	private VideoView videopaly;
	private MediaController mediaController;
	private TextView videoplay_title;
	private TextView videoplay_author;
	private TextView videoplay_sharenumber;
	private TextView videoplay_praisenumber;
	private ImageView videoplay_background;
	private ImageView videoplay_background_btn;
	private TextView video_isrecruit;
	private TextView video_introduction;
	private TextView video_datetime;
	private MyListView videoplaycommentmylv;
	private Integer videoid = 0;
	/**
	 * Parsed from the "video" extra in onCreate; initData, playback, posting and sharing all read
	 * it without their own null check.
	 */
	private VideoBean video = null;
	/**
	 * Parsed from the "post" extra; only initeCommandVideo reads it, to build its request path.
	 */
	private PostBean post = null;
	/**
	 * Replaced wholesale by each successful list load rather than appended to, so it always holds
	 * the latest single page.
	 */
	private List<VideoCommentBean> videoplaycommentmylist;
	/**
	 * Created anew in every successful load callback; until the first one succeeds it is null.
	 */
	private myVideoCommuntiyAdapter myVideoCommuntiyAdapter;
	private EditText Videocommuntiyreviewtext;
	private TextView VideocommuntiyreviewBTN;
	/**
	 * Read once in initView to show or hide the apply button; it defaults to false when the extra
	 * is absent.
	 */
	private boolean Isrecruit = false;
	private TextView  video_photozuire_name ;
	private TextView  video_photozuire_timetext ;
	private TextView  video_photozuire_content  ;
	private TextView    mostwelcomecomment_number;
	private MyListView videoplayvideomylv;
	private TextView video_commentnumber;
	private int compay;   //公司ID

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_videoplay);
		video = JSON.parseObject(getIntent().getStringExtra("video"),
				VideoBean.class);
		post = JSON.parseObject(getIntent().getStringExtra("post"),
				PostBean.class);
		Isrecruit = getIntent().getBooleanExtra("Isrecruit", false);
		// Falls back to 1 when the caller supplies no "compay" extra.
		compay = getIntent().getIntExtra("compay", 1);
		videoplaycommentmylist = new ArrayList<VideoCommentBean>();
		// The comment request needs the video id, so it is only sent when the "video" extra parsed
		// to an object.
		if (video != null) {
			inticommentmyData();
		}
		initView();
		initData();
		initEvent();
	}

	private void initView() {
		videoplay_title = (TextView) findViewById(R.id.videoplay_title);
		videoplay_author = (TextView) findViewById(R.id.videoplay_author);
		videoplay_sharenumber = (TextView) findViewById(R.id.videoplay_sharenumber);
		videoplay_praisenumber = (TextView) findViewById(R.id.videoplay_praisenumber);
		videoplay_background = (ImageView) findViewById(R.id.videoplay_background);
		videoplay_background_btn = (ImageView) findViewById(R.id.videoplay_background_btn);
		video_isrecruit = (TextView) findViewById(R.id.video_isrecruit);
		if (Isrecruit)
			video_isrecruit.setVisibility(View.VISIBLE);
		else
			video_isrecruit.setVisibility(View.GONE);
		video_introduction = (TextView) findViewById(R.id.video_introduction);
		videoplaycommentmylv = (MyListView) findViewById(R.id.videoplaycommentmylv);
		videoplayvideomylv = (MyListView) findViewById(R.id.videoplayvideomylv);
		Videocommuntiyreviewtext = (EditText) findViewById(R.id.Videocommuntiyreviewtext);
		VideocommuntiyreviewBTN = (TextView) findViewById(R.id.VideocommuntiyreviewBTN);
		video_photozuire_name = (TextView)findViewById(R.id.video_photozuire_name);
		video_photozuire_timetext  = (TextView)findViewById(R.id.video_photozuire_timetext);
		video_photozuire_content = (TextView)findViewById(R.id.video_photozuire_content);
		 mostwelcomecomment_number =(TextView)findViewById(R.id.mostwelcomecomment_number);
	}

	private void initEvent() {
		videoplaycommentmylv
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Prefills the input with a reply prefix built from the clicked comment's
						// author, for example "回复alice:". It reads the adapter's list, so it
						// relies on a load having already set the adapter.
						Videocommuntiyreviewtext
								.setText("回复"
										+ myVideoCommuntiyAdapter
												.getList().get(position)
												.getUser().getUsername() + ":");
						Videocommuntiyreviewtext.requestFocus();
					}
				});
		VideocommuntiyreviewBTN.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// TextUtils.isEmpty treats both a null and an empty user id as logged out; the
				// apply button below checks only for null.
				if (TextUtils.isEmpty(Constant.bean.getUserid())) {
					new AlertDialog.Builder(VideoPlayActivity.this).setTitle("未登录")
							.setMessage("请登录后方可发表回复，是否现在登录或注册？")
							.setPositiveButton("登录", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {
									startActivity(new Intent(
											VideoPlayActivity.this,
											NewPhoneLoginActivity.class));
								}
							}).setNegativeButton("再看看", null).show();
				} else {
					GiveReviewData();
				}
			}
		});
		video_isrecruit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Constant.bean.getUserid() == null) {
					new AlertDialog.Builder(VideoPlayActivity.this).setTitle("未登录")
							.setMessage("请登录后方可发表回复，是否现在登录或注册？")
							.setPositiveButton("登录", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {
									startActivity(new Intent(
											VideoPlayActivity.this,
											NewPhoneLoginActivity.class));
								}
							}).setNegativeButton("再看看", null).show();
				} else {
					// The company id is passed as its JSON text, so the value 1 arrives as the
					// string "1" rather than as an int extra.
					startActivity(new Intent(VideoPlayActivity.this,
							SubmitResumeActivity.class).putExtra("compay",
							JSON.toJSONString(compay)));
				}

			}
		});
		videoplay_sharenumber.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//分享
				showShare();
			}
		});

	}

	private void initData() {
		videoplay_title.setText(video.getVideoname());
		videoplay_author.setText(video.getUser().getUsername());
			// The share and praise counts are set only when non-null; otherwise the layout's
			// default text stays.
			if(video.getSharesum() != null) 
			videoplay_sharenumber.setText(video.getSharesum().toString() + "");
			if(video.getPraisesum() != null ) 
			videoplay_praisenumber.setText(video.getPraisesum().toString() + "");
			video_introduction.setText(video.getIntroduction());
			ImageLoader.getInstance().displayImage(video.getForegroundurl(),
			videoplay_background);
	}

	/**
	 * Public with a View parameter so a layout onClick attribute can call it. It opens the video
	 * URL with ACTION_VIEW and type video/mp4, leaving playback to whichever app handles that
	 * type.
	 */
	public void onClickPlay(View v) {

		Uri uri = Uri.parse(video.getVideourl());

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, "video/mp4");

		startActivity(intent);
	}

	public void onClickBack(View v) {
		finish();
	}

	private void inticommentmyData() {
		// Always requests page 1 only. For video id 42 the query string ends "?page=1&videoid=42".
		HttpUtil.get("http://203.0.113.10/CrysDoor/VideoCommentController/List" + "?page=1" + "&videoid="
				+ video.getVideoid(), new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				super.onSuccess(statusCode, headers, response);

				try {
					if (response.getBoolean("status")) {
						// The "result" field holds a JSON array string that fastjson maps straight
						// onto VideoCommentBean objects.
						videoplaycommentmylist = JSON.parseArray(
								response.getString("result"),
								VideoCommentBean.class);
						myVideoCommuntiyAdapter = new myVideoCommuntiyAdapter(
								VideoPlayActivity.this, videoplaycommentmylist);
						videoplaycommentmylv
								.setAdapter(myVideoCommuntiyAdapter);

						Log.e("big_s",videoplaycommentmylist.size()+ "videoplaycommentmylist");

						// 找出点赞数最多的评论
						long maxPraise = 0;
						VideoCommentBean mostPraised = new VideoCommentBean();
						for (VideoCommentBean temp : videoplaycommentmylist) {

							if (temp .getPraisesum().intValue() >= maxPraise) {
								maxPraise = temp.getPraisesum().intValue();
							mostPraised = 	temp;
							}

						}
						// The highlight panel is filled only for a non-empty list, because with no
						// comments mostPraised stays the empty placeholder bean.
						if (videoplaycommentmylist.size() > 0) {
							 // The pattern shows month, day, hour and minute with no year.
							 SimpleDateFormat format = new SimpleDateFormat(
										"MM-dd HH:mm");
                          video_photozuire_name.setText("" +
                        		  mostPraised.getUser().getUsername().toString());
                          video_photozuire_timetext.setText("" + format.format(mostPraised.getCreatetime()).toString());
                          video_photozuire_content.setText("" +mostPraised.getContent().toString());
                          mostwelcomecomment_number.setText("" + mostPraised.getPraisesum());
						} 



					} else {
						// A false status carries a server message in "errormsg", shown as a long
						// toast.
						CommonUtil.ToastLong(VideoPlayActivity.this,
								response.getString("errormsg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void initeCommandVideo() {
		// The path puts the post id between the controller name and "/Post", so post must be
		// non-null here.
		HttpUtil.get("http://203.0.113.10/CrysDoor/CompayPostVideoController/" + post.getPostid()
				+ "/Post", new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				super.onSuccess(statusCode, headers, response);

				try {
					if (response.getBoolean("status")) {
						videoplaycommentmylist = JSON.parseArray(
								response.getString("result"),
								VideoCommentBean.class);
						myVideoCommuntiyAdapter = new myVideoCommuntiyAdapter(
								VideoPlayActivity.this, videoplaycommentmylist);
						videoplaycommentmylv
								.setAdapter(myVideoCommuntiyAdapter);

						// Unlike the loop in inticommentmyData, this uses a strict >, so ties keep
						// the earlier comment. Counts 3, 5, 5 pick the second entry, and comments
						// with 0 praises never replace the placeholder.
						long maxPraise = 0;
						VideoCommentBean mostPraised = new VideoCommentBean();
						for (VideoCommentBean temp : videoplaycommentmylist) {

							// intValue narrows each praise count before it is compared with the
							// long maximum.
							if (temp.getPraisesum().intValue() > maxPraise) {
								maxPraise = temp.getPraisesum().intValue();
							mostPraised = 	temp;
							}
						}
						if (videoplaycommentmylist.size() > 0) {
							 SimpleDateFormat format = new SimpleDateFormat(
										"MM-dd HH:mm");
                           video_photozuire_name.setText("" 
                        		   +mostPraised.getUser().getUsername().toString());
                           video_photozuire_timetext.setText("" + format.format(mostPraised.getCreatetime()).toString());
                           video_photozuire_content.setText("" + mostPraised.getContent().toString());
                           mostwelcomecomment_number.setText("" + mostPraised.getPraisesum());
						}
						 
					} else {
						CommonUtil.ToastLong(VideoPlayActivity.this,
								response.getString("errormsg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void GiveReviewData() {
		// isEmpty does not trim, so input made only of spaces still passes and is sent.
		if (TextUtils.isEmpty(Videocommuntiyreviewtext.getText().toString())) {
			Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
			Videocommuntiyreviewtext.requestFocus();
		} else {
			RequestParams params = new RequestParams();
			// 评论内容
			params.put("content", Videocommuntiyreviewtext.getText().toString());
			// Dotted parameter names such as user.userid and video.videoid name nested properties
			// of the saved comment, so the user and video are sent by id alone.
			params.put("user.userid", Constant.bean.getUserid().toString());
			params.put("video.videoid", video.getVideoid().toString());
			HttpUtil.post("http://203.0.113.10/CrysDoor/VideoCommentController/Save", params,
					new JsonHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
								JSONObject response) {
							super.onSuccess(statusCode, headers, response);
							try {
								if (response.getBoolean("status")) {
									// On success it clears the box, hides the keyboard, and
									// reloads page 1, so the new comment appears through the same
									// path as the first load.
									Videocommuntiyreviewtext.setText("");
									VideoPlayActivity.this.hideBoard();
									inticommentmyData();
								} else {
									CommonUtil.ToastLong(VideoPlayActivity.this,
											response.getString("errormsg"));
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
		}
	}

	protected void hideBoard() {
		// peekDecorView returns null if the window's decor view has not been created yet; in that
		// case there is no window token and nothing is hidden.
		View view = getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	private void showShare() {
		// The SDK is initialised on each share, before the OnekeyShare object is built.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		// title标题
		oks.setTitle(video.getVideoname());
		// titleUrl 标题跳转链接
		oks.setTitleUrl("http://203.0.113.10/CrysDoor/VideoController/Share/"
				+ video.getVideoid());
		// text是分享文本
		oks.setText(video.getUser().getUsername());
		// imageUrl网络图片url
		oks.setImageUrl(video.getForegroundurl());
		// url 分享链接
		oks.setUrl("http://203.0.113.10/CrysDoor/VideoController/Share/"
				+ video.getVideoid());
		// comment 分享的评论
		oks.setComment(video.getIntroduction());
		// site 是分享此内容的网站名称
		oks.setSite(getString(R.string.app_name));
		// siteUrl 分享此内容的网站地址
		oks.setSiteUrl("http://203.0.113.10/CrysDoor/VideoController/Share/"
				+ video.getVideoid());
		// 启动分享GUI
		oks.show(this);
	}

}
