/*
 * Lists the doctor's evaluations in a ListView through an inner adapter that reads the fragment's
 * mData list directly. onCreateView creates the adapter once and attaches it to each new list
 * view, and onActivityCreated sets the title and then fills mData. Because the adapter holds no
 * copy of the list, initData must call notifyDataSetChanged after changing it for rows to appear.
 * Rows are bound through a ViewHolder cached in each view's tag.
 */
package com.obsavo.mobiledoctor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obsavo.frame.BaseFragment;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.entity.Evaluation;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价 fragment
 *
 */
public class MyEvaluationFragment extends BaseFragment {
    private ListView mEvaluationV;
    private MyAdapter mAdapter;
    private List<Evaluation> mData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_my_evaluation, null);
        mEvaluationV = (ListView) view.findViewById(R.id.lv);
        // The adapter outlives view recreation, so a rebuilt list view gets the same adapter and
        // the same data.
        if (mAdapter == null) {
            mAdapter = new MyAdapter();
        }
        mEvaluationV.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity.updateTitle(R.string.my_evaluation);
        initData();
    }

    private void initData() {
        // Clearing rather than appending keeps a repeated call from listing the same entry twice.
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
        Evaluation e = new Evaluation("华雄", "男", 29, 1, 5, "2015年10月03日 18:00", "谢谢医生的细心开导，心情舒畅了很多");
        mData.add(e);
        // mAdapter is created in onCreateView, which runs before onActivityCreated, so it is set
        // by the time this runs.
        mAdapter.notifyDataSetChanged();
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null mData, before initData has run, reads as an empty list.
            return mData != null ? mData.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mData != null ? mData.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.evaluation_list_item, null, false);
                holder.mNameV = (TextView) convertView.findViewById(R.id.name);
                holder.mSexV = (TextView) convertView.findViewById(R.id.sex);
                holder.mAgeV = (TextView) convertView.findViewById(R.id.age);
                holder.mOrderWayV = (TextView) convertView.findViewById(R.id.order_way);
                holder.mValueStarV = (ImageView) convertView.findViewById(R.id.value_star);
                holder.mTimeV = (TextView) convertView.findViewById(R.id.time);
                holder.mContentV = (TextView) convertView.findViewById(R.id.content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Evaluation e = mData.get(position);
            holder.mNameV.setText(e.mName);
            holder.mSexV.setText(e.mSex);
            // Age gets the 岁 suffix, e.g. 29 shows as "29岁".
            holder.mAgeV.setText(e.mAge + "岁");
            // Only order way 1 sets a label; any other value leaves the view's text unchanged.
            if (e.mOrderWay == 1) {
                holder.mOrderWayV.setText("电话咨询");
            }
            // The time is passed as the format argument of the evaluation_time string resource.
            holder.mTimeV.setText(getString(R.string.evaluation_time, e.mTime));
            holder.mContentV.setText(e.mContent);
            return convertView;
        }
    }

    private class ViewHolder {
        public TextView mNameV;
        public TextView mSexV;
        public TextView mAgeV;
        public TextView mOrderWayV;
        public ImageView mValueStarV;
        public TextView mTimeV;
        public TextView mContentV;
    }
}
