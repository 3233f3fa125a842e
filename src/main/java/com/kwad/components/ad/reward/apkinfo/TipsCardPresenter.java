/*
 * Drives a tips card on a reward ad page. bindViews finds the card root and title and registers
 * the presenter as the root's click listener. bindData copies the ad title into the title view,
 * and a click on the root is forwarded to the caller context's handleAdClick. showWithCallback
 * plays a timed three-step animation on the root and reports completion through TipsAnimCallback.
 * The root comes from the base class, so bindViews should run before bindData or showWithCallback;
 * otherwise the title is skipped and the callback fires at once.
 */
package com.kwad.components.ad.reward.apkinfo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.reward.AdRewardCallerContext;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.TaskRunnable;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class TipsCardPresenter extends BaseLiveEndPage
        implements View.OnClickListener {
    /**
     * Receives root clicks and supplies the context passed along with them.
     */
    private AdRewardCallerContext mRewardPresenter;
    private TextView mTitleView;

    public TipsCardPresenter(AdRewardCallerContext adRewardCallerContext) {
        this.mRewardPresenter = adRewardCallerContext;
    }

    // Three steps played in order: enter, hold, exit.
    private static Animator createTipsAnimator(View tipsView) {
        if (tipsView == null) {
            return null;
        }
        // Pixel size from a dimension resource; the enter step animates to its negative and the
        // exit step animates back to 0.
        int offset = tipsView.getContext().
                getResources().getDimensionPixelSize(
                R.dimen.ksad_live_card_tips_animation_y);

        // Control points (0,0) and (0.58,1) form an ease-out curve that moves quickly at first and
        // slows toward the end.
        Interpolator interpolator =
                PathInterpolatorCompat.create(0, 0, 0.58f, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator enterRunner = ObjectAnimator.ofFloat(tipsView,
                StringDecoder.decode(new byte[]{}, 146), -offset)
                .setDuration(500);
        enterRunner.setInterpolator(interpolator);
        // Animates from 1 to 1, so nothing changes visibly; it only keeps the card still for 2500
        // ms, making the full run 500 + 2500 + 500 = 3500 ms.
        ObjectAnimator holdRunner = ObjectAnimator.ofFloat(tipsView,
                ORIM.decode(new byte[]{}, 0),
                1, 1)
                .setDuration(2500);
        ObjectAnimator outRunner = ObjectAnimator.ofFloat(tipsView,
                StringDecoder.decode(new byte[]{}, 225), 0)
                .setDuration(500);
        outRunner.setInterpolator(interpolator);
        animatorSet.playSequentially(
                enterRunner, holdRunner, outRunner);
        return animatorSet;
    }

    public final void showWithCallback(final TipsAnimCallback callback,
                                       long delayMills) {
        // Null only when the root view is null, and the callback then fires immediately.
        final Animator anim =
                createTipsAnimator(this.mRootView);
        if (anim == null) {
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        // Both overrides call onFinish, and an Animator that is cancelled also reports end, so a
        // cancelled run can call onFinish twice.
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
        // Starts after a fixed delay.
        this.mRootView.postDelayed(new TaskRunnable() {
            @Override
            public final void doTask() {
                // Runs on the root view's handler, so start happens on its UI thread.
                anim.start();
            }
        }, 500L);
    }


    public final void bindViews(ViewGroup rootView) {
        setupRootView(rootView, R.id.ksad_card_tips_view,
                R.id.ksad_card_tips_root);
        // The title is looked up only once; later binds reuse the cached view.
        if (this.mTitleView == null) {
            this.mTitleView = (TextView)
                    this.mRootView.findViewById(
                            R.id.ksad_card_tips_title);
        }
        this.mRootView.setOnClickListener(this);

    }

    @Override
    public final ViewGroup getRootView() {
        return this.mRootView;
    }

    @Override
    public final void onClick(View v) {
        // Only clicks on the card root trigger the ad click.
        if (v.equals(this.mRootView)) {
            AdRewardCallerContext adRewardCallerContext;
            adRewardCallerContext = this.mRewardPresenter;
            adRewardCallerContext.handleAdClick(
                    1,
                    adRewardCallerContext.mContext, 1, 1);
        }

    }

    @Override
    public final void bindData(AdRenderParams data) {
        super.bindData(data);
        // A null template or null title leaves the current text unchanged.
        AdTemplate adTemplate = data.getAdTemplate();
        if (adTemplate != null) {
            String desString = AdTemplateHelper.getAdInfo(adTemplate).title;
            if (desString != null && this.mTitleView != null) {
                this.mTitleView.setText(desString);
            }
        }
    }

    /**
     * Called when the tips animation ends or is cancelled, or immediately when there is no root
     * view to animate.
     */
    public interface TipsAnimCallback {
        void onFinish();
    }
}
