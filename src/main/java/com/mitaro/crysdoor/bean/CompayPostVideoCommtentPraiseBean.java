/*
 * Records one praise on a posting comment as a pair of a CompayPostVideoCommtentBean and a
 * UserBean, plus an id. The two-argument constructor sets only the pair, so cpvcpid stays null
 * until setCpvcpid is called.
 */
package com.mitaro.crysdoor.bean;

/**
 * 职位评论  点赞
 *
 */
public class CompayPostVideoCommtentPraiseBean {
	private Integer cpvcpid;
	private CompayPostVideoCommtentBean compayPostVideoCommtent;
	private UserBean user;
	public Integer getCpvcpid() {
		return cpvcpid;
	}
	public void setCpvcpid(Integer cpvcpid) {
		this.cpvcpid = cpvcpid;
	}
	public CompayPostVideoCommtentBean getCompayPostVideoCommtent() {
		return compayPostVideoCommtent;
	}
	public void setCompayPostVideoCommtent(
			CompayPostVideoCommtentBean compayPostVideoCommtent) {
		this.compayPostVideoCommtent = compayPostVideoCommtent;
	}
	public UserBean getUser() {
		return user;
	}
	public void setUser(UserBean user) {
		this.user = user;
	}
	public CompayPostVideoCommtentPraiseBean(
			CompayPostVideoCommtentBean compayPostVideoCommtent, UserBean user) {
		this.compayPostVideoCommtent = compayPostVideoCommtent;
		this.user = user;
	}

	public CompayPostVideoCommtentPraiseBean() {

	}
}
