/*
 * Binds a list of MianItemsEntity items to rows of a list-style view, each row showing an image
 * loaded through ImageLoader and the item's name. A parallel Boolean list picks, per position,
 * which of two image addresses the row shows. Rows are recycled: a freshly inflated view stores a
 * ViewHolderUp in its tag, so later calls with that view skip the findViewById lookups.
 */
package com.mitaro.crysdoor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mitaro.crysdoor.R;
import com.mitaro.crysdoor.bean.MianItemsEntity;

import java.util.List;

public class IndexSeniorAdapter extends BaseAdapter {
	private Context context;
	private List<MianItemsEntity> listMianItemsEntities;
	/**
	 * Parallel to listMianItemsEntities by index. It must hold at least getCount() entries,
	 * because getView reads the same position from both lists.
	 */
	List<Boolean> listBoolean;
	
	public IndexSeniorAdapter(Context context,
			List<MianItemsEntity> listMianItemsEntities,
			List<Boolean> listBoolean) {
		super();
		this.context = context;
		this.listMianItemsEntities = listMianItemsEntities;
		this.listBoolean = listBoolean;
	}

	@Override
	public int getCount() {
		return listMianItemsEntities.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolderUp holder = null;
		if (convertView == null) {
			holder = new ViewHolderUp();
			convertView = View.inflate(context, R.layout.item_hlistview_up, null);
			holder.iv = (ImageView) convertView.findViewById(R.id.image);
			holder.tv = (TextView) convertView.findViewById(R.id.title);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolderUp) convertView.getTag();
		}
		
		// True at a position selects getImageD() and false selects getImage(); e.g. with
		// listBoolean [false, false, true], position 2 shows the third item's getImageD() address.
		if (listBoolean.get(position)) {
			ImageLoader.getInstance().displayImage(
					listMianItemsEntities.get(position)
							.getImageD(), holder.iv);
		}else {
			ImageLoader.getInstance().displayImage(
					listMianItemsEntities.get(position)
							.getImage(), holder.iv);
		}
	
		holder.tv.setText(listMianItemsEntities.get(position)
				.getName());
	
		return convertView;
	}
	
	private class ViewHolderUp {
		public ImageView iv;
		public TextView tv;
	}

}
