/*
 * Shows a paged, pull-to-refresh list of orders from OrderService.getDoctorOrders and keeps it
 * current from EventBus events. updateData restarts at page 0 and moreData fetches at the current
 * PageIndex, both through inflateContent. Its result goes to the inherited setListData together
 * with the adapter and the hasNextPage flag. Tapping an order opens a screen chosen by its order
 * mode, and a long press offers a single delete option that calls deleteOrder and reloads on
 * success. The view is inflated once and kept in contentView.
 */
package com.obsavo.mobiledoctor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.DialogHelper;
import com.tortenor.applibrary.utils.ToastUtils2;
import com.tortenor.applibrary.view.adapter.HolderAdapter;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.expert.BookingDetailsActivity;
import com.obsavo.mobiledoctor.activitys.mine.GuaHaoActivity;
import com.obsavo.mobiledoctor.api2.OrderService;
import com.obsavo.mobiledoctor.entitys.ServiceChangeEvent;
import com.obsavo.mobiledoctor.fragments.main.MainTabFragment;
import com.obsavo.mobiledoctor.holders.OrderItemHolder;
import com.obsavo.mobiledoctor.response.OrderListBean;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class MyServiceNewFragment extends MainTabFragment {
    /**
     * Created in bindViews. onEvent, the click handlers and setListData all read or change its
     * data list.
     */
    private HolderAdapter<OrderListBean.ItemsBean> orderAdapter;


    @Override
    protected void updateData() {
        // Resetting to 0 makes the next load start again from the first page.
        this.PageIndex = 0;
        inflateContent();
    }

    @Override
    protected void moreData() {
        inflateContent();
    }

    public void inflateContent() {
        OrderService.getDefaultClient().getDoctorOrders(
                PageIndex, PageSize).subscribe(
                newSubscriber(o -> showOrders((OrderListBean) o)));
    }

    void showOrders(OrderListBean orders) {
        // The hasNextPage flag and the items go to the inherited setListData together with the
        // adapter that shows them.
        setListData(orderAdapter, orders.isHasNextPage(), orders.getItems());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // There are two independent switches, so one event can match on its code here and on its
        // what value below.
        switch (eventBean.getCode()) {
            // Codes 1 and 101 both reload from the first page.
            case 1:
            case 101:
                updateData();
                break;
        }
        switch (eventBean.getWhat()) {
            case 450: // 订单状态发送改变
                // Code 451 reloads the whole list, while 452 patches one order in place without a
                // network call.
                if (eventBean.getCode() == 451) {
                    updateData();
                } else if (eventBean.getCode() == 452) {
                    ServiceChangeEvent bean = (ServiceChangeEvent) eventBean.getEvent();
                    // Orders are matched by order number. Only the first match is updated and
                    // redrawn, and an unknown number leaves the list untouched.
                    for (OrderListBean.ItemsBean itemsBean : orderAdapter.getDataList()) {
                        if (itemsBean.getOrderNumber().equals(bean.getOrderNumber())) {
                            itemsBean.setStatus(bean.getState());
                            itemsBean.setStatusName(bean.getStateName());
                            orderAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
                break;

        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_my_service_new;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflating only when contentView is null keeps the same view hierarchy when the
        // fragment's view is created again.
        if (contentView == null) {
            contentView = inflater.inflate(getLayoutResID(), container, false);
            initView(contentView);
        }
        return contentView;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Guarded because onActivityCreated can run more than once for one instance, and EventBus
        // throws when an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bindViews(contentView);
    }

    private void bindViews(View rootView) {
        hideView = rootView.findViewById(R.id.empty_view);
        listView = (ListView) rootView.findViewById(R.id.rotate_header_list_view);
        orderAdapter = new HolderAdapter<>();
        orderAdapter.bindHolder(this, OrderItemHolder.class);
        listView.setAdapter(orderAdapter);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.rotate_header_list_view_frame);
        // listView, hideView and ptrClassicFrameLayout are all assigned before these inherited
        // calls run.
        autoRefresh();
        setRefreshAndMore();
        listView.setOnItemClickListener(this::onOrderItemClick);
        listView.setOnItemLongClickListener(this::onOrderItemLongClick);
    }

    final void onOrderItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        OrderListBean.ItemsBean detail = orderAdapter.getDataList().get(position);
        // Example: an order with mode 10 opens GuaHaoActivity, and any other mode, say 2, opens
        // BookingDetailsActivity with request code 4112.
        if (detail.getOrderMode() == 10) { // 序号10---预约门诊（挂号）
            GuaHaoActivity.start(getActivity(), detail.getOrderNumber());
        } else {
            BookingDetailsActivity.startForResult(getActivity(), 4112, detail.getOrderNumber());
        }
    }

    final boolean onOrderItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        showDeleteDialog(orderAdapter.getItem(position));
        // Returning true consumes the long press, so the item click handler does not also fire.
        return true;
    }

    @Override
    public void business(Context mContext) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void getDefaultConfig() {
        // Set before the super call so the values are in place when it runs.
        defaultImg = R.mipmap.fuwu_empty;
        defaultMsg = R.string.empty;
        super.getDefaultConfig();
    }

    public void showDeleteDialog(OrderListBean.ItemsBean orderItem) {
        List<String> nameList = new ArrayList<>();
        // The dialog has a single entry, so any selection reaching onDeleteOptionSelected means
        // delete.
        nameList.add(getActivity().getString(R.string.common_tips_delete));
        DialogHelper helper = new DialogHelper(getActivity())
                .setItems(nameList, (dialog, itemView, which, text) ->
                        onDeleteOptionSelected(orderItem, dialog, itemView, which, text));
        helper.show();
    }

    final void onDeleteOptionSelected(OrderListBean.ItemsBean orderItem, MaterialDialog materialDialog,
                                      final View view, final int which, final CharSequence s) {
        deleteOrder(orderItem);
    }

    public void deleteOrder(final OrderListBean.ItemsBean orderItem) {
        // The order number passes through normalizeNullString. On success the response is cast to
        // String, a toast is shown and the list reloads from page 0.
        OrderService.getDefaultClient().deleteOrder(CommonUtils.normalizeNullString(orderItem.getOrderNumber())).subscribe(newSubscriber(new Action1() {
            public void onDeleteSuccess(String qrCode) {
                ToastUtils2.showShortToast(getActivity(), getString(R.string.success_delete_order));
                updateData();
            }

            @Override
            public void call(Object o) {
                onDeleteSuccess((String) o);
            }
        }));
    }


}
