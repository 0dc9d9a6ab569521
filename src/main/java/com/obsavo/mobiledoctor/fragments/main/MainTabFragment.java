/*
 * Base for tab pages that load their real content lazily: onCreateView inflates only a shared
 * placeholder layout, and the first onCurrent call swaps it for the tab's own layout. setTab must
 * run before that first onCurrent, because the swap reads tab.layoutResId.
 */
package com.obsavo.mobiledoctor.fragments.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortenor.applibrary.base.TabFragment;
import com.obsavo.mobiledoctor.R;

public abstract class MainTabFragment extends TabFragment {
    private MainTab tab;
    private boolean loaded = false;  // 该Fragment的内容是否已经被加载过

    protected boolean isLoaded() {
        return loaded;
    }

    protected View contentView ;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_tab, container, false);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 设置Fragment的标签
     */
    public void setTab(MainTab tab) {
        this.tab = tab;
    }

    /**
     * 当前被选择时, 进行懒加载
     */
    @Override
    public void onCurrent() {
        super.onCurrent();
        // 标记该内容还没有被加载
        if (!loaded) {
            // 在这进行内容加载
            if (inflateContent()) {
                loaded = true;
            }
        }

    }



    /**
     * 加载Tab中真正的内容
     *
     */
    private boolean inflateContent() {
        // 获取自身的根View
        ViewGroup root = (ViewGroup) getView();

        // 获取需要占位的布局
        if (root != null) {
            // Clears the placeholder before inflating. View.inflate with a root attaches the
            // layout to that root and returns the root itself, so contentView refers to the
            // fragment's root rather than to the inflated child.
            root.removeAllViewsInLayout();
            // 从布局Id中加载出真正的内容布局
            contentView= View.inflate(root.getContext(), tab.layoutResId, root);
        }

        return root != null;
    }

}
