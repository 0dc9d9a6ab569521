/*
 * Forwards CountDownTimer callbacks to a CountDownListener and reports the remaining time in whole
 * seconds. setListener must run before the timer starts, because onTick and onFinish call the
 * listener without a null check.
 */
package com.tortenor.applibrary.utils;

import android.os.CountDownTimer;

/**
 * CountDownTimer helper
 */
public class CountDownHelper extends CountDownTimer {
	public CountDownListener listener;
	public CountDownHelper(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	@Override
	public void onFinish() {
		listener.onFinish2();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 2999 ms left is reported as 2.
		listener.onTick2(millisUntilFinished / 1000);
	}

	public void setListener(CountDownListener listener) {
		this.listener = listener;
	}

	public interface CountDownListener{
		public void onFinish2();
		public void onTick2(long count);
	}
}
