/*
 * Called when the host registers the ad's views. For a bidding request it first reports a win to
 * the cached ad, using a price derived from the ad's media extras. It then binds dislike handling
 * to the root view.
 */
package app.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zc.dc.ORIM;

import ads.util.ConfigUtil;
import oooO0OO.oo00Oooo.O0000.nativead.AdData;
import oooO0OO.oo00Oooo.O0000.nativead.AdViewBinder;

import java.util.List;

public class ExpressRegisterCallback implements AdData.AdRegisterCallback {

    protected final ExpressInteractionListener interactionListener;
    public ExpressRegisterCallback (@NonNull ExpressInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void registerAd(@NonNull AdViewBinder binder, @NonNull List<View> clickViews, FrameLayout.LayoutParams params) {
        View view = binder.getRootView();
        if (interactionListener.loadListener.request.isBidding()) {
            // Both lookups use the request id and expect the ad stored by ExpressLoadListener, so
            // this relies on no close or lost bid having removed it first.
            interactionListener.loadListener.manager.adCache.get(interactionListener.loadListener.request.getRequestId()).win(ConfigUtil.randomDecrease((Integer) interactionListener.loadListener.manager.adCache.get(interactionListener.loadListener.request.getRequestId()).getMediaExtraInfo().get(ORIM.decrypt(new byte[]{}, 168))));
        }

        // Dislike binding is skipped when the binder has no root view; the cast expects the root
        // to be a ViewGroup.
        if (view != null) {
            interactionListener.loadListener.manager.bindDislike(interactionListener.expressAd, (ViewGroup) view, interactionListener.loadListener.request);
        }
    }

}
