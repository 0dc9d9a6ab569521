/*
 * Shows a single mark string of an organization's details in a one-line row, inflating the layout
 * and caching its title view in createView before bindData fills it.
 */
package com.obsavo.mobiledoctor.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortenor.applibrary.view.adapter.BaseHolder;
import com.obsavo.mobiledoctor.R;

/**
 * 机构详情标记项
 */
public class OrganizationDetailMarkHolder extends BaseHolder<String> {

    private TextView titleText;

    @Override
    public View createView(LayoutInflater inflater) {
        View convertView = inflater.inflate(R.layout.common_organization_detail_mark, null);
        titleText = (TextView) convertView.findViewById(R.id.title);
        return convertView;
    }

    @Override
    public void bindData(int position, String data) {
        // A null string leaves the title unchanged rather than clearing it.
        if (data != null) {
            titleText.setText(data);
        }
    }
}
