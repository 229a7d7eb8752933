/*
 * Stand-in for ShareSDK's sign-in template UserInfo (see cn.sharesdk.framework.ShareSDK); the app only
 * creates one.
 */
package cn.sharesdk.tpl;

public class UserInfo {
}
