/*
 * Binds medication record rows into a RecyclerView, marking each one as taken or not taken with a
 * status label and icon. The drug name goes through CommonUtils.normalizeNullString before
 * display, and the dosage gets a "mg" suffix. A tap on the status view goes to the listener set by
 * setClickListener, and a tap on the title goes to the one set by setLongClickListener. Each gets
 * the bound position and record, and is skipped while unset.
 */
package com.obsavo.mobiledoctor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.ImageLoader;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.MedicationRecordBean;

public class MedicationRecordAdapter extends BaseRecyclerAdapter<MedicationRecordBean.TimesBean.RecordsBean, MedicationRecordAdapter.RecordViewHolder> {

    public MedicationRecordAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public RecordViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(inflateItemView(parent));
    }

    @Override
    public void bindItemHolder(RecordViewHolder holder, final int position) {
        final MedicationRecordBean.TimesBean.RecordsBean record = items.get(position);
        holder.titleView.setText(CommonUtils.normalizeNullString(record.getDrugName()));
        // The dosage is joined as it is, so a dosage of 10 shows as "10mg".
        holder.doseView.setText(record.getDosage() + "mg");

        // Each branch sets the title colour, status text and status icon, so a recycled holder
        // does not keep the previous row's look.
        if (record.isTakeMedicine() == true) {
            holder.titleView.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_999));
            holder.statusView.setText(AppContext.getContext().getString(R.string.usemedicined));
            ImageLoader.setTextDrawable(AppContext.getContext(), holder.statusView, R.mipmap.yifu);
        } else {
            holder.titleView.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_333));
            holder.statusView.setText("");
            ImageLoader.setTextDrawable(AppContext.getContext(), holder.statusView, R.mipmap.weifu);
        }

        // position and record are fixed when the row is bound, so the callback reports the values
        // from that bind.
        holder.statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(position, record);
                }
            }
        });
        // A plain click on the title, not a long press, is what reaches longClickListener.
        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onClick(position, record);
                }
            }
        });

    }


    /**
     * The item layout needs TextViews with ids title, isSelectTv and doseTv; without them,
     * bindItemHolder hits a null view.
     */
    class RecordViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, statusView, doseView;
        RelativeLayout containerView;

        RecordViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.title);
            statusView = (TextView) view.findViewById(R.id.isSelectTv);
            doseView = (TextView) view.findViewById(R.id.doseTv);
            containerView = (RelativeLayout) view.findViewById(R.id.container);
        }
    }

    public interface OnRecordClickListener {
        void onClick(int position, MedicationRecordBean.TimesBean.RecordsBean record);
    }

    private OnRecordClickListener clickListener;

    public void setClickListener(OnRecordClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public interface OnRecordSelectListener {
        void onClick(int position, MedicationRecordBean.TimesBean.RecordsBean record);
    }

    private OnRecordSelectListener selectListener;

    public void setSelectListener(OnRecordSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnRecordLongClickListener {
        void onClick(int position, MedicationRecordBean.TimesBean.RecordsBean record);
    }

    private OnRecordLongClickListener longClickListener;

    /**
     * MedicationCheckAdapter's setLongClickListener takes this same interface, so one
     * implementation can serve both adapters.
     */
    public void setLongClickListener(OnRecordLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

}
