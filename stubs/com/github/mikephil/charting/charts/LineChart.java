/* Stand-in for MPAndroidChart (not served by a registry): only the members this app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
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
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A line chart drawn on a Canvas: the left axis with its labels and grid lines, the x axis with
 * its labels, each data set as a line with circles (and its filled area), a visible x window that
 * can be dragged, and a tap that selects the nearest entry and shows the marker there.
 */
public class LineChart extends Chart {

    private LineData mData;
    private String mNoDataText = "No chart data available.";
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnChartGestureListener mGestureListener;
    private OnChartValueSelectedListener mSelectionListener;
    private MarkerView mMarker;
    private Highlight mHighlight;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    /**
     * The grid background starts on in this stub, while MPAndroidChart's line chart starts with it
     * off. Here the grey back shows unless setDrawGridBackground(false) is called.
     */
    private boolean mDrawGridBackground = true;
    private float mExtraLeftOffset, mExtraRightOffset;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mLowX;
    private float mXMin, mXMax;
    private float mLastTouchX;
    private boolean mDragged;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.rgb(247, 189, 51));
        mTextPaint.setTextSize(dp(10f));
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setNoDataText(String text) { mNoDataText = text; invalidate(); }
    public void setNoDataTextColor(int color) { mTextPaint.setColor(color); }
    public void setOnChartGestureListener(OnChartGestureListener l) { mGestureListener = l; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public Description getDescription() { return mDescription; }
    public Legend getLegend() { return mLegend; }
    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    /**
     * The three scale setters ignore their argument in this stub, so the chart never zooms. In
     * MPAndroidChart they switch pinch and double-tap zoom, which is on by default.
     */
    public void setScaleEnabled(boolean enabled) { }
    public void setScaleXEnabled(boolean enabled) { }
    public void setScaleYEnabled(boolean enabled) { }
    public void setExtraLeftOffset(float offset) { mExtraLeftOffset = dp(offset); }
    public void setExtraRightOffset(float offset) { mExtraRightOffset = dp(offset); }
    public void setMarker(MarkerView marker) { mMarker = marker; }
    public LineData getData() { return mData; }

    public void setData(LineData data) {
        mData = data;
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (data.getEntryCount() == 0) {
            mXMin = mXMax = yMin = yMax = 0f;
        }
        mXAxis.calculate(mXMin, mXMax);
        mAxisLeft.calculate(yMin, yMax);
        mLowX = mXMin;
        invalidate();
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        moveViewToX(mLowX);
    }

    /** Shows the window that starts at xValue, kept inside the data. */
    public void moveViewToX(float xValue) {
        mLowX = Math.max(mXMin, Math.min(xValue, mXMax - visibleRange()));
        invalidate();
    }

    /**
     * This stub ignores the duration and just redraws at once, whereas MPAndroidChart reveals the
     * data along x over that many milliseconds.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    private float visibleRange() {
        return Math.max(1f, Math.min(mVisibleXRangeMaximum, mXMax - mXMin));
    }

    private RectF content() {
        RectF r = mViewPortHandler.getContentRect();
        float labelWidth = 0f;
        if (mAxisLeft.isEnabled()) {
            for (int i = 0; i < mAxisLeftLabelCount; i++) {
                labelWidth = Math.max(labelWidth, mTextPaint.measureText(mAxisLeft.getFormattedLabel(yLabel(i))));
            }
        }
        r.set(getPaddingLeft() + mExtraLeftOffset + labelWidth + dp(6f), getPaddingTop() + dp(10f),
                getWidth() - getPaddingRight() - mExtraRightOffset - dp(10f),
                getHeight() - getPaddingBottom() - dp(20f));
        return r;
    }

    private int mAxisLeftLabelCount = 6;

    private float yLabel(int i) {
        float range = mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum;
        return mAxisLeft.mAxisMinimum + range * i / (mAxisLeftLabelCount - 1);
    }

    private float px(float x, RectF r) {
        return r.left + (x - mLowX) / visibleRange() * r.width();
    }

    private float py(float y, RectF r) {
        float range = mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum;
        return r.bottom - (y - mAxisLeft.mAxisMinimum) / range * r.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        mAxisLeftLabelCount = mAxisLeft.getLabelCount();
        RectF r = content();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(r, mPaint);
        }
        // This stub draws only the left axis and the x axis. The right axis, legend and
        // description that the getters hand out are never drawn, unlike MPAndroidChart, which
        // draws all three by default.
        drawYAxis(canvas, r);
        drawXAxis(canvas, r);
        canvas.save();
        canvas.clipRect(r.left - dp(5f), r.top - dp(5f), r.right + dp(5f), r.bottom + dp(1f));
        for (ILineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, r, (LineDataSet) set);
        }
        canvas.restore();
        if (mMarker != null && mHighlight != null) {
            canvas.save();
            canvas.translate(px(mHighlight.getX(), r) - mMarker.getWidth() / 2f,
                    py(mHighlight.getY(), r) - mMarker.getHeight());
            mMarker.draw(canvas);
            canvas.restore();
        }
    }

    private void drawYAxis(Canvas canvas, RectF r) {
        if (!mAxisLeft.isEnabled()) {
            return;
        }
        Paint grid = new Paint(Paint.ANTI_ALIAS_FLAG);
        grid.setStyle(Paint.Style.STROKE);
        grid.setColor(mAxisLeft.getGridColor());
        grid.setPathEffect(mAxisLeft.getGridDashPathEffect());
        mTextPaint.setColor(mAxisLeft.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < mAxisLeftLabelCount; i++) {
            float value = yLabel(i);
            float y = py(value, r);
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                Path line = new Path();
                line.moveTo(r.left, y);
                line.lineTo(r.right, y);
                canvas.drawPath(line, grid);
            }
            canvas.drawText(mAxisLeft.getFormattedLabel(value), r.left - dp(4f), y + dp(3f), mTextPaint);
        }
        if (mAxisLeft.isDrawAxisLineEnabled()) {
            grid.setPathEffect(null);
            canvas.drawLine(r.left, r.top, r.left, r.bottom, grid);
        }
    }

    private void drawXAxis(Canvas canvas, RectF r) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        Paint grid = new Paint(Paint.ANTI_ALIAS_FLAG);
        grid.setStyle(Paint.Style.STROKE);
        grid.setColor(mXAxis.getGridColor());
        grid.setPathEffect(mXAxis.getGridDashPathEffect());
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float labelWidth = mTextPaint.measureText(mXAxis.getFormattedLabel(mLowX)) + dp(8f);
        int step = Math.max(1, (int) Math.ceil(labelWidth / (r.width() / visibleRange())));
        for (int x = (int) Math.ceil(mLowX); x <= mLowX + visibleRange(); x += step) {
            float cx = px(x, r);
            if (mXAxis.isDrawGridLinesEnabled()) {
                Path line = new Path();
                line.moveTo(cx, r.top);
                line.lineTo(cx, r.bottom);
                canvas.drawPath(line, grid);
            }
            canvas.drawText(mXAxis.getFormattedLabel(x), cx, r.bottom + dp(14f), mTextPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            grid.setPathEffect(null);
            canvas.drawLine(r.left, r.bottom, r.right, r.bottom, grid);
        }
    }

    private void drawDataSet(Canvas canvas, RectF r, LineDataSet set) {
        if (set.getValues().isEmpty()) {
            return;
        }
        Path line = new Path();
        for (int i = 0; i < set.getValues().size(); i++) {
            Entry e = set.getValues().get(i);
            if (i == 0) line.moveTo(px(e.getX(), r), py(e.getY(), r));
            else line.lineTo(px(e.getX(), r), py(e.getY(), r));
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(px(set.getValues().get(set.getValues().size() - 1).getX(), r), r.bottom);
            fill.lineTo(px(set.getValues().get(0).getX(), r), r.bottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setPathEffect(null);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(85);
            canvas.drawPath(fill, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setPathEffect(set.getDashPathEffect());
        canvas.drawPath(line, mPaint);
        mPaint.setPathEffect(null);
        mPaint.setStrokeWidth(0f);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : set.getValues()) {
            float cx = px(e.getX(), r), cy = py(e.getY(), r);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getCircleColor());
            canvas.drawCircle(cx, cy, dp(set.getCircleRadius()), mPaint);
            if (set.isDrawCircleHoleEnabled()) {
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(cx, cy, dp(set.getCircleRadius()) / 2f, mPaint);
            }
            if (set.isDrawValuesEnabled()) {
                mTextPaint.setColor(set.getColor());
                canvas.drawText(mAxisLeft.getFormattedLabel(e.getY()), cx, cy - dp(6f), mTextPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        RectF r = mViewPortHandler.getContentRect();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = event.getX();
                mDragged = false;
                if (mGestureListener != null)
                    mGestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mLastTouchX;
                if (mDragEnabled && r.width() > 0 && Math.abs(dx) > dp(4f)) {
                    mDragged = true;
                    mLastTouchX = event.getX();
                    moveViewToX(mLowX - dx / r.width() * visibleRange());
                    if (mGestureListener != null) mGestureListener.onChartTranslate(event, dx, 0f);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragged) {
                    if (mGestureListener != null) mGestureListener.onChartSingleTapped(event);
                    selectNearest(event.getX(), r);
                }
                if (mGestureListener != null)
                    mGestureListener.onChartGestureEnd(event, mDragged
                            ? ChartTouchListener.ChartGesture.DRAG : ChartTouchListener.ChartGesture.SINGLE_TAP);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void selectNearest(float touchX, RectF r) {
        Entry nearest = null;
        int setIndex = 0;
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            for (Entry e : mData.getDataSets().get(s).getValues()) {
                if (nearest == null || Math.abs(px(e.getX(), r) - touchX) < Math.abs(px(nearest.getX(), r) - touchX)) {
                    nearest = e;
                    setIndex = s;
                }
            }
        }
        if (nearest == null || Math.abs(px(nearest.getX(), r) - touchX) > dp(30f)) {
            mHighlight = null;
            if (mSelectionListener != null) mSelectionListener.onNothingSelected();
        } else {
            mHighlight = new Highlight(nearest.getX(), nearest.getY(), setIndex);
            if (mMarker != null) mMarker.refreshContent(nearest, mHighlight);
            if (mSelectionListener != null) mSelectionListener.onValueSelected(nearest, mHighlight);
        }
        invalidate();
    }
}
