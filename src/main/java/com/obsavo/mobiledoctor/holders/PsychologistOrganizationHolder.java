/*
 * Renders one psychologist-store row: a large cover image, a round avatar, the name, a province
 * and city line, a staff count with the number coloured, and a registration badge. createView
 * caches the views, and bindData fills them from an ItemsBean. A null item leaves the row
 * untouched. Each image falls back to a fixed res: resource when its URL is empty.
 */
package com.obsavo.mobiledoctor.holders;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.view.adapter.BaseHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.PsychologistOrganizationListBean;

/**
 *    @描述  心理门店列表
 */
public class PsychologistOrganizationHolder extends BaseHolder<PsychologistOrganizationListBean.ItemsBean> {

    private SimpleDraweeView bigImage,headImage;
    private TextView nameText,doctorNumText,addressText,guahaoText;

    @Override
    public View createView(LayoutInflater inflater) {
        View convertView = inflater.inflate(R.layout.common_psychologist_organization, null);
        nameText = (TextView) convertView.findViewById(R.id.nameTv);
        doctorNumText = (TextView) convertView.findViewById(R.id.doctorNumTv);
        addressText = (TextView) convertView.findViewById(R.id.addressTv);
        bigImage = (SimpleDraweeView) convertView.findViewById(R.id.bigimg);
        headImage = (SimpleDraweeView) convertView.findViewById(R.id.headView);
        guahaoText = (TextView) convertView.findViewById(R.id.guahao_view);
        return convertView;
    }

    @Override
    public void bindData(int position, PsychologistOrganizationListBean.ItemsBean data) {

        if(data!=null){
            // The cover image uses the AFC URL, and its fallback resource differs from the one
            // used for the avatar below.
            if(!TextUtils.isEmpty(data.getAFCUrl())){
                FrescoUtils.loadImage(data.getAFCUrl(), bigImage);
            }else{
                FrescoUtils.loadImage("res:/2130903400", bigImage);
            }

            if(!TextUtils.isEmpty(data.getAvatarUrl())){
                FrescoUtils.loadCircleImage(data.getAvatarUrl(), headImage);
            }else{
                FrescoUtils.loadImage("res:/2130903399", headImage);
            }

            nameText.setText(CommonUtils.normalizeNullString(data.getName()));
            // Province and city are joined with a single space, each null part turned into normal
            // text first.
            addressText.setText(CommonUtils.normalizeNullString(data.getProvinceName()) + " " + CommonUtils.normalizeNullString(data.getCityName()));

            String mDcString = "心理师" + data.getDCounts() + "人";
            SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(mDcString);
            // The colour span starts at index 3, just after the three-character prefix, and ends
            // after the count's digits. For example, a count of 12 gives a six-character string,
            // and characters 3 to 5, the "12", are coloured. SPAN_EXCLUSIVE_INCLUSIVE makes text
            // inserted at the span's end take the colour too.
            mSpannableStringBuilder.setSpan(new ForegroundColorSpan(AppContext.getContext().getResources().getColor(R.color.color_ff6f00)), 3, ("" + data.getDCounts()).length() + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            doctorNumText.setText(mSpannableStringBuilder);

            // The registration badge is shown only when getRegistration() is true.
            if (data.getRegistration()) {
                guahaoText.setVisibility(View.VISIBLE);
            } else {
                guahaoText.setVisibility(View.GONE);
            }
        }
    }
}
