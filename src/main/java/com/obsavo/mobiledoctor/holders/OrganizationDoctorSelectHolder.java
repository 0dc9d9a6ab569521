/*
 * Renders one doctor in a selectable list: round avatar, name, job post, bare price and a select
 * button whose background reflects the item's selected flag. The row is built in createView, with
 * fields filled and the button state set in bindData. A null item leaves the row as it was.
 */
package com.obsavo.mobiledoctor.holders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.view.adapter.BaseHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.OrganizationDoctorListBean;

/**
 * 机构医生选择列表
 */
public class OrganizationDoctorSelectHolder extends BaseHolder<OrganizationDoctorListBean.ItemsBean> {

    private SimpleDraweeView doctorImage;//医生头像
    private TextView nameText, jobText, moneyText;//姓名 职位
    private ImageButton selectButton;

    @Override
    public View createView(LayoutInflater inflater) {
        View convertView = inflater.inflate(R.layout.common_organization_doctor_select_item, null);
        doctorImage = (SimpleDraweeView) convertView.findViewById(R.id.doctorImg);
        nameText = (TextView) convertView.findViewById(R.id.nameTv);
        jobText = (TextView) convertView.findViewById(R.id.jobTv);
        selectButton = (ImageButton) convertView.findViewById(R.id.selectBtn);
        moneyText = (TextView) convertView.findViewById(R.id.moneyTv);
        return convertView;
    }

    @Override
    public void bindData(int position, OrganizationDoctorListBean.ItemsBean data) {
        if (data != null) {
            if (!TextUtils.isEmpty(data.getAvatarUrl())) {
                FrescoUtils.loadCircleImage(data.getAvatarUrl(), doctorImage);
            } else {
                FrescoUtils.loadImage("res:/2130903400", doctorImage);
            }

            nameText.setText(CommonUtils.normalizeNullString(data.getName()));
            jobText.setText(CommonUtils.normalizeNullString(data.getJobPost()));
            // Only the price value is shown here, with no unit suffix appended.
            moneyText.setText("" + data.getFTFPrice());

            // The button background is chosen from the item's isSelect flag on every bind, so
            // toggling the flag and rebinding updates the row.
            if (data.isSelect()) {
                selectButton.setBackgroundResource(R.mipmap.content_btn_xuanze_sel);
            } else {
                selectButton.setBackgroundResource(R.mipmap.content_btn_xuanze_nor);
            }
        }
    }
}
