/*
 * Draws a sine wave across the width whose height follows the last volume set. While running, it
 * redraws every 50 ms with a shifted phase, so the wave moves; when stopped, it draws a flat line
 * through the middle.
 */
package com.obsavo.mobiledoctor.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Recording level: a wave across the view whose height follows the last volume (in dB) while
 * the animation runs.
 */
public class VoiceLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int volume;
    private boolean running;
    private float phase;

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF252DFE);
        paint.setStrokeWidth(3);
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void startAnim() {
        running = true;
        invalidate();
    }

    public void stopAnim() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        // Volume is capped at 100 and scaled to half the height; a height of 200 and a volume of
        // 50 give a 50 px swing.
        float amplitude = running ? Math.min(volume, 100) / 100f * mid : 0;
        float lastY = mid;
        for (int x = 1; x < getWidth(); x += 4) {
            float y = mid + amplitude * (float) Math.sin(x / 20f + phase);
            canvas.drawLine(x - 4, lastY, x, y, paint);
            lastY = y;
        }
        if (running) {
            // Each frame moves the phase by 0.5 and schedules the next draw, until stopAnim clears
            // running.
            phase += 0.5f;
            postInvalidateDelayed(50);
        }
    }
}
