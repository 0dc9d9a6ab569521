/*
 * Shows a pull-to-refresh, paged list of psychologist organizations and opens a detail screen for
 * the tapped row. initView fills the base class's listView, ptrClassicFrameLayout and hideView
 * fields, binds the adapter, and then calls autoRefresh and setRefresh. The base class's
 * updateData and moreData hooks both end in loadList. loadList requests the page at PageIndex of
 * size PageSize and passes the response to showList. showList hands the rows and the has-next-page
 * flag to setListData, which updates the shared adapter.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tortenor.applibrary.base.BasePtrActivity;
import com.tortenor.applibrary.view.adapter.HolderAdapter;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.api2.DoctorService2;
import com.obsavo.mobiledoctor.holders.PsychologistOrganizationHolder;
import com.obsavo.mobiledoctor.response.PsychologistOrganizationListBean;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PsychologistOrganizationActivity extends BasePtrActivity {
    /**
     * Rows shown by the list. setListData updates it from each response, and openDetail reads the
     * tapped item from it by list position.
     */
    private HolderAdapter<PsychologistOrganizationListBean.ItemsBean> adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, PsychologistOrganizationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_list;
    }

    @Override
    public void initView() {
        setActionBar(true);
        listView = (ListView) findViewById(R.id.rotate_header_list_view);
        adapter = new HolderAdapter<>();
        adapter.bindHolder(this, PsychologistOrganizationHolder.class);
        listView.setAdapter(adapter);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        hideView = findViewById(R.id.empty_view);
        // The lambda only forwards the tap, so openDetail receives the same position that the list
        // reports.
        listView.setOnItemClickListener((parent, view, position, id) -> openDetail(parent, view, position, id));
        autoRefresh();
        setRefresh();
    }

    final void openDetail(AdapterView parent, View view, int position, long id) {
        // The position indexes the adapter directly. The user id becomes a String by concatenation
        // with an empty string, so a numeric id of 42 is passed as "42".
        PsychologistOrganizationDetailActivity.start(this, "" + adapter.getItem(position).getUserId());
    }

    @Override
    public void business(Context context) {

    }

    public void loadList() {
        // The request takes its paging values from the base-class fields PageIndex and PageSize,
        // and newSubscriber delivers the parsed response to showList.
        DoctorService2.getDefaultClient().getPsychologistOrganizations(PageIndex, PageSize, "", 0, true).subscribe(newSubscriber(this::showList));
    }

    void showList(PsychologistOrganizationListBean data) {
        setListData(adapter, data.isHasNextPage(), data.getItems());
    }

    @Override
    protected void updateData() {
        // Resets to the first page before reloading, so a pull-to-refresh starts again from page
        // zero instead of continuing from the last page loaded.
        PageIndex = 0;
        loadList();
    }

    @Override
    protected void moreData() {
        loadList();
    }


    @Override
    protected void getDefaultConfig() {
        // The empty-state image and message are set before the base configuration runs.
        defaultImg = R.mipmap.jigou_empty;
        defaultMsg = R.string.empty;
        super.getDefaultConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
