/*
 * Inflates the selection-mark row for QuestionListBean items and caches its text view and its
 * FlowLayout container. createView must run before anything uses those fields, because this is the
 * only place they are assigned.
 */
package com.obsavo.mobiledoctor.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortenor.applibrary.view.adapter.BaseHolder;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.QuestionListBean;
import com.obsavo.mobiledoctor.view.FlowLayout;

/**
 * 擅长领域选择View
 */
public class PassionSelectHolder extends BaseHolder<QuestionListBean.ItemsBean> {

    private TextView passionView;
    private FlowLayout passionFlowLayout;

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View convertView = layoutInflater.inflate(R.layout.common_select_mark, null);
        passionView = (TextView) convertView.findViewById(R.id.passionTv);
        passionFlowLayout = (FlowLayout) convertView.findViewById(R.id.passionFlowLayout);
        return convertView;
    }

    @Override
    public void bindData(int i, QuestionListBean.ItemsBean item) {

    }
}
