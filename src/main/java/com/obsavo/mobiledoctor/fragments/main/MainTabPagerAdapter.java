/*
 * Pager adapter for the main screen that builds one MainTabFragment per MainTab and answers titles
 * and icons by looking up the tab from its pager position. The constructor reuses any fragment of
 * the same class that the FragmentManager already holds, otherwise creates one by reflection. It
 * then links the fragment to this adapter and to its tab and stores it in the inherited fragments
 * array at the tab's position. The tab count comes from MainTab.values() everywhere it is needed.
 */
package com.obsavo.mobiledoctor.fragments.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.tortenor.applibrary.base.SlidingTabPagerAdapter;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.view.custom.PagerSlidingTabStrip;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainTabPagerAdapter extends SlidingTabPagerAdapter implements PagerSlidingTabStrip.IconTabProvider {
    @Override
    public int getCacheCount() {
        return MainTab.values().length;
    }
    public MainTabPagerAdapter(FragmentManager fm, Context context, ViewPager viewpager) {
        // Passes the tab count to the superclass, along with the application context rather than
        // the caller's context.
        super(fm, MainTab.values().length, context.getApplicationContext(), viewpager);

        MainTab[] mainTabs = MainTab.values();
        for (MainTab mainTab : mainTabs) {
            try {

                // 临时的fragment实例
                MainTabFragment fragment = null;

                // 判断原来是否存在该类型的fragment实例
                // 如果存在, 则使用原来的实例
                List<Fragment> fragments = fm.getFragments();
                if (fragments != null) {
                    for (Fragment f : fragments) {
                        // Matches on the exact class, so an instance of a subclass would not be
                        // reused.
                        if (f != null && f.getClass() == mainTab.fragmentClass) {
                            fragment = (MainTabFragment) f;
                            break;
                        }
                    }
                }

                // 不存在则重新创建
                if (fragment == null) {
                    // newInstance needs an accessible no-argument constructor; if it throws, the
                    // exception is only printed and that position's slot stays unfilled.
                    fragment = mainTab.fragmentClass.newInstance();
                }

                // 设置实例的一些数据
                fragment.setState(this);
                fragment.setTab(mainTab);

                // 将fragment实例保存到列表中
                this.fragments[mainTab.position] = fragment;
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getCount() {
        return MainTab.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int resId = 0;
        MainTab tab = MainTab.findByPosition(position);
        if (tab != null) {
            resId = tab.titleResId;
        }
        // resId stays 0 when no tab has this position, which gives an empty title.
        return resId != 0 ? context.getText(resId) : "";
    }


    @Override
    public int getPageIconResId(int position) {
        MainTab tab = MainTab.findByPosition(position);
        return tab != null ? tab.iconResId : 0;
    }

    @Override
    public int getPageIconCheckedResId(int position) {
        MainTab tab = MainTab.findByPosition(position);
        return tab != null ? tab.checkedIconResId : 0;
    }
    @Override
    public void onCurrentTabClicked(int position) {
        super.onCurrentTabClicked(position);
        // A repeated tap on the first tab posts an event on the default bus for its subscribers.
        if(position==0){
            EventBus.getDefault().post(new EventBean(300, 306));
        }

    }

}
