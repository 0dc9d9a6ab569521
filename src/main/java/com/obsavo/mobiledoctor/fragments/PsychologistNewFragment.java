/*
 * Lists doctors from DoctorService2.getDoctorList in pages, filtered by city, expertise and sort
 * order, which arrive as EventBus events. Each filter event clears the adapter's data, stores the
 * new value and calls updateData. updateData resets PageIndex to 0 before inflateTabLayout
 * fetches, and moreData fetches at the current PageIndex with the same filters. Pull-to-refresh
 * also goes through updateData. Tab callbacks and item taps send analytics events through
 * MobclickAgent.
 */
package com.obsavo.mobiledoctor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.view.adapter.HolderAdapter;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.expert.DoctorDetailsActivity;
import com.obsavo.mobiledoctor.api2.DoctorService2;
import com.obsavo.mobiledoctor.fragments.expert.ExpertTab;
import com.obsavo.mobiledoctor.fragments.expert.ExpertTabFragment;
import com.obsavo.mobiledoctor.holders.DoctorListItemHolder;
import com.obsavo.mobiledoctor.response.CityBean;
import com.obsavo.mobiledoctor.response.DoctorListDataBean;
import com.obsavo.mobiledoctor.response.ExpertScreenBean;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

//心理顾问列表
public class PsychologistNewFragment extends ExpertTabFragment {

    /**
     * Expertise filter, set by event 443. It stays 0 until such an event arrives.
     */
    private int expertiseId;
    /**
     * Sort filter, set by event 445. It starts at 0.
     */
    private int sortOrder = 0;
    /**
     * City filter, set by event 441 as a string built from the city's code. It is null until such
     * an event arrives and is sent as it is.
     */
    private String cityCode;
    private HolderAdapter<DoctorListDataBean.ItemsBean> doctorAdapter;

    public PsychologistNewFragment() {
        // Registers the fragment under the CURRENT tab index of ExpertTab.
        setFragmentId(ExpertTab.CURRENT.index);
    }

    @Override
    protected void updateData() {
        PageIndex = 0;
        inflateTabLayout();
    }

    @Override
    protected void moreData() {
        inflateTabLayout();
    }

    public void inflateTabLayout() {
        DoctorService2.getDefaultClient().getDoctorList(
                PageIndex, PageSize, "0",
                "", cityCode, expertiseId, sortOrder
        ).subscribe(newSubscriber(new Action1() {
            public void onDoctorsLoaded(DoctorListDataBean doctors) {
                // The hasNextPage flag and the items are handed to the inherited setListData
                // together with this adapter.
                setListData(doctorAdapter, doctors.isHasNextPage(), doctors.getItems());
            }

            @Override
            public void call(Object o) {
                onDoctorsLoaded((DoctorListDataBean) o);
            }
        }));
    }


    @Override
    public int getLayoutResID() {
        return 0;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onCurrent();
        EventBus.getDefault().register(this);
        // Views are looked up in the inherited layoutView rather than in contentView.
        listView = (ListView) layoutView.findViewById(R.id.rotate_header_list_view);
        doctorAdapter = new HolderAdapter<>();
        doctorAdapter.bindHolder(this, DoctorListItemHolder.class);
        listView.setAdapter(doctorAdapter);
        listView.setOnScrollListener(scrollListener);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) layoutView.findViewById(R.id.rotate_header_list_view_frame);
        hideView = layoutView.findViewById(R.id.empty_view);
        setRefresh();
        // Loads the first page right away, before the pull handler below is installed.
        updateData();
        this.listView.setOnItemClickListener(this::onDoctorItemClick);
        // A pull-to-refresh reloads from page 0 with the current filters.
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();
            }
        });
    }

    final void onDoctorItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The analytics event is logged before navigating, and the details screen is started with
        // request code 4112.
        MobclickAgent.onEvent(AppContext.getAppContext(), "C_doctor_list");
        DoctorListDataBean.ItemsBean item = doctorAdapter.getItem(position);
        DoctorDetailsActivity.startByUserNumberForResult(getActivity(), item.getUserNumber(), 4112);
    }


    @Override
    public void initView(View view) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        switch (eventBean.getCode()) {
            case 441: {
                // Each filter event clears the list data first, so rows from the old filter are
                // not mixed with the new first page.
                doctorAdapter.getDataList().clear();
                cityCode = "" + ((CityBean.ItemsBean) eventBean.getEvent()).getCode();
                updateData();
            }
            break;
            case 443: {
                doctorAdapter.getDataList().clear();
                expertiseId = ((ExpertScreenBean.ItemsBean.ExpertisesBean) eventBean.getEvent()).getId();
                updateData();
            }
            break;
            case 445: {
                doctorAdapter.getDataList().clear();
                // The event payload is cast straight to int, so it must be an Integer.
                sortOrder = (int) eventBean.getEvent();
                updateData();
            }
            break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void business(Context mContext) {

    }

    @Override
    protected void getDefaultConfig() {
        defaultImg = R.mipmap.xinlishi_empty;
        defaultMsg = R.string.empty;
        super.getDefaultConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCurrentScrolled() {
        super.onCurrentScrolled();
        // Each of the three tab callbacks runs the inherited behaviour and then logs the same
        // analytics event.
        MobclickAgent.onEvent(AppContext.getAppContext(), "C_docter_tab");
    }

    @Override
    public void onCurrentTabClicked() {
        super.onCurrentTabClicked();
        MobclickAgent.onEvent(AppContext.getAppContext(), "C_docter_tab");
    }

    @Override
    public void onCurrentTabDoubleTap() {
        super.onCurrentTabDoubleTap();
        MobclickAgent.onEvent(AppContext.getAppContext(), "C_docter_tab");
    }
}
