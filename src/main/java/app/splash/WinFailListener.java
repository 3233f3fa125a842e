/*
 * Receives the bidding outcome for a request whose render succeeded. A win reports the win to the
 * ad and only then marks the request ready with its NativeAdInfo. A loss reports the loss to the
 * cached ad and drops it from the cache.
 */
package app.splash;

import androidx.annotation.NonNull;

import com.quaneto.adapter.HeadlineAdapter;
import com.zc.dc.ORIM;

import ad.manager.AdRequest;
import ads.util.ConfigUtil;
import app.asset.loader.AppLog2;
import com.zc.dc.StringDecoder;

public class WinFailListener implements AdRequest.BiddingCallback {

    protected final ExpressInteractionListener interactionListener;

    public WinFailListener (@NonNull ExpressInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void onFail() {
        AppLog2.debugTagged(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 6));
        // The loss is sent only if the ad is still cached. The removal below runs either way, so a
        // repeated onFail only logs and removes nothing more.
        if (interactionListener.loadListener.manager.adCache.get(interactionListener.loadListener.request.getRequestId()) != null) {
            interactionListener.loadListener.manager.adCache.get(interactionListener.loadListener.request.getRequestId()).loss(ConfigUtil.randomIncrease((Integer) interactionListener.loadListener.manager.adCache.get(interactionListener.loadListener.request.getRequestId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 219))), ORIM.decrypt(new byte[]{}, 21), null);
        }
        interactionListener.loadListener.manager.adCache.remove(interactionListener.loadListener.request.getRequestId());
    }

    @Override
    public void onWin() {
        AppLog2.debugTagged(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 142));
        // The price is read from the ad's media extras. onRenderSuccess installs this callback
        // only after it finds a price entry there.
        interactionListener.expressAd.win(ConfigUtil.randomDecrease((Integer) interactionListener.expressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 195))));
        interactionListener.loadListener.request.onAdReady(interactionListener.adInfo);
    }

}
