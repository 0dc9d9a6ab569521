/*
 * Renders one city row in a district picker. createView inflates the row and caches its name text
 * and container, and bindData fills them for each model, so createView has to run first.
 */
package com.obsavo.mobiledoctor.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.view.holder.BaseHolder;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.ExpertDistrictBean;

public class CityHolder extends BaseHolder<ExpertDistrictBean.CitysBean> {

    private TextView nameView;
    private RelativeLayout itemLayout;
    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.common_district_two_item,null);
        nameView = (TextView) view.findViewById(R.id.nameTv);
        itemLayout = (RelativeLayout) view.findViewById(R.id.item);
        return view;
    }

    @Override
    public void bindData(int position, ExpertDistrictBean.CitysBean model) {
        // A null model returns early, so a recycled row keeps whatever it last showed.
        if(model==null){
            return;
        }
        nameView.setText(CommonUtils.normalizeNullString(model.getCityName()));
        // Both branches set the background, so a reused row never keeps the color_d8 shade of an
        // earlier selected city.
        if(model.isSelect()){
            itemLayout.setBackgroundResource(R.color.color_d8);
        }else{
            itemLayout.setBackgroundResource(R.color.white);
        }
    }
}
