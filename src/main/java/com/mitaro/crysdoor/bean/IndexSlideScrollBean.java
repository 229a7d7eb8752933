/*
 * Carries a name and a list of MianItemsEntity items through plain accessors. The setter stores
 * the caller's list itself, so caller and bean share one list object.
 */
package com.mitaro.crysdoor.bean;

import java.util.List;

/**
 * 新闻滚动栏首页
 * 
 * 
 */
public class IndexSlideScrollBean {
	private String name;
	private List<MianItemsEntity> mianItems;

	public void setName(String name) {
		this.name = name;
	}

	public void setMianItems(List<MianItemsEntity> mianItems) {
		this.mianItems = mianItems;
	}

	public String getName() {
		return name;
	}

	public List<MianItemsEntity> getMianItems() {
		return mianItems;
	}

	@Override
	public String toString() {
		// Prints each field twice, once directly and once through its getter, then appends the
		// class, the hash code and Object's default string.
		return "IndexSlideScrollBean [name=" + name + ", mianItems=" + mianItems
				+ ", getName()=" + getName() + ", getMianItems()="
				+ getMianItems() + ", getClass()=" + getClass()
				+ ", hashCode()=" + hashCode() + ", toString()="
				+ super.toString() + "]";
	}

}
