/*
 * Renders one province row in a district picker. createView inflates the row and caches its views,
 * and bindData shows the province name and styles the row by the model's selection flag.
 */
package com.obsavo.mobiledoctor.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.ImageLoader;
import com.tortenor.applibrary.view.holder.BaseHolder;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.ExpertDistrictBean;

public class ProvinceHolder extends BaseHolder<ExpertDistrictBean.ProvinceCitysBean> {
    private TextView lineView;
    private TextView nameView;
    private RelativeLayout itemLayout;
    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.common_district_one_item,null);
        lineView = (TextView) view.findViewById(R.id.line);
        nameView = (TextView) view.findViewById(R.id.nameTv);
        itemLayout = (RelativeLayout) view.findViewById(R.id.item);
        return view;
    }

    @Override
    public void bindData(int position, ExpertDistrictBean.ProvinceCitysBean model) {
        if(model==null){
            return;
        }
        nameView.setText(CommonUtils.normalizeNullString(model.getProvinceName()));
        // A selected row gets the icon_shape drawable, color_333 text and a white background. An
        // unselected row gets color_666 text and a color_efefef background.
        if(model.isSelect()){
            ImageLoader.setTextDrawable(nameView.getContext(), nameView,R.mipmap.icon_shape);
            nameView.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_333));
            itemLayout.setBackgroundResource(R.color.white);
        }else{
            nameView.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_666));
            itemLayout.setBackgroundResource(R.color.color_efefef);
            // The drawable set for a selected province has to be removed explicitly. Otherwise a
            // recycled row would keep the icon after being rebound to an unselected province.
            nameView.setCompoundDrawables(null,null,null,null);
        }
    }
}
