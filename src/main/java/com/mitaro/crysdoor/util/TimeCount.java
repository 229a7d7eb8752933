/*
 * Drives a text view from CountDownTimer callbacks: the text is captured when the timer is built,
 * each tick writes the remaining whole seconds and blocks clicks, and onFinish puts the captured
 * text back.
 */
package com.mitaro.crysdoor.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时：计时中按钮显示剩余秒数且不能点击，结束后恢复原来的文字
 */
public class TimeCount extends CountDownTimer {

	private TextView button;
	private CharSequence text;

	public TimeCount(long millisInFuture, long countDownInterval, TextView button) {
		super(millisInFuture, countDownInterval);
		this.button = button;
		this.text = button.getText();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		button.setClickable(false);
		button.setText(millisUntilFinished / 1000 + "秒");
	}

	@Override
	public void onFinish() {
		button.setText(text);
		button.setClickable(true);
	}
}
