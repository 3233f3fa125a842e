/*
 * Shows a native ad full screen and holds the user on it for fifteen seconds. The ad is looked up
 * by an int id from the launching intent. onCreate builds an AdDispatcher that renders the ad view
 * into the top container and its bottom view into the lower container. setupCountdown then starts
 * the visible timer and schedules the close button. Tapping close tears down the ad and finishes
 * the activity, and back presses are ignored.
 */
package com.quaneto.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.core.countdown.CountDownView;
import com.pineapple.weather.R;
import com.zc.dc.ORIM;

import lib.ads.display.nativead.render.AdDispatcher;
import ad.manager.AdHost;
import ad.manager.AdManager;
import ad.manager.OverlayAdManager;
import app.asset.loader.AppLog2;
import app.asset.loader.HandlerUtils;
import oooO0OO.oo00Oooo.O0000.nativead.AdViewBinder;
import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo;
import com.zc.dc.StringDecoder;

/**
 * Full-screen ad page with a countdown before the close button appears.
 */
public class CountdownAdActivity extends Activity {
    private static final String TAG = CountdownAdActivity.class.getSimpleName();
    public AdViewBinder.Builder adCallback;

    /**
     * Set to null once the ad is closed, so the close handler's teardown runs at most once.
     */
    private AdDispatcher adManager;
    private int adId;
    private NativeAdInfo adItem;
    private LinearLayout adContainer;
    private LinearLayout bottomContainer;
    private CountDownView countdownView;
    private ImageView closeButton;

    private void setupCountdown() {
        // After 15000 ms the close button replaces the countdown. This delay and the countdown
        // length below use the same value, so change them together.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                closeButton.setVisibility(View.VISIBLE);
                countdownView.setVisibility(View.GONE);
            }
        }, 15000L); // 15 seconds
        countdownView.setVisibility(View.VISIBLE);
        // Posting to the view runs the timer setup on the main thread after onCreate has returned,
        // not during view inflation.
        countdownView.post(new Runnable() {
            @Override
            public void run() {
                countdownView.setTimeLength(15000L);
                countdownView.start(15L);
            }
        });


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Once adManager is null, later taps do nothing.
                    if (adManager != null) {
                        adManager.closeAd();
                        // Also releases the entry kept by the overlay manager under the same id.
                        // If this or closeAd throws, the catch only logs it, adManager stays set
                        // and the activity stays open, so a later tap tries again.
                        OverlayAdManager.getManager().getAdInfoById(adId).handleDestroy();
                        adManager = null;
                        finish();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppLog2.debugTagged(TAG, ORIM.decrypt(new byte[]{}, 106));

        // Set content view to the countdown layout
        setContentView(R.layout.sk6);

        // Retrieve AD ID from Intent
        this.adId = getIntent().getIntExtra(ORIM.decrypt(new byte[]{}, 188), -1);
        // -1 is the getIntExtra default, so a missing id finishes the activity before any ad or
        // view work.
        if (this.adId == -1) {
            AppLog2.debugTagged(TAG, StringDecoder.decode(new byte[]{}, 86));
            finish();
            return;
        }
        // Initialize AD item and dispatcher
        adItem = (NativeAdInfo) AdManager.getInstance().getAd(adId);
        // The cast above requires the ad stored under this id to be a NativeAdInfo.
        adManager = new AdDispatcher(this, adItem);

        // Initialize views
        adContainer = (LinearLayout) findViewById(R.id.uv2);
        bottomContainer = (LinearLayout) findViewById(R.id.ern);
        countdownView = (CountDownView) findViewById(R.id.pqp);
        closeButton = (ImageView) findViewById(R.id.nb);


        // Set up AD display
        adManager.showAd(new AdHost() {
            @Override
            public void onAdViewReady(View adView, String template) {
                ViewGroup.LayoutParams params = adView.getLayoutParams();
                // A view with no layout params gets match_parent (-1) for both width and height.
                adView.setLayoutParams(params == null ? new FrameLayout.LayoutParams(-1, -1) : params);
                // Clearing both containers first means an ad view delivered again replaces the
                // earlier one instead of stacking on it.
                adContainer.removeAllViews();
                adContainer.addView(adView);
                bottomContainer.removeAllViews();
                bottomContainer.addView(adManager.getBottomView());

            }

            @Override
            public Activity getActivity() {
                return CountdownAdActivity.this;
            }

        });

        // Runs last because it uses countdownView and closeButton, which are bound above.
        setupCountdown();
    }

    /**
     * With back swallowed, the close button shown after the countdown is the only way out.
     */
    @Override
    public void onBackPressed() {
        // Prevent back navigation
    }
}
