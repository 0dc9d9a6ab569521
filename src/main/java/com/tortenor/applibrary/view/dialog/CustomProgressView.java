/*
 * A horizontal row, centred vertically, of a spinner and a message text, padded 16 dp on every
 * side; setMessage changes only the text.
 */
package com.tortenor.applibrary.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The content of the progress dialog: a spinner beside the message.
 */
public class CustomProgressView extends LinearLayout {

    private final TextView messageView;

    public CustomProgressView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        addView(new ProgressBar(context));
        messageView = new TextView(context);
        // Left padding only, giving the same 16 dp gap between spinner and text; on a density of
        // 3.0 pad is 48 px.
        messageView.setPadding(pad, 0, 0, 0);
        addView(messageView);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
