/*
 * Holds a job post's id and name, each with a plain getter and setter that does no checking.
 */
package com.mitaro.crysdoor.bean;

/**
 * 职位
 *
 */
public class PostBean {
	private Integer postid;
	private String postname;
	public Integer getPostid() {
		return postid;
	}
	public void setPostid(Integer postid) {
		this.postid = postid;
	}
	public String getPostname() {
		return postname;
	}
	public void setPostname(String postname) {
		this.postname = postname;
	}
}
