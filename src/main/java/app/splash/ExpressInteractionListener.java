/*
 * Relays the express ad's click, show, render-failure and render-success events to the AdRequest
 * held by the owning ExpressLoadListener, and on render success prepares the NativeAdInfo for
 * display. Render success writes the rendered width and height into the request params, attaches
 * the rendered view, and installs register, close and, for bidding, win/fail callbacks. Each of
 * those callbacks reaches back into this instance's fields. A non-bidding request is reported
 * ready at once; a bidding request reports a bid price and waits for WinFailListener.onWin to
 * report readiness.
 */
package app.splash;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quaneto.adapter.HeadlineAdapter;
import com.zc.dc.ORIM;

import app.asset.loader.AppLog2;
import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo;
import com.zc.dc.StringDecoder;

import java.util.HashMap;

public class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    /**
     * Shared with the callbacks created in onRenderSuccess, which read the request, the loader and
     * its ad cache through this field.
     */
    protected final ExpressLoadListener loadListener;
    protected final NativeAdInfo adInfo;
    protected final TTNativeExpressAd expressAd;

    public ExpressInteractionListener(@NonNull ExpressLoadListener loadListener, @NonNull NativeAdInfo adInfo, @NonNull TTNativeExpressAd ad) {
        this.loadListener = loadListener;
        this.adInfo = adInfo;
        this.expressAd = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
        loadListener.request.onAdClicked();
        AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 117));
    }

    @Override
    public void onAdShow(View view, int type) {
        loadListener.request.onAdShown();
        Inspent.tjShowEvent(loadListener.request);
        AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 59));
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        // The numeric SDK error code is passed as a string, the same way
        // ExpressLoadListener.onError reports load failures.
        loadListener.request.onLoadError(String.valueOf(code), message);
        AppLog2.debugMessage(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 150));
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 33) + width + StringDecoder.decode(new byte[]{}, 116) + height);
        // Width and height go into the request's own params map as float strings; for example a
        // 640 by 360 render is stored as "640.0" and "360.0".
        HashMap<String, String> params = adInfo.getRequest().getParams();
        params.put(StringDecoder.decode(new byte[]{}, 122), String.valueOf(width));
        params.put(ORIM.decrypt(new byte[]{}, 58), String.valueOf(height));
        adInfo.setAdView(view);
        adInfo.setRegisterCallback(new ExpressRegisterCallback(this));
        loadListener.request.setNativeCloseCallback(new NativeCloseListener(this));

        // The extra is copied only when the media extras map exists and its string value is
        // non-empty.
        if (expressAd != null && expressAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) expressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 57)))) {
            loadListener.request.putExtra(StringDecoder.decode(new byte[]{}, 103), (String) expressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 184)));
        }

        // A bidding request is not reported ready here. The price from the media extras is
        // reported instead, and readiness comes later from WinFailListener.onWin. A missing ad or
        // a missing price ends the request with an error.
        if (loadListener.request.isBidding()) {
            if (expressAd == null) {
                loadListener.request.onLoadError("", ORIM.decrypt(new byte[]{}, 5));
            } else {
                loadListener.request.setBiddingCallback(new WinFailListener(this));
                if (expressAd.getMediaExtraInfo() != null && expressAd.getMediaExtraInfo().get(ORIM.decrypt(new byte[]{}, 90)) != null) {
                    loadListener.request.onBidPrice((Integer) expressAd.getMediaExtraInfo().get(ORIM.decrypt(new byte[]{}, 168)));
                } else {
                    loadListener.request.onLoadError("", ORIM.decrypt(new byte[]{}, 28));
                }
            }
        } else {
            loadListener.request.onAdReady(adInfo);
        }
    }
}
