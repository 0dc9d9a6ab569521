/*
 * Shows one side-effect record row using only its creation time. createView inflates the row and
 * binds the single annotated field with ButterKnife, and bindData writes the formatted date.
 */
package com.obsavo.mobiledoctor.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortenor.applibrary.utils.DateUtils;
import com.tortenor.applibrary.view.adapter.BaseHolder;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.GaugeChartBean;

/**
 * SideEffectHolder
 */
public class SideEffectiHolder extends BaseHolder<GaugeChartBean.ResultsBean> {

    @BindView(R.id.side_effect_time)
    TextView sideEffectTime;

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View convertView = layoutInflater.inflate(R.layout.common_side_effect, null);
        ButterKnife.bind(this, convertView);
        return convertView;
    }

    @Override
    public void bindData(int i, GaugeChartBean.ResultsBean item) {
        // item must not be null. Its creation time goes through the library DateUtils.formatDate,
        // not the app's relative-time helper.
        sideEffectTime.setText(DateUtils.formatDate(item.getCreateTime()));
    }
}
