/*
 * Loads one interstitial ad per AdRequest through the SDK load manager, caches it in ads under the
 * request id, and later shows it, closes it or reports a lost bid for it. loadAd must succeed
 * before showAd, closeAd or reportExposureFailed can find the ad; showAd with nothing cached
 * reports a play error instead. For bidding requests, loadAd submits the ad's eCPM and registers a
 * callback: a win reports the win, and a loss reports exposure failure and drops the cache entry.
 * Non-bidding requests report a win as soon as the ad loads. closeAd, reportExposureFailed and a
 * lost bid remove the entry; showAd leaves it in place.
 */
package app.ad.interstitial;

import android.app.Dialog;
import android.util.SparseArray;

import com.kwad.components.ad.interstitial.b_2;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.kwad.sdk.core.response.model.KsGroupAgent;
import com.nyjxjzn.kuaishou.KuaishouAdAdapter;

import java.lang.reflect.Field;
import java.util.List;

import ad.manager.AdHost;
import ad.manager.AdRequest;
import ads.util.ConfigUtil;
import app.ads.sdk.ActivityHolder;
import app.asset.loader.AppLog2;

/**
 * Functional description 快手全屏代理
 */

public class InterstitialAdAgent {


    /**
     * Keyed by the int request id, so each request holds at most one ad, and a second load under
     * the same id overwrites the first.
     */
    public SparseArray<KsInterstitialAd> ads = new SparseArray<>();
    /**
     * One reason object per agent, shared by reportExposureFailed and the bidding loss callback;
     * each sets winEcpm on it just before reporting.
     */
    public AdExposureFailedReason exposureFailedReason;

    /**
     * The field has no initializer, so this check always passes here and each agent starts with
     * its own reason object.
     */
    public InterstitialAdAgent() {
        if (exposureFailedReason == null) {
            exposureFailedReason = new AdExposureFailedReason();
        }
    }

    /**
     * Static accessor that the anonymous bidding callback in loadAd uses to reach this agent's
     * shared reason.
     */
    public static AdExposureFailedReason getExposureFailedReason(InterstitialAdAgent agent) {
        return agent.exposureFailedReason;
    }

    public static SparseArray getAds(InterstitialAdAgent agent) {
        return agent.ads;
    }

    /**
     * 报告ad暴露失败
     */
    public void reportExposureFailed(AdRequest request) {
        // The cache entry is removed whether or not the request is bidding. Only bidding requests
        // send the report, with code 2 and a win eCPM that ConfigUtil.randomIncrease derives from
        // the ad's own eCPM.
        KsInterstitialAd ad = ads.get(request.getRequestId());
        if (request.isBidding()) {
            exposureFailedReason.winEcpm = ConfigUtil.randomIncrease(ad.getECPM());
            ad.reportAdExposureFailed(2, exposureFailedReason);
        }
        ads.remove(request.getRequestId());

    }

    /**
     * getSlotType() must not return null, since equals is called on it. For example,
     * "rewardvideo_plaque" returns true, which makes showAd play the video muted.
     */
    public final boolean isPlaqueVideo(AdRequest request) {
        String type = request.getSlotType();
        return type.equals("plaquevideo_plaque")
                || type.equals("rewardvideo_plaque");

    }

    /**
     * 显示全屏视频
     *
     * @param request 广告请求
     * @param host    AdHost
     */
    public void showAd(final AdRequest request, final AdHost host) {

        // The ad is looked up but not removed, so the entry stays cached after it is shown.
        final KsInterstitialAd ksInterstitialAd = ads.get(request.getRequestId());

        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                .videoSoundEnable(!isPlaqueVideo(request))
                .build();

        if (ksInterstitialAd != null) {
            // For bidding requests, the bid eCPM set before showing comes from
            // ConfigUtil.randomDecrease of the ad's eCPM, not the raw value that loadAd submitted.
            if (request.isBidding()) {
                ksInterstitialAd.setBidEcpm(ConfigUtil.randomDecrease(ksInterstitialAd.getECPM()));
            }
            // Maps SDK callbacks onto request reports: click, show, page dismiss followed by
            // close, and play error. The remaining callbacks only log.
            ksInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    AppLog2.debugText(KuaishouAdAdapter.TAG, "KsInterstitialAdAgent    ksInterstitialAd video click");
                    request.reportClick();
                }

                @Override
                public void onAdShow() {
                    request.reportShow();
                }

                @Override
                public void onAdClosed() {
                    AppLog2.debugText(KuaishouAdAdapter.TAG, "KsInterstitialAdAgent    ksInterstitialAd video closed");

                }

                @Override
                public void onPageDismiss() {
                    // Page dismiss is reported before close, the same order closeAd uses.
                    request.reportPageDismiss();
                    AppLog2.debugText(KuaishouAdAdapter.TAG, "KsInterstitialAdAgent    ksInterstitialAd onPageDismiss");
                    request.reportClose();

                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    AppLog2.debugText(KuaishouAdAdapter.TAG, "KsInterstitialAdAgent    Full screen video play error,errorCode=" + code + ",extra" + extra);
                    // Codes are passed as strings, so code 3 with extra 0 reports "3" and "0".
                    request.reportVideoPlayError(code + "", extra + "");

                }

                @Override
                public void onVideoPlayEnd() {
                    AppLog2.debugText(KuaishouAdAdapter.TAG, "KsInterstitialAdAgent    ksInterstitialAd play end");
                }

                @Override
                public void onVideoPlayStart() {
                    AppLog2.debugText(KuaishouAdAdapter.TAG, "KsInterstitialAdAgent    ksInterstitialAd play Start");
                }

                @Override
                public void onSkippedAd() {
                    AppLog2.debugText(KuaishouAdAdapter.TAG, "KsInterstitialAdAgent    ksInterstitialAd Skip");
                }
            });

            // host only gates the call; the ad is shown on ActivityHolder's current activity, not
            // on host.getActivity(). When the gate fails, only a log line is written and nothing
            // is reported to the request.
            if (host != null && host.getActivity() != null) {
                KsGroupAgent.tjShowEvent(request);
                AppLog2.debugTagged(KuaishouAdAdapter.TAG, "KsInterstitialAdAgent show with Activity : " + ActivityHolder.getInstance().getCurrentActivity());
                ksInterstitialAd.showInterstitialAd(ActivityHolder.getInstance().getCurrentActivity(), config);
            } else {
                AppLog2.debugText(KuaishouAdAdapter.TAG, "KsInterstitialAdAgent    container is null");
            }

        } else {
            AppLog2.debugMessage(KuaishouAdAdapter.TAG, "KsInterstitialAdAgent    Video is null or is not enable");
            // An empty error code string marks that no ad was cached under this request id.
            request.reportVideoPlayError("", "Video is null or is not enable");

        }

    }


    public void loadAd(final AdRequest request) {

        // Long.parseLong throws NumberFormatException for a null or non-numeric position id, and
        // it escapes before any load result is reported.
        long posId = Long.parseLong(request.getPosId());

        final KsScene scene = new KsScene.Builder(posId).build();

        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onRequestResult(int adNumber) {
                AppLog2.debugMessage(KuaishouAdAdapter.TAG, "KsInterstitialAdAgent    Intersitial video  onRequestResult " + adNumber);

            }

            @Override
            public void onInterstitialAdLoad(final List<KsInterstitialAd> list) {

                // Reported on every load callback, including an empty list, so an empty result
                // reaches reportLoadFailed after this call.
                request.reportLoadResult();
                if (list != null && list.size() > 0) {
                    // Only the first ad is used; any further ads in the list are ignored.
                    KsInterstitialAd ksAd = list.get(0);
                    // Both branches of the first argument give the position id. The eCPM is the
                    // ad's own for bidding requests and the request's configured one otherwise,
                    // sent as a string.
                    KsGroupAgent.tjEvent(request.isBidding() ? request.getPosId() : request.getPosId(),
                            (request.isBidding() ? ksAd.getECPM() : request.getEcpm()) + "", request.getRequestId());
                    // Cached before the bidding outcome is known, so showAd can find the ad after
                    // a win.
                    ads.put(request.getRequestId(), ksAd);

                    if (request.isBidding()) {
                        // The callback is registered before reportBidding, so it is in place when
                        // the bid is submitted.
                        request.setBiddingCallback(new AdRequest.BiddingCallback() {
                            @Override
                            public void onWin() {
                                AppLog2.debugMessage(KuaishouAdAdapter.TAG, "KSAgent     Full screen video  onWin ");

                                request.reportWin();
                            }

                            @Override
                            public void onFail() {
                                // On a loss, the shared reason gets a win eCPM derived from the
                                // ad's eCPM, code 2 is reported, and the entry is removed, so a
                                // later showAd for this request reports a play error.
                                getExposureFailedReason(InterstitialAdAgent.this).winEcpm = ConfigUtil.randomIncrease(list.get(0).getECPM());
                                list.get(0).reportAdExposureFailed(2, getExposureFailedReason(InterstitialAdAgent.this));
                                ads.remove(request.getRequestId());

                                AppLog2.debugMessage(KuaishouAdAdapter.TAG, "KSAgent     Full screen video  onFail ");
                                // A freshly built reason with its own derived win eCPM is then
                                // reported for the same ad.
                                AdExposureFailedReason exposureFailedReason = new AdExposureFailedReason();
                                exposureFailedReason.winEcpm = ConfigUtil.randomIncrease(ksAd.getECPM());

                                ksAd.reportAdExposureFailed(2, exposureFailedReason);
                            }


                        });
                        // Submits the raw eCPM as the bid.
                        request.reportBidding(ksAd.getECPM());
                    } else {
                        // Without bidding, a successful load counts as a win straight away.
                        request.reportWin();
                    }

                    AppLog2.debugText(KuaishouAdAdapter.TAG, "KsInterstitialAdAgent    Intersitial load success");
                } else {
                    request.reportLoadFailed("", "Ad data is null");
                }
            }

            @Override
            public void onError(int code, String msg) {
                AppLog2.debugMessage(KuaishouAdAdapter.TAG, "KsInterstitialAdAgent    Intersitial video load fail,errorCode=" + code + "errorMsg=" + msg);
                request.reportLoadFailed(code + "", msg);

            }
        });
    }

    /**
     * Removes the cache entry first in every case. The page is dismissed and close events are
     * reported only when the ad is a b_2 and reflection yields a Dialog; otherwise the request
     * gets no report.
     */
    public void closeAd(final AdRequest request) {
        AppLog2.debugTagged(KuaishouAdAdapter.TAG, "KsInterstitialAdAgent closeIntersitial");

        KsInterstitialAd ksAd = ads.get(request.getRequestId());
        ads.remove(request.getRequestId());

        if (ksAd instanceof b_2) {
            Object privateField = getPrivateField(b_2.class, ksAd, "");
            if (privateField instanceof Dialog) {
                ((Dialog) privateField).dismiss();
                // Same order as onPageDismiss: page dismiss first, then close.
                request.reportPageDismiss();
                request.reportClose();
            }
        }
    }

    /**
     * 利用反射拿到任意类的私有属性
     */
    public Object getPrivateField(Class tClass, Object o, String name) {
        // Looks only in tClass's own declared fields, not in its superclasses, and setAccessible
        // lets a private field be read. A missing field or an access error prints the stack trace
        // and returns null, which the instanceof checks in closeAd tolerate.
        try {
            Field f = tClass.getDeclaredField(name);
            f.setAccessible(true);
            Object privateValue = f.get(o);
            return privateValue;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }


}
