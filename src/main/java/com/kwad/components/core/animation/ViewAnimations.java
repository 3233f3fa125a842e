/*
 * Builds property animators for common view effects: alpha fades, layout-height changes, vertical
 * translation, a slide and a bounce sequence. Each factory returns an unstarted animator whose
 * listeners write values straight into the given view, so the caller starts, cancels and combines
 * them. Height changes all pass through one layout-params writer, which needs the view to already
 * have layout params.
 */
package com.kwad.components.core.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

/**
 * 公共动画类
 */
public final class ViewAnimations {
   /**
    * Fades alpha between 0 and 1 over 300 ms, with fadeIn choosing the direction. Visibility is
    * switched only at the transparent end of the fade.
    */
   public static ValueAnimator createFadeAnimator(View view, boolean fadeIn) {
      ValueAnimator animator = ValueAnimator.ofFloat(new float[]{fadeIn?0.0F:1.0F, fadeIn?1.0F:0.0F});
      animator.setInterpolator(PathInterpolatorCompat.create(0.45F, 0.0F, 0.6F, 1.0F));
      animator.setDuration(300L);
      animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
         @Override
         public final void onAnimationUpdate(ValueAnimator animation) {
            view.setAlpha(((Float)animation.getAnimatedValue()).floatValue());
         }
      });
      animator.addListener(new AnimatorListenerAdapter() {
         @Override
         public final void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // A fade-out ends by forcing alpha 0 and GONE (8), so the hidden view also stops
            // taking layout space.
            if(!fadeIn) {
               view.setAlpha(0.0F);
               view.setVisibility(8);
            }

         }

         @Override
         public final void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            // A fade-in first resets alpha to 0 and sets VISIBLE (0), so the view starts
            // transparent even if it was hidden or partly opaque before.
            if(fadeIn) {
               view.setAlpha(0.0F);
               view.setVisibility(0);
            }

         }
      });
      return animator;
   }

   /**
    * Sets the view to fromHeight before returning, so that jump happens when the animator is
    * created, not when it starts.
    */
   public static ValueAnimator createHeightAnimator(final View view, int fromHeight, final int toHeight) {
      applyLayoutHeight(view, fromHeight);
      ValueAnimator animator = ValueAnimator.ofInt(new int[]{fromHeight, toHeight});
      animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
         @Override
         public final void onAnimationUpdate(ValueAnimator animation) {
            ViewAnimations.setViewHeight(view, ((Integer)animation.getAnimatedValue()).intValue());
         }
      });
      // Both cancel and end set the height to toHeight, so a cancelled animator still leaves the
      // view at its target size rather than at an intermediate value.
      animator.addListener(new AnimatorListenerAdapter() {
         @Override
         public final void onAnimationCancel(Animator animation) {
            ViewAnimations.setViewHeight(view, toHeight);
         }

         @Override
         public final void onAnimationEnd(Animator animation) {
            ViewAnimations.setViewHeight(view, toHeight);
         }
      });
      return animator;
   }

   /**
    * The animator has no target object, so only the update listener moves the view, turning each
    * integer step into a float translationY.
    */
   public static ValueAnimator createTranslationYAnimator(View view, int fromY, int toY) {
      ValueAnimator animator = ObjectAnimator.ofInt(new int[]{fromY, toY});
      animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
         @Override
         public final void onAnimationUpdate(ValueAnimator animation) {
            view.setTranslationY((float)((Integer)animation.getAnimatedValue()).intValue());
         }
      });
      return animator;
   }

   /**
    * Writes the height into the existing layout params and assigns them back so the change is
    * applied. The view must already have layout params.
    */
   private static void applyLayoutHeight(View view, int height) {
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      layoutParams.height = height;
      view.setLayoutParams(layoutParams);
   }

   /**
    * Returns null for a null view. Otherwise it returns a 300 ms float animator on a decoded
    * property name, using a fixed ease-out curve.
    */
   public static Animator createTranslateAnimator(View view, @Nullable Interpolator interpolator, float from, float to) {
      if(view == null) {
         return null;
      } else {
         Interpolator easeOut = PathInterpolatorCompat.create(0.0F, 0.0F, 0.58F, 1.0F);
         ObjectAnimator animator = ObjectAnimator.ofFloat(view, ORIM.decrypt(new byte[] {}, 117), new float[]{from, to});

         animator.setDuration(300L);
         animator.setInterpolator(easeOut);
         return animator;
      }
   }

   public static void setViewHeight(View view, int height) {
      applyLayoutHeight(view, height);
   }

   /**
    * Plays six steps in order: a 300 ms hold (1 to 1, so nothing moves), a move out to offset,
    * three swings between offset and -offset that each take twice the duration, and a return to 0.
    * The total is 300 + 8 × duration, so a duration of 100 gives 300 + 100 + 200 + 200 + 200 + 100
    * = 1100 ms.
    */
   public static Animator createBounceAnimator(View view, @Nullable Interpolator interpolator, long duration, float offset) {
      AnimatorSet set = new AnimatorSet();
      Interpolator swingInterpolator = interpolator;
      // If no interpolator is given, a fixed curve is used. It is applied only to the first and
      // third swings; the other steps keep the animator default.
      if(interpolator == null) {
         swingInterpolator = PathInterpolatorCompat.create(0.22F, 0.59F, 0.36F, 1.0F);
      }

      ObjectAnimator holdAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[] {}, 78), new float[]{1.0F, 1.0F});
      holdAnimator.setDuration(300L);
      ObjectAnimator enterAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[] {}, 206), new float[]{0.0F, offset}).setDuration(duration);
      ObjectAnimator firstSwing = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[] {}, 37), new float[]{offset, -offset}).setDuration(2L * duration);
      firstSwing.setInterpolator(swingInterpolator);
      ObjectAnimator secondSwing = ObjectAnimator.ofFloat(view, ORIM.decrypt(new byte[] {}, 14), new float[]{-offset, offset}).setDuration(2L * duration);
      ObjectAnimator thirdSwing = ObjectAnimator.ofFloat(view, ORIM.decrypt(new byte[] {}, 181), new float[]{offset, -offset}).setDuration(2L * duration);
      thirdSwing.setInterpolator(swingInterpolator);
      ObjectAnimator exitAnimator = ObjectAnimator.ofFloat(view, ORIM.decrypt(new byte[] {}, 215), new float[]{-offset, 0.0F}).setDuration(duration);
      set.playSequentially(new Animator[]{holdAnimator, enterAnimator, firstSwing, secondSwing, thirdSwing, exitAnimator});
      return set;
   }
}
