/*
 * On close, drops the ad from the loader's cache by request id and destroys it, so later cache
 * lookups for this request find nothing.
 */
package app.splash;

import androidx.annotation.NonNull;

import com.quaneto.adapter.HeadlineAdapter;

import ad.manager.AdRequest;
import app.asset.loader.AppLog2;
import com.zc.dc.StringDecoder;

public class NativeCloseListener implements AdRequest.NativeCloseCallback {

    protected final ExpressInteractionListener interactionListener;

    public NativeCloseListener(@NonNull ExpressInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void nativeClose() {
        // When no ad is held, nothing is removed or destroyed and nothing is logged.
        if (interactionListener.expressAd != null) {
            interactionListener.loadListener.manager.adCache.remove(interactionListener.loadListener.request.getRequestId());
            interactionListener.expressAd.destroy();
            AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 208));
        }
    }
}
