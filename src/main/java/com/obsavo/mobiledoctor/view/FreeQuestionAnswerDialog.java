/*
 * setSelection only records a row index, which the adapter built by showItems reads whenever it
 * binds rows, so the colour follows the index as of the last draw. Taps on rows go straight to the
 * listener given to setOnItemClick, while the overlay's own click listener dismisses it.
 */
package com.obsavo.mobiledoctor.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsavo.mobiledoctor.R;

import java.util.List;

/**
 * A menu laid over the screen: a list of choices on a dimmed background. Hidden until showItems;
 * a tap on the background or dismiss hides it again. The selected choice shows in the app colour.
 */
public class FreeQuestionAnswerDialog extends RelativeLayout {

    private final ListView listView;
    /**
     * Index of the highlighted row; -1 matches no position, so no row is highlighted.
     */
    private int selection = -1;

    public FreeQuestionAnswerDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 0x80000000 is black with alpha 0x80, about half opacity.
        setBackgroundColor(0x80000000);
        setVisibility(GONE);
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        // The list fills the overlay's width and wraps its height to its rows.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set on the overlay itself, so it fires for taps on the dimmed area around the
                // list.
                dismiss();
            }
        });
    }

    public void showItems(List<String> items) {
        // A new adapter is built on each call and replaces the previous items.
        listView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                // simple_list_item_1 rows are TextViews, so the cast holds; only the position
                // equal to selection gets project_color.
                view.setTextColor(position == selection
                        ? ContextCompat.getColor(getContext(), R.color.project_color) : Color.DKGRAY);
                return view;
            }
        });
        setVisibility(VISIBLE);
    }

    public void setOnItemClick(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void setSelection(int position) {
        // Does not redraw the list; the colour changes when rows are next bound, for example on
        // the next showItems.
        selection = position;
    }

    public void dismiss() {
        setVisibility(GONE);
    }
}
