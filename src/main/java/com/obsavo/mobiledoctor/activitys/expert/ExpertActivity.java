/*
 * Shows the expert list as two swipeable tabs, with three filter labels above them: district,
 * expertise and sort order. District and expertise each open a picker activity for result, and
 * onActivityResult only copies the picked name onto the matching label. The sort label opens a
 * full-screen popup that is rebuilt on each tap from R.array.expert_sorts. Picking an entry stores
 * its index in sortOrder and posts it on the default EventBus, and the refresh button posts the
 * same event again with the stored index. sortPopup and sortOrder are the state shared by the
 * popup builder, its click handlers and refresh.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.view.custom.PagerSlidingTabStrip;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.fragments.expert.ExpertTabPagerAdapter;
import com.obsavo.mobiledoctor.response.CityBean;
import com.obsavo.mobiledoctor.response.ExpertScreenBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 预约专家：心理医生、心理咨询师两页，按地区(441)、擅长(443)、排序(445)筛选
 */
public class ExpertActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes that onActivityResult compares to decide which label receives the returned
     * name.
     */
    private static final int REQUEST_DISTRICT = 4103;
    private static final int REQUEST_EXPERTISE = 4104;

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private TextView districtTv;
    private TextView expertiseTv;
    private TextView sortTv;

    private PopupWindow sortPopup;
    /**
     * Index of the chosen entry in R.array.expert_sorts. It stays 0 until a sort is picked, so
     * refreshing before any choice posts 0.
     */
    private int sortOrder;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ExpertActivity.class));
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_expert;
    }

    @Override
    public void initView() {
        setActionBar(true);
        setTitle(getString(R.string.expert_title));
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tab_strip);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        districtTv = (TextView) findViewById(R.id.districtTv);
        expertiseTv = (TextView) findViewById(R.id.expertiseTv);
        sortTv = (TextView) findViewById(R.id.sortTv);
        districtTv.setOnClickListener(this);
        expertiseTv.setOnClickListener(this);
        sortTv.setOnClickListener(this);
        // Refresh button on the right of the action bar, shown as white text at size 14.
        setRightText(getString(R.string.refresh), R.color.white, 14, 0, ExpertRefreshClickListener.create(this));
        ExpertTabPagerAdapter pagerAdapter = new ExpertTabPagerAdapter(getSupportFragmentManager(), this, viewPager);
        // The ViewPager keeps this many pages on each side of the current one alive off screen, so
        // those tabs are not recreated while swiping.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCacheCount());
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setOnCustomTabListener(new PagerSlidingTabStrip.OnCustomTabListener() {
            @Override
            public int getTabLayoutResId(int position) {
                // Every tab uses the same item layout.
                return R.layout.reservation_time_tab_item;
            }

            @Override
            public boolean screenAdaptation() {
                return true;
            }
        });
        tabStrip.setViewPager(viewPager);
    }

    @Override
    public void business(Context mContext) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.districtTv:
                SelectDistrictActivity.startForResult(this, REQUEST_DISTRICT);
                break;
            case R.id.expertiseTv:
                ScreenExpertActivity.startForResult(this, REQUEST_EXPERTISE);
                break;
            case R.id.sortTv:
                showSortPopup();
                break;
        }
    }

    /**
     * Builds a new popup on each call and replaces sortPopup, so the dismiss paths always act on
     * the popup shown last.
     */
    private void showSortPopup() {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // An alpha of 0x88 gives a half-transparent black backdrop that fills the screen around
        // the items.
        content.setBackgroundColor(0x88000000);
        content.setOnClickListener(ExpertFirstClickListener.create(this));
        String[] sorts = getResources().getStringArray(R.array.expert_sorts);
        for (int i = 0; i < sorts.length; i++) {
            TextView item = new TextView(this);
            item.setText(sorts[i]);
            // The tag stores the position as an Integer, and sortByComprehensive casts it back.
            // For example, the third entry yields sortOrder 2.
            item.setTag(i);
            item.setPadding(30, 30, 30, 30);
            item.setBackgroundColor(0xFFFFFFFF);
            item.setOnClickListener(ExpertSecondClickListener.create(this));
            content.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The popup is full-screen and focusable, so it takes touches until it is dismissed.
        sortPopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        sortPopup.setOnDismissListener(ExpertDismissListener.create(this));
        // The sort label shows as selected while the popup is open, and hidePopup clears that
        // state.
        sortTv.setSelected(true);
        sortPopup.showAsDropDown(sortTv);
    }

    void hidePopup() {
        sortTv.setSelected(false);
    }

    void dismissPopupFromView(View view) {
        // sortPopup is assigned only in showSortPopup, so this must run after a popup has been
        // shown.
        sortPopup.dismiss();
    }

    /**
     * 选中一种排序：标签记录排序值，通知两页按它重新加载
     */
    void sortByComprehensive(View view) {
        // view must be one of the popup's TextViews: its text becomes the label and its Integer
        // tag becomes the sort index.
        sortTv.setText(((TextView) view).getText());
        sortOrder = (int) view.getTag();
        EventBus.getDefault().post(new EventBean(440, 445, sortOrder));
        sortPopup.dismiss();
    }

    /**
     * 刷新：两页按当前的排序重新加载
     */
    void onRefreshClicked(View view) {
        EventBus.getDefault().post(new EventBean(440, 445, sortOrder));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no Intent, leaves both labels unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_DISTRICT) {
            // The extras must hold the bean types cast here. Only the name is displayed, and no
            // event is posted from this method.
            districtTv.setText(((CityBean.ItemsBean) data.getSerializableExtra("expert_district")).getName());
        } else if (requestCode == REQUEST_EXPERTISE) {
            expertiseTv.setText(((ExpertScreenBean.ItemsBean.ExpertisesBean) data.getSerializableExtra("expert_screen")).getName());
        }
    }
}
