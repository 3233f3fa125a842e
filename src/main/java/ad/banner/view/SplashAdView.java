/*
 * Shows a full-screen splash ad on top of the base overlay view. initLayout inflates one of two
 * layouts, chosen by WeatherCardManager's page count, then fills the title, description, button
 * text and the app's own name, version and icon, and creates a four-second countdown. bindAd
 * starts that countdown. Each tick updates the countdown label, and the finish or a tap on the
 * label calls closeAd. The media area is filled either by setImageViewParams from a ready bitmap
 * or by setMediaViewParams from a supplied view. initLayout must run before these, because they
 * use the timer, mediaView and logoContainer it creates.
 */
package ad.banner.view;

import static com.zc.dc.ORIM.decrypt;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pineapple.weather.R;
import com.prisator.RatioFrameLayout;
import com.app.ui.RippleLoadingView;
import com.zc.dc.ORIM;

import ad.manager.AdHost;
import ad.manager.AdRequest;
import oooO0OO.oo00Oooo.O0000.nativead.AdViewBinder;
import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo;
import ads.ui.overlay.BaseAdView;
import app.links.config.WeatherCardManager;
import app.imageloader.cache.BitmapCache.LoadCallback;
import app.asset.loader.AppLog2;

public class SplashAdView extends BaseAdView {

    private static final String tagName = ORIM.decrypt(new byte[]{}, 37);
    /**
     * Root inflated in initLayout; loadAppInfo looks its views up here, so it must already be
     * inflated.
     */
    private ViewGroup contentView;
    private TextView countdownView;
    private RatioFrameLayout mediaView;
    private LinearLayout logoContainer;
    /**
     * Created in initLayout, started in bindAd, cancelled in closeAd; the null checks cover calls
     * made before initLayout.
     */
    private CountDownTimer countDownTimer;
    private boolean clickable;
    private boolean imageLoaded;

    public SplashAdView(Context context, NativeAdInfo adInfo) {
        super(context, adInfo);
    }

    /**
     * Shows the running app's own label, version name and icon, read through the PackageManager
     * for its own package name. Only NameNotFoundException is caught and printed; in that case the
     * three views keep their layout defaults.
     */
    private void loadAppInfo() {
        TextView appNameView = contentView.findViewById(R.id.in1);
        TextView appVersionView = contentView.findViewById(R.id.x75);
        ImageView appIconView = contentView.findViewById(R.id.gjq);
        try {
            PackageManager pm = getContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getContext().getPackageName(), 0);
            String appName = getContext().getResources().getString(pi.applicationInfo.labelRes);
            appNameView.setText(appName);
            appVersionView.setText(pi.versionName);
            appIconView.setImageDrawable(pi.applicationInfo.loadIcon(pm));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stacks an image view and, above it, a full-size FIT_XY overlay drawable inside the ratio
     * frame. With a bitmap, the image is set directly. Without one, an empty image view is added
     * and filled asynchronously from getImageUrl. With no bitmap and an empty URL, nothing is
     * added. The final debug log runs in every case.
     */
    private void fillMediaView(RatioFrameLayout rationMediaView, Bitmap bitmap) {
        if (bitmap != null) {
            ImageView imageView = createImageView(getContext(), bitmap);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            );
            rationMediaView.addView(imageView, layoutParams);
            ImageView overlayView = new ImageView(getContext());
            overlayView.setScaleType(ImageView.ScaleType.FIT_XY);
            overlayView.setImageResource(R.drawable.fon);
            rationMediaView.addView(overlayView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            ));
        } else {
            final String adUrl = getImageUrl();
            if (!TextUtils.isEmpty(adUrl)) {
                final ImageView imageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                );
                rationMediaView.addView(imageView, layoutParams);
                ImageView overlayView = new ImageView(getContext());
                overlayView.setScaleType(ImageView.ScaleType.FIT_XY);
                overlayView.setImageResource(R.drawable.fon);
                rationMediaView.addView(overlayView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                ));
                // The result is dropped when getAdInfo returns a null tracker or the bitmap is
                // null. Otherwise it is set on the image view that sits beneath the overlay.
                loadImage(adUrl, new LoadCallback() {
                    @Override
                    public void onLoadSuccess(final String url, Bitmap bitmap) {
                        if (null == getAdInfo(SplashAdView.this)) {
                            AppLog2.debugMessage(ORIM.decrypt(new byte[]{}, 231),decrypt(new byte[]{}, 216));
                            return;
                        }
                        if (bitmap == null) {
                            AppLog2.debugText(ORIM.decrypt(new byte[]{}, 98),decrypt(new byte[]{}, 155));
                            return;
                        }
                        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 150),ORIM.decrypt(new byte[]{}, 61));
                        imageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadFail(String url, String cause) {
                        AppLog2.debugText(decrypt(new byte[]{}, 146),
                                decrypt(new byte[]{}, 197)+cause);
                    }
                });
            }
        }
        AppLog2.debugText(decrypt(new byte[]{}, 119), ORIM.decrypt(new byte[]{}, 148));
    }

    public static TextView getCountdownView(SplashAdView adView) {
        return adView.countdownView;
    }

    /**
     * Exposes the base tracker; the image callback uses a null result to skip late results.
     */
    public static AdRequest getAdInfo(SplashAdView adView) {
        return adView.tracker;
    }

    /**
     * The empty root listener makes the ad's background consume taps without acting on them. The
     * countdown label works as a skip button, and the download button gets the base download
     * listener.
     */
    private void setListener(RippleLoadingView downloadView) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        countdownView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        setDownloadListener(downloadView.getButtonView());
    }

    @Override
    public String getAdType() {
        return decrypt(new byte[]{}, 21);
    }

    @Override
    public void closeAd() {
        // Cancelling first stops a pending onFinish from calling closeAd a second time after a
        // manual close.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.closeAd();
    }

    @Override
    public boolean isAdReady() {
        // Always returns true; its real effect is giving this view full-screen, centred layout
        // params.
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        rootParams.gravity = Gravity.CENTER;
        setLayoutParams(rootParams);
        return true;
    }

    @Override
    public void initLayout() {
        int screenStyle = WeatherCardManager.getInstance().getPageCount();
        // A page count of 0 selects layout s5m and orientation 0 for mediaView; any other value
        // selects y14 and orientation 1.
        if(screenStyle == 0)
            contentView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.s5m, null);
        else
            contentView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.y14, null);
        final TextView adTitle = contentView.findViewById(R.id.hoi);
        countdownView = contentView.findViewById(R.id.sle);
        mediaView = contentView.findViewById(R.id.o0r);
        TextView adDesc = contentView.findViewById(R.id.r84);
        RippleLoadingView downloadView = contentView.findViewById(R.id.fuf);
        // The button gets id nqy so that the binder below registers it as the title view. The
        // binder maps the description to the view showing the title text, privacy to the
        // description view, media to mediaView and icon to logoContainer.
        downloadView.getButtonView().setId(R.id.nqy);
        final Context mContext = getContext();
        logoContainer = new LinearLayout(mContext);
        logoContainer.setOrientation(LinearLayout.HORIZONTAL);
        logoContainer.setId(R.id.dp8);
        listener = new AdViewBinder.Builder(contentView)
                .setTitleViewId(R.id.nqy)
                .setDescViewId(R.id.hoi)
                .setPrivacyId(R.id.r84)
                .setMediaViewId(R.id.o0r)
                .setIconViewId(R.id.dp8);
        if(screenStyle == 0) {
            mediaView.setScreenOrientation(0);
        } else {
            mediaView.setScreenOrientation(1);
        }
        // Runs 4000 ms with 100 ms ticks. Integer division gives whole seconds left: 3950 → 3,
        // shown as 4; 450 → 0, shown as 1. The label appears only once fewer than 4 whole seconds
        // remain, so an initial 4000 leaves it hidden.
        countDownTimer = new CountDownTimer(4000, 100) {
            @Override
            public void onFinish() {
                closeAd();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                long time = millisUntilFinished / 1000;
                if (null != getCountdownView(SplashAdView.this)) {
                    if (time < 4) {
                        getCountdownView(SplashAdView.this).setVisibility(VISIBLE);
                        getCountdownView(SplashAdView.this).setText(decrypt(new byte[]{}, 33)
                                + (time + 1) + ORIM.decrypt(new byte[]{}, 87));
                    }
                }
            }
        };
        View rootView = contentView.findViewById(R.id.ftc);
        rootView.setBackgroundColor(Color.WHITE);
        rootView.setPadding(0, 0, 0, 0);
        // The cast requires rootView's parent in the inflated layout to be a FrameLayout;
        // otherwise it throws ClassCastException.
        FrameLayout.LayoutParams rootViewParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        rootViewParams.setMargins(0,0,0,0);
        rootView.setLayoutParams(rootViewParams);
        views.add(rootView);
        // Without ad data, only rootView is registered. contentView is never added to this view
        // and no listeners are set, although the timer already exists.
        if (adData == null) {
            return;
        }
        if (null != downloadView) {
            downloadView.setButtonColor(Color.parseColor(decrypt(new byte[]{}, 158)));
            downloadView.setRipplesColor(Color.parseColor(ORIM.decrypt(new byte[]{}, 153)));
        }
        // The description defaults to empty, while the title and button fall back to fixed
        // decrypted strings when the ad's own text is empty.
        String adDescText = "";
        if (!TextUtils.isEmpty(adData.getDesc())) {
            adDescText = adData.getDesc();
        }
        String adTitleText = ORIM.decrypt(new byte[]{}, 124);
        if (!TextUtils.isEmpty(adData.getTitle())) {
            adTitleText = adData.getTitle();
        }
        String adButtonText = decrypt(new byte[]{}, 235);
        if (!TextUtils.isEmpty(adData.getButtonText())) {
            adButtonText = adData.getButtonText();
        }
        if (null != adTitle && !TextUtils.isEmpty(adTitleText)) {
            adTitle.setText(adTitleText);
        }
        // When the description is empty but a title exists, the description view repeats the
        // title. It becomes visible only when at least one of the two has text.
        if (!TextUtils.isEmpty(adDescText) || !TextUtils.isEmpty(adTitleText)) {
            if (TextUtils.isEmpty(adDescText)) {
                adDescText = adTitleText;
            }
            adDesc.setVisibility(View.VISIBLE);
            adDesc.setText(adDescText);
        }
        views.add(mediaView);
        views.add(downloadView);
        downloadView.getButtonView().setText(adButtonText);
        loadAppInfo();
        setListener(downloadView);
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 104), decrypt(new byte[]{}, 175));
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // contentView is attached last, after all children are filled and listeners set.
        addView(contentView, rootParams);
    }

    @Override
    public void bindAd(AdHost host, String location) {
        // The timer starts only after base binding, so the four seconds count from binding rather
        // than from layout.
        super.bindAd(host, location);
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // A null bitmap marks the image as not loaded and returns without adding any views. A
        // retry count other than -1 sends an event through the tracker; -1 reports a load-callback
        // error with the tracker's error code. closed is reset to false in both cases.
        if (bitmap == null) {
            AppLog2.debugText(decrypt(new byte[]{}, 107), decrypt(new byte[]{}, 154));
            imageLoaded = false;
            if (tracker.getRetryCount() != -1) {
                tracker.reportEvent(ORIM.decrypt(new byte[]{}, 135), "");
            } else {
                AdRequest.reportCallbackError(tracker.getAdKey(decrypt(new byte[]{}, 196)),
                        AdRequest.AdCallbackType.CALLBACK_LOAD, tracker.getErrorCode());
            }
            closed = false;
            return;
        }
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.e52);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        // Small images keep their own size instead of being stretched
        if (width < 150 || height < 150) {
            layoutParams.width = width;
            layoutParams.height = height;
        }
        // Only landscape images change the frame's ratio, for example 1200x600 → 2.0. Square or
        // portrait images keep the ratio mediaView already has.
        if (width > height) {
            mediaView.setRatio(width * 1.0f / height);
        }
        mediaView.addView(imageView, layoutParams);
        FrameLayout.LayoutParams logoLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        logoLayoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        // logoContainer can have only one parent, so per instance only one of setImageViewParams
        // and setMediaViewParams may add it.
        mediaView.addView(logoContainer, logoLayoutParams);
        setGGLogo(logoContainer);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // A fixed 4:3 ratio, about 1.333, is set whatever the supplied view's size.
        float rate = 4 * 1.0f / 3;
        this.mediaView.setRatio(rate);
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 176), decrypt(new byte[]{}, 146) + rate);
        // Passing null makes fillMediaView load the ad's image URL beneath the overlay. The
        // supplied view is added afterwards, so it sits on top, matching the width and wrapping
        // its height.
        fillMediaView(this.mediaView, null);
        this.mediaView.addView(mediaView, layoutParams);
        FrameLayout.LayoutParams logoLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        logoLayoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        // The logo sits at the bottom-right corner above everything else, and setGGLogo fills the
        // container.
        this.mediaView.addView(logoContainer, logoLayoutParams);
        setGGLogo(logoContainer);
    }
}
