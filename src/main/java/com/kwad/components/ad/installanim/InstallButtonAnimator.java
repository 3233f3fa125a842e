/*
 * Drives a looping swap animation between two install buttons inside a container found under a
 * root view. startAnimation reads the container's laid-out size, builds one AnimatorSet on first
 * use and attaches a listener that posts a restart 1600 ms after each run ends, unless the
 * cancelled flag is set. markCancelled only stops the loop once the current run finishes.
 * stopAnimation and release cancel the set, drop it and remove any pending restart, so the next
 * startAnimation rebuilds everything. The animator, runnable and flag are shared between these
 * methods and the listener callbacks.
 */
package com.kwad.components.ad.installanim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.widget.tailframe.appbar.SimpleAnimatorListener;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.utils.IoUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class InstallButtonAnimator {
    @Nullable
    private Animator animator;
    /**
     * Read by the restart listener; set by markCancelled and stopAnimation, and cleared at the end
     * of every startAnimation that finds a laid-out container.
     */
    private boolean cancelled = false;
    private View container;
    private Button installActionButton;
    private Button installStartButton;
    /**
     * Created once by the restart listener and then reused, so stopAnimation can remove the exact
     * instance that was posted.
     */
    private Runnable pendingRunnable;
    private View rootView;

    public InstallButtonAnimator(View view) {
        this.rootView = view;
        // The root view must contain all three ids, since startAnimation reads the container's
        // size without a null check.
        initView();
    }

    public final void release() {
        stopAnimation();
    }

    public final void markCancelled() {
        cancelled = true;
    }

    // Fades out the first view, grows the second, holds it, then swaps back.
    private static Animator createInstallAnimation(final View view, final View view2, int i, int i2, long j, long j2) {
        // The five steps run back to back: 200 ms fade, 200 ms grow, 1600 ms hold, 200 ms fade,
        // 200 ms grow, for 2400 ms per run.
        Animator createFadeOutAnimator = createFadeOutAnimator(view, 200);
        float f = (float) i;
        float f2 = (float) i2;
        Animator createSizeAnimator = createSizeAnimator(view2, f, f2, 200);
        createSizeAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Once the second view has grown, the hidden first view is made opaque again but
                // shrunk to 0x0, so it stays invisible until the last step grows it back from
                // zero.
                view.setAlpha(1.0f);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = 0;
                    layoutParams.height = 0;
                    view.setLayoutParams(layoutParams);
                }
            }
        });
        // Animates a property from 1 to 1, so nothing visibly changes; it only fills the 1600 ms
        // hold between the two swaps.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view2, ORIM.decrypt(new byte[]{}, 70), new float[]{1.0f, 1.0f});
        ofFloat.setDuration(1600);
        Animator createFadeOutAnimator2 = createFadeOutAnimator(view2, 200);
        Animator createSizeAnimator2 = createSizeAnimator(view, f, f2, 200);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(new Animator[]{createFadeOutAnimator, createSizeAnimator, ofFloat, createFadeOutAnimator2, createSizeAnimator2});
        return animatorSet;
    }

    public final void startAnimation() {
        Logger.d(ORIM.decrypt(new byte[]{}, 66), ORIM.decrypt(new byte[]{}, 65));
        int height = this.container.getHeight();
        int width = this.container.getWidth();
        // A zero size means the container is not laid out yet; then nothing starts and the
        // cancelled flag is left unchanged.
        if (height != 0 && width != 0) {
            if (this.animator == null) {
                this.animator = createInstallAnimation(this.installStartButton, this.installActionButton, width, height, 1600, 200);
                final Animator animator2 = this.animator;
                // Restart the animation after a delay until it is cancelled
                this.animator.addListener(new SimpleAnimatorListener() {
                    @Override
                    public final void onAnimationEnd(Animator animator) {
                        if (!InstallButtonAnimator.this.cancelled) {
                            if (InstallButtonAnimator.this.pendingRunnable == null) {
                                InstallButtonAnimator.this.pendingRunnable = new Runnable() {
                                    @Override
                                    public final void run() {
                                        animator2.start();
                                    }
                                };
                            }
                            // Each finished run posts the same runnable again, giving a 1600 ms
                            // pause before the set replays from its first step.
                            IoUtils.postDelayed(InstallButtonAnimator.this.pendingRunnable, null, 1600);
                        }
                    }
                });
            }
            Logger.d(ORIM.decrypt(new byte[]{}, 35), ORIM.decrypt(new byte[]{}, 169) + this.animator.isStarted());
            // The set may already be running from an earlier call or a restart, so it is only
            // started when idle and a run in progress is left alone.
            if (!this.animator.isStarted()) {
                Logger.d(StringDecoder.decrypt(new byte[]{}, 14), ORIM.decrypt(new byte[]{}, 66));
                this.animator.start();
            }
            // Cleared after starting, so a markCancelled that came before this call no longer
            // stops the loop.
            this.cancelled = false;
        }
    }

    public final void stopAnimation() {
        Animator animator2 = this.animator;
        if (animator2 != null) {
            // If the set is running, cancel() also reports the end to its listeners, which can
            // post the restart runnable; the removeCallbacks below then drops it, so this order
            // matters.
            animator2.cancel();
            this.animator.removeAllListeners();
            this.animator = null;
            this.cancelled = true;
        }
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            IoUtils.removeCallbacks(runnable);
            this.pendingRunnable = null;
        }
    }

    private void initView() {
        this.installActionButton = (Button) this.rootView.findViewById(R.id.ksad_reward_apk_info_install_action);
        this.installStartButton = (Button) this.rootView.findViewById(R.id.ksad_reward_apk_info_install_start);
        this.container = this.rootView.findViewById(R.id.ksad_reward_apk_info_install_container);
    }

    private static Animator createFadeOutAnimator(View view, long j) {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, ORIM.decrypt(new byte[]{}, 251), new float[]{1.0f, 0.0f});
        ofFloat.setDuration(j);
        ofFloat.setInterpolator(PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f));
        return ofFloat;
    }

    private static Animator createSizeAnimator(final View view, final float f, final float f2, long j) {
        // Width-to-height ratio of the target size; for example, a 300x100 container gives 3.
        final float f3 = f / f2;
        // Only the height is animated, from 0 up to the container height; the width and text size
        // are both derived from it.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, f2});
        ofFloat.setDuration(j);
        ofFloat.setInterpolator(PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f));
        final float dimension = view.getResources().getDimension(R.dimen.ksad_reward_apk_info_card_actionbar_text_size);
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // With ratio 3 and a target height of 100, a value of 50 gives a 150x50 view whose
                // text is half the dimension size, set in pixels by unit 0.
                float width = f3 * floatValue;
                // The zero check only guards the text-size division; the layout update below still
                // runs.
                if (f2 != 0.0f) {
                    float textSize = (floatValue / f2) * dimension;
                    if (view instanceof TextView) {
                        ((TextView) view).setTextSize(0, textSize);
                    }
                }
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = (int) floatValue;
                    layoutParams.width = (int) width;
                    view.setLayoutParams(layoutParams);
                }
            }
        });
        return ofFloat;
    }
}
