/*
 * Chart marker that writes the highlighted entry's y value, followed by the unit given at
 * construction, into the tvContent view of its layout, then lets the base class refresh.
 */
package com.obsavo.mobiledoctor.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.obsavo.mobiledoctor.R;

/**
 * Marker of the medication chart: the selected dosage followed by its unit.
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;
    private final String unit;

    public MyMarkerView(Context context, int layoutResource, String unit) {
        super(context, layoutResource);
        this.unit = unit;
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        float value = e.getY();
        // Whole values drop the decimal part: 5.0 with unit "mg" shows "5mg", while 2.5 shows
        // "2.5mg".
        tvContent.setText((value == (int) value ? String.valueOf((int) value) : String.valueOf(value)) + unit);
        // The text is set before the base call, so the base class works with the new content.
        super.refreshContent(e, highlight);
    }
}
