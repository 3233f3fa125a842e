/*
 * Bridges a native ad's view-registration callback to the SDK ad: when the host layout asks for
 * registration, the ad binds the given views and routes their events to a
 * NativeAdInteractionListener tied to this adapter's load listener.
 */
package app.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import oooO0OO.oo00Oooo.O0000.nativead.AdData;

import java.util.List;

public class AdRegisterAdapter implements AdData.AdRegisterCallback2 {
    public final TTNativeAd ad;
    public final NativeAdLoadListener loadListener;

    public AdRegisterAdapter(NativeAdLoadListener nativeAdLoadListener, TTNativeAd nativeAd) {
        this.loadListener = nativeAdLoadListener;
        this.ad = nativeAd;
    }

    @Override
    public void registerAd(ViewGroup viewGroup, List<View> list, FrameLayout.LayoutParams layoutParams) {
        // The same view list serves as both the click views and the creative-click views.
        ad.registerViewForInteraction(viewGroup, list, list, new NativeAdInteractionListener(this));
    }
}
