/*
 * Passes the outcome of a bid for an express ad back to the Baidu SDK. On a loss it hands the
 * loader's cached responses and the request to reportBidFailure. On a win it tells the response it
 * won at a reduced price, then marks the request's ad ready.
 */
package ad.express;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.zc.dc.ORIM;

import ads.util.ConfigUtil;
import ad.manager.AdRequest;
import app.asset.loader.AppLog2;
import com.zc.dc.StringDecoder;

public class BiddingResultListener implements AdRequest.BiddingCallback {

    public final ExpressInteractionHandler handler;

    public BiddingResultListener(ExpressInteractionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onFail() {
        AppLog2.debugTagged(ExpressAdLoader.getTag(handler.loadListener.loader), ORIM.decode(new byte[]{}, 57));

        handler.loadListener.loader.reportBidFailure(ExpressAdLoader.getExpressAds(handler.loadListener.loader),handler.loadListener.request);

    }

    @Override
    public void onWin() {
        AppLog2.debugTagged(ExpressAdLoader.getTag(handler.loadListener.loader), StringDecoder.decode(new byte[]{}, 229));
        ExpressResponse r = handler.response;
        // The ECPM level is parsed as an int, so a non-numeric level throws here.
        // ExpressInteractionHandler installs this listener only after checking that the level is
        // non-empty.
        int h = ConfigUtil.randomDecrease(Integer.parseInt(r.getECPMLevel()));
        r.biddingSuccess(BidHelper.buildBidParams(StringDecoder.decode(new byte[]{}, 133), true,h),null);
        handler.loadListener.request.onAdReady(handler.adInfo);
    }
}
