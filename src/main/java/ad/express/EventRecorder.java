/*
 * Loads one Baidu feed native ad per request and turns the first returned response into a
 * NativeAdInfo holding text, a logo, images, an optional video view and an optional shake overlay.
 * The raw response is kept in nativeResponses under the request's slot id from load until the ad
 * is bound to a view, or until handleAdStatus releases it or reports a bid failure. When the
 * caller registers the ad's views, the response is removed from the map, the show is counted, a
 * bidding win price is sent back to Baidu, and exposure and click callbacks are forwarded to the
 * request on the UI thread.
 */
package ad.express;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.INativeVideoListener;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XNativeView;
import com.baidu.mobads.sdk.internal.Inspent;
import com.pineapple.weather.R;
import com.sdk.bridge.AdLogConfig;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ad.express.splash.SplashResources;
import oooO0OO.oo00Oooo.O0000.nativead.AdData;
import oooO0OO.oo00Oooo.O0000.nativead.AdViewBinder;
import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo;
import ad.manager.AdRequest;
import ad.manager.OverlayAdManager;
import ads.util.ConfigUtil;
import app.ads.sdk.ActivityHolder;
import app.asset.loader.AppLog2;
import app.asset.loader.BitmapUtils;
import com.zc.dc.StringCodec;

/**
 * Relies on BidHelper for reportBidFailure and buildBidParams, which it uses on the bidding paths.
 */
public class EventRecorder extends BidHelper {
    /**
     * 存放原生广告对象的map
     */
    public SparseArray<NativeResponse> nativeResponses = new SparseArray<>();

    /**
     * 构建广告组件的内容 注意 优先使用视频作为内容 如果不存在则使用大图作为内容
     */
    public static View buildAdView(NativeAdInfo adInfo) {
        // A media view already set on the info, such as a video player or a shake wrapper, wins
        // over any image.
        View mediaView = adInfo.getMediaView();
        if (mediaView == null) {
            String url;
            final List<String> imageUrls = adInfo.getImageUrls();
            // A null or empty image list falls back to the single image URL, which may itself be
            // null.
            if (imageUrls == null || imageUrls.isEmpty()) {
                url = adInfo.getImageUrl();
            } else {
                Random random = new Random();
                // The index is uniform over the list, so with 3 URLs it is 0, 1 or 2, and repeated
                // calls for the same ad can show different pictures.
                int index = random.nextInt(imageUrls.size());
                AppLog2.debugText(AdLogConfig.TAG, StringCodec.decode(new byte[]{}, 147) + imageUrls.size() + ORIM.decrypt(new byte[]{}, 121) + index);
                url = imageUrls.get(index);
            }
            // The image view is built on the application context rather than an activity, and
            // FIT_XY stretches the picture to fill its bounds whatever its aspect ratio.
            final AdAdapter adAdapter = new AdAdapter(ActivityHolder.getInstance().getApplication());
            mediaView = adAdapter;
            adAdapter.setScaleType(ImageView.ScaleType.FIT_XY);
            adAdapter.setImageUrl(url);
        }
        // The result is never null: it is either the preset media view or the freshly built image
        // view.
        return mediaView;
    }

    /**
     * 创建广告的内容
     */
    public static View createAdView(NativeAdInfo adInfo) {
        // Thin alias that adds nothing to buildAdView.
        return buildAdView(adInfo);
    }

    /**
     * For a bidding request the cached response is handed to the bid-failure report; otherwise it
     * is simply dropped from the map for that slot.
     */
    public void handleAdStatus(AdRequest request) {

        if (request.isBidding()) {
            reportBidFailure(nativeResponses, request);
        } else {
            nativeResponses.remove(request.getSlotId());
        }
    }

    public void onAdDismissed(final AdRequest request) {
        AppLog2.debugText(AdLogConfig.TAG, ORIM.decrypt(new byte[]{}, 238));
        request.onDismissed();
    }

    public void loadAd(final AdRequest request) {
        // Only the download confirmation policy is set; every other request parameter keeps its
        // builder default.
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(3)
                .build();

        // A new manager is created on every load, keyed by the request's app id, and no reference
        // to it is kept after this method.
        BaiduNativeManager mBaiduNativeMgr = new BaiduNativeManager(OverlayAdManager.getManager().getApplication(), request.getAppId());
        mBaiduNativeMgr.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int errorCode, String message, NativeResponse nativeResponse) {
                // The numeric error code is turned into text by concatenation, so code 40 becomes
                // "40".
                request.reportFailure(errorCode + "",
                        message);
                AppLog2.debugText(AdLogConfig.TAG, StringCodec.decode(new byte[]{}, 255) + message);

            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // onLoaded fires before the list is checked, so an empty or null result counts as
                // loaded but then reports neither a win nor a failure.
                request.onLoaded();
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    return;
                }
                // Only the first response is used; any further ones in the list are ignored.
                final NativeResponse nativeResponse = list.get(0);
                // Bidding requests count the event at the ad's own ECPM level, while fixed-price
                // requests use the request's configured ecpm.
                if (request.isBidding()) {
                    if (TextUtils.isEmpty(nativeResponse.getECPMLevel())) {
                        AppLog2.debugMessage(AdLogConfig.TAG, ORIM.decrypt(new byte[]{}, 71));
                    } else {
                        Inspent.tjEvent(request, nativeResponse.getECPMLevel());
                    }
                } else {
                    Inspent.tjEvent(request, request.getEcpm() + "");
                }
                // The response is cached before the view is built so that handleAdStatus and
                // bid-failure reporting can find it; a second load on the same slot overwrites the
                // first.
                nativeResponses.put(request.getSlotId(), nativeResponse);

                final NativeAdInfo adInfo = new NativeAdInfo(OverlayAdManager.getManager().getApplication(), request);
                adInfo.setDesc(nativeResponse.getDesc());
                adInfo.setTitle(nativeResponse.getTitle());
                adInfo.setIconUrl(nativeResponse.getIconUrl());
                int width = 80;
                int height = 80;
                // Asks for an 80 by 80 shake view; a null result means this ad has none and the
                // overlay step further down is skipped.
                View shakeView = nativeResponse.renderShakeView(width, height, new NativeResponse.AdShakeViewListener() {
                    @Override
                    public void onDismiss() {
                        AppLog2.debugText(AdLogConfig.TAG, ORIM.decrypt(new byte[]{}, 234));
                    }
                });

                AppLog2.debugText(AdLogConfig.TAG, ORIM.decrypt(new byte[]{}, 86) + (shakeView == null));
                // The logo bitmap is scaled to 30 by 30.
                adInfo.setLogoBitmap(BitmapUtils.scaleBitmap(BitmapFactory.decodeResource(OverlayAdManager.getManager().getApplication().getResources(), ((SplashResources) null).logoResId),
                        30, 30));

                List<String> imageUrls = new ArrayList<>();
                // URLs of five characters or fewer are skipped, so an empty string or "abc" never
                // counts as an image.
                if (nativeResponse.getImageUrl() != null && nativeResponse.getImageUrl().length() > 5) {
                    AppLog2.debugText(AdLogConfig.TAG, ORIM.decrypt(new byte[]{}, 25));
                    imageUrls.add(nativeResponse.getImageUrl());
                    adInfo.setRenderType(StringCodec.decode(new byte[]{}, 223));
                }
                //多图
                if (nativeResponse.getMultiPicUrls() != null && nativeResponse.getMultiPicUrls().size() > 0) {
                    // A non-empty multi-picture list replaces the single image, and the render
                    // type is picked by whether the list holds one picture or several.
                    imageUrls.clear();
                    for (String s : nativeResponse.getMultiPicUrls()) {
                        imageUrls.add(s);
                    }
                    AppLog2.debugText(AdLogConfig.TAG, StringCodec.decode(new byte[]{}, 111));
                    adInfo.setRenderType(nativeResponse.getMultiPicUrls().size() == 1 ? ORIM.decrypt(new byte[]{}, 24) : ORIM.decrypt(new byte[]{}, 148));
                }
                // Images are added even when a video follows; buildAdView only falls back to them
                // when no media view is set.
                adInfo.addImages(imageUrls);

                // A video URL makes the player the media view and overrides the render type set
                // from the images.
                if (!TextUtils.isEmpty(nativeResponse.getVideoUrl())) {
                    AppLog2.debugText(AdLogConfig.TAG, StringCodec.decode(new byte[]{}, 146) + request.getRenderType());
                    final XNativeView nativeView = new XNativeView(OverlayAdManager.getManager().getApplication());
                    nativeView.setNativeItem(nativeResponse);
                    nativeView.render();
                    // Sound stays on only when the request's render type matches one specific
                    // value; every other case plays muted.
                    if (request.getRenderType().equals(StringCodec.decode(new byte[]{}, 231))) {
                        nativeView.setVideoMute(false);
                    } else {
                        nativeView.setVideoMute(true);
                    }
                    nativeView.setShowProgress(true);
                    nativeView.setProgressBarColor(Color.GRAY);
                    nativeView.setProgressBackgroundColor(Color.BLACK);
                    nativeView.setProgressHeightInDp(1);
                    adInfo.setMediaView(nativeView);
                    adInfo.setRenderType(StringCodec.decode(new byte[]{}, 194));
                    // Rendering again on attach and pausing on detach keeps playback tied to
                    // whether the view is on screen.
                    nativeView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            nativeView.render();
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            nativeView.pause();
                        }
                    });
                    // Every video callback here only logs and changes no state.
                    nativeView.setNativeVideoListener(new INativeVideoListener() {

                        @Override
                        public void onCompletion() {
                            AppLog2.debugText(AdLogConfig.TAG, StringCodec.decode(new byte[]{}, 1));
                        }

                        @Override
                        public void onError() {
                            AppLog2.debugText(AdLogConfig.TAG, StringCodec.decode(new byte[]{}, 232));
                        }

                        @Override
                        public void onPause() {
                            AppLog2.debugText(AdLogConfig.TAG, ORIM.decrypt(new byte[]{}, 87));

                        }

                        @Override
                        public void onRenderingStart() {
                            AppLog2.debugText(AdLogConfig.TAG, StringCodec.decode(new byte[]{}, 58));
                        }

                        @Override
                        public void onResume() {
                            AppLog2.debugText(AdLogConfig.TAG, StringCodec.decode(new byte[]{}, 42));
                        }
                    });
                }
                // Must run after the video setup, because createAdView then returns the video
                // player when there is one and the image view otherwise; that view goes in the
                // video layer, the shake view is centered at 240 by 240 pixels in the control
                // layer, and the inflated layout becomes the final media view.
                if (shakeView != null) {
                    View inflate = LayoutInflater.from(OverlayAdManager.getManager().getCurrentActivity()).inflate(R.layout.o76, null);

                    RelativeLayout mVideoLayer = inflate.findViewById(R.id.o0r);

                    View mVideoControlLayer = inflate.findViewById(R.id.nay);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(240, 240);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                    mVideoLayer.addView(createAdView(adInfo));
                    ((RelativeLayout) mVideoControlLayer).addView(shakeView, layoutParams);
                    adInfo.setMediaView(inflate);
                }

                // The button label depends only on whether the ad needs an app download.
                adInfo.setButtonText(nativeResponse.isNeedDownloadApp() ? StringCodec.decode(new byte[]{}, 106) : ORIM.decrypt(new byte[]{}, 154));
                // Runs when the caller binds the ad to its views, which is the point where the ad
                // counts as shown.
                adInfo.setRegisterViewListener(new AdData.AdRegisterCallback() {
                    @Override
                    public void registerAd(AdViewBinder binder, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
                        final View view = binder.getRootView();
                        // Removing the entry here means a later handleAdStatus on a non-bidding
                        // request finds nothing left to drop.
                        nativeResponses.remove(request.getSlotId());
                        AppLog2.debugText(AdLogConfig.TAG, ORIM.decrypt(new byte[]{}, 117) + request.getSlotId());
                        Inspent.tjShowEvent(request);
                        if (request.isBidding()) {
                            // 调用参竞成功接口向百度报告ECPM
                            if (nativeResponse != null && !TextUtils.isEmpty(nativeResponse.getECPMLevel())) {
                                // The price sent back to Baidu is the ad's ECPM level passed
                                // through randomDecrease; Integer.parseInt throws
                                // NumberFormatException if the level is not a plain integer.
                                nativeResponse.biddingSuccess(
                                        BidHelper.buildBidParams(StringCodec.decode(new byte[]{}, 118), true, ConfigUtil.randomDecrease(Integer.parseInt(nativeResponse.getECPMLevel()))),
                                        null);
                            }
                        }
                        // The same list serves as both the click views and the creative views.
                        nativeResponse.registerViewForInteraction(view, clickViews, clickViews,
                                new NativeResponse.AdInteractionListener() {
                                    @Override
                                    public void onADExposed() {
                                        AppLog2.debugText(AdLogConfig.TAG, ORIM.decrypt(new byte[]{}, 8));
                                        // Posting to the bound view moves the request callback
                                        // onto the UI thread.
                                        view.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                request.onExposed();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onADExposureFailed(int i) {

                                    }

                                    @Override
                                    public void onADStatusChanged() {
                                        AppLog2.debugText(AdLogConfig.TAG, StringCodec.decode(new byte[]{}, 21));
                                    }

                                    @Override
                                    public void onAdClick() {
                                        // Normal clicks and union clicks both end in the same
                                        // request.onClicked call.
                                        view.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                request.onClicked();
                                            }
                                        });
                                        AppLog2.debugText(AdLogConfig.TAG, ORIM.decrypt(new byte[]{}, 108));
                                    }

                                    @Override
                                    public void onAdUnionClick() {
                                        view.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                request.onClicked();
                                            }
                                        });
                                        AppLog2.debugText(AdLogConfig.TAG, ORIM.decrypt(new byte[]{}, 97));
                                    }
                                });
                        // The close callback only logs and does not release the ad.
                        request.setCloseCallback(new AdRequest.NativeCloseCallback() {
                            @Override
                            public void nativeClose() {
                                AppLog2.debugText(AdLogConfig.TAG, StringCodec.decode(new byte[]{}, 87));

                            }
                        });
                    }
                });
                // A missing ad view is reported as a load failure, so neither a win nor an ECPM is
                // sent.
                if (adInfo.getAdView() != null) {
                    if (request.isBidding()) {

                        // For bidding, delivery waits for the auction: onWin hands over adInfo,
                        // and onFail reports a bid failure using the cached response.
                        request.setBiddingCallback(new AdRequest.BiddingCallback() {
                            @Override
                            public void onWin() {
                                request.onWin(adInfo);
                            }

                            @Override
                            public void onFail() {
                                reportBidFailure(nativeResponses, request);
                            }
                        });
                        if (nativeResponse != null &&
                                !TextUtils.isEmpty(nativeResponse.getECPMLevel())) {
                            // The level string is parsed to an int, so "350" is reported as 350; a
                            // non-numeric value throws here as well.
                            int ecpm = Integer.parseInt(nativeResponse.getECPMLevel());
                            request.reportEcpm(ecpm);
                        } else {
                            // A bidding ad with no ECPM level cannot take part in the auction and
                            // is reported as a failure instead.
                            request.reportFailure("", ORIM.decrypt(new byte[]{}, 205));
                        }
                    } else {
                        // Fixed-price requests are handed the ad straight away.
                        request.onWin(adInfo);
                    }
                    AppLog2.debugText(AdLogConfig.TAG, ORIM.decrypt(new byte[]{}, 39));
                } else {
                    request.reportFailure("",
                            StringCodec.decode(new byte[]{}, 121));
                    AppLog2.debugText(AdLogConfig.TAG, ORIM.decrypt(new byte[]{}, 25));
                }
            }

            @Override
            public void onNoAd(int errorCode, String message, NativeResponse nativeResponse) {
                // No fill is reported the same way as a load error.
                request.reportFailure(errorCode + "",
                        message);
                AppLog2.debugText(AdLogConfig.TAG, StringCodec.decode(new byte[]{}, 11) + message);

            }

            @Override
            public void onVideoDownloadFailed() {
                // Video cache results and landing-page close are only logged.
                AppLog2.debugText(AdLogConfig.TAG, ORIM.decrypt(new byte[]{}, 191));
            }

            @Override
            public void onLpClosed() {
                AppLog2.debugText(AdLogConfig.TAG, StringCodec.decode(new byte[]{}, 31));

            }

            @Override
            public void onVideoDownloadSuccess() {
                AppLog2.debugText(AdLogConfig.TAG, StringCodec.decode(new byte[]{}, 223));

            }
        });
    }


}
