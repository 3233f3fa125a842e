/*
 * Loads, caches and shows full-screen splash ads through the SDK's SplashAd, and reports each
 * stage back to an AdRequest. loadAd builds a 720x1280 request, stores the new SplashAd in adCache
 * under the request id and starts loading. The shared splashListener then reports the load result,
 * and for bidding requests the parsed eCPM price, to the loading request kept in callback. showAd
 * later takes the cached ad out by request id, inflates a layout, attaches it to the host and
 * shows the ad there, keeping the request in request for show, click, exposure and close events.
 * Dismissal, skip or landing-page close each destroy the ad and detach its view.
 */
package ad.express;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.pineapple.weather.R;
import com.sdk.bridge.AdLogConfig;
import com.zc.dc.ORIM;

import java.lang.ref.SoftReference;

import ad.manager.AdHost;
import ad.manager.AdRequest;
import ad.manager.OverlayAdManager;
import ads.util.ConfigUtil;
import app.asset.loader.AppLog2;
import app.asset.loader.HandlerUtils;
import app.ui.toast.ViewUtils;
import com.zc.dc.StringDecoder;

public class SplashAdController extends BidHelper {
    /**
     * Set by loadAd to the request being loaded; load success and failure from the single listener
     * go to it, so a newer loadAd replaces the target of earlier loads.
     */
    public AdRequest callback = null;
    /**
     * Set by showAd; display events such as show, click, exposure and close are reported to it.
     */
    public AdRequest request;
    public SplashAd splashAd;
    public ViewGroup splashContainer;
    // Loaded splash ads, keyed by request id until they are shown
    public SparseArray<SplashAd> adCache = new SparseArray<>();
    public ViewGroup adView = new SoftReference<>(splashContainer).get();

    public void requestAd(AdRequest adRequest) {
        reportBidFailure(adCache, adRequest);
    }

    public void destroyAd() {
        // Teardown is posted through HandlerUtils rather than run inside the SDK callback that
        // triggers it; splashAd is nulled so a second call does not destroy it again.
        HandlerUtils.post(new Runnable() {
            public void run() {
                if (adView != null) {
                    if (splashAd != null) {
                        splashAd.destroy();
                        splashAd = null;
                    }
                    ViewUtils.detach(adView);
                }
            }
        });
    }

    public void showAd(AdRequest adRequest, AdHost adHost) {
        request = adRequest;
        // Without a host activity there is nowhere to attach the ad view, so the request fails at
        // once.
        if (adHost == null || adHost.getActivity() == null) {
            AppLog2.debugText(AdLogConfig.TAG, StringDecoder.decode(new byte[0], 88));
            adRequest.failLoad("", ORIM.decrypt(new byte[0], 232));
            return;
        }
        // Removing the entry right after reading it means each loaded ad is shown at most once; a
        // second showAd for the same id finds null and takes the failure branch.
        splashAd = adCache.get(adRequest.getRequestId());
        adCache.remove(adRequest.getRequestId());
        if (splashAd != null) {
            // A bidding win is reported with the parsed eCPM passed through
            // ConfigUtil.randomDecrease, e.g. "300" becomes randomDecrease(300); a non-numeric
            // level would make parseInt throw.
            if (adRequest.isBidding() && !TextUtils.isEmpty(splashAd.getECPMLevel())) {
                SplashAd splashAd2 = splashAd;
                splashAd2.biddingSuccess(buildBidParams(ORIM.decrypt(new byte[0], 176), true, ConfigUtil.randomDecrease(Integer.parseInt(splashAd2.getECPMLevel()))), null);
            }
            AppLog2.debugText(AdLogConfig.TAG, ORIM.decrypt(new byte[0], 54));
            // The layout is inflated against OverlayAdManager's current activity, not the activity
            // from adHost.
            adView = (RelativeLayout) View.inflate(OverlayAdManager.getManager().getCurrentActivity(), R.layout.thi, null);
            adHost.attachView(adView, StringDecoder.decode(new byte[0], 56));
            splashAd.show(adView);
        } else {
            AppLog2.debugText(AdLogConfig.TAG, StringDecoder.decode(new byte[0], 77));
            adRequest.failLoad("", ORIM.decrypt(new byte[0], 132));
        }
    }

    public void loadAd(AdRequest adRequest) {
        this.callback = adRequest;
        // Fixed 720 by 1280 size plus four extra key/value pairs for the SDK request.
        RequestParameters build = new RequestParameters.Builder().setHeight(1280).setWidth(720).addExtra(StringDecoder.decode(new byte[0], 129), ORIM.decrypt(new byte[0], 105)).addExtra(StringDecoder.decode(new byte[0], 87), StringDecoder.decode(new byte[0], 12)).addExtra(StringDecoder.decode(new byte[0], 3), ORIM.decrypt(new byte[0], 240)).addExtra(StringDecoder.decode(new byte[0], 96), StringDecoder.decode(new byte[0], 11)).build();
        StringBuilder sb = new StringBuilder();
        sb.append(adRequest.getAdId());
        sb.append(StringDecoder.decode(new byte[0], 28));
        // Logs whether the current activity is null, since the SplashAd below is built with it.
        sb.append(OverlayAdManager.getManager().getCurrentActivity() == null);
        AppLog2.debugText(AdLogConfig.TAG, sb.toString());
        SplashAd splashAd2 = new SplashAd(OverlayAdManager.getManager().getCurrentActivity(), adRequest.getPlacementId(), build, this.splashListener);
        // Cached before load() so onADLoaded can find this ad by callback's request id.
        this.adCache.put(adRequest.getRequestId(), splashAd2);
        splashAd2.load();
    }

    public SplashInteractionListener splashListener = new SplashInteractionListener() {
        public void onAdDismissed() {
            AppLog2.debugText(AdLogConfig.TAG, StringDecoder.decode(new byte[0], 224));
            if (request != null) {
                request.onClose();
            }
            destroyAd();
        }

        public void onAdFailed(String str) {
            AppLog2.debugText(AdLogConfig.TAG, ORIM.decrypt(new byte[0], 172) + str);
            if (callback != null) {
                // Dropping the failed ad from the cache makes a later showAd for this id fail
                // instead of showing it.
                adCache.remove(callback.getRequestId());
                callback.reportError(StringDecoder.decode(new byte[0], 213), ORIM.decrypt(new byte[0], 56), StringDecoder.decode(new byte[0], 94), str);
            }
        }

        public void onLpClosed() {
            AppLog2.debugText(AdLogConfig.TAG, StringDecoder.decode(new byte[0], 243));
            if (request != null) {
                request.onClose();
            }
            destroyAd();
        }

        public void onAdPresent() {
            AppLog2.debugText(AdLogConfig.TAG, StringDecoder.decode(new byte[0], 50));
            request.onShow();
            Inspent.tjShowEvent(request);
        }

        public void onAdClick() {
            AppLog2.debugText(AdLogConfig.TAG, StringDecoder.decode(new byte[0], 209));
            if (request != null) {
                request.onClick();
            }
        }

        public void onAdExposed() {
            if (request != null) {
                request.onExposure();
            }
        }

        // Marks the request loaded, then either starts the bidding round or completes directly.
        public void onADLoaded() {
            if (callback != null) {
                AppLog2.debugText(AdLogConfig.TAG, ORIM.decrypt(new byte[0], 125));
                callback.markLoaded();
                if (callback.isBidding()) {
                    final SplashAd splashAd = adCache.get(callback.getRequestId());
                    callback.setBiddingCallback(new AdRequest.BiddingCallback() {
                        public void onFail() {
                            // A lost bid hands the cache and request to the inherited
                            // reportBidFailure.
                            reportBidFailure(adCache, callback);
                        }

                        public void onWin() {
                            callback.complete();
                        }
                    });
                    // Bidding needs a price; without one the bid fails
                    if (splashAd == null || TextUtils.isEmpty(splashAd.getECPMLevel())) {
                        callback.failBid("", ORIM.decrypt(new byte[0], 53));
                        return;
                    }
                    // The level string is the bid price, e.g. "250" is sent as 250; the request
                    // completes only later, through onWin.
                    int parseInt = Integer.parseInt(splashAd.getECPMLevel());
                    Inspent.tjEvent(callback, "" + parseInt);
                    callback.reportPrice(parseInt);
                    return;
                }
                // Non-bidding loads report the request's priority as text, e.g. 3 becomes "3",
                // then complete.
                AdRequest adRequest = callback;
                StringBuilder sb = new StringBuilder();
                sb.append(callback.getPriority());
                sb.append("");
                Inspent.tjEvent(adRequest, sb.toString());
                callback.complete();
            }
        }

        // Skipping is handled the same as dismissal: close the request and tear down the view.
        public void onAdSkip() {
            AppLog2.debugText(AdLogConfig.TAG, ORIM.decrypt(new byte[0], 81));
            if (request != null) {
                request.onClose();
            }
            destroyAd();
        }

        // Material cache results are only logged; readiness is signalled by onADLoaded.
        public void onAdCacheSuccess() {
            AppLog2.debugText(AdLogConfig.TAG, StringDecoder.decode(new byte[0], 126));
        }

        public void onAdCacheFailed() {
            AppLog2.debugText(AdLogConfig.TAG, StringDecoder.decode(new byte[0], 67));
        }
    };
}
