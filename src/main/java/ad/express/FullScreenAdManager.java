/*
 * Wraps Baidu full-screen video ads so each AdRequest is loaded, bid on, shown and closed through
 * its own callbacks. loadAd creates one ad per request, keyed by request id in ads, and its
 * listener reports load, show, click and close back to that request. Bidding requests submit the
 * ad's eCPM level and become ready only on a win, while others are ready right after loading. A
 * close starts the oldest request queued while the shown ad was busy.
 */
package ad.express;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.sdk.bridge.AdLogConfig;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.List;

import com.zc.dc.StringDecoder;
import ad.manager.AdRequest;
import ad.manager.OverlayAdManager;
import ads.util.ConfigUtil;
import app.asset.loader.AppLog2;

public class FullScreenAdManager extends BidHelper {
    /**
     * Loaded ads by request id; an entry is dropped on load failure and after every showAd call,
     * so each ad is shown at most once.
     */
    public SparseArray<FullScreenVideoAd> ads = new SparseArray<>();
    /**
     * Set by showAd and never cleared here; loadAd checks its state before starting a load.
     */
    public AdRequest current;
    /**
     * Non-bidding requests deferred by loadAd, started one per close in arrival order.
     */
    public List<AdRequest> queue = new ArrayList<>();

    public void loadAd(AdRequest request) {
        // While the current ad is in state 5, non-bidding requests wait in the queue until it closes
        if (this.current == null || (this.current != null && this.current.getState() != 5)) {
            FullScreenVideoAd ad = new FullScreenVideoAd(OverlayAdManager.getManager().getApplication(), request.getPlaceId(), new FullScreenVideoAd.FullScreenVideoAdListener() {
                @Override
                public void onVideoDownloadSuccess() {
                    AppLog2.debugText(AdLogConfig.TAG, StringDecoder.decode(new byte[]{},191));
                }

                @Override
                public void onVideoDownloadFailed() {
                    AppLog2.debugText(AdLogConfig.TAG, StringDecoder.decode(new byte[]{},225));
                }

                @Override
                public void playCompletion() {
                    AppLog2.debugText(AdLogConfig.TAG, StringDecoder.decode(new byte[]{},227));
                }

                @Override
                public void onAdShow() {
                    request.onShow();
                    AppLog2.debugText(AdLogConfig.TAG, StringDecoder.decode(new byte[]{},77));
                    Inspent.tjShowEvent(request);
                }

                @Override
                public void onAdClick() {
                    AppLog2.debugText(AdLogConfig.TAG, StringDecoder.decode(new byte[]{},190));
                    request.onClick();
                }

                @Override
                public void onAdClose(float v) {
                    AppLog2.debugText(AdLogConfig.TAG, ORIM.decrypt(new byte[] {},232));
                    request.onClose();
                    request.onFinish();
                    // Only the head is started, loaded before it is removed; the rest wait for
                    // later closes.
                    if (queue.size() > 0) {
                        loadAd(queue.get(0));
                        queue.remove(0);
                    }
                }

                @Override
                public void onAdFailed(String s) {
                    AppLog2.debugText(AdLogConfig.TAG, StringDecoder.decode(new byte[]{},193) + s);
                    // Dropping the entry sends a later showAd for this request down the show-error
                    // path.
                    ads.remove(request.getId());
                    request.onLoadError("", s);
                }

                @Override
                public void onAdLoaded() {
                    AppLog2.debugText(AdLogConfig.TAG, StringDecoder.decode(new byte[]{},34));
                    request.onLoaded();
                    // Bidding requests wait for the auction: onWin makes them ready, onFail hands
                    // the ad map and request to reportBidFailure.
                    if (request.isBidding()) {
                        FullScreenVideoAd ad = ads.get(request.getId());
                        request.setBiddingCallback(new AdRequest.BiddingCallback() {
                            @Override
                            public void onFail() {
                                reportBidFailure(ads, request);
                            }

                            @Override
                            public void onWin() {
                                request.onReady();
                            }
                        });
                        if (null != ad && !TextUtils.isEmpty(ad.getECPMLevel())) {
                            // Parsed as an integer, so "350" is tracked as "350" and submitted as
                            // bid 350; a non-numeric level throws NumberFormatException.
                            int price = Integer.parseInt(ad.getECPMLevel());
                            Inspent.tjEvent(request, price + "");
                            request.submitBid(price);
                        } else {
                            // A missing ad or empty eCPM level ends the bid as a load error
                            // instead of submitting a price.
                            request.onLoadError("", ORIM.decrypt(new byte[] {}, 220));
                        }
                    } else {
                        // Non-bidding requests use their configured price and are ready at once.
                        Inspent.tjEvent(request, request.getPrice() + "");
                        request.onReady();
                    }
                }

                @Override
                public void onAdSkip(float v) {
                    AppLog2.debugText(AdLogConfig.TAG, StringDecoder.decode(new byte[]{},35));
                }
            },false);
            // Stored before load() so onAdLoaded can look the ad up by request id.
            ads.put(request.getId(), ad);
            ad.load();
        } else {
            // In the busy state bidding requests are neither loaded nor queued, and get no
            // callback here.
            if (!request.isBidding()) {
                queue.add(request);
            }
        }
    }

    public void showAd(AdRequest request) {
        // Recorded even when no ad is stored, so loadAd's state check follows the latest shown
        // request.
        this.current = request;
        FullScreenVideoAd ad = ads.get(request.getId());
        if (ad != null) {
            if (request.isBidding()) {
                if (!TextUtils.isEmpty(ad.getECPMLevel())) {
                    int high = Integer.parseInt(ad.getECPMLevel());
                    // The win notice carries the value returned by ConfigUtil.randomDecrease, not
                    // the parsed eCPM itself.
                    high = ConfigUtil.randomDecrease(high);
                    ad.biddingSuccess(BidHelper.buildBidParams(StringDecoder.decode(new byte[]{},158),true,high),null);
                }
            }
            ad.show();
        } else {
            // No stored ad means the load failed, never started, or was already shown.
            request.onShowError(StringDecoder.decode(new byte[]{},38), ORIM.decrypt(new byte[] {},234));
        }
        // Removed in both branches, so a second call for the same request reports a show error.
        ads.remove(request.getId());
    }

    /**
     * Cancelling reports the same failure as a lost bid.
     */
    public void cancelAd(AdRequest request) {
        reportBidFailure(ads, request);
    }
}
