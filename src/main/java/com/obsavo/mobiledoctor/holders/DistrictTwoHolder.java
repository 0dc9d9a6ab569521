/*
 * Renders one second-level region entry in the district filter list. createView inflates and
 * caches the row, and bindData sets the name for each position along with a background that marks
 * the selected entry.
 */
package com.obsavo.mobiledoctor.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.view.adapter.BaseHolder;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.ExpertScreenBean;

/**
* 地区筛选二级区域ViewHolder
*/
public class DistrictTwoHolder extends BaseHolder<ExpertScreenBean.ItemsBean.ExpertisesBean> {

    private TextView nameView;//筛选组名
    private RelativeLayout itemLayout;

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View convertView = layoutInflater.inflate(R.layout.common_district_two_item, null);
        nameView = (TextView) convertView.findViewById(R.id.nameTv);
        itemLayout = (RelativeLayout) convertView.findViewById(R.id.item);
        return convertView;
    }

    @Override
    public void bindData(int i, ExpertScreenBean.ItemsBean.ExpertisesBean item) {
        // A null item skips binding, so the row keeps its previous content.
        if (item != null) {
            nameView.setText(CommonUtils.normalizeNullString(item.getName()));
            // Both branches set the background, so a recycled row never keeps the other state's
            // colour.
            if (item.isSelect()) {
                itemLayout.setBackgroundResource(R.color.color_d8);
            } else {
                itemLayout.setBackgroundResource(R.color.white);
            }
        }
    }
}
