/*
 * Routes ad calls to one of six per-format handler objects by the request's type string. For
 * loading, timeout clearing and showing, the type is turned into a branch index by a hashCode
 * switch confirmed with equals, and that index selects the handler call. The handlers are created
 * in init, so init must run before any routing call or they are still null. Three formats start
 * loading only after a 500 ms post through HandlerUtils. Splash opening goes to the
 * SplashAdManager singleton, and SDK setup passes the token from AdParams to BaiduAdInitializer.
 */
package com.sdk.bridge;

import android.app.Activity;

import com.zc.dc.ORIM;

import ad.express.BaiduAdInitializer;
import ad.express.ExpressAdLoader;
import ad.express.ExpressInterstitialLoader;
import ad.express.EventRecorder;
import ad.express.FullScreenAdManager;
import ad.express.RewardVideoManager;
import ad.express.SplashAdController;
import ad.express.SplashAdManager;
import com.zc.dc.StringDecoder;
import ad.manager.AdHost;
import ad.manager.AdParams;
import ad.manager.AdRequest;
import ad.manager.BaseAdAdapter;
import app.asset.loader.HandlerUtils;
import sdk.util.debug.common.output.log.Logger;

public class AdLogConfig extends BaseAdAdapter {
    /**
     * Public and mutable log tag, read by every logging call in this class.
     */
    public static String TAG = "ad-baidu";

    private EventRecorder baiduNative;
    private SplashAdController baiduSplash;
    private ExpressInterstitialLoader baiduPlaque;
    private RewardVideoManager baiduRewardVideo;
    private FullScreenAdManager baiduPlaqueVideo;
    private ExpressAdLoader baiduNativeModel;
    private boolean inited;
    private static final String adapterName = StringDecoder.decode(new byte[]{}, 143);

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 217);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean init(final Activity activity) {
        baiduNative = new EventRecorder();
        baiduSplash = new SplashAdController();
        baiduPlaque = new ExpressInterstitialLoader();
        baiduRewardVideo = new RewardVideoManager();
        baiduPlaqueVideo = new FullScreenAdManager();
        baiduNativeModel = new ExpressAdLoader();
        super.init(activity);
        return true;
    }

    @Override
    public void loadAD(final AdRequest adParam) {
        String type = adParam.getType();
        Logger.logError(TAG, ORIM.decrypt(new byte[]{}, 77) + type);
        // Resolve the ad type to a branch index.
        int index;
        // The hash value only narrows the choice; the equals check in each case confirms the
        // match, because different strings can share a hash, and a mismatch leaves the index at
        // -1.
        switch (type.hashCode()) {
            case -985760068:
                index = type.equals(StringDecoder.decode(new byte[]{}, 144)) ? 0 : -1;
                break;
            case -895866265:
                index = type.equals(StringDecoder.decode(new byte[]{}, 192)) ? 1 : -1;
                break;
            case 108417:
                index = type.equals(ORIM.decrypt(new byte[]{}, 104)) ? 2 : -1;
                break;
            case 112202875:
                index = type.equals(ORIM.decrypt(new byte[]{}, 156)) ? 3 : -1;
                break;
            case 115328330:
                index = type.equals(ORIM.decrypt(new byte[]{}, 72)) ? 4 : -1;
                break;
            case 433879839:
                index = type.equals(ORIM.decrypt(new byte[]{}, 227)) ? 5 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Indexes 0, 2 and 4 load at once; indexes 1, 3 and 5 post their load with a 500 ms delay,
        // so loadAD returns before those loads begin and the runnable keeps a reference to adParam
        // until it runs.
        switch (index) {
            case 0:
                baiduPlaque.loadAd(adParam);
                break;
            case 1:
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        baiduSplash.loadAd(adParam);
                    }
                }, 500L);
                break;
            case 2:
                baiduNative.loadAd(adParam);
                break;
            case 3:
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        baiduRewardVideo.loadAd(adParam);
                    }
                }, 500L);
                break;
            case 4:
                baiduNativeModel.loadAd(adParam);
                break;
            case 5:
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        baiduPlaqueVideo.loadAd(adParam);
                    }
                }, 500L);
                break;
            default:
                // An unrecognised type reports a load error on the request with an empty first
                // argument.
                adParam.onLoadError("", StringDecoder.decode(new byte[]{}, 103));
                break;
        }
    }


    @Override
    public void checkAD(AdRequest adParam) {
    }

    @Override
    public void clearTimeOutAd(AdRequest adParam) {
        String type = adParam.getType();
        int index;
        switch (type.hashCode()) {
            case -985760068:
                index = type.equals(ORIM.decrypt(new byte[]{}, 120)) ? 0 : -1;
                break;
            case -895866265:
                index = type.equals(StringDecoder.decode(new byte[]{}, 68)) ? 1 : -1;
                break;
            case 108417:
                index = type.equals(ORIM.decrypt(new byte[]{}, 250)) ? 2 : -1;
                break;
            case 112202875:
                index = type.equals(StringDecoder.decode(new byte[]{}, 244)) ? 3 : -1;
                break;
            case 115328330:
                index = type.equals(ORIM.decrypt(new byte[]{}, 144)) ? 4 : -1;
                break;
            case 433879839:
                index = type.equals(ORIM.decrypt(new byte[]{}, 182)) ? 5 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                baiduPlaque.removeAd(adParam);
                break;
            case 1:
                baiduSplash.requestAd(adParam);
                break;
            case 2:
                baiduNative.handleAdStatus(adParam);
                break;
            case 3:
                baiduRewardVideo.reportFailure(adParam);
                break;
            case 4:
                baiduNativeModel.updateCache(adParam);
                break;
            case 5:
                baiduPlaqueVideo.cancelAd(adParam);
                break;
        }
    }

    @Override
    public void closeAD(AdRequest adParam) {
        String type = adParam.getType();
        if (type.equals(ORIM.decrypt(new byte[]{}, 134))) {
            baiduNative.onAdDismissed(adParam);
        } else {
            Logger.logError(StringDecoder.decode(new byte[]{}, 10), StringDecoder.decode(new byte[]{}, 34));
        }
    }

    @Override
    public void openAD(AdRequest adParam, AdHost adHost) {
        String type = adParam.getType();
        Logger.logError(TAG, StringDecoder.decode(new byte[]{}, 5) + type + ORIM.decrypt(new byte[]{}, 66) + adParam.getAdId());
        int index;
        switch (type.hashCode()) {
            case -985760068:
                index = type.equals(StringDecoder.decode(new byte[]{}, 46)) ? 0 : -1;
                break;
            case -895866265:
                index = type.equals(ORIM.decrypt(new byte[]{}, 106)) ? 1 : -1;
                break;
            case 108417:
                index = type.equals(ORIM.decrypt(new byte[]{}, 36)) ? 2 : -1;
                break;
            case 112202875:
                index = type.equals(StringDecoder.decode(new byte[]{}, 224)) ? 3 : -1;
                break;
            case 433879839:
                index = type.equals(ORIM.decrypt(new byte[]{}, 183)) ? 4 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                // The plaque and splash handlers are given the host; the reward video and plaque
                // video handlers take only the request.
                baiduPlaque.showAd(adParam, adHost);
                break;
            case 1:
                baiduSplash.showAd(adParam, adHost);
                break;
            case 2:
                // This type is matched but nothing is shown and no error is reported.
                break;
            case 3:
                baiduRewardVideo.showAd(adParam);
                break;
            case 4:
                baiduPlaqueVideo.showAd(adParam);
                break;
            default:
                adParam.onShowError("", ORIM.decrypt(new byte[]{}, 234));
                break;
        }
    }

    @Override
    public void openSplash(String type, String placementId, String unitId, String extra) {
        Logger.logError(TAG, ORIM.decrypt(new byte[]{}, 159) + type);
        SplashAdManager.getInstance().requestSplashAd(type, placementId, unitId);
    }

    @Override
    public void loadAdSource(AdParams adParams) {
        Logger.logError(TAG, ORIM.decrypt(new byte[]{}, 151));
        BaiduAdInitializer.init(adParams.getToken());
    }

}
