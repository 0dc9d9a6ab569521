/*
 * Cycles a TextView through a list of strings every 5000 ms. rotateTask runs on the Handler, sends
 * the current index as a message, advances with wrap-around and reposts itself, while
 * handleMessage sets the text. The constructor shows the first item and starts the cycle, so the
 * list must not be empty. start and stop only add or remove the pending task, and the index
 * carries over between them.
 */
package com.obsavo.mobiledoctor.view;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本轮播器
 */
public class TextRotator {

	/** 更新消息 */
	protected static final int MSG_UPDATE = 0;

	/** 文本显示的组件 */
	private TextView textView;

	/** 文本项目 */
	private List<String> items = new ArrayList<String>();

	/** 当前索引 */
	private int currentIndex;

	/** 轮播处理器 */
	private Handler handler;

	/** 轮播任务 */
	Runnable rotateTask = new Runnable() {

		@Override
		public void run() {
			// 发送文本更新消息
			Message msg = Message.obtain();
			msg.what = MSG_UPDATE;
			// With items [a, b], a shows at once, index 0 (a again) arrives at 5 s, and b arrives
			// at 10 s.
			msg.obj = currentIndex;
			handler.sendMessage(msg);

			// 更新索引
			currentIndex++;
			if (currentIndex >= items.size()) {
				// 回到最开始
				currentIndex = 0;
			}
			handler.postDelayed(rotateTask, 5000);
		}
	};

	/**
	 * 构造方法
	 * 
	 * @param textView
	 *            文本显示的组件
	 * @param items
	 *            文本项目
	 */
	public TextRotator(final TextView textView, final List<String> items) {
		this.textView = textView;
		this.items = items;
		this.textView.setText(items.get(0));
		this.handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case MSG_UPDATE:
						int index = (Integer) msg.obj;
						if (index < items.size()) {
							textView.setText(items.get(index));
						}
						break;
				}
			}
		};

		start();
	}

	/**
	 * 开始轮播
	 */
	public void start() {
		handler.removeCallbacks(rotateTask);
		handler.postDelayed(rotateTask, 5000);
	}

	/**
	 * 停止轮播
	 */
	public void stop() {
		handler.removeCallbacks(rotateTask);
	}

}
