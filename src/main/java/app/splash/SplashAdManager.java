/*
 * Loads CSJ splash ads through TTAdNative and caches each rendered ad by request id. It later
 * mounts a cached ad into a layout attached by an AdHost and forwards the SDK's show, click and
 * close events to the owning AdRequest. The usual order is loadSplashAd2, then render success
 * (caching and price reporting), then showCachedAd or discardAd, then showSplashView and attachAd,
 * and finally dismissSplash. Every step shares one manager instance, which holds the ad and view
 * caches, the on-screen request (currentSlot), the mounted layout and the isShown and
 * splashShowing flags.
 */
package app.splash;

import app.binding.display.DisplayUtils;

import app.ads.sdk.ActivityHolder;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.quaneto.adapter.HeadlineAdapter;
import com.pineapple.weather.R;
import com.zc.dc.ORIM;

import ad.manager.AdHost;
import ad.manager.AdRequest;
import ad.manager.OverlayAdManager;
import ads.util.ConfigUtil;
import app.asset.loader.AdSizeHelper;
import app.asset.loader.AppLog2;
import app.asset.loader.HandlerUtils;
import app.asset.loader.IntPair;

import com.zc.dc.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 开屏广告管理器 - 使用 CSJSplashAd / loadSplashAd 接口
 * **/
public class SplashAdManager extends EmptyHolder {

    /**
     * The constructor assigns this field, so constructing the class directly replaces the instance
     * that getInstance returns.
     */
    public static SplashAdManager instance;
    /**
     * Maps a request id to the splash layout mounted for it, so dismissSplash can find and detach
     * that layout by the same id.
     */
    public SparseArray<ViewGroup> viewsByCode = new SparseArray<>();
    /**
     * Holds ads that have rendered but not yet been shown, keyed by request id. Entries are added
     * on render success and removed when the ad is shown, discarded or loses bidding.
     */
    public SparseArray<CSJSplashAd> adsByCode = new SparseArray<>();

    // 调度使用的主代码位及累计加载次数
    public String primeRit;
    /**
     * Counts bidding loads that went out without prime-rit scheduling. It is reset to 0 when a
     * load carries primeRit.
     */
    public int retryCount;

    public static SplashAdManager getInstance() {
        if (instance == null) {
            // The instance is not assigned here, because the constructor stores itself in
            // instance.
            new SplashAdManager();
        }
        return instance;
    }

    /**
     * The request whose ad is currently mounted. The SDK listener reports to it, and it is
     * released when a newer splash replaces the layout.
     */
    public AdRequest currentSlot = null;
    public RelativeLayout splashLayout = null;
    public FrameLayout adFrame;
    /**
     * Set true in showSplashView and false in dismissSplash.
     */
    public boolean splashShowing = false;
    /**
     * Passed as the data argument to reportCallbackError when a listener event arrives while no
     * currentSlot is set.
     */
    public String splashData = "";
    /**
     * True only after the SDK reports the ad as shown. dismissSplash fires onClose only while this
     * is true, then clears it.
     */
    public boolean isShown = false;
    /**
     * When false, a shown ad is dismissed 6000 ms after its show event.
     */
    public boolean canRefresh = true;

    public SplashAdManager() {
        adsByCode = new SparseArray<>();
        instance = this;
    }

    /**
     * 显示缓存广告
     *
     * @param slot 广告位
     */
    public void showCachedAd(final AdRequest slot, final AdHost adHost) {
        // Fails the request at once when there is no activity to show into; the cache is left
        // untouched.
        if (adHost == null || adHost.getActivity() == null) {
            AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 90));
            slot.reportFailure("", ORIM.decrypt(new byte[]{}, 54));
            return;
        }
        CSJSplashAd ad = adsByCode.get(slot.getRequestId());

        // For bidding requests, win receives ConfigUtil.randomDecrease applied to the price read
        // from the ad's media extra info. The cast requires that entry to be an Integer.
        if (slot.isBidding() && ad != null) {
            Integer price = (Integer) ad.getMediaExtraInfo().get(ORIM.decrypt(new byte[]{}, 8));
            ad.win((double) ConfigUtil.randomDecrease(price));
        }

        // Does nothing if no ad is cached for this id. Removing the entry after showing means each
        // cached ad is shown at most once.
        if (ad != null) {
            getInstance().showSplashView(adHost, ad, slot);
            adsByCode.remove(slot.getRequestId());
        }
    }

    /**
     * Drops a cached ad. For bidding requests it first reports a loss priced with
     * ConfigUtil.randomIncrease of the ad's own price. The cache entry is removed whether or not
     * bidding applies.
     */
    public void discardAd(AdRequest slot) {
        if (slot.isBidding() && adsByCode.get(slot.getRequestId()) != null) {
            Integer price = (Integer) adsByCode.get(slot.getRequestId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 174));
            adsByCode.get(slot.getRequestId()).loss((double) ConfigUtil.randomIncrease(price), StringDecoder.decode(new byte[]{}, 186), null);
        }
        adsByCode.remove(slot.getRequestId());
    }

    public void loadSplashAd2(final AdRequest adRequest) {
        // The first value of the pair is used as height and the second as width; both go to
        // setImageAcceptedSize.
        IntPair resolve = AdSizeHelper.computeSize(ActivityHolder.getInstance().getCurrentActivity());
        int adWidth = resolve.getSecond();
        int adHeight = resolve.getFirst();

        DisplayUtils.dpToPx(ActivityHolder.getInstance().getCurrentActivity(), adHeight);
        DisplayUtils.dpToPx(ActivityHolder.getInstance().getCurrentActivity(), adWidth);
        // 配置混合广告请求
        MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
                .setUseSurfaceView(false)
                .setMuted(true).setSplashShakeButton(true)
                .build();
        // Uses PRELOAD load type with a mediation slot that is muted, has the shake button enabled
        // and does not use a SurfaceView.
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(adRequest.getCodeId())
                .setMediationAdSlot(mediationAdSlot)
                .setImageAcceptedSize(adWidth, adHeight)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setSupportDeepLink(true);
        // 配置优化广告参数
        String optConfigs = adRequest.getConfig(StringDecoder.decode(new byte[]{}, 50));
        // With no config string, the slot is built without scheduling. A missing adType key throws
        // to the outer catch, which also skips scheduling but still loads.
        if (!TextUtils.isEmpty(optConfigs)) {
            try {
                JSONObject object = new JSONObject(optConfigs);
                int adType = object.getInt(StringDecoder.decode(new byte[]{}, 240));
                int batchLimit = 0;
                try {
                    // A missing key leaves batchLimit at 0, which turns off skipping, so every
                    // adType 1 load carries primeRit.
                    batchLimit = object.getInt(ORIM.decrypt(new byte[]{}, 1));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (adType == 1) {
                    // primeRit comes from the first code id seen with adType 1 and is kept for the
                    // manager's lifetime.
                    if (primeRit == null) {
                        primeRit = adRequest.getCodeId();
                    }
                    // With batchLimit 3 on bidding requests, the first call (0+1<3) makes
                    // retryCount 1 and the second makes it 2. The third fails 3<3, sets primeRit
                    // and the load sequence, and resets the count, so every third load is
                    // scheduled. Non-bidding requests are scheduled on every call.
                    if (batchLimit != 0 && adRequest.isBidding() && retryCount + 1 < batchLimit) {
                        // 未达到配置次数前只累计加载次数
                        retryCount++;
                    } else {
                        if (adRequest.isBidding()) {
                            AppLog2.debugText(HeadlineAdapter.TAG, adRequest.getDescription() + StringDecoder.decode(new byte[]{}, 117) + batchLimit);
                        }
                        // 将主代码位置尝试放在调度
                        adSlotBuilder.setPrimeRit(primeRit);
                        // Integer.valueOf throws NumberFormatException on a missing or non-numeric
                        // value, and the JSONException catch does not handle it.
                        adSlotBuilder.setAdloadSeq(Integer.valueOf(adRequest.getConfig(StringDecoder.decode(new byte[]{}, 250))));
                        AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 141) + primeRit + StringDecoder.decode(new byte[]{}, 59) + adRequest.getConfig(StringDecoder.decode(new byte[]{}, 99)));
                        // 清空累计加载次数
                        retryCount = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AdSlot adSlot = adSlotBuilder.build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(OverlayAdManager.getManager().getApplication());

        // The final 5000 is the load timeout in milliseconds. Load success does nothing; caching
        // and reporting wait for render success.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 220) + error.getCode() + ORIM.decrypt(new byte[]{}, 35) + error.getMsg());
                // Forwards the SDK error code as a string, along with its message.
                adRequest.reportError(String.valueOf(error.getCode()), error.getMsg());
            }

            @Override
            public void onSplashRenderSuccess(final CSJSplashAd ad) {
                AppLog2.debugTagged(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 110) + adRequest.getRequestId());
                if (ad == null) {
                    AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 107));
                    adRequest.reportError(StringDecoder.decode(new byte[]{}, 150), ORIM.decrypt(new byte[]{}, 93));
                    return;
                }
                // 放入缓存
                adsByCode.put(adRequest.getRequestId(), ad);
                if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(ORIM.decrypt(new byte[]{}, 206)))) {
                    adRequest.putExtra(ORIM.decrypt(new byte[]{}, 131), (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 150)));
                }

                adRequest.onAdLoaded();

                // The event label is the price from media extra info for bidding requests, and the
                // request label otherwise.
                Inspent.tjEvent(adRequest, adRequest.isBidding() ? (ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 169)) + "") : (adRequest.getLabel() + ""));
                if (adRequest.isBidding()) {
                    if (ad == null) {
                        adRequest.reportError("", StringDecoder.decode(new byte[]{}, 69));
                        return;
                    }
                    // onFail reports a loss priced with randomIncrease and evicts the cached ad.
                    // onWin only notifies the request; the ad stays cached until showCachedAd
                    // runs.
                    AdRequest.BiddingCallback biddingCallback = new AdRequest.BiddingCallback() {
                        @Override
                        public void onFail() {
                            if (adsByCode.get(adRequest.getRequestId()) != null) {
                                Integer price = (Integer) adsByCode.get(adRequest.getRequestId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 158));
                                adsByCode.get(adRequest.getRequestId()).loss((double) ConfigUtil.randomIncrease(price), StringDecoder.decode(new byte[]{}, 250), null);
                            }
                            adsByCode.remove(adRequest.getRequestId());
                        }

                        @Override
                        public void onWin() {
                            adRequest.notifyWin();
                            AppLog2.debugTagged(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 163) + adRequest.getRequestId());

                        }
                    };
                    adRequest.setBiddingCallback(biddingCallback);
                    // The request gets a price only when that extra-info entry exists; otherwise
                    // it reports an error.
                    if (ad.getMediaExtraInfo().get(ORIM.decrypt(new byte[]{}, 49)) != null) {
                        adRequest.setPrice((Integer) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 21)));
                    } else {
                        adRequest.reportError("", StringDecoder.decode(new byte[]{}, 31));
                    }
                } else {
                    // A non-bidding ad counts as won as soon as it renders.
                    adRequest.notifyWin();
                    AppLog2.debugTagged(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 85) + adRequest.getRequestId());
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                // Render failures are reported with an empty code; the ad is not cached.
                adRequest.reportError("", ORIM.decrypt(new byte[]{}, 134));
            }
        }, 5000);
    }

    public void dismissSplash(final AdRequest slot) {
        // Teardown runs as a task posted through HandlerUtils rather than inline, so it happens
        // after the calling code returns.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup view = viewsByCode.get(slot.getRequestId());
                AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 222) + (view == null));
                if (view != null) {
                    ViewGroup parent = (ViewGroup) view.getParent();
                    if (parent != null) {
                        parent.removeView(view);
                    }
                    viewsByCode.remove(slot.getRequestId());
                }
                splashShowing = false;
                if (slot != null) {
                    // 执行广告关闭事件
                    if (isShown) {
                        slot.onClose();
                    }
                    slot.release();
                }

                isShown = false;
            }
        });
    }

    /**
     * Starts the posted dismissal and also releases the slot straight away, before that task runs.
     */
    public void closeSplash(AdRequest slot) {
        getInstance().dismissSplash(slot);
        slot.release();
    }

    // 挂载开屏布局并展示广告
    public void showSplashView(final AdHost adHost, final CSJSplashAd ad, final AdRequest slot) {
        // A previous layout is detached and its request released before the new one is mounted, so
        // at most one splash layout is held.
        if (splashLayout != null) {
            ViewGroup parent = (ViewGroup) splashLayout.getParent();
            if (parent != null) {
                parent.removeView(splashLayout);
            }
            splashLayout = null;
            if (currentSlot != null) {
                currentSlot.release();
            }
        }
        splashShowing = true;
        AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 206));
        currentSlot = slot;
        isShown = false;
        // Inflated with the application context and no parent; the AdHost then attaches it using a
        // decoded tag string.
        splashLayout = (RelativeLayout) View.inflate(OverlayAdManager.getManager().getApplication(), R.layout.o1b, null);
        adHost.attachLayout(splashLayout, ORIM.decrypt(new byte[]{}, 174));
        adFrame = splashLayout.findViewById(R.id.wks);
        splashLayout.setVisibility(View.VISIBLE);
        adFrame.setVisibility(View.VISIBLE);
        // Registered under the request id so dismissSplash can find and remove this layout.
        viewsByCode.put(currentSlot.getRequestId(), splashLayout);
        attachAd(ad);

    }

    /**
     * 将广告 View 放入容器并监听展示、点击、关闭
     */
    public final void attachAd(CSJSplashAd tgAd) {
        // Returns without attaching a view or listener if either the ad or the layout is missing.
        if (tgAd == null || splashLayout == null) {
            AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 202) + (tgAd == null) + (splashLayout == null));
            return;
        }
        View view = tgAd.getSplashView();
        // Clears the frame first so it holds only this ad's view.
        adFrame.removeAllViews();
        adFrame.addView(view);
        tgAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 110));
                isShown = true;
                if (currentSlot != null) {
                    currentSlot.onShown();
                    Inspent.tjShowEvent(currentSlot);
                    // The check runs 6000 ms later and reads isShown, canRefresh and currentSlot
                    // at that moment, so it may act on a slot mounted after this show event.
                    HandlerUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 当广告为不可刷新的故关闭
                            if (isShown && !canRefresh) {
                                AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 122));
                                dismissSplash(currentSlot);
                            }
                        }
                    }, 6000L);
                } else {
                    AdRequest.AdCallbackType callbackType = AdRequest.AdCallbackType.CALLBACK_CLICK;
                    String data = splashData;
                    AdRequest.reportCallbackError(StringDecoder.decode(new byte[]{}, 7), callbackType, data);
                }
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 100));

                if (currentSlot != null) {
                    currentSlot.onClick();
                } else {
                    AdRequest.AdCallbackType callbackType = AdRequest.AdCallbackType.CALLBACK_SHOW_FAIL;
                    String data = splashData;
                    AdRequest.reportCallbackError(ORIM.decrypt(new byte[]{}, 143), callbackType, data);
                }
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 134));
                // A close with no currentSlot leaves the layout mounted, because dismissSplash is
                // only reached through this branch.
                if (currentSlot != null) {
                    currentSlot.onClose();
                    isShown = false;
                    dismissSplash(currentSlot);
                }
            }
        });


    }

}
