/*
 * Renders one entry of the user's question list. createView inflates the row and binds the four
 * annotated views through ButterKnife, and bindData fills in the content, the relative creation
 * time and the reply count.
 */
package com.obsavo.mobiledoctor.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.view.adapter.BaseHolder;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.MineQuestionListBean;
import com.obsavo.mobiledoctor.utils.DateUtils;

/**
 * 我的提问ViewHolder
 */
public class MyQuestionHolder extends BaseHolder<MineQuestionListBean.ItemsBean> {

    @BindView(R.id.question_content)
    TextView questionContent;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.question_time)
    TextView questionTime;
    @BindView(R.id.question_num)
    TextView questionNum;

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View convertView = layoutInflater.inflate(R.layout.common_my_question_item, null);
        ButterKnife.bind(this, convertView);
        return convertView;
    }

    @Override
    public void bindData(int i, MineQuestionListBean.ItemsBean itemsBean) {
        // A null item leaves the row unchanged.
        if (itemsBean != null) {
            questionContent.setText(CommonUtils.normalizeNullString(itemsBean.getContent()));
            // The app's own DateUtils writes the relative time straight into the view instead of
            // returning text.
            DateUtils.setRelativeTime(questionTime, itemsBean.getCreateTime());
            // The reply count is prefixed with 回答 and a space, so 3 replies shows as 回答 3.
            questionNum.setText("回答 " + itemsBean.getReplyCount());
        }
    }
}
