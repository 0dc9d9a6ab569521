/*
 * Fills a row of the doctor list from a RegisterDoctorBean item. createView inflates the layout
 * and caches its views. bindData, called for each position after that, loads the avatar, writes
 * the name, post, tag or bio and speciality, and shows or hides the relationship badge.
 */
package com.obsavo.mobiledoctor.holders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.view.adapter.BaseHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.RegisterDoctorBean;

/**
 * 我的心理专家医生列表的ViewHolder
 */
public class DoctorItemHolder extends BaseHolder<RegisterDoctorBean.ItemsBean> {

    private SimpleDraweeView avatarView;
    private TextView nameView;
    private TextView jobView;
    private TextView meetingView;
    private TextView goodThingView;
    private TextView signInView;

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View convertView = layoutInflater.inflate(R.layout.common_mypsychologist_doctor_item, null);
        avatarView = (SimpleDraweeView) convertView.findViewById(R.id.userHead);
        nameView = (TextView) convertView.findViewById(R.id.nameTv);
        jobView = (TextView) convertView.findViewById(R.id.jobTv);
        meetingView = (TextView) convertView.findViewById(R.id.meettingTv);
        goodThingView = (TextView) convertView.findViewById(R.id.goodThingTv);
        signInView = (TextView) convertView.findViewById(R.id.signInTv);
        return convertView;
    }

    @Override
    public void bindData(int i, RegisterDoctorBean.ItemsBean item) {
        if (item != null) {
            // A null or empty avatar URL falls back to a fixed local resource image.
            if (!TextUtils.isEmpty(item.getAvatarUrl())) {
                FrescoUtils.loadImage(item.getAvatarUrl(), this.avatarView);
            } else {
                FrescoUtils.loadImage("res:/2130903396", this.avatarView);
            }
            nameView.setText(item.getName() == null ? "" : item.getName());
            // Without a qualification, the job, tag and speciality views are left untouched, so
            // they may still show a previous item's text.
            RegisterDoctorBean.ItemsBean.QualificationBean qualification = item.getQualification();
            if (qualification != null) {
                jobView.setText(qualification.getJobPost() == null ? "" : qualification.getJobPost());
                // Prefers the tag; when the tag is empty it falls back to the bio, and when both
                // are empty it shows an empty string.
                meetingView.setText(TextUtils.isEmpty(qualification.getTag()) ? (TextUtils.isEmpty(qualification.getBio()) ? "" : qualification.getBio()) : qualification.getTag());
                // The speciality string resource is used as a format pattern, with the expertise
                // text (or an empty string) as its argument.
                goodThingView.setText(String.format(goodThingView.getContext().getResources().getString(R.string.speciality), TextUtils.isEmpty(qualification.getExpertise()) ? "": qualification.getExpertise()));
            }

            // The badge is shown only for a non-empty relationship tag and hidden otherwise, so
            // recycled rows do not carry it over.
            if (!TextUtils.isEmpty(item.getRelationshipTag())){
                signInView.setVisibility(View.VISIBLE);
                signInView.setText(item.getRelationshipTag());
            }else{
                signInView.setVisibility(View.GONE);
            }
        }
    }
}
