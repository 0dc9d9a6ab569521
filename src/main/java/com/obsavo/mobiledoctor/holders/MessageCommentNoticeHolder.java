/*
 * Renders one comment notice from a push message. createView inflates the layout and caches its
 * text views along with the inflater's context. bindData parses the push content as JSON into a
 * comment bean, then fills the remark, relative time, reply content and target content. The look
 * button's listener opens either a question detail screen or a reply dialog, depending on the
 * bean's message kind. It casts the cached context to Activity, so the inflater must come from an
 * activity.
 */
package com.obsavo.mobiledoctor.holders;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortenor.applibrary.push.PushBaseBean;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.GsonHelper;
import com.tortenor.applibrary.view.holder.BaseHolder;
import com.google.gson.reflect.TypeToken;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.club.QuestionAndAnswerDetailActivity;
import com.obsavo.mobiledoctor.activitys.club.QuestionAndAnswerDialogActivity;
import com.obsavo.mobiledoctor.response.MessageCommentContentBean;
import com.obsavo.mobiledoctor.utils.DateUtils;

public class MessageCommentNoticeHolder extends BaseHolder<PushBaseBean>{
    private TextView nameView;
    private TextView timeView;
    private TextView questionAnswerView;
    private TextView questionView;
    private TextView lookView;
    /**
     * This context is captured in createView and read later by the click listener, which casts it
     * to Activity.
     */
    private Context context;
    @Override
    public View createView(LayoutInflater inflater) {
        context = inflater.getContext();
        View view = inflater.inflate(R.layout.common_message_comment_notice,null);
        nameView = (TextView) view.findViewById(R.id.nameTv);
        timeView = (TextView) view.findViewById(R.id.timeTv);
        questionAnswerView = (TextView) view.findViewById(R.id.questionAnswerTv);
        questionView = (TextView) view.findViewById(R.id.questionTv);
        lookView = (TextView) view.findViewById(R.id.lookTv);
        return view;
    }

    @Override
    public void bindData(int position, PushBaseBean model) {
        if(model==null){
            return;
        }
        // The push content is converted with toString and then parsed by Gson. A null result skips
        // all binding for this row.
        final MessageCommentContentBean bean = (MessageCommentContentBean) GsonHelper.fromJson(model.getContent().toString(), new TypeToken<MessageCommentContentBean>() {
        }.getType());
        if(bean != null) {
            nameView.setText(CommonUtils.normalizeNullString(bean.getRemark()));
            DateUtils.setRelativeTime(timeView, bean.getCreateTime());
            questionAnswerView.setText(CommonUtils.normalizeNullString(bean.getContent()));
            questionView.setText(CommonUtils.normalizeNullString(bean.getTargetContent()));
            // The listener is replaced on every bind. It captures the final bean, so a click uses
            // this row's data rather than a recycled one's.
            lookView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Kind 1 opens the detail screen with the bean id. Kind 2 passes the same id
                    // as a reply id to the dialog. Any other kind does nothing.
                    if(bean.getMessageKind()==1){
                        QuestionAndAnswerDetailActivity.start((Activity) context,bean.getId());
                    }else if(bean.getMessageKind()==2){
                        QuestionAndAnswerDialogActivity.startWithReplyId((Activity) context,bean.getId());
                    }
                }
            });
        }
    }
}
