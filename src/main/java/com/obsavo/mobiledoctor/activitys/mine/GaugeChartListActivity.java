/*
 * Shows the list of results carried by a serialized GaugeChartBean that arrives in the launching
 * Intent, and opens a tapped result in a web page. start puts the bean into the Intent. initView
 * reads the bean back twice, once for the screen title and once for the rows, which a
 * HolderAdapter renders through GaugeHolder. onItemClick reads the bean again so the web page gets
 * the same title as this screen.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.view.adapter.HolderAdapter;
import com.tortenor.applibrary.view.custom.EmptyView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.H5WebActivity;
import com.obsavo.mobiledoctor.holders.GaugeHolder;
import com.obsavo.mobiledoctor.response.GaugeChartBean;

public class GaugeChartListActivity extends BaseActivity {
    public static final String EXTRA_BEAN = "";
    @BindView(R.id.side_effect_list)
    ListView sideEffectList;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    private HolderAdapter<GaugeChartBean.ResultsBean> adapter;

    public static void start(Activity context, GaugeChartBean bean) {
        Intent intoIntent = new Intent();
        intoIntent.setClass(context, GaugeChartListActivity.class);
        intoIntent.putExtra(EXTRA_BEAN, bean);
        context.startActivity(intoIntent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_side_effect;
    }

    @Override
    public void initView() {
        setActionBar(true);
        // The bean is cast without a check, so the activity must be launched through start or with
        // an Intent that holds a GaugeChartBean under EXTRA_BEAN.
        setTitle(((GaugeChartBean) getIntent().getSerializableExtra(EXTRA_BEAN)).getTitle());
        adapter = new HolderAdapter<>();
        adapter.bindHolder(this, GaugeHolder.class);
        sideEffectList.setAdapter(adapter);

        // Rows are added to the adapter's own list after it is attached to the ListView, in the
        // same initView pass before the screen is shown.
        adapter.getDataList().addAll(((GaugeChartBean) getIntent().getSerializableExtra(EXTRA_BEAN)).getResults());
        sideEffectList.setOnItemClickListener(this::onItemClick);

    }

    final void onItemClick(AdapterView adapterView, View view, int i, long l) {
        // The page address is a fixed path with the tapped row's id appended. The bean's title is
        // passed along as the page title.
        H5WebActivity.start2(this,
                "https://h5.example#/measure/result/" + adapter.getItem(i).getId(),((GaugeChartBean) getIntent().getSerializableExtra(EXTRA_BEAN)).getTitle());

    }
    @Override
    public void business(Context mContext) {

    }
}
