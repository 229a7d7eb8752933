/*
 * Stand-in for ShareSDK, a third-party sign-in and share service that no registry serves; compiled with
 * the app. It hands out stand-in platforms whose showUser() signs in as a fixed stand-in account.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}

	public static Platform getPlatform(String name) {
		return new Platform(name);
	}
}
