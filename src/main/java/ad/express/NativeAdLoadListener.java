/*
 * Receives the result of one Baidu express ad load for a single AdRequest. On success only the
 * first response is used. It is cached in the loader under the request id, the request is told it
 * loaded, and a price event is sent. A NativeAdInfo wrapping the response's view is then built and
 * given an ExpressInteractionHandler before render is called. Load errors and no-fill both report
 * onLoadFailed with the code as a string.
 */
package ad.express;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.internal.Inspent;
import com.sdk.bridge.AdLogConfig;
import com.zc.dc.ORIM;

import java.util.List;

import ad.manager.AdRequest;
import ad.manager.OverlayAdManager;
import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo;
import app.asset.loader.AppLog2;
import com.zc.dc.StringDecoder;

public class NativeAdLoadListener implements BaiduNativeManager.ExpressAdListener {

    public final ExpressAdLoader loader;
    public final AdRequest request;

    public NativeAdLoadListener(ExpressAdLoader loader, AdRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void onLpClosed() {
        AppLog2.debugText(ExpressAdLoader.getTag(loader), StringDecoder.decode(new byte[]{}, 174));
    }

    @Override
    public void onNativeFail(int i, String s,ExpressResponse response) {
        AppLog2.error(ExpressAdLoader.getTag(loader), StringDecoder.decode(new byte[]{}, 84)+s+ORIM.decode(new byte[]{}, 55)+i);
        request.onLoadFailed(i +"",s);
    }

    @Override
    public void onNativeLoad(List<ExpressResponse> list) {
        AppLog2.debugText(ExpressAdLoader.getTag(loader), ORIM.decode(new byte[]{}, 193)+ (list!=null?list.size():null));
        // A null or empty list does nothing, so the request gets neither a load nor a failure
        // callback from this path.
        if (list != null&& list.size() > 0) {
            final ExpressResponse response = list.get(0);
            ExpressAdLoader.getExpressAds(loader).put(request.getRequestId(),response);
            request.onAdLoaded();
            // Bidding requests report the response's ECPM level, and nothing if it is empty; other
            // requests report their own set price.
            if (request.isBidding()){
                if (TextUtils.isEmpty(response.getECPMLevel())){
                    AppLog2.debugMessage(AdLogConfig.TAG, StringDecoder.decode(new byte[]{}, 108));
                }else {
                    Inspent.tjEvent(request, response.getECPMLevel());
                }
            }else{
                // 单独加载不做竞价
                Inspent.tjEvent(request,request.getPrice()+"");
            }
            NativeAdInfo ad = new NativeAdInfo(OverlayAdManager.getManager().getApplication(), request);
            ad.setRenderType(StringDecoder.decode(new byte[]{}, 184));
            ad.setMediaView(response.getExpressAdView());
            // The interaction listener is set before render() so that the render callbacks, which
            // decide between ready and bidding, reach ExpressInteractionHandler.
            response.setInteractionListener(new ExpressInteractionHandler(this, ad, response));

            response.render();
        }
    }

    @Override
    public void onNoAd(int i, String s,ExpressResponse response) {
        AppLog2.debugText(ExpressAdLoader.getTag(loader), StringDecoder.decode(new byte[]{}, 19) + s);
        request.onLoadFailed(i +"",s);
    }

    @Override
    public void onVideoDownloadFailed() {

    }

    @Override
    public void onVideoDownloadSuccess() {

    }

}
