/*
 * Pages a ViewPager over a list of fragments supplied by the caller, and lets that whole list be
 * swapped.
 */
package com.obsavo.mobiledoctor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmentManager;
    ArrayList<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        fragmentManager = fm;
        this.fragments = fragments;
    }


    /**
     * The old fragments are removed and the transaction runs at once, before notifyDataSetChanged.
     * This clears them from the FragmentManager, so FragmentPagerAdapter cannot find them by
     * position and reattach them, and must call getItem for the new list.
     */
    public void setFragments(ArrayList<Fragment> newFragments) {
        if (this.fragments != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commit();
            fragmentManager.executePendingTransactions();
        }
        this.fragments = newFragments;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every current page as gone on each
        // notifyDataSetChanged, which is what lets setFragments replace the pages.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
