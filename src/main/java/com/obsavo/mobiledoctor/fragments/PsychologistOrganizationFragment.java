/*
 * Lists psychological organizations from DoctorService2.getPsychologistOrganizations in pages,
 * filtered only by city. A city event (code 441) empties and redraws the list, stores the code and
 * calls updateData. updateData resets PageIndex to 0 before inflateTabLayout fetches, and moreData
 * and pull-to-refresh use the same request path. Tapping a row opens the organization's detail
 * screen, and tab callbacks log analytics through MobclickAgent.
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
import com.obsavo.mobiledoctor.activitys.expert.PsychologistOrganizationDetailActivity;
import com.obsavo.mobiledoctor.api2.DoctorService2;
import com.obsavo.mobiledoctor.fragments.expert.ExpertTab;
import com.obsavo.mobiledoctor.fragments.expert.ExpertTabFragment;
import com.obsavo.mobiledoctor.holders.PsychologistOrganizationHolder;
import com.obsavo.mobiledoctor.response.CityBean;
import com.obsavo.mobiledoctor.response.PsychologistOrganizationListBean;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class PsychologistOrganizationFragment extends ExpertTabFragment {

    /**
     * Integer city filter, set by event 441. It is 0 until such an event arrives.
     */
    private int cityCode;
    private HolderAdapter<PsychologistOrganizationListBean.ItemsBean> orgAdapter;

    public PsychologistOrganizationFragment() {
        // Uses the same tab index as the doctor list, ExpertTab.CURRENT.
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
        // The empty-string and false arguments are sent unchanged on every request, and only the
        // page and the city vary.
        DoctorService2.getDefaultClient().getPsychologistOrganizations(
                PageIndex, PageSize, "",
                cityCode, false
        ).subscribe(newSubscriber(new Action1() {
            public void onOrganizationsLoaded(PsychologistOrganizationListBean organizationListBean) {
                // The paging flag and the items go to the inherited setListData together with this
                // adapter.
                setListData(orgAdapter, organizationListBean.isHasNextPage(), organizationListBean.getItems());
            }

            @Override
            public void call(Object o) {
                onOrganizationsLoaded((PsychologistOrganizationListBean) o);
            }
        }));
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_psychologist;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onCurrent();
        // Guarded so that a second onActivityCreated on the same instance does not register twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        listView = (ListView) layoutView.findViewById(R.id.rotate_header_list_view);
        orgAdapter = new HolderAdapter<>();
        orgAdapter.bindHolder(this, PsychologistOrganizationHolder.class);
        listView.setAdapter(orgAdapter);
        listView.setOnScrollListener(scrollListener);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) layoutView.findViewById(R.id.rotate_header_list_view_frame);
        hideView = layoutView.findViewById(R.id.empty_view);
        setRefresh();
        // The first page loads immediately, and the pull handler installed below also reloads from
        // page 0.
        updateData();
        this.listView.setOnItemClickListener(this::onOrganizationItemClick);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();
            }
        });
    }

    final void onOrganizationItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        MobclickAgent.onEvent(AppContext.getAppContext(), "C_apparatus_list");
        PsychologistOrganizationListBean.ItemsBean organization = orgAdapter.getItem(position);
        // The organization's user id is passed as a string built by concatenation.
        PsychologistOrganizationDetailActivity.start(getActivity(), "" + organization.getUserId());
    }

    @Override
    public void initView(View view) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        switch (eventBean.getCode()) {
            case 441:
                // The adapter is notified right after clearing, so the empty list shows while the
                // new page loads.
                orgAdapter.getDataList().clear();
                orgAdapter.notifyDataSetChanged();
                CityBean.ItemsBean bean = (CityBean.ItemsBean) eventBean.getEvent();
                // The city code from the bean is stored as an int.
                cityCode = bean.getCode();
                updateData();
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
        // The empty-state image and message are set before super.getDefaultConfig runs.
        defaultImg = R.mipmap.jigou_empty;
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
        // Each tab callback keeps the inherited behaviour and then logs the same analytics event.
        MobclickAgent.onEvent(AppContext.getAppContext(), "C_apparatus_tab");
    }

    @Override
    public void onCurrentTabClicked() {
        super.onCurrentTabClicked();
        MobclickAgent.onEvent(AppContext.getAppContext(), "C_apparatus_tab");
    }

    @Override
    public void onCurrentTabDoubleTap() {
        super.onCurrentTabDoubleTap();
        MobclickAgent.onEvent(AppContext.getAppContext(), "C_apparatus_tab");
    }
}
