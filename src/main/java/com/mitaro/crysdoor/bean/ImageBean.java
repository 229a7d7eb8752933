/*
 * Holds an image's width and height plus a ratio derived from them whenever both are nonzero.
 */
package com.mitaro.crysdoor.bean;

/**
 * 图片bean  width height ratio图片尺寸
 * 
 * 
 */
public class ImageBean {

	private float width = 0;
	private float height = 0;
	private float ratio = 0;

	public ImageBean() {
	}

	public ImageBean(float width, float height, float ratio) {
		this.width = width;
		this.height = height;
		this.ratio = ratio;
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(Integer width) {
		this.width = width;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(Integer height) {
		this.height = height;
	}

	/**
	 * Recomputes before returning, so a ratio passed to the constructor is replaced when width and
	 * height are both nonzero: 800 by 400 gives 2.0. Otherwise the stored ratio, 0 by default, is
	 * returned.
	 */
	public float getRatio() {
		if (width != 0 && height != 0) {
			ratio = width / height;
		}
		return ratio;
	}

	public void setRatio() {
		if (width != 0 && height != 0) {
			ratio = width / height;
		}
	}

}
