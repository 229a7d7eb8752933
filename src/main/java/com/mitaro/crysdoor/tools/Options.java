/*
 * Builds ImageLoader display options that cache in memory and on disk and draw images with corners
 * rounded to the given radius, as a new object per call.
 */
package com.mitaro.crysdoor.tools;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 图片加载的显示选项
 */
public class Options {

	/**
	 * 圆形显示的图片，如头像
	 *
	 * @param radius 圆角半径（像素）
	 */
	public static DisplayImageOptions getListOptionsCircular(int radius) {
		return new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.displayer(new RoundedBitmapDisplayer(radius))
				.build();
	}
}
