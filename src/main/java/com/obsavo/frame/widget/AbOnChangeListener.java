package com.obsavo.frame.widget;

/**
 * 滚动滚轮回调的监听接口
 */
public interface AbOnChangeListener {
    
    /**
     * 改变的回调方法
     * @param position
     */
	public void onChange(int position);
	
}
