/*
 * Describes one video: its name, introduction, video and cover URLs, praise, comment, share and
 * view counts, creation time, uploader, sort position, type, and an audit flag that starts false.
 * Three constructors build it: an empty one, a full one with an id, and a full one without an id.
 * The two full constructors leave skimsum, sort, type and audit at their defaults.
 */
package com.mitaro.crysdoor.bean;

import java.util.Date;

public class VideoBean {

    private Integer videoid;

    private String videoname;

    private String introduction;

    private String videourl;

    private String foregroundurl;

    /**
     * Counters default to 0 under the no-argument constructor. Both full constructors overwrite
     * praisesum, commentsum and sharesum with whatever is passed, null included.
     */
    private Integer praisesum = 0;

    private Integer commentsum = 0;

    private Integer sharesum = 0;

    /**
     * Set to the construction time, but the full constructors replace it with their argument, so
     * passing null there leaves it null.
     */
    private Date createtime = new Date();

    private UserBean user;
    
    private Integer skimsum = 0;
    //排序之后排列顺序
    private Integer sort = 0;
    //视频类型
    private Integer type = 0;
    //审核默认没有通过
    private Boolean audit = false;
    public VideoBean() {
    }

    /**
     * Use this form when the id is already known. The id and every other argument are stored as
     * given, with no checks, so null is accepted.
     */
    public VideoBean(Integer videoid, String videoname, String introduction, String videourl, String foregroundurl, Integer praisesum, Integer commentsum, Integer sharesum, Date createtime, UserBean userBean) {
        this.videoid = videoid;
        this.videoname = videoname;
        this.introduction = introduction;
        this.videourl = videourl;
        this.foregroundurl = foregroundurl;
        this.praisesum = praisesum;
        this.commentsum = commentsum;
        this.sharesum = sharesum;
        this.createtime = createtime;
        this.user = userBean;
    }

    /**
     * Same as the constructor above, but videoid stays null until setVideoid is called.
     */
    public VideoBean(String videoname, String introduction, String videourl, String foregroundurl, Integer praisesum, Integer commentsum, Integer sharesum, Date createtime, UserBean userBean) {
        this.videoname = videoname;
        this.introduction = introduction;
        this.videourl = videourl;
        this.foregroundurl = foregroundurl;
        this.praisesum = praisesum;
        this.commentsum = commentsum;
        this.sharesum = sharesum;
        this.createtime = createtime;
        this.user = userBean;
    }

    public Integer getVideoid() {
        return videoid;
    }

    public void setVideoid(Integer videoid) {
        this.videoid = videoid;
    }

    public String getVideoname() {
        return videoname;
    }

    public void setVideoname(String videoname) {
        this.videoname = videoname;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getForegroundurl() {
        return foregroundurl;
    }

    public void setForegroundurl(String foregroundurl) {
        this.foregroundurl = foregroundurl;
    }

    public Integer getPraisesum() {
        return praisesum;
    }

    public void setPraisesum(Integer praisesum) {
        this.praisesum = praisesum;
    }

    public Integer getCommentsum() {
        return commentsum;
    }

    public void setCommentsum(Integer commentsum) {
        this.commentsum = commentsum;
    }

    public Integer getSharesum() {
        return sharesum;
    }

    public void setSharesum(Integer sharesum) {
        this.sharesum = sharesum;
    }

    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

	public Integer getSkimsum() {
		return skimsum;
	}

	public void setSkimsum(Integer skimsum) {
		this.skimsum = skimsum;
	}

	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	/**
	 * A new bean returns false here until setAudit stores true.
	 */
	public Boolean getAudit() {
		return audit;
	}

	public void setAudit(Boolean audit) {
		this.audit = audit;
	}

	@Override
	public String toString() {
		// Prints only the core fields and leaves out skimsum, sort, type and audit. The user field
		// is shown through its own toString.
		return "VideoBean [commentsum=" + commentsum + ", createtime="
				+ createtime + ", foregroundurl=" + foregroundurl
				+ ", introduction=" + introduction + ", praisesum="
				+ praisesum + ", sharesum=" + sharesum + ", user=" + user
				+ ", videoid=" + videoid + ", videoname=" + videoname
				+ ", videourl=" + videourl + "]";
	}

}
