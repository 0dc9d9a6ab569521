/*
 * Base RecyclerView adapter that owns a list of items and one row layout. Subclasses create and
 * bind typed holders, and the untyped adapter callbacks forward to them after a cast.
 */
package com.obsavo.mobiledoctor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter {

    protected Context context;
    protected int layoutResId;
    protected List<T> items;

    public BaseRecyclerAdapter(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.items = new ArrayList<>();
    }

    protected View inflateItemView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutResId, parent, false);
    }

    public void setItems(List<T> items) {
        // Clears and reports a full change first, then re-adds the items and reports them all as
        // inserted from 0; for example, 3 items notify the range starting at 0 with count 3.
        this.items.clear();
        notifyDataSetChanged();

        this.items.addAll(items);
        notifyItemRangeInserted(0, this.items.size());
    }

    public void addItems(List<T> items) {
        // The start is read before appending: with 10 rows and 5 new items, inserts are reported
        // for positions 10 through 14.
        int start = getItemCount();
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public abstract VH createItemHolder(ViewGroup parent, int viewType);

    public abstract void bindItemHolder(VH holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemHolder, which returns VH.
        bindItemHolder((VH) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
