/*
 * Reports a hold-to-talk gesture to its listener: a press starts recording and arms a timer, and
 * whichever comes first, release or timeout, ends it. The pressed state marks a recording in
 * progress. The timer and the release both check and clear it, so exactly one ending callback is
 * fired.
 */
package com.obsavo.mobiledoctor.common;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Hold-to-talk button: pressing starts a recording, releasing on the button stops it, releasing
 * off the button cancels it, and holding past the longest recording finishes it.
 */
public class VoiceHomeButton extends ImageView {
    /**
     * 60 × 1000 = 60000 ms, which is one minute.
     */
    private static final long MAX_RECORD_MS = 60 * 1000;
    private VoiceButtonListener listener;
    private final Runnable maxTimeReached = new Runnable() {
        @Override
        public void run() {
            setPressed(false);
            if (listener != null) {
                listener.onFinishRecord();
            }
        }
    };

    public interface VoiceButtonListener {
        void onStartRecord();

        void onStopRecord();

        void onFinishRecord();

        void onCancelRecord();
    }

    public VoiceHomeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(VoiceButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, the view handles touches as a plain ImageView.
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                postDelayed(maxTimeReached, MAX_RECORD_MS);
                listener.onStartRecord();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Once a timeout has cleared the pressed state, the later release is ignored, so a
                // finish is never followed by a stop or a cancel.
                if (!isPressed()) {
                    break;
                }
                setPressed(false);
                removeCallbacks(maxTimeReached);
                // The rect uses the view's own coordinates, as getX and getY do. A release outside
                // it, or a cancel from the parent, cancels the recording.
                if (event.getAction() == MotionEvent.ACTION_UP
                        && new Rect(0, 0, getWidth(), getHeight()).contains((int) event.getX(), (int) event.getY())) {
                    listener.onStopRecord();
                } else {
                    listener.onCancelRecord();
                }
                break;
            default:
                break;
        }
        // Consuming every event after ACTION_DOWN keeps the rest of the gesture coming to this
        // view.
        return true;
    }
}
