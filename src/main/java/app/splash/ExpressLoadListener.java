/*
 * Receives the result of a native express ad load for one AdRequest and starts rendering the first
 * returned ad. Errors and empty results end the request through onLoadError. On success the
 * request is marked loaded and a tracking event is sent with the bid or configured price. The ad
 * is then stored in the loader's cache under the request id, and a new ExpressInteractionListener
 * is attached before render() is called.
 */
package app.splash;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quaneto.adapter.HeadlineAdapter;
import com.zc.dc.ORIM;

import ad.manager.AdRequest;
import ad.manager.OverlayAdManager;
import app.asset.loader.AppLog2;
import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo;
import com.zc.dc.StringDecoder;

import java.util.List;

public class ExpressLoadListener implements TTAdNative.NativeExpressAdListener {

    protected final NativeExpressAdLoader manager;
    protected final AdRequest request;
    public ExpressLoadListener(@NonNull NativeExpressAdLoader manager, @NonNull AdRequest request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void onError(int code, @NonNull String message) {
        AppLog2.debugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 210) + code + ORIM.decrypt(new byte[]{}, 87) + message);
        request.onLoadError(String.valueOf(code), message);
    }

    @Override
    public void onNativeExpressAdLoad(@NonNull List<TTNativeExpressAd> ads) {
        // An empty list or a null first entry counts as a failure. Only the first ad is used; any
        // further ads are ignored.
        if (ads == null || ads.size() <= 0 || ads.get(0) == null) {
            request.onLoadError("", StringDecoder.decode(new byte[]{}, 224));
            return;
        }

        final TTNativeExpressAd ad = ads.get(0);
        request.onLoadSuccess();

        if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(ORIM.decrypt(new byte[]{}, 4)))) {
            request.putExtra(ORIM.decrypt(new byte[]{}, 148), (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 249)));
        }

        if (request.isBidding()) {
            // For bidding, the price comes from the ad's media extras and becomes the string
            // "null" when the extras are absent; otherwise the request's own price is sent.
            Inspent.tjEvent(request, "" + (ad.getMediaExtraInfo() == null ? null : ad.getMediaExtraInfo().get(ORIM.decrypt(new byte[]{}, 224))));
        } else {
            Inspent.tjEvent(request, "" + request.getPrice());
        }
        // Cached before rendering, so the register, close and win/fail callbacks can find the ad
        // by request id.
        manager.adCache.put(request.getRequestId(), ad);

        NativeAdInfo info = new NativeAdInfo(OverlayAdManager.getManager().getApplication(), request);
        info.setSource(ORIM.decrypt(new byte[]{}, 86));
        AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 63));
        // The listener is set before render() is called, so the render result is delivered to it.
        ad.setExpressInteractionListener(new ExpressInteractionListener(this, info, ad));
        ad.render();
    }
}
