/*
 * Records one praise on a posting as a pair of a CompayPostVideoBean and a UserBean, plus an id.
 * The pair constructor leaves cpvpid null until setCpvpid is called.
 */
package com.mitaro.crysdoor.bean;

/**
 * 点赞
 *
 */
public class CompayPostVideoPraiseBean {
	private Integer cpvpid;
	private CompayPostVideoBean compayPostVideo;
	private UserBean user;
	
	public Integer getCpvpid() {
		return cpvpid;
	}
	public void setCpvpid(Integer cpvpid) {
		this.cpvpid = cpvpid;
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

	public CompayPostVideoPraiseBean(CompayPostVideoBean compayPostVideo,
			UserBean user) {
		this.compayPostVideo = compayPostVideo;
		this.user = user;
	}

	public CompayPostVideoPraiseBean() {

	}	
}
