/*
 * Renders one purchasable service package row: a price with a currency prefix from resources, a
 * duration label derived from the item count, a divider and a selection icon. createView caches
 * the views, and bindData sets them from a DoctorChildServiceBean. A null item leaves the row
 * unchanged.
 */
package com.obsavo.mobiledoctor.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.view.adapter.BaseHolder;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.DoctorListDataBean;

/**
 * 私人医生选择购买套餐
 */
public class PrivateDcTimeSelectHolder extends BaseHolder<DoctorListDataBean.ItemsBean.DoctorChildServiceBean> {

    private TextView timeText, moneyText, lineView;
    private ImageView selectImage;

    @Override
    public View createView(LayoutInflater inflater) {
        View convertView = inflater.inflate(R.layout.common_privatedc_time_select_item, null);
        timeText = (TextView) convertView.findViewById(R.id.timeTv);
        moneyText = (TextView) convertView.findViewById(R.id.moneyTv);
        lineView = (TextView) convertView.findViewById(R.id.line);
        selectImage = (ImageView) convertView.findViewById(R.id.selectImg);
        return convertView;
    }

    @Override
    public void bindData(int position, DoctorListDataBean.ItemsBean.DoctorChildServiceBean data) {
        if (data != null) {
            moneyText.setText(AppContext.getContext().getString(R.string.china_money_unit_o) + data.getPrice());

            // The item count picks the label among four fixed values: 30, 90, 180 and 360 map to
            // 1, 3, 6 and 12 months. Any other count leaves the text unchanged.
            if (data.getItems() == 30) {
                timeText.setText("1个月");
            } else if (data.getItems() == 90) {
                timeText.setText("3个月");
            } else if (data.getItems() == 180) {
                timeText.setText("6个月");
            } else if (data.getItems() == 360) {
                timeText.setText("12个月");
            }

            // Only the row at adapter position 3 hides its divider; every other position shows it.
            if (position == 3) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }

            // The icon is swapped between two mipmaps according to the item's isSelect flag.
            if (data.isSelect()) {
                selectImage.setImageResource(R.mipmap.icon_sure);
            } else {
                selectImage.setImageResource(R.mipmap.icon_002);
            }
        }
    }
}
