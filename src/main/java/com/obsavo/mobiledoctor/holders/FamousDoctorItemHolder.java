/*
 * Fills one row of a famous-doctor list from a FamousDcBean.ItemsBean. createView inflates the row
 * and stores its child views in fields, so it must run before bindData, which writes into them.
 * bindData fills avatar and name, qualification details, a reservation count, a hospital or bio
 * line and up to three expertise chips. A missing qualification resets every view that section
 * drives, so a reused row keeps nothing of the previous doctor there.
 */
package com.obsavo.mobiledoctor.holders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.view.holder.BaseHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.FamousDcBean;
import com.tortenor.applibrary.utils.image.FrescoUtils;

import java.util.List;

/**
 * 专家列表的ViewHodler显示名医列表信息
 */

public class FamousDoctorItemHolder extends BaseHolder<FamousDcBean.ItemsBean> {

    /**
     * Package-private views, assigned once in createView and rewritten by each bindData.
     */
    SimpleDraweeView avatar;
    TextView nameText;
    TextView levelOneText;
    LinearLayout topLayout;
    TextView reservationNumText;
    TextView introText;
    TextView jobHospitalText;
    TextView lineView;
    TextView workTimeText;
    TextView tagText;
    TextView specialityText;
    TextView specialityTwoText;
    TextView specialityThreeText;
    LinearLayout tagLayout;

    @Override
    public View createView(LayoutInflater layoutInflater) {
        // With a null parent the inflated view comes back unattached, and the root's layout_
        // attributes have no parent to resolve against.
        View view = layoutInflater.inflate(R.layout.common_famous_decoctors_item, null);
        avatar = ((SimpleDraweeView) view.findViewById(R.id.userHead));
        nameText = ((TextView) view.findViewById(R.id.tvName));
        topLayout = ((LinearLayout) view.findViewById(R.id.topLL));
        tagLayout = ((LinearLayout) view.findViewById(R.id.llTag));
        levelOneText = ((TextView) view.findViewById(R.id.levelOneTv));
        reservationNumText = ((TextView) view.findViewById(R.id.reservationNumTv));
        introText = ((TextView) view.findViewById(R.id.tvIntroduction));
        jobHospitalText = ((TextView) view.findViewById(R.id.tvJobHospital));
        lineView = ((TextView) view.findViewById(R.id.line));
        workTimeText = ((TextView) view.findViewById(R.id.workTimeTv));
        tagText = ((TextView) view.findViewById(R.id.tvTag));
        specialityText = ((TextView) view.findViewById(R.id.tvSpeciality));
        specialityTwoText = ((TextView) view.findViewById(R.id.tvSpecialityTwo));
        specialityThreeText = ((TextView) view.findViewById(R.id.tvSpecialityThree));
        return view;
    }

    @Override
    public void bindData(int position, FamousDcBean.ItemsBean dcBean) {

        if (dcBean != null) {
            // A null or empty URL loads a fixed resource URI instead, so a reused row never keeps
            // the previous photo.
            if (!TextUtils.isEmpty(dcBean.getAvatarUrl())) {
                FrescoUtils.loadImage(dcBean.getAvatarUrl(), avatar);
            } else {
                FrescoUtils.loadImage("res:/2130903396", avatar);
            }
            nameText.setText(dcBean.getName() == null ? "" : dcBean.getName());
            FamousDcBean.ItemsBean.QualificationBean qualification = dcBean.getQualification();
            if (qualification != null) {
                //专家职称,近期职业，是否显示标签
                jobHospitalText.setText(qualification.getJobPost() == null ? "" : qualification.getJobPost());
                // Here levelOneText is the job-title chip, shown only for a non-empty title.
                if (!TextUtils.isEmpty(qualification.getJobPostTitle())) {
                    levelOneText.setText(qualification.getJobPostTitle());
                    levelOneText.setVisibility(View.VISIBLE);
                } else {
                    levelOneText.setVisibility(View.GONE);
                }
                //是否显示工作年限和分割线
                if (TextUtils.isEmpty(qualification.getExperience())) {
                    lineView.setVisibility(View.GONE);
                } else {
                    lineView.setVisibility(View.VISIBLE);
                }
                workTimeText.setText(CommonUtils.normalizeNullString(qualification.getExperience()));
                // The null check runs before trim, and a tag made only of spaces hides tagText
                // while the untrimmed text is still written.
                if (qualification.getTag() != null && !TextUtils.isEmpty(qualification.getTag().trim())) {
                    tagText.setVisibility(View.VISIBLE);
                } else {
                    tagText.setVisibility(View.GONE);
                }
                tagText.setText(CommonUtils.normalizeNullString(qualification.getTag()));
            } else {
                // Clearing introText here matters when the hospital branch below has no bio to
                // write; a hospital name can still refill it.
                jobHospitalText.setText("");
                levelOneText.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                workTimeText.setText("");
                tagText.setVisibility(View.GONE);
                tagText.setText("");
                introText.setText("");
            }
            // The count is concatenated with the people_success_reservation string, so 12
            // reservations gives "12" followed by that text.
            reservationNumText.setText(dcBean.getReservationNumber() + AppContext.getContext().getString(R.string.people_success_reservation));
            FamousDcBean.ItemsBean.HospitalBean hospital = dcBean.getHospital();
            if (hospital != null) {
                // The intro line prefers the hospital name and falls back to the qualification bio
                // when the name is empty.
                if (TextUtils.isEmpty(hospital.getName())) {
                    if (qualification != null) {
                        //工作简介
                        introText.setText(CommonUtils.normalizeNullString(qualification.getBio()));
                    }
                } else {
                    //所在医院
                    introText.setText(hospital.getName());
                }

            } else {
                // Hiding levelOneText here also hides a job-title chip made visible in the
                // qualification section.
                levelOneText.setVisibility(View.GONE);
                if (qualification != null) {
                    //工作简介
                    introText.setText(CommonUtils.normalizeNullString(qualification.getBio()));
                }
            }

            //擅长领域
            List<FamousDcBean.ItemsBean.DoctorExpertiseBean> expertise = dcBean.getDoctorExpertise();
            // Only the first three entries feed the three chips; further entries are ignored, and
            // a null or empty list hides all three.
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
                    // With exactly one entry both later chips are hidden; the size check below
                    // hides the third again.
                    specialityTwoText.setVisibility(View.GONE);
                    specialityThreeText.setVisibility(View.GONE);
                }

                if (expertise.size() > 2) {
                    //判断第三个是否有值
                    if (expertise.get(2).getName() != null && !TextUtils.isEmpty(expertise.get(2).getName().trim())) {
                        specialityThreeText.setText(CommonUtils.normalizeNullString(expertise.get(2).getName()));
                        String s1 = CommonUtils.normalizeNullString(expertise.get(0).getName());
                        String s2 = CommonUtils.normalizeNullString(expertise.get(1).getName());
                        // The third chip shows only when the first two names together are under 14
                        // characters: 6 and 7 characters give 13 and show it, 7 and 7 give 14 and
                        // hide it.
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
                specialityText.setVisibility(View.GONE);
                specialityTwoText.setVisibility(View.GONE);
                specialityThreeText.setVisibility(View.GONE);
            }
        }
    }
}
