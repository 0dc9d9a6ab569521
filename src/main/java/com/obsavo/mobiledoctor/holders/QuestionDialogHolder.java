/*
 * Shows a plain string item in a one-text-view row. createView inflates the shared list row and
 * binds the annotated field via ButterKnife, and bindData writes the string.
 */
package com.obsavo.mobiledoctor.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortenor.applibrary.view.adapter.BaseHolder;
import com.obsavo.mobiledoctor.R;

/**
 * 问题ViewHolder
 */
public class QuestionDialogHolder extends BaseHolder<String> {

    @BindView(R.id.tv_building)
    TextView questionContent;

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View convertView = layoutInflater.inflate(R.layout.listview_common, null);
        ButterKnife.bind(this, convertView);
        return convertView;
    }

    @Override
    public void bindData(int i, String item) {
        // A null string is skipped, so the row keeps its previous text.
        if (item != null) {
            questionContent.setText(item);
        }
    }
}
