/*
 * Binds one selectable date of a doctor's agenda: createView keeps the date text and tick image,
 * and bindData, which needs them, writes a formatted date and picks the tick image from the item's
 * select flag.
 */
package com.obsavo.mobiledoctor.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortenor.applibrary.view.holder.BaseHolder;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.FamousDcDetailBean;
import com.obsavo.mobiledoctor.utils.DateUtils;

/**
 * 名医自定义时间表数据
 */

public class FamousDoctorAgendaHolder extends BaseHolder<FamousDcDetailBean.AgendaBean> {

    private TextView timeText;
    private ImageView selectImage;

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.common_famousdc_ordertime_select_item, null);
        timeText = (TextView) view.findViewById(R.id.timeTv);
        selectImage = (ImageView) view.findViewById(R.id.selectImg);
        return view;
    }

    @Override
    public void bindData(int position, FamousDcDetailBean.AgendaBean agendaBean) {

        if (agendaBean != null) {
            // Builds month, "月", day of month, "日 " and the long weekday, each read by DateUtils
            // from the same getDate() value; month 3, day 5 gives "3月5日 " plus the weekday.
            timeText.setText(DateUtils.getMonth(agendaBean.getDate()) + "月" + DateUtils.getDayOfMonth(agendaBean.getDate()) + "日 " + DateUtils.getWeekdayLong(agendaBean.getDate()));
            // Both branches set an image, so a reused row always reflects the current selection.
            if (agendaBean.isSelect()) {
                selectImage.setImageResource(R.mipmap.icon_sure);
            } else {
                selectImage.setImageResource(R.mipmap.icon_002);
            }
        }
    }
}
