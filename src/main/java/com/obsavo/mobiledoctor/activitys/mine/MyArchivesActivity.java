/*
 * Entry screen for the user's archives. Three fixed labels open the core symptom, medication and
 * side effect charts, and a list shows gauge table titles loaded from the server. gaugeCharts and
 * the adapter are filled in the same order, so the tapped row's position picks the bean passed to
 * GaugeChartListActivity.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tortenor.applibrary.base.BaseActivity;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.api2.DoctorService;
import com.obsavo.mobiledoctor.response.GaugeChartBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 我的档案: the health charts (core symptoms, medication, side effects) and the user's gauge tables.
 */
public class MyArchivesActivity extends BaseActivity implements View.OnClickListener {

    private ListView gaugeList;
    /**
     * Beans behind the list rows, kept in the same order as gaugeAdapter's titles.
     */
    private final List<GaugeChartBean> gaugeCharts = new ArrayList<>();
    private ArrayAdapter<String> gaugeAdapter;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, MyArchivesActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_archives;
    }

    @Override
    public void initView() {
        setActionBar(true);
        findViewById(R.id.tvCoreSymptom).setOnClickListener(this);
        findViewById(R.id.tvMedication).setOnClickListener(this);
        findViewById(R.id.tvSideEffect).setOnClickListener(this);
        gaugeList = (ListView) findViewById(R.id.gauge_list);
        gaugeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        gaugeList.setAdapter(gaugeAdapter);
        gaugeList.setOnItemClickListener((parent, view, position, id) ->
                GaugeChartListActivity.start(this, gaugeCharts.get(position)));
    }

    @Override
    public void business(Context context) {
        // Requests gauge charts with argument 3. The result replaces both lists, and a null result
        // leaves them empty.
        DoctorService.getDefaultClient().getGaugeCharts(3)
                .subscribe(newSubscriber(new Action1<List<GaugeChartBean>>() {
                    @Override
                    public void call(List<GaugeChartBean> charts) {
                        gaugeCharts.clear();
                        gaugeAdapter.clear();
                        if (charts != null) {
                            gaugeCharts.addAll(charts);
                            for (GaugeChartBean chart : charts) {
                                gaugeAdapter.add(chart.getTitle());
                            }
                        }
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCoreSymptom:
                // Each chart screen is opened with 0 as its second argument.
                CoreSymptomChartActivity.start(this, 0);
                break;
            case R.id.tvMedication:
                MedicationChartActivity.start(this, 0);
                break;
            case R.id.tvSideEffect:
                SideEffectActivity.start(this, 0);
                break;
        }
    }
}
