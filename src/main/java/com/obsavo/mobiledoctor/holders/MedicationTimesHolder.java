/*
 * Renders one medication time slot in the record screen: a month-day title, a check image showing
 * whether every dose in the slot was taken, and a vertical nested list of the slot's records
 * through a MedicationRecordAdapter. Record taps, record long presses and taps on the check image
 * each post an EventBean on the default EventBus, with second codes 490, 492 and 491 respectively,
 * and leave the actual update to the subscriber. createView must run before bind, which uses the
 * views it finds. A null slot is ignored.
 */
package com.obsavo.mobiledoctor.holders;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.view.holder.BaseHolder;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.adapter.MedicationRecordAdapter;
import com.obsavo.mobiledoctor.request.SubmitRecordRequest;
import com.obsavo.mobiledoctor.response.MedicationRecordBean;
import com.obsavo.mobiledoctor.utils.DateUtils;
import com.tortenor.applibrary.app.AppContext;

import org.greenrobot.eventbus.EventBus;

public class MedicationTimesHolder extends BaseHolder<MedicationRecordBean.TimesBean> {


    private TextView titleView;



    private RecyclerView recordList;

    private TextView selectView;

    private ImageView checkImage;

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.common_usemedicine_record_item, null);
        titleView = (TextView) view.findViewById(R.id.title);
        selectView = (TextView) view.findViewById(R.id.isSelectTv);
         checkImage = (ImageView) view.findViewById(R.id.gouImg);
        recordList = (RecyclerView) view.findViewById(R.id.recyclerView);
        return view;
    }

    @Override
    public void bind(int position, MedicationRecordBean.TimesBean data) {
        if (data != null) {
            titleView.setText(DateUtils.getMonthDay(data.getTime()));
            // The adapter and layout manager are rebuilt on each bind, so a recycled row does not
            // show the previous slot's records.
            final MedicationRecordAdapter checkAdapter = new MedicationRecordAdapter(AppContext.getContext(),R.layout.common_usemedicine_record_two_item);
            recordList.setItemAnimator(new DefaultItemAnimator());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.VERTICAL, false);
            recordList.setLayoutManager(linearLayoutManager);
            recordList.setAdapter(checkAdapter);
            // The check image is set and the adapter items are filled only when there is at least
            // one record; otherwise the check image is cleared.
            if(data.getRecords()!=null&&data.getRecords().size()>0) {


                // isTake starts true and any single untaken record turns it false, so the slot
                // counts as done only when all records are taken. For the records [taken, untaken]
                // the result is false and the shifou image shows.
                boolean isTake = true;

                for(MedicationRecordBean.TimesBean.RecordsBean records:data.getRecords()){
                    if(!records.isTakeMedicine()){
                        isTake =false;
                    }
                }

                if(isTake){
                    checkImage.setImageResource(R.mipmap.gou);
                }else{
                    checkImage.setImageResource(R.mipmap.shifou);
                }
                checkAdapter.setItems(data.getRecords());

            }else{
                // Clearing the drawable stops a recycled row from showing the image left by its
                // previous slot.
                checkImage.setImageDrawable(null);
            }
            // The slot is copied into a final local because the callbacks' own data parameter
            // shadows the outer slot, yet they need its time.
            final MedicationRecordBean.TimesBean times = data;
            checkAdapter.setClickListener(new MedicationRecordAdapter.OnRecordClickListener() {
                @Override
                public void onClick(int position, MedicationRecordBean.TimesBean.RecordsBean data) {
                    SubmitRecordRequest submitRecordRequest = new SubmitRecordRequest();
                    submitRecordRequest.setDosage(data.getDosage());
                    // The request asks for the opposite of the record's current state: true when
                    // it is untaken, false when it is taken.
                    if(data.isTakeMedicine()){
                        submitRecordRequest.setTakeMedicine(false);
                    }else{
                        submitRecordRequest.setTakeMedicine(true);
                    }
                    submitRecordRequest.setTime(times.getTime());
                    submitRecordRequest.setId(data.getId());
                    EventBus.getDefault().post(new EventBean(470, 490, submitRecordRequest));
                }
            });

            // Tapping the check image sends the whole slot rather than a single record, so the
            // subscriber receives the TimesBean with all of its records.
            checkImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new EventBean(470, 491, times));
                }
            });

            checkAdapter.setLongClickListener(new MedicationRecordAdapter.OnRecordLongClickListener() {
                @Override
                public void onClick(int position, MedicationRecordBean.TimesBean.RecordsBean data) {

                    SubmitRecordRequest submitRecordRequest = new SubmitRecordRequest();
                    submitRecordRequest.setDosage(data.getDosage());
                    if(data.isTakeMedicine()){
                        submitRecordRequest.setTakeMedicine(false);
                    }else{
                        submitRecordRequest.setTakeMedicine(true);
                    }
                    submitRecordRequest.setTime(times.getTime());
                    submitRecordRequest.setId(data.getId());
                    // Unlike the tap path, the long-press request also carries the drug name.
                    submitRecordRequest.setDrugName(data.getDrugName());
                    EventBus.getDefault().post(new EventBean(470, 492, submitRecordRequest));


                }
            });

        }
    }


}
