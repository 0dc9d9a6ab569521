package com.tortenor.applibrary.adapter;

import android.view.View;

/**
 * MultiTypeAdapter implements this; its recycle expects the view's tag to be an ItemHolder or
 * null.
 */
public interface ViewRecycler {

    /**
     * 利用此方法回收不需要使用的view，View&ListView recycler功能
     *
     * @param view view
     */
    void recycle(View view);
}
