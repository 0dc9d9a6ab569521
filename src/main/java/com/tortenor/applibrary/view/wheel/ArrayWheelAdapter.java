package com.tortenor.applibrary.view.wheel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortenor.applibrary.R;

import java.util.List;

/**
 * Rows of a wheel from a list: each row is itemLayout, with the item's title in textViewId; a
 * chosen CodeItem shows in the app colour.
 */
public class ArrayWheelAdapter<T> {

    private final Context context;
    private final List<T> items;
    private final int itemLayout;
    private final int textViewId;
    WheelView wheel;

    public ArrayWheelAdapter(Context context, List<T> items, int itemLayout, int textViewId) {
        this.context = context;
        this.items = items;
        this.itemLayout = itemLayout;
        this.textViewId = textViewId;
    }

    public T getItemText(int index) {
        return items.get(index);
    }

    int getItemsCount() {
        return items.size();
    }

    View getItem(int index, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(itemLayout, parent, false);
        TextView text = (TextView) view.findViewById(textViewId);
        T item = items.get(index);
        if (item instanceof CodeItem) {
            text.setText(((CodeItem) item).getTitle());
            boolean chosen = ((CodeItem) item).getChooseStatus() == 1;
            text.setTextColor(context.getResources().getColor(chosen ? R.color.project_color : R.color.color_999));
        } else {
            text.setText(String.valueOf(item));
        }
        return view;
    }

    /** Shows the items again after their state has changed. */
    public void notifyDataChangedEvent() {
        if (wheel != null) {
            wheel.showItems();
        }
    }
}
