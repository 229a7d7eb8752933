/*
 * Builds one row per ProblemBean: the asker's avatar and nickname from its UserBean, the title,
 * and a line of view and comment counts. Row views are kept in a ViewHolder on the tag, so
 * findViewById runs only when a row is first inflated, and recycled rows are just refilled.
 */
package com.mitaro.crysdoor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mitaro.crysdoor.R;
import com.mitaro.crysdoor.bean.ProblemBean;
import com.mitaro.crysdoor.tools.Options;

import java.util.List;

/**
 * 社区问题列表：提问者头像与昵称、问题及浏览、评论数
 */
public class CommuntiyAdapter extends ListBaseAdapter<ProblemBean> {

	public CommuntiyAdapter(Context context, List<ProblemBean> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_communtiy, null);
			vh = new ViewHolder();
			vh.avatar = (ImageView) convertView.findViewById(R.id.image);
			vh.nickname = (TextView) convertView.findViewById(R.id.communtiy_nickname);
			vh.title = (TextView) convertView.findViewById(R.id.title);
			vh.count = (TextView) convertView.findViewById(R.id.communtiy_count);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		ProblemBean problem = list.get(position);
		// Each problem must carry a user; the avatar is drawn with 40 px rounded corners.
		ImageLoader.getInstance().displayImage(problem.getUser().getAvatar(), vh.avatar, Options.getListOptionsCircular(40));
		vh.nickname.setText(problem.getUser().getNickname());
		vh.title.setText(problem.getTitle());
		// For example, skimsum 12 and commentsum 3 show "浏览量/12  评论/3".
		vh.count.setText("浏览量/" + problem.getSkimsum() + "  评论/" + problem.getCommentsum());
		return convertView;
	}

	private class ViewHolder {
		public ImageView avatar;
		public TextView nickname, title, count;
	}
}
