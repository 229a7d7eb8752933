/*
 * Records one praise on a video, pairing the VideoBean with the UserBean who gave it under the id
 * vpid.
 */
package com.mitaro.crysdoor.bean;

/**
 * 视频的点赞记录
 *
 */
public class VideoPraiseBean {


    private Integer vpid;

    private VideoBean video;

    private UserBean user;

    public Integer getVpid() {
        return vpid;
    }

    public void setVpid(Integer vpid) {
        this.vpid = vpid;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * All three fields come straight from the arguments, with no null checks, and userBean is
     * stored as user.
     */
    public VideoPraiseBean(Integer vpid, VideoBean video, UserBean userBean) {

        this.vpid = vpid;
        this.video = video;
        this.user = userBean;
    }

	@Override
	public String toString() {
		// Includes the whole video through VideoBean's toString, which in turn also prints that
		// video's user.
		return "VideoPraiseBean [user=" + user + ", video=" + video + ", vpid="
				+ vpid + "]";
	}

	/**
	 * Leaves vpid null until setVpid assigns it.
	 */
	public VideoPraiseBean(VideoBean video, UserBean userBean) {

        this.video = video;
        this.user = userBean;
    }

	public VideoPraiseBean() {
		super();
	}

}
