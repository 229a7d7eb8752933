/*
 * Lays out all adapter rows side by side in a LinearLayout inside the scroll view, with no
 * recycling. setAdapter registers an observer, so any data change rebuilds every row through
 * fillRows. Each row's click forwards its position and adapter id to the item listener.
 */
package com.mitaro.crysdoor.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向滚动的列表：适配器的每一行依次横排，点击一行时回调 OnItemClickListener，
 * 适配器数据变化时重新排列
 */
public class HorizontialListView extends HorizontalScrollView {

	private LinearLayout rows;
	private ListAdapter adapter;
	private AdapterView.OnItemClickListener onItemClickListener;
	private DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillRows();
		}
	};

	public HorizontialListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		rows = new LinearLayout(context);
		addView(rows);
	}

	public void setAdapter(ListAdapter adapter) {
		// Unregisters from the old adapter so its later changes stop rebuilding this view.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		adapter.registerDataSetObserver(observer);
		fillRows();
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	private void fillRows() {
		rows.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			// convertView is null, so each fill builds every row anew.
			View row = adapter.getView(i, null, rows);
			row.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onItemClickListener != null) {
						// The listener gets null as its AdapterView and must rely only on view,
						// position and id.
						onItemClickListener.onItemClick(null, v, position, adapter.getItemId(position));
					}
				}
			});
			rows.addView(row);
		}
	}
}
