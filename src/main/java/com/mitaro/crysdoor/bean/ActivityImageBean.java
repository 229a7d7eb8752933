/*
 * Links one image address to the ActivityBean it belongs to, plus an Integer id. The two-argument
 * constructor fills only activity and imageurl, so aiid stays null until setAiid is called.
 */
package com.mitaro.crysdoor.bean;

/**
 * 活动图片
 *
 */
public class ActivityImageBean {
	private Integer aiid;
	private ActivityBean activity;
	private String imageurl;
	
	public Integer getAiid() {
		return aiid;
	}
	public void setAiid(Integer aiid) {
		this.aiid = aiid;
	}
	public ActivityBean getActivity() {
		return activity;
	}
	public void setActivity(ActivityBean activity) {
		this.activity = activity;
	}
	public String getImageurl() {
		return imageurl;
	}
	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}

	public ActivityImageBean() {

	}
	public ActivityImageBean(ActivityBean activity, String imageurl) {

		this.activity = activity;
		this.imageurl = imageurl;
	}
	
}
