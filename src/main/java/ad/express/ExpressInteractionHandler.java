/*
 * Receives render and interaction events for one loaded express ad and moves its request forward.
 * A successful render stores the rendered size in the ad's extras, swaps in the rendered view, and
 * installs ShowEventRegistrar and DislikeCallback. It then either marks the ad ready or, for
 * bidding requests, submits the ECPM level as the bid and waits on BiddingResultListener. Clicks
 * and render failures are forwarded to the request; other events are only logged.
 */
package ad.express;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.zc.dc.ORIM;

import java.util.HashMap;

import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo;
import app.asset.loader.AppLog2;
import com.zc.dc.StringDecoder;

public class ExpressInteractionHandler implements ExpressResponse.ExpressInteractionListener {

    public final NativeAdLoadListener loadListener;
    public final NativeAdInfo adInfo;
    public final ExpressResponse response;

    public ExpressInteractionHandler(NativeAdLoadListener loadListener, NativeAdInfo adInfo, ExpressResponse response) {
        this.loadListener = loadListener;
        this.adInfo = adInfo;
        this.response = response;
    }

    @Override
    public void onAdClick() {
        loadListener.request.onClicked();
        AppLog2.debugText(ExpressAdLoader.getTag(loadListener.loader), ORIM.decode(new byte[]{}, 151));
    }


    @Override
    public void onAdExposed() {
        AppLog2.debugText(ExpressAdLoader.getTag(loadListener.loader), ORIM.decode(new byte[]{}, 43));
    }

    @Override
    public void onAdRenderFail(View view, String s, int i) {
        AppLog2.debugText(ExpressAdLoader.getTag(loadListener.loader), StringDecoder.decode(new byte[]{}, 50)+ s + i);
        loadListener.request.onRenderFailed(i +"",s);
    }

    @Override
    public void onAdRenderSuccess(View view, float v, float v1) {
        AppLog2.debugText(ExpressAdLoader.getTag(loadListener.loader), StringDecoder.decode(new byte[]{}, 24)+ v + ORIM.decode(new byte[]{}, 137) + v1);
        // The extras map from the ad data is written in place, so the width and height strings are
        // seen by anything else that reads these extras.
        HashMap<String, String> map = adInfo.getAdData().getExtras();
        map.put(StringDecoder.decode(new byte[]{}, 82), String.valueOf(v));
        map.put(ORIM.decode(new byte[]{}, 140), String.valueOf(v1));
        adInfo.setMediaView(view);
        adInfo.setRegisterViewListener(new ShowEventRegistrar(this));
        response.setAdDislikeListener(new DislikeCallback(this));
        // A bidding request with no ECPM level cannot be priced, so it is reported as a render
        // failure instead of being submitted. This check also keeps Integer.valueOf below from
        // getting an empty string.
        if (loadListener.request.isBidding() && TextUtils.isEmpty(response.getECPMLevel())) {
            loadListener.request.onRenderFailed("", "no ECPM level");
        } else if (loadListener.request.isBidding()) {
            loadListener.request.setBiddingCallback(new BiddingResultListener(this));
            loadListener.request.submitBidPrice(Integer.valueOf(response.getECPMLevel()));
        }else {
            loadListener.request.onAdReady(adInfo);
        }
    }

    @Override
    public void onAdUnionClick() {
        AppLog2.debugText(ExpressAdLoader.getTag(loadListener.loader), ORIM.decode(new byte[]{}, 176));
    }
}
