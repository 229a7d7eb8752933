/*
 * Holds an image address, an action address and a detail text for one header image, set either
 * through the three-argument constructor or through setters. The two capitalized fields are
 * assigned without this., which works because the setter and constructor parameters are lower-case
 * and so do not shadow them.
 */
package com.mitaro.crysdoor.bean;

public class HeadImageBean {

	private String ImageUrl;
	private String ActionUrl;
	private String detailText;
	
	public String getImageUrl() {
		return ImageUrl;
	}
	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}
	public String getActionUrl() {
		return ActionUrl;
	}
	public void setActionUrl(String actionUrl) {
		ActionUrl = actionUrl;
	}
	public String getDetailText() {
		return detailText;
	}
	public void setDetailText(String detailText) {
		this.detailText = detailText;
	}
	public HeadImageBean(String imageUrl, String actionUrl, String detailText) {
		ImageUrl = imageUrl;
		ActionUrl = actionUrl;
		this.detailText = detailText;
	}
	public HeadImageBean() {
	}
	@Override
	public String toString() {
		return "HeadImageBean [ImageUrl=" + ImageUrl + ", ActionUrl="
				+ ActionUrl + ", detailText=" + detailText + "]";
	}
	
	
}
