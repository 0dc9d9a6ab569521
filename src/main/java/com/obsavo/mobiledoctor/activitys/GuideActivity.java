/*
 * Shows a swipeable three-page introduction, and when the user finishes it, records that in
 * preferences and moves on to the main screen. initView builds one GuideFragment per image in
 * guideImages and gives the list to FragmentListPagerAdapter on the bound guideViewPager, so
 * guideViewPager must already be bound when initView runs. A click on the view with id btnNext
 * stores the boolean "key_guide" as true, starts MainActivity and finishes this activity. The back
 * key is swallowed, so pressing back does not leave the guide.
 */
package com.obsavo.mobiledoctor.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.adapter.FragmentListPagerAdapter;
import com.obsavo.mobiledoctor.fragments.GuideFragment;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.guideViewPager)
    ViewPager guideViewPager;
    /**
     * The order here is the page order: index 0 is the first page shown.
     */
    private int[] guideImages = {R.mipmap.guide_one, R.mipmap.guide_two, R.mipmap.guide_three};

    public static void start(Activity from) {
        Intent intent = new Intent();
        intent.setClass(from, GuideActivity.class);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int imgId : guideImages) {
            fragments.add(GuideFragment.newInstance(imgId));
        }
        // A limit equal to the page count (3 here) keeps every guide page attached on both sides
        // of the current one, so swiping back and forth never destroys and recreates a fragment.
        guideViewPager.setOffscreenPageLimit(fragments.size());
        guideViewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        guideViewPager.setCurrentItem(0);
        guideViewPager.addOnPageChangeListener(new PageChangeListener());
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    public void business(Context context) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                PreferenceUtils.saveBoolean(this, "key_guide", true);
                MainActivity.start(this, 0);
                // Finishing after starting MainActivity takes the guide off the back stack, so
                // pressing back on the main screen does not return here.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back press; every other key still goes to the default
            // handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
