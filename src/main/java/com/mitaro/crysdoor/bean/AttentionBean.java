/*
 * Records one follow relation between two UserBean objects, attention and isattention, with a
 * creation time and a sign flag. createtime is stamped with the current time when the object is
 * built and sign starts false, so both are non-null before any setter runs.
 */
package com.mitaro.crysdoor.bean;

import java.util.Date;

public class AttentionBean {
	private Integer attentionid;
	private UserBean attention;
	private UserBean isattention;
	private Date createtime=new Date();
	private Boolean sign=false;
	public Integer getAttentionid() {
		return attentionid;
	}
	public void setAttentionid(Integer attentionid) {
		this.attentionid = attentionid;
	}
	public UserBean getAttention() {
		return attention;
	}
	public void setAttention(UserBean attention) {
		this.attention = attention;
	}
	public UserBean getIsattention() {
		return isattention;
	}
	public void setIsattention(UserBean isattention) {
		this.isattention = isattention;
	}
	public Date getCreatetime() {
		return createtime;
	}
	public void setCreatetime(Date createtime) {
		this.createtime = createtime;
	}
	public Boolean getSign() {
		return sign;
	}
	public void setSign(Boolean sign) {
		this.sign = sign;
	}

	
}
