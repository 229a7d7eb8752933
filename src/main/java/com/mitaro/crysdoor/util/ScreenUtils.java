/*
 * Pixel sizes from the display metrics.
 */
package com.mitaro.crysdoor.util;

import android.content.Context;

/**
 * 屏幕尺寸工具
 */
public class ScreenUtils {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * 分类视频列表的图片宽度：一屏显示两张半
	 */
	public static int getImageWidth(Context context) {
		// For example, a 1080 px wide screen gives images 432 px wide and 243 px high, with
		// integer division rounding down.
		return getScreenWidth(context) * 2 / 5;
	}

	public static int getImageHeight(Context context) {
		return getImageWidth(context) * 9 / 16;
	}

	public static int Dp2Px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
