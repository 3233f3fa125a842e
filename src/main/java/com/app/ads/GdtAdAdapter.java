/*
 * Routes ad requests to six per-format agent objects or to the splash and overlay singletons,
 * chosen by the request's type string. init creates the agents and must run before loadAD, openAD,
 * closeAD or clearTimeOutAd, because those methods dereference the agent fields without null
 * checks. loadAdSource applies a privacy setting and then initializes the SDK with the source's
 * app id. Each dispatching method maps the type to a local index and numbers that index on its
 * own, so the same type can get different numbers in different methods.
 */
package com.app.ads;

import android.app.Activity;

import com.qq.e.comm.managers.setting.GlobalSetting;
import com.zc.dc.ORIM;

import java.util.HashMap;
import java.util.Map;

import ad.manager.AdHost;
import ad.manager.AdRequest;
import ad.manager.AdParams;
import ad.manager.BaseAdAdapter;
import app.asset.loader.AppLog2;
import com.zc.dc.StringDecoder;
import ad.nativeexpress.BannerAdManager;
import ad.nativeexpress.InterstitialAdManager;
import ad.nativeexpress.InterstitialAdProvider;
import ad.nativeexpress.EventRecorder;
import ad.nativeexpress.NativeAdOverlay;
import ad.nativeexpress.RewardVideoAdapter;
import ad.nativeexpress.GdtSdkInitializer;
import ad.nativeexpress.SplashManager;

public class GdtAdAdapter extends BaseAdAdapter {
    public static final String TAG = ORIM.decrypt(new byte[]{}, 218);
    private static final String adapterName = StringDecoder.decode(new byte[]{}, 182);
    private BannerAdManager mGDTBannerAgent;
    /**
     * This EventRecorder and mGDTNativeExpressAgent are separate instances, each serving its own
     * request type, so their loads and removals never touch the same object.
     */
    private EventRecorder mGDTMsgNativeAgent;
    private EventRecorder mGDTNativeExpressAgent;
    private InterstitialAdManager mGDTPlaqueAgent;
    private InterstitialAdProvider mGDTPlaqueVideoAgent;
    private RewardVideoAdapter mGDTVideoAgent;

    /**
     * Empty override: no request is checked, whatever its type.
     */
    @Override
    public void checkAD(AdRequest adRequest) {
    }

    /**
     * Dispatches a timed-out request to one agent method for each of seven recognised types. Any
     * other type leaves adType at -1, so no case below matches and nothing is called.
     */
    @Override
    public void clearTimeOutAd(AdRequest adRequest) {
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 64), ORIM.decrypt(new byte[]{}, 97));
        String type = adRequest.getType();
        // Map the ad type to the agent that handles it
        byte adType = -1;
        // The hashCode switch only narrows the candidates, and the equals check in each case
        // confirms the match, since different strings can share a hash. A null type throws
        // NullPointerException at this call.
        switch(type.hashCode()) {
            case -1396342996:
                if (type.equals(StringDecoder.decode(new byte[]{}, 71))) {
                    adType = 0;
                }
                break;
            case -985760068:
                if (type.equals(StringDecoder.decode(new byte[]{}, 169))) {
                    adType = 1;
                }
                break;
            case -895866265:
                if (type.equals(ORIM.decrypt(new byte[]{}, 193))) {
                    adType = 2;
                }
                break;
            case 108417:
                if (type.equals(StringDecoder.decode(new byte[]{}, 49))) {
                    adType = 3;
                }
                break;
            case 112202875:
                if (type.equals(StringDecoder.decode(new byte[]{}, 153))) {
                    adType = 4;
                }
                break;
            case 115328330:
                if (type.equals(ORIM.decrypt(new byte[]{}, 159))) {
                    adType = 5;
                }
                break;
            case 433879839:
                if (type.equals(StringDecoder.decode(new byte[]{}, 48))) {
                    adType = 6;
                }
        }

        // The index is meaningful only inside this method. For example, index 3 here sends the
        // request to mGDTMsgNativeAgent.removeAd.
        switch(adType) {
            case 0:
                this.mGDTBannerAgent.showAd(adRequest);
                break;
            case 1:
                this.mGDTPlaqueAgent.show(adRequest);
                break;
            case 2:
                SplashManager.getInstance().showCachedAd(adRequest);
                break;
            case 3:
                this.mGDTMsgNativeAgent.removeAd(adRequest);
                break;
            case 4:
                this.mGDTVideoAgent.notifyLoss(adRequest);
                break;
            case 5:
                this.mGDTNativeExpressAgent.removeAd(adRequest);
                break;
            case 6:
                this.mGDTPlaqueVideoAgent.reportLossFor(adRequest);
        }

    }

    /**
     * Logs the type and unit id, then closes or releases the ad for five of the eleven recognised
     * types. Types mapped to 1, 3, 4, 7, 9 or 10 match a constant but reach no case below, so
     * closeAD takes no further action for them.
     */
    @Override
    public void closeAD(AdRequest adRequest) {
        String type = adRequest.getType();
        // The log message is assembled as prefix, type, separator, then unit id.
        StringBuilder logMessage = new StringBuilder(ORIM.decrypt(new byte[]{}, 172));
        logMessage.append(type);
        logMessage.append(ORIM.decrypt(new byte[]{}, 63));
        logMessage.append(adRequest.getUnitId());
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 200), logMessage.toString());
        byte adType = -1;
        switch(type.hashCode()) {
            case -2143881299:
                if (type.equals(ORIM.decrypt(new byte[]{}, 110))) {
                    adType = 3;
                }
                break;
            case -1733298371:
                if (type.equals(ORIM.decrypt(new byte[]{}, 237))) {
                    adType = 7;
                }
                break;
            case -1643404568:
                if (type.equals(ORIM.decrypt(new byte[]{}, 120))) {
                    adType = 1;
                }
                break;
            case -1396342996:
                if (type.equals(ORIM.decrypt(new byte[]{}, 253))) {
                    adType = 2;
                }
                break;
            case -985760068:
                if (type.equals(StringDecoder.decode(new byte[]{}, 53))) {
                    adType = 6;
                }
                break;
            case -895866265:
                if (type.equals(StringDecoder.decode(new byte[]{}, 175))) {
                    adType = 0;
                }
                break;
            case 108417:
                if (type.equals(ORIM.decrypt(new byte[]{}, 103))) {
                    adType = 5;
                }
                break;
            case 112202875:
                if (type.equals(ORIM.decrypt(new byte[]{}, 233))) {
                    adType = 9;
                }
                break;
            case 115328330:
                if (type.equals(ORIM.decrypt(new byte[]{}, 69))) {
                    adType = 4;
                }
                break;
            case 433879839:
                if (type.equals(ORIM.decrypt(new byte[]{}, 155))) {
                    adType = 8;
                }
                break;
            case 2027751386:
                if (type.equals(ORIM.decrypt(new byte[]{}, 187))) {
                    adType = 10;
                }
        }

        // Index 0 closes the splash through the singleton rather than an agent field, so that case
        // does not depend on init having run.
        switch(adType) {
            case 0:
                SplashManager.getInstance().closeWithCallback(adRequest);
                break;
            case 2:
                this.mGDTBannerAgent.removeAd(adRequest);
                break;
            case 5:
                this.mGDTMsgNativeAgent.removeAd(adRequest);
                break;
            case 6:
                this.mGDTPlaqueAgent.close2(adRequest);
                break;
            case 8:
                this.mGDTPlaqueVideoAgent.release(adRequest);
        }

    }

    /**
     * Decodes the name again on every call instead of returning a stored value.
     */
    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 196);
    }

    /**
     * Calls the base init first, then builds a fresh agent set. Calling init again replaces every
     * agent and discards whatever the previous instances held. It reports true in every case.
     */
    @Override
    public boolean init(Activity activity) {
        super.init(activity);
        this.mGDTVideoAgent = new RewardVideoAdapter();
        this.mGDTNativeExpressAgent = new EventRecorder();
        this.mGDTMsgNativeAgent = new EventRecorder();
        this.mGDTPlaqueAgent = new InterstitialAdManager();
        this.mGDTPlaqueVideoAgent = new InterstitialAdProvider();
        this.mGDTBannerAgent = new BannerAdManager();
        return true;
    }

    /**
     * Starts loading for ten recognised types. Banners load through refreshAd and the splash
     * through the singleton's preloadAd, while the remaining types go to agent load or queue
     * methods.
     */
    @Override
    public void loadAD(AdRequest adRequest) {
        String type = adRequest.getType();
        StringBuilder logMessage = new StringBuilder(StringDecoder.decode(new byte[]{}, 189));
        logMessage.append(type);
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 130), logMessage.toString());
        byte adType = -1;
        switch(type.hashCode()) {
            case -1733298371:
                if (type.equals(ORIM.decrypt(new byte[]{}, 232))) {
                    adType = 0;
                }
                break;
            case -1396342996:
                if (type.equals(StringDecoder.decode(new byte[]{}, 151))) {
                    adType = 1;
                }
                break;
            case -985760068:
                if (type.equals(ORIM.decrypt(new byte[]{}, 11))) {
                    adType = 2;
                }
                break;
            case -895866265:
                if (type.equals(ORIM.decrypt(new byte[]{}, 201))) {
                    adType = 3;
                }
                break;
            case 108417:
                if (type.equals(StringDecoder.decode(new byte[]{}, 195))) {
                    adType = 4;
                }
                break;
            case 3091780:
                if (type.equals(StringDecoder.decode(new byte[]{}, 150))) {
                    adType = 5;
                }
                break;
            case 112202875:
                if (type.equals(StringDecoder.decode(new byte[]{}, 110))) {
                    adType = 6;
                }
                break;
            case 115328330:
                if (type.equals(ORIM.decrypt(new byte[]{}, 110))) {
                    adType = 7;
                }
                break;
            case 433879839:
                if (type.equals(StringDecoder.decode(new byte[]{}, 30))) {
                    adType = 8;
                }
                break;
            case 2027751386:
                if (type.equals(StringDecoder.decode(new byte[]{}, 88))) {
                    adType = 9;
                }
        }

        // Several indexes share a loader: 0 and 8 use mGDTPlaqueVideoAgent, 4 and 5 use
        // mGDTMsgNativeAgent, and 6 and 9 use mGDTVideoAgent.queueAd. For example, a type that
        // passes the equals check under hash 3091780 gets index 5 and is loaded exactly like index
        // 4.
        switch(adType) {
            case 0:
            case 8:
                this.mGDTPlaqueVideoAgent.loadAd(adRequest);
                break;
            case 1:
                this.mGDTBannerAgent.refreshAd(adRequest);
                break;
            case 2:
                this.mGDTPlaqueAgent.loadAd(adRequest);
                break;
            case 3:
                SplashManager.getInstance().preloadAd(adRequest);
                break;
            case 4:
            case 5:
                this.mGDTMsgNativeAgent.loadAd(adRequest);
                break;
            case 6:
            case 9:
                this.mGDTVideoAgent.queueAd(adRequest);
                break;
            case 7:
                this.mGDTNativeExpressAgent.loadAd(adRequest);
        }

    }

    /**
     * Builds a one-entry map that sets a privacy key to FALSE and hands it to the SDK's
     * GlobalSetting before initSdk runs. That order means the setting is already in place when the
     * SDK initializes with the source's app id.
     */
    @Override
    public void loadAdSource(AdParams adSource) {
        Map<String, Boolean> privacyInfo = new HashMap<>();
        privacyInfo.put(StringDecoder.decode(new byte[]{}, 132), Boolean.FALSE);
        GlobalSetting.setAgreeReadPrivacyInfo(privacyInfo);
        AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 43));
        GdtSdkInitializer.initSdk(adSource.getAppId());
    }

    @Override
    public boolean onBackPressed() {
        // The non-short-circuit | reads both singletons' flags on every call. The method returns
        // true while the splash has started or the overlay is loading, and false only when neither
        // holds.
        return SplashManager.getInstance().adStarted | NativeAdOverlay.getInstnace().loading;
    }

    /**
     * Shows a loaded ad inside the given host for seven recognised types. Indexes 0 and 5 share
     * mGDTPlaqueVideoAgent and 4 and 6 share mGDTVideoAgent, while the splash is shown from the
     * singleton's cache. Unmatched types do nothing.
     */
    @Override
    public void openAD(AdRequest adRequest, AdHost adHost) {
        String type = adRequest.getType();
        StringBuilder logMessage = new StringBuilder(ORIM.decrypt(new byte[]{}, 183));
        logMessage.append(type);
        logMessage.append(StringDecoder.decode(new byte[]{}, 85));
        logMessage.append(adRequest.getUnitId());
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 125), logMessage.toString());
        byte adType = -1;
        switch(type.hashCode()) {
            case -1733298371:
                if (type.equals(ORIM.decrypt(new byte[]{}, 173))) {
                    adType = 0;
                }
                break;
            case -1396342996:
                if (type.equals(StringDecoder.decode(new byte[]{}, 120))) {
                    adType = 1;
                }
                break;
            case -985760068:
                if (type.equals(ORIM.decrypt(new byte[]{}, 180))) {
                    adType = 2;
                }
                break;
            case -895866265:
                if (type.equals(StringDecoder.decode(new byte[]{}, 113))) {
                    adType = 3;
                }
                break;
            case 112202875:
                if (type.equals(ORIM.decrypt(new byte[]{}, 45))) {
                    adType = 4;
                }
                break;
            case 433879839:
                if (type.equals(StringDecoder.decode(new byte[]{}, 39))) {
                    adType = 5;
                }
                break;
            case 2027751386:
                if (type.equals(ORIM.decrypt(new byte[]{}, 212))) {
                    adType = 6;
                }
        }

        switch(adType) {
            case 0:
            case 5:
                this.mGDTPlaqueVideoAgent.showAd(adRequest, adHost);
                break;
            case 1:
                this.mGDTBannerAgent.showAdIn(adRequest, adHost);
                break;
            case 2:
                this.mGDTPlaqueAgent.showAd(adRequest, adHost);
                break;
            case 3:
                SplashManager.getInstance().showCachedAdIn(adRequest, adHost);
                break;
            case 4:
            case 6:
                this.mGDTVideoAgent.showAd(adRequest, adHost);
        }

    }

    /**
     * Picks the loader by splashType: a match with the constant loads through SplashManager, and
     * anything else loads through NativeAdOverlay, with both receiving the same three arguments.
     * No agent field is used, so this can run before init. A null splashType throws
     * NullPointerException.
     */
    @Override
    public void openSplash(String appId, String positionId, String extra, String splashType) {
        if (splashType.equals(ORIM.decrypt(new byte[]{}, 81))) {
            AppLog2.debugText(ORIM.decrypt(new byte[]{}, 108), ORIM.decrypt(new byte[]{}, 42));
            SplashManager.getInstance().load(appId, positionId, extra);
        } else {
            AppLog2.debugText(ORIM.decrypt(new byte[]{}, 8), ORIM.decrypt(new byte[]{}, 253));
            NativeAdOverlay.getInstnace().loadAd(appId, positionId, extra);
        }

    }
}
