/*
 * Fetches the user's medication list and shows one tab and page for each medication. Each page is
 * a MedicationChartFragement built from that entry, and an empty view is shown instead when the
 * list is empty. initView starts the request. showMedications chooses between the pager and the
 * empty state. setupPager builds the fragments and the adapter and links the tabs to the pager.
 * The action bar menu opens the medication record screen.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.view.custom.EmptyView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.medicine.UseMedicineRecordActivity;
import com.obsavo.mobiledoctor.api2.DoctorService;
import com.obsavo.mobiledoctor.fragments.MedicationChartFragement;
import com.obsavo.mobiledoctor.response.MedicationBean;

import java.util.List;

/**
 * 用药记录
 */
public class MedicationChartActivity extends BaseActivity {

    public static final String EXTRA_TYPE="";
    @BindView(R.id.medication_tab_layout)
    TabLayout medicationTabLayout;
    @BindView(R.id.id_medication_viewpager)
    ViewPager idMedicationViewpager;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.tab_view)
    LinearLayout tabView;

    /**
     * Set only when the response holds at least one entry. The pager adapter reads it for its page
     * count and its tab titles.
     */
    List<MedicationBean> medications;
    private Fragment[] fragments;

    public static void start(Activity activity,int type){
        Intent intent = new Intent();
        intent.putExtra(EXTRA_TYPE,type);
        intent.setClass(activity,MedicationChartActivity.class);
        activity.startActivity(intent);
    }
    @Override
    public int getLayoutResID() {
        return R.layout.activity_medication_chart;
    }

    @Override
    public void initView() {
        setActionBar(true);
        loadMedications();
    }

    @Override
    public void business(Context mContext) {

    }

    /**
     * 通过getMedications方法获取用药表
     */
    public void loadMedications(){
        startProgressDialog();
       DoctorService.getDefaultClient().getMedications()
                .subscribe(newSubscriber(this::showMedications));
    }

    /**
     * The list arrives untyped and is stored in the MedicationBean field without a check, so its
     * elements are taken to be MedicationBean.
     */
    final void showMedications(List medications){
        stopProgressDialog();

        // A null list and an empty list are treated alike: the empty view is shown and the tab
        // area is hidden.
        if(medications!=null&&medications.size()>0){
            this.medications = medications;
            setupPager();
        }else {
            emptyView.setVisibility(View.VISIBLE);
            tabView.setVisibility(View.GONE);
        }

    }

    /**
     * 设置用药表view
     */
    private void setupPager(){

        // All fragments are created up front, one per medication and in list order. For example,
        // three medications give fragments[0] to fragments[2] and three pages.
        fragments = new Fragment[medications.size()];

        for (int i = 0; i < medications.size(); i++) {
            fragments[i] = MedicationChartFragement.newInstance(medications.get(i));
        }

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                // The page count and the fragments array both come from the size of the same list,
                // so getItem's position always has a fragment.
                return medications == null ? 0 : medications.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Each tab's title is that medication's drug name.
                return medications.get(position).getDrugName();
            }
        };

        idMedicationViewpager.setAdapter(adapter);
        idMedicationViewpager.setCurrentItem(0);

        // setupWithViewPager builds the tabs from the adapter's page titles, so there is one tab
        // for each drug name.
        medicationTabLayout.setupWithViewPager(idMedicationViewpager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actionbar_record, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // Only action_record is handled here. Every other item goes to the base class, and its
        // return value is passed on.
        if (item.getItemId() == R.id.action_record) {
           UseMedicineRecordActivity.start(this);
        }else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
