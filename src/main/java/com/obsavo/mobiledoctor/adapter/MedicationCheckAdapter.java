/*
 * Binds medication record rows into a RecyclerView and sends taps on each row to listeners set by
 * the caller. Each row shows the drug name and the dosage with a "mg" suffix; when the record is
 * marked taken, it also shows a label and a hook icon, with greyed text. A tap on the indicator
 * goes to the listener set with setClickListener. A tap on the row's container goes to the
 * listener set with setLongClickListener, which takes MedicationRecordAdapter's listener type.
 * Both callbacks get the bound position and record, and a tap does nothing while its listener is
 * unset.
 */
package com.obsavo.mobiledoctor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.utils.ImageLoader;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.MedicationRecordBean;

public class MedicationCheckAdapter extends BaseRecyclerAdapter<MedicationRecordBean.TimesBean.RecordsBean, MedicationCheckAdapter.CheckViewHolder> {

    public MedicationCheckAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public CheckViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new CheckViewHolder(inflateItemView(parent));
    }

    @Override
    public void bindItemHolder(CheckViewHolder holder, final int position) {
        final MedicationRecordBean.TimesBean.RecordsBean record = items.get(position);
        holder.nameView.setText(record.getDrugName());
        // The dosage is joined as it is, so a dosage of 5 shows as "5mg".
        holder.doseView.setText(record.getDosage() + "mg");
        // Both branches set the same four properties (indicator text, name colour, dose colour,
        // indicator icon), so a recycled holder carries none of the previous row's state over.
        if (record.isTakeMedicine() == true) {
            holder.checkView.setText(AppContext.getContext().getString(R.string.usemedicined));
            holder.nameView.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_ccc));
            holder.doseView.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_ccc));
            ImageLoader.setTextDrawable(AppContext.getContext(), holder.checkView, R.mipmap.icon_hook_main);
        } else {
            holder.nameView.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_333));
            holder.doseView.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_999));
            holder.checkView.setText(AppContext.getContext().getString(R.string.empty));
            ImageLoader.setTextDrawable(AppContext.getContext(), holder.checkView, R.mipmap.icon_hook_n_main);
        }

        // position is captured at bind time, so the listener reports that index and the record
        // read then.
        holder.checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( clickListener!= null){
                    clickListener.onClick(position, record);
                }
            }
        });
        // A plain click on the container, not a long press, is what triggers longClickListener.
        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( longClickListener!= null){
                    longClickListener.onClick(position, record);
                }
            }
        });
    }


    /**
     * Views are looked up once per holder. The item layout must contain nameTv, isUseTv, doseTv
     * and a RelativeLayout with id container, or the binding above hits a null view.
     */
    class CheckViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, checkView, doseView;
        RelativeLayout containerView;

        CheckViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.nameTv);
            checkView = (TextView) view.findViewById(R.id.isUseTv);
            doseView = (TextView) view.findViewById(R.id.doseTv);
            containerView = (RelativeLayout) view.findViewById(R.id.container);
        }
    }

    public interface OnCheckItemClickListener {
        void onClick(int position, MedicationRecordBean.TimesBean.RecordsBean record);
    }

    private OnCheckItemClickListener clickListener;

    /**
     * Replaces any earlier listener; passing null makes taps on the indicator do nothing.
     */
    public void setClickListener(OnCheckItemClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public interface OnCheckRecordListener {
        void onClick(int position, MedicationRecordBean.TimesBean.RecordsBean record);
    }


    public interface OnCheckStringListener {
        void onClick(int position, String phone);
    }

    private OnCheckStringListener checkListener;

    public void setCheckListener(OnCheckStringListener checkListener) {
        this.checkListener = checkListener;
    }

    private MedicationRecordAdapter.OnRecordLongClickListener longClickListener;

    /**
     * Replaces any earlier listener; passing null makes taps on the container do nothing.
     */
    public void setLongClickListener(MedicationRecordAdapter.OnRecordLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

}
