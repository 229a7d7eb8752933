/*
 * Process-wide login state shared by screens through static fields, plus string keys for resume
 * fields.
 */
package com.mitaro.crysdoor.util;

import com.mitaro.crysdoor.bean.UserBean;

/**
 * 全局常量：当前登录用户与偏好设置的键
 */
public class Constant {

	//当前用户，未登录时 userid 为 null
	public static UserBean bean = new UserBean();

	/**
	 * Null until a login, or MainActivity's restore, sets it from bean's token.
	 */
	public static String TOKEN;

	//我的简历
	public static final String RESUME_NAME = "resume_name";
	public static final String RESUME_SEX = "resume_sex";
	public static final String RESUME_EMAIL = "resume_email";
	public static final String RESUME_BIRTHDAY = "resume_birthday";
	public static final String RESUME_MAXEDU = "resume_maxedu";
	public static final String RESUME_WORKYEARS = "resume_workyears";
	public static final String RESUME_PHONE_NUM = "resume_phone_num";
	public static final String RESUME_DESCRIBE = "resume_describe";

	/**
	 * 是否未登录
	 */
	public static boolean isEmpty() {
		// A fresh UserBean has a null userid, so this is true at startup and also for a saved bean
		// without a userid.
		return bean.getUserid() == null;
	}
}
