/*
 * Lists registered doctors in a pull-to-refresh, paged list and opens a doctor's details when a
 * row is tapped. initView wires up the inherited refresh frame, empty view and list. updateData
 * and moreData both go through loadData, which asks registerDoctor for the page at the inherited
 * PageIndex and passes the result to setListData. No filters are kept: apart from the page index,
 * every call sends the same fixed arguments.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tortenor.applibrary.base.BasePtrActivity;
import com.tortenor.applibrary.view.adapter.HolderAdapter;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.api2.DoctorService2;
import com.obsavo.mobiledoctor.holders.DoctorItemHolder;
import com.obsavo.mobiledoctor.response.RegisterDoctorBean;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import rx.functions.Action1;

public class MyPsychologistDoctorActivity extends BasePtrActivity {

    /**
     * Holds RegisterDoctorBean.ItemsBean rows drawn by DoctorItemHolder; the row click casts each
     * item back to that type.
     */
    private HolderAdapter<RegisterDoctorBean.ItemsBean> adapter;

    public static void start(Activity act) {

        Intent intent = new Intent();
        intent.setClass(act, MyPsychologistDoctorActivity.class);
        act.startActivity(intent);

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_mypsychologist_doctor;
    }

    @Override
    public void initView() {
        setActionBar(true);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        hideView = findViewById(R.id.empty_view);
        autoRefresh();
        setRefresh();
        listView = (ListView) findViewById(R.id.rotate_header_list_view);
        adapter = new HolderAdapter<>();
        adapter.setHolderClass(this, DoctorItemHolder.class);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RegisterDoctorBean.ItemsBean itemsBean = (RegisterDoctorBean.ItemsBean) adapter.getItem(position);
                // Passes request code 4112, though this class declares no onActivityResult of its
                // own to handle it.
                DoctorDetailsActivity.startByUserNumberForResult(MyPsychologistDoctorActivity.this, itemsBean.getUserNumber(),
                        4112);

            }
        });

    }

    @Override
    public void business(Context context) {

    }

    public void loadData() {

        // The page size is fixed at 20, and the two trailing arguments are always empty strings.
        DoctorService2.getDefaultClient().registerDoctor(PageIndex, 20, "", "")
                .subscribe(newSubscriber(new Action1<RegisterDoctorBean>() {

                    @Override
                    public void call(RegisterDoctorBean o) {

                        setListData(adapter, o.isHasNextPage(), o.getItems());

                    }
                }));
    }

    @Override
    protected void updateData() {
        // A refresh starts again from page 0, then loads that page.
        PageIndex = 0;
        loadData();

    }


    @Override
    protected void moreData() {

        // Loads at the current PageIndex without changing it here.
        loadData();

    }

    @Override
    protected void getDefaultConfig() {
        // Assigns the empty-state image and message before calling the base method.
        defaultImg = R.mipmap.zixun_empty;
        defaultMsg = R.string.empty;
        super.getDefaultConfig();
    }

}
