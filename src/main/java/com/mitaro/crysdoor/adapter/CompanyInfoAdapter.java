/*
 * Builds one company row per CompayBean: the image at imageurl, loaded by ImageLoader, with the
 * name and industry as text. Views found when a row is first inflated are kept in a ViewHolder on
 * its tag and reused when the list recycles the row.
 */
package com.mitaro.crysdoor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mitaro.crysdoor.R;
import com.mitaro.crysdoor.bean.CompayBean;

import java.util.List;

/**
 * 公司列表：图片、名称与行业
 */
public class CompanyInfoAdapter extends ListBaseAdapter<CompayBean> {

	public CompanyInfoAdapter(Context context, List<CompayBean> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_company, null);
			vh = new ViewHolder();
			vh.iv = (ImageView) convertView.findViewById(R.id.image);
			vh.name = (TextView) convertView.findViewById(R.id.title);
			vh.industry = (TextView) convertView.findViewById(R.id.company_industry);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		CompayBean company = list.get(position);
		// No display options are passed, so the loader's configured defaults apply, not the
		// rounded style used for avatars.
		ImageLoader.getInstance().displayImage(company.getImageurl(), vh.iv);
		vh.name.setText(company.getCompayname());
		vh.industry.setText(company.getIndustry());
		return convertView;
	}

	private class ViewHolder {
		public ImageView iv;
		public TextView name, industry;
	}
}
