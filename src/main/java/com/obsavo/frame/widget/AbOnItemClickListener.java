package com.obsavo.frame.widget;

/**
 * 单击监听接口
 */
public interface AbOnItemClickListener {
    
    /**
     * 单击的回调方法
     * @param position
     */
	public void onClick(int position);
	
}
