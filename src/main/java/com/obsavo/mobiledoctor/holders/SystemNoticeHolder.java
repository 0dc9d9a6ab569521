/*
 * Renders one system notice from a push message, whose content is parsed from JSON into a
 * MessageSystemNoticeBean. Type 0 notices show text, plus a link to the recommendation page when
 * the notice has a URL and the app has user info. Type 1 notices show the medication time and drug
 * names, with a link to the medication record screen. Links are wired through
 * ArtificialRecommendClickListener and UseMedicineRecordClickListener, which call back into
 * openRecommend and openUseMedicineRecord. Both methods use the context saved in createView, so
 * createView must run before bind.
 */
package com.obsavo.mobiledoctor.holders;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortenor.applibrary.push.PushBaseBean;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.GsonHelper;
import com.tortenor.applibrary.view.holder.BaseHolder;
import com.google.gson.reflect.TypeToken;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.artificial.ArtificialRecommendActivity;
import com.obsavo.mobiledoctor.activitys.medicine.UseMedicineRecordActivity;
import com.obsavo.mobiledoctor.application.DDXLApplication;
import com.obsavo.mobiledoctor.response.MessageSystemNoticeBean;
import com.obsavo.mobiledoctor.response.UserInfoBean;
import com.obsavo.mobiledoctor.utils.DateUtils;

public class SystemNoticeHolder extends BaseHolder<PushBaseBean> {

    private Context context;
    private TextView titleView;
    private TextView contentView;

    private TextView timeView;

    private TextView lookView;

    private TextView lineView;

    private TextView useMedicineTimeView;

    private TextView drugView;

    private RelativeLayout drugLayout;

    private TextView topTimeView;

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.common_system_notice_item, null);
        context = inflater.getContext();
        topTimeView = (TextView) view.findViewById(R.id.topTimeTv);
        titleView = (TextView) view.findViewById(R.id.titleTv);
        timeView = (TextView) view.findViewById(R.id.timeTv);
        contentView = (TextView) view.findViewById(R.id.contentTv);
        lineView = (TextView) view.findViewById(R.id.line);
        lookView = (TextView) view.findViewById(R.id.lookTv);
        useMedicineTimeView = (TextView) view.findViewById(R.id.useMedicineTimeTv);
        drugView = (TextView) view.findViewById(R.id.drugSTv);
        drugLayout = (RelativeLayout) view.findViewById(R.id.drugRl);
        return view;
    }

    @Override
    public void bind(int position, PushBaseBean data) {


        if (data != null) {
            // The push content is turned back into a string and parsed with Gson. A null parse
            // result leaves the row untouched, and so do notice types other than 0 and 1.
            MessageSystemNoticeBean messageSystemNoticeBean1 = (MessageSystemNoticeBean) GsonHelper.fromJson(data.getContent().toString(), new TypeToken<MessageSystemNoticeBean>() {
            }.getType());
            if (messageSystemNoticeBean1 != null) {
                titleView.setText(CommonUtils.normalizeNullString(messageSystemNoticeBean1.getTitle()));
                if (messageSystemNoticeBean1.getType() == 0) {
                    contentView.setVisibility(View.VISIBLE);
                    drugLayout.setVisibility(View.GONE);
                    contentView.setText(CommonUtils.normalizeNullString(messageSystemNoticeBean1.getContent()));
                    if (!TextUtils.isEmpty(messageSystemNoticeBean1.getUrl())) {
                        // User info is read at bind time because the link needs the user id
                        // appended to the notice URL.
                        UserInfoBean userInfoBean = DDXLApplication.getInstance().getUserInfo2();
                        if (userInfoBean == null) {
                            // Without user info, the link and divider are hidden for this row.
                            lookView.setOnClickListener(null);
                            lineView.setVisibility(View.GONE);
                            lookView.setVisibility(View.GONE);
                        } else {
                            // The listener captures this notice and the user info read just above,
                            // so each bind installs a fresh one.
                            lookView.setOnClickListener(ArtificialRecommendClickListener.create(SystemNoticeHolder.this, messageSystemNoticeBean1, userInfoBean));
                            lineView.setVisibility(View.VISIBLE);
                            lookView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        lineView.setVisibility(View.GONE);
                        lookView.setVisibility(View.GONE);
                    }
                    // Type 0 takes both the relative top time and the month-day time from the
                    // parsed notice.
                    DateUtils.setRelativeTime(topTimeView, messageSystemNoticeBean1.getTime());
                    timeView.setText(com.tortenor.applibrary.utils.DateUtils.formatChineseMonthDay(messageSystemNoticeBean1.getTime()));
                }
                else if(messageSystemNoticeBean1.getType() == 1){
                    contentView.setVisibility(View.GONE);
                    drugLayout.setVisibility(View.VISIBLE);
                    // Type 1 always shows the divider and the link, with no check on the URL or
                    // the user.
                    lineView.setVisibility(View.VISIBLE);
                    lookView.setVisibility(View.VISIBLE);
                    // The medication time is formatted as month and day after a fixed label.
                    useMedicineTimeView.setText("服药时间："+ DateUtils.getMonthDay(messageSystemNoticeBean1.getTime()));
                    if(messageSystemNoticeBean1.getRecords()!=null&&messageSystemNoticeBean1.getRecords().size()>0) {
                        // Drug names are joined with newlines and no trailing newline, so three
                        // records A, B and C give A, newline, B, newline, C. An empty or missing
                        // list clears the text.
                        StringBuffer s =  new StringBuffer();
                        for (int i = 0;i< messageSystemNoticeBean1.getRecords().size();i++) {
                            MessageSystemNoticeBean.RecordsBean recordsBean = messageSystemNoticeBean1.getRecords().get(i);
                            if(i!=messageSystemNoticeBean1.getRecords().size()-1) {
                                s.append(recordsBean.getDrugName() + "\n");
                            }else{
                                s.append(recordsBean.getDrugName());
                            }
                        }
                        drugView.setText(s.toString());
                    }else{
                        drugView.setText("");
                    }
                    // Type 1 takes its displayed times from the push message itself rather than
                    // from the parsed notice.
                    DateUtils.setRelativeTime(topTimeView, data.getTime());
                    timeView.setText(com.tortenor.applibrary.utils.DateUtils.formatChineseMonthDay(data.getTime()));
                    lookView.setOnClickListener(UseMedicineRecordClickListener.create(SystemNoticeHolder.this));

                }
            }
        }
    }



    /**
     * Appends the user's id to the notice URL as a userid parameter joined with '&', then opens
     * ArtificialRecommendActivity with the combined URL from the context saved in createView.
     */
    void openRecommend(MessageSystemNoticeBean messageSystemNoticeBean, UserInfoBean userInfoBean, View view) {
        ArtificialRecommendActivity.startWithUrl(context, messageSystemNoticeBean.getUrl() + "&userid=" + userInfoBean.getUserId());
    }

    /**
     * Opens the medication record activity from the context saved in createView.
     */
    void openUseMedicineRecord(View view) {
        UseMedicineRecordActivity.start(context);

    }
}
