/*
 * Holds one answer: id, text, answering user and creation time, each with a getter and setter. The
 * answer list reads user, content and createtime, so user and createtime must be set there.
 */
package com.mitaro.crysdoor.bean;

import java.util.Date;

/**
 * 问题的回答：内容、回答者与时间
 *
 */
public class AnswerCommentBean {
	private Integer answerid;
	private String content;
	private UserBean user;
	private Date createtime;
	public Integer getAnswerid() {
		return answerid;
	}
	public void setAnswerid(Integer answerid) {
		this.answerid = answerid;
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
}
