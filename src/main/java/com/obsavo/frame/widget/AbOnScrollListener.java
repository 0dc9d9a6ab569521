package com.obsavo.frame.widget;

/**
 * 滚动回调的监听接口
 */
public interface AbOnScrollListener {
    
    /**
     * 滚动中的回调方法
     * @param scrollY
     */
	public void onScroll(int scrollY);
	
	/**
     * 滚动到最右边
     */
	public void onScrollToRight();
	
	/**
     * 停止滚动的回调方法
     */
	public void onScrollStoped();
	
	/**
     * 滚动到最左边
     */
	public void onScrollToLeft();
	
}
