/*
 * A vertical picker that rebuilds its rows from an ArrayWheelAdapter whenever the current item or
 * the visible count changes. Vertical drags move the current item by whole rows, and each real
 * change is reported to every listener with the old and new index. setViewAdapter links the
 * adapter back to this wheel so the adapter's change notice can redraw it; setCyclic redraws
 * nothing and only takes effect on the next redraw or move.
 */
package com.tortenor.applibrary.view.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: shows about visibleItems rows around the current item; dragging
 * up or down by a row's height moves the current item by one (around the ends when cyclic) and
 * tells the changing listeners.
 */
public class WheelView extends LinearLayout {

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private ArrayWheelAdapter<?> adapter;
    private int currentItem;
    private int visibleItems = 1;
    private boolean cyclic;
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.wheel = this;
        currentItem = 0;
        showItems();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        showItems();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        // Cyclic indices wrap with a floor modulo: with 5 items, -1 gives (-1%5+5)%5 = 4 and 7
        // gives 2; otherwise they clamp, so -1 becomes 0 and 7 becomes 4.
        index = cyclic ? (index % count + count) % count : Math.max(0, Math.min(count - 1, index));
        // Listeners hear only a change, so setting the same index, or pushing past an end of a
        // non-cyclic wheel, is silent.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            showItems();
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    void showItems() {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // With visibleItems 5 and currentItem 0, i runs from -2 to 2: a non-cyclic wheel skips -2
        // and -1 and shows 3 rows, while a cyclic one shows items count-2 through 2. An even count
        // of 4 still shows 5 rows, since 4/2 = 2 on each side.
        for (int i = currentItem - visibleItems / 2; count > 0 && i <= currentItem + visibleItems / 2; i++) {
            int index = cyclic ? (i % count + count) % count : i;
            if (index >= 0 && index < count) {
                addView(adapter.getItem(index, this));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The first row's height is the drag step; until a row is laid out it is 0 and every move
        // is ignored.
        int rowHeight = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops the parent from taking over the drag once it has started here.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (rowHeight > 0 && Math.abs(event.getY() - lastY) >= rowHeight) {
                    // Dragging up makes steps positive and moves to later items: with 40 px rows a
                    // 95 px upward drag gives 2 steps, and lastY keeps the 15 px remainder for the
                    // next move.
                    int steps = (int) ((lastY - event.getY()) / rowHeight);
                    lastY -= steps * rowHeight;
                    setCurrentItem(currentItem + steps);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
