/*
 * Shows a week of medication records: a GridView of day cells on top and a ViewPager below whose
 * pages are UseMedicineRecordFragment instances keyed by position. business sets up the grid
 * adapter with MedicationWeekHolder, links grid taps to the pager and to a single selected flag,
 * then calls loadRecords. loadRecords fetches records from UserService, marks the last one
 * selected, fills the grid and sets a new pager adapter, jumping to that last page. EventBus
 * events with codes 490 or 491 redraw the grid, and the action bar's manage item opens
 * UseMedicineManageListActivity.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.view.adapter.ListViewDataAdapter;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.api2.UserService;
import com.obsavo.mobiledoctor.fragments.UseMedicineRecordFragment;
import com.obsavo.mobiledoctor.holders.MedicationWeekHolder;
import com.obsavo.mobiledoctor.response.MedicationRecordBean;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * @attention 用药记录界面
 */
public class UseMedicineRecordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind through UseMedicineRecordActivity_ViewBinding; these fields stay
     * null until onCreate binds them.
     */
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.lineTop)
    TextView lineTop;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    public static final String DRUG_ID = "drug_id";

    /**
     * Starts this screen from the given Context with an explicit intent carrying no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, UseMedicineRecordActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_usemedicine_record;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; this lets code 490 and 491 events redraw
        // the grid.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        setActionBar(true);
    }

    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.topRl)
    RelativeLayout topRl;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.doseTv)
    TextView doseTv;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.timeValueTipsTv)
    TextView timeValueTipsTv;
    @BindView(R.id.timeValueTv)
    TextView timeValueTv;
    @BindView(R.id.timeRl)
    RelativeLayout timeRl;
    @BindView(R.id.doseValueTipsTv)
    TextView doseValueTipsTv;
    @BindView(R.id.doseValueTv)
    TextView doseValueTv;
    @BindView(R.id.doseRl)
    RelativeLayout doseRl;
    @BindView(R.id.arrowTv)
    TextView arrowTv;
    @BindView(R.id.selectRl)
    RelativeLayout selectRl;
    @BindView(R.id.isSelectImg)
    ImageView isSelectImg;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.dialog)
    RelativeLayout dialog;

    @Override
    public void business(Context mContext) {
        // 设置GridView适配器
        recordAdapter = new ListViewDataAdapter<>();
        // Cells are drawn by MedicationWeekHolder, which the adapter instantiates per cell.
        recordAdapter.setViewHolderClass(this, MedicationWeekHolder.class);
        gridView.setAdapter(recordAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid position and pager page share one index, so tapping cell 3 shows page 3.
                viewpager.setCurrentItem(position);
                // Clears every flag except the tapped one so exactly one day stays selected;
                // tapping position 2 of 7 leaves only item 2 true.
                for (int i = 0; i < recordAdapter.getDataList().size(); i++) {
                    if (i == position) {
                        ((MedicationRecordBean) recordAdapter.getDataList().get(i)).setSelect(true);
                    } else {
                        ((MedicationRecordBean) recordAdapter.getDataList().get(i)).setSelect(false);
                    }
                }
                // One full redraw after the loop moves the highlight in a single pass.
                recordAdapter.notifyDataSetChanged();
            }
        });
        loadRecords();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // Both codes only redraw the grid from the data it already holds; nothing is refetched.
        switch (eventBean.getCode()) {
            case 490:
            case 491:
                recordAdapter.notifyDataSetChanged();
                break;
        }
    }

    private boolean needsReload;

    /**
     * Passes "-6" to the records request as is and, on success, replaces the grid data and sets a
     * new pager adapter.
     */
    public void loadRecords() {
        UserService.getDefaultClient()
                .getMedicationRecords("-6")
                .subscribe(newSubscriber(new Action1() {
                    @Override
                    public void call(Object o) {
                        showRecords((List<MedicationRecordBean>) o);
                    }

                    public void showRecords(List<MedicationRecordBean> medicationRecordBeans) {
                        // A null or empty response leaves the grid, pager and selection as they
                        // were.
                        if (medicationRecordBeans != null && medicationRecordBeans.size() > 0) {
                            //默认选中最后一天
                            medicationRecordBeans.get(medicationRecordBeans.size() - 1).setSelect(true);
                            // The adapter's own list is cleared and refilled in place, then
                            // redrawn once.
                            recordAdapter.getDataList().clear();
                            recordAdapter.getDataList().addAll(medicationRecordBeans);
                            recordAdapter.notifyDataSetChanged();
                            // A new pager adapter is set on each successful load, then the pager
                            // jumps to the last index to match the selected cell; with 7 records
                            // that is page 6.
                            pagerAdapter = new RecordPagerAdapter(getSupportFragmentManager());
                            viewpager.setAdapter(pagerAdapter);
                            viewpager.setCurrentItem(medicationRecordBeans.size() - 1);
                        }
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        // Only btnBack is handled; clicks from other views do nothing here.
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }

    private ListViewDataAdapter<MedicationRecordBean> recordAdapter;
    private RecordPagerAdapter pagerAdapter;

    /**
     * Supplies the pages under the grid; each page is a UseMedicineRecordFragment told its index
     * through the "position" argument.
     */
    class RecordPagerAdapter extends FragmentPagerAdapter {

        Fragment currentFragment;

        public RecordPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // currentFragment ends up holding whichever page getItem created last, not necessarily
            // the visible one.
            currentFragment = new UseMedicineRecordFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            currentFragment.setArguments(bundle);
            return currentFragment;
        }

        @Override
        public int getCount() {
            // The page count is fixed at 7 whatever the number of loaded records, while grid taps
            // pass their position straight to setCurrentItem.
            return 7;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters after base teardown so the bus drops its reference to this activity.
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actionbar_manage, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The manage item opens the reminder list; any other item goes to the base class.
        if (item.getItemId() == R.id.action_manage) {
            UseMedicineManageListActivity.start(UseMedicineRecordActivity.this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields are bound only after the base onCreate returns, so any use of them must
        // come after this call.
        ButterKnife.bind(this);
    }
}
