/*
 * Records one praise on a video comment by linking the praising user to the VideoCommentBean, with
 * vcpid as the record's id.
 */
package com.mitaro.crysdoor.bean;

/**
 * 视频评论的点赞记录
 *
 */
public class VideoCommentPraiseBean {

    private Integer vcpid;


    private UserBean user;
    
    private VideoCommentBean videoComment;

    public Integer getVcpid() {
        return vcpid;
    }

    public void setVcpid(Integer vcpid) {
        this.vcpid = vcpid;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public VideoCommentBean getVideoComment() {
        return videoComment;
    }

    public void setVideoComment(VideoCommentBean videoComment) {
        this.videoComment = videoComment;
    }

    /**
     * The no-argument form leaves all three fields null.
     */
    public VideoCommentPraiseBean() {
    }

    /**
     * Leaves vcpid null, so the record has no id until setVcpid is called.
     */
    public VideoCommentPraiseBean(UserBean user, VideoCommentBean videoComment) {

        this.user = user;
        this.videoComment = videoComment;
    }
}
