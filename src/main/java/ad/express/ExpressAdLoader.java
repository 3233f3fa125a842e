/*
 * Starts Baidu express ad loads and keeps the loaded responses keyed by request id. loadAd hands
 * each request to a NativeAdLoadListener, which stores the first response in expressAds;
 * updateCache later either reports a lost bid or drops that entry. The static getters let
 * listeners in this package read the tag and the cache.
 */
package ad.express;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.sdk.bridge.AdLogConfig;

import ad.manager.AdRequest;
import ad.manager.OverlayAdManager;

public class ExpressAdLoader extends BidHelper {

    public String tag = AdLogConfig.TAG;

    /**
     * Keyed by AdRequest.getRequestId(), so a second load under the same id replaces the earlier
     * response.
     */
    public SparseArray<ExpressResponse> expressAds = new SparseArray<>();

    public static SparseArray getExpressAds(ExpressAdLoader loader) {
        return loader.expressAds;
    }

    public static String getTag(ExpressAdLoader loader) {
        return loader.tag;
    }

    public void loadAd(AdRequest request){
        // 创建百度信息流广告加载器
        BaiduNativeManager mBaiduNativeManager = new BaiduNativeManager(OverlayAdManager.getManager().getApplication(), request.getPlacementId());
        // 创建请求参数
        RequestParameters requestParameters = new RequestParameters.Builder()
                // 设置下载弹窗的样式
                .downloadAppConfirmPolicy(3)
                .build();
        // 加载广告
        mBaiduNativeManager.loadExpressAd(requestParameters,new NativeAdLoadListener(this,request));
    }

    /**
     * For a bidding request the entry is not removed here; the whole cache goes to
     * reportBidFailure along with the request.
     */
    public void updateCache(AdRequest request) {
        if (request.isBidding()){
            reportBidFailure(expressAds,request);
        }else {
            expressAds.remove(request.getRequestId());
        }
    }

}
