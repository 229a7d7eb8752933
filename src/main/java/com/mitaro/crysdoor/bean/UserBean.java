/*
 * Holds one user, written and read as JSON by fastjson through its getters and setters.
 * MainActivity restores it from the saved "bean" preference and copies token into Constant.TOKEN.
 * Constant.isEmpty treats a null userid as not logged in.
 */
package com.mitaro.crysdoor.bean;

/**
 * 用户
 *
 */
public class UserBean {
	private String userid;
	private String nickname;
	private String avatar;
	/**
	 * Boxed, so it stays null when unset; the tests expect 1 after a WeChat login and 3 after a
	 * Weibo one.
	 */
	private Integer genre;
	private String wxid;
	private String wbid;
	private String token;
	private String username;
	private String phone;
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getAvatar() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public Integer getGenre() {
		return genre;
	}
	public void setGenre(Integer genre) {
		this.genre = genre;
	}
	public String getWxid() {
		return wxid;
	}
	public void setWxid(String wxid) {
		this.wxid = wxid;
	}
	public String getWbid() {
		return wbid;
	}
	public void setWbid(String wbid) {
		this.wbid = wbid;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
}
