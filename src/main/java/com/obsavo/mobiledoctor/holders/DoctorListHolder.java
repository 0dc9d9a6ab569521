/*
 * Renders one doctor card in a list. createView inflates the card and caches its views, then
 * bindData fills them from a doctor item in sections. Those sections are the avatar and name;
 * qualification fields such as job post, experience and tag; an intro line taken from the hospital
 * name or the bio; up to three expertise chips; and three service prices keyed by service number.
 * Rows are recycled, so most sections set visibility or text on each branch, and an earlier
 * doctor's state does not leak into a new one.
 */
package com.obsavo.mobiledoctor.holders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.NumberFormatUtils;
import com.tortenor.applibrary.utils.ImageLoader;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.view.holder.BaseHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.application.AppBootstrap;
import com.obsavo.mobiledoctor.response.DoctorListDataBean;

import java.util.List;

public class DoctorListHolder extends BaseHolder<DoctorListDataBean.ItemsBean> {

    private SimpleDraweeView avatarView;
    private TextView nameView;
    private TextView introView;
    private TextView hospitalView;
    private TextView videoPriceView;
    private TextView phonePriceView;
    private TextView facePriceView;
    private TextView specialityView;
    private TextView lineView;
    private TextView workTimeView;
    private TextView specialityTwoView;
    private TextView specialityThreeView;
    private TextView tagView;
    private LinearLayout tagLayout;
    @Override
    public View createView(LayoutInflater inflater) {
        View view  = inflater.inflate(R.layout.common_consultant_doctors_item,null);
        avatarView = (SimpleDraweeView) view.findViewById(R.id.userHead);
        nameView = (TextView) view.findViewById(R.id.tvName);
        introView = (TextView) view.findViewById(R.id.tvIntroduction);
        hospitalView = (TextView) view.findViewById(R.id.tvJobHospital);
        videoPriceView = (TextView) view.findViewById(R.id.tvVideoPrice);
        phonePriceView = (TextView) view.findViewById(R.id.tvPhonePrice);
        facePriceView = (TextView) view.findViewById(R.id.tvFacePrice);
        specialityView = (TextView)view.findViewById(R.id.tvSpeciality);
        lineView = (TextView)view.findViewById(R.id.line);
        workTimeView = (TextView)view.findViewById(R.id.workTimeTv);
        specialityTwoView = (TextView)view.findViewById(R.id.tvSpecialityTwo);
        specialityThreeView = (TextView)view.findViewById(R.id.tvSpecialityThree);
        tagView = (TextView)view.findViewById(R.id.tvTag);
        tagLayout = (LinearLayout)view.findViewById(R.id.llTag);
        return view;
    }

    @Override
    public void bindData(int position, DoctorListDataBean.ItemsBean model) {
        if(model==null){return;}
        // With no avatar url, a bundled resource image is loaded by raw id. Here the image is
        // loaded plainly, with no circle crop.
        if(!TextUtils.isEmpty(model.getAvatarUrl())){
            FrescoUtils.loadImage(model.getAvatarUrl(),avatarView);
        }else{
            FrescoUtils.loadImage("res:/2130903396",avatarView);
        }
        // A null name becomes an empty string, so a recycled card's old name is cleared.
        nameView.setText(model.getName()==null?"":model.getName());
        DoctorListDataBean.ItemsBean.QualificationBean qualificationBean = model.getQualification();
        // When the qualification is null, the job post, separator, experience and tag views are
        // not touched in this call.
        if(qualificationBean!=null) {
            hospitalView.setText(qualificationBean.getJobPost()==null?"":qualificationBean.getJobPost());
            // The separator is shown only when there is experience text to sit beside.
            if (TextUtils.isEmpty(qualificationBean.getExperience())) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
            workTimeView.setText(CommonUtils.normalizeNullString(qualificationBean.getExperience()));
            // The tag must be non-blank after trimming to be shown. A tag of "  " is hidden,
            // although its text is still set below.
            if (qualificationBean.getTag() != null && !TextUtils.isEmpty(qualificationBean.getTag().trim())) {
                tagView.setVisibility(View.VISIBLE);
            } else {
                tagView.setVisibility(View.GONE);
            }
            tagView.setText(CommonUtils.normalizeNullString(qualificationBean.getTag()));
        }
        // The intro text comes from a non-empty hospital name first, and from the qualification
        // bio otherwise. Example: hospital name "" with bio "Cardiology" shows "Cardiology". If
        // the hospital name is empty and the qualification is null, the intro is left unchanged.
        DoctorListDataBean.ItemsBean.HospitalBean hospitalBean = model.getHospital();
        if(hospitalBean!=null){
            if(TextUtils.isEmpty(hospitalBean.getName())){
                if(qualificationBean!=null) {
                    introView.setText(CommonUtils.normalizeNullString(qualificationBean.getBio()));
                }
            }else{
                introView.setText(hospitalBean.getName());
            }
        }else{
            if(qualificationBean!=null) {
                introView.setText(CommonUtils.normalizeNullString(qualificationBean.getBio()));
            }
        }
        List<DoctorListDataBean.ItemsBean.DoctorExpertiseBean>  doctorExpertiseBeanList = model.getDoctorExpertise();
        // Expertise entries map to the three chips by index, and entries past the third are not
        // shown.
        if(doctorExpertiseBeanList!=null&&doctorExpertiseBeanList.size()>0){
            // An empty first name hides the first chip, but the later chips are still decided
            // independently.
            if(!TextUtils.isEmpty(doctorExpertiseBeanList.get(0).getName())){
                specialityView.setText(CommonUtils.normalizeNullString(doctorExpertiseBeanList.get(0).getName()));
                specialityView.setVisibility(View.VISIBLE);
            }else{
                specialityView.setVisibility(View.GONE);
            }
            // A one-entry list hides both the second and third chips here. The size check below
            // hides the third again for the same case.
            if(doctorExpertiseBeanList.size()>1){
                if(!TextUtils.isEmpty(doctorExpertiseBeanList.get(1).getName())){
                    specialityTwoView.setText(doctorExpertiseBeanList.get(1).getName());
                    specialityTwoView.setVisibility(View.VISIBLE);
                }else{
                    specialityTwoView.setVisibility(View.GONE);
                }
            }else{
                specialityTwoView.setVisibility(View.GONE);
                specialityThreeView.setVisibility(View.GONE);
            }
            if(doctorExpertiseBeanList.size()>2){
                // The third name must be non-blank after trimming, not just non-null.
                if(doctorExpertiseBeanList.get(2).getName()!=null&&!TextUtils.isEmpty(doctorExpertiseBeanList.get(2).getName().trim())){
                    specialityThreeView.setText(CommonUtils.normalizeNullString(doctorExpertiseBeanList.get(2).getName()));
                    // Hide the third speciality when the first two already take up too much room
                    if((CommonUtils.normalizeNullString(doctorExpertiseBeanList.get(0).getName())+CommonUtils.normalizeNullString(doctorExpertiseBeanList.get(1).getName())).length()>=14) {
                        specialityThreeView.setVisibility(View.GONE);
                    }else{
                        specialityThreeView.setVisibility(View.VISIBLE);
                    }
                }else{
                    specialityThreeView.setVisibility(View.GONE);
                }
            }else{
                specialityThreeView.setVisibility(View.GONE);
            }
            if(specialityView.getVisibility()==View.GONE&&specialityTwoView.getVisibility()==View.GONE&&specialityThreeView.getVisibility()==View.GONE) {
            }
        }else {
            // A null or empty expertise list hides all three chips.
            specialityView.setVisibility(View.GONE);
            specialityTwoView.setVisibility(View.GONE);
            specialityThreeView.setVisibility(View.GONE);
        }
        List<DoctorListDataBean.ItemsBean.DoctorServiceBean> doctorServiceBeanList = model.getDoctorService();
        // Each price view starts as "not open", so a service that is absent shows as not open.
        facePriceView.setText(AppBootstrap.getInstance().getResources().getString(R.string.no_open));
        ImageLoader.setTextDrawable(AppContext.getContext(), facePriceView, R.mipmap.content_icon_mianduimian_dis);
        facePriceView.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_ccc));
        videoPriceView.setText(AppBootstrap.getInstance().getResources().getString(R.string.no_open));
        ImageLoader.setTextDrawable(AppContext.getContext(), videoPriceView, R.mipmap.content_icon_zaixian_dis);
        videoPriceView.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_ccc));
        phonePriceView.setText(AppBootstrap.getInstance().getResources().getString(R.string.no_open));
        ImageLoader.setTextDrawable(AppContext.getContext(), phonePriceView, R.mipmap.content_icon_dianhua_dis);
        phonePriceView.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_ccc));
        // An absent or empty service list returns here, leaving all three price views in the
        // not-open state set above.
        if(doctorServiceBeanList==null||doctorServiceBeanList.size()<=0){
            return;
        }
        // Each entry updates the view for its service number: 1001 updates the face view, 1002 the
        // video view and 1003 the phone view. Other numbers are ignored. If a number appears
        // twice, the later entry overwrites the earlier one.
        for(int i = 0;i<doctorServiceBeanList.size();i++) {
            DoctorListDataBean.ItemsBean.DoctorServiceBean bean = doctorServiceBeanList.get(i);
            switch (bean.getServiceNumber()) {
                case 1001:
                    // A switch of 0 shows not-open with the _dis icon and color_ccc text. Any
                    // other value shows the formatted price followed by the yuan string, with the
                    // _hig icon and project_color text.
                    if (bean.getSwitch() == 0) {
                        facePriceView.setText(AppBootstrap.getInstance().getResources().getString(R.string.no_open));
                        ImageLoader.setTextDrawable(AppContext.getContext(), facePriceView, R.mipmap.content_icon_mianduimian_dis);
                        facePriceView.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_ccc));
                    } else {
                        facePriceView.setText(NumberFormatUtils.formatInteger(bean.getPrice()) + AppBootstrap.getInstance().getResources().getString(R.string.yuan));
                        ImageLoader.setTextDrawable(AppContext.getContext(), facePriceView, R.mipmap.content_icon_mianduimian_hig);
                        facePriceView.setTextColor(AppContext.getContext().getResources().getColor(R.color.project_color));
                    }
                    break;
                // The video view follows the same switch rule as the face view above.
                case 1002:
                    if (bean.getSwitch() == 0) {
                        videoPriceView.setText(AppBootstrap.getInstance().getResources().getString(R.string.no_open));
                        ImageLoader.setTextDrawable(AppContext.getContext(), videoPriceView, R.mipmap.content_icon_zaixian_dis);
                        videoPriceView.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_ccc));
                    } else {
                        videoPriceView.setText(NumberFormatUtils.formatInteger(bean.getPrice()) + AppBootstrap.getInstance().getResources().getString(R.string.yuan));
                        ImageLoader.setTextDrawable(AppContext.getContext(), videoPriceView, R.mipmap.content_icon_zaixian_hig);
                        videoPriceView.setTextColor(AppContext.getContext().getResources().getColor(R.color.project_color));
                    }
                    break;
                // The phone view follows the same switch rule, completing the three views that
                // were reset before the loop.
                case 1003:
                    if (bean.getSwitch() == 0) {
                        phonePriceView.setText(AppBootstrap.getInstance().getResources().getString(R.string.no_open));
                        ImageLoader.setTextDrawable(AppContext.getContext(), phonePriceView, R.mipmap.content_icon_dianhua_dis);
                        phonePriceView.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_ccc));
                    } else {
                        phonePriceView.setText(NumberFormatUtils.formatInteger(bean.getPrice()) + AppBootstrap.getInstance().getResources().getString(R.string.yuan));
                        ImageLoader.setTextDrawable(AppContext.getContext(), phonePriceView, R.mipmap.content_icon_dianhua_hig);
                        phonePriceView.setTextColor(AppContext.getContext().getResources().getColor(R.color.project_color));
                    }
                    break;
            }
        }
    }
}
