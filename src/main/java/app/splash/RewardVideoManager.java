/*
 * Loads, caches and shows rewarded video ads through the ad SDK's TTAdNative and TTRewardVideoAd,
 * keyed in adCache by each AdRequest's request key. loadRewardVideo builds an AdSlot from the
 * request and its optional JSON parameter and starts the load. When the ad arrives it is stored;
 * in bidding mode the cached callback reports a bid price and registers a callback that finishes
 * the bid on a win or reports a loss and evicts on a fail. showRewardVideo later takes the cached
 * ad, reports a win when bidding, attaches listeners and displays it on the UI thread. The shared
 * rewarded flag carries the reward verdict from video completion or verification to close.
 */
package app.splash;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.quaneto.adapter.HeadlineAdapter;
import com.app.bridge.DeviceInfo;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;
import ads.util.ConfigUtil;
import ad.manager.AdHost;
import ad.manager.AdRequest;
import ad.manager.OverlayAdManager;
import app.links.config.WeatherCardManager;
import app.ads.sdk.ActivityHolder;
import app.core.base.runtime.env.AppEnvironment;
import app.asset.loader.AdSizeHelper;
import app.asset.loader.AppLog2;
import app.asset.loader.IntPair;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is public, mutable and shared by all requests this instance handles, so calls for
 * different requests see each other's counters and reward flag.
 */
public class RewardVideoManager extends EmptyHolder {

    /**
     * Set by onVideoComplete or onRewardVerify of the ad being shown and read then reset in
     * onAdClose; one flag serves every ad this instance shows.
     */
    public boolean rewarded = false;
    /**
     * Keys are int request keys; an ad is put on load and removed on close, on a lost bid, by
     * releaseAd or by removeAd.
     */
    public final SparseArray<TTRewardVideoAd> adCache = new SparseArray<>();

    /**
     * Counts bidding loads since the prime rit was last applied; reset to 0 each time it is
     * applied.
     */
    public int retryCount;
    /**
     * Code id of the first request whose parameter has type 1; set once and never cleared for the
     * life of the instance.
     */
    public String primeRit;

    /**
     * Only the value 1 changes behaviour; every later call loads directly.
     */
    public int loadAttempts = 0;
    /**
     * Width and height stay 0 until loadImageSize runs, which the first loadRewardVideo call does
     * before any real load.
     */
    public int imageWidth;
    public int imageHeight;

    /**
     * The pair's second element becomes the width and its first the height.
     */
    public void loadImageSize() {
        IntPair size = AdSizeHelper.computeSize(OverlayAdManager.getManager().getApplication());
        imageWidth = size.getSecond();
        imageHeight = size.getFirst();
    }

    /**
     * Evicts the cached ad without reporting a bid loss, unlike releaseAd.
     */
    public void removeAd(AdRequest request) {
        adCache.remove(request.getRequestKey());
    }

    /**
     * The first call on an instance only measures sizes and reposts itself after 2000 ms on a
     * Handler bound to the calling thread's Looper, so that thread must have one; only that first
     * request is delayed, and the delayed rerun has loadAttempts at 2 and goes straight to
     * loading.
     */
    public void loadRewardVideo(final AdRequest request) {
        loadAttempts++;
        if (loadAttempts == 1) {
            loadImageSize();
            // first call only measures the image size, then loads again after 2s
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRewardVideo(request);
                }
            }, 2000);
            return;
        }

        // 1 = vertical, 2 = horizontal
        int screenOrientation = 1;
        // Horizontal is chosen only when WeatherCardManager reports zero pages; any other count
        // keeps vertical.
        if (WeatherCardManager.getInstance().getPageCount() == 0) {
            screenOrientation = 2;
        }

        // The slot name and id travel to the SDK as media extra; if a put throws, the error is
        // logged and the slot is built with whatever was added.
        JSONObject extra = new JSONObject();
        try {
            extra.put(ORIM.decrypt(new byte[]{}, 186), request.getSlotName());
            extra.put(StringDecoder.decrypt(new byte[]{}, 62), request.getSlotId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 159) + extra.toString());

        // The express view size is fixed at 500 by 500, while the image size comes from
        // loadImageSize.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(request.getCodeId()) //广告位id
                .setSupportDeepLink(true) //是否支持deeplink
                .setExpressViewAcceptedSize(500, 500) //期望模版广告view的size
                .setImageAcceptedSize(imageWidth, imageHeight) //期望模板渲染图片的size
                .setUserID(DeviceInfo.getStoredUserId()) //用户id
                .setMediaExtra(extra.toString()) //附加参数
                .setOrientation(screenOrientation) //期望视频的播放方向
                .setAdLoadType(TTAdLoadType.PRELOAD);

        // The parameter is optional; when empty the slot keeps its defaults and no prime rit or
        // load sequence is set.
        String sourceParam = request.getParam(StringDecoder.decrypt(new byte[]{}, 94));
        if (!TextUtils.isEmpty(sourceParam)) {
            try {
                JSONObject jsonParam = new JSONObject(sourceParam);
                // A missing type key throws into the outer catch and skips all prime-rit handling,
                // whereas a missing retry key only defaults retry to 0.
                int type = jsonParam.getInt(ORIM.decrypt(new byte[]{}, 183));
                int retry; // 最大重试次数
                try {
                    retry = jsonParam.getInt(ORIM.decrypt(new byte[]{}, 177));
                } catch (JSONException e) {
                    e.printStackTrace();
                    retry = 0;
                }

                if (type == 1) {
                    if (primeRit == null) {
                        primeRit = request.getCodeId();
                    }
                    // Short-circuiting means retryCount is incremented only when retry is non-zero
                    // and the request is bidding. Example with retry 3 on bidding loads: counts 1
                    // and 2 skip, the third reaches 3 and applies the prime rit, then the counter
                    // resets. With retry 0 or a non-bidding request it applies every time.
                    if (retry == 0 || !request.isBidding() || ++retryCount >= retry) {
                        if (request.isBidding()) {
                            AppLog2.debugText(HeadlineAdapter.TAG, request.getSlotId() + ORIM.decrypt(new byte[]{}, 19) + retry);
                        }
                        builder.setPrimeRit(primeRit);
                        // 透传adloadseq
                        builder.setAdloadSeq(Integer.valueOf(request.getParam(StringDecoder.decrypt(new byte[]{}, 1))));
                        AppLog2.debugText(HeadlineAdapter.TAG,
                                ORIM.decrypt(new byte[]{}, 232) + primeRit + ORIM.decrypt(new byte[]{}, 115) + request.getParam(StringDecoder.decrypt(new byte[]{}, 0)));
                        retryCount = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        AdSlot adSlot = builder.build();
        // A new TTAdNative is created for every load from the application context.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(OverlayAdManager.getManager().getApplication());
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() { //广告请求回调
            @Override
            public void onError(int code, String message) {
                AppLog2.debugMessage(HeadlineAdapter.TAG, StringDecoder.decrypt(new byte[]{}, 188) + message);
                // The SDK's numeric code is forwarded to the request as a string.
                request.reportError(String.valueOf(code), message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 181) + request.getRequestKey());
                // The extra value is copied into the request only when the ad, its extra map and
                // the looked-up value are all present and non-empty.
                if (ttRewardVideoAd != null && ttRewardVideoAd.getMediaExtraInfo() != null
                        && !TextUtils.isEmpty((String) ttRewardVideoAd.getMediaExtraInfo().get(StringDecoder.decrypt(new byte[]{}, 141)))) {
                    request.putExtra(StringDecoder.decrypt(new byte[]{}, 231),
                            (String) ttRewardVideoAd.getMediaExtraInfo().get(ORIM.decrypt(new byte[]{}, 220)));
                }

                request.markLoaded();
                // The stats label is read from the ad's media extra info for bidding requests and
                // from the request's source tag otherwise.
                Inspent.tjEvent(request, (request.isBidding()) ? ttRewardVideoAd.getMediaExtraInfo().get(StringDecoder.decrypt(new byte[]{}, 202)) + "" : request.getSourceTag() + "");

                // The ad is cached before its play-again listener is attached, so showRewardVideo
                // can find it as soon as loading reports success.
                adCache.put(request.getRequestKey(), ttRewardVideoAd);
                assert ttRewardVideoAd != null;
                ttRewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AppLog2.debugMessage(HeadlineAdapter.TAG, StringDecoder.decrypt(new byte[]{}, 3));
                        request.reportShow();

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AppLog2.debugMessage(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 38));
                        request.reportClick();
                    }

                    @Override
                    public void onVideoComplete() {
                        AppLog2.debugMessage(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 152));
                        // Replay completion marks the request directly and does not touch the
                        // rewarded flag.
                        request.setVideoCompleted(true);
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        AppLog2.debugMessage(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 47));
                        // Only a verified reward marks completion; a failed verification leaves
                        // the request unchanged.
                        if (rewardVerify) {
                            request.setVideoCompleted(true);
                        }
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decrypt(new byte[]{}, 39));
                if (!request.isBidding()) {
                    request.finishBidding();
                    return;
                }

                if (ttRewardVideoAd == null) {
                    request.reportError("", ORIM.decrypt(new byte[]{}, 214));
                    return;
                }

                request.setBiddingCallback(new AdRequest.BiddingCallback() {
                    @Override
                    public void onWin() {
                        request.finishBidding();
                    }

                    @Override
                    public void onFail() {
                        // On a lost bid the cached ad reports a loss whose price is
                        // ConfigUtil.randomIncrease applied to an Integer from its own extra info,
                        // and the entry is then evicted whether or not it was present.
                        if (adCache.get(request.getRequestKey()) != null) {
                            adCache.get(request.getRequestKey()).loss((double) ConfigUtil.randomIncrease((Integer) adCache.get(request.getRequestKey()).getMediaExtraInfo().get(StringDecoder.decrypt(new byte[]{}, 152))), StringDecoder.decrypt(new byte[]{}, 221), null);
                        }
                        adCache.remove(request.getRequestKey());
                    }
                });
                // The bid price must be an Integer in the ad's media extra info; without the entry
                // the request gets an error and no price.
                if (ttRewardVideoAd.getMediaExtraInfo().get(StringDecoder.decrypt(new byte[]{}, 31)) != null) {
                    request.setBidPrice((Integer) ttRewardVideoAd.getMediaExtraInfo().get(StringDecoder.decrypt(new byte[]{}, 197)));
                } else {
                    request.reportError("", ORIM.decrypt(new byte[]{}, 224));
                }
            }

        });
    }

    /**
     * Nothing is shown, beyond a log line, unless an ad is cached for the request and the host has
     * an activity; the host activity only gates the show, which uses ActivityHolder's activity.
     */
    public void showRewardVideo(AdRequest request, final AdHost listener) {
        TTRewardVideoAd ttRewardVideoAd = adCache.get(request.getRequestKey());

        // The win is reported before the activity check, so a bidding ad is marked won even if it
        // is then not shown.
        if (request.isBidding() && ttRewardVideoAd != null) {
            ttRewardVideoAd.win((double) ConfigUtil.randomDecrease((Integer) ttRewardVideoAd.getMediaExtraInfo().get(StringDecoder.decrypt(new byte[]{}, 149))));
        }

        if (ttRewardVideoAd != null) {
            if (listener != null && listener.getActivity() != null) {
                AppLog2.debugTagged(HeadlineAdapter.TAG, StringDecoder.decrypt(new byte[]{}, 139));
                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        request.onShown();
                        Inspent.tjShowEvent(request);
                        AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 6));
                        AppEnvironment.reportAdShown(request.getAdId());
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decrypt(new byte[]{}, 86) + ttRewardVideoAd.getInteractionType());
                        // The toast is shown only for interaction type 3; every click still
                        // reaches the request.
                        if (ttRewardVideoAd.getInteractionType() == 3) {
                            Toast.makeText(OverlayAdManager.getManager().getApplication(),
                                    ORIM.decrypt(new byte[]{}, 111),
                                    Toast.LENGTH_SHORT).show();
                        }
                        request.onClicked();
                    }

                    @Override
                    public void onAdClose() {
                        AppLog2.debugMessage(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 57));
                        // A reward counts only if rewarded is true at close; otherwise the request
                        // gets an error. Either way the ad is evicted and onClosed runs last.
                        if (rewarded) {
                            request.onRewardGranted();
                            rewarded = false;
                        } else {
                            request.onError("", StringDecoder.decrypt(new byte[]{}, 75));
                        }
                        adCache.remove(request.getRequestKey());
                        request.onClosed();
                    }

                    @Override
                    public void onVideoComplete() {
                        // A later onRewardVerify overwrites this with its verdict, so whichever of
                        // the two callbacks runs last decides whether the close grants the reward.
                        rewarded = true;
                        AppLog2.debugMessage(HeadlineAdapter.TAG, StringDecoder.decrypt(new byte[]{}, 248));
                    }

                    @Override
                    public void onVideoError() {
                        AppLog2.debugMessage(HeadlineAdapter.TAG, StringDecoder.decrypt(new byte[]{}, 48));
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decrypt(new byte[]{}, 72) + isRewardValid
                                + ORIM.decrypt(new byte[]{}, 189) + rewardType);
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,
                                               int errorCode, String errorMsg) {
                        AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 242) + rewardVerify + StringDecoder.decrypt(new byte[]{}, 110) + rewardAmount
                                + StringDecoder.decrypt(new byte[]{}, 252) + rewardName);
                        rewarded = rewardVerify;
                        // The request is told of verification whatever the verdict.
                        request.onRewardVerified();
                    }

                    @Override
                    public void onSkippedVideo() {
                        AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 53));
                        // Skipping before any reward reports an error and shows a toast; skipping
                        // after a reward is silent.
                        if (!rewarded) {

                            request.onError("", ORIM.decrypt(new byte[]{}, 141));
                            Toast.makeText(OverlayAdManager.getManager().getApplication(), StringDecoder.decrypt(new byte[]{}, 217), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }

                });
                // The download listener only logs pauses, failures and finishes; the other events
                // are ignored.
                ttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 40));
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        AppLog2.debugMessage(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 10) + appName + StringDecoder.decrypt(new byte[]{}, 69) + fileName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 240) + appName + StringDecoder.decrypt(new byte[]{}, 84) + fileName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });

                //该方法直接展示广告
                ActivityHolder.getInstance().getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The activity is fetched again inside the runnable, so it can differ from
                        // the one whose runOnUiThread posted it.
                        ttRewardVideoAd.showRewardVideoAd(ActivityHolder.getInstance().getActivity());
                    }
                });
            } else {
                AppLog2.debugTagged(HeadlineAdapter.TAG, StringDecoder.decrypt(new byte[]{}, 14));
            }
        } else {
            AppLog2.debugTagged(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 97));
        }
    }

    public void releaseAd(AdRequest request) {
        // A non-bidding request, or one with nothing cached, is just evicted; the remove is
        // harmless when no entry exists.
        if (!request.isBidding() || adCache.get(request.getRequestKey()) == null) {
            adCache.remove(request.getRequestKey());
            return;
        }

        // A cached bidding ad reports a loss priced by ConfigUtil.randomIncrease of an Integer
        // from its extra info before it is evicted.
        adCache.get(request.getRequestKey()).loss((double) ConfigUtil.randomIncrease((Integer) adCache.get(request.getRequestKey()).getMediaExtraInfo().get(StringDecoder.decrypt(new byte[]{}, 235))), StringDecoder.decrypt(new byte[]{}, 88), null);
        adCache.remove(request.getRequestKey());
    }

}
