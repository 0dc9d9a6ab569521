/*
 * Shows the expand/collapse indicator with animation: setup inflates the indicator layout into the
 * outer view and keeps its image view, and setExpandedState either plays a transition drawable or
 * sets the static end-state icon. setup must run first, since setExpandedState dereferences
 * imageView.
 */
package com.tortenor.applibrary.advancedrecycler.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.tortenor.applibrary.R;

@TargetApi(11)
class AnimatedIndicatorImpl extends ExpandableItemIndicator.IndicatorImpl {
    private AppCompatImageView imageView;

    @Override
    public void setup(Context context, AttributeSet attrs, int defStyleAttr, ExpandableItemIndicator outerView) {
        imageView = (AppCompatImageView) LayoutInflater.from(context).inflate(R.layout.widget_expandable_item_indicator, outerView, true).findViewById(R.id.image_view);
    }

    @Override
    public void setExpandedState(boolean expanded, boolean animate) {
        if (animate) {
            final int newResId = (expanded ? R.drawable.ic_expand_more_to_expand_less : R.drawable.ic_expand_less_to_expand_more);
            // The drawable is cast to Animatable and started right after this, so this transition
            // resource must be the one just set.
            imageView.setImageResource(newResId);
            ((Animatable) imageView.getDrawable()).start();
        } else {
            final int newResId = (expanded ? R.drawable.ic_expand_less : R.drawable.ic_expand_more);
            imageView.setImageResource(newResId);
        }
    }
}
