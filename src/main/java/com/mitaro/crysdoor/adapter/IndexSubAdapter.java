/*
 * Binds DateEntity items to rows inflated from R.layout.viewitem, each showing an image loaded by
 * ImageLoader and a title. Both ImageViews in a row are resized to the width and height that
 * ScreenUtils returns for the context, so every row gets the same image box. A ViewHolder kept in
 * the view's tag lets recycled rows skip the view lookups.
 */
package com.mitaro.crysdoor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mitaro.crysdoor.R;
import com.mitaro.crysdoor.bean.DateEntity;
import com.mitaro.crysdoor.util.ScreenUtils;

import java.util.List;

public class IndexSubAdapter extends BaseAdapter {
	private Context context;
	private List<DateEntity> dateList;

	public IndexSubAdapter(Context context, List<DateEntity> dateList) {
		this.context = context;
		this.dateList = dateList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.viewitem, null);
			vh = new ViewHolder();
			vh.iv = (ImageView) convertView.findViewById(R.id.image);
			vh.tv = (TextView) convertView.findViewById(R.id.title);
			vh.iv1 = (ImageView) convertView.findViewById(R.id.image1);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		
			ImageLoader.getInstance().displayImage(
					dateList.get(position).getImage(), vh.iv);
			
			// New layout params are set on every call, recycled rows included, so both images get
			// the size even when the view came from convertView. This method sets only the size of
			// iv1, not its image.
			RelativeLayout.LayoutParams rll = new RelativeLayout.LayoutParams(
					ScreenUtils.getImageWidth(context),
					ScreenUtils.getImageHeight(context));
			vh.iv.setLayoutParams(rll);
			vh.iv1.setLayoutParams(rll);

		vh.tv.setText(dateList.get(position).getTitle());

		return convertView;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public int getCount() {
		return dateList.size();
	}

	private class ViewHolder {
		public ImageView iv, iv1;
		public TextView tv;
	}

}
