/*
 * Stand-in for ShareSDK's PlatformDb (see ShareSDK): the account that a platform signed in as.
 */
package cn.sharesdk.framework;

public class PlatformDb {

	String userId;
	String userName;
	String userIcon;

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserIcon() {
		return userIcon;
	}
}
