/*
 * Builds video comment rows in the shared item_comment layout: commenter, text, time and praise
 * count, with the views cached in a ViewHolder on the tag.
 */
package com.mitaro.crysdoor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitaro.crysdoor.R;
import com.mitaro.crysdoor.bean.VideoCommentBean;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 视频评论列表：评论者、内容、时间与点赞数
 */
public class myVideoCommuntiyAdapter extends ListBaseAdapter<VideoCommentBean> {

	public myVideoCommuntiyAdapter(Context context, List<VideoCommentBean> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_comment, null);
			vh = new ViewHolder();
			vh.name = (TextView) convertView.findViewById(R.id.title);
			vh.content = (TextView) convertView.findViewById(R.id.comment_content);
			vh.time = (TextView) convertView.findViewById(R.id.comment_time);
			vh.praise = (TextView) convertView.findViewById(R.id.comment_praise);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		VideoCommentBean comment = list.get(position);
		// Uses the commenter's username, where the answer list uses the nickname.
		vh.name.setText(comment.getUser().getUsername());
		vh.content.setText(comment.getContent());
		// Month, day and 24-hour time only, with no year; createtime must be set.
		vh.time.setText(new SimpleDateFormat("MM-dd HH:mm").format(comment.getCreatetime()));
		// Concatenation turns the Integer into text, for example 5 gives "5"; null would show as
		// "null".
		vh.praise.setText("" + comment.getPraisesum());
		return convertView;
	}

	private class ViewHolder {
		public TextView name, content, time, praise;
	}
}
