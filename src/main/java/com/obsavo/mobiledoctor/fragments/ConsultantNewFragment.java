/*
 * Shows a paged list of counsellors fetched with getDoctorList and filtered by city, expertise and
 * sort order. updateData resets PageIndex to 0 and refetches, while moreData fetches with the
 * current PageIndex; both hand the response to setListData with this fragment's adapter. New
 * filter values arrive as EventBus events coded 441, 443 and 445, and each one is stored before
 * the list reloads from the first page. onActivityCreated must build the adapter before its first
 * updateData call, because the response callback passes that adapter on.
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
import com.obsavo.mobiledoctor.fragments.expert.ExpertTabFragment;
import com.obsavo.mobiledoctor.holders.DoctorListHolder;
import com.obsavo.mobiledoctor.response.CityBean;
import com.obsavo.mobiledoctor.response.DoctorListDataBean;
import com.obsavo.mobiledoctor.response.ExpertScreenBean;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 新咨询师列表
 */

public class ConsultantNewFragment extends ExpertTabFragment {

    /**
     * Stays 0 until a 443 event arrives, and is sent unchanged with every request.
     */
    private int expertiseId;
    /**
     * Stays null until a 441 event arrives, so the first request carries a null city code.
     */
    private String cityCode;
    /**
     * Starts at 0 and changes only when a 445 event supplies another value.
     */
    private int sortType = 0;
    private HolderAdapter<DoctorListDataBean.ItemsBean> adapter;

    @Override
    protected void updateData() {
        // Resetting the page first makes a refresh or a filter change start over from the first
        // page.
        PageIndex = 0;
        inflateTabLayout();
    }

    @Override
    protected void moreData() {
        // Reuses the current PageIndex without resetting it.
        inflateTabLayout();
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void business(Context context) {

    }

    public void inflateTabLayout() {
        // Requests one page with the fixed arguments "1" and "" plus the three current filters.
        // The Action1 given to newSubscriber casts the result to DoctorListDataBean and passes its
        // hasNextPage flag and items to setListData.
        DoctorService2.getDefaultClient().getDoctorList(PageIndex, PageSize, "1", "",
                cityCode, expertiseId, sortType).subscribe(newSubscriber(new Action1() {
            @Override
            public void call(Object o) {
                setDoctorList((DoctorListDataBean) o);
            }

            public void setDoctorList(DoctorListDataBean listDataBean) {
                setListData(adapter, listDataBean.isHasNextPage(), listDataBean.getItems());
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

        //注册事件总线
        EventBus.getDefault().register(this);

        listView = (ListView) getView().findViewById(R.id.rotate_header_list_view);
        listView.setOnScrollListener(scrollListener);
        // The adapter has to exist before updateData is called below, since the response callback
        // passes it to setListData.
        adapter = new HolderAdapter<>();
        adapter.init(this, DoctorListHolder.class);

        listView.setAdapter(adapter);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) layoutView.findViewById(R.id.rotate_header_list_view_frame);
        hideView = layoutView.findViewById(R.id.empty_view);

        setRefresh();
        updateData();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MobclickAgent.onEvent(AppContext.getContext(), "C_counselor_list");
                // The clicked row's item supplies the user number, which is passed to the details
                // screen with request code 4112.
                DoctorListDataBean.ItemsBean itemsBean = (DoctorListDataBean.ItemsBean) adapter.getItem(position);
                DoctorDetailsActivity.startByUserNumberForResult(ConsultantNewFragment.this.getActivity(),
                        itemsBean.getUserNumber(), 4112);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        // Codes other than 441, 443 and 445 are ignored. Each handled code stores one filter and
        // calls updateData, so page 0 is fetched with all three current filters. For example, a
        // 445 event carrying 2 sets sortType to 2 and refetches page 0.
        switch (event.getCode()) {
            case 441:
                // A payload of another type throws ClassCastException; appending "" turns the code
                // into a String.
                cityCode = ((CityBean.ItemsBean) event.getEvent()).getCode() + "";
                updateData();
                break;
            case 443:
                // This local variable shadows the field, so the assignment below names the field
                // through ConsultantNewFragment.this.
                ExpertScreenBean.ItemsBean.ExpertisesBean expertiseId = (ExpertScreenBean.ItemsBean
                        .ExpertisesBean) event
                        .getEvent();
                ConsultantNewFragment.this.expertiseId = expertiseId.getId();
                updateData();
                break;
            case 445:
                // The payload must be a boxed Integer; the cast unboxes it, and a null payload
                // would throw.
                this.sortType = (int) event.getEvent();
                updateData();
                break;
        }
    }

    @Override
    protected void getDefaultConfig() {
        // These are set before super.getDefaultConfig runs, so that call sees this fragment's
        // empty-state image and message.
        defaultImg = R.mipmap.xinlishi_empty;
        defaultMsg = R.string.empty;
        super.getDefaultConfig();
    }

    /**
     * Unregistering here pairs with the register in onActivityCreated, which stops events from
     * reaching the destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消事件总线
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tab scroll, click and double tap each log the same analytics event after the base handling.
     */
    @Override
    public void onCurrentScrolled() {
        super.onCurrentScrolled();
        MobclickAgent.onEvent(AppContext.getContext(), "C_counselor_tab");
    }

    @Override
    public void onCurrentTabClicked() {
        super.onCurrentTabClicked();
        MobclickAgent.onEvent(AppContext.getContext(), "C_counselor_tab");
    }

    @Override
    public void onCurrentTabDoubleTap() {
        super.onCurrentTabDoubleTap();
        MobclickAgent.onEvent(AppContext.getContext(), "C_counselor_tab");
    }
}
