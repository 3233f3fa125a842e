/*
 * Shows a full-screen splash ad over the current activity. showSplash finds or inflates a root
 * layout and puts a weather view in its container as a placeholder, then starts an ad load whose
 * listener swaps in the ad view once rendering succeeds. Each load or render failure, and the ad's
 * close event, ends in removeSplash. removeSplash detaches the root and, when a callback is set,
 * tells it the ad was shown (only if the show event fired) and then closed. State is shared
 * through public fields, and splashShown links the show event to that closing notification.
 */
package app.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.quaneto.adapter.HeadlineAdapter;
import com.pineapple.weather.R;
import com.zc.dc.ORIM;

import ad.manager.AdRequest;
import ad.manager.OverlayAdManager;
import app.ads.sdk.ActivityHolder;
import app.asset.loader.AppLog2;
import app.asset.loader.HandlerUtils;
import app.links.config.WeatherCardManager;
import com.zc.dc.StringDecoder;

/**
 * 开屏广告控制器
 * 负责开屏广告的展示、关闭和回调管理
 */
public class SplashAdController {
    
    /**
     * Every constructor call assigns this, so the most recently built controller is the one
     * getInstance returns.
     */
    public static SplashAdController instance;
    
    // 开屏广告回调
    public AdRequest adCallback = null;
    
    // 开屏广告视图
    public RelativeLayout splashRoot = null;
    public FrameLayout splashContainer;
    
    // 广告状态
    public boolean isAdShowing = false;
    /**
     * Group code id from the last showSplash call, attached to every error report sent by the load
     * listeners.
     */
    public String adCodeId = "";
    /**
     * Set true only by the ad's show event, and cleared both when showSplash starts and after
     * removeSplash notifies, so onAdShown goes out at most once per close.
     */
    public boolean splashShown = false;
    
    public SplashAdController() {
        instance = this;
    }
    
    /**
     * Creates a controller lazily on first use; the constructor itself stores the new object in
     * instance.
     */
    public static SplashAdController getInstance() {
        if (instance == null) {
            new SplashAdController();
        }
        return instance;
    }
    
    /**
     * 显示开屏广告
     */
    public void showSplash(String groupCodeId, String groupName, String codeId) {
        AppLog2.debug(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 249) + groupCodeId + ORIM.decrypt(new byte[]{}, 64) + groupName + ORIM.decrypt(new byte[]{}, 148) + codeId);
        
        // The group code id, not codeId, is stored and later passed to the loader; codeId only
        // appears in the log line.
        adCodeId = groupCodeId;
        splashShown = false;

        // 获取或创建 splashRoot
        splashRoot = ActivityHolder.getInstance().getActivity().findViewById(R.id.iiz);

        // When the activity has no root view, an inflated one is added to the overlay layout with
        // -1 by -1 params, which is MATCH_PARENT in both directions, so it covers the whole
        // overlay.
        if(splashRoot == null){
            // 如果 findViewById 失败，使用 View.inflate
            splashRoot = (RelativeLayout) View.inflate(ActivityHolder.getInstance().getActivity(), R.layout.o1b, null);

            OverlayAdManager.getManager().getLayout(ORIM.decrypt(new byte[]{}, 50)).addView(splashRoot, new ViewGroup.LayoutParams(-1, -1));
        }

        // 获取必要的View引用
        splashContainer = splashRoot.findViewById(R.id.wks);
        // The weather view fills the container until an ad renders; onSplashRenderSuccess clears
        // it with removeAllViews.
        View splash_weather = WeatherCardManager.getInstance().createWeatherView(ActivityHolder.getInstance().getActivity(), false);
        if (splash_weather != null) {
            splashContainer.addView(splash_weather);
        }
        splashContainer.setVisibility(View.VISIBLE);
        // An empty listener makes the container clickable, so taps on the placeholder are consumed
        // here instead of reaching views beneath it.
        splashContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        // 显示开屏
        splashRoot.setVisibility(View.VISIBLE);
        
        // 加载开屏广告
        AdManager.getInstance().initAds(groupName);
        AppLog2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 28));
        // Loading uses the activity held by ActivityHolder, the same one whose layout was searched
        // above.
        loadSplashAd3(groupCodeId, ActivityHolder.getInstance().getActivity());
    }

    /**
     * 移除开屏广告
     */
    public void removeSplash() {
        // The teardown is posted through HandlerUtils rather than run inline. It is reached from
        // the load failure, render failure and ad close callbacks as well as from outside callers.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // 移除开屏视图
                if (splashRoot != null) {
                    ViewGroup parent = (ViewGroup) splashRoot.getParent();
                    if (parent != null) {
                        parent.removeView(splashRoot);
                    }
                    // Clearing the field lets onSplashRenderSuccess see that the splash was
                    // already removed and skip attaching the ad view.
                    splashRoot = null;
                }
                
                // 重置广告状态
                isAdShowing = false;
                
                // 通知广告回调
                if (adCallback != null) {
                    // 如果广告已显示，先通知展示
                    if (splashShown) {
                        // onAdShown is sent before onAdClosed only when the ad's show event fired,
                        // so a failed load reports just a close.
                        adCallback.onAdShown();
                    }
                    adCallback.onAdClosed();
                }

                // Reset after notifying so that a second removeSplash call does not repeat
                // onAdShown.
                splashShown = false;
            }
        });
    }
    
    // ==================== 开屏广告加载 ====================

    /**
     * 加载开屏广告，超时时间 5000 毫秒
     */
    public final void loadSplashAd3(String codeId, Activity activity) {
        // Metrics are refreshed first so the width and height reflect the current screen; the
        // height is also stored as the splash height.
        ScreenMetrics.refresh(OverlayAdManager.getManager().getApplication());
        int splashWidth = ScreenMetrics.getScreenWidth(OverlayAdManager.getManager().getApplication());
        int splashHeight = ScreenMetrics.getScreenHeight(OverlayAdManager.getManager().getApplication());
        ScreenMetrics.setSplashHeight(OverlayAdManager.getManager().getApplication(), splashHeight);
        // The accepted image height is the screen height plus 100, so a 1080 by 2340 screen
        // requests 1080 by 2440.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(splashWidth, splashHeight + 100)
                .setAdLoadType(TTAdLoadType.LOAD) //推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为开发者优化相关策略
                .setSupportDeepLink(true)
                .build();

        AppLog2.debug(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 10));

        // 创建 TTAdNative 并开始加载
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // The final argument, 5000, is the load timeout in milliseconds.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError adError) {
                AppLog2.debug(HeadlineAdapter.TAG,  ORIM.decrypt(new byte[]{}, 54) + adError.getCode() + StringDecoder.decode(new byte[]{}, 179) + adError.getMsg());

                // An error is reported only when no adCallback is registered; with a callback,
                // removeSplash delivers the close instead.
                if (adCallback == null) {
                    AdRequest.reportCallbackError(StringDecoder.decode(new byte[]{}, 131), AdRequest.AdCallbackType.CALLBACK_LOAD, adCodeId);
                }

                // 广告加载失败时，移除开屏
                removeSplash();
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                // Nothing happens on load success; the ad view is attached only after rendering
                // succeeds.
                AppLog2.debug(HeadlineAdapter.TAG,  ORIM.decrypt(new byte[]{}, 146));
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError adError) {
                AppLog2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 187) + adError.getMsg() + ORIM.decrypt(new byte[]{}, 249) + adError.getCode());

                if (adCallback == null) {
                    AdRequest.reportCallbackError(ORIM.decrypt(new byte[]{}, 157), AdRequest.AdCallbackType.CALLBACK_LOAD, adCodeId);
                }
                // 广告渲染失败时，移除开屏
                removeSplash();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                AppLog2.debug(HeadlineAdapter.TAG,  ORIM.decrypt(new byte[]{}, 181) + ad.getInteractionType());

                // 广告渲染成功时，无回调则上报
                if (adCallback == null) {
                    AdRequest.reportCallbackError(ORIM.decrypt(new byte[]{}, 253), AdRequest.AdCallbackType.CALLBACK_SHOW, adCodeId);
                }

                // splashRoot is null when removeSplash has already run. In that case the ad view
                // is dropped and only the results of the two null checks are logged.
                if (ad != null && splashRoot != null) {
                    View splashView = ad.getSplashView();

                    // Removing all views first drops the weather placeholder, so the ad view
                    // becomes the container's only child.
                    splashContainer.removeAllViews();
                    splashContainer.addView(splashView);
                    // 设置广告交互监听
                    ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                        @Override
                        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                            AppLog2.debug(HeadlineAdapter.TAG,  ORIM.decrypt(new byte[]{}, 188));

                            AdRequest.reportCallbackError(StringDecoder.decode(new byte[]{}, 154), AdRequest.AdCallbackType.CALLBACK_CLICK, adCodeId);
                        }

                        @Override
                        public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeInfoType) {
                            AppLog2.debug(HeadlineAdapter.TAG,  StringDecoder.decode(new byte[]{}, 31));
                            // Closing the ad goes through the same teardown as a failed load.
                            removeSplash();
                        }

                        @Override
                        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                            AppLog2.debug(HeadlineAdapter.TAG,  ORIM.decrypt(new byte[]{}, 214));

                            // Marking the show here makes the later removeSplash send onAdShown
                            // before onAdClosed.
                            splashShown = true;

                            AdRequest.reportCallbackError(StringDecoder.decode(new byte[]{}, 117), AdRequest.AdCallbackType.CALLBACK_SHOW_FAIL, adCodeId);

                        }
                    });

                } else {
                    AppLog2.debug(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 10) + (ad==null) + (splashRoot==null));
                }
            }
        }, 5000);
    }

}
