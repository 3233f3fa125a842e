/*
 * Loads and shows full-screen interstitial ads, keeping one ad per request key. loadAd builds an
 * ad on the current activity, stores it in interstitialAds, sets its video options and starts
 * loading. The SDK callbacks then report receive, load, exposure, click, close and no-fill back to
 * the same AdRequest. A bidding request first submits its price, and only a won bid is reported as
 * loaded. showAd must come after a load: it looks up the stored ad, reports the win and shows it
 * on the host's activity. The entry is removed on no-fill, failed show or close.
 */
package ad.nativeexpress;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.ADRewardListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.zc.dc.ORIM;

import java.util.Map;

import com.zc.dc.StringCodec;
import ad.manager.AdHost;
import ad.manager.AdRequest;
import ad.manager.OverlayAdManager;
import app.asset.loader.AppLog2;

public class InterstitialAdProvider extends AdBidNotifier {

    /**
     * Ads keyed by request key. loadAd puts the ad here before loading starts, so every callback
     * can look it up by the same key.
     */
    private final SparseArray<UnifiedInterstitialAD> interstitialAds = new SparseArray<>();
    /**
     * Per request key, whether the ad has opened. It is reset to false when loading completes, set
     * true in onADOpened, and read and deleted in onADClosed.
     */
    private final SparseBooleanArray openedFlags = new SparseBooleanArray();

    
    /**
     * Passes this provider's ad map with the request to the inherited reportLoss, so the loss is
     * matched by the request's key.
     */
    public void reportLossFor(final AdRequest request) {
        reportLoss(interstitialAds, request);
    }

    /**
     * 展示广告
     */
    public void showAd(AdRequest adRequest, AdHost host) {
        AppLog2.debugText(StringCodec.decode(new byte[]{}, 156), ORIM.decrypt(new byte[]{}, 39));
        // Null when loadAd never stored an ad for this key, or when onNoAD or onADClosed already
        // removed it.
        UnifiedInterstitialAD interstitialAD = interstitialAds.get(adRequest.getRequestKey());
        if (interstitialAD == null
                || host == null
                || host.getActivity() == null) {
            adRequest.notifyShowFailed(StringCodec.decode(new byte[]{}, 149), ORIM.decrypt(new byte[]{}, 54));
            // Dropping the entry means a later showAd for this key fails the same way instead of
            // reusing this ad.
            interstitialAds.remove(adRequest.getRequestKey());
        } else {
            //竞价回调
            reportWin(interstitialAds, adRequest);
            //展示广告
            interstitialAD.showFullScreenAD(host.getActivity());
        }
    }

    private void configureVideo(final UnifiedInterstitialAD interstitialAD) {
        // Autoplay is muted, the detail page is off, and a cover image and progress bar are
        // requested. The policy value is passed to the SDK as it stands.
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setEnableDetailPage(false)
                .setAutoPlayPolicy(1)
                .setNeedCoverImage(true).setNeedProgressBar(true)
                .build();
        interstitialAD.setVideoOption(option);
        // Duration limits passed to the SDK: minimum 5, maximum 60.
        interstitialAD.setMinVideoDuration(5);
        interstitialAD.setMaxVideoDuration(60);

    }

    
    public void release(AdRequest adRequest) {
    }

    
    public void loadAd(final AdRequest request) {


        AppLog2.debugTagged(StringCodec.decode(new byte[]{}, 8), ORIM.decrypt(new byte[]{}, 181) + request.getPlacementId()
                + (OverlayAdManager.getManager().getCurrentActivity() == null));
        // The ad constructor needs an activity. If there is none, or it is finishing or destroyed,
        // nothing is built or loaded and no callback reaches the request.
        Activity activity = OverlayAdManager.getManager().getCurrentActivity();
        if (activity != null && !activity.isFinishing()) {
            // Activity.isDestroyed exists only from API 17, so older devices rely on the
            // isFinishing check alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed()) return;
            }
            UnifiedInterstitialAD interstitialAd = new UnifiedInterstitialAD(activity, request.getPlacementId(), new UnifiedInterstitialADListener() {
                //加载完成：竞价时先出价，否则直接通知加载成功
                public void handleLoaded() {
                    // Every load completion starts the request as not opened, so an earlier open
                    // cannot make a new close count.
                    openedFlags.put(request.getRequestKey(), false);
                    UnifiedInterstitialAD interstitialAD = interstitialAds.get(request.getRequestKey());
                    if (request.isBidding()) {
                        if (interstitialAD == null) {
                            request.notifyLoadFailed("", ORIM.decrypt(new byte[]{}, 54));
                        } else {
                            int ecpm = interstitialAD.getECPM();
                            // The callback is set before the price is submitted, so it is in place
                            // for whatever result submitBidPrice leads to.
                            request.setBiddingCallback(new AdRequest.BiddingCallback() {
                                @Override
                                public void onFail() {
                                    AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 59), ORIM.decrypt(new byte[]{}, 69));
                                    reportLoss(interstitialAds, request);
                                }

                                @Override
                                public void onWin() {
                                    AppLog2.debugTagged(StringCodec.decode(new byte[]{}, 164), StringCodec.decode(new byte[]{}, 74));
                                    request.notifyLoaded();
                                }
                            });
                            if (ecpm == -1) {
                                request.notifyLoadFailed("", ORIM.decrypt(new byte[]{}, 84));
                            } else {
                                request.submitBidPrice(ecpm);
                            }
                        }
                    } else {
                        request.notifyLoaded();
                    }
                }

                @Override
                public void onADReceive() {
                    request.notifyReceived();
                    UnifiedInterstitialAD interstitialAD = interstitialAds.get(request.getRequestKey());
                    if (interstitialAD != null && interstitialAD.getExtraInfo() != null
                            && !TextUtils.isEmpty((String) interstitialAD.getExtraInfo().get(StringCodec.decode(new byte[]{}, 91)))) {
                        String s = (String) interstitialAD.getExtraInfo().get(ORIM.decrypt(new byte[]{}, 188));
                        request.putExtra(ORIM.decrypt(new byte[]{}, 204), s);
                    }
                    if (interstitialAD != null) {
                        String apkInfoUrl = interstitialAD.getApkInfoUrl();
                        String s = StringCodec.decode(new byte[]{}, 6) + apkInfoUrl;
                        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 119), s);
                        // The reported price is the ad's own eCPM when bidding and the request's
                        // fixed eCPM otherwise. It is sent as text, so a fixed eCPM of 50 becomes
                        // "50".
                        int ecpm = request.isBidding() ? interstitialAD.getECPM() : request.getFixedEcpm();
                        EventReporter.reportApkInfo(request, apkInfoUrl, ecpm + "");
                    }
                    if (interstitialAD != null && interstitialAD.getAdPatternType() != 2) {
                        handleLoaded();
                    }
                }

                @Override
                public void onADExposure() {
                    String s = StringCodec.decode(new byte[]{}, 245) + request.getRequestKey();
                    AppLog2.debugTagged(StringCodec.decode(new byte[]{}, 15), s);
                    request.notifyExposed();
                    // Records are flushed at exposure, once the request has been notified.
                    EventReporter.flushRecords(request);
                }

                @Override
                public void onADClicked() {
                    String s = StringCodec.decode(new byte[]{}, 105) + request.getRequestKey();
                    AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 213), s);
                    request.notifyClicked();
                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onADOpened() {
                    String s = StringCodec.decode(new byte[]{}, 57) + request.getRequestKey();
                    AppLog2.debugTagged(StringCodec.decode(new byte[]{}, 28), s);
                    openedFlags.put(request.getRequestKey(), true);
                }

                @Override
                public void onADClosed() {
                    AppLog2.debugTagged(StringCodec.decode(new byte[]{}, 37), ORIM.decrypt(new byte[]{}, 207));
                    //仅在已打开时统计关闭
                    if (openedFlags.get(request.getRequestKey())) {
                        request.recordClosedAfterOpen();
                    }
                    openedFlags.delete(request.getRequestKey());
                    request.notifyClosed();
                    UnifiedInterstitialAD interstitialAD = interstitialAds.get(request.getRequestKey());
                    if (interstitialAD != null) {
                        AppLog2.debugTagged(StringCodec.decode(new byte[]{}, 139), ORIM.decrypt(new byte[]{}, 1));
                        interstitialAD.close();
                        interstitialAD.destroy();
                    }
                    interstitialAds.remove(request.getRequestKey());
                }

                @Override
                public void onVideoCached() {
                    handleLoaded();
                }

                @Override
                public void onRenderSuccess() {
                    String s = ORIM.decrypt(new byte[]{}, 165) + request.getRequestKey();
                    AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 20), s);
                }

                @Override
                public void onRenderFail() {
                    String s = ORIM.decrypt(new byte[]{}, 38) + request.getRequestKey();
                    AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 251), s);
                }

                @Override
                public void onNoAD(AdError adError) {
                    String s = ORIM.decrypt(new byte[]{}, 6) + adError.getErrorCode()
                            + StringCodec.decode(new byte[]{}, 251) + adError.getErrorMsg();
                    AppLog2.debugTagged(StringCodec.decode(new byte[]{}, 59), s);
                    request.notifyLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                    interstitialAds.remove(request.getRequestKey());
                }
            });
            // Stored before loadFullScreenAD so the load callbacks can find the ad by the
            // request's key.
            interstitialAds.put(request.getRequestKey(), interstitialAd);

            configureVideo(interstitialAd);
            //加载广告
            interstitialAd.loadFullScreenAD();

            // The video listener only logs playback events and never notifies the request.
            interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                @Override
                public void onVideoInit() {
                    AppLog2.debugText(StringCodec.decode(new byte[]{}, 224), StringCodec.decode(new byte[]{}, 19));
                }

                @Override
                public void onVideoLoading() {
                    AppLog2.debugText(ORIM.decrypt(new byte[]{}, 18),
                            ORIM.decrypt(new byte[]{}, 96));
                }

                @Override
                public void onVideoReady(long duration) {
                    String s = ORIM.decrypt(new byte[]{}, 206) + duration;
                    AppLog2.debugText(StringCodec.decode(new byte[]{}, 49), s);
                }

                @Override
                public void onVideoStart() {
                    AppLog2.debugText(StringCodec.decode(new byte[]{}, 170), StringCodec.decode(new byte[]{}, 38));
                }

                @Override
                public void onVideoPause() {
                    AppLog2.debugText(StringCodec.decode(new byte[]{}, 93), ORIM.decrypt(new byte[]{}, 47));
                }

                @Override
                public void onVideoComplete() {
                    AppLog2.debugText(StringCodec.decode(new byte[]{}, 196), StringCodec.decode(new byte[]{}, 162));
                }

                @Override
                public void onVideoError(AdError error) {
                    String msg = StringCodec.decode(new byte[]{}, 126) + error.getErrorCode()
                            + ORIM.decrypt(new byte[]{}, 141) + error.getErrorMsg();
                    AppLog2.debugText(StringCodec.decode(new byte[]{}, 235), msg);
                }

                @Override
                public void onVideoPageOpen() {
                    AppLog2.debugText(StringCodec.decode(new byte[]{}, 109), StringCodec.decode(new byte[]{}, 165));
                }

                @Override
                public void onVideoPageClose() {
                    AppLog2.debugText(StringCodec.decode(new byte[]{}, 102), StringCodec.decode(new byte[]{}, 101));
                }
            });

            interstitialAd.setRewardListener(new ADRewardListener() {
                @Override
                public void onReward(Map<String, Object> map) {
                    String msg = StringCodec.decode(new byte[]{}, 194) + map.get(ORIM.decrypt(new byte[]{}, 216));
                    AppLog2.debugText(ORIM.decrypt(new byte[]{}, 195), msg);
                    // Every reward callback grants a reward of 1. The map is only read for
                    // logging.
                    request.notifyReward(1);
                }
            });
        }
    }

}
