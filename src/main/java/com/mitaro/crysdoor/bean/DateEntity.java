/*
 * Carries one display item for IndexSubAdapter: an image address and a title that the adapter
 * shows, plus an id, a VideoBean, a PostBean and a recruit flag kept with it. Every field starts
 * null, and the six-argument constructor fills all of them at once. toString lists every field
 * except post.
 */
package com.mitaro.crysdoor.bean;

public class DateEntity {
	private String image;
	private Integer id;
	private String title;
	private VideoBean video;
	private PostBean post;
	private Boolean isrecruit;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public VideoBean getVideo() {
		return video;
	}

	public void setVideo(VideoBean video) {
		this.video = video;
	}

	public PostBean getPost() {
		return post;
	}

	public void setPost(PostBean post) {
		this.post = post;
	}

	/**
	 * isrecruit has no default, so unboxing getIsrecruit() into a boolean throws
	 * NullPointerException if it was never set.
	 */
	public Boolean getIsrecruit() {
		return isrecruit;
	}

	public void setIsrecruit(Boolean isrecruit) {
		this.isrecruit = isrecruit;
	}

	public DateEntity() {

	}

	public DateEntity(String image, Integer id, String title, VideoBean video,
			PostBean post, Boolean isrecruit) {
		this.image = image;
		this.id = id;
		this.title = title;
		this.video = video;
		this.post = post;
		this.isrecruit = isrecruit;
	}

	@Override
	public String toString() {
		return "DateEntity [image=" + image + ", id=" + id + ", title="
				+ title + ", video=" + video + ", isrecruit=" + isrecruit + "]";
	}

}
