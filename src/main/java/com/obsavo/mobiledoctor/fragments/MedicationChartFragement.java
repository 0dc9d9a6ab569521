/*
 * Shows one medication's dosage history as a scrollable line chart, with the drug name as the
 * title. newInstance stores the MedicationBean in the fragment arguments, and initView reads it
 * back and sets the empty-chart text. business sets the title and builds the chart only when there
 * is at least one item. configureChart styles the chart, marker and axes, then calls setChartData
 * to plot one point per item, size the Y axis, cap the visible window and scroll to the latest
 * point. The gesture and selection callbacks are empty, so touch only drags the chart and shows
 * the marker.
 */
package com.obsavo.mobiledoctor.fragments;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tortenor.applibrary.base.BaseFragment;
import com.tortenor.applibrary.utils.DateUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.MedicationBean;
import com.obsavo.mobiledoctor.view.MyMarkerView;

import java.util.ArrayList;

public class MedicationChartFragement extends BaseFragment implements OnChartGestureListener, OnChartValueSelectedListener {
    private MedicationBean medication;

    @BindView(R.id.medication_chart)
    LineChart medicationChart;
    @BindView(R.id.title)
    TextView title;

    /**
     * The key "title" carries the whole MedicationBean, not a title string; initView reads it back
     * under the same key.
     */
    public static MedicationChartFragement newInstance(MedicationBean titleStr){
        MedicationChartFragement medicationChartFragement = new MedicationChartFragement();
        Bundle bundle=new Bundle();
        bundle.putSerializable("title",titleStr);
        medicationChartFragement.setArguments(bundle);
        return medicationChartFragement;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_medication_chart;
    }

    @Override
    public void initView(View view) {
        // medication is filled only here, and configureChart, setChartData and business all
        // dereference it, so they depend on initView having run first.
        medication = (MedicationBean) getArguments().getSerializable("title");
        medicationChart.setNoDataText("暂无服药数据记录");
        medicationChart.setNoDataTextColor(getResources().getColor(R.color.gray_99));
    }

    /**
     * 配置表的属性
     */
    public void configureChart() {
        medicationChart.setOnChartGestureListener(this);
        medicationChart.setOnChartValueSelectedListener(this);
        medicationChart.setDrawGridBackground(false);
        medicationChart.getDescription().setEnabled(false);
        medicationChart.setTouchEnabled(true);

        // The marker gets the dosage/unit text from getY, or an empty string when that is null or
        // empty.
        String dosageAndUnit = "";
        if (!TextUtils.isEmpty(medication.getY())) {
            dosageAndUnit = medication.getY();
        }
        MyMarkerView mv = new MyMarkerView(getActivity(),R.layout.custom_marker_view,dosageAndUnit);
        mv.setChartView(medicationChart); // For bounds control
        medicationChart.setMarker(mv); // Set the marker to the chart

        // Scaling on both axes is turned off and dragging is left on, so horizontal drag is the
        // only way to reach points outside the visible window that setChartData limits.
        medicationChart.setDragEnabled(true);
        medicationChart.setScaleXEnabled(false);
        medicationChart.setScaleYEnabled(false);
        medicationChart.setScaleEnabled(false);
        medicationChart.setExtraLeftOffset(10);
        medicationChart.setExtraRightOffset(10);
        final XAxis xAxis = medicationChart.getXAxis();
        xAxis.enableGridDashedLine(10f,20f,0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setGridColor(getResources().getColor(R.color.color_ccc));
        xAxis.setTextColor(getResources().getColor(R.color.gray_ff99));

        YAxis leftAxis = medicationChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGridColor(getResources().getColor(R.color.color_ccc));
        leftAxis.enableGridDashedLine(10f,10f,0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(getResources().getColor(R.color.gray_99));
        leftAxis.setDrawAxisLine(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // setChartData also sets the left axis maximum and label count, so it runs after the axis
        // minimum is set here.
        setChartData(medicationChart);
        leftAxis.setGranularityEnabled(true);
        medicationChart.getAxisRight().setEnabled(false);
        medicationChart.animateX(500);  //设置动画

        Legend l = medicationChart.getLegend();
        l.setForm(Legend.LegendForm.NONE);
    }

    /**
     * Each item becomes an Entry whose x is its list index, not its date; the axis formatter maps
     * the index back to the item's date.
     */
    public void setChartData(LineChart mChart) {

        ArrayList<Entry> values1 = new ArrayList<>();
        float maxValue = 0;
        for (int i = 0; i < medication.getItems().size(); i++) {
            values1.add(new Entry(i, medication.getItems().get(i).getDosage()));
            if (medication.getItems().get(i).getDosage() > maxValue) {
                maxValue = medication.getItems().get(i).getDosage();
            }
        }

        LineDataSet set1 = new LineDataSet(values1, "");
        // The space length is 0, so the line draws with no gaps and looks solid.
        set1.enableDashedLine(10f, 0f, 0f);
        set1.enableDashedHighlightLine(10f, 5f, 0f);
        set1.setColor(getResources().getColor(R.color.color_1e82d2));
        set1.setCircleColor(getResources().getColor(R.color.color_1e82d2));
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(9f);
        set1.setDrawFilled(true);
        set1.setFormLineWidth(1f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10, 5}, 0f));
        set1.setFormSize(15f);
        set1.setDrawValues(false);
        XAxis xAxis = mChart.getXAxis();
        YAxis leftAxis = mChart.getAxisLeft();
        int yMaxValue;
        if (0 == (maxValue - (int) maxValue)) {
            yMaxValue = (int) maxValue;
        } else {
            yMaxValue = (int) maxValue + 1;
        }
        if (yMaxValue % 5 > 0) {
            yMaxValue = (yMaxValue / 5 + 1) * 5;
        }
        leftAxis.setAxisMaximum((float) (yMaxValue < 5 ? 5 : yMaxValue));
        // Forcing 5 labels across 0 to a multiple of 5 gives evenly spaced tick values.
        leftAxis.setLabelCount(5, true);
        set1.setFillColor(getResources().getColor(R.color.color_89e9f4fc));
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        LineData data = new LineData(dataSets);
        mChart.setData(data);
        // Shows at most 14 points at once, or all of them when there are fewer. This runs after
        // setData because the visible range is worked out from the chart's data.
        if (medication.getItems().size() > 14) {
            mChart.setVisibleXRangeMaximum(14f);
        } else {
            mChart.setVisibleXRangeMaximum(medication.getItems().size());
        }
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis can ask for labels outside 0..size-1, for example at the edges while
                // dragging. Clamping keeps the index valid, and the int cast then truncates
                // fractions, so 2.7 reads item 2.
                if(value<0){
                    value=0;
                }
                if(value>=medication.getItems().size()){
                    value=medication.getItems().size()-1;
                }
                return DateUtils.formatMonthDay(medication.getItems().get((int)value).getDate());
            }
        });
        // Scrolls the view toward the last index, so the newest dosages are on screen first.
        mChart.moveViewToX((float) (medication.getItems().size() - 1));
    }



    @Override
    public void business(Context context) {
        title.setText(medication.getDrugName());
        // With null or empty items the chart is never configured and shows the no-data text set in
        // initView.
        if(medication.getItems()!=null&&medication.getItems().size()>0){
            configureChart();
        }
    }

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
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }


    /**
     * Formats a value as month and day, using the item at dataSetIndex rather than the entry's x
     * index.
     */
    public class DateAxisFormatter implements IValueFormatter {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

            return DateUtils.formatMonthDay(medication.getItems().get(dataSetIndex).getDate());

        }
    }
}
