/*
 * Holds one home category: a name, two image strings and a list of DateEntity items, each behind a
 * getter and setter; getDate returns the stored list itself.
 */
package com.mitaro.crysdoor.bean;

import java.util.List;

/**
 * 首页分类：名称、图标、选中时的图标及分类下的视频
 *
 */
public class MianItemsEntity {
	private String name;
	private String image;
	private String imageD;
	private List<DateEntity> date;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getImageD() {
		return imageD;
	}
	public void setImageD(String imageD) {
		this.imageD = imageD;
	}
	public List<DateEntity> getDate() {
		return date;
	}
	public void setDate(List<DateEntity> date) {
		this.date = date;
	}
}
