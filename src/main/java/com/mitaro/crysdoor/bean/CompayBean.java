/*
 * Holds one company record as fields with getters and setters: contact data, a linked UserBean and
 * VideoBean, descriptive text and counters. createtime is set to the construction time. sort,
 * putaway, videosum and videorecruitmentsum start at 0 or false, while the other fields stay null
 * until set. toString builds a one-line summary that includes the user and video objects through
 * their own toString.
 */
package com.mitaro.crysdoor.bean;

import java.util.Date;

public class CompayBean {
	private Integer compayid;
	private UserBean user;
	private String compayname;
	private String address;
	private String tel;
	private String email;
	/**
	 * setCreatetime replaces this value, and passing null makes getCreatetime return null.
	 */
	private Date createtime=new Date();
	private Integer sort=0;
	private String imageurl;
	private VideoBean video;
	private String legaluser;
	private String companysize;
	private Boolean putaway=false;
	private String compaytxt;
	private String industry;
	private String slogan;
	/**
	 * Both counters start at 0, so unboxing them right after construction does not throw; setting
	 * null brings that risk back.
	 */
	private Integer videosum=0;
	private Integer videorecruitmentsum=0;
	public Integer getCompayid() {
		return compayid;
	}

	public void setCompayid(Integer compayid) {
		this.compayid = compayid;
	}

	public String getCompayname() {
		return compayname;
	}

	public void setCompayname(String compayname) {
		this.compayname = compayname;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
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

	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	public String getImageurl() {
		return imageurl;
	}

	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}

	public VideoBean getVideo() {
		return video;
	}

	public void setVideo(VideoBean video) {
		this.video = video;
	}

	public String getLegaluser() {
		return legaluser;
	}

	public void setLegaluser(String legaluser) {
		this.legaluser = legaluser;
	}

	public String getCompanysize() {
		return companysize;
	}

	public void setCompanysize(String companysize) {
		this.companysize = companysize;
	}
	
	public Boolean getPutaway() {
		return putaway;
	}

	public void setPutaway(Boolean putaway) {
		this.putaway = putaway;
	}

	public String getCompaytxt() {
		return compaytxt;
	}

	public void setCompaytxt(String compaytxt) {
		this.compaytxt = compaytxt;
	}

	public String getIndustry() {
		return industry;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	
	public Integer getVideosum() {
		return videosum;
	}

	public void setVideosum(Integer videosum) {
		this.videosum = videosum;
	}

	public Integer getVideorecruitmentsum() {
		return videorecruitmentsum;
	}

	public void setVideorecruitmentsum(Integer videorecruitmentsum) {
		this.videorecruitmentsum = videorecruitmentsum;
	}

	public String getSlogan() {
		return slogan;
	}

	public void setSlogan(String slogan) {
		this.slogan = slogan;
	}

	/**
	 * The summary leaves out companysize, compaytxt, industry, slogan, videosum and
	 * videorecruitmentsum.
	 */
	@Override
	public String toString() {
		return "CompayBean [address=" + address + ", compayid=" + compayid
				+ ", compayname=" + compayname + ", createtime=" + createtime
				+ ", email=" + email + ", imageurl=" + imageurl
				+ ", legaluser=" + legaluser + ", putaway=" + putaway
				+ ", sort=" + sort + ", tel=" + tel + ", user=" + user
				+ ", video=" + video + "]";
	}

}
