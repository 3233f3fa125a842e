/*
 * Loads and shows reward video ads for AdRequest objects, keeping each loaded RewardVideoAD in
 * adsById under the request's ad id. queueAd defers a request into pendingAds when a held ad's
 * first String field equals the request's placement id; otherwise it calls loadAd. loadAd builds
 * the ad with a listener, attaches server-side verification data, stores the ad and starts
 * loading. For bidding requests, the cached-video callback submits the eCPM, and the bidding
 * callback then reports success or loss. showAd reports the win, drops the ad from the map and
 * shows it. On close, or on a load error, the first pending request is queued again.
 */
package ad.nativeexpress;

import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.app.bridge.DeviceInfo;
import com.zc.dc.ORIM;

import java.lang.reflect.Field;
import java.util.Map;

import ad.manager.AdHost;
import ad.manager.AdRequest;
import ad.manager.OverlayAdManager;
import app.asset.loader.AppLog2;

import org.json.JSONException;
import org.json.JSONObject;

import static com.zc.dc.ORIM.decrypt;

public class RewardVideoAdapter extends AdBidNotifier {
    /**
     * Holds the request most recently passed to showAd; the expose, click, close, complete and
     * reward callbacks report to this request rather than to the request their ad was loaded for.
     */
    public AdRequest adInfo;
    /**
     * Holds ads keyed by ad id from just before loadAD is called; an entry is removed when its ad
     * is shown or when its load fails.
     */
    private final SparseArray<RewardVideoAD> adsById = new SparseArray<>();
    /**
     * Holds requests that queueAd deferred because an ad for the same placement was still held,
     * keyed by ad id.
     */
    private final SparseArray<AdRequest> pendingAds = new SparseArray<>();
    /**
     * Set by onVideoComplete, onReward or a matching error, and read in onADClose to choose
     * between reward completion and show failure.
     */
    private boolean rewarded = false;

    // Reads the first String field declared on the ad via reflection; compared against the placement id.
    private String findStringField(RewardVideoAD ad) {
        try {
            Class<?> clazz = ad.getClass();
            Field[] superField = clazz.getDeclaredFields();
            for (Field field : superField) {
                // Looking the field up again by name returns the same declared field;
                // setAccessible lets private fields be read.
                Field targetField = clazz.getDeclaredField(field.getName());
                targetField.setAccessible(true);
                Object fieldValue = targetField.get(ad);
                // A field holding null fails the instanceof test and is skipped, so the first
                // non-null String value wins.
                if (fieldValue instanceof String) {
                    return (String) fieldValue;
                }
            }
        } catch (NoSuchFieldException e) {
            String message = decrypt(new byte[]{}, 145) + e.getMessage();
            AppLog2.debugText(decrypt(new byte[]{}, 199), message);
        } catch (IllegalAccessException e) {
            String message = ORIM.decrypt(new byte[]{}, 107) + e.getMessage();
            AppLog2.debugText(decrypt(new byte[]{}, 7), message);
        }
        // Null, returned when no String value is found or a reflection error is logged, never
        // equals a placement id in queueAd, so such an ad blocks nothing.
        return null;
    }

    public void notifyLoss(AdRequest adRequest) {
        // Hands the inherited reportLoss the whole ad map together with the request.
        reportLoss(adsById, adRequest);
    }

    public void showAd(final AdRequest adRequest, AdHost host) {
        String logMessage1 = decrypt(new byte[]{}, 224) + adRequest.getAdId();
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 158), logMessage1);

        // Cleared before each show so that a reward from an earlier show cannot count for this
        // one.
        rewarded = false;
        adInfo = adRequest;
        RewardVideoAD ad = adsById.get(adRequest.getAdId());
        // The reasons are checked in order and the first match is reported; for example, an ad
        // that is present but already shown gets the second reason even if host is also null.
        if (ad == null || ad.hasShown() || host == null || host.getActivity() == null) {
            String failedReason;
            if (ad == null) {
                failedReason = ORIM.decrypt(new byte[]{}, 224);
            } else if (ad.hasShown()) {
                failedReason = ORIM.decrypt(new byte[]{}, 75);
            } else if (host == null) {
                failedReason = ORIM.decrypt(new byte[]{}, 34);
            } else if (host.getActivity() == null) {
                failedReason = decrypt(new byte[]{}, 56);
            } else {
                failedReason = ORIM.decrypt(new byte[]{}, 127);
            }
            adRequest.onShowFailed("", failedReason);
        } else {
            // The win is reported while the ad is still in the map; removing it afterwards means a
            // later queueAd for the same placement no longer finds it held.
            reportWin(adsById, adRequest);
            adsById.remove(adInfo.getAdId());
            ad.showAD(host.getActivity());
        }
    }


    public void queueAd(AdRequest ad) {
        String queueMessage = decrypt(new byte[]{}, 166) + ad.getAdId();
        AppLog2.debugText(decrypt(new byte[]{}, 198), queueMessage);
        // With no ads held there is nothing to conflict with, so the request loads at once.
        if (adsById.size() < 1) {
            loadAd(ad);
            return;
        }
        // Defer the request while an ad for the same placement is still held.
        int count = 0;
        // Each held ad with the same placement adds one to count, but the request is stored under
        // its own id, so two matches still leave a single pending entry.
        for (int i = 0; i < adsById.size(); i++) {
            RewardVideoAD r = adsById.valueAt(i);
            String region = ad.getPosId();
            String adRegion = findStringField(r);
            if (region.equals(adRegion)) {
                AppLog2.debugText(ORIM.decrypt(new byte[]{}, 94), ORIM.decrypt(new byte[]{}, 17));
                count++;
                pendingAds.put(ad.getAdId(), ad);
            }
        }
        if (count == 0) {
            AppLog2.debugText(ORIM.decrypt(new byte[]{}, 73), ORIM.decrypt(new byte[]{}, 218));
            loadAd(ad);
        }
    }

    private void loadAd(final AdRequest adRequest) {
        if (adRequest != null) {
            adRequest.onLoadStart();
        }
        RewardVideoAD rewardVideoAD = new RewardVideoAD(OverlayAdManager.getManager().getApplication(), adRequest.getPosId(), new RewardVideoADListener() {
            public void onADLoad() {
                String logMessage1 = ORIM.decrypt(new byte[]{}, 70)
                        + adRequest.getAdId();
                AppLog2.debugText(ORIM.decrypt(new byte[]{}, 177), logMessage1);
                // The ad was put into the map before loadAD, so it is missing here only if it was
                // removed by a show or an error in the meantime.
                RewardVideoAD myAd = adsById.get(adRequest.getAdId());
                if (myAd != null && myAd.getExtraInfo() != null) {
                    if (!TextUtils.isEmpty((String) myAd.getExtraInfo().get(ORIM.decrypt(new byte[]{}, 30)))) {
                        String extraValue = (String) myAd.getExtraInfo().get(ORIM.decrypt(new byte[]{}, 114));
                        adRequest.putExtra(decrypt(new byte[]{}, 84), extraValue);
                    }
                }
                // onLoaded is signalled before the load record is written, and even when the ad is
                // missing and onLoadFailed follows.
                adRequest.onLoaded();

                if (myAd != null) {
                    String apkInfoUrl = myAd.getApkInfoUrl();
                    String apkInfoMessage = decrypt(new byte[]{}, 234) + apkInfoUrl;
                    AppLog2.debugMessage(ORIM.decrypt(new byte[]{}, 131), apkInfoMessage);
                    // Bidding requests record the eCPM reported by the ad; other requests record
                    // the request's own price, both turned into strings.
                    if (adRequest.isBidding()) {
                        EventReporter.addRecord(adRequest, apkInfoUrl, "" + myAd.getECPM());
                    } else {
                        EventReporter.addRecord(adRequest, apkInfoUrl, "" + adRequest.getPrice());
                    }
                    return;
                }
                adRequest.onLoadFailed("",ORIM.decrypt(new byte[]{}, 170));
            }

            public void onVideoCached() {
                String logMessage = decrypt(new byte[]{}, 132) + adRequest.getAdId();
                AppLog2.debugText(ORIM.decrypt(new byte[]{}, 194), logMessage);
                RewardVideoAD myAd = adsById.get(adRequest.getAdId());
                // Non-bidding requests count as loaded once the video is cached; bidding requests
                // wait for the bid outcome.
                if (adRequest.isBidding()) {
                    if (myAd == null) {
                        adRequest.onLoadFailed("", decrypt(new byte[]{}, 206));
                    } else {
                        // The callback is set before submitBid, so that the bid outcome reaches
                        // it.
                        adRequest.setBiddingCallback(new AdRequest.BiddingCallback() {
                            @Override
                            public void onWin() {
                                AppLog2.debugMessage(decrypt(new byte[]{}, 232), ORIM.decrypt(new byte[]{}, 226));
                                adRequest.onLoadSuccess();
                            }

                            @Override
                            public void onFail() {
                                AppLog2.debugMessage(decrypt(new byte[]{}, 172), ORIM.decrypt(new byte[]{}, 244));
                                reportLoss(adsById, adRequest);
                            }
                        });
                        // An eCPM of -1 is not bid; the load fails instead.
                        if (myAd.getECPM() != -1) {
                            adRequest.submitBid(myAd.getECPM());
                        } else {
                            adRequest.onLoadFailed("", decrypt(new byte[]{}, 154));
                        }
                    }
                } else {
                    adRequest.onLoadSuccess();
                }
            }

            @Override
            public void onADShow() {
                String adInfo = ORIM.decrypt(new byte[]{}, 214) + adRequest.getAdId();
                AppLog2.debugText(ORIM.decrypt(new byte[]{}, 106), adInfo);
            }

            @Override
            public void onADExpose() {
                String exposeMessage = ORIM.decrypt(new byte[]{}, 174) + adInfo.getAdId();
                AppLog2.debugText(decrypt(new byte[]{}, 194), exposeMessage);
                if (adInfo != null) {
                    adInfo.onExpose();
                    // Flushes the records written at load time, once the shown request has been
                    // exposed.
                    EventReporter.flushRecords(adInfo);
                }
            }

            public void onADClick() {
                AppLog2.debugText(ORIM.decrypt(new byte[]{}, 212), decrypt(new byte[]{}, 152));
                if (adInfo != null) {
                    adInfo.onClick();
                }
            }
//激励视频广告已关闭
            @Override
            public void onADClose() {
                String logMessage = decrypt(new byte[]{}, 184)
                        + adInfo.getAdId() + decrypt(new byte[]{}, 157)
                        + rewarded;
                AppLog2.debugText(ORIM.decrypt(new byte[]{}, 156), logMessage);
                // A completed or rewarded view ends with onRewardComplete; otherwise show failure
                // is reported and a toast is displayed. onClose follows in both cases.
                if (rewarded) {
                    if (adInfo != null) {
                        adInfo.onRewardComplete();
                    }
                } else {
                    if (adInfo != null) {
                        adInfo.onShowFailed("", ORIM.decrypt(new byte[]{}, 69));
                    }
                    Toast.makeText(OverlayAdManager.getManager().getApplication(), decrypt(new byte[]{}, 201), Toast.LENGTH_SHORT).show();
                }
                if (adInfo != null) {
                    adInfo.onClose();
                }
                // Only one deferred request resumes per close; SparseArray keeps keys sorted, so
                // with pending ids 7 and 3, id 3 goes first and 7 stays queued.
                if (pendingAds.size() > 0) {
                    AdRequest next = pendingAds.valueAt(0);
                    pendingAds.remove(next.getAdId());
                    queueAd(next);
                }
            }

            public void onVideoComplete() {
                String adStatus = decrypt(new byte[]{}, 73)
                        + adInfo.getAdId();
                AppLog2.debugText(ORIM.decrypt(new byte[]{}, 135), adStatus);
                // Watching the video to the end counts as rewarded, even if onReward never fires.
                rewarded = true;
            }
//激励 内容
            @Override
            public void onReward(Map<String, Object> map) {
                rewarded = true;
                String s = decrypt(new byte[]{}, 178) + map.toString()
                        + decrypt(new byte[]{}, 8)
                        + adInfo.getAdId();
                AppLog2.debugText(decrypt(new byte[]{}, 132), s);
                if (adInfo != null) {
                    adInfo.onReward();
                }
            }

            @Override
            public void onError(AdError adError) {
                String adError1 = ORIM.decrypt(new byte[]{}, 51)
                        + adError.getErrorMsg();
                AppLog2.debugText(decrypt(new byte[]{}, 73), adError1);
                // Error codes 4014 and 4015, like the showing and shown states, are handled as
                // show-time errors rather than load failures.
                if (adError.getErrorCode() == 4015 || adError.getErrorCode() == 4014 || adRequest.getState() == AdRequest.STATE_SHOWING || adRequest.getState() == AdRequest.STATE_SHOWN) {
                    // An error message containing this text marks the view as rewarded instead of
                    // reporting a show failure.
                    if (adError.getErrorMsg().contains(ORIM.decrypt(new byte[]{}, 169))) {
                        rewarded = true;
                    } else if (adInfo != null) {
                        adInfo.onShowFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                    }
                } else {
                    adRequest.onLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                    // Removing the failed ad stops queueAd from seeing its placement as held, so
                    // the next pending request can load.
                    adsById.remove(adRequest.getAdId());
                    if (pendingAds.size() > 0) {
                        AdRequest next = pendingAds.valueAt(0);
                        pendingAds.remove(next.getAdId());
                        queueAd(next);
                    }
                }
            }
        });
        // On a JSONException the trace is printed and whatever keys were already put are still
        // sent.
        JSONObject allParams = new JSONObject();
        try {
            allParams.put(decrypt(new byte[]{}, 11), adRequest.getUserData());
            allParams.put(decrypt(new byte[]{}, 17), adRequest.getCustomData());
        } catch (JSONException e) {
            e.printStackTrace();

        }
        try {
            // Any Throwable is caught and logged, so failing to set verification options never
            // stops the load below.
            rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                    .setUserId(DeviceInfo.getStoredUserId())
                    .setCustomData(allParams.toString())
                    .build());
        }catch (Throwable t){
            AppLog2.debugError(decrypt(new byte[]{}, 7),ORIM.decrypt(new byte[]{}, 13));
        }
        String logMessage = decrypt(new byte[]{}, 204)
                + adRequest.getAdId();
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 189), logMessage);
        // The ad is stored before loadAD so that listener callbacks can find it by the request's
        // ad id.
        adsById.put(adRequest.getAdId(), rewardVideoAD);
        rewardVideoAD.loadAD();

    }
}
