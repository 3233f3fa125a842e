/*
 * Sends bid win or loss notifications to ad objects kept in a SparseArray, picking the one stored
 * under the request's ad index. reportLoss and reportWin follow the same path: look the ad up, log
 * the device id with the ad's simple and full class names, then, for bidding requests only, match
 * the simple class name against five ad types, cast, and call that type's notification with its
 * eCPM. Ads of any other class are only logged. Neither method keeps state, so they can be called
 * in any order.
 */
package ad.nativeexpress;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.zc.dc.ORIM;

import ad.manager.AdRequest;
import ads.util.ConfigUtil;
import app.asset.loader.AppLog2;
import com.zc.dc.StringDecoder;

/**
 * Has no fields, so one instance can serve any number of requests and threads.
 */
public class AdBidNotifier {

    /**
     * 上报竞价失败信息
     *
     * @param ads       广告列表
     * @param adRequest 广告请求
     */
    public void reportLoss(SparseArray ads, AdRequest adRequest) {
        // A null request does nothing, but the ads array is read without a check and must be
        // non-null.
        if (adRequest != null) {
            Object adObject = ads.get(adRequest.getAdIndex());
            // An empty slot at that index ends the call before any logging or notification.
            if (adObject == null) {
                return;
            }
            String deviceID = adRequest.getDeviceId();
            // Both the simple and the fully qualified class name are logged, so an ad that falls
            // through to the else branch can still be identified.
            String adClassName = adObject.getClass().getSimpleName();
            AppLog2.debugText(ORIM.decrypt(new byte[]{}, 186), deviceID + StringDecoder.decode(new byte[]{}, 23) + adClassName);
            String adClassName2 = adRequest.getDeviceId() + ORIM.decrypt(new byte[]{}, 244) + adObject.getClass().getName();
            AppLog2.debugText(ORIM.decrypt(new byte[]{}, 153), adClassName2);

            // Non-bidding requests stop after the logging above and send no notification.
            if (adRequest.isBidding() && adObject != null) {
                String adObjectClassName = adObject.getClass().getSimpleName();

                // Branches are tried top to bottom on the simple class name, so a subclass with a
                // different simple name reaches the else branch even though its cast would work.
                if (adObjectClassName.equals(ORIM.decrypt(new byte[]{}, 10))) {
                    /* 1. 开屏 */
                    AppLog2.debugMessage(StringDecoder.decode(new byte[]{}, 123), ORIM.decrypt(new byte[]{}, 143));
                    SplashAD ad = (SplashAD) adObject;
                    // The price sent is the ad's own eCPM passed through
                    // ConfigUtil.randomIncrease, followed by reason code 1 and a fixed string; the
                    // other four types repeat this call shape.
                    ad.sendLossNotification(ConfigUtil.randomIncrease(ad.getECPM()), 1, ORIM.decrypt(new byte[]{}, 249));
                } else if (adObjectClassName.equals(StringDecoder.decode(new byte[]{}, 140))) {
                    /* 2. 插屏 */
                    AppLog2.debugMessage(StringDecoder.decode(new byte[]{}, 134), StringDecoder.decode(new byte[]{}, 9));
                    UnifiedInterstitialAD ad = (UnifiedInterstitialAD) adObject;
                    ad.sendLossNotification(ConfigUtil.randomIncrease(ad.getECPM()), 1, ORIM.decrypt(new byte[]{}, 120));
                } else if (adObjectClassName.equals(ORIM.decrypt(new byte[]{}, 231))) {
                    /* 3. 横幅 */
                    UnifiedBannerView ad = (UnifiedBannerView) adObject;
                    // For banners and native views the log line comes after the notification, so
                    // it is skipped if the notification throws.
                    ad.sendLossNotification(ConfigUtil.randomIncrease(ad.getECPM()), 1, ORIM.decrypt(new byte[]{}, 58));
                    AppLog2.debugMessage(StringDecoder.decode(new byte[]{}, 141), StringDecoder.decode(new byte[]{}, 68));
                } else if (adObjectClassName.equals(StringDecoder.decode(new byte[]{}, 123))) {
                    /* 4. 原生模板 */
                    NativeExpressADView ad = (NativeExpressADView) adObject;
                    ad.sendLossNotification(ConfigUtil.randomIncrease(ad.getECPM()), 1, ORIM.decrypt(new byte[]{}, 94));
                    AppLog2.debugMessage(StringDecoder.decode(new byte[]{}, 22), ORIM.decrypt(new byte[]{}, 58));
                } else if (adObjectClassName.equals(StringDecoder.decode(new byte[]{}, 233))) {
                    /* 5. 激励视频 */
                    AppLog2.debugMessage(ORIM.decrypt(new byte[]{}, 6), ORIM.decrypt(new byte[]{}, 232));
                    RewardVideoAD ad = (RewardVideoAD) adObject;
                    ad.sendLossNotification(ConfigUtil.randomIncrease(ad.getECPM()), 1, ORIM.decrypt(new byte[]{}, 207));
                } else {
                    // Unrecognised classes get no loss notification, only a log line naming the
                    // class.
                    AppLog2.debugMessage(StringDecoder.decode(new byte[]{}, 124), ORIM.decrypt(new byte[]{}, 132) + adObject.getClass().getSimpleName());
                }
            }
        }
    }

    /**
     * 上报竞价成功信息
     *
     * @param ads       广告列表
     * @param adRequest 广告请求
     */
    public void reportWin(SparseArray ads, AdRequest adRequest) {
        if (adRequest != null) {
            // Same lookup as reportLoss: a null request returns at once and an empty slot returns
            // before logging.
            Object adObject = ads.get(adRequest.getAdIndex());
            if (adObject == null) {
                return;
            }

            String deviceID = adRequest.getDeviceId();
            String adClassName = adObject.getClass().getSimpleName();
            AppLog2.debugText(StringDecoder.decode(new byte[]{}, 82), deviceID + StringDecoder.decode(new byte[]{}, 161) + adClassName);
            String adClassName2 = adRequest.getDeviceId() + ORIM.decrypt(new byte[]{}, 97) + adObject.getClass().getName();
            AppLog2.debugText(StringDecoder.decode(new byte[]{}, 77), adClassName2);

            // Only bidding requests get a win notification; others are just logged above.
            if (adRequest.isBidding() && adObject != null) {
                String adObjectClassName = adObject.getClass().getSimpleName();

                if (adObjectClassName.equals(ORIM.decrypt(new byte[]{}, 54))) {
                    /* 开屏 */
                    SplashAD ad = (SplashAD) adObject;
                    // Win notifications pass the eCPM unchanged, unlike reportLoss, which passes
                    // it through randomIncrease first.
                    ad.sendWinNotification(ad.getECPM());
                } else if (adObjectClassName.equals(ORIM.decrypt(new byte[]{}, 128))) {
                    /* 插屏 */
                    UnifiedInterstitialAD ad = (UnifiedInterstitialAD) adObject;
                    ad.sendWinNotification(ad.getECPM());
                } else if (adObjectClassName.equals(ORIM.decrypt(new byte[]{}, 37))) {
                    /* 横幅 */
                    UnifiedBannerView ad = (UnifiedBannerView) adObject;
                    ad.sendWinNotification(ad.getECPM());
                } else if (adObjectClassName.equals(StringDecoder.decode(new byte[]{}, 39))) {
                    /* 原生模板 */
                    NativeExpressADView ad = (NativeExpressADView) adObject;
                    ad.sendWinNotification(ad.getECPM());
                } else if (adObjectClassName.equals(StringDecoder.decode(new byte[]{}, 60))) {
                    /* 激励视频 */
                    RewardVideoAD ad = (RewardVideoAD) adObject;
                    ad.sendWinNotification(ad.getECPM());
                } else {
                    // Any class outside the five handled types sends nothing and is only logged by
                    // simple name.
                    AppLog2.debugMessage(StringDecoder.decode(new byte[]{}, 205), StringDecoder.decode(new byte[]{}, 107) + adObject.getClass().getSimpleName());
                }
            }
        }
    }
}
