/*
 * Pager adapter for the expert tabs: the constructor fills one fragment slot per ExpertTab, either
 * reusing a fragment the FragmentManager already holds or instantiating the tab's class, and then
 * gives each fragment this adapter and its tab. The page count and the cache size both equal the
 * number of tabs, and each title comes from that tab's titleRes.
 */
package com.obsavo.mobiledoctor.fragments.expert;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.tortenor.applibrary.base.SlidingTabPagerAdapter;

import java.util.List;

public class ExpertTabPagerAdapter extends SlidingTabPagerAdapter {

    @Override
    public int getCacheCount() {
        return ExpertTab.values().length;
    }

    public ExpertTabPagerAdapter(FragmentManager fm, Context context, ViewPager pager) {
        super(fm, ExpertTab.values().length, context.getApplicationContext(), pager);

        for (final ExpertTab tab : ExpertTab.values()) {
            try {
                // Reuse a fragment the manager already holds for this tab, else create one.
                final List<Fragment> fragments = fm.getFragments();
                ExpertTabFragment fragment = null;
                if (fragments != null) {
                    for (final Fragment item : fragments) {
                        // The class must match exactly, so an instance of a subclass of the tab's
                        // fragment class is not reused.
                        if (item.getClass() == tab.fragmentClass) {
                            fragment = (ExpertTabFragment) item;
                            break;
                        }
                    }
                }

                if (fragment == null) {
                    // newInstance needs an accessible no-argument constructor; if it throws, this
                    // tab's slot stays unset and the error is only printed.
                    fragment = tab.fragmentClass.newInstance();
                }

                fragment.setState(this);
                fragment.setTab(tab);
                // The slot is indexed by position, so tab positions must run from 0 to count-1
                // without gaps.
                this.fragments[tab.position] = fragment;
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getCount() {
        return ExpertTab.values().length;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        final ExpertTab tab = ExpertTab.fromPosition(position);
        final int id = tab != null ? tab.titleRes : 0;
        // An unknown position or a zero title id gives an empty title instead of a resource
        // lookup.
        return (id != 0 ? context.getText(id) : "");
    }
}
