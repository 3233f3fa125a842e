/*
 * Loads and shows banner express ads through the ad SDK for AdRequest objects handed in by an ad
 * manager. loadAd starts a request. Bidding requests are preloaded by loadPreloadedAd, which
 * caches the ad in ads by request id and records its price. Non-bidding requests report a win at
 * once. renderAd then either renders the cached bidding ad after sending a win notice, or, for
 * non-bidding requests, loads and renders in one pass through loadBannerAd. attachListeners places
 * the rendered view into the host and records it in adViews, so destroyAd and releaseAd can later
 * drop the view and the cached ad, with a loss notice for lost bids.
 */
package app.splash;

import android.app.Activity;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quaneto.adapter.HeadlineAdapter;
import com.pineapple.weather.R;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;
import ads.util.ConfigUtil;
import ad.manager.AdHost;
import ad.manager.AdRequest;
import ad.manager.OverlayAdManager;
import app.ads.sdk.ActivityHolder;
import app.links.config.WeatherCardManager;
import app.asset.loader.AppLog2;
import app.ui.toast.ViewUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 横幅模板广告适配器
 */
public class BannerAdLoader extends AdAdapter {
    /**
     * Rendered ad views keyed by request id; filled on render success and emptied by destroyAd,
     * which also detaches the view.
     */
    public SparseArray<View> adViews = new SparseArray<>();
    /**
     * Loaded bidding ads keyed by request id, held between load and the win or loss outcome;
     * removed by releaseAd, destroyAd or a failed bid.
     */
    public SparseArray<TTNativeExpressAd> ads = new SparseArray<>();
    /**
     * Counts consecutive bidding preloads that went out without the prime code id; reset to zero
     * whenever it is attached.
     */
    public int retryCount;
    /**
     * Code id of the first request that enabled the prime option; kept for this adapter's lifetime
     * and sent with later requests.
     */
    public String primeRit;

    /**
     * Divides the value by the current activity's display density and rounds half up by adding 0.5
     * before truncating; e.g. 438 at density 3.0 gives 146.5, so 146. Needs ActivityHolder to hold
     * an activity.
     */
    public static int dpToPx(float dp) {
        return (int) (dp / ActivityHolder.getInstance().getActivity()
                .getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 获取广告横幅
     */
    public void loadBannerAd(AdRequest adRequest, AdHost adHost) {

        // Non-bidding path reached from renderAd: loads one banner and renders it straight away,
        // with no caching or price handling.
        Activity activity = ActivityHolder.getInstance().getActivity();

        AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 251) + adRequest.getCodeId());
        DisplayMetrics metrics = OverlayAdManager.getManager().getApplication().getResources().getDisplayMetrics();
        float scale = OverlayAdManager.getManager().getApplication().getResources().getDisplayMetrics().density;

        int height = 0;
        int iw = WeatherCardManager.getInstance().getLayoutMode();
        int width;
        Point point = new Point();
        // Screen width in pixels drives the requested ad width.
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 131) + point.x);
        // Layout mode 0 asks for a narrower banner at 0.40625 of the screen width, e.g. 1080 px
        // gives 438; any other mode uses the full width.
        if (iw == 0) {
            width = (int) (point.x * 0.40625f);
            height = Math.round(point.x / 6.4f / 2f);
            AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 212));
        } else {
            AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 180));
            width = point.x;
            height = Math.round(point.x / 6.4f);
        }

        AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 211)+width);

        // The width goes through dpToPx before entering the slot, while the accepted express
        // height stays fixed at 55.
        width = dpToPx(width);
        AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 143)+width);


        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adRequest.getCodeId())

                .setSupportDeepLink(true)

                .setAdCount(1)

                .setExpressViewAcceptedSize(width,55f)
                .setImageAcceptedSize(640, 100)
                .build();


        // The native loader is built from the application context, so loading itself does not need
        // the current activity; only placing the view does.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(OverlayAdManager.getManager().getApplication());
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 127) + i +
                        StringDecoder.decode(new byte[]{}, 38) + s);

                // Load failures here go to reportError, whereas the preload path uses
                // reportFailure.
                adRequest.reportError(String.valueOf(i), s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {

                // Marked loaded before any checks, so a later host or touch-intercept rejection
                // comes after the loaded state.
                adRequest.markLoaded();

                TTNativeExpressAd ttNativeExpressAd = list.get(0);

                // Copies one media extra into the request only when that string is non-empty.
                if (ttNativeExpressAd != null) {
                    if (ttNativeExpressAd.getMediaExtraInfo() != null) {
                        if (!TextUtils.isEmpty((String) ttNativeExpressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 31)))) {
                            adRequest.putExtra(StringDecoder.decode(new byte[]{}, 211), (String) ttNativeExpressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 168)));
                        }
                    }
                }

                // For bidding requests the stats event carries a value read from the ad's media
                // extras, otherwise the placement id; both become strings by concatenating an
                // empty string.
                Inspent.tjEvent(adRequest, adRequest.isBidding() ?
                        ttNativeExpressAd.getMediaExtraInfo().get(ORIM.decrypt(new byte[]{}, 101)) + "" : adRequest.getPlacementId() + "");

                // Without a host or its activity there is nowhere to place the view, and
                // setDislikeCallback needs that activity, so the request fails here.
                if (adHost == null || adHost.getActivity() == null) {
                    AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 47));
                    adRequest.reportError("", ORIM.decrypt(new byte[]{}, 92));
                    return;
                }

                AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 212));

                // While the overlay manager intercepts touches, the ad is not rendered and the
                // request is reported as an error.
                if (OverlayAdManager.getManager().isInterceptTouch()) {
                    adRequest.reportError("", ORIM.decrypt(new byte[]{}, 91));
                    AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 45));
                } else {

                    // A skipped request is loaded but never rendered; listeners are attached
                    // before render so the render callbacks are received.
                    if (adRequest.getStatus() != AdRequest.SKIPPED) {
                        attachListeners(ttNativeExpressAd, adRequest, adHost);
                        ttNativeExpressAd.render();
                    }

                }
            }
        });

    }

    /**
     * For a bidding request still cached, sends the SDK a loss notice priced by
     * ConfigUtil.randomIncrease on the ad's media-extra value, then drops the cache entry in every
     * case.
     */
    @Override
    public void releaseAd(AdRequest adRequest) {
        if (adRequest.isBidding() && ads.get(adRequest.getRequestId()) != null) {
            ads.get(adRequest.getRequestId()).loss((double) ConfigUtil
                    .randomIncrease((Integer) ads.get(adRequest.getRequestId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 228))), ORIM.decrypt(new byte[]{}, 64), null);
        }

        ads.remove(adRequest.getRequestId());
    }


    /**
     * Bidding path reached from loadAd: builds the same slot as loadBannerAd but marked as a
     * preload, optionally adds the prime code id, and only caches the result; rendering waits for
     * renderAd.
     */
    public final void loadPreloadedAd(AdRequest request) {
        Activity activity = ActivityHolder.getInstance().getActivity();
        AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 89) + request.getCodeId());
        DisplayMetrics metrics = OverlayAdManager.getManager().getApplication().getResources().getDisplayMetrics();
        float scale = OverlayAdManager.getManager().getApplication().getResources().getDisplayMetrics().density;
        int height = 0;
        int iw = WeatherCardManager.getInstance().getLayoutMode();
        int width;
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 186)+point.x);
        if (iw == 0) {
            width = (int) (point.x * 0.40625f);
            height = Math.round(point.x/6.4f/2f);
            AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 134));
        }else {
            AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 143));
            width = point.x;
            height = Math.round(point.x/6.4f);
        }

        AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 23)+width);
        width = dpToPx(width);
        AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 217)+width);

        // The builder is kept unbuilt so the prime options below can still be added.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(request.getCodeId())

                .setSupportDeepLink(true)

                .setAdCount(1)

                .setExpressViewAcceptedSize(width,55f)
                .setImageAcceptedSize(640, 100)
                .setAdLoadType(TTAdLoadType.PRELOAD);

        // 按配置决定本次请求是否带上主代码位和加载序号
        String isPrimeRit = request.getConfig(StringDecoder.decode(new byte[]{}, 18));
        // With no config entry no prime options are sent; a missing outer key throws JSONException
        // and skips the whole block, while a missing inner count leaves isit at 0.
        if(!TextUtils.isEmpty(isPrimeRit)) {
            try {
                JSONObject jsonObject = new JSONObject(isPrimeRit);
                int is_prime_rit = jsonObject.getInt(StringDecoder.decode(new byte[]{}, 176));
                int isit = 0;
                try {
                    isit = jsonObject.getInt(ORIM.decrypt(new byte[]{}, 20));
                }catch (JSONException e){
                    e.printStackTrace();
                }
                if(is_prime_rit == 1){
                    // Only the first code id seen is stored, so later requests reuse it even if
                    // their own code id differs.
                    if(primeRit == null){
                        primeRit = request.getCodeId();
                    }
                    // Prime options go out when isit is 0, for non-bidding requests, or on every
                    // isit-th bidding request; e.g. with isit 3 the first two calls raise
                    // retryCount to 1 and 2, and the third sees 2+1>=3, attaches them and resets
                    // the count.
                    if(isit == 0 || !request.isBidding()||(retryCount+1)>=isit) {
                        if(request.isBidding()){
                            AppLog2.debugText(HeadlineAdapter.TAG, request.getLogPrefix()+ StringDecoder.decode(new byte[]{}, 201) +isit);
                        }
                        builder.setPrimeRit(primeRit);
                        // The load-sequence config must be an integer string, since
                        // Integer.valueOf is applied to it as is.
                        builder.setAdloadSeq(Integer.valueOf(request.getConfig(ORIM.decrypt(new byte[]{}, 8))));
                        AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 114) + primeRit
                                + StringDecoder.decode(new byte[]{}, 110)
                                + request.getConfig(ORIM.decrypt(new byte[]{}, 81)));
                        retryCount = 0;
                    }else {
                        retryCount++;
                    }
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }

        AdSlot adSlot = builder.build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(OverlayAdManager.getManager().getApplication());
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 80) + i +
                        ORIM.decrypt(new byte[]{}, 219) + s);

                // Preload failures go to reportFailure, the failure route used throughout this
                // flow.
                request.reportFailure(String.valueOf(i), s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {

                request.markLoaded();

                // A null or empty result is reported as a failure after markLoaded.
                if (list == null || list.size() == 0) {

                    request.reportFailure("", StringDecoder.decode(new byte[]{}, 135));

                    return;
                }

                TTNativeExpressAd ttNativeExpressAd = list.get(0);

                // Unlike loadBannerAd, a null media-extras map is tolerated here and becomes the
                // string "null" in the event value.
                Inspent.tjEvent(request, request.isBidding() ? (ttNativeExpressAd.getMediaExtraInfo() == null ? null
                        : ttNativeExpressAd.getMediaExtraInfo().get(ORIM.decrypt(new byte[]{}, 60))) + "" : request.getPlacementId() + "");

                    if (ttNativeExpressAd != null) {
                        if (ttNativeExpressAd.getMediaExtraInfo() != null) {
                            if (!TextUtils.isEmpty((String) ttNativeExpressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 35)))) {
                                request.putExtra(StringDecoder.decode(new byte[]{}, 49), (String) ttNativeExpressAd.getMediaExtraInfo().get(ORIM.decrypt(new byte[]{}, 217)));
                            }
                        }
                    }

                TTNativeExpressAd bidAd = list.get(0);
                // The callback is registered before the price check below, so it exists even when
                // that check fails the request.
                request.setBiddingCallback(new AdRequest.BiddingCallback() {

                    @Override
                    public void onWin() {
                        AppLog2.debugTagged(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 71));

                        // Winning only reports; the SDK win notice and rendering happen later in
                        // renderAd.
                        request.reportWin();

                    }

                    @Override
                    public void onFail() {

                        AppLog2.debugTagged(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 248));

                        // A lost bid tells the SDK a price raised by ConfigUtil.randomIncrease and
                        // drops the cached ad, so renderAd will not find it.
                        bidAd.loss((double) ConfigUtil.randomIncrease((Integer) bidAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 119))), StringDecoder.decode(new byte[]{}, 236), null);

                        ads.remove(request.getRequestId());

                    }

                });

                // Without a price in the media extras the ad cannot bid, so the request fails and
                // the ad is never cached.
                if (bidAd.getMediaExtraInfo() == null || bidAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 173)) == null) {
                    request.reportFailure("", ORIM.decrypt(new byte[]{}, 209));
                    return;
                }

                // The price must be stored as an Integer in the extras for this cast to succeed.
                request.setPrice((Integer) bidAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 2)));
                // Cached under the request id so renderAd, releaseAd and destroyAd can find it.
                ads.put(request.getRequestId(), bidAd);
                Inspent.tjEvent(request, request.getPlacementId() + "");

            }
        });
    }

    /**
     * Second phase after loadAd; non-bidding requests defer fully to loadBannerAd, which repeats
     * the host and touch checks itself.
     */
    @Override
    public void renderAd(AdRequest request, AdHost host) {
        if (!request.isBidding()) {
            loadBannerAd(request,host);
            return;
        }

        if (host == null || host.getActivity() == null){
            AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 31));
            request.reportError("", ORIM.decrypt(new byte[]{}, 6));
            return;

        }

        AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 36));

        if (OverlayAdManager.getManager().isInterceptTouch()) {
            request.reportError("", StringDecoder.decode(new byte[]{}, 73));
            AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 101));
            return;
        }

        // Looks up the ad cached by loadPreloadedAd under the same request id.
        TTNativeExpressAd ttNativeExpressAd = ads.get(request.getRequestId());

        if (ttNativeExpressAd != null && request.isBidding()) {
            // The win notice carries the price lowered by ConfigUtil.randomDecrease.
            ttNativeExpressAd.win((double) ConfigUtil.randomDecrease((Integer) ttNativeExpressAd.getMediaExtraInfo().get(ORIM.decrypt(new byte[]{}, 25))));
        }

        if (request.getStatus() != AdRequest.SKIPPED) {
            attachListeners(ttNativeExpressAd, request, host);
            ttNativeExpressAd.render();
        }
    }

    /**
     * First phase: bidding requests preload and cache, while non-bidding requests report a win at
     * once and do their actual load in renderAd.
     */
    @Override
    public void loadAd(AdRequest adRequest) {
        if(adRequest.isBidding()) {
            loadPreloadedAd(adRequest);
        }else {
            adRequest.reportWin();
        }
    }

    /**
     * Detaches the rendered view, drops both map entries, then releases the request; also called
     * when the user picks a dislike option.
     */
    @Override
    public void destroyAd(AdRequest request) {

        ViewUtils.removeView(adViews.get(request.getRequestId()));
        adViews.remove(request.getRequestId());
        ads.remove(request.getRequestId());
        request.release();

        AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 237));
    }

    /**
     * Wires display and dislike callbacks; adHost must be non-null because setDislikeCallback
     * reads its activity, which both callers check first.
     */
    public final void attachListeners(TTNativeExpressAd ttNativeExpressAd, AdRequest request, AdHost adHost) {
        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 105) + i);
                request.onClicked();
            }

            @Override
            public void onAdShow(View view, int i) {
                AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 195) + i);
                // A show counts toward the request and is also sent as a stats event.
                request.onShown();
                Inspent.tjShowEvent(request);
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 155) + i +ORIM.decrypt(new byte[]{}, 6)+ s);
                request.reportError(String.valueOf(i), s);
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 225) + v + ORIM.decrypt(new byte[]{}, 73) + v1);

                // A request skipped between render and this callback leaves its view unattached.
                if (request.getStatus() == AdRequest.SKIPPED) {
                    return;
                }

                Activity activity = ActivityHolder.getInstance().getActivity();

                AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 239)+activity.toString()
                        +ORIM.decrypt(new byte[]{}, 2)+activity.getClass().getName());

                // The touch-intercept check is repeated here because it can change between the
                // render call and this callback.
                if (OverlayAdManager.getManager().isInterceptTouch()) {
                    request.reportError("", StringDecoder.decode(new byte[]{}, 45));
                    AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 253));
                    return;
                }

                // Wrap-content params with bottom-center gravity apply when the view goes into the
                // FrameLayout or straight into the activity content.
                ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((FrameLayout.LayoutParams) lp).gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                // A fixed resource id is set on every rendered view.
                view.setId(R.id.zxo);

                FrameLayout layout = new FrameLayout(ActivityHolder.getInstance().getActivity());

                if (adHost != null) {
                    // Layout mode 0 matches the narrow width requested at load, so the view sits
                    // bottom-centered inside a new FrameLayout; other modes hand the view to the
                    // host as is.
                    if(WeatherCardManager.getInstance().getLayoutMode() == 0) {
                        layout.addView(view, lp);
                        adHost.attachToContainer(layout, StringDecoder.decode(new byte[]{}, 120));
                    }else {
                        adHost.attachToContainer(view, ORIM.decrypt(new byte[]{}, 34));
                    }
                }else {
                    // With no host, the view is added over the current activity's content.
                    ActivityHolder.getInstance().getActivity().addContentView(view, lp);
                }

                request.markRendered();

                // Recorded so destroyAd can find and remove this view by request id.
                adViews.put(request.getRequestId(), view);

            }
        });

        ttNativeExpressAd.setDislikeCallback(adHost.getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int i, String s, boolean b) {
                // Choosing any dislike reason removes the ad entirely through destroyAd.
                destroyAd(request);
                AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 26) + s);
            }

            @Override
            public void onCancel() {
                AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 114));
            }
        });
    }
}
