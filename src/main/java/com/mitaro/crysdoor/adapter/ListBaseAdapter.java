/*
 * Base adapter over a list held by reference: count, items and ids come straight from it, and
 * subclasses only build rows. Changes to the list appear after notifyDataSetChanged.
 */
package com.mitaro.crysdoor.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 以一个 bean 列表为数据的适配器，子类只需给出每一行的 View
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {
	protected Context context;
	protected List<T> list;

	public ListBaseAdapter(Context context, List<T> list) {
		this.context = context;
		this.list = list;
	}

	public List<T> getList() {
		return list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
