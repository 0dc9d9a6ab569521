/*
 * The subclass calls setRefresh for pull-down only, or setRefreshAndMore for pull-down and
 * pull-up. Each installs a handler that forwards pulls to updateData or moreData. When data
 * arrives the subclass calls setListData, which replaces or appends rows, counts pages and
 * switches the frame between BOTH and REFRESH modes. It also shows hideView while the adapter is
 * empty. autoRefresh starts a refresh from code, and scrollListener can be set on a list to pause
 * Fresco while it flings.
 */
package com.tortenor.applibrary.base;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tortenor.applibrary.R;
import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.utils.ImageLoader;
import com.tortenor.applibrary.view.adapter.CommonAdapter;
import com.tortenor.applibrary.view.custom.EmptyView;
import com.tortenor.applibrary.view.custom.PtrHeaderView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * BasePtrActivity for fragments: a paged pull-to-refresh list. The subclass assigns listView,
 * ptrClassicFrameLayout and hideView, then calls setRefresh or setRefreshAndMore.
 */
public abstract class BasePtrFragment extends BaseFragment {

    /** 0 means the next setListData replaces the list; it counts the pages loaded. */
    protected int PageIndex = 0;
    protected int PageSize = 10;
    /**
     * Shown when the adapter is empty and hidden again once it has rows; filled from defaultImg
     * and defaultMsg.
     */
    protected View hideView;
    /**
     * Empty-state text and image resources read by getDefaultConfig; a subclass may change them
     * before data arrives.
     */
    protected int defaultMsg = R.string.no_data;
    protected int defaultImg = R.mipmap.icon_load_error;
    protected ListView listView;
    protected PtrClassicFrameLayout ptrClassicFrameLayout;

    /** Holds back image loading while the list flings. */
    protected AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Only the fling state pauses image loading; idle and touch scrolling resume it, so
            // visible rows load.
            if (scrollState == SCROLL_STATE_FLING) {
                Fresco.getImagePipeline().pause();
            } else {
                Fresco.getImagePipeline().resume();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    };

    protected abstract void moreData();

    protected abstract void updateData();

    protected void setRefreshAndMore() {
        setHeaderView();
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when listView is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Pull-up loads the next page; pull-down (onRefreshBegin) reloads.
                moreData();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();
            }
        });
    }

    protected void setRefresh() {
        setHeaderView();
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();
            }
        });
    }

    protected void setHeaderView() {
        // One PtrHeaderView serves as the header view and as a UI handler, so it follows the pull
        // states.
        PtrHeaderView header = new PtrHeaderView(ptrClassicFrameLayout.getContext());
        ptrClassicFrameLayout.setHeaderView(header);
        ptrClassicFrameLayout.addPtrUIHandler(header);
    }

    protected void autoRefresh() {
        // Runs 150 ms later on the frame's message queue; autoRefresh(true) starts the refresh,
        // which reaches the handler's onRefreshBegin and so updateData.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);
    }

    /** As BasePtrActivity.setListData. */
    public <T> void setListData(CommonAdapter adapter, boolean hasNextPage, List<T> data) {
        // Rows are cleared only while PageIndex is 0, so a refresh replaces the list only if
        // PageIndex was set back to 0 first; otherwise new rows are appended.
        if (PageIndex == 0) {
            adapter.getDataList().clear();
        }
        // First load with more pages: clear, mode BOTH, PageIndex 1. A following load with no next
        // page appends its rows, switches to REFRESH and leaves PageIndex at 1.
        if (hasNextPage) {
            ptrClassicFrameLayout.setMode(PtrFrameLayout.Mode.BOTH);
            PageIndex++;
        } else {
            ptrClassicFrameLayout.setMode(PtrFrameLayout.Mode.REFRESH);
        }
        adapter.getDataList().addAll(data);
        adapter.notifyDataSetChanged();
        // Ends the header or footer animation of the pull that asked for this data.
        ptrClassicFrameLayout.refreshComplete();

        // Empty-state handling needs both views; without them only the rows are updated.
        if (null == hideView || null == listView)
            return;
        if (adapter.isEmpty()) {
            hideView.setVisibility(View.VISIBLE);
            getDefaultConfig();
        } else if (hideView.getVisibility() == View.VISIBLE) {
            hideView.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshOver() {
        // Guards against a call made before the subclass has assigned the frame.
        if (ptrClassicFrameLayout != null) {
            ptrClassicFrameLayout.refreshComplete();
        }
    }

    protected void getDefaultConfig() {
        // An EmptyView takes the image and text directly; any other hideView must contain a
        // TextView titleTv, which gets the message and defaultImg as its drawable.
        if (hideView instanceof EmptyView) {
            ((EmptyView) hideView).setImage(defaultImg);
            ((EmptyView) hideView).setText(getString(defaultMsg));
        } else {
            TextView titleTv = (TextView) hideView.findViewById(R.id.titleTv);
            titleTv.setText(getString(defaultMsg));
            ImageLoader.setDrawable(AppContext.getAppContext(), titleTv, defaultImg);
        }
    }
}
