/*
 * Feeds a list view with PatientInfo rows for either the home screen or the add-patient screen, as
 * chosen by the page value fixed at construction. getView inflates a row only when no recycled
 * view is offered, caches its child views in a PatientInfoHolder stored as the view's tag, and
 * then fills them from the entry at that position. Icons are chosen by treat type and order way,
 * and the page decides whether the status label or the add icon is made visible. The list is kept
 * as passed rather than copied, so changes made to it show once the adapter is notified.
 */
package com.obsavo.mobiledoctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.entity.PatientInfo;

import java.util.List;

public class PatientInfoAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    /**
     * Values for mPage; getView checks only these two, so any other value leaves both the status
     * label and the add icon untouched.
     */
    public static final int HOME_FRAGMENT = 0;
    public static final int ADD_PATIENT_PAGE = 1;

    public static final int REQ_CODE = 20;

    private Context mContext;
    private List<PatientInfo> mData;
    private int mPage;

    public PatientInfoAdapter(Context context, List<PatientInfo> data, int page) {
        mContext = context;
        mData = data;
        mPage = page;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData != null ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id does not follow its entry if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatientInfoHolder holder;
        if (convertView == null) {
            holder = new PatientInfoHolder();
            // With a null root, the layout parameters on the layout's own root element are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.patient_info_list_item, null, false);
            holder.mTypeV = (ImageView) convertView.findViewById(R.id.type);
            holder.mNameV = (TextView) convertView.findViewById(R.id.name);
            holder.mSexV = (TextView) convertView.findViewById(R.id.sex);
            holder.mAgeV = (TextView) convertView.findViewById(R.id.age);
            holder.mOrderWayV = (ImageView) convertView.findViewById(R.id.order_way);
            holder.mTimeV = (TextView) convertView.findViewById(R.id.order_time);
            holder.mStatusV = (TextView) convertView.findViewById(R.id.status);
            holder.mAddV = (ImageView) convertView.findViewById(R.id.add);
            // The holder rides on the view's tag so that a recycled row skips the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (PatientInfoHolder) convertView.getTag();
        }

        PatientInfo info = mData.get(position);
        // Treat type 1 picks the first icon; every other value, including 0 from the empty
        // PatientInfo constructor, picks the second.
        if (info.mTreatType == 1) {
            holder.mTypeV.setImageResource(R.drawable.ic_patient_type_first);
        } else {
            holder.mTypeV.setImageResource(R.drawable.ic_patient_type_second);
        }

        holder.mNameV.setText(info.mName);
        holder.mSexV.setText(info.mSex);
        // Age is shown with the 岁 suffix appended, e.g. 29 becomes "29岁".
        holder.mAgeV.setText(info.mAge + "岁");
        // Order way 1 shows the phone icon; any other value shows the video icon.
        if (info.mOrderWay == 1) {
            holder.mOrderWayV.setImageResource(R.drawable.ic_order_way_phone);
        } else {
            holder.mOrderWayV.setImageResource(R.drawable.ic_order_way_video);
        }
        holder.mTimeV.setText(info.mOrderTime);
        if (mPage == HOME_FRAGMENT) {
            // Visibility is set only when it differs, which saves a redundant call on recycled
            // rows.
            if (holder.mStatusV.getVisibility() != View.VISIBLE) {
                holder.mStatusV.setVisibility(View.VISIBLE);
            }
            // Status 1 is shown as confirmed in the pressed-button color; any other value reads as
            // pending in black.
            if (info.mStatus == 1) {
                holder.mStatusV.setTextColor(mContext.getResources().getColor(R.color.btn_logout_pressed));
                holder.mStatusV.setText("已确认");
            } else {
                holder.mStatusV.setTextColor(mContext.getResources().getColor(android.R.color.black));
                holder.mStatusV.setText("待确认");
            }
        } else if (mPage == ADD_PATIENT_PAGE) {
            if (holder.mAddV.getVisibility() != View.VISIBLE) {
                holder.mAddV.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mData != null) {
            PatientInfo info = mData.get(position);
        }
    }
}
