/*
 * Renders one weekday choice when adding medication days. The cached text view shows the day name
 * and gets the icon_hook drawable through ImageLoader only while the WeekBean is selected.
 */
package com.obsavo.mobiledoctor.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.utils.ImageLoader;
import com.tortenor.applibrary.view.adapter.BaseHolder;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.WeekBean;

/**
 * 添加用药星期的ViewHolder
 */
public class WeekHolder extends BaseHolder<WeekBean> {

    private TextView weekView;

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View convertView = layoutInflater.inflate(R.layout.common_usemedicine_week_item, null);
        weekView = (TextView) convertView.findViewById(R.id.weekTv);
        return convertView;
    }

    @Override
    public void bindData(int i, WeekBean item) {
        // A null item leaves the recycled row as it was.
        if (item != null) {
            // Unselected rows clear every compound drawable, so a recycled row does not keep a
            // previous check mark.
            if (item.isSelect()) {
                ImageLoader.setCheckedDrawable(AppContext.getContext(), weekView, R.mipmap.icon_hook);
            } else {
                weekView.setCompoundDrawables(null, null, null, null);
            }
            weekView.setText(item.getName());
        }
    }
}
