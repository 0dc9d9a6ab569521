/*
 * List activity base built on a pull-to-refresh frame layout. Subclasses assign listView and
 * ptrClassicFrameLayout, then call setRefresh or setRefreshAndMore. Both install a custom header
 * and route pull-down to updateData; setRefreshAndMore also routes pull-up to moreData. Loaded
 * pages go through setListData, which clears the list on the first page, advances PageIndex while
 * more pages exist and turns load-more on or off. It then ends the refresh animation and shows
 * hideView with default content when the list is empty.
 */
package com.tortenor.applibrary.base;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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

public abstract class BasePtrActivity  extends BaseActivity {

    protected boolean HasNextPage = true;
    /**
     * 0 means the next setListData replaces the list, so a refresh must reset it to 0 before its
     * data arrives.
     */
    protected int PageIndex = 0;
    protected int PageSize = 10;
    protected View hideView;
    protected int defaultMsg = R.string.no_data;
    protected int defaultImg = R.mipmap.icon_load_error;
    protected ListView listView;
    protected PtrClassicFrameLayout ptrClassicFrameLayout;

    protected void setRefreshAndMore() {
        setHeaderView();
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down refresh starts only when listView itself can no longer scroll up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                moreData();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();
            }
        });
    }

    protected abstract void moreData();

    protected abstract void updateData();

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
        // The header is built with the application context and registered both as the header view
        // and as a UI handler, so it receives pull and refresh state changes.
        PtrHeaderView header = new PtrHeaderView(getApplicationContext());
        ptrClassicFrameLayout.setHeaderView(header);
        ptrClassicFrameLayout.addPtrUIHandler(header);
    }

    protected void autoRefresh() {
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);
    }

    /**
     * Example: with PageIndex 0 and hasNextPage true, 10 items replace the list, PageIndex becomes
     * 1 and mode is BOTH; a later call with false appends its items, leaves PageIndex at 1 and
     * allows refresh only.
     */
    public <T> void setListData(CommonAdapter adapter, boolean hasNextPage, List<T> data) {
        if (PageIndex == 0) {
            adapter.getDataList().clear();
        }

        if (hasNextPage) {
            ptrClassicFrameLayout.setMode(PtrFrameLayout.Mode.BOTH);
            PageIndex++;
        } else {
            ptrClassicFrameLayout.setMode(PtrFrameLayout.Mode.REFRESH);
        }

        adapter.getDataList().addAll(data);
        adapter.notifyDataSetChanged();
        ptrClassicFrameLayout.refreshComplete();

        // The empty-state view is handled only when both hideView and listView are set; otherwise
        // the method ends after the refresh completes.
        if (null == hideView || null == listView)
            return;
        if (adapter.isEmpty()) {
            hideView.setVisibility(View.VISIBLE);
            getDefaultConfig();
        } else {
            if (hideView.getVisibility() == View.VISIBLE) {
                hideView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void refreshOver() {
        // Called from newSubscriber's onError so a failed load still ends the refresh or load-more
        // animation.
        if (ptrClassicFrameLayout != null) {
            ptrClassicFrameLayout.refreshComplete();
        }
    }

    protected void getDefaultConfig() {
        // An EmptyView gets the default image and text; any other hideView must contain a TextView
        // with id titleTv, which gets the message and the image through ImageLoader.setDrawable.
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
