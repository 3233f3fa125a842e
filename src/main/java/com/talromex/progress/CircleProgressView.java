/*
 * Draws a white ring that shrinks from a full circle to nothing while a ValueAnimator drives
 * progress from 1 to 0 over DURATION_MS. Each start first cancels any running countdown and calls
 * onReset. onFinished fires only when a countdown runs to its end.
 */
package com.talromex.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that empties over the countdown (five seconds) and then tells its listener the count is over. */
public class CircleProgressView extends View {
    public interface CountDownListener {
        void onReset();

        void onFinished();
    }

    static final long DURATION_MS = 5000L;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress = 1f;
    private ValueAnimator animator;
    private CountDownListener listener;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(Color.WHITE);
    }

    public void setCountDownTimerListener(CountDownListener listener) {
        this.listener = listener;
    }

    /** Starts the countdown again from full. */
    public void startAnimation() {
        // Cancelling the previous animator also ends it, but its listener has already set
        // cancelled, so that countdown's onFinished is skipped. Each start gets a new listener
        // with its own flag, so an old countdown never finishes the new one.
        if (animator != null) animator.cancel();
        if (listener != null) listener.onReset();
        animator = ValueAnimator.ofFloat(1f, 0f).setDuration(DURATION_MS);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) listener.onFinished();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops redraws once the view leaves the window. The cancelled flag keeps onFinished from
        // firing for a detached view.
        if (animator != null) animator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets by the full stroke width. Because the stroke is centred on the arc, this keeps it
        // inside the view.
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Starts at twelve o'clock and sweeps clockwise. At progress 0.25 the arc covers 90
        // degrees, from the top to three o'clock.
        canvas.drawArc(bounds, -90f, 360f * progress, false, paint);
    }
}
