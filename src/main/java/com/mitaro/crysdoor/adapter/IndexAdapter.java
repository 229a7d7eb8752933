/*
 * Shows one row per CompayPostVideoBean with the image at its video's foregroundurl and the video
 * name; CompanyHomeAdapter subclasses it unchanged. Row views are recycled through a ViewHolder
 * stored as the tag.
 */
package com.mitaro.crysdoor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mitaro.crysdoor.R;
import com.mitaro.crysdoor.bean.CompayPostVideoBean;

import java.util.List;

/**
 * 公司视频：封面与视频名称
 */
public class IndexAdapter extends ListBaseAdapter<CompayPostVideoBean> {

	public IndexAdapter(Context context, List<CompayPostVideoBean> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_index, null);
			vh = new ViewHolder();
			vh.iv = (ImageView) convertView.findViewById(R.id.image);
			vh.tv = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		// Each item must carry a video, since both the image and the name are read from it.
		ImageLoader.getInstance().displayImage(list.get(position).getVideo().getForegroundurl(), vh.iv);
		vh.tv.setText(list.get(position).getVideo().getVideoname());
		return convertView;
	}

	private class ViewHolder {
		public ImageView iv;
		public TextView tv;
	}
}
