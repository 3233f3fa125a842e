/*
 * A frame view that inflates a layout holding three image views, runs a looping staged animation
 * on two of them, and places the inner children around its own center. startRotate builds one
 * combined set from createAnimatorSet: a nine-step icon sequence runs together with the alpha
 * view's first stage. End listeners inside that set chain a second and then a third stage on the
 * alpha view, moving its pivot between stages. When the combined set ends, it is restarted after
 * getAnimationDelayTime milliseconds unless stopped is true. onLayout positions the inner children
 * in units of one hundredth of the first inner child's measured width.
 */
package com.kwad.components.ad.nativead.rotate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.R;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.TaskRunnable;
import com.kwad.sdk.widget.KSFrameLayout;
import com.zc.dc.ORIM;

import com.zc.dc.O0000;

public final class RotateLoadingView extends KSFrameLayout {

  /**
   * Checked only in the loop's end listener; while true, the combined set is not restarted after
   * it ends.
   */
  private boolean stopped = false;
  /**
   * The combined set currently looping, replaced on each startRotate call and read by the delayed
   * restart task.
   */
  private Animator animator;
  private ImageView rotateImage;
  private ImageView interactionView;
  private ImageView alphaView;

  public RotateLoadingView(@NonNull Context context) {
    this(context, null, 0);
  }

  private RotateLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, null, 0);
    // Runs after the super constructor so the layout is inflated into this already constructed
    // view.
    initViews(context);
  }

  @MainThread
  public final void startRotate() {
    // The previous set is cancelled before a new one is built, so two loops do not drive the same
    // views at once.
    if (animator != null) {
      animator.cancel();
      animator = null;
    }
    final Animator animatorSet = createAnimatorSet();
    animator = animatorSet;
    // createAnimatorSet returns null when either view is missing, and then nothing starts and
    // animator stays null.
    if (animatorSet != null) {
      animatorSet.addListener(new AnimatorListenerAdapter() {
        @Override
        public final void onAnimationCancel(Animator animation) {
          super.onAnimationCancel(animation);
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);
          // When stopped is true the loop ends here and no restart task is posted.
          if (stopped) {
            return;
          }
          // repeat the whole animation after a pause
          interactionView.postDelayed(new TaskRunnable() {
            @Override
            public final void doTask() {
              if (animator != null) {
                // Stages two and three leave the pivot at the bottom, so it is reset to the
                // top-left corner, which the first stage uses, before restarting.
                alphaView.setPivotX(0);
                alphaView.setPivotY(0);
                animator.start();
              }
            }
          }, getAnimationDelayTime());
        }
      });
      animator.start();
    }
  }

  /**
   * Pause in milliseconds between the end of one loop and the next start; with the 2700 ms set,
   * one full cycle takes 3200 ms.
   */
  public final int getAnimationDelayTime() {
    return 500;
  }

  @Nullable
  private Animator createAnimatorSet() {
    // Both views are set by initViews; if either id was not found, null is returned and no
    // animation is built.
    View iconView = getInteractionView();
    View alphaView = getAlphaView();
    if (iconView != null && alphaView != null) {
      AnimatorSet entireAnimator = new AnimatorSet();
      final AnimatorSet secondStageAnimatorSet = new AnimatorSet();
      AnimatorSet firstStageAnimatorSet = new AnimatorSet();
      AnimatorSet alphaViewAnimatorSet = new AnimatorSet();
      AnimatorSet togetherAnimatorSet = new AnimatorSet();

      // The first stage animates with the pivot at the alpha view's top-left corner.
      alphaView.setPivotX(0);
      alphaView.setPivotY(0);

      final ObjectAnimator iconView0to30Animator =
          ObjectAnimator.ofFloat(iconView, ORIM.O0000(new byte[]{}, 6), 0, 30).setDuration(300);
      ObjectAnimator.ofFloat(alphaView, O0000.O0000(new byte[]{}, 109), 1, 0).setDuration(10)
          .setStartDelay(300 + 300);

      // First stage of the alpha view: 0 to 0.9 and back to 0, two 300 ms steps, ending at 600 ms.
      final ObjectAnimator firstStageStartAnimator =
          ObjectAnimator.ofFloat(alphaView, O0000.O0000(new byte[]{}, 48), 0f, 0.9f).setDuration(300);
      // Holds the value at 1 for 300 ms alongside the first stage.
      final ObjectAnimator alphaViewHoldAnimator =
          ObjectAnimator.ofFloat(alphaView, O0000.O0000(new byte[]{}, 207), 1f, 1f).setDuration(300);

      final ObjectAnimator iconView30to0Animator =
          ObjectAnimator.ofFloat(iconView, ORIM.O0000(new byte[]{}, 242), 30, 0).setDuration(300);

      final ObjectAnimator firstStageEndAnimator =
          ObjectAnimator.ofFloat(alphaView, O0000.O0000(new byte[]{}, 59), 0.9f, 0f).setDuration(300);

      final ObjectAnimator iconViewHoldAnimator =
          ObjectAnimator.ofFloat(iconView, ORIM.O0000(new byte[]{}, 236), 0, 0).setDuration(300);

      ObjectAnimator.ofFloat(alphaView, ORIM.O0000(new byte[]{}, 245), 0, 1).setDuration(10)
          .setStartDelay(300 - 20);

      final ObjectAnimator iconView0toMinus30Animator =
          ObjectAnimator.ofFloat(iconView, ORIM.O0000(new byte[]{}, 223), 0, -30).setDuration(300);

      final ObjectAnimator secondStageStartAnimator =
          ObjectAnimator.ofFloat(alphaView, ORIM.O0000(new byte[]{}, 83), 0.03f, 0.9f).setDuration(300);
      // With this 300 ms delay, the second stage ramps 0.03 to 0.9, then back to 0, in the 900 ms
      // after the first stage ends.
      secondStageStartAnimator.setStartDelay(300);

      final ObjectAnimator iconViewMinus30to0Animator =
          ObjectAnimator.ofFloat(iconView, ORIM.O0000(new byte[]{}, 79), -30, 0).setDuration(300);

      final ObjectAnimator secondStageEndAnimator =
          ObjectAnimator.ofFloat(alphaView, O0000.O0000(new byte[]{}, 253), 0.9f, 0f).setDuration(300);

      final ObjectAnimator iconViewHoldAnimator2 =
          ObjectAnimator.ofFloat(iconView, ORIM.O0000(new byte[]{}, 146), 0, 0).setDuration(300);

      final ObjectAnimator alphaView1to0Animator =
          ObjectAnimator.ofFloat(alphaView, ORIM.O0000(new byte[]{}, 113), 1f, 0f).setDuration(10);
      alphaView1to0Animator.setStartDelay(300 + 300);

      final ObjectAnimator iconView0to30Animator2 =
          ObjectAnimator.ofFloat(iconView, O0000.O0000(new byte[]{}, 244), 0, 30).setDuration(300);

      final ObjectAnimator thirdStageNegativeStartAnimator =
          ObjectAnimator.ofFloat(alphaView, ORIM.O0000(new byte[]{}, 178), -1f, -0.95f).setDuration(300);
      // The third stage plays two sequences together, each delayed 300 ms: one stays between -1
      // and -0.95, the other goes 0.02 to 0.87 and back.
      thirdStageNegativeStartAnimator.setStartDelay(300);

      final ObjectAnimator thirdStagePositiveStartAnimator =
          ObjectAnimator.ofFloat(alphaView, O0000.O0000(new byte[]{}, 189), 0.02f, 0.87f).setDuration(300);
      thirdStagePositiveStartAnimator.setStartDelay(300);

      ObjectAnimator.ofFloat(alphaView, O0000.O0000(new byte[]{}, 44), 0f, 1f).setDuration(10);
      alphaView1to0Animator.setStartDelay(300 - 20);

      final ObjectAnimator iconView30to0Animator2 =
          ObjectAnimator.ofFloat(iconView, O0000.O0000(new byte[]{}, 32), 30, 0).setDuration(300);

      final ObjectAnimator thirdStageNegativeEndAnimator =
          ObjectAnimator.ofFloat(alphaView, ORIM.O0000(new byte[]{}, 246), -0.95f, -1f).setDuration(300);

      final ObjectAnimator thirdStagePositiveEndAnimator =
          ObjectAnimator.ofFloat(alphaView, O0000.O0000(new byte[]{}, 252), 0.87f, 0.02f).setDuration(300);

      final ObjectAnimator iconViewHoldAnimator3 =
          ObjectAnimator.ofFloat(iconView, ORIM.O0000(new byte[]{}, 79), 0, 0).setDuration(300);

      ObjectAnimator.ofFloat(alphaView, ORIM.O0000(new byte[]{}, 97), 1f, 0f).setDuration(10)
          .setStartDelay(300 + 300);

      ObjectAnimator.ofFloat(alphaView, O0000.O0000(new byte[]{}, 38), 1f, 1f).setDuration(10);

      // Nine 300 ms steps: swing 0 to 30 and back, hold, 0 to -30 and back, hold, 0 to 30 and
      // back, hold, 2700 ms in all.
      entireAnimator.playSequentially(iconView0to30Animator, iconView30to0Animator,
          iconViewHoldAnimator, iconView0toMinus30Animator, iconViewMinus30to0Animator,
          iconViewHoldAnimator2, iconView0to30Animator2, iconView30to0Animator2,
          iconViewHoldAnimator3);
      firstStageAnimatorSet.playSequentially(firstStageStartAnimator, firstStageEndAnimator);
      alphaViewAnimatorSet.playSequentially(alphaViewHoldAnimator);

      // the icon sequence runs together with the alpha view's first stage
      togetherAnimatorSet.playTogether(entireAnimator, firstStageAnimatorSet, alphaViewAnimatorSet);

      secondStageAnimatorSet.playSequentially(secondStageStartAnimator, secondStageEndAnimator);

      // the following stages are started from listeners once the previous stage ends
      firstStageEndAnimator.addListener(new AnimatorListenerAdapter() {
        @Override
        public final void onAnimationEnd(Animator animation) {
          // The pivot moves to the bottom-right corner, using the view's size when the first stage
          // ends, so it follows the laid-out size.
          alphaView.setPivotX(alphaView.getWidth());
          alphaView.setPivotY(alphaView.getHeight());
          secondStageAnimatorSet.start();
        }
      });

      final AnimatorSet thirdStagePositiveSet = new AnimatorSet();
      thirdStagePositiveSet.playSequentially(thirdStagePositiveStartAnimator, thirdStagePositiveEndAnimator);

      final AnimatorSet thirdStageNegativeSet = new AnimatorSet();
      thirdStageNegativeSet.playSequentially(thirdStageNegativeStartAnimator, thirdStageNegativeEndAnimator);

      final AnimatorSet thirdStageAnimatorSet = new AnimatorSet();
      thirdStageAnimatorSet.playTogether(thirdStagePositiveSet, thirdStageNegativeSet);

      secondStageEndAnimator.addListener(new AnimatorListenerAdapter() {
        @Override
        public final void onAnimationEnd(Animator animation) {
          // The third stage scales or rotates about the bottom center, half the width across at
          // full height.
          alphaView.setPivotX(alphaView.getWidth() / 2f);
          alphaView.setPivotY(alphaView.getHeight());
          thirdStageAnimatorSet.start();
        }
      });

      // Only the combined set is returned, so its length is set by the icon sequence at 2700 ms.
      // Trace: the first stage ends at 600 ms, the second runs to 1500 ms (300 delay plus 600),
      // and the third runs to 2400 ms, all before the restart.
      return togetherAnimatorSet;
    }
    return null;
  }

  private void initViews(@NonNull Context context) {
    // The ids below are looked up in the view returned by the inflation, which attaches the layout
    // to this view.
    View rootView = ContextHelper.inflateView(context, R.layout.ksad_native_rotate_layout, this, true);
    rotateImage = rootView.findViewById(com.pineapple.weather.R.id.ksad_rotate_text);
    interactionView = rootView.findViewById(com.pineapple.weather.R.id.ksad_circle_icon);
    alphaView = rootView.findViewById(com.pineapple.weather.R.id.kwad_feed_side_circle);
  }

  @Override
  public final void onLifecycleCallback() {
    super.onLifecycleCallback();
  }

  @Override
  public final void onLayout(boolean changed, int layoutLeft, int layoutTop, int layoutRight, int layoutBottom) {
    super.onLayout(changed, layoutLeft, layoutTop, layoutRight, layoutBottom);
    // Any error during child placement is reported and swallowed, so a bad layout cannot throw out
    // of the layout pass.
    try {
      int count = getChildCount();
      int centerX = (layoutRight - layoutLeft) / 2;
      int centerY = (layoutBottom - layoutTop) / 2;
      View decorationView = getChildAt(0);
      // Custom placement applies only when this view's first child is a FrameLayout. Otherwise the
      // positions from super.onLayout stay.
      if (decorationView instanceof FrameLayout) {
        final FrameLayout frameLayout = (FrameLayout) decorationView;
        count = frameLayout.getChildCount();
        // the first child's width divided by 100 is the unit for placing the other children
        final View rotateView = frameLayout.getChildAt(0);
        int padding = 0;
        if (rotateView != null) {
          int width = rotateView.getMeasuredWidth();
          int height = rotateView.getMeasuredHeight();
          // Integer division: a first child 300 px wide gives a unit of 3, and one narrower than
          // 100 px gives 0, which collapses the later children to a zero-size rect at the center.
          padding = width / 100;
        }
        final View rightCircleView = frameLayout.getChildAt(1);
        if (rightCircleView != null) {
          int width = rightCircleView.getMeasuredWidth();
          int height = rightCircleView.getMeasuredHeight();
          // Example: a 200 by 300 view with unit 3 has center (100, 150), so this child spans left
          // -20, top 60, right 220, bottom 120, an 80-by-20-unit band above center.
          rightCircleView.layout(centerX - 40 * padding, centerY - 30 * padding, centerX + 40 * padding,
              centerY - 10 * padding);
        }
        final View leftAndRightCircleView = frameLayout.getChildAt(2);
        if (leftAndRightCircleView != null) {
          int width = leftAndRightCircleView.getMeasuredWidth();
          int height = leftAndRightCircleView.getMeasuredHeight();
          // Spans 28 units wide and 44 tall, from 14 units above center to 30 below; the fourth
          // child gets the same rectangle.
          leftAndRightCircleView.layout(centerX - 14 * padding, centerY - 14 * padding, centerX + 14 * padding,
              centerY + 30 * padding);
        }
        final View interactionButton = frameLayout.getChildAt(3);
        if (interactionButton != null) {
          int width = interactionButton.getMeasuredWidth();
          int height = interactionButton.getMeasuredHeight();
          interactionButton.layout(centerX - 14 * padding, centerY - 14 * padding, centerX + 14 * padding,
              centerY + 30 * padding);
        }
      }
    } catch (Throwable e) {
      ServiceProvider.reportSdkCaughtException(e);
    }
  }

  /**
   * Returns the view swung by the icon sequence; the getter is read only when the set is built.
   */
  private View getInteractionView() {
    return interactionView;
  }

  private View getAlphaView() {
    return alphaView;
  }
}
