/*
 * Binds one drug entry from the discover list into a list row showing the goods name, a short name
 * and a drug picture. The BaseHolder contract is followed: createView inflates the row layout once
 * and keeps its child views in fields, and bindData later writes a DataBean into those fields, so
 * createView must run before any bindData call.
 */
package com.obsavo.mobiledoctor.holders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.view.adapter.BaseHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.DiscoverDrugBean;

public class DiscoverDrugHolder extends BaseHolder<DiscoverDrugBean.DataBean> {

    private SimpleDraweeView headImage;
    private TextView nameText, contentText;

    @Override
    public View createView(LayoutInflater inflater) {
        View convertView = inflater.inflate(R.layout.common_newselect_medicine_item, null);
        nameText = (TextView) convertView.findViewById(R.id.nameTv);
        headImage = (SimpleDraweeView) convertView.findViewById(R.id.head_view);
        contentText = (TextView) convertView.findViewById(R.id.contentTv);
        return convertView;
    }

    @Override
    public void bindData(int position, DiscoverDrugBean.DataBean data) {
        nameText.setText(data.getGoodsName());
        contentText.setText(data.getSimpleName());
        // An empty or null image URL makes Fresco load a fixed bundled resource through its res:
        // scheme instead, so the picture never keeps an earlier image.
        if (!TextUtils.isEmpty(data.getDrugImageUrl())) {
            FrescoUtils.loadImage(data.getDrugImageUrl(), headImage);
        } else {
            FrescoUtils.loadImage("res:/2130903433", headImage);
        }
    }
}
