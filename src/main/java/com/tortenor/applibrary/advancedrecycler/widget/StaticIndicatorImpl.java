/*
 * Shows the expand/collapse indicator without animation: setup inflates the indicator layout into
 * the outer view and keeps its image view, and setExpandedState only swaps between the two static
 * icons, ignoring the animate flag.
 */
package com.tortenor.applibrary.advancedrecycler.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.tortenor.applibrary.R;

class StaticIndicatorImpl extends ExpandableItemIndicator.IndicatorImpl {
    private AppCompatImageView imageView;

    @Override
    public void setup(Context context, AttributeSet attrs, int defStyleAttr, ExpandableItemIndicator outerView) {
        // Must run before setExpandedState, which dereferences imageView.
        imageView = (AppCompatImageView) LayoutInflater.from(context).inflate(R.layout.widget_expandable_item_indicator, outerView, true).findViewById(R.id.image_view);
    }

    @Override
    public void setExpandedState(boolean expanded, boolean animate) {
        final int newResId = (expanded ? R.drawable.ic_expand_less : R.drawable.ic_expand_more);
        imageView.setImageResource(newResId);
    }
}
