package com.mitaro.crysdoor.common;

/**
 * 类描述：原生代码所需的一些设置
 * 
 * 
 */
public class RequestCode {

	//展示视频
	public static int RECORDE_SHOW = 10001;

}
