/*
 * Builds the parameter map sent with Baidu bidding win and loss reports, and sends a loss report
 * to whichever Baidu ad object a request id maps to. Subclasses such as RewardVideoManager keep
 * their loaded ad objects in a SparseArray keyed by request id, call the static buildBidParams,
 * and pass that array to reportBidFailure. The load, show and remove hooks here have empty bodies.
 */
package ad.express;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.sdk.bridge.AdLogConfig;
import com.zc.dc.ORIM;

import java.util.LinkedHashMap;
import java.util.Random;

import app.asset.loader.AppLog2;
import ad.manager.AdHost;
import ad.manager.AdRequest;
import ads.util.ConfigUtil;
import com.zc.dc.StringDecoder;

public class BidHelper {
    /**
     * 构建竞价结果上报参数
     * @param adType 广告类型标识
     * @param winBid 是否竞价成功
     * @param eCPM 上报价格
     * @return LinkedHashMap<String,Object>
     *   (LinkedHashMap<String, Object>)参数
     */
    public static LinkedHashMap<String, Object> buildBidParams(String adType, boolean winBid, int eCPM){
        // A LinkedHashMap keeps entries in insertion order, so the report lists them in the order
        // they are put below.
        LinkedHashMap<String,Object> reflectParams = new LinkedHashMap<>();
        // 秒级时间戳：毫秒级时间戳除以1000
        Long timestamp = System.currentTimeMillis() / 1000;
        reflectParams.put( ORIM.decrypt(new byte[]{},218), timestamp);
        /* 固定值： 3 */
        Integer fixedValue =  3;
        reflectParams.put(StringDecoder.decode(new byte[]{},43), fixedValue);
        // 1到3之间的随机值
        Integer randomValue = new Random().nextInt(3) + 1;
        reflectParams.put(StringDecoder.decode(new byte[]{},40), randomValue);
        // 按广告类型取值
        Integer typeCode;
        // equals is called on adType, so a null adType throws NullPointerException. One value maps
        // to 6 and either of two others maps to 4; any other string falls through to 2.
        if (adType.equals(StringDecoder.decode(new byte[]{},80))) {
            typeCode = 6;
        } else if (adType.equals(StringDecoder.decode(new byte[]{},214))
                || adType.equals(StringDecoder.decode(new byte[]{},93))) {
            typeCode = 4;
        } else {
            typeCode = 2;
        }
        reflectParams.put(StringDecoder.decode(new byte[]{},155), typeCode);
        // 上报价格
        reflectParams.put(ORIM.decrypt(new byte[]{},137), eCPM);

        // 竞价失败时追加的参数
        if(!winBid){
            // Only loss reports carry these extra entries. The first one's value is the same
            // decoded text used as the timestamp key above.
            reflectParams.put(StringDecoder.decode(new byte[]{},92), ORIM.decrypt(new byte[]{},218));
            reflectParams.put(ORIM.decrypt(new byte[]{},4), 1);
            reflectParams.put(ORIM.decrypt(new byte[]{},107), 2);
        }
        return reflectParams;
    }

    // 竞价失败bidding 上报
    /** What every Baidu agent does: load a request, show it in a host, drop it. */
    public void loadAd(AdRequest request) {
    }

    /**
     * This method takes an AdHost, so RewardVideoManager.showAd(AdRequest) overloads it rather
     * than overriding it. A two-argument call still runs this empty body.
     */
    public void showAd(AdRequest request, AdHost host) {
    }

    public void removeAd(AdRequest request) {
    }

    public void reportBidFailure(SparseArray array, AdRequest ad) {
        if (ad == null) {
            return;
        }
        // SparseArray.get returns null when nothing is stored under the id. That skips the loss
        // report but still reaches the removal at the end.
        Object ads = array.get(ad.getId());
        AppLog2.debug(AdLogConfig.TAG, ad.getName() + StringDecoder.decode(new byte[]{}, 108) + (ads != null ? ads.getClass().getSimpleName() : null));
        if (ad.isBidding()) {
            if (ads != null) {
                // The first matching type handles the report. Every branch parses getECPMLevel
                // with Integer.parseInt, so an empty or non-numeric level throws before
                // biddingFail runs and before the entry is removed.
                if (ads instanceof SplashAd) {
                    SplashAd splashAd = (SplashAd) ads;
                    // The parsed level goes through ConfigUtil.randomIncrease, and the result is
                    // sent as the price in a report built with winBid false.
                    int econCPL = ConfigUtil.randomIncrease(Integer.parseInt(splashAd.getECPMLevel()));
                    LinkedHashMap<String, Object> splashParams = BidHelper.buildBidParams(ORIM.decrypt(new byte[]{},74), false, econCPL);
                    splashAd.biddingFail(splashParams, null);
                } else if (ads instanceof RewardVideoAd) {
                    RewardVideoAd rewardVideoAd = (RewardVideoAd) ads;
                    int econCPL = ConfigUtil.randomIncrease(Integer.parseInt(rewardVideoAd.getECPMLevel()));
                    LinkedHashMap<String, Object> rewardParams = BidHelper.buildBidParams( ORIM.decrypt(new byte[]{},51), false, econCPL);
                    rewardVideoAd.biddingFail(rewardParams, null);
                }
                else if (ads instanceof NativeResponse) {
                    NativeResponse nativeResponse = (NativeResponse) ads;
                    int econCPL = ConfigUtil.randomIncrease(Integer.parseInt(nativeResponse.getECPMLevel()));
                    LinkedHashMap<String, Object> nativeParams = BidHelper.buildBidParams(StringDecoder.decode(new byte[]{},141), false, econCPL);
                    nativeResponse.biddingFail(nativeParams, null);
                }
                else if (ads instanceof ExpressInterstitialAd) {
                    ExpressInterstitialAd expressInterstitialAd = (ExpressInterstitialAd) ads;
                    int econCPL = ConfigUtil.randomIncrease(Integer.parseInt(expressInterstitialAd.getECPMLevel()));
                    LinkedHashMap<String, Object> nativeParams = BidHelper.buildBidParams(StringDecoder.decode(new byte[]{},229), false, econCPL);
                    expressInterstitialAd.biddingFail(nativeParams, null);
                }else if (ads instanceof FullScreenVideoAd) {
                    FullScreenVideoAd fullScreenVideoAd = (FullScreenVideoAd) ads;
                    int econCPL = ConfigUtil.randomIncrease(Integer.parseInt(fullScreenVideoAd.getECPMLevel()));
                    LinkedHashMap<String, Object> nativeParams = BidHelper.buildBidParams(ORIM.decrypt(new byte[]{},65), false, econCPL);
                    fullScreenVideoAd.biddingFail(nativeParams, null);
                }else if(ads instanceof ExpressResponse){
                    ExpressResponse expressResponse = (ExpressResponse) ads;
                    int econCPL = ConfigUtil.randomIncrease(Integer.parseInt(expressResponse.getECPMLevel()));
                    LinkedHashMap<String, Object> nativeParams = BidHelper.buildBidParams(StringDecoder.decode(new byte[]{},248), false, econCPL);
                    expressResponse.biddingFail(nativeParams, null);
                } else {
                    // Any other type only gets a warning with its class name, and no loss report
                    // is sent.
                    AppLog2.warn(AdLogConfig.TAG, ORIM.decrypt(new byte[]{},67) + ads.getClass().getSimpleName());
                }
            }
        }
        // This runs for bidding and non-bidding requests alike, so afterwards the id maps to no ad
        // object.
        array.remove(ad.getId());
    }
}
