/*
 * Builds list rows for share targets, each an icon and a title taken from a share entity. Row
 * views are reused through a holder stored in the view's tag.
 */
package com.obsavo.mobiledoctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortenor.applibrary.base.BaseCommAdapter;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.entitys.UmengShareEntity;

public class ShareItemAdapter extends BaseCommAdapter<UmengShareEntity> {
    private LayoutInflater layoutInflater;

    public ShareItemAdapter(Context context){
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder viewHolder = null;
        // A new row is inflated and its two views looked up only when no recycled view is offered;
        // otherwise the holder in the tag skips the lookups.
        if(null == convertView){
            viewHolder = new ItemViewHolder();
            // Inflating with a null parent means the layout params on the root of
            // common_share_item are not applied to the row.
            convertView = layoutInflater.inflate(R.layout.common_share_item,null);
            viewHolder.iconView = (ImageView)convertView.findViewById(R.id.ivIcon);
            viewHolder.titleView=(TextView)convertView.findViewById(R.id.tvName);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ItemViewHolder)convertView.getTag();
        }

        UmengShareEntity item = getItem(position);
        // For a null item the row is returned as it is, so a recycled view still shows the
        // previous entity's icon and title.
        if(item != null){
            viewHolder.iconView.setImageResource(item.getImgId());
            viewHolder.titleView.setText(item.getTitle());
        }

        return convertView;
    }

    private final class ItemViewHolder{
        private ImageView iconView;
        private TextView titleView;
    }
}
