/*
 * Renders one answer in a question's answer list and handles its like and booking taps. createView
 * inflates the row, caches the views and keeps the inflater's context as an Activity. bindData
 * fills in the avatar, name, job, content, time and counts, and sets both click handlers. A like
 * tap goes through toggleZan, which either posts a like request or opens login. A booking tap
 * opens the doctor or organization detail screen, depending on the user kind.
 */
package com.obsavo.mobiledoctor.holders;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.view.adapter.BaseHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.expert.DoctorDetailsActivity;
import com.obsavo.mobiledoctor.activitys.expert.PsychologistOrganizationDetailActivity;
import com.obsavo.mobiledoctor.activitys.mine.LoginActivity;
import com.obsavo.mobiledoctor.request.ZanRequest;
import com.obsavo.mobiledoctor.response.QuestionAnswerBean;
import com.obsavo.mobiledoctor.utils.DateUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 问题详情的回答列表的ViewHolder
 */
public class QuestionAnswerHolder extends BaseHolder<QuestionAnswerBean.ItemsBean> {

    private SimpleDraweeView headView;
    private TextView nameView;
    private TextView jobView;
    private TextView reservationView;
    private TextView answerView;
    private TextView timeView;
    private TextView commonView;
    private ImageView zanImageView;
    private TextView zanNumView;
    private Activity activity;

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View convertView = layoutInflater.inflate(R.layout.common_question_answer_detail_item, null);
        headView = (SimpleDraweeView) convertView.findViewById(R.id.head_view);
        nameView = (TextView) convertView.findViewById(R.id.nameTv);
        jobView = (TextView) convertView.findViewById(R.id.jobTv);
        reservationView = (TextView) convertView.findViewById(R.id.reservationTv);
        answerView = (TextView) convertView.findViewById(R.id.answerTv);
        timeView = (TextView) convertView.findViewById(R.id.timeTv);
        commonView = (TextView) convertView.findViewById(R.id.commonTv);
        zanNumView = (TextView) convertView.findViewById(R.id.zanNumTv);
        zanImageView = (ImageView) convertView.findViewById(R.id.zanImg);
        // The inflater must come from an Activity context; any other context makes this cast throw
        // ClassCastException.
        activity = (Activity) layoutInflater.getContext();
        return convertView;
    }

    @Override
    public void bindData(int i, final QuestionAnswerBean.ItemsBean item) {
        if (item != null) {
            // Non-empty avatar URLs are loaded as circles; otherwise a fixed local resource is
            // shown with the plain loader.
            if (!TextUtils.isEmpty(item.getAvatarUrl())) {
                FrescoUtils.loadCircleImage(item.getAvatarUrl(), headView);
            } else {
                FrescoUtils.loadImage("res:/2130903396", headView);
            }
            nameView.setText(CommonUtils.normalizeNullString(item.getUserNickName()));
            // The job line is hidden when empty, so a recycled row does not keep an old job name.
            if (!TextUtils.isEmpty(item.getJobKindName())) {
                jobView.setText(item.getJobKindName());
                jobView.setVisibility(View.VISIBLE);
            } else {
                jobView.setVisibility(View.GONE);
            }
            answerView.setText(CommonUtils.normalizeNullString(item.getContent()));
            DateUtils.setRelativeTime(timeView, item.getCreateTime());
            // Concatenating with an empty string turns the int counts into text. setText with a
            // bare int would look the number up as a string resource id.
            commonView.setText("" + item.getCommentCount());
            zanNumView.setText("" + item.getLikeCount());
            if (item.isLike()) {
                zanImageView.setImageResource(R.mipmap.icon_zan_hig);
            } else {
                zanImageView.setImageResource(R.mipmap.icon_zan_nor);
            }
            // The lambda captures this row's item, and each rebind replaces the listener, so a tap
            // always acts on the currently bound answer.
            zanImageView.setOnClickListener(v -> toggleZan(item, v));
            //医生或者心理咨询机构可以预约
            if (item.getUserKind() == 2 || item.getUserKind() == 3) {
                reservationView.setVisibility(View.VISIBLE);
            } else {
                reservationView.setVisibility(View.GONE);
            }
            // For user kinds other than 2 and 3, the handler takes neither branch and does
            // nothing.
            reservationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getUserKind() == 2) {
                        //点击预约
                        MobclickAgent.onEvent(AppContext.getContext(), "B_order_2");
                        // Kind 2 logs the B_order_2 analytics event before opening the doctor
                        // detail screen, passing the user id as a string.
                        DoctorDetailsActivity.startByUserId(reservationView.getContext(), item.getUserId() + "");
                    } else if (item.getUserKind() == 3) {
                        //心理咨询机构
                        PsychologistOrganizationDetailActivity.start(reservationView.getContext(), item.getUserId() + "");
                    }
                }
            });
        }
    }

    /**
     * Asks for the opposite of the item's current isLike state, keyed by the reply id. Neither the
     * item nor the icon changes here, so the row shows its old state until bindData runs again.
     */
    void toggleZan(QuestionAnswerBean.ItemsBean item, View view) {
        // Login state is read from the boolean preference stored under login_tag.
        boolean isLogin = PreferenceUtils.getBoolean2(AppContext.getContext(), "login_tag");
        if (isLogin) {
            ZanRequest request = new ZanRequest();
            if (item.isLike()) {
                request.setLike(false);
            } else {
                request.setLike(true);
            }
            request.setReplyId(item.getId());
            // The request is wrapped in an EventBean with two fixed codes and posted on the
            // default EventBus; this holder does not send it anywhere itself.
            EventBus.getDefault().post(new EventBean(470, 471, request));
        } else {
            // When not logged in, login starts from the cached Activity and no request is posted.
            LoginActivity.start(activity);
        }
    }
}
