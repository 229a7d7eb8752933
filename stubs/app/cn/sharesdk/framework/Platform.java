/*
 * Stand-in for ShareSDK's Platform (see ShareSDK): showUser() signs in as the platform's stand-in
 * account at once and reports it to the listener with ACTION_USERINFOR.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {

	public static final int ACTION_USERINFOR = 8;

	private String name;
	private PlatformDb db = new PlatformDb();
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public PlatformDb getDb() {
		return db;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void SSOSetting(boolean disabled) {
	}

	public void showUser(String account) {
		db.userId = name + "_10001";
		db.userName = name + "用户";
		db.userIcon = "";
		HashMap<String, Object> res = new HashMap<String, Object>();
		res.put("id", db.userId);
		res.put("nickname", db.userName);
		if (listener != null) {
			listener.onComplete(this, ACTION_USERINFOR, res);
		}
	}
}
