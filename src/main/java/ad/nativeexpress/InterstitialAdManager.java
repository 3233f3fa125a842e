/*
 * Loads, shows and tears down interstitial ads from the com.qq.e SDK, one per AdRequest, keyed by
 * the request's index. loadAd creates the ad on the current overlay activity, stores it in ads,
 * applies video settings and starts loading. The SDK listener then forwards receive, render,
 * exposure, click and close events to the request. For bidding requests, onRenderSuccess submits
 * the ad's eCPM and registers a callback: a win calls onLoaded and a loss reports through the
 * inherited reportLoss. The ads and openedFlags arrays are the state shared by these paths.
 */
package ad.nativeexpress;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.zc.dc.ORIM;

import ad.manager.AdHost;
import ad.manager.AdRequest;
import ad.manager.OverlayAdManager;
import app.ads.sdk.ActivityHolder;
import app.asset.loader.AppLog2;
import com.zc.dc.StringDecoder;

public class InterstitialAdManager extends AdBidNotifier {

    /**
     * Ads by AdRequest index. loadAd puts an entry before calling loadAD, onNoAD removes it, and a
     * later loadAd with the same index overwrites it.
     */
    private final SparseArray<UnifiedInterstitialAD> ads;
    // Whether the ad of a request index was opened since it last rendered.
    private final SparseArray<Boolean> openedFlags;

    public InterstitialAdManager() {
        this.ads = new SparseArray<UnifiedInterstitialAD>();
        this.openedFlags = new SparseArray<Boolean>();
    }

    /**
     * Applies a default VideoOption, a maximum video duration of 10 and a media listener whose
     * callbacks only write debug logs. loadAd calls it after storing the ad and before loadAD, so
     * these settings are in place before loading starts.
     */
    private void configureVideo(final UnifiedInterstitialAD ad) {
        String tag = ORIM.decrypt(new byte[]{}, 151);
        String message = StringDecoder.decode(new byte[]{}, 66);
        AppLog2.debugText(tag, message);
        ad.setVideoOption((new VideoOption.Builder()).build());
        ad.setMaxVideoDuration(10);
        ad.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoComplete() {
                String tag = ORIM.decrypt(new byte[]{}, 69);
                String message = StringDecoder.decode(new byte[]{}, 71);
                AppLog2.debugText(tag, message);
            }

            @Override
            public void onVideoError(AdError error) {
                String message = ORIM.decrypt(new byte[]{}, 11) + error.getErrorCode() + StringDecoder.decode(new byte[]{}, 126) + error.getErrorMsg();
                String tag = ORIM.decrypt(new byte[]{}, 165);
                AppLog2.debugText(tag, message);
            }

            @Override
            public void onVideoInit() {
                String tag = ORIM.decrypt(new byte[]{}, 129);
                String message = StringDecoder.decode(new byte[]{}, 192);
                AppLog2.debugText(tag, message);
            }

            @Override
            public void onVideoLoading() {
                String tag = StringDecoder.decode(new byte[]{}, 190);
                String message = StringDecoder.decode(new byte[]{}, 29);
                AppLog2.debugText(tag, message);
            }

            @Override
            public void onVideoPageClose() {
                String tag = StringDecoder.decode(new byte[]{}, 201);
                String message = StringDecoder.decode(new byte[]{}, 43);
                AppLog2.debugText(tag, message);
            }

            @Override
            public void onVideoPageOpen() {
                String tag = ORIM.decrypt(new byte[]{}, 59);
                String message = ORIM.decrypt(new byte[]{}, 30);
                AppLog2.debugText(tag, message);
            }

            @Override
            public void onVideoPause() {
                String tag = StringDecoder.decode(new byte[]{}, 57);
                String message = StringDecoder.decode(new byte[]{}, 91);
                AppLog2.debugText(tag, message);
            }

            @Override
            public void onVideoReady(long duration) {
                String message = StringDecoder.decode(new byte[]{}, 55) + duration;
                String tag = ORIM.decrypt(new byte[]{}, 171);
                AppLog2.debugText(tag, message);
            }

            @Override
            public void onVideoStart() {
                String tag = StringDecoder.decode(new byte[]{}, 153);
                String message = StringDecoder.decode(new byte[]{}, 178);
                AppLog2.debugText(tag, message);
            }
        });
    }

    /**
     * Displays nothing. It closes any stored ad for the request, then reports it as lost through
     * reportLoss from AdBidNotifier, passing the whole ads array for the lookup.
     */
    public void show(final AdRequest request) {
        this.close2(request);
        this.reportLoss(this.ads, request);
    }

    public void showAd(final AdRequest request, AdHost adHolder) {
        UnifiedInterstitialAD interstitial = ads.get(request.getIndex());
        // The ad must already be stored and the host must have an activity. The ad is then shown
        // on the activity held by ActivityHolder rather than on the host's, and the win is
        // reported before show is called. Otherwise onShowFailed gets an empty code.
        if (interstitial != null && adHolder != null && adHolder.getActivity() != null) {
            this.reportWin(this.ads, request);
            Activity activity = ActivityHolder.getInstance().getActivity();
            interstitial.show(activity);
        } else {
            request.onShowFailed("", StringDecoder.decode(new byte[]{}, 118));
        }
    }

    /**
     * Closes the stored ad without destroying it or removing it from ads. Any Throwable from close
     * is logged and swallowed, so show still goes on to reportLoss.
     */
    public void close2(final AdRequest request) {
        try {
            if (this.ads.get(request.getIndex()) != null) {
                this.ads.get(request.getIndex()).close();
            }
        } catch (Throwable e) {
            String message = StringDecoder.decode(new byte[]{}, 24) + e.getMessage();
            AppLog2.error(StringDecoder.decode(new byte[]{}, 126), message);
        }

    }

    /**
     * Fails at once, with an empty code and message, when there is no current overlay activity or
     * it is finishing. On API 17 and up, where Activity.isDestroyed exists, a destroyed activity
     * also fails. In each of these cases no ad is created or stored.
     */
    public void loadAd(final AdRequest request) {
        String tag = ORIM.decrypt(new byte[]{}, 255);
        String message = ORIM.decrypt(new byte[]{}, 234) + request.getPosId() + (OverlayAdManager.getManager().getCurrentActivity() == null);
        AppLog2.debugTagged(tag, message);
        Activity activity = OverlayAdManager.getManager().getCurrentActivity();
        if (activity != null && !activity.isFinishing()) {
            if (Build.VERSION.SDK_INT >= 17) {
                boolean destroyed = activity.isDestroyed();
                if (destroyed) {
                    request.onLoadFailed("", "");
                    return;
                }
            }

            // The listener captures request, so every callback reports to the request that started
            // this load and reads ads and openedFlags by that request's index.
            final UnifiedInterstitialAD interstitial = new UnifiedInterstitialAD(activity, request.getPosId(), new UnifiedInterstitialADListener() {
                @Override
                public void onADClicked() {
                    String message = StringDecoder.decode(new byte[]{}, 218) + request.getIndex();
                    String tag = StringDecoder.decode(new byte[]{}, 175);
                    AppLog2.debugTagged(tag, message);
                    request.onClicked();
                }

                @Override
                public void onADClosed() {
                    String tag = ORIM.decrypt(new byte[]{}, 140);
                    String message = ORIM.decrypt(new byte[]{}, 106);
                    AppLog2.debugTagged(tag, message);
                    // openedFlags works as a one-shot marker. For index 3, render sets false,
                    // onADOpened sets true, and this close sees true, removes the entry and calls
                    // onDismissedAfterOpen before onClosed. A close without an open only calls
                    // onClosed.
                    if (openedFlags.get(request.getIndex()) != null && (openedFlags.get(request.getIndex()))) {
                        openedFlags.remove(request.getIndex());
                        request.onDismissedAfterOpen();
                    }

                    request.onClosed();
                    // The ad is closed and destroyed here, but its entry stays in ads until onNoAD
                    // or a later loadAd with the same index replaces it.
                    UnifiedInterstitialAD closedAd = ads.get(request.getIndex());
                    if (closedAd != null) {
                        String closeTag = ORIM.decrypt(new byte[]{}, 133);
                        String closeMessage = StringDecoder.decode(new byte[]{}, 94);
                        AppLog2.debugTagged(closeTag, closeMessage);
                        closedAd.close();
                        closedAd.destroy();
                    }

                }

                @Override
                public void onADExposure() {
                    String message = StringDecoder.decode(new byte[]{}, 150) + request.getIndex();
                    String tag = ORIM.decrypt(new byte[]{}, 49);
                    AppLog2.debugTagged(tag, message);
                    request.onExposed();
                    // flushRecords receives the same request that onADReceive passed to
                    // EventReporter.addRecord, and it runs only after onExposed.
                    EventReporter.flushRecords(request);
                }

                @Override
                public void onADLeftApplication() {
                }

                @Override
                public void onADOpened() {
                    String message = ORIM.decrypt(new byte[]{}, 154) + request.getIndex();
                    String tag = ORIM.decrypt(new byte[]{}, 151);
                    AppLog2.debugTagged(tag, message);
                    openedFlags.put(request.getIndex(), true);
                }

                @Override
                public void onADReceive() {
                    String message = ORIM.decrypt(new byte[]{}, 230) + request.getIndex();
                    String tag = StringDecoder.decode(new byte[]{}, 130);
                    AppLog2.debugTagged(tag, message);
                    request.onReceived();
                    // Reads the stored ad to enrich the request. When the extra-info map has a
                    // non-empty string for the checked key, a value from that map is copied into
                    // the request under another key. A record with the ad's APK info URL and a
                    // price is then queued.
                    LiteAbstractAD received = ads.get(request.getIndex());
                    if (received != null) {
                        String apkInfoUrl = received.getApkInfoUrl();
                        if (received != null && received.getExtraInfo() != null && !TextUtils.isEmpty((String) received.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 202)))) {
                            String extraKey = StringDecoder.decode(new byte[]{}, 20);
                            String extraValue = (String) received.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 52));
                            request.putExtra(extraKey, extraValue);
                        }
                        String urlMessage = StringDecoder.decode(new byte[]{}, 137) + apkInfoUrl;
                        AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 213), urlMessage);
                        // Bidding requests record the ad's own eCPM and others record the
                        // request's fixed price, both as strings. For example, an eCPM of 150 is
                        // recorded as "150".
                        if (request.isBidding()) {
                            EventReporter.addRecord(request, apkInfoUrl, "" + received.getECPM());
                        } else {
                            EventReporter.addRecord(request, apkInfoUrl, "" + request.getPrice());
                        }
                    }

                }

                @Override
                public void onNoAD(AdError error) {
                    // The entry is removed first, so later lookups for this index, such as in
                    // showAd, find nothing and fail instead of using an ad that never loaded.
                    ads.remove(request.getIndex());
                    String message = ORIM.decrypt(new byte[]{}, 99) + error.getErrorCode() + StringDecoder.decode(new byte[]{}, 233) + error.getErrorMsg();
                    AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 239), message);
                    request.onLoadFailed(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                }

                @Override
                public void onRenderFail() {
                }

                @Override
                public void onRenderSuccess() {
                    LiteAbstractAD rendered = ads.get(request.getIndex());
                    // For bidding, onLoaded waits for the bid outcome. The callback is set before
                    // submitEcpm so that it exists when the result arrives. A missing ad, or an
                    // eCPM of -1, fails the load instead and returns before openedFlags is
                    // touched.
                    if (request.isBidding()) {
                        if (rendered == null) {
                            request.onLoadFailed("", StringDecoder.decode(new byte[]{}, 74));
                            return;
                        }

                        int ecpm = rendered.getECPM();
                        request.setBiddingCallback(new AdRequest.BiddingCallback() {
                            @Override
                            public void onFail() {
                                AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 127), StringDecoder.decode(new byte[]{}, 64));
                                InterstitialAdManager manager = InterstitialAdManager.this;
                                // A lost bid is reported against ads with this request, the same
                                // way show reports it.
                                manager.reportLoss(manager.ads, request);
                            }

                            @Override
                            public void onWin() {
                                AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 61), ORIM.decrypt(new byte[]{}, 214));
                                request.onLoaded();
                            }
                        });
                        if (ecpm == -1) {
                            request.onLoadFailed("", StringDecoder.decode(new byte[]{}, 196));
                            return;
                        }
                        request.submitEcpm(ecpm);
                    } else {
                        // Non-bidding requests count as loaded as soon as rendering succeeds.
                        request.onLoaded();
                    }

                    // Marks the ad as rendered but not yet opened, clearing any earlier true for
                    // this index.
                    openedFlags.put(request.getIndex(), false);
                }

                @Override
                public void onVideoCached() {
                    String tag = StringDecoder.decode(new byte[]{}, 185);
                    String message = StringDecoder.decode(new byte[]{}, 72);
                    AppLog2.debugTagged(tag, message);
                }
            });
            // The ad is stored before configureVideo and loadAD so that callbacks fired during
            // loading can find it by index.
            this.ads.put(request.getIndex(), interstitial);
            this.configureVideo(interstitial);
            interstitial.loadAD();
        } else {
            request.onLoadFailed("", "");
        }

    }
}
