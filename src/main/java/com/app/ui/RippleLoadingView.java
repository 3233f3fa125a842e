/*
 * Draws a rounded button with two expanding, fading ripple layers behind it and three dots that
 * slide and fade over it. The constructor adds seven child views. The first onMeasure that has
 * exact, positive sizes works out the button size and calls startAnimations once. All AnimatorSets
 * are collected in one list, started together, and cancelled and cleared when the view is
 * detached.
 */
package com.app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pineapple.weather.R;
import com.syleren.RoundedImageView;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.List;

import app.ui.toast.DensityUtil;
import com.zc.dc.StringDecoder;

/**
 * 1、控制按钮波纹的效果
 * 2、点的效果
 */
public class RippleLoadingView extends RelativeLayout {

    /**
     * Holds every running set: two ripple sets and three dot sets.
     */
    private List<AnimatorSet> animators = new ArrayList<>();
    private RoundedImageView rippleOne, rippleTwo;
    private RoundedImageView buttonBackground;
    private TextView buttonView;
    private ImageView dotView1, dotView2, dotView3;

    private int viewWidth;
    private int viewHeight;

    /**
     * Ensures the animations are built only on the first usable measure pass.
     */
    private boolean sizeInitialized;

    public RippleLoadingView(Context context) {
        this(context, null);
    }

    public RippleLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {

        rippleOne = new RoundedImageView(getContext());
        rippleTwo = new RoundedImageView(getContext());
        buttonBackground = new RoundedImageView(getContext());
        buttonView = new TextView(getContext());
        dotView1 = new ImageView(getContext());
        dotView2 = new ImageView(getContext());
        dotView3 = new ImageView(getContext());

        // Add order sets drawing order: the ripples are drawn behind the button background, the
        // label sits above it, and the dots are on top.
        addView(rippleOne);
        addView(rippleTwo);
        addView(buttonBackground);
        addView(buttonView);
        addView(dotView1);
        addView(dotView2);
        addView(dotView3);

        buttonView.setBackgroundColor(Color.TRANSPARENT);
        buttonView.setId(R.id.o69);
        buttonView.setGravity(Gravity.CENTER);
        buttonView.setTypeface(Typeface.DEFAULT_BOLD);
        buttonView.setTextColor(Color.WHITE);
        // The 9 dp size is converted to pixels so the text scales with screen density.
        buttonView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dpToPx(getContext(), 9.0F));
    }

    private AnimatorSet createRippleAnimator(RoundedImageView view, long delay, int buttonWidth, int buttonHeight) {
        AnimatorSet rippleAnimator = new AnimatorSet();

        // Example: viewHeight 90, buttonHeight 60, buttonWidth 200 gives delta 20, a width scale
        // of 220/200 = 1.1 and a height scale of 80/60 ≈ 1.33. Both sides grow by the same 20 px,
        // and the middle keyframe sits two thirds of the way, at about 1.067 for the width.
        int delta = (viewHeight - buttonHeight) * 2 / 3;
        float maximumWidthScale = 1.0f * (buttonWidth + delta) / buttonWidth;
        float maximumHeightScale = 1.0f * (buttonHeight + delta) / buttonHeight;

        ObjectAnimator rippleWidthAnimator = ObjectAnimator.ofFloat(view, ORIM.decrypt(new byte[]{}, 127), 1.0f, 1 + (maximumWidthScale - 1) * 2 / 3, maximumWidthScale);
        ObjectAnimator rippleHeightAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 96), 1.0f, 1 + (maximumHeightScale - 1) * 2 / 3, maximumHeightScale);
        // Fades from 1.0 through 0.7 to 0, so each ripple vanishes as it reaches its largest size.
        ObjectAnimator rippleFadeAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 151), 1.0f, 0.7F, 0.0f);

        rippleWidthAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rippleHeightAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rippleFadeAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        // The set's duration is applied to all three child animators, and each repeats forever.
        // The second ripple is delayed 1000 ms, half of the 2000 ms cycle, so the two ripples
        // alternate.
        rippleAnimator.setDuration(2000);
        rippleAnimator.setStartDelay(delay);

        rippleAnimator.play(rippleWidthAnimator).with(rippleHeightAnimator).with(rippleFadeAnimator);
        return rippleAnimator;
    }

    private void startAnimations(int buttonWidth, int buttonHeight) {
        // The casts in sizeCircle and below rely on the default RelativeLayout.LayoutParams that
        // addView gave each child in initViews.
        sizeCircle(buttonBackground, buttonWidth, buttonHeight);

        sizeCircle(rippleOne, buttonWidth, buttonHeight);
        AnimatorSet rippleOneAnimator = createRippleAnimator(rippleOne, 0, buttonWidth, buttonHeight);
        animators.add(rippleOneAnimator);

        sizeCircle(rippleTwo, buttonWidth, buttonHeight);
        AnimatorSet rippleTwoAnimator = createRippleAnimator(rippleTwo, 1000, buttonWidth, buttonHeight);
        animators.add(rippleTwoAnimator);


        LayoutParams buttonLayoutParams = (LayoutParams) buttonView.getLayoutParams();
        buttonLayoutParams.height = buttonHeight;
        buttonLayoutParams.width = buttonWidth;
        buttonLayoutParams.addRule(CENTER_IN_PARENT);
        buttonView.setLayoutParams(buttonLayoutParams);


        dotView1.setImageResource(R.drawable.x5p);
        dotView2.setImageResource(R.drawable.x5p);
        dotView3.setImageResource(R.drawable.x5p);

        // Dot start delays of 0, 400 and 800 ms stagger the three dots within the same 2000 ms
        // cycle.
        layoutDot(dotView1, 0, buttonWidth, buttonHeight);
        layoutDot(dotView2, 400, buttonWidth, buttonHeight);
        layoutDot(dotView3, 800, buttonWidth, buttonHeight);

        for (AnimatorSet animatorSet : animators) {
            animatorSet.start();
        }
    }

    private void layoutDot(ImageView dotView, long delay, int buttonWidth, int buttonHeight) {
        int dotRightMargin = DensityUtil.dpToPx(getContext(), 10.0F);
        // The dot diameter is one fifth of the button height, for example 12 px when the height is
        // 60.
        int dotWidth = buttonHeight / 5;
        LayoutParams dotLayoutParams = new LayoutParams(dotWidth, dotWidth);
        // Example at density 1: viewWidth 300, buttonWidth 200, buttonHeight 60 gives (300 −
        // 100)/2 − 15 = 85 px. The travel passed below is 85 − 50 − 10 = 25 px.
        dotLayoutParams.rightMargin = (viewWidth - buttonWidth / 2) / 2 - buttonHeight / 4;
        dotLayoutParams.addRule(ALIGN_PARENT_RIGHT);
        dotLayoutParams.addRule(CENTER_VERTICAL);
        dotView.setLayoutParams(dotLayoutParams);
        AnimatorSet dotAnimation = createDotAnimator(dotView, delay, dotLayoutParams.rightMargin - (viewWidth - buttonWidth) / 2 - dotRightMargin);
        animators.add(dotAnimation);
    }

    private AnimatorSet createDotAnimator(View dotView, long delay, int dotDeltaX) {
        AnimatorSet dotAnimatorSet = new AnimatorSet();

        ObjectAnimator dotMoveAnimator;
        ObjectAnimator dotFadeAnimator;
        // Both arrays have 40 keyframes, so movement and fade stay in step. The first 35 positions
        // rise linearly in steps of 29/35 of perDeltaX, and the last five close the gap to
        // dotDeltaX in steps of perDeltaX/5. Example: dotDeltaX 30 gives values[34] ≈ 28.17, then
        // 29.2, 29.4, 29.6, 29.8, 30. The fade rises to 1.0 by frame 10, holds there until frame
        // 15, then falls linearly to 0 by frame 39.
        float perDeltaX = dotDeltaX / 30f;
        float firstDeltaX = 29 * perDeltaX / 35;
        float[] fadeValues = new float[]{0.0f, 0.15F, 0.2F, 0.3F, 0.4F, 0.5F, 0.6F, 0.7F, 0.8F, 0.9F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 0.9583334F, 0.9166667F, 0.875F, 0.8333334F, 0.7916667F, 0.75F, 0.7083334F, 0.6666667F, 0.625F, 0.5833334F, 0.5416667F, 0.5F, 0.45833334F, 0.4166667F, 0.375F, 0.33333334F, 0.2916667F, 0.25F, 0.20833334F, 0.16666667F, 0.125F, 0.083333336F, 0.041666668F, 0.0F};

        float[] values = new float[40];
        for (int i = 0; i < 35; i++) {
            values[i] = i * firstDeltaX;
        }

        int k = 1;
        float overDeltaX = perDeltaX / 5;
        for (int i = 35; i < 40; i++) {
            values[i] = dotDeltaX - perDeltaX + k * overDeltaX;
            k++;
        }

        dotMoveAnimator = ObjectAnimator.ofFloat(dotView, StringDecoder.decode(new byte[]{}, 105), values);
        dotFadeAnimator = ObjectAnimator.ofFloat(dotView, ORIM.decrypt(new byte[]{}, 220), fadeValues);

        dotMoveAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        dotFadeAnimator.setRepeatCount(ObjectAnimator.INFINITE);


        dotAnimatorSet.setDuration(2000);
        dotAnimatorSet.setStartDelay(delay);

        dotAnimatorSet.play(dotMoveAnimator).with(dotFadeAnimator);
        return dotAnimatorSet;
    }


    /**
     * A corner radius of half the height gives the view semicircular ends.
     */
    private void sizeCircle(RoundedImageView circle, int width, int height) {
        LayoutParams layoutParams = (LayoutParams) circle.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.addRule(CENTER_IN_PARENT);
        circle.setLayoutParams(layoutParams);
        circle.setRadius(height / 2);
    }


    /**
     * Returns the centred label so its text and listeners can be set from outside this view.
     */
    public TextView getButtonView() {
        return buttonView;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Each set is cancelled and the list cleared so no animator keeps running after
            // detach. Any exception here is ignored.
            for (AnimatorSet animatorSet : animators) {
                animatorSet.cancel();
            }
            animators.clear();
        } catch (Exception e) {
            //IGNORE
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // Only EXACTLY specs are recorded. Under AT_MOST or UNSPECIFIED the size fields stay 0, so
        // the animations never start.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            viewWidth = widthSpecSize;
        }

        if (heightSpecMode == MeasureSpec.EXACTLY) {
            viewHeight = heightSpecSize;
        }

        if (!sizeInitialized && viewWidth > 0 && viewHeight > 0) {
            sizeInitialized = true;

            // Example: a 300 × 90 view gives a height of 60 and a width of 240. min(300, 240)
            // keeps the width at 240; the cap holds the width to at most five times the height.
            int height = viewHeight * 2 / 3;
            int width = viewWidth * 4 / 5;

            width = Math.min(height * 5, width);
            startAnimations(width, height);
        }
    }

    /**
     * The solid ColorDrawable is shown inside the rounded image view, which gives it the pill
     * shape.
     */
    public void setButtonColor(int buttonColor) {
        ColorDrawable buttonDrawable = new ColorDrawable(buttonColor);
        buttonBackground.setImageDrawable(buttonDrawable);
    }

    public void setRipplesColor(int rippleColor) {
        ColorDrawable rippleDrawable = new ColorDrawable(rippleColor);
        rippleOne.setImageDrawable(rippleDrawable);
        rippleTwo.setImageDrawable(rippleDrawable);
    }


}
