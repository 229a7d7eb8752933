/*
 * Ties a CompayBean, a PostBean and a VideoBean into one posting, with job details, an
 * IndustryBean, counters and flags. On a new object isrecruit is false, audit is true, sort,
 * praisesum and commtentsum are 0, and createtime is the construction time. The three-argument
 * constructor sets only the three links. toString reports only the id, the three links and
 * isrecruitment.
 */
package com.mitaro.crysdoor.bean;

import java.util.Date;

/**
 * 公司 视频 职位
 *
 */
public class CompayPostVideoBean {
	private Integer cpvid;
	private CompayBean compay;
	private PostBean post;
	private VideoBean video;
	/**
	 * This Integer has no default and is separate from the Boolean isrecruit. This class does not
	 * keep the two in step, so a caller that sets one must set the other as needed.
	 */
	private Integer isrecruitment;//判断公司是否招聘
	private Boolean isrecruit=false;
	/**
	 * Starts true here, unlike ActivityBean's audit, which starts false; getAudit() on a new
	 * object returns true.
	 */
	private Boolean audit=true;
	private Integer sort=0;
	private Date createtime=new Date();
	private Integer praisesum=0;
	private Integer commtentsum=0;
	private String compensation;
	private String experience;
	private String education;
	private String jobCategory; // 工作类别
	private String entryAddress; // 入职地点
	private String introduce;// 简介

	private IndustryBean industry;

	public CompayPostVideoBean() {

	}
	/**
	 * Leaves cpvid, isrecruitment, the job text fields and industry null; the defaulted fields
	 * keep their initial values.
	 */
	public CompayPostVideoBean(CompayBean compay, PostBean post, VideoBean video) {
		this.compay = compay;
		this.post = post;
		this.video = video;
	}

	public Integer getCpvid() {
		return cpvid;
	}

	public void setCpvid(Integer cpvid) {
		this.cpvid = cpvid;
	}

	public CompayBean getCompay() {
		return compay;
	}

	public void setCompay(CompayBean compay) {
		this.compay = compay;
	}

	public PostBean getPost() {
		return post;
	}

	public void setPost(PostBean post) {
		this.post = post;
	}

	public VideoBean getVideo() {
		return video;
	}

	public void setVideo(VideoBean video) {
		this.video = video;
	}

	public Integer getIsrecruitment() {
		return isrecruitment;
	}

	public void setIsrecruitment(Integer isrecruitment) {
		this.isrecruitment = isrecruitment;
	}
	
	public Boolean getIsrecruit() {
		return isrecruit;
	}

	public void setIsrecruit(Boolean isrecruit) {
		this.isrecruit = isrecruit;
	}

	public Boolean getAudit() {
		return audit;
	}

	public void setAudit(Boolean audit) {
		this.audit = audit;
	}

	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}
	
	@Override
	public String toString() {
		return "CompayPostVideoBean [compay=" + compay + ", cpvid=" + cpvid
				+ ", isrecruitment=" + isrecruitment + ", post=" + post
				+ ", video=" + video + "]";
	}
	public Date getCreatetime() {
		return createtime;
	}
	public void setCreatetime(Date createtime) {
		this.createtime = createtime;
	}
	
	public String getCompensation() {
		return compensation;
	}
	public void setCompensation(String compensation) {
		this.compensation = compensation;
	}
	public String getExperience() {
		return experience;
	}
	public void setExperience(String experience) {
		this.experience = experience;
	}
	public String getEducation() {
		return education;
	}
	public void setEducation(String education) {
		this.education = education;
	}
	public String getJobCategory() {
		return jobCategory;
	}
	public void setJobCategory(String jobCategory) {
		this.jobCategory = jobCategory;
	}
	public String getEntryAddress() {
		return entryAddress;
	}
	public void setEntryAddress(String entryAddress) {
		this.entryAddress = entryAddress;
	}
	public String getIntroduce() {
		return introduce;
	}
	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
	public Integer getPraisesum() {
		return praisesum;
	}
	public void setPraisesum(Integer praisesum) {
		this.praisesum = praisesum;
	}
	public Integer getCommtentsum() {
		return commtentsum;
	}
	public void setCommtentsum(Integer commtentsum) {
		this.commtentsum = commtentsum;
	}
	public IndustryBean getIndustry() {
		return industry;
	}
	public void setIndustry(IndustryBean industry) {
		this.industry = industry;
	}
	
	

}
