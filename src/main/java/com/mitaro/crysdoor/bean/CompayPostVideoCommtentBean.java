/*
 * Holds one comment's text, its author UserBean and the CompayPostVideoBean it belongs to, with an
 * id, a time, a praise count and a sort value. The no-argument constructor keeps createtime at the
 * construction time and leaves praisesum and sort null. The seven-argument constructor overwrites
 * every field, so passing null for createtime clears that default.
 */
package com.mitaro.crysdoor.bean;

import java.util.Date;

/**
 * 职位评论
 *
 */
public class CompayPostVideoCommtentBean {
	private Integer cpvcid;
	private String content;
	private CompayPostVideoBean compayPostVideo;
	private UserBean user;
	private Date createtime=new Date();
	/**
	 * No default here, unlike praisesum in CompayPostVideoBean, which starts at 0; getPraisesum()
	 * returns null until set.
	 */
	private Integer praisesum;
	private Integer sort;
	
	public CompayPostVideoCommtentBean() {

	}
	public CompayPostVideoCommtentBean(Integer cpvcid, String content,
			CompayPostVideoBean compayPostVideo, UserBean user,
			Date createtime, Integer praisesum, Integer sort) {
		this.cpvcid = cpvcid;
		this.content = content;
		this.compayPostVideo = compayPostVideo;
		this.user = user;
		this.createtime = createtime;
		this.praisesum = praisesum;
		this.sort = sort;
	}
	public Integer getCpvcid() {
		return cpvcid;
	}
	public void setCpvcid(Integer cpvcid) {
		this.cpvcid = cpvcid;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public CompayPostVideoBean getCompayPostVideo() {
		return compayPostVideo;
	}
	public void setCompayPostVideo(CompayPostVideoBean compayPostVideo) {
		this.compayPostVideo = compayPostVideo;
	}
	public UserBean getUser() {
		return user;
	}
	public void setUser(UserBean user) {
		this.user = user;
	}
	public Date getCreatetime() {
		return createtime;
	}
	public void setCreatetime(Date createtime) {
		this.createtime = createtime;
	}
	public Integer getPraisesum() {
		return praisesum;
	}
	public void setPraisesum(Integer praisesum) {
		this.praisesum = praisesum;
	}
	public Integer getSort() {
		return sort;
	}
	public void setSort(Integer sort) {
		this.sort = sort;
	}
	
}
