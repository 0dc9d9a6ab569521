/*
 * Binds one day of a week strip on the medication record screen: the short weekday name, the day
 * of month, a highlight when the day is selected, and a round progress bar for the share of doses
 * taken. createView finds the three views and must run before bind, which reads them.
 */
package com.obsavo.mobiledoctor.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.view.holder.BaseHolder;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.MedicationRecordBean;
import com.obsavo.mobiledoctor.utils.DateUtils;
import com.obsavo.mobiledoctor.view.RoundProgressBar;

public class MedicationWeekHolder extends BaseHolder<MedicationRecordBean> {


    private TextView weekView;

    private TextView dayView;

    private RoundProgressBar progressView;

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.common_usemedicine_record_topitem, null);
        weekView = (TextView) view.findViewById(R.id.weekTv);
        dayView = (TextView) view.findViewById(R.id.dayTv);
       progressView = (RoundProgressBar) view.findViewById(R.id.roundProgressBar);
        return view;
    }

    @Override
    public void bind(int position, MedicationRecordBean data) {
        if (data != null) {
            weekView.setText(DateUtils.getWeekdayShort(data.getDate()));
            dayView.setText(""+DateUtils.getDayOfMonth(data.getDate()));
            // The selected day gets the highlight background. Every day, selected or not, shows
            // its own progress.
            if(data.isSelect()){
                dayView.setBackgroundResource(R.drawable.usemedicine_record_six_shape);
            }else{
                dayView.setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.transparent));
            }
            // Checking the count keeps allCount from being used as a zero divisor.
            if(data.getAllCount()>0) {
                // Multiplying takeCount by 0.1 makes the division floating point, so the result is
                // the taken share as a percentage. For example, 3 taken of 4 gives 0.3 / 4 * 1000
                // = 75.
                progressView.setProgress((int) (0.1 * data.getTakeCount()/data.getAllCount()* 1000));
            }else{
                progressView.setProgress(0);
            }

        }
    }


}
