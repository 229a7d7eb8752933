/*
 * Builds a new .mp4 path named by the current time in milliseconds, inside a CrysDoor folder on
 * external storage that is created first when absent.
 */
package com.mitaro.crysdoor.utils;

import android.os.Environment;

import java.io.File;

/**
 * 录制文件的存放路径
 */
public class FileUtils {

	/**
	 * 新录制视频的文件路径，放在应用的存储目录下，以时间命名
	 */
	public static String newOutgoingFilePath() {
		File dir = new File(Environment.getExternalStorageDirectory(), "CrysDoor");
		dir.mkdirs();
		return new File(dir, System.currentTimeMillis() + ".mp4").getPath();
	}
}
