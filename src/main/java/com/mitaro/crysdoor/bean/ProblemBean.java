/*
 * Describes one question with its title, asking user, counters for praise, views and comments,
 * creation time, a featured answer object, a sort position and a visibility flag. Beside the
 * hotAnswer object, it also carries the answer's author id, content, time, avatar, name and id as
 * separate flat fields. The accessors read and set those flat fields independently of hotAnswer.
 */
package com.mitaro.crysdoor.bean;

import java.util.Date;

public class ProblemBean {
    private Integer problemid;

    private String title;

    private UserBean user;
    
    /**
     * Counters start at 0 rather than null, so a new bean can be read and unboxed before any
     * setter runs. The setters can still store null.
     */
    private Integer praisesum = 0;

    private Integer skimsum = 0;

    private Integer commentsum = 0;

    /**
     * Stamped with the moment the bean is constructed, unless setCreatetime replaces it.
     */
    private Date createtime = new Date();

    private AnswerBean hotAnswer;
    //排序之后排列顺序
    private Integer sort = 0;
    //是否展示改题目
    private Boolean putaway = true;
    
    /**
     * The flat answer fields from here on are held apart from hotAnswer, and nothing in this class
     * keeps the two in step.
     */
    private String answeruserid;
    
    private String answercontent;
    
    private Date answertime;
    
    private String answeruseravatar;
    
    private String answerusername;
    
    private Integer answerid;

	public Integer getProblemid() {
		return problemid;
	}

	public void setProblemid(Integer problemid) {
		this.problemid = problemid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public UserBean getUser() {
		return user;
	}

	public void setUser(UserBean user) {
		this.user = user;
	}

	public Integer getPraisesum() {
		return praisesum;
	}

	public void setPraisesum(Integer praisesum) {
		this.praisesum = praisesum;
	}

	public Integer getSkimsum() {
		return skimsum;
	}

	public void setSkimsum(Integer skimsum) {
		this.skimsum = skimsum;
	}

	public Integer getCommentsum() {
		return commentsum;
	}

	public void setCommentsum(Integer commentsum) {
		this.commentsum = commentsum;
	}

	public Date getCreatetime() {
		return createtime;
	}

	public void setCreatetime(Date createtime) {
		this.createtime = createtime;
	}

	public AnswerBean getHotAnswer() {
		return hotAnswer;
	}

	public void setHotAnswer(AnswerBean hotAnswer) {
		this.hotAnswer = hotAnswer;
	}

	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	public Boolean getPutaway() {
		return putaway;
	}

	public void setPutaway(Boolean putaway) {
		this.putaway = putaway;
	}

	@Override
	public String toString() {
		// Leaves out putaway and all the flat answer fields, so two beans that differ only there
		// print the same.
		return "ProblemBean [commentsum=" + commentsum + ", createtime="
				+ createtime + ", hotAnswer=" + hotAnswer + ", praisesum="
				+ praisesum + ", problemid=" + problemid + ", skimsum="
				+ skimsum + ", sort=" + sort + ", title=" + title + ", user="
				+ user + "]";
	}

	public String getAnsweruserid() {
		return answeruserid;
	}

	public void setAnsweruserid(String answeruserid) {
		this.answeruserid = answeruserid;
	}

	public String getAnswercontent() {
		return answercontent;
	}

	public void setAnswercontent(String answercontent) {
		this.answercontent = answercontent;
	}

	public Date getAnswertime() {
		return answertime;
	}

	public void setAnswertime(Date answertime) {
		this.answertime = answertime;
	}

	public String getAnsweruseravatar() {
		return answeruseravatar;
	}

	public void setAnsweruseravatar(String answeruseravatar) {
		this.answeruseravatar = answeruseravatar;
	}

	public String getAnswerusername() {
		return answerusername;
	}

	public void setAnswerusername(String answerusername) {
		this.answerusername = answerusername;
	}

	public Integer getAnswerid() {
		return answerid;
	}

	public void setAnswerid(Integer answerid) {
		this.answerid = answerid;
	}
	
	
}
