/*
 * Shows one drug in the medication reminder management list: the drug name and a horizontal row of
 * its schedule strings through a StringListAdapter. createView finds the views, and bind, which
 * relies on them, builds the nested list and fills it. A null item is skipped.
 */
package com.obsavo.mobiledoctor.holders;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.view.holder.BaseHolder;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.adapter.StringListAdapter;
import com.obsavo.mobiledoctor.response.UseMedicineRemindBean;

public class UseMedicineRemindHolder extends BaseHolder<UseMedicineRemindBean> {


    private TextView nameView;

    private RecyclerView scheduleList;

    private RelativeLayout container;

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.common_usemedicine_manage_list_item, null);
        nameView = (TextView) view.findViewById(R.id.nameTv);
        scheduleList = (RecyclerView) view.findViewById(R.id.recyclerView);
        container =   (RelativeLayout) view.findViewById(R.id.answer_detail_container);
        return view;
    }

    @Override
    public void bind(int position, UseMedicineRemindBean data) {
        if (data != null) {
            // A new adapter and layout manager are attached on every bind, so a recycled row
            // starts with no schedules from the item it showed before. addItems then adds only
            // this drug's schedules.
            StringListAdapter adapter = new StringListAdapter(AppContext.getContext(),R.layout.common_usemedicine_manage_textview);
            scheduleList.setItemAnimator(new DefaultItemAnimator());
            // The layout manager is horizontal, so the schedules line up side by side in one
            // scrolling row instead of stacking.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.HORIZONTAL, false);
            scheduleList.setLayoutManager(linearLayoutManager);
            scheduleList.setAdapter(adapter);
            adapter.addItems(data.getSchedules());
            nameView.setText(CommonUtils.normalizeNullString(data.getDrugName()));
        }

    }


}
