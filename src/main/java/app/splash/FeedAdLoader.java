/*
 * Loads one feed ad per request through the TTAdSdk feed API, turns it into a NativeAdInfo, and
 * hands it back through the AdRequest. loadAd may mark priority requests with a prime rit and load
 * sequence, using a JSON extra and a request counter, then starts the asynchronous load. The load
 * callback copies text, images and logo, picks a render type from the image mode, and forwards
 * video, download and click or show events to listeners on the NativeAdInfo. Loaded ads sit in
 * feedAds, keyed by request id, until the native close, a bidding fail or onAdLoss removes them.
 * Non-bidding requests get the ad at once, while bidding requests set a price and wait for onWin
 * or onFail.
 */
package app.splash;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.quaneto.adapter.HeadlineAdapter;
import com.app.bridge.DeviceInfo;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.List;

import app.ads.banner.BannerAdFactory;
import ad.manager.AdRequest;
import ad.manager.OverlayAdManager;
import oooO0OO.oo00Oooo.O0000.nativead.AdViewBinder;
import oooO0OO.oo00Oooo.O0000.nativead.AdData;
import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo;
import ads.util.ConfigUtil;
import app.sdk.core.common.policy.AdPolicyHolder;
import app.asset.loader.AdSizeHelper;
import app.asset.loader.AppLog2;
import app.asset.loader.IntPair;
import com.zc.dc.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * FeedAdLoader 不返回原生模版，走图片或者视频模版
 */

public class FeedAdLoader extends AdAdapter {
    /**
     * Upper bound taken from AdSizeHelper and recomputed on every loadAd call; the slot built in
     * loadAd still asks the SDK for exactly one ad.
     */
    public int maxAdCount;

    /**
     * Loaded ads keyed by request id, so later callbacks (the win in registerAd, the loss in
     * onFail and onAdLoss, the native close) can find the ad for a request; SparseArray.get
     * returns null for a missing key, and every lookup here checks for that before calling win or
     * loss.
     */
    public SparseArray<TTFeedAd> feedAds = new SparseArray<>();

    //== 计数器相关
    public int requestCount;
    /**
     * Code id of the first priority-1 request this loader sees; it is set only while null and
     * never cleared here, so every later priority request sends that same id as its prime rit.
     */
    public String primeRit;

    /**
     * Keeps the smaller of the two sizes: first=3, second=5 gives maxAdCount 5, then the clamp
     * lowers it to 3; first=5, second=2 keeps 2.
     */
    public void refreshMaxAdCount() {
        IntPair intPair = AdSizeHelper.getAdSize(OverlayAdManager.getManager().getApplication());
        maxAdCount = intPair.getSecond();
        int first = intPair.getFirst();
        if (maxAdCount > first) {
            maxAdCount = first;
        }
    }

    /**
     * Builds a preload slot for one ad, adds the priority fields when the request's JSON extra
     * asks for them, then requests the feed ad; every outcome reaches the caller only through the
     * listener's calls on the request.
     */
    @Override
    public void loadAd(AdRequest request) {
        refreshMaxAdCount();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(request.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.PRELOAD);
        // Without this extra, or when it is empty, the slot is built with no prime rit or load
        // sequence and the counter is left alone.
        String extra = request.getExtra(ORIM.decrypt(new byte[]{}, 153));
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject jsonObject = new JSONObject(extra);
                // The priority key is required: if it is missing, getInt throws, control jumps to
                // the outer catch, and all priority handling is skipped, but the plain slot is
                // still built and loaded.
                int priority = jsonObject.getInt(StringDecoder.decode(new byte[]{}, 37));
                int limit = 0;
                try {
                    // The limit key is optional; when it is missing, limit stays 0, which turns
                    // the counting off.
                    limit = jsonObject.getInt(StringDecoder.decode(new byte[]{}, 161));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (priority == 1) {
                    if (primeRit == null) primeRit = request.getCodeId();
                    // For bidding requests with a nonzero limit, only every limit-th request
                    // carries the prime rit. With limit=3, the counter goes 0 to 1 and 1 to 2 with
                    // plain slots; on the third request 2+1<3 is false, so it carries the prime
                    // rit and resets the counter. Non-bidding requests, or limit 0, always carry
                    // it.
                    if (limit != 0 && request.isBidding() && requestCount + 1 < limit) {
                        requestCount++;
                    } else {
                        if (request.isBidding()) {
                            AppLog2.debugText(HeadlineAdapter.TAG, request.getSlotId() + StringDecoder.decode(new byte[]{}, 52) + limit);
                        }
                        builder.setPrimeRit(primeRit);
                        // The sequence extra must hold a decimal integer; Integer.valueOf throws
                        // NumberFormatException otherwise, and the JSONException handlers around
                        // it do not catch that.
                        builder.setAdloadSeq(Integer.valueOf(request.getExtra(ORIM.decrypt(new byte[]{}, 29))));
                        AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 146) + primeRit + ORIM.decrypt(new byte[]{}, 245) + request.getExtra(StringDecoder.decode(new byte[]{}, 199)));
                        // The counter is reset only on the branch that sends the prime rit, so
                        // plain slots keep counting up toward the limit.
                        requestCount = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AdSlot adSlot = builder
                .build();
        // The load runs asynchronously; the listener closes over request, so each callback below
        // reports to the same request that started this load.
        TTAdSdk.getAdManager().createAdNative(OverlayAdManager.getManager().getApplication()).loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLog2.debugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 31) + request.getType() + ORIM.decrypt(new byte[]{}, 35) + code + ORIM.decrypt(new byte[]{}, 250) + message);
                // SDK errors are passed on with the numeric code turned into a string next to the
                // SDK message.
                request.reportError(String.valueOf(code), message);
            }

            @Override
            public void onFeedAdLoad(final List<TTFeedAd> ads) {
                // A null list, an empty list or a null first ad counts as a failure with an empty
                // error code; nothing is stored and the request is not marked loaded.
                if (ads == null || ads.size() <= 0 || ads.get(0) == null) {
                    //如果feed广告请求失败
                    AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 191) + request.getRequestId());
                    request.reportError("", ORIM.decrypt(new byte[]{}, 96));
                    return;
                }
                AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 202) + request.getType() + StringDecoder.decode(new byte[]{}, 63));
                //获取返回的广告列表，保证只有一个
                TTFeedAd ttFeedAd = ads.get(0);
                // Only the first ad is used, matching setAdCount(1); it is stored before
                // markLoaded so that any later callback for this request id can already find it.
                feedAds.put(request.getRequestId(), ttFeedAd);
                request.markLoaded();
                // One media-extra value is copied into the request extras only when it is a
                // non-empty string; the value is cast to String.
                if (ttFeedAd != null && ttFeedAd.getMediaExtraInfo() != null) {
                    if (!TextUtils.isEmpty((String) ttFeedAd.getMediaExtraInfo().get(ORIM.decrypt(new byte[]{}, 231)))) {
                        request.putExtra(ORIM.decrypt(new byte[]{}, 235), (String) ttFeedAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 250)));
                    }
                }
                // Bidding requests tag the event with a media-extra value, which string
                // concatenation turns into "null" when absent; other requests use the app id.
                Inspent.tjEvent(request, request.isBidding() ? ttFeedAd.getMediaExtraInfo().get(ORIM.decrypt(new byte[]{}, 168)) + "" : request.getAppId() + "");
                final NativeAdInfo nativeAd = new NativeAdInfo(OverlayAdManager.getManager().getApplication(), request);
                nativeAd.setData(ttFeedAd);
                //获取图片Logo
                Bitmap bitmap = ttFeedAd.getAdLogo();
                // Falls back to the app's launcher foreground drawable when the SDK supplies no
                // logo bitmap.
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(OverlayAdManager.getManager().getApplication().getResources(), R.drawable.ic_launcher_foreground);
                }
                nativeAd.setLogoBitmap(bitmap);
                //获取广告平台定义的关键字段
                nativeAd.setTitle(ttFeedAd.getTitle());
                // Title, description and button text are copied unchanged, null or not.
                nativeAd.setDesc(ttFeedAd.getDescription());
                nativeAd.setButtonText(ttFeedAd.getButtonText());
                nativeAd.setIconUrl(ttFeedAd.getIcon().getImageUrl());
                //获取图片列表
                List<String> imgUrls = new ArrayList<>();
                // Null entries are skipped, so the list holds only URLs; an ad with no images
                // produces an empty list.
                for (TTImage img : ttFeedAd.getImageList()) {
                    if (null != img) {
                        imgUrls.add(img.getImageUrl());
                    }
                }
                nativeAd.addImages(imgUrls);
                //解析 广告数据 - 素材类型
                AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 229) + ttFeedAd.getImageMode());
                // Modes 2, 3 and 16 share one render type and 4 gets another. Modes 5 and 15 are
                // video and also get a media view. Any other mode reports an error and returns
                // before the download, register and close callbacks are set, while the ad stays in
                // feedAds and the request stays marked loaded.
                switch (ttFeedAd.getImageMode()) {
                    case 16:
                    case 2:
                    case 3: {
                        nativeAd.setRenderType(ORIM.decrypt(new byte[]{}, 155));
                        break;
                    }
                    case 4: {
                        nativeAd.setRenderType(ORIM.decrypt(new byte[]{}, 186));
                        break;
                    }
                    case 15:
                    case 5: {
                        nativeAd.setRenderType(ORIM.decrypt(new byte[]{}, 44));
                        // The SDK-built view is used directly as the media view, and its video
                        // events are relayed below.
                        View videoView = ttFeedAd.getAdView();
                        //转发视频播放回调
                        ttFeedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                            // Each relay reads the NativeAdInfo's video listener at the moment of
                            // the event, so events that arrive before a listener is set are
                            // dropped.
                            @Override
                            public void onVideoLoad(TTFeedAd ad) {
                                if (nativeAd.getVideoListener() != null) {
                                    nativeAd.getVideoListener().onVideoLoad();
                                }
                            }

                            @Override
                            public void onVideoError(int errorCode, int extraCode) {
                                if (nativeAd.getVideoListener() != null) {
                                    // The SDK error code is passed unchanged, and the extra code
                                    // is appended to a text prefix to form the message.
                                    nativeAd.getVideoListener().onError(errorCode, StringDecoder.decode(new byte[]{}, 14) + extraCode);
                                }
                            }

                            @Override
                            public void onVideoAdStartPlay(TTFeedAd ad) {
                                if (nativeAd.getVideoListener() != null) {
                                    nativeAd.getVideoListener().onVideoAdStartPlay();
                                }
                            }

                            @Override
                            public void onVideoAdContinuePlay(TTFeedAd ad) {
                                if (nativeAd.getVideoListener() != null) {
                                    nativeAd.getVideoListener().onVideoAdContinuePlay();
                                }
                            }

                            @Override
                            public void onProgressUpdate(long current, long duration) {
                                if (nativeAd.getVideoListener() != null) {
                                    nativeAd.getVideoListener().onProgressUpdate(current, duration);
                                }
                            }

                            @Override
                            public void onVideoAdComplete(TTFeedAd ad) {
                                if (nativeAd.getVideoListener() != null) {
                                    nativeAd.getVideoListener().onVideoAdComplete();
                                }
                            }

                            @Override
                            public void onVideoAdPaused(TTFeedAd ad) {
                                if (nativeAd.getVideoListener() != null) {
                                    nativeAd.getVideoListener().onVideoAdPaused();
                                }
                            }
                        });
                        // Logs the view's height as it is at this moment, before the view is
                        // placed in any container here.
                        String param = ORIM.decrypt(new byte[]{}, 200) + videoView.getHeight();
                        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 5), param);
                        nativeAd.setMediaView(videoView);
                        break;
                    }
                    default:
                        //不支持的素材类型
                        request.reportError("", ORIM.decrypt(new byte[]{}, 167));
                        return;
                }
                // Download events are passed to the NativeAdInfo's download listener if one is
                // set; idle and paused events are ignored.
                ttFeedAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // A zero total is skipped to avoid dividing by zero; the multiply is done
                        // in long, so 2,500,000 of 10,000,000 bytes gives 25.
                        if (nativeAd.getDownloadListener() != null && totalBytes != 0) {
                            nativeAd.getDownloadListener().onProgress((int) (currBytes * 100L / totalBytes));
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        if (nativeAd.getDownloadListener() != null) {
                            nativeAd.getDownloadListener().onFinished();
                        }
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        if (nativeAd.getDownloadListener() != null) {
                            // The failure code is always 0, and the message joins the file name
                            // and the app name around a separator.
                            nativeAd.getDownloadListener().onFailed(0, fileName + ORIM.decrypt(new byte[]{}, 77) + appName);
                        }
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        if (nativeAd.getDownloadListener() != null) {
                            nativeAd.getDownloadListener().onInstalled();
                        }
                    }
                });

                // Runs when a view binder attaches the ad. For a bidding ad still in feedAds, it
                // first reports a win at the media-extra price (cast to Integer) passed through
                // ConfigUtil.randomDecrease, then registers the container for interaction.
                nativeAd.setRegisterCallback(new AdData.AdRegisterCallback() {
                    @Override
                    public void registerAd(AdViewBinder viewBinder, final List<View> clickViews, FrameLayout.LayoutParams lp) {
                        View container = viewBinder.getRootView();
                        if (request.isBidding() && feedAds.get(request.getRequestId()) != null) {
                            feedAds.get(request.getRequestId()).win((double) ConfigUtil.randomDecrease((Integer) feedAds.get(request.getRequestId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 226))));
                        }
                        // The same list is passed as both the click views and the creative views,
                        // so taps on any of them reach the two click callbacks below.
                        ttFeedAd.registerViewForInteraction((ViewGroup) container, clickViews, clickViews, new TTNativeAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, TTNativeAd ad) {
                                AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 128) + request.getSourceName() + ORIM.decrypt(new byte[]{}, 69));
                                // On a click, the first click view is tagged, then the tracker
                                // records either a deep-link or a normal click and is flushed;
                                // with no tracker, only a log line is written.
                                if (!(clickViews.size() == 0)) {
                                    View first = clickViews.get(0);
                                    if (first != null) {
                                        first.setTag(StringDecoder.decode(new byte[]{}, 159));
                                    }
                                }
                                if (nativeAd.getTracker() != null) {
                                    if (nativeAd.getTracker().isDeepLink()) {
                                        nativeAd.getTracker().track(ORIM.decrypt(new byte[]{}, 123), ORIM.decrypt(new byte[]{}, 116));
                                        AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 241));
                                    } else {
                                        nativeAd.getTracker().track(StringDecoder.decode(new byte[]{}, 227), ORIM.decrypt(new byte[]{}, 167));
                                        AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 243));
                                    }
                                    nativeAd.getTracker().flush();
                                } else {
                                    AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 244));
                                }
                            }

                            @Override
                            public void onAdCreativeClick(View view, TTNativeAd ad) {
                                // Same flow as onAdClicked, but it uses its own tag and tracker
                                // values for creative clicks.
                                AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 37) + request.getSourceName() + ORIM.decrypt(new byte[]{}, 176));
                                if (!(clickViews.size() == 0)) {
                                    View first = clickViews.get(0);
                                    if (first != null) {
                                        first.setTag(StringDecoder.decode(new byte[]{}, 173));
                                    }
                                }
                                if (nativeAd.getTracker() != null) {
                                    if (nativeAd.getTracker().isDeepLink()) {
                                        nativeAd.getTracker().track(StringDecoder.decode(new byte[]{}, 149), StringDecoder.decode(new byte[]{}, 160));
                                        AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 126));
                                    } else {
                                        nativeAd.getTracker().track(StringDecoder.decode(new byte[]{}, 8), ORIM.decrypt(new byte[]{}, 57));
                                        AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 82));
                                    }
                                    nativeAd.getTracker().flush();
                                } else {
                                    AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 7));
                                }
                            }

                            @Override
                            public void onAdShow(TTNativeAd ad) {
                                AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 220) + request.getSourceName() + StringDecoder.decode(new byte[]{}, 199));
                                // The request is marked visible only when the lowercased source
                                // name contains a fixed marker; the null check is made on getType,
                                // not on the source name.
                                if (request.getType() != null && request.getSourceName().toLowerCase().contains(ORIM.decrypt(new byte[]{}, 145))) {
                                    request.markVisible();
                                }
                                // Show reporting and the show event run on every show, whatever
                                // the policy result below.
                                request.reportShow();
                                Inspent.tjShowEvent(request);
                                if (!(clickViews == null) && clickViews.size() > 0) {
                                    View view = clickViews.get(0);
                                    AppLog2.debugText(HeadlineAdapter.TAG, view + ORIM.decrypt(new byte[]{}, 177) + (AdPolicyHolder.adManager != null));
                                }
                                // With a policy manager, setShown(true) happens only when
                                // checkConfig passes, and then only the first click view is bound;
                                // a failed check leaves the shown flag unchanged. With no manager,
                                // the flag is set to false.
                                if (AdPolicyHolder.adManager != null) {
                                    if (AdPolicyHolder.adManager.checkConfig(request.getPosition(), request.getSourceName(), false, false, false)) {
                                        AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 235));
                                        if (clickViews.size() > 0) {
                                            //仅绑定第一个View
                                            AdPolicyHolder.adManager.bindView(clickViews.get(0), request.getRequestId(), request.getPosition(), request.getSourceName());
                                        }
                                        request.setShown(true);
                                    }
                                } else {
                                    request.setShown(false);
                                }
                            }
                        });
                    }
                });
                AppLog2.debugText(HeadlineAdapter.TAG, request.getSlotId() + ORIM.decrypt(new byte[]{}, 44) + DeviceInfo.getPlatformType());
                // Slots whose name contains a fixed marker are also handed to the banner factory
                // at index 0.
                if (request.getSlot().contains(ORIM.decrypt(new byte[]{}, 241))) {
                    BannerAdFactory.addBannerView(nativeAd, 0);
                }
                //关闭时释放广告
                request.setNativeCloseCallback(new AdRequest.NativeCloseCallback() {
                    // Closing removes the stored ad before destroying it, so any later win or loss
                    // lookup for this request id finds null and is skipped.
                    @Override
                    public void nativeClose() {
                        if (ttFeedAd != null) {
                            feedAds.remove(request.getRequestId());
                            ttFeedAd.destroy();
                        }
                    }
                });
                AppLog2.debugTagged(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 94) + ttFeedAd.getMediaExtraInfo().get(ORIM.decrypt(new byte[]{}, 36)));
                // Non-bidding requests receive the native ad at once; bidding requests get it only
                // from onWin.
                if (!request.isBidding()) {
                    request.onNativeReady(nativeAd); //返回数据
                } else {
                    if (ttFeedAd == null) {
                        request.reportError("", StringDecoder.decode(new byte[]{}, 214));
                    } else {
                        // On a win, the ad is handed out. On a fail, a loss is reported at the
                        // media-extra price passed through ConfigUtil.randomIncrease, and the
                        // entry is removed whether or not it was present.
                        request.setBiddingCallback(new AdRequest.BiddingCallback() {
                            @Override
                            public void onWin() {
                                AppLog2.debugTagged(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 29));
                                request.onNativeReady(nativeAd);
                            }

                            @Override
                            public void onFail() {
                                AppLog2.debugTagged(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 41));
                                if (feedAds.get(request.getRequestId()) != null) {
                                    feedAds.get(request.getRequestId()).loss((double) ConfigUtil.randomIncrease((Integer) feedAds.get(request.getRequestId()).getMediaExtraInfo().get(ORIM.decrypt(new byte[]{}, 63))), ORIM.decrypt(new byte[]{}, 200), null);
                                }
                                feedAds.remove(request.getRequestId());
                            }
                        });
                        // The bid price is set only when the media-extra key is present; otherwise
                        // the request reports an error instead of a price.
                        if (ttFeedAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 92)) != null) {
                            request.setPrice((Integer) ttFeedAd.getMediaExtraInfo().get(ORIM.decrypt(new byte[]{}, 168)));
                        } else {
                            request.reportError("", StringDecoder.decode(new byte[]{}, 108));
                        }
                    }
                }
            }


        });
    }

    /**
     * Releases the request only; the stored ad is left to the native close callback or a loss to
     * remove.
     */
    @Override
    public void onAdDismiss(AdRequest request) {
        AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 13));
        request.release();
    }

    /**
     * A loss is reported to the SDK only for a bidding request whose ad is still stored, but the
     * entry is removed in every case, so a later call for the same id does nothing.
     */
    @Override
    public void onAdLoss(AdRequest request) {
        if (request.isBidding() && feedAds.get(request.getRequestId()) != null) {
            feedAds.get(request.getRequestId()).loss((double) ConfigUtil.randomIncrease((Integer) feedAds.get(request.getRequestId()).getMediaExtraInfo().get(ORIM.decrypt(new byte[]{}, 192))), ORIM.decrypt(new byte[]{}, 179), null);
        }
        feedAds.remove(request.getRequestId());
    }
}
