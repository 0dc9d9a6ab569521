/*
 * Renders one medication time slot on the home screen: a month-day label above a vertical nested
 * list of that slot's dose records, fed by a MedicationCheckAdapter. Tapping or long-pressing a
 * record logs an analytics event, builds a SubmitRecordRequest asking for the opposite of the
 * record's current taken state, and posts it on the default EventBus to whichever subscriber
 * handles those event codes. createView finds the views and must run before bind, which uses them.
 * A null slot leaves the row unchanged.
 */
package com.obsavo.mobiledoctor.holders;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.view.holder.BaseHolder;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.adapter.MedicationCheckAdapter;
import com.obsavo.mobiledoctor.adapter.MedicationRecordAdapter;
import com.obsavo.mobiledoctor.request.SubmitRecordRequest;
import com.obsavo.mobiledoctor.response.MedicationRecordBean;
import com.obsavo.mobiledoctor.utils.DateUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class MedicationRemindHomeHolder extends BaseHolder<MedicationRecordBean.TimesBean> {


    private TextView timeView;



    private RecyclerView recordList;


    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.common_usemedicine_remind_home_item, null);
        timeView = (TextView) view.findViewById(R.id.timeTv);

        recordList = (RecyclerView) view.findViewById(R.id.recyclerView);
        return view;
    }

    @Override
    public void bind(int position, MedicationRecordBean.TimesBean data) {
        if (data != null) {
            timeView.setText(DateUtils.getMonthDay(data.getTime()));
            // A fresh adapter and layout manager are created on each bind, so a recycled row never
            // keeps records from its previous slot. When the slot has no records, the new adapter
            // simply stays empty.
            final MedicationCheckAdapter checkAdapter = new MedicationCheckAdapter(AppContext.getContext(),R.layout.common_usemedicine_remind_home_two_item);
            recordList.setItemAnimator(new DefaultItemAnimator());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.VERTICAL, false);
            recordList.setLayoutManager(linearLayoutManager);
            recordList.setAdapter(checkAdapter);
            if(data.getRecords()!=null&&data.getRecords().size()>0) {
                checkAdapter.setItems(data.getRecords());
            }
            // The slot is copied to a final local named times because the listeners' own data
            // parameter shadows the outer one, and the anonymous classes still need the slot's
            // time.
            final MedicationRecordBean.TimesBean times = data;
            checkAdapter.setClickListener(new MedicationCheckAdapter.OnCheckItemClickListener() {
                @Override
                public void onClick(int position, MedicationRecordBean.TimesBean.RecordsBean data) {
                    MobclickAgent.onEvent(AppContext.getContext(),"A_click_done");
                    SubmitRecordRequest submitRecordRequest = new SubmitRecordRequest();
                    submitRecordRequest.setDosage(data.getDosage());
                    // The request carries the inverse state: a record already marked taken sends
                    // false, and an untaken one sends true.
                    if(data.isTakeMedicine()){
                        submitRecordRequest.setTakeMedicine(false);
                    }else{
                        submitRecordRequest.setTakeMedicine(true);
                    }
                    submitRecordRequest.setTime(times.getTime());
                    submitRecordRequest.setId(data.getId());
                    EventBus.getDefault().post(new EventBean(470, 493, submitRecordRequest));
                }
            });

            // The long-press path fills the same fields plus the drug name and posts with second
            // code 492 instead of 493. Its listener type is
            // MedicationRecordAdapter.OnRecordLongClickListener.
            checkAdapter.setLongClickListener(new MedicationRecordAdapter.OnRecordLongClickListener() {
                @Override
                public void onClick(int position, MedicationRecordBean.TimesBean.RecordsBean data) {
                    MobclickAgent.onEvent(AppContext.getContext(),"A_click_drugs");
                    SubmitRecordRequest submitRecordRequest = new SubmitRecordRequest();
                    submitRecordRequest.setDosage(data.getDosage());
                    if(data.isTakeMedicine()){
                        submitRecordRequest.setTakeMedicine(false);
                    }else{
                        submitRecordRequest.setTakeMedicine(true);
                    }
                    submitRecordRequest.setTime(times.getTime());
                    submitRecordRequest.setId(data.getId());
                    submitRecordRequest.setDrugName(data.getDrugName());
                    EventBus.getDefault().post(new EventBean(470, 492, submitRecordRequest));
                }
            });

        }
    }


}
