/*
 * Shows one gauge result row. createView inflates the side-effect row and lets ButterKnife fill
 * the two annotated fields, then bindData writes the formatted creation time and the score
 * followed by 分.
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

public class GaugeHolder extends BaseHolder<GaugeChartBean.ResultsBean> {

    @BindView(R.id.side_effect_time)
    TextView sideEffectTime;
    @BindView(R.id.score)
    TextView score;

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View convertView = layoutInflater.inflate(R.layout.common_side_effect, null);
        ButterKnife.bind(this, convertView);
        return convertView;
    }

    @Override
    public void bindData(int i, GaugeChartBean.ResultsBean item) {
        // item must not be null, because getCreateTime is called on it directly.
        sideEffectTime.setText(DateUtils.formatDate(item.getCreateTime()));
        // A score of 7 displays as 7分.
        score.setText(item.getScore() + "分");
        score.setVisibility(View.VISIBLE);
    }
}
