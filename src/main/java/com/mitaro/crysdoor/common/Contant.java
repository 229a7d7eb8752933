/*
 * Static settings used when recording: a duration limit, a bitrate and file paths.
 */
package com.mitaro.crysdoor.common;

import com.mitaro.crysdoor.utils.FileUtils;

public class Contant {

    public static  int DEFAULT_DURATION_LIMIT = 30;
    public static  int DEFAULT_BITRATE = 2000 * 1000;
    //制作的东西的存储位置
    public static  String VIDEOPATH = FileUtils.newOutgoingFilePath();
    /**
     * Computed once from VIDEOPATH when the class loads, so later changes to VIDEOPATH do not
     * update it.
     */
    public static  String THUMBPATH = VIDEOPATH + ".jpg";
    public static  String WATER_MARK_PATH = "assets://Qupai/watermark/qupai-logo.png";

}
