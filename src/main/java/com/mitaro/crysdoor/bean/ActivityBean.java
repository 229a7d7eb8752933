/*
 * Holds one activity record as plain fields with getters and setters and no logic between them.
 * Several counters and flags start at fixed defaults (0 or false), so a new object reads them as
 * non-null. The identifier, times, user, image list and the two sum fields stay null until set.
 * Its activityImages list holds ActivityImageBean entries, and each of those points back to an
 * ActivityBean, so the two types refer to each other.
 */
package com.mitaro.crysdoor.bean;

import java.util.List;

public class ActivityBean {
	private Integer activityid;
	private UserBean user;
	private String title;
	private String introduce;
	private String sponsor;
	private String contractors;
	/**
	 * Times are held as Long values, unlike the Date fields in AttentionBean and CompayBean; this
	 * class does not fix their unit.
	 */
	private Long starttime;
	private Long endtime;
	private String imageurl;
	private Integer peoplenumber=0;
	private Integer sort=0;
	private Boolean isover=false;
	private Long createtime;
	private String address;
	private Boolean audit=false;
	/**
	 * Starts at 0 like peoplenumber. Nothing here keeps it at or below peoplenumber, so any such
	 * limit has to be checked by callers.
	 */
	private Integer nowpeoplenumber=0;
	private String htmlurl;
	private Boolean putaway=false;
	private List<ActivityImageBean> activityImages;
	/**
	 * priaisesum and comtentsum have no default, so their getters return null until set, and
	 * unboxing that null into an int throws NullPointerException.
	 */
	private Integer priaisesum;
	private Integer comtentsum;
	/**
	 * Getters return the stored object itself. The list from getActivityImages is the same
	 * instance held here, so changes made through it show in this bean.
	 */
	public Integer getActivityid() {
		return activityid;
	}
	public void setActivityid(Integer activityid) {
		this.activityid = activityid;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	public Long getStarttime() {
		return starttime;
	}
	public void setStarttime(Long starttime) {
		this.starttime = starttime;
	}
	public Long getEndtime() {
		return endtime;
	}
	public void setEndtime(Long endtime) {
		this.endtime = endtime;
	}
	public Long getCreatetime() {
		return createtime;
	}
	public void setCreatetime(Long createtime) {
		this.createtime = createtime;
	}
	public String getSponsor() {
		return sponsor;
	}
	public void setSponsor(String sponsor) {
		this.sponsor = sponsor;
	}
	public String getContractors() {
		return contractors;
	}
	public void setContractors(String contractors) {
		this.contractors = contractors;
	}
	public String getIntroduce() {
		return introduce;
	}
	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
	public String getImageurl() {
		return imageurl;
	}
	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}
	public UserBean getUser() {
		return user;
	}
	public void setUser(UserBean user) {
		this.user = user;
	}
	public Integer getPeoplenumber() {
		return peoplenumber;
	}
	public void setPeoplenumber(Integer peoplenumber) {
		this.peoplenumber = peoplenumber;
	}
	public Integer getNowpeoplenumber() {
		return nowpeoplenumber;
	}
	public void setNowpeoplenumber(Integer nowpeoplenumber) {
		this.nowpeoplenumber = nowpeoplenumber;
	}
	public Integer getSort() {
		return sort;
	}
	public void setSort(Integer sort) {
		this.sort = sort;
	}
	public List<ActivityImageBean> getActivityImages() {
		return activityImages;
	}
	public void setActivityImages(List<ActivityImageBean> activityImages) {
		this.activityImages = activityImages;
	}
	public Boolean getIsover() {
		return isover;
	}
	public void setIsover(Boolean isover) {
		this.isover = isover;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public Boolean getAudit() {
		return audit;
	}
	public void setAudit(Boolean audit) {
		this.audit = audit;
	}
	public Boolean getPutaway() {
		return putaway;
	}
	public void setPutaway(Boolean putaway) {
		this.putaway = putaway;
	}
	public Integer getPriaisesum() {
		return priaisesum;
	}
	public void setPriaisesum(Integer priaisesum) {
		this.priaisesum = priaisesum;
	}
	public Integer getComtentsum() {
		return comtentsum;
	}
	public void setComtentsum(Integer comtentsum) {
		this.comtentsum = comtentsum;
	}
	public String getHtmlurl() {
		return htmlurl;
	}
	public void setHtmlurl(String htmlurl) {
		this.htmlurl = htmlurl;
	}

}
