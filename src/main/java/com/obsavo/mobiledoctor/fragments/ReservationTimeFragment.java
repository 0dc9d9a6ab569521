/*
 * Lays out the bookable time slots of one date in a grid and lets the user pick one. The date and
 * the slot list come from the fragment arguments. Picking a slot posts a SelectReservationTimeBean
 * over EventBus, and every registered instance of this fragment receives it. Pages for other dates
 * then clear their own highlight, so at most one slot stays marked across them. The chosen index
 * lives in selectedPosition, which TimeItemHolder reads while binding to choose the highlighted
 * background.
 */
package com.obsavo.mobiledoctor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.tortenor.applibrary.base.BaseFragment;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.view.adapter.CommonAdapter;
import com.tortenor.applibrary.view.adapter.HolderCreator;
import com.tortenor.applibrary.view.adapter.ItemHolder;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.SelectReservationTimeBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReservationTimeFragment extends BaseFragment implements View
        .OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Argument key under which the caller stores the Serializable list of slot strings.
     */
    public static final String RESERVATION_TIME_KEY = "reservation_time";
    private GridView gridView;
    /**
     * 时间段
     */
    private List<String> timeList;

    /**
     * 日期
     */
    private String date;

    private CommonAdapter<String> timeAdapter;
    /**
     * Index of the highlighted slot in timeList; -1 means no slot is highlighted.
     */
    private int selectedPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.reservation_time_fragment;
    }

    @Override
    public void initView(View view) {
        gridView = (GridView) view.findViewById(R.id.gridview);
        Bundle bundle = getArguments();
        // The date is read from the "strType" argument.
        date = bundle.getString("strType");
        timeList = (List<String>) bundle.getSerializable(RESERVATION_TIME_KEY);
        // With a null or empty list no adapter is created and the grid stays empty. In that case
        // no item clicks can arrive, and timeAdapter stays null, which the event handler below
        // checks for.
        if (timeList != null && timeList.size() > 0) {
            timeAdapter = new CommonAdapter<>(new HolderCreator<String>() {
                @Override
                public ItemHolder<String> createHolder() {
                    return new TimeItemHolder();
                }
            });
            gridView.setAdapter(timeAdapter);
            timeAdapter.getDataList().addAll(timeList);
            timeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void business(Context context) {
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Posts the chosen date and slot string first, then marks the position and redraws so the
        // new background appears.
        SelectReservationTimeBean bean = new SelectReservationTimeBean();
        bean.setDate(date);
        bean.setTime(timeList.get(position));
        EventBus.getDefault().post(new EventBean(400, 402, bean));
        selectedPosition = position;
        timeAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {

        switch (bean.getCode()) {
            case 402:
                SelectReservationTimeBean timeBean = (SelectReservationTimeBean) bean.getEvent();
                // Only instances showing a different date clear their selection. The instance that
                // posted the event has the same date and keeps its highlight.
                if (!timeBean.getDate().equals(date)) {
                    selectedPosition = -1;
                    // no adapter exists for a date without time slots
                    if (timeAdapter != null) {
                        timeAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    class TimeItemHolder extends ItemHolder<String> {
        private TextView titleView;

        @Override
        public View createView(LayoutInflater inflater) {
            View view = inflater.inflate(R.layout.common_reservation_time_item, null);
            titleView = (TextView) view.findViewById(R.id.title);
            return view;
        }

        @Override
        public void bindData(int position, String t) {
            if (t != null) {
                try {
                    // Cuts the last three characters from the slot string, so "09:30:00" is shown
                    // as "09:30". A string shorter than three characters throws; the catch below
                    // prints it, and the view keeps whatever text and background it had.
                    titleView.setText(t.substring(0,t.length()-3));
                    if (selectedPosition == position) {
                        titleView.setBackgroundResource(R.drawable.reservation_time_shape);
                    } else {
                        titleView.setBackgroundResource(R.drawable.reservation_time_nor_shape);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
