/*
 * Shows core symptom history as a scrollable line chart. business triggers loadChart, which
 * fetches a CoreChartBean from DoctorService. showChart stores it in chartData, and refreshChart
 * either shows the empty view or styles the chart and calls populateChart to plot it. Each point's
 * x is its position in the axisX list and its y is that entry's kind; axisY entries supply the y
 * labels through formatYLabel, while formatXLabel turns positions into month-day dates. The
 * options menu opens a web page in H5WebActivity.
 */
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
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.H5WebActivity;
import com.obsavo.mobiledoctor.api2.DoctorService;
import com.obsavo.mobiledoctor.response.CoreChartBean;

import java.util.ArrayList;

public class CoreSymptomChartActivity extends BaseActivity implements
        OnChartGestureListener, OnChartValueSelectedListener {

    public static final String EXTRA_KEY = "";

    @BindView(R.id.core_chart)
    LineChart coreChart;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    /**
     * The most recently loaded chart data, null until showChart runs; populateChart and both label
     * formatters read it and assume it is set.
     */
    private CoreChartBean chartData;

    /**
     * Opens the chart screen, putting patientId into the launch intent under EXTRA_KEY.
     */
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

        // The progress dialog opened here is closed in showChart once the response arrives.
        startProgressDialog();
        DoctorService.getDefaultClient().getCoreChart()
                .subscribe(newSubscriber(bean -> showChart((CoreChartBean) bean)));
    }

    void showChart(CoreChartBean chartBeanList) {
        stopProgressDialog();
        chartData = chartBeanList;
        refreshChart();
    }

    public void refreshChart() {

        // A null result or an empty axisX list hides the chart and title behind the empty view.
        if (chartData == null || chartData.getAxisX().size() < 1) {
            emptyView.setVisibility(View.VISIBLE);
            coreChart.setVisibility(View.GONE);
            title.setVisibility(View.GONE);

        } else {
            coreChart.setOnChartGestureListener(this);
            coreChart.setOnChartValueSelectedListener(this);
            coreChart.setDrawGridBackground(false);
            coreChart.getDescription().setEnabled(false);
            // enable touch gestures
            coreChart.setTouchEnabled(true);
            // enable dragging, disable scaling
            coreChart.setDragEnabled(true);
            // All scaling is off while dragging stays on, so long series are browsed by scrolling
            // the fixed-width window set in populateChart.
            coreChart.setScaleXEnabled(false);
            coreChart.setScaleYEnabled(false);
            coreChart.setScaleEnabled(false);
            coreChart.setExtraLeftOffset(10);
            coreChart.setExtraRightOffset(10);
            coreChart.setNoDataText(chartData.getTitle());
            coreChart.setNoDataTextColor(getResources().getColor(R.color.gray_99));

            XAxis xAxis = coreChart.getXAxis();
            xAxis.enableGridDashedLine(10f, 20f, 0f);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setAvoidFirstLastClipping(false);
            xAxis.setGridColor(getResources().getColor(R.color.color_ccc));
            xAxis.setTextColor(getResources().getColor(R.color.gray_ff99));

            YAxis leftAxis = coreChart.getAxisLeft();
            leftAxis.removeAllLimitLines();
            // The left axis starts at 0; its maximum is set later in populateChart from the axisY
            // kinds.
            leftAxis.setAxisMinimum(0f);
            leftAxis.setGridColor(getResources().getColor(R.color.color_ccc));
            leftAxis.enableGridDashedLine(10f, 10f, 0f);
            leftAxis.setDrawZeroLine(false);
            leftAxis.setDrawGridLines(true);
            leftAxis.setTextColor(getResources().getColor(R.color.gray_99));
            leftAxis.setDrawAxisLine(false);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

            // populateChart runs between the left-axis styling and the granularity and legend
            // settings; it also sets the axis maximum, the label count and both formatters.
            populateChart(coreChart);

            // Granularity stops the left axis from producing labels between whole steps.
            leftAxis.setGranularityEnabled(true);
            YAxis rightAxis = coreChart.getAxisRight();
            rightAxis.setEnabled(false);
            coreChart.animateX(500);
            Legend l = coreChart.getLegend();
            l.setForm(Legend.LegendForm.NONE);

        }
    }

    public void populateChart(LineChart chart) {

        // Each axisX item becomes a point at its list index with its kind as height, so points are
        // evenly spaced whatever their dates.
        ArrayList<Entry> moodDataEntries = new ArrayList<>();
        int maxValue = 0;
        for (int i = 0; i < chartData.getAxisX().size(); i++) {
            moodDataEntries.add(new Entry(i, chartData.getAxisX().get(i).getKind()));

            if (chartData.getAxisX().get(i).getKind() > maxValue) {
                maxValue = chartData.getAxisX().get(i).getKind();
            }
        }

        LineDataSet coreDataSet = new LineDataSet(moodDataEntries, "");
        // A dash length of 10 with a gap of 0 draws the line solid, while the highlight line is
        // dashed 10 on and 5 off.
        coreDataSet.enableDashedLine(10f, 0f, 0f);
        coreDataSet.enableDashedHighlightLine(10f, 5f, 0f);
        coreDataSet.setColor(getResources().getColor(R.color.color_1e82d2));

        coreDataSet.setCircleColor(getResources().getColor(R.color.color_1e82d2));

        coreDataSet.setLineWidth(1f);
        coreDataSet.setCircleRadius(3f);
        coreDataSet.setDrawCircleHole(false);
        coreDataSet.setValueTextSize(9f);
        coreDataSet.setDrawFilled(true);
        coreDataSet.setFormLineWidth(1f);
        coreDataSet.setFormLineDashEffect(new DashPathEffect(
                new float[]{10, 5}, 0));
        coreDataSet.setFormSize(15f);
        coreDataSet.setDrawValues(false);

        XAxis xAxis = chart.getXAxis();
        YAxis leftAxis = chart.getAxisLeft();

        // The y maximum is the largest kind among the axisY entries; for example, kinds 0, 1, 2
        // and 3 give a top of 3, and with no entries it stays 0.
        int max = 0;
        for (int i = 0; i < chartData.getAxisY().size(); i++) {
            max = chartData.getAxisY().get(i).getKind() > max ? chartData.getAxisY().get(i).getKind() : max;
        }

        leftAxis.setAxisMaximum((float) max);

        // Forcing exactly as many labels as axisY entries spreads them evenly from 0 to the
        // maximum; with kinds 0 to 3 in list order that gives four labels at 0, 1, 2 and 3, and
        // the label at 2 reads axisY entry 2.
        leftAxis.setLabelCount(chartData.getAxisY().size(), true);
        coreDataSet.setFillColor(getResources().getColor(R.color.color_89e9f4fc));

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(coreDataSet);
        LineData core = new LineData(dataSets);

        chart.setData(core);

        // At most 14 points are visible at once; for example, 30 points show a 14-wide window that
        // moveViewToX then scrolls to the end of the series, while 10 points fit in full.
        if (chartData.getAxisX().size() > 14) {

            chart.setVisibleXRangeMaximum(14);
        } else {
            chart.setVisibleXRangeMaximum(chartData.getAxisX().size());
        }

        // Both formatters index into chartData, so they depend on it staying set while the chart
        // draws.
        xAxis.setValueFormatter(this::formatXLabel);
        leftAxis.setValueFormatter(this::formatYLabel);
        coreChart.moveViewToX((float) chartData.getAxisX().size() - 1);

    }

    String formatXLabel(float value, AxisBase axis) {
        // The cast truncates the axis value and the index is clamped to the list bounds, so values
        // past either end reuse the first or last date; for example, 15.0 on a 10-point list is
        // labelled with entry 9.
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

    String formatYLabel(float value, AxisBase axis) {
        // The label at value 0 is a single space; other values truncate to an index into axisY and
        // show its kindName, so 2.0 shows entry 2's name.
        int index = (int) value;
        if (index == 0) {
            return " ";
        }
        return chartData.getAxisY().get(index).getKindName();
    }

    /**
     * These gesture and selection callbacks are required by the listener interfaces and do nothing
     * here.
     */
    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me, MotionEvent me2,
                                 float velocityX, float velocityY) {
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
    }

    @Override
    public void onChartTranslate(MotionEvent me, float scaleX, float scaleY) {
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the record action to the action bar; returning true lets the menu be shown.
        getMenuInflater().inflate(R.menu.actionbar_record, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The record action opens a fixed web page titled with the table_three string.
        if (item.getItemId() == R.id.action_record) {
            H5WebActivity.start2(this, "https://h5.example/recovery/4", getString(R.string.table_three));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
