/*
 * Links the ad data's view registration to Baidu's show tracking. When the ad's views are
 * registered, it sends a show event for the request and ignores the binder, views and layout
 * parameters.
 */
package ad.express;

import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.internal.Inspent;

import java.util.List;

import oooO0OO.oo00Oooo.O0000.nativead.AdData;
import oooO0OO.oo00Oooo.O0000.nativead.AdViewBinder;

public class ShowEventRegistrar implements AdData.AdRegisterCallback {

    public final ExpressInteractionHandler handler;

    public ShowEventRegistrar(ExpressInteractionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void registerAd(AdViewBinder adViewBinder, List<View> list, FrameLayout.LayoutParams layoutParams) {
        Inspent.tjShowEvent(handler.loadListener.request);
    }
}
