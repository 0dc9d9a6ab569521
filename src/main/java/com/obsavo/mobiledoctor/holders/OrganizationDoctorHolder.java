/*
 * Renders one doctor of an organization: a round avatar, name, job post, a price line and a joined
 * list of expertise names. createView inflates the row and caches its views, and bindData fills
 * them from an ItemsBean. Null text fields are passed through CommonUtils.normalizeNullString
 * before display. A null item leaves the row untouched.
 */
package com.obsavo.mobiledoctor.holders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.view.adapter.BaseHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.OrganizationDoctorListBean;

/**
 * 机构医生列表
 */
public class OrganizationDoctorHolder extends BaseHolder<OrganizationDoctorListBean.ItemsBean> {

    private SimpleDraweeView doctorImage;//医生头像
    private TextView nameText, jobText, goodText, moneyText;//姓名 职位

    @Override
    public View createView(LayoutInflater inflater) {
        View convertView = inflater.inflate(R.layout.common_organization_doctor_item, null);
        doctorImage = (SimpleDraweeView) convertView.findViewById(R.id.doctorImg);
        nameText = (TextView) convertView.findViewById(R.id.nameTv);
        jobText = (TextView) convertView.findViewById(R.id.jobTv);
        goodText = (TextView) convertView.findViewById(R.id.goodTv);
        moneyText = (TextView) convertView.findViewById(R.id.moneyTv);
        return convertView;
    }

    @Override
    public void bindData(int position, OrganizationDoctorListBean.ItemsBean data) {
        if (data != null) {
            // A non-empty avatar URL is loaded as a circle; otherwise a fixed res: image is loaded
            // without circle cropping.
            if (!TextUtils.isEmpty(data.getAvatarUrl())) {
                FrescoUtils.loadCircleImage(data.getAvatarUrl(), doctorImage);
            } else {
                FrescoUtils.loadImage("res:/2130903400", doctorImage);
            }

            nameText.setText(CommonUtils.normalizeNullString(data.getName()));
            jobText.setText(CommonUtils.normalizeNullString(data.getJobPost()));
            // The face-to-face price is concatenated with a string resource suffix, e.g. a price
            // of 50 becomes "50" followed by that resource text.
            moneyText.setText(CommonUtils.normalizeNullString(data.getFTFPrice() + "" + AppContext.getContext().getString(R.string.yuan_time)));

            // Expertise names are appended each followed by "、", and the final separator is then
            // deleted, e.g. ["A","B"] gives "A、B、" and then "A、B". The size > 0 check guarantees
            // at least one separator exists to delete. A null or empty list clears the text.
            if(data.getDoctorExpertise()!=null&&data.getDoctorExpertise().size()>0){
				StringBuffer sb =new StringBuffer();
				for(OrganizationDoctorListBean.ItemsBean.DoctorExpertiseBean expertiseBean : data.getDoctorExpertise()){
					sb.append(expertiseBean.getName()+"、");
				}
				sb.deleteCharAt(sb.length()-1);
				goodText.setText(sb.toString());
			}else{
				goodText.setText("");
			}
        }
    }
}
