/*
 * Renders a native ad as a full-screen overlay built from one of two inflated templates, 16 or 17.
 * initLayout inflates the template, finds its views, fills in the description, button and title
 * text, and wires the listeners. The host then supplies either a bitmap through setImageViewParams
 * or a media view through setMediaViewParams. Both paths go through setupMedia, which stacks
 * images inside mediaContainer. bindAd reveals the close button after a delay and starts a pulsing
 * animation. closeAd recycles the bitmap that the view holds.
 */
package ad.banner.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pineapple.weather.R;
import com.prisator.RatioFrameLayout;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;
import app.imageloader.cache.BitmapCache;
import app.asset.loader.AppLog2;
import ad.manager.AdHost;
import oooO0OO.oo00Oooo.O0000.nativead.AdData;
import oooO0OO.oo00Oooo.O0000.nativead.AdViewBinder;
import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo;
import ads.ui.overlay.BaseAdView;

public class NativeTemplateAdView extends BaseAdView {
    private static final String tag = ORIM.decrypt(new byte[]{}, 195);
    private int layoutResId;
    /**
     * Holds 16 or 17 once inflateLayout has run, and formatCode reads it, so it must be set before
     * any button text is formatted.
     */
    private int templateType;

    private ImageView closeButton;

    private View rootView;
    private LinearLayout buttonRow;
    private TextView extraView;
    private RatioFrameLayout mediaContainer;
    private TextView titleView;
    private TextView actionView;
    /**
     * Holds either the RGB_565 copy made in setImageViewParams or the bitmap loaded from the URL,
     * so that closeAd can recycle it.
     */
    private Bitmap mediaBitmap;

    public NativeTemplateAdView(@NonNull Context context, @NonNull NativeAdInfo nativeAdInfo) {
        super(context, nativeAdInfo);
    }

    private void inflateLayout() {
        // retryCount.getRetryCount() selects the template: 16 and 17 map to their own layouts, and
        // any other value, for example 5, is forced to 16 and reported through reportError before
        // the layout for 16 is used.
        templateType = retryCount.getRetryCount();
        switch (templateType) {
            case 16:
                layoutResId = R.layout.u25;
                break;
            case 17:
                layoutResId = R.layout.jki;
                break;
            default:
                templateType = 16;
                retryCount.reportError(ORIM.decrypt(new byte[]{}, 103), StringDecoder.decode(new byte[]{}, 220));
                layoutResId = R.layout.u25;
                break;
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(LayoutInflater.from(getContext()).inflate(layoutResId, null), params);
        setBackgroundColor(Color.parseColor(ORIM.decrypt(new byte[]{}, 132)));
        // rootView is looked up only after addView, because the id exists only inside the inflated
        // template.
        rootView = findViewById(R.id.ftc);
    }

    // In template 16 a four-character label is split in the middle by a separator.
    private String formatCode(String code) {
        // For example, "ABCD" in template 16 becomes "AB", the separator and "CD". In template 17,
        // or with three or five characters, the text comes back unchanged, and null or empty input
        // is also returned as is.
        if (!TextUtils.isEmpty(code) && code.length() == 4 && templateType == 16) {
            return code.substring(0, 2) + StringDecoder.decode(new byte[]{}, 241) + code.substring(2);
        }
        return code;
    }

    /**
     * Each branch that shows an image adds the image view first and the fon drawable second, so
     * the drawable is drawn above the picture. With no bitmap and no URL, only a background colour
     * is set.
     */
    private void setupMedia(RatioFrameLayout mediaContainer, Bitmap bitmap) {
        if (bitmap != null) {
            ImageView imageView = createImageView(getContext(), bitmap);
            mediaContainer.addView(imageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            ImageView gg = new ImageView(getContext());
            gg.setScaleType(ImageView.ScaleType.FIT_XY);
            gg.setImageResource(R.drawable.fon);
            mediaContainer.addView(gg, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                // The view is added empty right away and filled later by onLoadSuccess, so the
                // layout does not wait for the download.
                ImageView imageView = createImageView(getContext(), null);
                mediaContainer.addView(imageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

                ImageView gg = new ImageView(getContext());
                gg.setScaleType(ImageView.ScaleType.FIT_XY);
                gg.setImageResource(R.drawable.fon);
                mediaContainer.addView(gg, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

                loadImage(imageUrl, new BitmapCache.LoadCallback() {
                    @Override
                    public void onLoadFail(String imageUrl, String reason) {
                        // When retryCount is null, the callback only logs and leaves
                        // mediaContainer and imageView untouched.
                        if (retryCount == null) {
                            AppLog2.debugMessage(StringDecoder.decode(new byte[]{}, 36), StringDecoder.decode(new byte[]{}, 207));
                        } else {
                            AppLog2.debugText(ORIM.decrypt(new byte[]{}, 175), ORIM.decrypt(new byte[]{}, 227) + reason);
                            mediaContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 154)));
                        }
                    }

                    @Override
                    public void onLoadSuccess(String imageUrl, Bitmap bitmap) {
                        if (retryCount == null) {
                            AppLog2.debugMessage(ORIM.decrypt(new byte[]{}, 38), StringDecoder.decode(new byte[]{}, 144));
                        } else {
                            if (bitmap == null) {
                                AppLog2.debugText(ORIM.decrypt(new byte[]{}, 69), ORIM.decrypt(new byte[]{}, 118));
                                mediaContainer.setBackgroundColor(Color.parseColor(ORIM.decrypt(new byte[]{}, 29)));
                            } else {
                                AppLog2.debugText(ORIM.decrypt(new byte[]{}, 135), ORIM.decrypt(new byte[]{}, 132));
                                // mediaBitmap is replaced here, so closeAd recycles this loaded
                                // bitmap rather than a copy.
                                mediaBitmap = bitmap;
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    }
                });
            } else {
                mediaContainer.setBackgroundColor(Color.parseColor(ORIM.decrypt(new byte[]{}, 126)));
            }
        }
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 176), StringDecoder.decode(new byte[]{}, 80));
    }

    private void setViewListener(TextView textView) {
        // Consumes clicks on the overlay itself.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // All three download callbacks change the label only while the ad has non-empty button
        // text and textView exists. Progress shows the formatted button text, while completion and
        // failure each show their own fixed label, also passed through formatCode.
        adData.setDownloadProgressListener(new AdData.DownloadProgressListener() {
            @Override
            public void onProgress(int progress, String message) {
                if (!TextUtils.isEmpty(adData.getButtonText())) {
                    if (textView != null) {
                        textView.setText(formatCode(adData.getButtonText()));
                    }
                }
            }

            @Override
            public void onPaused(int progress) {
            }

            @Override
            public void onComplete() {
                if (!TextUtils.isEmpty(adData.getButtonText())) {
                    if (textView != null) {
                        textView.setText(formatCode(StringDecoder.decode(new byte[]{}, 159)));
                    }
                }
            }

            @Override
            public void onFailed() {
                if (!TextUtils.isEmpty(adData.getButtonText())) {
                    if (textView != null) {
                        textView.setText(formatCode(ORIM.decrypt(new byte[]{}, 78)));
                    }
                }
            }
        });
        // Stretches the inner layout until it covers the root view.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The cast requires rootView to carry FrameLayout.LayoutParams, and a different
                // parent type would throw ClassCastException here.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                int newWidth = rootView.getWidth();
                int newHeight = rootView.getHeight();
                View layout = rootView.findViewById(R.id.fj1);
                int originalWidth = layout.getWidth();
                int originalHeight = layout.getHeight();

                // The listener runs on every layout pass until the inner layout fj1 is at least as
                // wide and as tall as rootView, and only then removes itself. For example, a root
                // of 1080 by 1920 with fj1 at 1080 by 1500 copies 1080 by 1920 onto fj1 and waits
                // for the next pass.
                if (originalWidth >= newWidth && originalHeight >= newHeight) {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    layoutParams.width = newWidth;
                    layoutParams.height = newHeight;
                    layout.setLayoutParams(layoutParams);
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
    }

    @Override
    public String getAdType() {
        return ORIM.decrypt(new byte[]{}, 190);
    }

    @Override
    public void closeAd() {
        // The base close runs first, and the bitmap is nulled after recycling so that a second
        // call skips it.
        super.closeAd();
        if (mediaBitmap != null && !mediaBitmap.isRecycled()) {
            mediaBitmap.recycle();
            mediaBitmap = null;
        }
    }

    @Override
    public boolean isAdReady() {
        // Besides answering, this call switches the view to match_parent in both directions,
        // centred, and the answer is always true.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);
        return true;
    }

    @Override
    public void initLayout() {
        // inflateLayout must run first because rootView, templateType and every findViewById below
        // depend on it.
        inflateLayout();
        // The binder ids are the same views found below: nqy is actionView, o0r is mediaContainer,
        // r84 is titleView and hoi is extraView. dp8 belongs to buttonRow, which is created in
        // code rather than inflated.
        listener = new AdViewBinder.Builder(rootView)
                .setTitleViewId(R.id.nqy)
                .setTextViewId(R.id.o0r)
                .setIconViewId(R.id.dp8)
                .setCallToActionId(R.id.hoi)
                .setPrivacyId(R.id.r84);
        closeButton = findViewById(R.id.sle);
        buttonRow = new LinearLayout(getContext());
        extraView = findViewById(R.id.hoi);
        mediaContainer = findViewById(R.id.o0r);
        titleView = findViewById(R.id.r84);
        actionView = findViewById(R.id.nqy);

        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setId(R.id.dp8);

        // The views collected here are handed to the base class through its views list, and
        // extraView joins them only when it exists.
        views.add(rootView);
        views.add(mediaContainer);
        views.add(actionView);

        String description = TextUtils.isEmpty(adData.getDesc()) ? "" : adData.getDesc();
        if (!TextUtils.isEmpty(description)) {
            titleView.setText(description);
        } else {
            // INVISIBLE rather than GONE keeps the description's space, so the template's layout
            // does not shift.
            titleView.setVisibility(View.INVISIBLE);
        }

        String buttonText;
        if (!TextUtils.isEmpty(adData.getButtonText())) {
            buttonText = adData.getButtonText();
            buttonText = formatCode(buttonText);
        } else {
            // Without ad-supplied button text, a fixed label is used, still formatted for template
            // 16.
            buttonText = formatCode(ORIM.decrypt(new byte[]{}, 64));
        }
        actionView.setText(buttonText);

        if (extraView != null) {
            String extraText;
            if (!TextUtils.isEmpty(adData.getTitle())) {
                extraText = adData.getTitle();
            } else {
                extraText = ORIM.decrypt(new byte[]{}, 20);
            }
            extraView.setText(extraText);
            views.add(extraView);
        }

        setViewListener(actionView);
        // The close button stays hidden until bindAd shows it.
        closeButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void bindAd(AdHost activity, String positionId) {
        super.bindAd(activity, positionId);

        // A positive duration in milliseconds delays showing the close button, while zero or a
        // negative value shows it at once. For example, 3000 reveals it after three seconds.
        int showTime = getShowDuration(retryCount);
        if (showTime > 0) {
            // Handler() binds to the calling thread's Looper, so bindAd must be called on a thread
            // that has one, normally the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeButton.setVisibility(View.VISIBLE);
                }
            }, showTime);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }

        View view = rootView.findViewById(R.id.qnu);
        AnimatorSet animatorSet = new AnimatorSet();

        // Both axes go from 1 to 0.8 and back to 1 within the set's 1000 ms, repeating without
        // end, so view qnu pulses once per second.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, ORIM.decrypt(new byte[]{}, 153), 1f, 0.8f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, ORIM.decrypt(new byte[]{}, 180), 1f, 0.8f, 1f);
        // set repeat count
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // set duration
        animatorSet.setDuration(1000);
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);

        // The running set is kept in the inherited animator field.
        animator = animatorSet;

        animatorSet.start();
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.e52);
        LayoutParams imageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageParams.gravity = Gravity.CENTER;

        // The RGB_565 copy goes to setupMedia, which takes its non-null branch. The original
        // bitmap is then shown FIT_CENTER above it and the fon overlay.
        mediaBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        setupMedia(mediaContainer, mediaBitmap);
        mediaContainer.addView(imageView, imageParams);
        LayoutParams buttonRowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonRowParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // buttonRow is added last so it sits at the bottom-right corner above the media, and
        // setGGLogo then fills it.
        mediaContainer.addView(buttonRow, buttonRowParams);
        setGGLogo(buttonRow);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        LayoutParams mediaViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mediaViewParams.gravity = Gravity.CENTER;
        float pixelRate = 1.6f;
        // setRatio receives 1.6 before any content is added to mediaContainer.
        mediaContainer.setRatio(pixelRate);
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 219), ORIM.decrypt(new byte[]{}, 16) + pixelRate);
        // adData.getMediaBitmap() may be null, in which case setupMedia falls back to loading the
        // ad's image URL.
        setupMedia(mediaContainer, adData.getMediaBitmap());
        if (mediaView instanceof ConstraintLayout) {
            // A ConstraintLayout is added with its own or default params, while any other view is
            // stretched to fill the container and centred.
            mediaContainer.addView(mediaView);
        } else {
            mediaContainer.addView(mediaView, mediaViewParams);
        }
        LayoutParams buttonRowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonRowParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaContainer.addView(buttonRow, buttonRowParams);
        setGGLogo(buttonRow);
    }
}
