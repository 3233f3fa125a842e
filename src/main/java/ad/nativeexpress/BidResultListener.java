/*
 * Handles the outcome of a bidding round for one rendered native express ad view. A loss sends the
 * view a loss notification with a raised price. A win hands the listener's NativeAdInfo to the
 * request so it can be shown.
 */
package ad.nativeexpress;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.zc.dc.ORIM;

import ad.manager.AdRequest;
import ads.util.ConfigUtil;
import app.asset.loader.AppLog2;
import com.zc.dc.StringDecoder;

public class BidResultListener implements AdRequest.BiddingCallback {
    public final NativeExpressADView adView;
    public final NativeAdListener listener;

    public BidResultListener(NativeAdListener nativeAdListener, NativeExpressADView nativeExpressADView) {
        listener = nativeAdListener;
        adView = nativeExpressADView;
    }

    @Override
    public void onFail() {
        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 117), StringDecoder.decode(new byte[]{}, 247));
        NativeExpressADView view = adView;
        // The reported price is ConfigUtil.randomIncrease applied to this view's own eCPM, so it
        // is never taken from another ad.
        view.sendLossNotification(ConfigUtil.randomIncrease(view.getECPM()), 1, ORIM.decrypt(new byte[]{}, 62));
    }

    @Override
    public void onWin() {
        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 121), ORIM.decrypt(new byte[]{}, 67));
        // For bidding requests, showing waits until here; non-bidding requests are shown directly
        // from onRenderSuccess.
        listener.request.showInfo(listener.info);
    }
}
