/*
 * Binds a list of DieaseBean items to one-TextView cells. Each cell shows the item's name, and a
 * tap opens H5WebActivity with the item's jump URL and name as the title.
 */
package com.obsavo.mobiledoctor.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.H5WebActivity;
import com.obsavo.mobiledoctor.response.DieaseBean;

/**
 * The home feed's disease grid: one name per cell, a tap opens the disease's page.
 */
public class DiseaseMarkAdapter extends BaseRecyclerAdapter<DieaseBean, DiseaseMarkAdapter.MarkViewHolder> {

    public DiseaseMarkAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public MarkViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Each cell is the adapter's single item layout, inflated once per holder.
        return new MarkViewHolder(inflateItemView(parent));
    }

    @Override
    public void bindItemHolder(MarkViewHolder holder, final int position) {
        holder.nameText.setText(items.get(position).getName());
        // The context from the constructor is cast to Activity when a cell is tapped, so the
        // adapter must be built with an Activity. The item is looked up by the position bound with
        // the cell.
        holder.nameText.setOnClickListener(v -> H5WebActivity.start2((Activity) context,
                items.get(position).getJumpUrl(), items.get(position).getName()));
    }

    class MarkViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        MarkViewHolder(View itemView) {
            super(itemView);
            // The layout must contain a TextView with id disease_text.
            nameText = (TextView) itemView.findViewById(R.id.disease_text);
        }
    }
}
