/*
 * Lists the results of the first gauge chart returned by DoctorService.getGaugeCharts(3) and opens
 * a web page for a tapped result. initView wires the adapter and item-click handler before
 * business starts the request, so showSideEffects can write straight into the adapter. A null or
 * empty response swaps the list for the empty view. The action-bar menu adds one item that opens
 * another web page through H5WebActivity.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.view.adapter.HolderAdapter;
import com.tortenor.applibrary.view.custom.EmptyView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.H5WebActivity;
import com.obsavo.mobiledoctor.api2.DoctorService;
import com.obsavo.mobiledoctor.holders.SideEffectiHolder;
import com.obsavo.mobiledoctor.response.GaugeChartBean;

import java.util.List;

import rx.functions.Action1;

public class SideEffectActivity extends BaseActivity {


    /**
     * start stores the int argument under this key.
     */
    public static final String ID_EXTRA = "id";

    public static void start(Activity activity, int id) {
        Intent intent = new Intent();
        intent.setClass(activity, SideEffectActivity.class);
        intent.putExtra(ID_EXTRA, id);
        activity.startActivity(intent);
    }

    @BindView(R.id.side_effect_list)
    ListView sideEffectList;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    private HolderAdapter<GaugeChartBean.ResultsBean> adapter;
    /**
     * Only the first chart of the response is kept; any later charts are ignored.
     */
    GaugeChartBean gaugeChart;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_side_effect;
    }

    @Override
    public void initView() {
        setActionBar(true);
        // The adapter is attached here, before business runs, because the request callback fills
        // adapter.getData().
        adapter = new HolderAdapter<>();
        adapter.bindHolder(SideEffectActivity.this, SideEffectiHolder.class);
        sideEffectList.setAdapter(adapter);
        sideEffectList.setOnItemClickListener(
                (parent, view, position, id) -> openDetail(parent, view, position, id));
    }

    final void openDetail(AdapterView parent, View view, int position, long id) {
      // Builds the page address by appending the tapped result's id; the page title is fixed.
      H5WebActivity.start2(this, "https://h5.clinic.example#/measure/result/"
              + adapter.getItem(position).getId(), "药物副作用详情");
    }

    @Override
    public void business(final Context context) {
        loadSideEffects();
    }

    /**
     * 获取副作用列表
     */
    public void loadSideEffects() {
        // The dialog is stopped in showSideEffects on both the data and the empty path.
        startProgressDialog();
        DoctorService.getDefaultClient().getGaugeCharts(3)
                .subscribe(newSubscriber(new Action1<List<GaugeChartBean>>() {
                    @Override
                    public void call(List<GaugeChartBean> gaugeCharts) {
                        showSideEffects(gaugeCharts);
                    }
                }));
    }

    final void showSideEffects(final List<GaugeChartBean> gaugeCharts) {
        stopProgressDialog();
        // Null or empty input hides the list and shows the empty view instead.
        if (gaugeCharts != null && gaugeCharts.size() > 0) {

            gaugeChart = gaugeCharts.get(0);
            // Results are appended without clearing first, so each call adds to what is already
            // shown. business calls it once.
            adapter.getData().addAll(gaugeChart.getResults());
            adapter.notifyDataSetChanged();
        } else {
            emptyView.setVisibility(View.VISIBLE);
            sideEffectList.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.actionbar_record, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // Only action_record is handled here; every other item goes to the superclass.
        if (item.getItemId() == R.id.action_record) {
            H5WebActivity.start2(this, "https://h5.clinic.example/recovery/3",
                    getString(R.string.table_one));
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
