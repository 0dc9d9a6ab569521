/*
 * Renders one first-level region entry in the district filter list. createView inflates the row
 * and caches its views, then bindData is called for each position to show the name and switch the
 * row between selected and unselected styling. bindData relies on createView having run first,
 * because it uses the cached views.
 */
package com.obsavo.mobiledoctor.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.ImageLoader;
import com.tortenor.applibrary.view.adapter.BaseHolder;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.ExpertScreenBean;

/**
 * 地区筛选一级区域ViewHolder
 */
public class DistrictOneHolder extends BaseHolder<ExpertScreenBean.ItemsBean> {

    private TextView lineView;
    private TextView nameView;//筛选组名
    private RelativeLayout itemLayout;

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View convertView = layoutInflater.inflate(R.layout.common_district_one_item, null);
        lineView = (TextView) convertView.findViewById(R.id.line);
        nameView = (TextView) convertView.findViewById(R.id.nameTv);
        itemLayout = (RelativeLayout) convertView.findViewById(R.id.item);
        return convertView;
    }

    @Override
    public void bindData(int i, ExpertScreenBean.ItemsBean item) {
        // A null item skips binding, so the recycled row keeps whatever it was last bound to.
        if (item != null) {
            nameView.setText(CommonUtils.normalizeNullString(item.getName()));
            // Selected rows get the marker drawable, darker text and a white background.
            // Unselected rows clear the drawable so a recycled row does not keep an old marker.
            if (item.isSelect()) {
                ImageLoader.setSelectedDrawable(nameView.getContext(), nameView, R.mipmap.icon_shape);
                nameView.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_333));
                itemLayout.setBackgroundResource(R.color.white);
            } else {
                nameView.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_666));
                itemLayout.setBackgroundResource(R.color.color_efefef);
                nameView.setCompoundDrawables(null, null, null, null);
            }
        }
    }
}
