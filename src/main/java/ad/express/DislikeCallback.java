/*
 * Handles the dislike dialog for a rendered express ad. Only picking a reason closes the ad; the
 * dialog opening and closing are just logged.
 */
package ad.express;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.zc.dc.ORIM;

import ad.manager.OverlayAdManager;
import app.asset.loader.AppLog2;

public class DislikeCallback implements ExpressResponse.ExpressDislikeListener {

    public final ExpressInteractionHandler handler;

    public DislikeCallback(ExpressInteractionHandler handler) {
        this.handler = handler;
    }

    /**
     * 选择不喜欢原因后关闭广告
     */
    @Override
    public void onDislikeItemClick(String s) {
        AppLog2.debugText(ExpressAdLoader.getTag(handler.loadListener.loader), ORIM.decode(new byte[]{}, 142) + s);
        // Only one ad style also dismisses the request. For every style the container is then
        // hidden through OverlayAdManager, and the request is told the ad closed.
        if (handler.loadListener.request.getAdStyle().equals(ORIM.decode(new byte[]{}, 21))){
            handler.loadListener.request.dismiss();
        }
        OverlayAdManager.getManager().hideAd(handler.loadListener.request.getAdContainer());
        handler.loadListener.request.onAdClosed();
    }

    @Override
    public void onDislikeWindowClose() {
        AppLog2.debugText(ExpressAdLoader.getTag(handler.loadListener.loader), ORIM.decode(new byte[]{}, 253));
    }

    @Override
    public void onDislikeWindowShow() {
        AppLog2.debugText(ExpressAdLoader.getTag(handler.loadListener.loader), ORIM.decode(new byte[]{}, 91));
    }


}
