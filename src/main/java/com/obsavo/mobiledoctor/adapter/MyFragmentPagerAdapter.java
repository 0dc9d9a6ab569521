package com.obsavo.mobiledoctor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * The older screens' name for the fragment-list pager adapter (FragmentListPagerAdapter).
 */
public class MyFragmentPagerAdapter extends FragmentListPagerAdapter {

    public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm, fragments);
    }
}
