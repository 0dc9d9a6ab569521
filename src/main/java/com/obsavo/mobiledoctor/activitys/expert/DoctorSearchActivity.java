/*
 * Searches doctors by a typed keyword or a tapped hot label and shows the results in a
 * pull-to-refresh list, paged through the inherited PageIndex and PageSize. business fetches the
 * hot labels and adds one tappable TextView per label. A search stores the trimmed text in keyword
 * and reloads from page 0. Every page request, first or later, sends the stored keyword, so
 * editing the box without searching again does not change what later pages return. Tapping a row
 * opens that doctor's details.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tortenor.applibrary.base.BasePtrActivity;
import com.tortenor.applibrary.view.adapter.HolderAdapter;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.api2.DoctorService2;
import com.obsavo.mobiledoctor.holders.DoctorListItemHolder;
import com.obsavo.mobiledoctor.response.DoctorListDataBean;
import com.obsavo.mobiledoctor.response.HotLableBean;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 搜索医生：按关键词或热门标签查医生，点开医生详情
 */
public class DoctorSearchActivity extends BasePtrActivity {
    private EditText searchEt;
    private LinearLayout hotLabelsLl;

    private HolderAdapter<DoctorListDataBean.ItemsBean> adapter;
    /**
     * Last searched keyword. It starts empty and is sent unchanged in every page request until the
     * next search replaces it.
     */
    private String keyword = "";

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, DoctorSearchActivity.class));
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_doctor_search;
    }

    @Override
    public void initView() {
        setActionBar(true);
        searchEt = (EditText) findViewById(R.id.search_et);
        hotLabelsLl = (LinearLayout) findViewById(R.id.hotLabelsLl);
        findViewById(R.id.searchTv).setOnClickListener(view -> onSearchClicked());
        listView = (ListView) findViewById(R.id.rotate_header_list_view);
        adapter = new HolderAdapter<>();
        adapter.bindHolder(this, DoctorListItemHolder.class);
        listView.setAdapter(adapter);
        // The inherited list, refresh frame and empty view are all assigned before
        // setRefreshAndMore runs.
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        hideView = findViewById(R.id.empty_view);
        listView.setOnItemClickListener((parent, view, position, id) ->
                DoctorDetailsActivity.startByUserNumberForResult(this, adapter.getItem(position).getUserNumber(), 4112));
        setRefreshAndMore();
    }

    @Override
    public void business(Context context) {
        DoctorService2.getDefaultClient().getHotLabels().subscribe(newSubscriber(this::showHotLabels));
    }

    private void showHotLabels(HotLableBean bean) {
        // Appends one padded TextView per label to hotLabelsLl without removing earlier children.
        // The setPadding values are in pixels.
        for (String label : bean.getLabels()) {
            TextView labelTv = new TextView(this);
            labelTv.setText(label);
            labelTv.setPadding(20, 10, 20, 10);
            labelTv.setOnClickListener(DoctorSearchClickListener.create(this, label));
            hotLabelsLl.addView(labelTv);
        }
    }

    /**
     * Package-private. Puts the label into the search box, then runs the same path as the search
     * button, so the box always shows what was searched.
     */
    void applyLabelKeyword(String keyword, View view) {
        searchEt.setText(keyword);
        onSearchClicked();
    }

    private void onSearchClicked() {
        // Trimming means surrounding spaces are never sent, and the stored value is reused by
        // moreData.
        keyword = searchEt.getText().toString().trim();
        updateData();
    }

    private void loadList() {
        DoctorService2.getDefaultClient().getDoctorList(PageIndex, PageSize, "", keyword, "", 0, 0)
                .subscribe(newSubscriber(this::showList));
    }

    private void showList(DoctorListDataBean data) {
        setListData(adapter, data.isHasNextPage(), data.getItems());
    }

    @Override
    protected void updateData() {
        // Restarting at page 0 makes a new search or a pull-down replace the list from its first
        // page.
        PageIndex = 0;
        loadList();
    }

    @Override
    protected void moreData() {
        // Loads the page at the current PageIndex, using the keyword stored by the last search.
        loadList();
    }
}
