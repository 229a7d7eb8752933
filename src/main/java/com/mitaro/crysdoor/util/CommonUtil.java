/*
 * Static toast and format-check helpers.
 */
package com.mitaro.crysdoor.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 常用工具：提示与格式校验
 */
public class CommonUtil {

	public static void ToastLong(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

	public static void ToastShort(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 手机号码：11位，第1位为1，第2位为3～9中的一个
	 */
	public static boolean isMobileNO(String mobile) {
		// matches needs the whole string: "12800000001" fails on its second digit, and a 10-digit
		// number fails too.
		return mobile.matches("[1][3-9]\\d{9}");
	}

	public static boolean isValidEmail(String email) {
		return email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}
}
