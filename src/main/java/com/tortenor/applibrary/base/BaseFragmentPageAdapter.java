/*
 * FragmentPagerAdapter base whose subclasses also supply a custom tab title View for each page
 * position.
 */
package com.tortenor.applibrary.base;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

public abstract class BaseFragmentPageAdapter extends FragmentPagerAdapter {
	
	public BaseFragmentPageAdapter(FragmentManager fm) {
		super(fm); 
	}

	public abstract View getPageTitleView(int position);

}
