/*
 * Renders and animates the coupon card inside the dialog. The constructor inflates the layout and
 * looks up the views. onBind fills the texts from the first coupon of the ad's product info, then
 * on a later UI pass plays the enter animation. When that ends it reports ad log 169 and starts a
 * background fade that lasts the configured show duration. After the same delay it plays an exit
 * animation that drives card properties to 0, optionally moves the card toward the target
 * location, and finally calls onCloseRequest. The public static helpers at the end reach private
 * members for the anonymous callbacks.
 */
package com.kwad.components.ad.reward.coupon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.reward.apkinfo.AdRenderParams;
import com.kwad.components.ad.reward.apkinfo.RewardPresenter;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.sdk.R;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.TaskRunnable;
import com.kwad.sdk.view.layout.ViewLayoutUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class CouponDialogView extends RewardPresenter implements View.OnClickListener {

    private final ViewGroup rootView;
    private Button actionButton;
    private TextView contentView;
    private ImageView bgView;
    private TextView descView;
    private View cardView;
    private TextView titleView;
    /**
     * These are the window coordinates of the card's destination on exit. A null array, or one
     * with fewer than two entries, means the card does not move.
     */
    private int[] targetLocation;

    /**
     * Receives action clicks and the close request. When it is null, both are ignored.
     */
    @Nullable
    private CouponActionListener listener;

    public interface CouponActionListener {
        void onActionClick();

        void onCloseRequest();
    }

    /**
     * The layout is inflated without attaching it to root, so the caller must add getRootView to
     * its own hierarchy; the fragment does this by returning it from onCreateView.
     */
    public CouponDialogView(Context context, @Nullable ViewGroup root, @Nullable int[] location) {
        targetLocation = location;
        rootView = (ViewGroup) ContextHelper.inflateView(context, R.layout.ksad_reward_coupon_dialog, root, false);
        bindViews(rootView);
    }

    /**
     * Drives two card properties together from 0 to 1. The set's 300 ms duration applies to both
     * children.
     */
    private static Animator buildEnterAnimation(View card) {
        ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(card,
                StringDecoder.decrypt(new byte[]{}, 194),
                0F, 1F);
        ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(card,
                ORIM.decrypt(new byte[]{}, 5),
                0F, 1F);

        AnimatorSet ret = new AnimatorSet();
        ret.setDuration(300L);
        ret.playTogether(firstAnimator, secondAnimator);
        return ret;
    }

    /**
     * The fade starts from the view's current alpha rather than 1, so a partly faded background
     * does not jump. It always ends at 0.
     */
    private static Animator createFadeAnimation(ImageView view, long duration) {
        float alpha = view.getAlpha();
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view,
                StringDecoder.decrypt(new byte[]{},
                        70),
                alpha, 0);
        fadeOut.setDuration(duration);
        return fadeOut;
    }

    public void setListener(@Nullable CouponActionListener listener) {
        this.listener = listener;
    }

    private void bindViews(ViewGroup root) {
        cardView = root.findViewById(R.id.ksad_coupon_dialog_card);
        bgView = root.findViewById(R.id.ksad_coupon_dialog_bg);
        titleView = root.findViewById(R.id.ksad_coupon_dialog_title);
        contentView = root.findViewById(R.id.ksad_coupon_dialog_content);
        descView = root.findViewById(R.id.ksad_coupon_dialog_desc);
        actionButton = root.findViewById(R.id.ksad_coupon_dialog_btn_action);

        // Only the action button gets a click listener. The close request comes solely from the
        // end of the exit animation.
        actionButton.setOnClickListener(this);
    }

    @Override
    public final void onBind(final AdRenderParams params) {
        super.onBind(params);

        // When the ad has no coupon, bindCouponInfo returns early and the layout's own texts
        // remain, but the animations still run.
        CouponModel couponInfo = CouponModel.fromTemplate(params.getAdTemplate());
        bindCouponInfo(couponInfo);

        // One value serves as both the fade length and the delay before the exit. For example,
        // with 2000, the fade and the delay both start when the enter animation ends, so the exit
        // begins as the background reaches 0.
        final long duration = RewardConfig.getShowDuration();
        // Posting moves the animation work out of the bind call and onto a later pass of the UI
        // thread.
        rootView.post(
                new TaskRunnable() {
                    @Override
                    public final void doTask() {
                        final Animator enterAnimation = createEnterAnimation(CouponDialogView.this, cardView);
                        enterAnimation.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Removing the listener inside its own callback keeps a restarted
                                // enter animation from reporting again or scheduling a second
                                // exit.
                                enterAnimation.removeListener(this);

                                // The report is sent once per completed enter animation, before
                                // the fade starts.
                                AdLogReporter.report(params.getAdTemplate(), 169, null);
                                // start fade animation
                                Animator fade = createBgFadeAnimation(CouponDialogView.this, bgView, duration);
                                fade.start();

                                // delay to run exit animation
                                IoUtils.runDelayed(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                runExitAnimation(CouponDialogView.this);
                                            }
                                        },
                                        null, duration);
                            }
                        });
                        enterAnimation.start();
                    }
                });
    }

    /**
     * Each view is null-checked because findViewById returns null when the layout lacks that id.
     */
    private void bindCouponInfo(@Nullable CouponModel couponInfo) {
        if (couponInfo == null) {
            return;
        }

        if (titleView != null) {
            titleView.setText(couponInfo.getTitle());
        }
        if (contentView != null) {
            // The content shows the coupon value with a prefix character in a smaller size, built
            // by buildValueSpan.
            contentView.setText(couponInfo.buildValueSpan(rootView.getContext()));
        }
        if (descView != null) {
            descView.setText(couponInfo.getBaseText());
        }
        if (actionButton != null) {
            actionButton.setText(couponInfo.getActionText());
        }
    }

    @Override
    public ViewGroup getRootView() {
        return rootView;
    }

    /**
     * The close callback fires only once the whole exit set has ended, so the dialog stays visible
     * through the entire animation.
     */
    private void startExitAnimation() {
        final Animator exitAnimation = createExitAnimation(cardView);
        exitAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                exitAnimation.removeListener(this);
                if (listener != null) {
                    listener.onCloseRequest();
                }
            }
        });
        exitAnimation.start();
    }

    /**
     * Example: with a target of (100, 900) and a card center of (540, 1200), the two move
     * animators end at -440 and -300. A single-value ofFloat animates from the property's current
     * value to that end value.
     */
    private Animator createExitAnimation(View view) {
        // This is a cubic-bezier curve used by both property animators that go from 1 to 0.
        Interpolator exitInterpolator = PathInterpolatorCompat.create(0.89F, 0.02F, 0.72F, 1F);
        ObjectAnimator firstAnimator =
                ObjectAnimator.ofFloat(view, StringDecoder.decrypt(new byte[]{}, 54), 1F, 0);
        ObjectAnimator secondAnimator =
                ObjectAnimator.ofFloat(view, StringDecoder.decrypt(new byte[]{}, 157), 1F, 0);
        firstAnimator.setInterpolator(exitInterpolator);
        secondAnimator.setInterpolator(exitInterpolator);

        // Move towards the target location only when one was given
        ObjectAnimator transXAnimator = null;
        ObjectAnimator transYAnimator = null;
        int[] target = targetLocation;
        // A null or short target skips the movement. So does a null result from getCenterInWindow,
        // and the set then plays without the move animators.
        if (target != null && target.length >= 2) {
            int[] cardCoordinate = ViewLayoutUtils.getCenterInWindow(view);
            if (cardCoordinate != null) {
                Interpolator moveInterpolator = PathInterpolatorCompat.create(0.33F, 0F, 0.83F, 1F);
                transXAnimator = ObjectAnimator.ofFloat(
                        view, StringDecoder.decrypt(new byte[]{}, 77),
                        target[0] - cardCoordinate[0]);

                transYAnimator = ObjectAnimator.ofFloat(
                        view, StringDecoder.decrypt(new byte[]{}, 17),
                        target[1] - cardCoordinate[1]);
                transXAnimator.setInterpolator(moveInterpolator);
                transYAnimator.setInterpolator(moveInterpolator);
            }
        }

        // The hold animator keeps a property at 1, and the drop animator then takes it from 1 to
        // 0. Played in sequence, they delay that drop.
        ObjectAnimator holdAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decrypt(new byte[]{}, 45), 1F,
                1F);
        holdAnimator.setDuration(200L);
        ObjectAnimator dropAnimator =
                ObjectAnimator.ofFloat(view, ORIM.decrypt(new byte[]{}, 94), 1F, 0);
        dropAnimator.setDuration(200L);
        AnimatorSet sequenceAnimator = new AnimatorSet();
        sequenceAnimator.playSequentially(holdAnimator, dropAnimator);

        AnimatorSet ret = new AnimatorSet();
        // Setting a duration on an AnimatorSet applies it to every child, nested sets included,
        // which overrides the 200 ms values above. Hold and drop each become 500 ms, so the
        // sequence takes 1000 ms, and the whole exit ends after 1000 ms rather than 500.
        ret.setDuration(500L);
        if (transXAnimator != null) {
            ret.playTogether(firstAnimator, secondAnimator, sequenceAnimator, transXAnimator, transYAnimator);
        } else {
            ret.playTogether(firstAnimator, secondAnimator, sequenceAnimator);
        }
        return ret;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view are ignored.
        if (v.equals(actionButton)) {
            // 点击动作
            if (listener != null) {
                listener.onActionClick();
            }
        }
    }

    /**
     * Holds the display texts of a single coupon, taken once from the coupon when the model is
     * built.
     */
    public static final class CouponModel {

        private CharSequence title;
        private CharSequence baseText;
        private CharSequence actionText;
        private CharSequence valueText;

        @Nullable
        public static CouponModel fromTemplate(AdTemplate tpl) {
            AdProductInfo adProductInfo = AdInfoHelper.getAdProductInfo(AdTemplateHelper.getAdInfo(tpl));
            if (adProductInfo != null && adProductInfo.couponList != null && adProductInfo.couponList.size() > 0) {
                CouponInfo couponInfo = adProductInfo.couponList.get(0);
                return fromCouponInfo(couponInfo);
            }
            return null;
        }

        @Nullable
        private static CouponModel fromCouponInfo(CouponInfo cInfo) {
            if (cInfo == null) {
                return null;
            }
            return new CouponModel(cInfo);
        }

        private CouponModel(@NonNull CouponInfo cInfo) {
            title = cInfo.displayTitle;
            valueText = cInfo.displayValue;
            // A null or empty displayBase gives an empty base text. Otherwise the base is inserted
            // into a format string produced by a decrypt call.
            if (!TextUtils.isEmpty(cInfo.displayBase)) {
                baseText = String.format(StringDecoder
                                .decrypt(new byte[]{},
                                        171),
                        cInfo.displayBase);
            } else {
                baseText = "";
            }
            actionText = cInfo.displayActionWords;
        }

        public CharSequence getTitle() {
            return title;
        }

        public CharSequence getBaseText() {
            return baseText;
        }

        public CharSequence getActionText() {
            return actionText;
        }

        /**
         * Prepends a prefix string to the coupon value and gives only the character at index 0 the
         * prefix text size from resources. The INCLUSIVE_EXCLUSIVE span covers the range 0 to 1,
         * so the remaining characters keep the TextView's normal size.
         */
        public CharSequence buildValueSpan(Context context) {
            int prefixTextSize = context.getResources()
                    .getDimensionPixelSize(R.dimen.ksad_coupon_dialog_value_prefix_text_size);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(prefixTextSize);

            SpannableString span =
                    new SpannableString(
                            new StringBuilder(ORIM.decrypt(new byte[]{}, 114))
                                    .append(valueText)
                                    .toString());
            span.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return span;
        }
    }

    /**
     * These static bridges give the anonymous callbacks in onBind access to private members.
     * createEnterAnimation and createBgFadeAnimation ignore their first argument.
     */
    public static Animator createEnterAnimation(CouponDialogView mCouponDialogView, View cardView) {
        return buildEnterAnimation(cardView);
    }

    public static ImageView getBgView(CouponDialogView mCouponDialogView) {
        return mCouponDialogView.bgView;
    }

    /**
     * Delegates to startExitAnimation, which is what eventually calls onCloseRequest.
     */
    public static void runExitAnimation(CouponDialogView mCouponDialogView) {
        mCouponDialogView.startExitAnimation();
    }

    /**
     * May return null when no listener has been set.
     */
    public static CouponActionListener getListener(CouponDialogView mCouponDialogView) {
        return mCouponDialogView.listener;
    }

    public static Animator createBgFadeAnimation(CouponDialogView mCouponDialogView, ImageView bgView,
            long duration) {
        return createFadeAnimation(bgView, duration);
    }

    public static View getCardView(CouponDialogView mCouponDialogView) {
        return mCouponDialogView.cardView;
    }

}
