/*
 * Declares the fixed set of main-screen tabs, each bundling its pager position, a type code, the
 * fragment class to create, and the title, content layout and normal and checked icon resources
 * that the adapter and MainTabFragment read. Positions run 0 to 3 in declaration order, but the
 * type codes are 0, 2, 3 and 4, so the two lookups are not interchangeable. Both lookups scan
 * values() linearly and return null when nothing matches.
 */
package com.obsavo.mobiledoctor.fragments.main;

import android.support.annotation.Nullable;

import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.fragments.FindFragment;
import com.obsavo.mobiledoctor.fragments.HomeFragment;
import com.obsavo.mobiledoctor.fragments.MessageListFragment;
import com.obsavo.mobiledoctor.fragments.MineFragment;

public enum MainTab {
    HOME(MainTabIndex.TAB_INDEX_0,0, HomeFragment.class,R.string.main_page,R.layout.fragment_home,R.mipmap.tab_shouye, R.mipmap.tab_shouye1), // 首页

    FIND(MainTabIndex.TAB_INDEX_1,2, FindFragment.class,R.string.find,R.layout.fragment_find,R.mipmap.faxian,R.mipmap.faxian1), // 发现
    TRAINVIDEO(MainTabIndex.TAB_INDEX_2,3, MessageListFragment.class,R.string.message_tab_title,R.layout.fragment_message_list,R.mipmap.tab_xiaoxi,R.mipmap.tab_xiaoxi1), // 消息
    MINE(MainTabIndex.TAB_INDEX_3,4, MineFragment.class,R.string.me, R.layout.fragment_mine,R.mipmap.tab_my,R.mipmap.tab_my1), // 我的
    ;

    /**
     * 下标
     */
    public final int position;
    /**
     * 类型
     */
    public final int type;
    /**
     * 对应Fragment
     */
    public final Class<? extends MainTabFragment> fragmentClass;
    /**
     * 标题id
     */
    public final int titleResId;
    /**
     * 标签索引
     */
    public final int index;
    /**
     * 标签内容布局id
     */
    public final int layoutResId;
    /**
     * 标签按钮图标
     */
    public int iconResId;
    /**
     * 按钮选中图标
     */
    public final int checkedIconResId;
    /**
     * index is copied from position, so the two fields always hold the same value.
     */
    MainTab(int position,int type, Class<? extends MainTabFragment> fragmentClass, int titleResId, int layoutResId, int iconResId,int checkedIconResId) {
        this.position = position;
        this.type = type;
        this.fragmentClass = fragmentClass;
        this.titleResId = titleResId;
        this.index = position;
        this.layoutResId = layoutResId;
        this.iconResId = iconResId;
        this.checkedIconResId= checkedIconResId;
    }

    /**
     * Returns the first tab whose type equals the argument; for example 2 gives FIND, while 1
     * matches no tab and yields null.
     */
    public static
    @Nullable
    final MainTab findByType(int type) {
        for (MainTab value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return null;
    }

    /**
     * Position lookup used by the pager adapter; for example position 2 gives TRAINVIDEO, and
     * anything outside 0 to 3 yields null.
     */
    public static
    @Nullable
    final MainTab findByPosition(int position) {
        for (MainTab value : values()) {
            if (value.position == position) {
                return value;
            }
        }
        return null;
    }
}
