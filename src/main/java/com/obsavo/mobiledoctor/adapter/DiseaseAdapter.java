/*
 * Lists disease names, one text view per row. Tapping a name opens that item's jump URL in
 * H5WebActivity, titled with the same name.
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
import com.obsavo.mobiledoctor.response.ActiveDisease;

public class DiseaseAdapter extends BaseRecyclerAdapter<ActiveDisease.SearchFormBean, DiseaseAdapter.DiseaseViewHolder> {
    @Override
    public DiseaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new DiseaseViewHolder(inflateItemView(parent));
    }

    @Override
    public void bindItemHolder(DiseaseViewHolder holder, final int position) {
        holder.nameText.setText(items.get(position).getName());

        // The listener keeps the bind-time position, and openDiseaseWeb uses it to look up the
        // item again when the name is tapped.
        holder.nameText.setOnClickListener(DiseaseClickListener.create(this, position));
    }

    class DiseaseViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        DiseaseViewHolder(View itemView) {
            super(itemView);

            nameText = (TextView) itemView.findViewById(R.id.disease_text);

        }
    }

    public DiseaseAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    /**
     * Requires the adapter's context to be an Activity, since it is cast here before the page is
     * started.
     */
    void openDiseaseWeb(int position, View v) {
        H5WebActivity.start2((Activity) context, items.get(position).getJumpUrl(),
                items.get(position).getName());
    }
}
