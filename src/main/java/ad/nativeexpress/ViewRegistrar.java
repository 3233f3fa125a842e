/*
 * Runs when the rendered ad is registered into a container. It sends the SDK a win notification
 * priced from the stored view, releases that view from the EventRecorder's map, and watches the
 * container's layout to record its width.
 */
package ad.nativeexpress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

import oooO0OO.oo00Oooo.O0000.nativead.AdData;

public class ViewRegistrar implements AdData.AdRegisterCallback2 {
    public final NativeAdListener listener;
    public final NativeExpressADView adView;

    public ViewRegistrar(NativeAdListener nativeAdListener, NativeExpressADView nativeExpressADView) {
        listener = nativeAdListener;
        adView = nativeExpressADView;
    }

    @Override
    public void registerAd(ViewGroup viewGroup, List<View> views, FrameLayout.LayoutParams params) {
        if (viewGroup != null) {
            // Reads the view stored under this request id, so this must run before the removal
            // below.
            adView.sendWinNotification(((NativeExpressADView) EventRecorder.getAdViews(listener.recorder).get(listener.request.getRequestId())).getECPM());
            EventRecorder.getAdViews(listener.recorder).remove(listener.request.getRequestId());
            // A null container is ignored: no notification is sent and the view stays in the map.
            viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ExposureLayoutListener(this, viewGroup));
        }
    }
}
