/*
 * Shows a list of strings in a RecyclerView as month-day labels, one TextView per row. Each string
 * goes through CommonUtils.normalizeNullString and then DateUtils.getMonthDay before it is set on
 * the row, so the entries are expected in the format getMonthDay reads.
 */
package com.obsavo.mobiledoctor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortenor.applibrary.utils.CommonUtils;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.utils.DateUtils;

public class StringListAdapter extends BaseRecyclerAdapter<String, StringListAdapter.TitleViewHolder> {

    public StringListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public TitleViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new TitleViewHolder(inflateItemView(parent));
    }

    @Override
    public void bindItemHolder(TitleViewHolder holder, int position) {
        String phone = items.get(position);
        // Because the value is normalized first, a null entry reaches getMonthDay as whatever
        // normalizeNullString returns, not as null.
        holder.titleView.setText(DateUtils.getMonthDay(CommonUtils.normalizeNullString(phone)));
    }


    /**
     * The item layout must contain R.id.title. Otherwise titleView is null and setText in
     * bindItemHolder throws.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        TitleViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.title);
        }
    }

    public interface OnStringItemClickListener {
        void onClick(int position, String phone);
    }

    private OnStringItemClickListener clickListener;

    public void setClickListener(OnStringItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnStringItemSelectListener {
        void onClick(int position, String phone);
    }

    private OnStringItemSelectListener selectListener;

    public void setSelectListener(OnStringItemSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
