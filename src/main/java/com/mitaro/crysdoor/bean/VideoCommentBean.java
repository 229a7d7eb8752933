/*
 * Holds one video comment: id, text, commenting user, creation time and praise count, each with a
 * getter and setter; myVideoCommuntiyAdapter shows all but the id.
 */
package com.mitaro.crysdoor.bean;

import java.util.Date;

/**
 * 视频评论
 *
 */
public class VideoCommentBean {
	private Integer vcid;
	private String content;
	private UserBean user;
	private Date createtime;
	/**
	 * Starts at 0, so a comment whose count is never set shows 0.
	 */
	private Integer praisesum = 0;
	public Integer getVcid() {
		return vcid;
	}
	public void setVcid(Integer vcid) {
		this.vcid = vcid;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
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
}
