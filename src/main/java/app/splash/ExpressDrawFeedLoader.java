/*
 * loadAd asks Pangle for one draw-feed express ad by the request's code id. On load it stores the
 * first ad by request id, attaches listeners that forward clicks, shows and render results to the
 * request, and starts rendering. The request receives the view only after rendering succeeds, and
 * is then told it has loaded. destroyAd frees the stored ad and releases the request.
 */
package app.splash;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import ad.manager.AdRequest;
import ad.manager.OverlayAdManager;

/**
 * Pangle's draw-feed (full-screen vertical feed) express ad: loads one for the request, renders it into the request's ad
 * view and reports its showing and clicks; destroying it releases the request.
 */
public class ExpressDrawFeedLoader {
    /**
     * Keyed by request id so that destroyAd can find the ad a request loaded.
     */
    private final SparseArray<TTNativeExpressAd> ads = new SparseArray<>();

    public void loadAd(final AdRequest request) {
        AdSlot slot = new AdSlot.Builder().setCodeId(request.getCodeId()).setSupportDeepLink(true).setAdCount(1).build();
        // A new TTAdNative is created for each load, from the overlay manager's application.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(OverlayAdManager.getManager().getApplication());
        adNative.loadExpressDrawFeedAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                request.reportError(String.valueOf(code), message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.isEmpty()) {
                    // An empty result is reported to the request with an empty code string.
                    request.reportError("", "no draw feed ad");
                    return;
                }
                // Only the first ad is used, matching the count of one set on the slot.
                TTNativeExpressAd ad = list.get(0);
                ads.put(request.getRequestId(), ad);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        request.onClicked();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        request.onShown();
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        // Render failures reach the request the same way as load errors: the code
                        // as a string plus the message.
                        request.reportError(String.valueOf(code), message);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The view is set before onAdLoaded, so whatever onAdLoaded triggers
                        // already finds it on the request.
                        request.setAdView(view);
                        request.onAdLoaded();
                    }
                });
                // The listener is attached before render, so no render callback arrives without a
                // listener in place.
                ad.render();
            }
        });
    }

    public void destroyAd(AdRequest request) {
        TTNativeExpressAd ad = ads.get(request.getRequestId());
        if (ad != null) {
            ad.destroy();
            ads.remove(request.getRequestId());
        }
        // release runs even when no ad was stored, for example after a failed load.
        request.release();
    }
}
