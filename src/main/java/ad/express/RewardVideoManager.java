/*
 * Loads and shows Baidu rewarded video ads for AdRequest objects and passes the SDK callbacks on
 * to each request. loadAd creates a RewardVideoAd, stores it in rewardVideoAds under the request
 * id and starts loading. onAdLoaded then either marks the request ready or reports its bid and
 * waits for the auction outcome. showAd sends the win report, shows the ad and drops the entry,
 * while a loss goes through reportBidFailure. Non-bidding loads that arrive while the shown
 * request is in state 5 wait in pendingAds and are drained one per close.
 */
package ad.express;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.sdk.bridge.AdLogConfig;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.asset.loader.AppLog2;
import ad.manager.OverlayAdManager;
import ad.manager.AdRequest;
import ads.util.ConfigUtil;
import com.zc.dc.StringDecoder;

public class RewardVideoManager extends BidHelper {
    /**
     * Holds each created ad by request id until a load failure, showAd or a loss report removes
     * it.
     */
    public SparseArray<RewardVideoAd> rewardVideoAds = new SparseArray<>();
    /**
     * Set by showAd. loadAd checks its state to decide whether to defer.
     */
    public AdRequest currentAd;
    // 激励视频，等待加载的广告请求
    public List<AdRequest> pendingAds = new ArrayList<>();
    /**
     * One flag is shared by every request of this manager. It is cleared on show and set on a
     * positive verification, and on close it chooses between a reward close and a show error.
     */
    public boolean rewarded = false;

    public void loadAd(AdRequest ad) {
        AppLog2.debug(AdLogConfig.TAG, StringDecoder.decode(new byte[]{},236)+ad.getId());
        // 当前广告状态为5时暂不加载，非竞价请求进入等待队列
        if (currentAd != null && (currentAd == null || currentAd.getState() == 5)) {
            if (!ad.isBidding()) {
                pendingAds.add(ad);
            }
            return;
        }

        RewardVideoAd rewardVideoAd = new RewardVideoAd(OverlayAdManager.getManager().getContext(), ad.getPlacementId(), new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                AppLog2.debug(AdLogConfig.TAG, StringDecoder.decode(new byte[]{},183));
                ad.notifyShow();
                rewarded = false;
                Inspent.tjShowEvent(ad);
            }

            @Override
            public void onAdClick() {
                AppLog2.debug(AdLogConfig.TAG, ORIM.decrypt(new byte[]{},45));
                ad.notifyClick();
            }

            @Override
            public void onRewardVerify(boolean verify) {
                AppLog2.debug(AdLogConfig.TAG, ORIM.decrypt(new byte[]{},66) + verify);
                if (verify) {
                    rewarded = true;
                    ad.notifyRewardVerified();
                }
            }

            @Override
            public void onAdClose(float v) {
                AppLog2.debug(AdLogConfig.TAG, StringDecoder.decode(new byte[]{},237));
                if (rewarded) {
                    ad.notifyRewardClose();
                } else {
                    ad.notifyShowError("", StringDecoder.decode(new byte[]{},53));
                }
                ad.notifyClose();

                // The head is loaded before it is removed. If loadAd defers it again, it is
                // appended to the tail, so remove(0) drops the old copy: [A] becomes [A, A], then
                // [A].
                if (pendingAds.size() > 0) {
                    loadAd(pendingAds.get(0));
                    pendingAds.remove(0);
                }
            }

            @Override
            public void onAdFailed(String msg) {
                AppLog2.debug(AdLogConfig.TAG,StringDecoder.decode(new byte[]{},20)+msg);
                // With the entry gone, a later showAd for this id reports a show error.
                rewardVideoAds.remove(ad.getId());
                ad.notifyLoadError("",msg);
            }

            @Override
            public void onAdLoaded() {
                AppLog2.debug(AdLogConfig.TAG, StringDecoder.decode(new byte[]{},99));
                // Captures the outer manager so the BiddingCallback's onFail can report the loss
                // through this manager's map.
                BidHelper rewardVideoManager = RewardVideoManager.this;
                ad.notifyLoaded();
                if (ad.isBidding()) {
                    RewardVideoAd rewardVideoAd = rewardVideoAds.get(ad.getId());
                    ad.setBiddingCallback(new AdRequest.BiddingCallback() {
                        @Override
                        public void onWin() {
                            ad.notifyReady();
                        }

                        @Override
                        public void onFail() {
                            rewardVideoManager.reportBidFailure(rewardVideoAds, ad);
                        }
                    });
                    // A bidding request reports its parsed level as its bid and becomes ready only
                    // in onWin. Without a level it gets a load error and its ad stays in the map.
                    if (rewardVideoAd != null && !TextUtils.isEmpty(rewardVideoAd.getECPMLevel())) {
                        int eCPM = Integer.parseInt(rewardVideoAd.getECPMLevel());
                        Inspent.tjEvent(ad, "" + eCPM);
                        ad.notifyBidPrice(eCPM);
                    } else {
                        ad.notifyLoadError("", StringDecoder.decode(new byte[]{},224));
                    }
                } else {
                    // Non-bidding requests are ready at once, and their configured price is
                    // recorded instead.
                    Inspent.tjEvent(ad, "" + ad.getPrice());
                    ad.notifyReady();
                }
            }

            @Override
            public void onAdSkip(float v) {
            }

            @Override
            public void onVideoDownloadFailed() {
                AppLog2.debug(AdLogConfig.TAG, ORIM.decrypt(new byte[]{},217));
            }

            @Override
            public void playCompletion() {
                AppLog2.debug(AdLogConfig.TAG, StringDecoder.decode(new byte[]{},142));
            }

            @Override
            public void onVideoDownloadSuccess() {
                AppLog2.debug(AdLogConfig.TAG, StringDecoder.decode(new byte[]{},26));
            }
        }, false);
        // The entry is stored before load(), so callbacks that look it up or remove it by id find
        // it.
        rewardVideoAds.put(ad.getId(), rewardVideoAd);
        rewardVideoAd.load();
    }

    public void showAd(AdRequest ad) {
        currentAd = ad;
        RewardVideoAd rewardVideoAd = rewardVideoAds.get(ad.getId());

        if (rewardVideoAd != null) {
            // The win report, with the level passed through ConfigUtil.randomDecrease, goes out
            // before show(). Non-bidding requests are shown without a report.
            if (ad.isBidding() && !TextUtils.isEmpty(rewardVideoAd.getECPMLevel())) {
                int eCPM = ConfigUtil.randomDecrease(Integer.valueOf(rewardVideoAd.getECPMLevel()));
                LinkedHashMap<String, Object> rewardParams = BidHelper.buildBidParams( ORIM.decrypt(new byte[]{},207), true, eCPM);
                rewardVideoAd.biddingSuccess(rewardParams, null);
            }
            rewardVideoAd.show();
        } else {
            ad.notifyShowError(ORIM.decrypt(new byte[]{},5), ORIM.decrypt(new byte[]{},28));
        }
        // The entry is removed whether or not an ad was found, so each loaded ad can be shown only
        // once.
        rewardVideoAds.remove(ad.getId());
    }

    public void reportFailure(AdRequest ad) {
        // Uses this manager's own map, so the request's entry is removed even when it is not a
        // bidding request.
        reportBidFailure(rewardVideoAds, ad);
    }
}
