/*
 * Fills one doctor card in a list from an IntelGuideBean item. initView inflates the card layout
 * and caches its image and text views in fields, and setData writes to those fields, so it must
 * run after initView. setData reads the item in a fixed order: avatar and name, then
 * qualification, hospital, the expertise list and finally the service list. For each of these it
 * sets text, visibility, icons and colors on the cached views. The three consultation prices are
 * first reset to a disabled "not open" look, and then each listed service overrides its own view.
 */
package com.obsavo.mobiledoctor.holders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.ImageLoader;
import com.tortenor.applibrary.utils.NumberFormatUtils;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.view.holder.BaseHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.application.AppBootstrap;
import com.obsavo.mobiledoctor.response.IntelGuideBean;

import java.util.List;

public class DoctorItemHolder2 extends BaseHolder<IntelGuideBean.ItemsBean> {

    private SimpleDraweeView avatar;
    private TextView name;
    private TextView introduction;

    //身份地位
    private TextView jobHospital;
    //等级
    private TextView levelOne;
    /**
     * Shows the qualification's job post title, while levelOne, declared above, shows the
     * hospital's special label; each is hidden when its source text is empty.
     */
    private TextView levelTwo;
    /**
     * Visible only when the qualification has non-empty experience text.
     */
    private TextView divider;
    /**
     * Holds the qualification's experience text, which is written even when the divider is hidden.
     */
    private TextView workTime;
    //擅长标签
    private TextView tag;

    private TextView videoPrice; //视频问诊
    private TextView phonePrice; //电话问诊
    private TextView facePrice; //面对面问诊

    /**
     * Up to three expertise names go into speciality, specialityTwo and specialityThree, in list
     * order.
     */
    private TextView speciality;
    private TextView specialityTwo;
    private TextView specialityThree;
    private LinearLayout tagContainer;


    @Override
    public View initView(LayoutInflater inflater) {
        // Inflated with a null root, so the returned view has no parent and its root layout
        // attributes are not resolved against a container here.
        View view = inflater.inflate(R.layout.common_decoctors_item, null);
        avatar = ((SimpleDraweeView) view.findViewById(R.id.userHead));
        name = ((TextView) view.findViewById(R.id.tvName));
        introduction = ((TextView) view.findViewById(R.id.tvIntroduction));
        jobHospital = ((TextView) view.findViewById(R.id.tvJobHospital));
        videoPrice = ((TextView) view.findViewById(R.id.tvVideoPrice));
        phonePrice = ((TextView) view.findViewById(R.id.tvPhonePrice));
        facePrice = ((TextView) view.findViewById(R.id.tvFacePrice));
        speciality = ((TextView) view.findViewById(R.id.tvSpeciality));

        levelOne = view.findViewById(R.id.levelOneTv);
        levelTwo = view.findViewById(R.id.levelTwoTv);
        workTime =  view.findViewById(R.id.workTimeTv);
        divider = view.findViewById(R.id.line);
        specialityTwo = view.findViewById(R.id.tvSpecialityTwo);
        specialityThree = view.findViewById(R.id.tvSpecialityThree);
        tag = view.findViewById(R.id.tvTag);
        tagContainer = view.findViewById(R.id.llTag);

        return view;
    }


    /**
     * Returns at once for a null item. Otherwise it fills the card section by section, with the
     * hospital section reading the qualification found earlier to build the introduction fallback.
     */
    @Override
    public void setData(int position, IntelGuideBean.ItemsBean data) {
        if (data == null) return;

        // An empty or null avatar URL loads a fixed resource URI instead, so the image view is
        // always given something to show.
        if (!TextUtils.isEmpty(data.getAvatarUrl())) {
            FrescoUtils.loadImage(data.getAvatarUrl(), avatar);
        } else {
            FrescoUtils.loadImage("res:/2130903396", avatar);
        }
        // A null name becomes empty text rather than the string "null".
        name.setText(data.getName() == null ? "" : data.getName());

            IntelGuideBean.ItemsBean.QualificationBean qualification = data.getQualification();
            // Without a qualification, the else branch clears the job post, work time and tag and
            // hides the title, divider and tag views.
            if (qualification != null) {


                // A blank job post clears the text instead of leaving it unchanged.
                if (!TextUtils.isEmpty(qualification.getJobPost())) {//身份
                    jobHospital.setText(qualification.getJobPost()==null?"":qualification.getJobPost());
                }else{
                    jobHospital.setText("");
                }

                //职称
                if (!TextUtils.isEmpty(qualification.getJobPostTitle())) {
                    levelTwo.setText(qualification.getJobPostTitle());
                    levelTwo.setVisibility(View.VISIBLE);
                }else {
                    levelTwo.setVisibility(View.GONE);
                }

                //从业经验
                if (TextUtils.isEmpty(qualification.getExperience())) {
                    divider.setVisibility(View.GONE);
                }else {
                    divider.setVisibility(View.VISIBLE);
                }
                workTime.setText(CommonUtils.normalizeNullString(qualification.getExperience()));

                //标签
                if(qualification.getTag() == null || TextUtils.isEmpty(qualification.getTag().trim())){
                    tag.setVisibility(View.GONE);
                }else {
                    tag.setVisibility(View.VISIBLE);
                }
                tag.setText(CommonUtils.normalizeNullString(qualification.getTag()));


            } else {
                jobHospital.setText("");
                levelTwo.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                workTime.setText("");
                tag.setText("");
                tag.setVisibility(View.GONE);
            }
            IntelGuideBean.ItemsBean.HospitalBean hospital = data.getHospital();
            // The introduction prefers the hospital name. When the name is empty, or there is no
            // hospital at all, it falls back to the qualification bio, but only if a qualification
            // exists.
            if (hospital != null) {

                // The special label goes into levelOne only when it is non-empty; otherwise
                // levelOne is hidden.
                if (!TextUtils.isEmpty(hospital.getSpecialLabel())) {

                        levelOne.setText(hospital.getSpecialLabel());
                        levelOne.setVisibility(View.VISIBLE);

                }
                else {
                    levelOne.setVisibility(View.GONE);
                }


                if (TextUtils.isEmpty(hospital.getName())) { //医院名称为空
                    if(qualification != null){
                        introduction.setText(CommonUtils.normalizeNullString(qualification.getBio()));
                    }
                }else {
                    introduction.setText(hospital.getName());
                }

            }
            else{

                levelOne.setVisibility(View.GONE);
                if(qualification != null)
                {introduction.setText(CommonUtils.normalizeNullString(qualification.getBio()));}

            }

            //专业擅长（显示前三个）
            List<IntelGuideBean.ItemsBean.DoctorExpertiseBean> doctorExpertise = data.getDoctorExpertise();
            // Only indexes 0 to 2 are read, and any later entries are ignored. A null or empty
            // list hides all three views in the else branch.
            if(doctorExpertise != null && doctorExpertise.size() > 0) {
                //第一个
                if (!TextUtils.isEmpty(((IntelGuideBean.ItemsBean.DoctorExpertiseBean) doctorExpertise.get(0)).getName())) {
                    speciality.setText(CommonUtils.normalizeNullString(((IntelGuideBean.ItemsBean.DoctorExpertiseBean) doctorExpertise.get(0)).getName()));
                    speciality.setVisibility(View.VISIBLE);
                } else
                    speciality.setVisibility(View.GONE);
                //第二个
                if (doctorExpertise.size() > 1) {
                    if (!TextUtils.isEmpty(((IntelGuideBean.ItemsBean.DoctorExpertiseBean) doctorExpertise.get(1)).getName())) {
                        specialityTwo.setText(((IntelGuideBean.ItemsBean.DoctorExpertiseBean) doctorExpertise.get(1)).getName());
                        specialityTwo.setVisibility(View.VISIBLE);
                    } else
                        specialityTwo.setVisibility(View.GONE);
                } else {
                    specialityTwo.setVisibility(View.GONE);
                    specialityThree.setVisibility(View.GONE);
                }
                //第三个，前两个名称过长时不显示
                if (doctorExpertise.size() > 2) {
                    if (!TextUtils.isEmpty(CommonUtils.normalizeNullString(((IntelGuideBean.ItemsBean.DoctorExpertiseBean) doctorExpertise.get(2)).getName()).trim())) {
                        specialityThree.setText(CommonUtils.normalizeNullString(((IntelGuideBean.ItemsBean.DoctorExpertiseBean) doctorExpertise.get(2)).getName()));

                        if ((CommonUtils.normalizeNullString(((IntelGuideBean.ItemsBean.DoctorExpertiseBean) doctorExpertise.get(0)).getName())
                                + CommonUtils.normalizeNullString(((IntelGuideBean.ItemsBean.DoctorExpertiseBean) doctorExpertise.get(1)).getName())).length()
                                >= 14) {
                            specialityThree.setVisibility(View.GONE);
                        } else {
                            specialityThree.setVisibility(View.VISIBLE);
                        }

                    } else
                        specialityThree.setVisibility(View.GONE);
                } else {
                    specialityThree.setVisibility(View.GONE);
                }

                if(speciality.getVisibility() == View.GONE && specialityTwo.getVisibility() == View.GONE && specialityThree.getVisibility() ==View.GONE){
                }
            }
            else{
                speciality.setVisibility(View.GONE);
                specialityTwo.setVisibility(View.GONE);
                specialityThree.setVisibility(View.GONE);
            }


            // 1001面对面 1002视频 1003电话
            List<IntelGuideBean.ItemsBean.DoctorServiceBean> doctorService = data.getDoctorService();


            // Each service code updates only its own price view. Codes other than 1001, 1002 and
            // 1003 are ignored.
            // All three views start in the "not open" state; a listed service code overrides its own.
            facePrice.setText(AppBootstrap.getInstance().getResources().getString(R.string.no_open));
            ImageLoader.setDrawable(AppContext.getContext(), facePrice, R.mipmap.content_icon_mianduimian_dis);
            facePrice.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_ccc));
            videoPrice.setText(AppBootstrap.getInstance().getResources().getString(R.string.no_open));
            ImageLoader.setDrawable(AppContext.getContext(), videoPrice, R.mipmap.content_icon_zaixian_dis);
            videoPrice.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_ccc));
            phonePrice.setText(AppBootstrap.getInstance().getResources().getString(R.string.no_open));
            ImageLoader.setDrawable(AppContext.getContext(), phonePrice, R.mipmap.content_icon_dianhua_dis);
            phonePrice.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_ccc));
            // Entries are applied in list order, so if a service code appears twice, the later
            // entry decides that view's state. A getSwitch() of 0 keeps the disabled icon, the
            // "not open" text and the grey color. Any other value shows the price.
            if (doctorService != null && doctorService.size() > 0)
                for (int i = 0; i < doctorService.size(); i++) {
                    switch (doctorService.get(i).getServiceNumber()) {
                        case 1001://面对面
                            if (doctorService.get(i).getSwitch() == 0) {
                                facePrice.setText(AppBootstrap.getInstance().getResources().getString(R.string.no_open));
                                ImageLoader.setDrawable(AppContext.getContext(), facePrice, R.mipmap.content_icon_mianduimian_dis);
                                facePrice.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_ccc));
                            } else {
                                // The open state shows the integer-formatted price followed by the
                                // currency string, along with the highlighted icon and the project
                                // color. The same pattern repeats for video and phone below.
                                facePrice.setText(NumberFormatUtils.formatInteger(doctorService.get(i).getPrice()) + "" + (AppBootstrap.getInstance().getResources().getString(R.string.yuan)));
                                ImageLoader.setDrawable(AppContext.getContext(), facePrice, R.mipmap.content_icon_mianduimian_hig);
                                facePrice.setTextColor(AppContext.getContext().getResources().getColor(R.color.project_color));
                            }
                            break;
                        case 1002://视频
                            if (doctorService.get(i).getSwitch() == 0) {
                                videoPrice.setText(AppBootstrap.getInstance().getResources().getString(R.string.no_open));
                                ImageLoader.setDrawable(AppContext.getContext(), videoPrice, R.mipmap.content_icon_zaixian_dis);
                                videoPrice.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_ccc));
                            } else {
                                videoPrice.setText(NumberFormatUtils.formatInteger(doctorService.get(i).getPrice()) + "" + (AppBootstrap.getInstance().getResources().getString(R.string.yuan)));
                                ImageLoader.setDrawable(AppContext.getContext(), videoPrice, R.mipmap.content_icon_zaixian_hig);
                                videoPrice.setTextColor(AppContext.getContext().getResources().getColor(R.color.project_color));
                            }
                            break;
                        case 1003://电话
                            if (doctorService.get(i).getSwitch() == 0) {
                                phonePrice.setText(AppBootstrap.getInstance().getResources().getString(R.string.no_open));
                                ImageLoader.setDrawable(AppContext.getContext(), phonePrice, R.mipmap.content_icon_dianhua_dis);
                                phonePrice.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_ccc));
                            } else {
                                phonePrice.setText(NumberFormatUtils.formatInteger(doctorService.get(i).getPrice()) + "" + (AppBootstrap.getInstance().getResources().getString(R.string.yuan)));
                                ImageLoader.setDrawable(AppContext.getContext(), phonePrice, R.mipmap.content_icon_dianhua_hig);
                                phonePrice.setTextColor(AppContext.getContext().getResources().getColor(R.color.project_color));
                            }

                            break;
                        // Unknown codes fall through here and leave every view in the state set
                        // before the loop.
                        default:
                            break;
                    }
                }


        }


    }
