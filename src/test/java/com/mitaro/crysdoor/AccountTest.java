/*
 * Robolectric tests for the account screens. Each test starts a screen, fills its fields and
 * clicks buttons by label. It then checks the started activity, the latest toast, and the login
 * state left in Constant and the "bean" preference. They expect replies such as user 1 with
 * token-1 for the first phone. They cover login, sign-up with a code, password reset, WeChat and
 * Weibo quick login, and restoring a saved login at start.
 */
package com.mitaro.crysdoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.mitaro.crysdoor.activity.MainActivity;
import com.mitaro.crysdoor.activity.NewForgetPwdActivity;
import com.mitaro.crysdoor.activity.NewPhoneLoginActivity;
import com.mitaro.crysdoor.activity.NewQuickLoginActivity;
import com.mitaro.crysdoor.activity.NewRegisterActivity;
import com.mitaro.crysdoor.bean.UserBean;
import com.mitaro.crysdoor.util.Constant;
import com.mitaro.crysdoor.util.PreferenceUtils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTestCase {

	/**
	 * Starts the phone login screen, sets both fields and clicks 登录; callers read the outcome from
	 * the returned screen.
	 */
	private NewPhoneLoginActivity login(String phone, String password) {
		NewPhoneLoginActivity activity = start(NewPhoneLoginActivity.class);
		setText(activity, R.id.login_username, phone);
		setText(activity, R.id.login_password, password);
		clickText(activity, "登录");
		return activity;
	}

	@Test
	public void goodPairLogsInKeepsUserAndOpensMain() throws Exception {
		NewPhoneLoginActivity activity = login("13800000001", "123456");
		assertEquals(MainActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
		assertEquals("1", Constant.bean.getUserid());
		assertEquals("token-1", Constant.TOKEN);
		// This stored JSON is what MainActivity restores on a later start.
		assertTrue(PreferenceUtils.getPrefString(activity, "bean", "").contains("13800000001"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void badLoginsShowTheirToasts() throws Exception {
		// Each of the first three inputs is rejected locally, so its toast is checked at once;
		// only the wrong password needs a reply and is waited for.
		login("", "123456");
		assertEquals("手机号码没填哦!", ShadowToast.getTextOfLatestToast());
		// 12800000001 fails isMobileNO on its second digit.
		login("12800000001", "123456");
		assertEquals("手机号码没填正确哦！", ShadowToast.getTextOfLatestToast());
		login("13800000001", "");
		assertEquals("密码没填哦!", ShadowToast.getTextOfLatestToast());
		NewPhoneLoginActivity activity = login("13800000001", "wrong");
		waitForToast("手机号码或密码错误");
		assertNull(shadowOf(activity).getNextStartedActivity());
		// A refused login must leave no user id in Constant.
		assertTrue(Constant.isEmpty());
	}

	@Test
	public void signUpWithTheCodeLogsInAndOpensMain() throws Exception {
		NewRegisterActivity activity = start(NewRegisterActivity.class);
		setText(activity, R.id.phone_register_username, "小周");
		setText(activity, R.id.phone_register_number, "17900000009");
		setText(activity, R.id.phone_register_userpwd, "abcdef");
		clickText(activity, "获取验证码");
		// code is public, so the test can wait for the reply and then type exactly what the screen
		// stored.
		waitFor(() -> activity.code != null);
		assertEquals("请求验证码成功", ShadowToast.getTextOfLatestToast());
		TextView getCode = activity.findViewById(R.id.tv_get_code);
		assertTrue(getCode.getText().toString().endsWith("秒"));
		assertFalse(getCode.isClickable());

		// A prefixed code fails the exact comparison, checked at once with no wait.
		setText(activity, R.id.phone_register_getcode, "x" + activity.code);
		clickText(activity, "注册");
		assertEquals("验证码没填正确哦！", ShadowToast.getTextOfLatestToast());
		setText(activity, R.id.phone_register_getcode, activity.code);
		clickText(activity, "注册");
		assertEquals(MainActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
		assertEquals("小周", Constant.bean.getNickname());
		assertTrue(Constant.bean.getUserid() != null && Constant.TOKEN != null);

		// Advancing the main looper past the 60 s countdown lets onFinish restore the label and
		// clickability.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals("获取验证码", getCode.getText().toString());
		assertTrue(getCode.isClickable());
	}

	@Test
	public void signUpWithARegisteredPhoneShowsTheServerError() throws Exception {
		NewRegisterActivity activity = start(NewRegisterActivity.class);
		// Presetting code skips the send-code request, so only the server's refusal of a
		// registered phone is tested.
		activity.code = "1234";
		setText(activity, R.id.phone_register_username, "小林");
		setText(activity, R.id.phone_register_number, "13800000001");
		setText(activity, R.id.phone_register_getcode, "1234");
		setText(activity, R.id.phone_register_userpwd, "abcdef");
		clickText(activity, "注册");
		waitForToast("该手机号码已注册");
		assertTrue(Constant.isEmpty());
	}

	@Test
	public void forgottenPasswordIsResetThenLogsIn() throws Exception {
		NewPhoneLoginActivity loginScreen = start(NewPhoneLoginActivity.class);
		clickText(loginScreen, "忘记密码");
		// The forgot-password link is checked through the intent it started, which then starts the
		// reset screen.
		Intent forget = shadowOf(loginScreen).getNextStartedActivity();
		assertEquals(NewForgetPwdActivity.class.getName(), forget.getComponent().getClassName());

		NewForgetPwdActivity activity = start(NewForgetPwdActivity.class, forget);
		setText(activity, R.id.forget_pwd_number, "13800000002");
		clickText(activity, "获取验证码");
		waitFor(() -> activity.code != null);
		setText(activity, R.id.forget_pwd_getcode, activity.code);
		setText(activity, R.id.forget_pwd_userpwd, "newpass");
		clickText(activity, "确定");
		// The reset screen finishes only on a true status, so this wait lasts until the server
		// accepts.
		waitFor(activity::isFinishing);
		assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());

		// The new password must now log in.
		assertEquals(MainActivity.class.getName(), waitForStarted(login("13800000002", "newpass")).getComponent().getClassName());
	}

	@Test
	public void forgottenPasswordOfAnUnknownPhoneIsRefused() throws Exception {
		NewForgetPwdActivity activity = start(NewForgetPwdActivity.class);
		// Code is preset as in the sign-up case; an unregistered phone must keep the screen open.
		activity.code = "1234";
		setText(activity, R.id.forget_pwd_number, "15000000000");
		setText(activity, R.id.forget_pwd_getcode, "1234");
		setText(activity, R.id.forget_pwd_userpwd, "newpass");
		clickText(activity, "确定");
		waitForToast("该手机号码未注册");
		assertFalse(activity.isFinishing());
	}

	@Test
	public void quickLoginSignsInThroughWeChatAndWeibo() throws Exception {
		NewQuickLoginActivity activity = start(NewQuickLoginActivity.class);
		clickText(activity, "微信登录");
		assertEquals(MainActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
		assertEquals("Wechat_10001", Constant.bean.getWxid());
		assertEquals(Integer.valueOf(1), Constant.bean.getGenre());
		// Kept to check that the Weibo login yields a different user rather than changing the
		// WeChat one.
		String wechatUser = Constant.bean.getUserid();

		clickText(activity, "微博登录");
		waitForStarted(activity);
		assertEquals("SinaWeibo_10001", Constant.bean.getWbid());
		assertEquals(Integer.valueOf(3), Constant.bean.getGenre());
		assertFalse(wechatUser.equals(Constant.bean.getUserid()));
	}

	@Test
	public void savedLoginIsRestoredAtStart() {
		// MainActivity restores this JSON only while Constant has no user id, and must then hold
		// user 2 and token-2.
		PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "bean",
				"{\"userid\":\"2\",\"nickname\":\"阿杰\",\"token\":\"token-2\"}");
		start(MainActivity.class);
		assertEquals("2", Constant.bean.getUserid());
		assertEquals("token-2", Constant.TOKEN);
	}

	@Test
	public void quickLoginIsNotReplacedByTheSavedLogin() {
		PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "bean", "{\"userid\":\"2\"}");
		// A user already in memory wins, because MainActivity restores only when Constant.isEmpty
		// is true.
		Constant.bean = new UserBean();
		Constant.bean.setUserid("7");
		start(MainActivity.class);
		assertEquals("7", Constant.bean.getUserid());
	}
}
