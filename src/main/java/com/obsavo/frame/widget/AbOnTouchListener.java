package com.obsavo.frame.widget;

import android.view.MotionEvent;

/**
 * 触摸监听接口
 */
public interface AbOnTouchListener {
    
    /**
     * 触摸的回调方法
     * @param ev
     */
	public void onTouch(MotionEvent ev);
}
