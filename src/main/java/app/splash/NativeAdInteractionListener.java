/*
 * Forwards SDK interaction events for a registered native ad to the request held by the adapter's
 * load listener. Both kinds of click count as a click, and a show is reported as both shown and an
 * impression.
 */
package app.splash;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.quaneto.adapter.HeadlineAdapter;
import com.zc.dc.ORIM;
import com.zc.dc.StringDecoder;
import app.asset.loader.AppLog2;

public class NativeAdInteractionListener implements TTNativeAd.AdInteractionListener {
    public final AdRegisterAdapter adapter;

    public NativeAdInteractionListener(AdRegisterAdapter adRegisterAdapter) {
        this.adapter = adRegisterAdapter;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd nativeAd) {
        AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 80));
        adapter.loadListener.request.onAdClick();
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd nativeAd) {
        AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 159));
        adapter.loadListener.request.onAdClick();
    }

    @Override
    public void onAdShow(TTNativeAd nativeAd) {
        AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 173));
        // Both reports are made on every show the SDK signals.
        adapter.loadListener.request.notifyAdShown();
        adapter.loadListener.request.onAdImpression();
    }
}
