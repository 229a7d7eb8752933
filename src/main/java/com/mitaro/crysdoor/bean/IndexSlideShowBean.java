/*
 * Maps a response made of status, message, key and a list of slide entries, with every slide field
 * kept as a string.
 */
package com.mitaro.crysdoor.bean;

import java.util.List;

/**
 * 首页滚动栏

 */
public class IndexSlideShowBean {
	/**
actionid	首页滚动栏对应点击actionid	
htmlurl	首页滚动栏对应点击url	
imageurl	首页滚动栏背景图
	 * 
	 * */
	public String errormsg;
	public String httpKey;
	public boolean status;
	public List<Result> result;
	/**
	 * Non-static inner class, so each Result instance needs an enclosing IndexSlideShowBean to be
	 * created.
	 */
	public class Result {
		public String type;
		public String actionid;
		public String name;
		public String imageurl;
		public String createtime;
		public String htmlurl;
		public String sort;
		public String status;

	}
}
