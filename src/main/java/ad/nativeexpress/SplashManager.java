/*
 * Shows splash ads from the com.qq.e ads SDK in two ways: load() builds a splash layout over the
 * current overlay activity and fetches and shows an ad at once through showSplash. The other way
 * is for preloadAd() to fetch an ad into adCache under the request's cache key, so that
 * showCachedAdIn can later place it into an AdHost through showAdInto. SDK callbacks are passed on
 * to the AdRequest held in listener, or logged through AdRequest.reportCallbackError when none is
 * set. The inflated layout, skip view, listener, flags and timeout are shared by both paths, and
 * close() and release() tear them down.
 */
package ad.nativeexpress;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.resources.IdsGroupOne;
import ad.manager.AdHost;
import ad.manager.AdRequest;
import ad.manager.OverlayAdManager;
import app.asset.loader.AppLog2;
import com.zc.dc.StringDecoder;
import app.links.config.WeatherCardManager;
import app.ui.toast.ViewUtils;

import com.pineapple.weather.R;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.zc.dc.ORIM;

/**
 * Extends AdBidNotifier, whose reportWin and reportLoss are called here with adCache and the
 * request to settle bids on cached ads.
 */
public class SplashManager extends AdBidNotifier {

    /**
     * Request that receives show-time callbacks; only showAdInto sets it and release() clears it,
     * so after a close the callbacks fall back to reportCallbackError.
     */
    private AdRequest     listener       = null;
    private String        posId          = "";
    /**
     * Set true by load and showAdInto and false by release; the timeout only closes the splash
     * while this is still true.
     */
    public  boolean       adStarted      = false;
    /**
     * Set by onADPresent in the direct-show listener and checked together with adStarted in
     * close() before the close callback error is reported.
     */
    private boolean       presented      = false;
    /**
     * Set when a preloaded ad presents; on dismiss the listener is told the ad was presented once
     * and the flag is cleared.
     */
    private boolean       dismissPending = false;
    private RelativeLayout splashContainer;
    private ViewGroup     adContainer;
    private TextView      skipView;

    /**
     * Most recently constructed manager, since each constructor call overwrites it.
     */
    private static SplashManager instance;
    /**
     * Preloaded ads keyed by AdRequest.getCacheKey(); filled by preloadAd and emptied for a key
     * once showCachedAdIn has shown that ad.
     */
    private final SparseArray<SplashAD> adCache = new SparseArray<>();
    /**
     * Posted 6000 ms after a cached ad is shown, so the splash closes even if the SDK never
     * dismisses it; release() cancels it.
     */
    private final Runnable              timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (SplashManager.this.adStarted) {
                SplashManager.this.close();
            }
        }
    };
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the manager, which
     * is where the timeout runs.
     */
    private final Handler         handler         = new Handler();

    public SplashManager() {
        instance = this;
    }

    /**
     * Creates a manager on first use; the constructor stores itself in instance, which is why the
     * new object is not assigned here.
     */
    public static SplashManager getInstance() {
        if (instance == null) {
            new SplashManager();
        }
        return instance;
    }

    /**
     * Direct path: initializes the SDK, builds the splash layout on the overlay's current activity
     * and starts a fetch-and-show for posId.
     */
    @SuppressLint("AllowAllHostnameVerifier")
    public void load(String posId, String appId, String subId) {
        AppLog2.debugText(ORIM.decrypt(new byte[0], 119), ORIM.decrypt(new byte[0], 245));
        GdtSdkInitializer.initSdk(appId);
        // Set before the input check so the early close() below still runs release() and resets it
        // to false.
        adStarted = true;
        // An empty appId or posId ends the request at once: any listener gets a show failure and a
        // close, then the layout state is released.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            if (listener != null) {
                listener.notifyShowFailed("", StringDecoder.decode(new byte[0], 30));
                listener.notifyClosed();
            }
            close();
            return;
        }
        this.posId = posId;
        // Inflated with no parent; the size comes from the addView call below, where -1 by -1
        // means match parent in both directions.
        splashContainer = (RelativeLayout) OverlayAdManager.getManager().getCurrentActivity().getLayoutInflater().inflate(IdsGroupOne.LayoutRes2.splashLayout, (ViewGroup) null);
        OverlayAdManager.getManager().getLayout(ORIM.decrypt(new byte[0], 45)).addView(splashContainer, new ViewGroup.LayoutParams(-1, -1));
        adContainer = (ViewGroup) splashContainer.findViewById(R.id.wks);
        // The weather view, when one is returned, goes into the ad container before the ad, so it
        // sits beneath whatever the SDK adds.
        View view = WeatherCardManager.getInstance().createWeatherView(OverlayAdManager.getManager().getCurrentActivity(), false);
        if (view != null) {
            adContainer.addView(view);
        }
        skipView = (TextView) splashContainer.findViewById(R.id.q1f);
        // Hidden at first; onADTick rewrites its text each tick.
        skipView.setVisibility(View.INVISIBLE);
        showSplash(OverlayAdManager.getManager().getCurrentActivity(), adContainer, posId);
    }

    private void showSplash(Activity activity, ViewGroup adContainer, String posId) {
        // Callbacks for the direct path; most of them forward to listener and fall back to
        // reportCallbackError when it is null.
        SplashADListener adListener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                AppLog2.debugText(StringDecoder.decode(new byte[0], 5), StringDecoder.decode(new byte[0], 107));
                SplashManager.this.close();
            }

            @Override
            public void onNoAD(AdError error) {
                AppLog2.debugText(StringDecoder.decode(new byte[0], 143), StringDecoder.decode(new byte[0], 203) + error.getErrorCode() + StringDecoder.decode(new byte[0], 16) + error.getErrorMsg());
                SplashManager.this.close();
                if (SplashManager.this.listener != null) {
                    SplashManager.this.listener.notifyLoadFailed(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                } else {
                    AdRequest.reportCallbackError(StringDecoder.decode(new byte[0], 216), AdRequest.AdCallbackType.CALLBACK_LOAD, SplashManager.this.posId);
                }
            }

            @Override
            public void onADPresent() {
                AppLog2.debugText(StringDecoder.decode(new byte[0], 130), StringDecoder.decode(new byte[0], 180));
                if (SplashManager.this.listener != null) {
                    SplashManager.this.listener.notifyPresented();
                } else {
                    AdRequest.reportCallbackError(StringDecoder.decode(new byte[0], 39), AdRequest.AdCallbackType.CALLBACK_CLICK, SplashManager.this.posId);
                }
                SplashManager.this.presented = true;
            }

            @Override
            public void onADExposure() {
                AppLog2.debugText(ORIM.decrypt(new byte[0], 204), StringDecoder.decode(new byte[0], 52));
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                AppLog2.debugText(ORIM.decrypt(new byte[0], 39), ORIM.decrypt(new byte[0], 95) + millisUntilFinished + ORIM.decrypt(new byte[0], 131));
                // Rounds the remaining time to whole seconds: 4600 ms gives 4.6 and shows 5, while
                // 400 ms gives 0.4 and shows 0.
                SplashManager.this.skipView.setText(String.format(ORIM.decrypt(new byte[0], 182), new Object[]{Math.round(((float) millisUntilFinished) / 1000.0f)}));
                // Closes early near the end of the countdown: at 400 ms the rounded value is 0 and
                // 400 % 1000 = 400 is below 500, so close() runs before the SDK's own dismiss.
                if (SplashManager.this.skipView.getText().toString().contains(String.valueOf(0)) && millisUntilFinished % 1000 < 500) {
                    AppLog2.debugTagged(ORIM.decrypt(new byte[0], 31), StringDecoder.decode(new byte[0], 224));
                    SplashManager.this.close();
                }
            }

            @Override
            public void onADClicked() {
                AppLog2.debugText(ORIM.decrypt(new byte[0], 35), StringDecoder.decode(new byte[0], 6));
                if (SplashManager.this.listener != null) {
                    SplashManager.this.listener.notifyClicked();
                } else {
                    AdRequest.reportCallbackError(ORIM.decrypt(new byte[0], 158), AdRequest.AdCallbackType.CALLBACK_SHOW_FAIL, SplashManager.this.posId);
                }
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                AppLog2.debugText(StringDecoder.decode(new byte[0], 14), ORIM.decrypt(new byte[0], 39) + expireTimestamp);
                if (SplashManager.this.listener != null) {
                    SplashManager.this.listener.notifyLoaded();
                } else {
                    AdRequest.reportCallbackError(StringDecoder.decode(new byte[0], 73), AdRequest.AdCallbackType.CALLBACK_LOAD_FEED, SplashManager.this.posId);
                    AdRequest.reportCallbackError(StringDecoder.decode(new byte[0], 37), AdRequest.AdCallbackType.CALLBACK_SHOW, SplashManager.this.posId);
                }
            }
        };
        // Uses a fetch delay of 0, then fetches and shows into the given container in one pass.
        SplashAD splashAD = new SplashAD(activity, posId, adListener, 0);
        splashAD.fetchAdOnly();
        splashAD.showAd(adContainer);
    }

    /**
     * Shows an already fetched ad in a new layout attached to the host, replacing any splash that
     * is still on screen.
     */
    public void showAdInto(final AdHost adHost, final SplashAD ad, final AdRequest request) {
        adStarted = true;
        AppLog2.debugText(ORIM.decrypt(new byte[0], 166), StringDecoder.decode(new byte[0], 41));
        // A splash that is still showing is detached and its old listener is told it closed,
        // before listener is replaced by the new request.
        if (splashContainer != null) {
            ViewGroup parent = (ViewGroup) splashContainer.getParent();
            if (parent != null) {
                parent.removeView(splashContainer);
            }
            if (listener != null) {
                listener.notifyClosed();
            }
        }
        listener = request;
        splashContainer = (RelativeLayout) adHost.getActivity().getLayoutInflater().inflate(IdsGroupOne.LayoutRes2.splashLayout, (ViewGroup) null);
        adHost.addAdView(splashContainer, ORIM.decrypt(new byte[0], 148));
        adContainer = (ViewGroup) splashContainer.findViewById(R.id.wks);
        skipView = (TextView) splashContainer.findViewById(R.id.q1f);
        skipView.setVisibility(View.INVISIBLE);
        adContainer.setVisibility(View.VISIBLE);
        // Waits for the first layout pass so the container has its size before showAd; the
        // listener removes itself, so the show and the timeout happen once.
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AppLog2.debugText(StringDecoder.decode(new byte[0], 131), StringDecoder.decode(new byte[0], 12) + SplashManager.this.adContainer.getHeight());
                ad.showAd(SplashManager.this.adContainer);
                SplashManager.this.handler.postDelayed(SplashManager.this.timeoutRunnable, 6000);
                SplashManager.this.adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Only reports a bid loss for this request's cached ad; nothing is shown.
     */
    public void showCachedAd(AdRequest request) {
        reportLoss(adCache, request);
    }

    public void showCachedAdIn(AdRequest request, AdHost adHost) {
        // Without a host activity there is nowhere to attach the layout, so the request fails at
        // once.
        if (adHost == null || adHost.getActivity() == null) {
            AppLog2.debugText(ORIM.decrypt(new byte[0], 206), ORIM.decrypt(new byte[0], 29));
            request.notifyShowFailed("", ORIM.decrypt(new byte[0], 78));
            return;
        }
        // A cached ad is shown, reported as the winner, then removed so the same ad is never shown
        // twice; a missing entry becomes a show failure.
        SplashAD ad = adCache.get(request.getCacheKey());
        if (ad != null) {
            showAdInto(adHost, ad, request);
            reportWin(adCache, request);
            adCache.remove(request.getCacheKey());
            return;
        }
        request.notifyShowFailed("", StringDecoder.decode(new byte[0], 35));
    }

    /**
     * Tells the current listener the splash closed, reports the close only if the ad was presented
     * and still started, then clears all view state.
     */
    public void close() {
        if (listener != null) {
            listener.notifyClosed();
        }
        if (presented && adStarted) {
            AdRequest.reportCallbackError(ORIM.decrypt(new byte[0], 155), AdRequest.AdCallbackType.CALLBACK_CLOSE, posId);
        }
        release();
    }

    /**
     * Notifies the given request rather than listener, then releases the shared instance's view
     * state.
     */
    public void closeWithCallback(AdRequest request) {
        request.notifyClosed();
        getInstance().release();
    }

    /**
     * Detaches the layout, cancels the pending timeout and resets the started flag and listener;
     * adCache and posId are left untouched.
     */
    public void release() {
        ViewUtils.removeView(splashContainer);
        splashContainer = null;
        handler.removeCallbacks(timeoutRunnable);
        adStarted = false;
        listener = null;
    }

    /**
     * Fetches an ad without showing it, using the application context, and stores it under the
     * request's cache key for showCachedAdIn.
     */
    public void preloadAd(final AdRequest request) {
        SplashAD ad = new SplashAD(OverlayAdManager.getManager().getApplication(), request.getPosId(), new SplashADListener() {
            @Override
            public void onADDismissed() {
                AppLog2.debugText(ORIM.decrypt(new byte[0], 226), StringDecoder.decode(new byte[0], 29));
                if (SplashManager.this.dismissPending && SplashManager.this.listener != null) {
                    SplashManager.this.listener.notifyPresented();
                    SplashManager.this.dismissPending = false;
                }
                SplashManager.getInstance().close();
            }

            @Override
            public void onNoAD(AdError error) {
                AppLog2.debugText(ORIM.decrypt(new byte[0], 166), StringDecoder.decode(new byte[0], 12) + error.getErrorCode() + ORIM.decrypt(new byte[0], 111) + error.getErrorMsg());
                // These four SDK error codes close any splash and count as a show failure; any
                // other code is passed on as a load failure.
                if (error.getErrorCode() == 5012 || error.getErrorCode() == 4004 || error.getErrorCode() == 4005 || error.getErrorCode() == 4015) {
                    SplashManager.getInstance().close();
                    request.notifyShowFailed(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                    return;
                }
                request.notifyLoadFailed(String.valueOf(error.getErrorCode()), error.getErrorMsg());
            }

            @Override
            public void onADPresent() {
                AppLog2.debugText(StringDecoder.decode(new byte[0], 148), ORIM.decrypt(new byte[0], 9));
                SplashManager.this.dismissPending = true;
            }

            @Override
            public void onADClicked() {
                AppLog2.debugText(StringDecoder.decode(new byte[0], 152), ORIM.decrypt(new byte[0], 209));
                request.notifyClicked();
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                AppLog2.debugText(ORIM.decrypt(new byte[0], 175), StringDecoder.decode(new byte[0], 250) + millisUntilFinished + StringDecoder.decode(new byte[0], 107));
            }

            @Override
            public void onADExposure() {
                AppLog2.debugText(StringDecoder.decode(new byte[0], 213), ORIM.decrypt(new byte[0], 6));
                request.notifyExposed();
                EventReporter.flushRecords(request);
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                String str;
                AppLog2.debugText(StringDecoder.decode(new byte[0], 181), ORIM.decrypt(new byte[0], 62) + expireTimestamp);
                // The entry exists in the normal case because the ad is put into adCache before
                // fetchAdOnly is called.
                LiteAbstractAD ad = SplashManager.this.adCache.get(request.getCacheKey());
                if (ad != null) {
                    String apkInfoUrl = ad.getApkInfoUrl();
                    AppLog2.debugTagged(ORIM.decrypt(new byte[0], 97), StringDecoder.decode(new byte[0], 100) + apkInfoUrl);
                    if (!(ad == null || ad.getExtraInfo() == null || TextUtils.isEmpty((String) ad.getExtraInfo().get(ORIM.decrypt(new byte[0], 65))))) {
                        request.putExtra(StringDecoder.decode(new byte[0], 90), (String) ad.getExtraInfo().get(ORIM.decrypt(new byte[0], 46)));
                    }
                    AdRequest adRequest = request;
                    // The recorded price is the ad's eCPM for bidding requests and the request's
                    // fixed price otherwise; for example an eCPM of 120 is recorded as "120".
                    if (request.isBidding()) {
                        str = ad.getECPM() + "";
                    } else {
                        str = request.getPrice() + "";
                    }
                    EventReporter.addRecord(adRequest, apkInfoUrl, str);
                }
                // notifyLoaded runs before the bidding checks, so a bidding request can still get
                // a load failure after it.
                request.notifyLoaded();
                if (request.isBidding()) {
                    if (ad == null) {
                        request.notifyLoadFailed("", StringDecoder.decode(new byte[0], 14));
                        return;
                    }
                    // Winning the bid marks the request ready to show; losing reports the loss
                    // against the cached ad.
                    request.setBiddingCallback(new AdRequest.BiddingCallback() {
                        @Override
                        public void onWin() {
                            AppLog2.debugTagged(StringDecoder.decode(new byte[0], 74), StringDecoder.decode(new byte[0], 170));
                            request.notifyReady();
                        }

                        @Override
                        public void onFail() {
                            AppLog2.debugTagged(StringDecoder.decode(new byte[0], 236), ORIM.decrypt(new byte[0], 20));
                            SplashManager.this.reportLoss(SplashManager.this.adCache, request);
                        }
                    });
                    // An eCPM of -1 means no price came back, so the bid is never submitted and
                    // the load fails.
                    if (ad.getECPM() != -1) {
                        request.submitBid(ad.getECPM());
                    } else {
                        request.notifyLoadFailed("", ORIM.decrypt(new byte[0], 147));
                    }
                } else {
                    // Non-bidding requests become ready as soon as the ad has loaded.
                    request.notifyReady();
                }
            }
        });
        // Stored before the fetch so onADLoaded can find it; a second preload with the same key
        // replaces the earlier ad.
        adCache.put(request.getCacheKey(), ad);
        ad.fetchAdOnly();
    }
}
