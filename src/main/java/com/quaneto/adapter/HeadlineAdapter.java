/*
 * Connects a host ad framework to a set of ad loaders by routing each request on its type string.
 * init creates one loader per ad family and stores them in fields. loadAD, openAD, closeAD and
 * clearTimeOutAd then compare the request type against decoded constants and forward the request
 * to the matching loader or to a shared splash singleton. Back-press handling and openSplash read
 * or drive the splash and native singletons directly, so the fields must be set by init before any
 * request arrives.
 */
package com.quaneto.adapter;

import android.app.Activity;
import android.content.SharedPreferences;

import com.app.bridge.DeviceInfo;
import com.bytedance.sdk.openadsdk.Inspent;
import com.zc.dc.ORIM;

import app.splash.AdManager;
import app.splash.BannerAdLoader;
import app.splash.NativeExpressAdLoader;
import app.splash.AdSource;
import app.splash.ExpressDrawFeedLoader;
import app.splash.FeedAdLoader;
import app.splash.NativeAdController;
import app.splash.NativeAdController2;
import app.splash.RewardVideoManager;
import app.splash.SplashAdController;
import app.splash.SplashAdManager;
import ad.manager.AdHost;
import ad.manager.AdParams;
import ad.manager.AdRequest;
import ad.manager.BaseAdAdapter;
import app.asset.loader.AppLog2;
import com.zc.dc.StringDecoder;

public class HeadlineAdapter extends BaseAdAdapter {
    /**
     * Log tag passed to every AppLog2.debugText call in this class.
     */
    public static String TAG = "ad-headline";
    /**
     * Decoded once, when the class is initialised; the name this class reports at runtime comes
     * from getName instead.
     */
    public static final String adapterName = StringDecoder.decode(new byte[]{}, 255);

    private RewardVideoManager mHeadlineVideo;
    private SharedPreferences.Editor edit;
    private FeedAdLoader mHeadlineMsgNative;
    /**
     * Serves two type constants in each of loadAD, openAD, closeAD and clearTimeOutAd, so one
     * instance holds the state for both.
     */
    private AdSource mHeadlinePlaqueVideo;
    private NativeAdController2 mHeadlineNative;
    private NativeExpressAdLoader headlineMsgModel;
    private ExpressDrawFeedLoader headlineDraw;
    private BannerAdLoader headlineBanner;
    private SharedPreferences sp;

    @Override
    public boolean init(Activity activity) {
        // The loaders are built before super.init and reused by every later call; a request
        // dispatched before init would dereference a null field.
        mHeadlineVideo = new RewardVideoManager();
        mHeadlineMsgNative = new FeedAdLoader();
        mHeadlinePlaqueVideo = new AdSource();
        mHeadlineNative = new NativeAdController2();
        headlineMsgModel = new NativeExpressAdLoader();
        headlineDraw=new ExpressDrawFeedLoader();
        headlineBanner =new BannerAdLoader();
        super.init(activity);
        return true;
    }

    @Override
    public void loadAdSource(AdParams params) {
        // Logs the stored user id, then initialises the shared AdManager with the token carried by
        // the parameters.
        AppLog2.debugText(TAG, StringDecoder.decode(new byte[]{}, 124) + DeviceInfo.getStoredUserId());
        AdManager.getInstance().initAds(params.getToken());
    }

    @Override
    public void loadAD(AdRequest request) {
        String type = request.getType();
        // Concatenating with "" turns the ad id into a String for both this call and the failure
        // callback below.
        Inspent.setAdStyle(request.getAdId() + "",request.getType());
        // type must be non-null, because every branch below calls type.equals on it.
        AppLog2.debugText(TAG, ORIM.decrypt(new byte[]{}, 68) + type + ORIM.decrypt(new byte[]{}, 89)
                + request.getPosId() + StringDecoder.decode(new byte[]{}, 167)
                + request.getCodeId());

        // Dispatch the load to the loader for this ad type; unknown types report a failure.
        if (type.equals(ORIM.decrypt(new byte[]{}, 107))) {
            // Branches are tested in order and the first match wins, so the feed load here takes
            // precedence over any later constant that decodes to the same text.
            mHeadlineNative.loadFeedAd2(request);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 42))
                || type.equals(StringDecoder.decode(new byte[]{}, 189))) {
            // these types need no loading
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 44))) {
            mHeadlineNative.refreshAd(request);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 135))) {
            headlineBanner.loadAd(request);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 226))
                || type.equals(StringDecoder.decode(new byte[]{}, 103))) {
            mHeadlinePlaqueVideo.requestAd(request);
        } else if (type.equals(ORIM.decrypt(new byte[]{}, 87))) {
            // Splash loads go to the SplashAdManager singleton rather than to a field, so they
            // share state with showCachedAd, closeSplash and discardAd.
            SplashAdManager.getInstance().loadSplashAd2(request);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 225))) {
            mHeadlineMsgNative.loadAd(request);
        } else if (type.equals(ORIM.decrypt(new byte[]{}, 206))) {
            headlineDraw.loadAd(request);
        } else if (type.equals(ORIM.decrypt(new byte[]{}, 73))) {
            mHeadlineVideo.loadRewardVideo(request);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 96))) {
            headlineMsgModel.loadAd(request);
        } else {
            // Only loadAD reports a failure for an unmatched type; openAD, closeAD and
            // clearTimeOutAd simply do nothing.
            request.onLoadFailed(request.getAdId() + "", ORIM.decrypt(new byte[]{}, 45));
        }


    }

    @Override
    public void checkAD(AdRequest request) {


    }

    @Override
    public void openAD(AdRequest request, AdHost openOptions) {
        // Routes the show step to the loader that handled the load, passing openOptions so it can
        // render into the host.
        String type = request.getType();
        AppLog2.debugText(TAG, ORIM.decrypt(new byte[]{}, 178) + type + StringDecoder.decode(new byte[]{}, 217)
                + request.getRequestId());
        if (type.equals(ORIM.decrypt(new byte[]{}, 187))) {
            SplashAdManager.getInstance().showCachedAd(request,openOptions);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 105))) {
            // One native controller answers several type constants here, each through a different
            // method.
            mHeadlineNative.bindAdToActivity(request,openOptions);
        } else if (type.equals(ORIM.decrypt(new byte[]{}, 52))) {
            headlineBanner.renderAd(request,openOptions);
        } else if (type.equals(ORIM.decrypt(new byte[]{}, 245))) {
            mHeadlineNative.showNativeAd(request,openOptions);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 18))) {
            mHeadlineNative.loadNativeAd2(request,openOptions);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 22))
                || type.equals(ORIM.decrypt(new byte[]{}, 142))) {
            mHeadlinePlaqueVideo.showAd(request,openOptions);
        } else if (type.equals(ORIM.decrypt(new byte[]{}, 238))) {
            // A type with no matching branch falls through, and nothing is shown or reported.
            mHeadlineVideo.showRewardVideo(request,openOptions);
        }



    }

    @Override
    public void closeAD(AdRequest request) {
        // Like openAD, an unmatched type leaves every loader untouched.
        String Type=request.getType();
        AppLog2.debugText(TAG,StringDecoder.decode(new byte[]{}, 189)+Type+StringDecoder.decode(new byte[]{}, 214)+request.getRequestId());

        if (Type.equals(StringDecoder.decode(new byte[]{}, 6))) {
            SplashAdManager.getInstance().closeSplash(request);
        } else if (Type.equals(ORIM.decrypt(new byte[]{}, 36))) {
            mHeadlineNative.dismissLoading(request);
        } else if (Type.equals(ORIM.decrypt(new byte[]{}, 120))) {
            headlineBanner.destroyAd(request);
        } else if (Type.equals(ORIM.decrypt(new byte[]{}, 235))) {
            mHeadlineNative.closeAd(request);
        } else if (Type.equals(ORIM.decrypt(new byte[]{}, 34))) {
            headlineMsgModel.closeAd(request);
        } else if (Type.equals(StringDecoder.decode(new byte[]{}, 103))) {
            mHeadlineMsgNative.onAdDismiss(request);
        } else if (Type.equals(StringDecoder.decode(new byte[]{}, 50))) {
            // For this type the close step calls onAdReady on the native controller rather than a
            // close method.
            mHeadlineNative.onAdReady(request);
        } else if (Type.equals(StringDecoder.decode(new byte[]{}, 165))
                || Type.equals(ORIM.decrypt(new byte[]{}, 0))) {
            mHeadlinePlaqueVideo.closeAd(request);
        } else if (Type.equals(StringDecoder.decode(new byte[]{}, 60))) {
            mHeadlineVideo.removeAd(request);
        } else if (Type.equals(StringDecoder.decode(new byte[]{}, 193))) {
            headlineDraw.destroyAd(request);
        }


    }

    /**
     * Only six branches exist, so timed-out requests of other types keep whatever their loader
     * still holds.
     */
    @Override
    public void clearTimeOutAd(AdRequest request) {
        String Type=request.getType();

        if (Type.equals(ORIM.decrypt(new byte[]{}, 156))) {
            headlineBanner.releaseAd(request);
        } else if (Type.equals(ORIM.decrypt(new byte[]{}, 53))
                || Type.equals(ORIM.decrypt(new byte[]{}, 109))) {
            mHeadlinePlaqueVideo.discardAd(request);
        } else if (Type.equals(ORIM.decrypt(new byte[]{}, 144))) {
            SplashAdManager.getInstance().discardAd(request);
        } else if (Type.equals(StringDecoder.decode(new byte[]{}, 57))) {
            mHeadlineMsgNative.onAdLoss(request);
        } else if (Type.equals(StringDecoder.decode(new byte[]{}, 248))) {
            mHeadlineVideo.releaseAd(request);
        } else if (Type.equals(StringDecoder.decode(new byte[]{}, 255))) {
            headlineMsgModel.releaseAd(request);
        }
    }
    @Override
    public String getName() {
        // Decodes the name again on each call.
        return ORIM.decrypt(new byte[]{}, 199);
    }
    @Override
    public boolean onBackPressed() {
        // Both flags are public fields read straight from the singletons, so their values reflect
        // whatever state those controllers last set.
        boolean splashShowing = SplashAdManager.getInstance().splashShowing;
        boolean isAdActive = NativeAdController.getInstance().isAdActive;
       // Returns true whenever a splash is showing or a native ad is active; with both false it
       // returns false.
       if (splashShowing|isAdActive){
           return true;
       }
        return false;
    }
    @Override
    public void openSplash(String AdId, String AppId, String type, String Parent) {
        // Parent must be non-null; a match shows the splash, and any other value loads through the
        // native controller with the same three ids.
        if (Parent.equals(StringDecoder.decode(new byte[]{}, 147))){
            SplashAdController.getInstance().showSplash(AdId, AppId, type);
        }else {
            NativeAdController.getInstance().loadAd(AdId, AppId, type);
        }
    }
}
