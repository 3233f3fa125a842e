/*
 * Handles the AdLoader result for a NativeIconAd by storing the returned list and its first item
 * on the ad. It then picks the video path or the icon path by render type. Mini-video ads get a
 * VideoListener and wait for video events, while other ads download their icon with IconLoader.
 * Empty results, a missing icon URL and loader errors all end in adCallback.onAdLoadFail.
 */
package ads.nativeicon;

import java.util.List;

import ads.sdk.core.common.IconLoader;
import adsdk.api.ApkInfo;
import adsdk.api.AdLoader;
import app.asset.loader.AppLog2;

public class NativeLoadListener implements AdLoader.NativeLoadCallback {

    public final NativeIconAd nativeIconAd;
    public final NativeIconAd.AdCallback adCallback;

    public NativeLoadListener(NativeIconAd nativeIconAd, NativeIconAd.AdCallback adCallback) {
        this.nativeIconAd = nativeIconAd;
        this.adCallback = adCallback;
    }

    @Override
    public void loadSuccess(List<ApkInfo> data) {
        // A null list, an empty list and a null first item are all treated as an empty result.
        if (data != null && data.size() > 0 && data.get(0) != null) {
            // 存储数据
            nativeIconAd.nativeDataList = data;
            nativeIconAd.nativeData = data.get(0);

            AppLog2.debugMessage("IconAd", "nativeDataList->" + nativeIconAd.nativeDataList.size());

            if (nativeIconAd.nativeData.getRenderType().equals("miniVideo")) {
                nativeIconAd.nativeData.setVideoListener(new VideoListener(this));
            } else {
                // Icon url在 NativeData 【广告数据类】中
                if (nativeIconAd.nativeData.getIconUrl() != null) {
                    IconLoader iconLoader = new IconLoader(nativeIconAd.context);
                    iconLoader.loadIcon(nativeIconAd.nativeData.getIconUrl(), new IconDownloadListener(this));
                } else {
                    adCallback.onAdLoadFail("Icon url is null");
                }
            }
        } else {
            adCallback.onAdLoadFail("Interstitial return empty");
        }
    }

    @Override
    public void loadFailed(String error) {
        adCallback.onAdLoadFail(error);
    }


}
