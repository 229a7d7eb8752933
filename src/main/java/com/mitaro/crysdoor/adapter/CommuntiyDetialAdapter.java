/*
 * Builds answer rows from AnswerCommentBean: the answerer's nickname, the text and the creation
 * time. It shares item_comment with the video comment list but never touches that layout's praise
 * view, and it caches row views in a ViewHolder on the tag.
 */
package com.mitaro.crysdoor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitaro.crysdoor.R;
import com.mitaro.crysdoor.bean.AnswerCommentBean;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 问题的回答列表：回答者昵称、内容与时间
 */
public class CommuntiyDetialAdapter extends ListBaseAdapter<AnswerCommentBean> {

	public CommuntiyDetialAdapter(Context context, List<AnswerCommentBean> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_comment, null);
			vh = new ViewHolder();
			// The nickname goes into the view with id title.
			vh.name = (TextView) convertView.findViewById(R.id.title);
			vh.content = (TextView) convertView.findViewById(R.id.comment_content);
			vh.time = (TextView) convertView.findViewById(R.id.comment_time);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		AnswerCommentBean answer = list.get(position);
		vh.name.setText(answer.getUser().getNickname());
		vh.content.setText(answer.getContent());
		// Formats year, month, day and 24-hour time in the default time zone; createtime must be
		// set.
		vh.time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(answer.getCreatetime()));
		return convertView;
	}

	private class ViewHolder {
		public TextView name, content, time;
	}
}
