/*
 * Binds doctor entries into rows with avatar, name, qualification details, reservation count,
 * hospital or biography, a tag and up to three expertise labels. Optional labels are shown or set
 * to GONE depending on whether their text is empty. The holder finds every child view once per
 * inflated row. The three setters only store listener references typed by the interfaces at the
 * end.
 */
package com.obsavo.mobiledoctor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.FamousDcBean;
import com.obsavo.mobiledoctor.response.MedicationRecordBean;

import java.util.List;

public class DoctorAdapter extends BaseRecyclerAdapter<FamousDcBean.ItemsBean, DoctorAdapter.DoctorViewHolder> {

    private OnItemClickListener clickListener;
    private OnItemSelectListener deleteListener;
    private OnItemActionListener editListener;

    public DoctorAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public DoctorViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new DoctorViewHolder(inflateItemView(parent));
    }

    @Override
    public void bindItemHolder(DoctorViewHolder holder, final int position) {
        final FamousDcBean.ItemsBean item = items.get(position);

        // A row with no avatar URL loads a fixed local resource URI instead, so a reused holder
        // does not keep the previous doctor's image.
        if (!TextUtils.isEmpty(item.getAvatarUrl())) {
            FrescoUtils.loadImage(item.getAvatarUrl(), holder.avatarView);
        } else {
            FrescoUtils.loadImage("res:/2130903396", holder.avatarView);
        }

        holder.nameView.setText(item.getName() == null ? "" : item.getName());
        FamousDcBean.ItemsBean.QualificationBean qualificationBean = item.getQualification();
        // Job post, level, divider, experience and tag are written only inside this block, so a
        // null qualification leaves those views as they were.
        if (qualificationBean != null) {
            holder.hospitalView.setText(qualificationBean.getJobPost() == null ? "" : qualificationBean.getJobPost());
            // The level label is shown only for a non-empty job post title; it can be hidden again
            // further down when the hospital is null.
            if (!TextUtils.isEmpty(qualificationBean.getJobPostTitle())) {
                holder.levelView.setText(qualificationBean.getJobPostTitle());
                holder.levelView.setVisibility(View.VISIBLE);
            } else {
                holder.levelView.setVisibility(View.GONE);
            }

            // The divider follows the experience text: it is hidden when the text is null or empty
            // and shown otherwise.
            if (TextUtils.isEmpty(qualificationBean.getExperience())) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }

            holder.workTimeView.setText(CommonUtils.normalizeNullString(qualificationBean.getExperience()));

            // Here a tag of only spaces counts as empty, unlike the plain TextUtils checks, so a
            // tag of "  " hides the tag view.
            if (qualificationBean.getTag() != null && !TextUtils.isEmpty(qualificationBean.getTag().trim())) {
                holder.tagView.setVisibility(View.VISIBLE);
            } else {
                holder.tagView.setVisibility(View.GONE);
            }

            holder.tagView.setText(CommonUtils.normalizeNullString(qualificationBean.getTag()));
        }

        // The count is placed before the localized suffix, for example 12 followed by the
        // people_success_reservation string.
        holder.reservationView.setText(item.getReservationNumber() + AppContext.getInstance().getString(R.string.people_success_reservation));
        FamousDcBean.ItemsBean.HospitalBean hospitalBean = item.getHospital();

        // The introduction shows the hospital name when it is non-empty. Otherwise it falls back
        // to the qualification's bio, and it stays unchanged when the qualification is null too.
        if (hospitalBean != null) {
            if (TextUtils.isEmpty(hospitalBean.getName())) {
                if (qualificationBean != null) {
                    holder.introView.setText(CommonUtils.normalizeNullString(qualificationBean.getBio()));
                }
            } else {
                holder.introView.setText(hospitalBean.getName());
            }
        } else {
            // With no hospital the level label is hidden, overriding the choice made from the job
            // post title above, so this step must stay after the qualification block.
            holder.levelView.setVisibility(View.GONE);
            if (qualificationBean != null) {
                holder.introView.setText(CommonUtils.normalizeNullString(qualificationBean.getBio()));
            }
        }

        //设置医生擅长
        List<FamousDcBean.ItemsBean.DoctorExpertiseBean> specialities = item.getDoctorExpertise();
        // Up to three expertise names fill the labels. Every branch sets each label to VISIBLE or
        // GONE, so a recycled row never keeps a previous doctor's labels.
        if (specialities != null && specialities.size() > 0) {//第一个
            if(!TextUtils.isEmpty(specialities.get(0).getName())) {
                holder.specialityView.setText(CommonUtils.normalizeNullString(specialities.get(0).getName()));
                holder.specialityView.setVisibility(View.VISIBLE);
            } else {
                holder.specialityView.setVisibility(View.GONE);
            }
            //第二个
            if (specialities.size() > 1) {                              //这里，如果specialities.get(1).getName()为空，跳入else
                if(!TextUtils.isEmpty(specialities.get(1).getName())) {
                    holder.specialityTwoView.setText(specialities.get(1).getName());
                    holder.specialityTwoView.setVisibility(View.VISIBLE);
                } else {
                    holder.specialityTwoView.setVisibility(View.GONE);
                }
            } else {
                // With a single entry both later labels are hidden here, and the size check below
                // hides the third again.
                holder.specialityTwoView.setVisibility(View.GONE);
                holder.specialityThreeView.setVisibility(View.GONE);
            }

            if (specialities.size() > 2) {
                // As with the tag, a third name made only of spaces counts as empty.
                if (specialities.get(2).getName() != null && !TextUtils.isEmpty(specialities.get(2).getName().trim())) {
                    holder.specialityThreeView.setText(CommonUtils.normalizeNullString(specialities.get(2).getName()));
                    String title = CommonUtils.normalizeNullString(specialities.get(0).getName())
                            + CommonUtils.normalizeNullString(specialities.get(1).getName());
                    // The third label is dropped when the first two names together reach 14
                    // characters: names of 8 and 6 characters hide it, while 8 and 5 show it.
                    if (title.length() >= 14){
                        holder.specialityThreeView.setVisibility(View.GONE);
                    }else {
                        holder.specialityThreeView.setVisibility(View.VISIBLE);
                    }

                } else {
                    holder.specialityThreeView.setVisibility(View.GONE);
                }
            } else {
                holder.specialityThreeView.setVisibility(View.GONE);
            }

            if (holder.specialityView.getVisibility() == View.GONE &&
                    holder.specialityTwoView.getVisibility() == View.GONE &&
                    holder.specialityThreeView.getVisibility() == View.GONE) {
            }

        } else {
            holder.specialityView.setVisibility(View.GONE);
            holder.specialityTwoView.setVisibility(View.GONE);
            holder.specialityThreeView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置监听
     *
     * @param clickListener
     */
    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDeleteListener(OnItemSelectListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setEditListener(OnItemActionListener editListener) {
        this.editListener = editListener;
    }

    /**
     * Looks up each child view once when the row layout is inflated, so binding does not search
     * the hierarchy again.
     */
    class DoctorViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView avatarView;
        TextView nameView, hospitalView, levelView, introView, divider, workTimeView, reservationView;
        LinearLayout topLayout, tagLayout;
        TextView tagView, specialityView;
        TextView specialityTwoView;
        TextView specialityThreeView;

        DoctorViewHolder(View itemView) {
            super(itemView);

            avatarView = (SimpleDraweeView) itemView.findViewById(R.id.userHead);
            nameView = (TextView) itemView.findViewById(R.id.tvName);
            topLayout = (LinearLayout) itemView.findViewById(R.id.topLL);
            tagLayout = (LinearLayout) itemView.findViewById(R.id.llTag);
            levelView = (TextView) itemView.findViewById(R.id.levelOneTv);
            reservationView = (TextView) itemView.findViewById(R.id.reservationNumTv);
            introView = (TextView) itemView.findViewById(R.id.tvIntroduction);
            hospitalView = (TextView) itemView.findViewById(R.id.tvJobHospital);
            divider = (TextView) itemView.findViewById(R.id.line);
            workTimeView = (TextView) itemView.findViewById(R.id.workTimeTv);
            tagView = (TextView) itemView.findViewById(R.id.tvTag);
            specialityView = (TextView) itemView.findViewById(R.id.tvSpeciality);
            specialityTwoView = (TextView) itemView.findViewById(R.id.tvSpecialityTwo);
            specialityThreeView = (TextView) itemView.findViewById(R.id.tvSpecialityThree);
        }
    }

    /**
     * All three listener interfaces share one callback shape that takes a position and a
     * medication record entry.
     */
    public interface OnItemClickListener {
        void onClick(int position, MedicationRecordBean.TimesBean.RecordsBean item);
    }

    public interface OnItemSelectListener {
        void onClick(int position, MedicationRecordBean.TimesBean.RecordsBean item);
    }

    public interface OnItemActionListener {
        void onClick(int position, MedicationRecordBean.TimesBean.RecordsBean item);
    }

}
