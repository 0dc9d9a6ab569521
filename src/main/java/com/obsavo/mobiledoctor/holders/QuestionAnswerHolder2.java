/*
 * Fills one question row of a list: createView inflates the row layout and keeps its six child
 * views in fields, and bindData writes a QuestionListBean.ItemsBean into those fields, so
 * createView has to run first. The row shows the question text, its labels, the reply count, the
 * asker's avatar and name, and a relative posting time. A null bean returns without touching any
 * view, so the row keeps whatever it showed before.
 */
package com.obsavo.mobiledoctor.holders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.view.holder.BaseHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.QuestionListBean;
import com.obsavo.mobiledoctor.utils.DateUtils;

public class QuestionAnswerHolder2 extends BaseHolder<QuestionListBean.ItemsBean> {

    private TextView questionView;
    private TextView markView;
    private TextView answerNumView;
    private SimpleDraweeView avatarView;
    private TextView nameView;
    private TextView timeView;

    public QuestionAnswerHolder2() {
    }

    /**
     * @see BaseHolder#createView(LayoutInflater)
     */
    @Override
    public View createView(LayoutInflater inflater) {
        // The lookups below fill the fields that bindData writes to; an id missing from this
        // layout leaves its field null, and bindData then fails on it.
        View view = inflater.inflate(R.layout.common_question_answer_list_item, null);
        questionView = (TextView) view.findViewById(R.id.questionTv);
        markView = (TextView) view.findViewById(R.id.markTv);
        answerNumView = (TextView) view.findViewById(R.id.answerNumTv);
        avatarView = (SimpleDraweeView) view.findViewById(R.id.answer_detail_head);
        timeView = (TextView) view.findViewById(R.id.answer_time);
        nameView = (TextView) view.findViewById(R.id.answer_name);
        return view;
    }

    /**
     * @see BaseHolder#bindData(int, Object)
     */
    @Override
    public void bindData(int position, QuestionListBean.ItemsBean bean) {
        if (bean != null) {
            // A null or empty avatar URL shows the bundled placeholder instead of asking Fresco to
            // load anything.
            if (!TextUtils.isEmpty(bean.getAvatarUrl())) {
                FrescoUtils.loadImage(bean.getAvatarUrl(), avatarView);
            } else {
                // fall back to a bundled placeholder image
                avatarView.setImageURI("res:/2130903234");
            }
            questionView.setText(CommonUtils.normalizeNullString(bean.getContent()));
            // markView shows the labels when they exist. An item with no labels clears the
            // text. Labels ["a", "b"] give "a b " with a trailing space.
            if (bean.getLabels() != null && bean.getLabels().size() > 0) {
                StringBuffer sb = new StringBuffer();
                for (String s : bean.getLabels()) {
                    sb.append(s + " ");
                }
                markView.setText(sb.toString());
            } else {
                markView.setText("");
            }

            // The count is appended to a fixed prefix, so a reply count of 3 shows as "回答 3".
            answerNumView.setText("回答 " + bean.getReplyCount());

            // Anonymous questions show the app's anonymous string resource in place of the
            // nickname, whatever the bean's nickname holds.
            if (bean.isAnonymous()) {
                nameView.setText(AppContext.getContext().getString(R.string.anonymous));
            } else {
                nameView.setText(bean.getUserNickName());
            }

            DateUtils.setRelativeTime(timeView, bean.getCreateTime());
        }
    }
}
