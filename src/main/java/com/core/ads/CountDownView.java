/*
 * start resets the count to seconds, shows it and posts tick one second later on the view's
 * message queue; each tick lowers the count, reports onTick and reposts itself until the count
 * reaches 0, then reports onFinish. cancel only removes the pending tick and leaves the shown
 * number.
 */
package com.core.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A seconds countdown shown as text: started, it ticks each second and finishes at 0 (5 s unless set otherwise). */
public class CountDownView extends TextView {
    public interface CountDownListener {
        void onTick();

        void onFinish();
    }

    private int seconds = 5;
    private int left;
    private CountDownListener listener;
    /**
     * Kept as one instance so cancel's removeCallbacks finds exactly the callback that was posted.
     */
    private final Runnable tick = this::tick;

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownTimerListener(CountDownListener listener) {
        this.listener = listener;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void start() {
        // Cancelling first keeps a restart from running two chains of ticks at once.
        cancel();
        left = seconds;
        setText(String.valueOf(left));
        postDelayed(tick, 1000L);
    }

    public void cancel() {
        removeCallbacks(tick);
    }

    private void tick() {
        left--;
        // Math.max keeps a count that starts at 0 or below from showing a negative; with seconds 0
        // the first tick shows 0 and finishes.
        setText(String.valueOf(Math.max(left, 0)));
        if (listener != null) listener.onTick();
        if (left > 0) {
            postDelayed(tick, 1000L);
        } else if (listener != null) {
            listener.onFinish();
        }
    }
}
