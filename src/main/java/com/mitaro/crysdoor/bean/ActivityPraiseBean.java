/*
 * Records one praise as a pair made of an ActivityBean and the UserBean who gave it, plus an id.
 * toString concatenates both referenced objects, so its text depends on their own toString
 * methods.
 */
package com.mitaro.crysdoor.bean;

/**
 * 点赞
 *
 */
public class ActivityPraiseBean {
	private Integer apid;
	private ActivityBean activity;
	private UserBean user;
	public Integer getApid() {
		return apid;
	}
	public void setApid(Integer apid) {
		this.apid = apid;
	}
	public ActivityBean getActivity() {
		return activity;
	}
	public void setActivity(ActivityBean activity) {
		this.activity = activity;
	}
	public UserBean getUser() {
		return user;
	}
	public void setUser(UserBean user) {
		this.user = user;
	}
	/**
	 * The id is not taken here; apid stays null until setApid is called.
	 */
	public ActivityPraiseBean(ActivityBean activity, UserBean user) {
		super();
		this.activity = activity;
		this.user = user;
	}

	public ActivityPraiseBean() {

	}
	@Override
	public String toString() {
		return "ActivityPraiseBean [activity=" + activity + ", apid=" + apid
				+ ", user=" + user + "]";
	}
	
	
}
