/*
 * Fills one row of a doctor list from a DoctorListDataBean.ItemsBean. createView inflates the row
 * and stores each child view in a field, so it must run before bindData, which only writes into
 * those fields. bindData works in sections: avatar and name, qualification details, hospital or
 * bio line, up to three expertise chips, then three service prices. A row can be bound again for a
 * different doctor, so most sections set both the shown and the hidden state of a view rather than
 * only one.
 */
package com.obsavo.mobiledoctor.holders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.ImageLoader;
import com.tortenor.applibrary.utils.NumberFormatUtils;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.view.holder.BaseHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.application.AppBootstrap;
import com.obsavo.mobiledoctor.response.DoctorListDataBean;

import java.util.List;

/**
 * 专家列表的ViewHodler
 */

public class DoctorListItemHolder extends BaseHolder<DoctorListDataBean.ItemsBean> {

    /**
     * Assigned once in createView and overwritten by each bindData call for whichever item the row
     * now shows.
     */
    private SimpleDraweeView avatar;
    private TextView nameText;
    private TextView introText;
    private TextView jobHospitalText;
    private TextView videoPriceText;
    private TextView phonePriceText;
    private TextView facePriceText;
    private TextView specialityText;
    private TextView levelOneText;
    private TextView levelTwoText;
    private TextView workTimeText;
    private TextView lineText;
    private TextView specialityTwoText;
    private TextView specialityThreeText;
    private TextView tagText;
    private LinearLayout tagLayout;

    @Override
    public View createView(LayoutInflater layoutInflater) {
        // With a null parent the inflated view comes back unattached, and the root's layout_
        // attributes have no parent to resolve against.
        View view = layoutInflater.inflate(R.layout.common_decoctors_item, null);
        avatar = ((SimpleDraweeView) view.findViewById(R.id.userHead));
        nameText = (TextView) view.findViewById(R.id.tvName);
        introText = ((TextView) view.findViewById(R.id.tvIntroduction));
        jobHospitalText = ((TextView) view.findViewById(R.id.tvJobHospital));
        videoPriceText = ((TextView) view.findViewById(R.id.tvVideoPrice));
        phonePriceText = ((TextView) view.findViewById(R.id.tvPhonePrice));
        facePriceText = ((TextView) view.findViewById(R.id.tvFacePrice));
        specialityText = ((TextView) view.findViewById(R.id.tvSpeciality));
        levelOneText = ((TextView) view.findViewById(R.id.levelOneTv));
        levelTwoText = ((TextView) view.findViewById(R.id.levelTwoTv));
        workTimeText = ((TextView) view.findViewById(R.id.workTimeTv));
        lineText = (TextView) view.findViewById(R.id.line);
        specialityTwoText = (TextView) view.findViewById(R.id.tvSpecialityTwo);
        specialityThreeText = (TextView) view.findViewById(R.id.tvSpecialityThree);
        tagText = (TextView) view.findViewById(R.id.tvTag);
        tagLayout = (LinearLayout) view.findViewById(R.id.llTag);
        return view;
    }

    @Override
    public void bindData(int position, DoctorListDataBean.ItemsBean itemsBean) {
        // A null item returns without touching any view, so the row keeps whatever the previous
        // bind wrote.
        if (itemsBean != null) {
            // A null or empty URL loads a fixed resource URI through the same loader instead, so a
            // reused row never keeps the previous doctor's photo.
            if (!TextUtils.isEmpty(itemsBean.getAvatarUrl())) {
                FrescoUtils.loadImage(itemsBean.getAvatarUrl(), avatar);
            } else {
                FrescoUtils.loadImage("res:/2130903396", avatar);
            }
            // A null name is written as an empty string, clearing the old text.
            nameText.setText(itemsBean.getName() == null ? "" : itemsBean.getName());
            DoctorListDataBean.ItemsBean.QualificationBean qualification = itemsBean.getQualification();
            if (qualification != null) {
                //专家的具体职位
                jobHospitalText.setText(qualification.getJobPost() == null ? "" : qualification.getJobPost());
                // levelTwoText is the job-title chip here: shown with the title text when
                // non-empty, hidden otherwise.
                if (!TextUtils.isEmpty(qualification.getJobPostTitle())) {
                    levelTwoText.setText(qualification.getJobPostTitle());
                    levelTwoText.setVisibility(View.VISIBLE);
                } else {
                    levelTwoText.setVisibility(View.GONE);
                }
                //工作从业年限
                if (TextUtils.isEmpty(qualification.getExperience())) {
                    // Only the separator depends on experience; workTimeText is written on the
                    // next step in both cases.
                    lineText.setVisibility(View.GONE);
                } else {
                    lineText.setVisibility(View.VISIBLE);
                }
                workTimeText.setText(CommonUtils.normalizeNullString(qualification.getExperience()));
                // The emptiness check trims the normalized tag, so a tag made only of spaces hides
                // tagText, while the text written afterwards is the untrimmed value.
                if (!TextUtils.isEmpty(CommonUtils.normalizeNullString(qualification.getTag()).trim())) {
                    tagText.setVisibility(View.VISIBLE);
                } else {
                    tagText.setVisibility(View.GONE);
                }
                tagText.setText(CommonUtils.normalizeNullString(qualification.getTag()));
            }

            DoctorListDataBean.ItemsBean.HospitalBean hospital = itemsBean.getHospital();
            if (hospital != null) {
                //个人标签
                if (!TextUtils.isEmpty(hospital.getSpecialLabel())) {
                    levelOneText.setText(hospital.getSpecialLabel());
                    levelOneText.setVisibility(View.VISIBLE);
                } else {
                    levelOneText.setVisibility(View.GONE);
                }
                //所在医院
                if (TextUtils.isEmpty(hospital.getName())) {
                    if (qualification != null) {
                        introText.setText(CommonUtils.normalizeNullString(qualification.getBio()));
                    }
                } else {
                    introText.setText(hospital.getName());
                }
            } else {
                // Without a hospital the label chip is hidden and the intro line can only come
                // from the bio.
                levelOneText.setVisibility(View.GONE);
                if (qualification != null) {
                    introText.setText(CommonUtils.normalizeNullString(qualification.getBio()));
                }
            }

            //擅长领域
            List<DoctorListDataBean.ItemsBean.DoctorExpertiseBean> expertise = itemsBean.getDoctorExpertise();
            // Only the first three entries feed the three chips; any further entries are ignored.
            if (expertise != null && expertise.size() > 0) {
                if (!TextUtils.isEmpty(expertise.get(0).getName())) {
                    specialityText.setText(CommonUtils.normalizeNullString(expertise.get(0).getName()));
                    specialityText.setVisibility(View.VISIBLE);
                } else {
                    specialityText.setVisibility(View.GONE);
                }

                if (expertise.size() > 1) {
                    if (!TextUtils.isEmpty(expertise.get(1).getName())) {
                        specialityTwoText.setText(expertise.get(1).getName());
                        specialityTwoText.setVisibility(View.VISIBLE);
                    } else {
                        specialityTwoText.setVisibility(View.GONE);
                    }
                } else {
                    // With exactly one entry both later chips are hidden here; the size check
                    // below hides the third chip again.
                    specialityTwoText.setVisibility(View.GONE);
                    specialityThreeText.setVisibility(View.GONE);
                }

                if (expertise.size() > 2) {
                    // The third name is null-safe and trimmed before the test, so a blank name
                    // hides the chip.
                    if (!TextUtils.isEmpty(CommonUtils.normalizeNullString(expertise.get(2).getName()).trim())) {
                        specialityThreeText.setText(CommonUtils.normalizeNullString(expertise.get(2).getName()));
                        String s1 = CommonUtils.normalizeNullString(expertise.get(0).getName());
                        String s2 = CommonUtils.normalizeNullString(expertise.get(1).getName());
                        // The third chip is shown only when the first two names together are
                        // shorter than 14 characters. Example: names of 6 and 7 characters total
                        // 13, so the chip shows; 7 and 7 total 14, so it is hidden.
                        if ((s1 + s2).length() >= 14) {
                            specialityThreeText.setVisibility(View.GONE);
                        } else {
                            specialityThreeText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        specialityThreeText.setVisibility(View.GONE);
                    }
                } else {
                    specialityThreeText.setVisibility(View.GONE);
                }

                if (specialityText.getVisibility() == View.GONE && specialityTwoText.getVisibility() == View.GONE && specialityThreeText.getVisibility() == View.GONE) {
                }
            } else {
                // A null or empty expertise list hides all three chips.
                specialityText.setVisibility(View.GONE);
                specialityTwoText.setVisibility(View.GONE);
                specialityThreeText.setVisibility(View.GONE);
            }

            // Service number 1001 drives the face-to-face price, 1002 the video price and 1003 the
            // phone price. Other numbers are skipped. If a number repeats, the last entry wins.
            // A service the doctor does not list shows as not open, so a reused row keeps nothing
            // of the previous doctor.
            facePriceText.setText(AppBootstrap.getInstance().getResources().getString(R.string.no_open));
            ImageLoader.setDrawable(AppContext.getContext(), facePriceText, R.mipmap.content_icon_mianduimian_dis);
            facePriceText.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_ccc));
            videoPriceText.setText(AppBootstrap.getInstance().getResources().getString(R.string.no_open));
            ImageLoader.setDrawable(AppContext.getContext(), videoPriceText, R.mipmap.content_icon_zaixian_dis);
            videoPriceText.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_ccc));
            phonePriceText.setText(AppBootstrap.getInstance().getResources().getString(R.string.no_open));
            ImageLoader.setDrawable(AppContext.getContext(), phonePriceText, R.mipmap.content_icon_dianhua_dis);
            phonePriceText.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_ccc));
            // The loop below overrides the not-open defaults just set, one service entry at a
            // time.
            List<DoctorListDataBean.ItemsBean.DoctorServiceBean> doctorService = itemsBean.getDoctorService();
            if (doctorService != null && doctorService.size() > 0) {
                for (int i = 0; i < doctorService.size(); i++) {
                    final int serviceNumber = doctorService.get(i).getServiceNumber();
                    switch (serviceNumber) {
                        case 1001:
                            // A switch value of 0 marks the service as not open: grey "no_open"
                            // text and the _dis icon. Any other value shows the price as
                            // NumberFormatUtils.formatInteger(price) followed by the yuan string,
                            // with the _hig icon and project_color.
                            if (doctorService.get(i).getSwitch() == 0) {
                                facePriceText.setText(AppBootstrap.getInstance().getResources().getString(R.string.no_open));
                                ImageLoader.setDrawable(AppContext.getContext(), facePriceText, R.mipmap.content_icon_mianduimian_dis);
                                facePriceText.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_ccc));

                            } else {
                                facePriceText.setText(NumberFormatUtils.formatInteger(doctorService.get(i).getPrice()) + AppBootstrap.getInstance().getResources().getString(R.string.yuan));
                                ImageLoader.setDrawable(AppContext.getContext(), facePriceText, R.mipmap.content_icon_mianduimian_hig);
                                facePriceText.setTextColor(AppContext.getContext().getResources().getColor(R.color.project_color));
                            }

                            break;
                        case 1002:
                            // Same switch and price rule as face-to-face, applied to the video
                            // price view and its icons.
                            if (doctorService.get(i).getSwitch() == 0) {
                                videoPriceText.setText(AppBootstrap.getInstance().getResources().getString(R.string.no_open));
                                ImageLoader.setDrawable(AppContext.getContext(), videoPriceText, R.mipmap.content_icon_zaixian_dis);
                                videoPriceText.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_ccc));

                            } else {
                                videoPriceText.setText(NumberFormatUtils.formatInteger(doctorService.get(i).getPrice()) + AppBootstrap.getInstance().getResources().getString(R.string.yuan));
                                ImageLoader.setDrawable(AppContext.getContext(), videoPriceText, R.mipmap.content_icon_zaixian_hig);
                                videoPriceText.setTextColor(AppContext.getContext().getResources().getColor(R.color.project_color));
                            }
                            break;
                        case 1003:
                            // Same switch and price rule again, applied to the phone price view
                            // and its icons.
                            if (doctorService.get(i).getSwitch() == 0) {
                                phonePriceText.setText(AppBootstrap.getInstance().getResources().getString(R.string.no_open));
                                ImageLoader.setDrawable(AppContext.getContext(), phonePriceText, R.mipmap.content_icon_dianhua_dis);
                                phonePriceText.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_ccc));

                            } else {
                                phonePriceText.setText(NumberFormatUtils.formatInteger(doctorService.get(i).getPrice()) + AppBootstrap.getInstance().getResources().getString(R.string.yuan));
                                ImageLoader.setDrawable(AppContext.getContext(), phonePriceText, R.mipmap.content_icon_dianhua_hig);
                                phonePriceText.setTextColor(AppContext.getContext().getResources().getColor(R.color.project_color));
                            }
                            break;
                    }
                }
            }
        }
    }
}
