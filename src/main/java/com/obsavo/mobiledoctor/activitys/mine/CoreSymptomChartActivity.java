package com.obsavo.mobiledoctor.activitys.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.DashPathEffect;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.utils.DateUtils;
import com.tortenor.applibrary.view.custom.EmptyView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.H5WebActivity;
import com.obsavo.mobiledoctor.api2.DoctorService;
import com.obsavo.mobiledoctor.response.CoreChartBean;

import java.util.ArrayList;

public class CoreSymptomChartActivity extends BaseActivity implements
        com.github.mikephil.charting.listener.b, com.github.mikephil.charting.listener.c {

    public static final String EXTRA_KEY = "";

    @BindView(R.id.core_chart)
    LineChart coreChart;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    private CoreChartBean chartData;

    public static void start(Activity context, int patientId) {
        Intent intent = new Intent();
        intent.setClass(context, CoreSymptomChartActivity.class);
        intent.putExtra(EXTRA_KEY, patientId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_core_symptom_chart;
    }

    @Override
    public void initView() {
        setActionBar(true);

        coreChart.setNoDataText("暂无数据记录");
        coreChart.setNoDataTextColor(getResources().getColor(R.color.gray_99));
    }

    @Override
    public void business(Context context) {
        loadChart();
    }

    public void loadChart() {

        startProgressDialog();
        DoctorService.getDefaultClient().getCoreChart()
                .b(newSubscriber(bean -> showChart((CoreChartBean) bean)));
    }

    private void showChart(CoreChartBean chartBeanList) {
        stopProgressDialog();
        chartData = chartBeanList;
        refreshChart();
    }

    public void refreshChart() {

        if (chartData == null || chartData.getAxisX().size() < 1) {
            emptyView.setVisibility(View.VISIBLE);
            coreChart.setVisibility(View.GONE);
            title.setVisibility(View.GONE);

        } else {
            coreChart.setOnChartGestureListener(this);
            coreChart.setOnChartValueSelectedListener(this);
            coreChart.setDrawGridBackground(false);
            coreChart.getDescription().g(false);
            // enable touch gestures
            coreChart.setTouchEnabled(true);
            // enable dragging, disable scaling
            coreChart.setDragEnabled(true);
            coreChart.setScaleXEnabled(false);
            coreChart.setScaleYEnabled(false);
            coreChart.setScaleEnabled(false);
            coreChart.setExtraLeftOffset(10);
            coreChart.setExtraRightOffset(10);
            coreChart.setNoDataText(chartData.getTitle());
            coreChart.setNoDataTextColor(getResources().getColor(R.color.gray_99));

            XAxis xAxis = coreChart.getXAxis();
            xAxis.a(10f, 20f, 0f);
            xAxis.a(XAxis.XAxisPosition.BOTTOM);
            xAxis.a(false);
            xAxis.h(false);
            xAxis.a(getResources().getColor(R.color.color_ccc));
            xAxis.e(getResources().getColor(R.color.gray_ff99));

            YAxis leftAxis = coreChart.getAxisLeft();
            leftAxis.m();
            leftAxis.d(0f);
            leftAxis.a(getResources().getColor(R.color.color_ccc));
            leftAxis.a(10f, 10f, 0f);
            leftAxis.k(false);
            leftAxis.a(true);
            leftAxis.e(getResources().getColor(R.color.gray_99));
            leftAxis.b(false);
            leftAxis.a(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

            populateChart(coreChart);

            leftAxis.f(true);
            YAxis rightAxis = coreChart.getAxisRight();
            rightAxis.g(false);
            coreChart.b(500);
            Legend l = coreChart.getLegend();
            l.a(Legend.LegendForm.NONE);

        }
    }

    public void populateChart(LineChart chart) {

        ArrayList<Entry> moodDataEntries = new ArrayList<>();
        int maxValue = 0;
        for (int i = 0; i < chartData.getAxisX().size(); i++) {
            moodDataEntries.add(new Entry(i, chartData.getAxisX().get(i).getKind()));

            if (chartData.getAxisX().get(i).getKind() > maxValue) {
                maxValue = chartData.getAxisX().get(i).getKind();
            }
        }

        LineDataSet coreDataSet = new LineDataSet(moodDataEntries, "");
        coreDataSet.a(10f, 0f, 0f);
        coreDataSet.b(10f, 5f, 0f);
        coreDataSet.g(getResources().getColor(R.color.color_1e82d2));

        coreDataSet.b(getResources().getColor(R.color.color_1e82d2));

        coreDataSet.j(1f);
        coreDataSet.f(3f);
        coreDataSet.e(false);
        coreDataSet.b(9f);
        coreDataSet.f(true);
        coreDataSet.d(1f);
        coreDataSet.a(new DashPathEffect(
                new float[]{10, 5}, 0));
        coreDataSet.c(15f);
        coreDataSet.b(false);

        XAxis xAxis = chart.getXAxis();
        YAxis leftAxis = chart.getAxisLeft();

        int max = 0;
        for (int i = 0; i < chartData.getAxisY().size(); i++) {
            max = chartData.getAxisY().get(i).getKind() > max ? chartData.getAxisY().get(i).getKind() : max;
        }

        leftAxis.f((float) max);

        leftAxis.a(chartData.getAxisY().size(), true);
        coreDataSet.l(getResources().getColor(R.color.color_89e9f4fc));

        ArrayList<com.github.mikephil.charting.d.b.f> dataSets = new ArrayList<com.github.mikephil.charting.d.b.f>();
        dataSets.add(coreDataSet);
        com.github.mikephil.charting.data.m core = new com.github.mikephil.charting.data.m(dataSets);

        chart.setData(core);

        if (chartData.getAxisX().size() > 14) {

            chart.setVisibleXRangeMaximum(14);
        } else {
            chart.setVisibleXRangeMaximum(chartData.getAxisX().size());
        }

        xAxis.a(this::formatXLabel);
        leftAxis.a(this::formatYLabel);
        coreChart.a((float) chartData.getAxisX().size() - 1);

    }

    private String formatXLabel(float value, com.github.mikephil.charting.components.a axis) {
        int index = (int) value;
        if (index < 0) {
            index = 0;
        }
        if (index >= chartData.getAxisX().size()) {
            index = chartData.getAxisX().size() - 1;
        }
        return DateUtils.formatMonthDay(chartData
                .getAxisX().get(index).getDate());
    }

    private String formatYLabel(float value, com.github.mikephil.charting.components.a axis) {
        int index = (int) value;
        if (index == 0) {
            return " ";
        }
        return chartData.getAxisY().get(index).getKindName();
    }

    @Override
    public void a(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void b(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void a(MotionEvent me) {
    }

    @Override
    public void b(MotionEvent me) {

    }

    @Override
    public void c(MotionEvent me) {

    }

    @Override
    public void a(MotionEvent me, MotionEvent me2,
                                 float velocityX, float velocityY) {
    }

    @Override
    public void a(MotionEvent me, float scaleX, float scaleY) {
    }

    @Override
    public void b(MotionEvent me, float scaleX, float scaleY) {
    }

    @Override
    public void a(Entry e, com.github.mikephil.charting.c.d h) {

    }

    @Override
    public void a() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actionbar_record, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_record) {
            H5WebActivity.start2(this, "https://h5.example/recovery/4", getString(R.string.table_three));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
