/*
 * Loads and shows express interstitial ads through the Baidu SDK, keeping one ad instance per slot
 * id in adCache from loadAd until showAd, onAdFailed or removal. A listener created in loadAd
 * forwards each SDK lifecycle event to the owning AdRequest and records load and show events.
 * Bidding requests report the ad's ECPM level as their bid price. Non-bidding requests arriving
 * while the current ad is in state 5 wait in pendingAds, and one is loaded on each ad close.
 */
package ad.express;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.sdk.bridge.AdLogConfig;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.List;

import ad.manager.AdHost;
import ad.manager.AdRequest;
import ad.manager.OverlayAdManager;
import ads.util.ConfigUtil;
import app.asset.loader.AppLog2;
import com.zc.dc.StringDecoder;

public class ExpressInterstitialLoader extends BidHelper{

    /**
     * Keyed by slot id. loadAd fills an entry before load, so listener callbacks can find the
     * instance. Entries are removed in showAd and onAdFailed, and the map is also handed to
     * reportBidFailure.
     */
    public SparseArray<ExpressInterstitialAd > adCache=new SparseArray<>();
    /**
     * FIFO of non-bidding requests deferred by loadAd; onAdClose loads the head.
     */
    public List<AdRequest> pendingAds = new ArrayList<>();
    /**
     * Set by showAd and read by loadAd to decide whether to defer; stays null until the first
     * show.
     */
    public AdRequest currentAd;
    @Override
    public void showAd(AdRequest adr,  AdHost adc) {

        // Assigned before the cache lookup, so even a miss makes this request the one that loadAd
        // gates on.
        currentAd=adr;
        ExpressInterstitialAd ad = adCache.get(adr.getSlotId());
        if (ad!=null){
            // The SDK is told of a win only for bidding requests with a non-empty ECPM level; a
            // level of "500" is parsed to 500 and passed through ConfigUtil.randomDecrease to give
            // the reported price.
            if (adr.isBidding()&&!TextUtils.isEmpty(ad.getECPMLevel())  ) {
                int highEcpm = ConfigUtil.randomDecrease(Integer.valueOf(ad.getECPMLevel()));
                ad.biddingSuccess(BidHelper.buildBidParams(StringDecoder.decode(new byte[]{}, 65),true,highEcpm),null);
            }
            ad.show(adc.getActivity());
        }else {
            adr.reportFailure(ORIM.decode(new byte[]{}, 247),ORIM.decode(new byte[]{}, 119));
        }
        // Runs on both branches, so a cached ad is shown at most once and the slot needs a fresh
        // loadAd.
        adCache.remove(adr.getSlotId());

    }

    @Override
    public void loadAd(final AdRequest adr) {

        if (currentAd!=null){
            // While the current ad is in state 5, non-bidding requests are queued and nothing is loaded
            if (currentAd.getState()==5){
                // Bidding requests arriving in this state are dropped, not queued.
                if (!adr.isBidding()){
                    pendingAds.add(adr);
                }
                return;
            }

        }
        // A new SDK instance is made per request, bound to the overlay manager's current activity.
        final ExpressInterstitialAd ad = new ExpressInterstitialAd(OverlayAdManager.getManager().getCurrentActivity(),adr.getAdPlacementId());
        ad.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onNoAd(int errorCode, String s) {
                AppLog2.debugText(AdLogConfig.TAG,errorCode+ORIM.decode(new byte[]{}, 114)+s);
            }

            @Override
            public void onADLoaded() {
                adr.onLoaded();
                if (adr.isBidding()){
                    // Reads the instance from the cache by slot, which is the captured ad unless
                    // the slot was reloaded meanwhile.
                    ExpressInterstitialAd ad = ExpressInterstitialLoader.this.adCache.get(adr.getSlotId());
                    String ecpm = ad.getECPMLevel();
                    if (TextUtils.isEmpty(ecpm)){
                        AppLog2.debugMessage(AdLogConfig.TAG,ORIM.decode(new byte[]{}, 141));
                    }else {
                        Inspent.tjEvent(adr,Integer.parseInt(ExpressInterstitialLoader.this.adCache.get(adr.getSlotId()).getECPMLevel())+"");
                    }
                }else {
                    Inspent.tjEvent(adr,adr.getEcpmValue()+"");
                }
                AppLog2.debugText(AdLogConfig.TAG,StringDecoder.decode(new byte[]{}, 96));

            }

            @Override
            public void onAdCacheSuccess() {

                AppLog2.debugText(AdLogConfig.TAG, ORIM.decode(new byte[]{}, 175)+adr.getSlotId());
                // For bidding, a callback is installed first so a later win calls notifyWin and a
                // loss calls reportBidFailure; then a level "320" sets bid price 320, while a
                // missing ad or empty level fails the request. Non-bidding requests count as won
                // at once.
                if (adr.isBidding()) {
                    final ExpressInterstitialAd ad = ExpressInterstitialLoader.this.adCache.get(adr.getSlotId());

                    adr.setBiddingCallback(new AdRequest.BiddingCallback() {

                        @Override
                        public void onWin() {
                            adr.notifyWin();
                        }

                        @Override
                        public void onFail() {
                            reportBidFailure(adCache,adr);
                        }
                    });
                    if (ad!=null&&!TextUtils.isEmpty(ad.getECPMLevel())) {
                        String ecpm = ad.getECPMLevel();
                        int price = Integer.parseInt(ecpm);
                        adr.setBidPrice(price);
                    }else {
                        adr.onFailed("",StringDecoder.decode(new byte[]{}, 91));
                    }
                }else {
                    adr.notifyWin();
                }
            }

            @Override
            public void onAdCacheFailed() {
                AppLog2.debugText(AdLogConfig.TAG,StringDecoder.decode(new byte[]{}, 28));
                adr.onFailed("",ORIM.decode(new byte[]{}, 22));
            }

            @Override
            public void onAdClick() {
                AppLog2.debugText(AdLogConfig.TAG,StringDecoder.decode(new byte[]{}, 226));
                adr.onClick();
            }

            @Override
            public void onAdClose() {
                AppLog2.debugText(AdLogConfig.TAG,ORIM.decode(new byte[]{}, 142));
                adr.onClosed();
                adr.onDismissed();
                // Load the next queued request
                if ( pendingAds .size()>0){
                    loadAd(pendingAds.get(0));
                    pendingAds .remove(0);
                }
            }

            @Override
            public void onLpClosed() {

                AppLog2.debugText(AdLogConfig.TAG,StringDecoder.decode(new byte[]{}, 230));
            }

            @Override
            public void onAdFailed(int code, String err) {
                AppLog2.debugText(AdLogConfig.TAG,ORIM.decode(new byte[]{}, 48)+err);
                // Dropping the entry makes a later showAd for this slot report failure.
                adCache.remove(adr.getSlotId());
                adr.onFailed(code+"",err);

            }

            @Override
            public void onADExposed() {
                adr.onExposed();
                Inspent.tjShowEvent(adr);

            }

            @Override
            public void onADExposureFailed() {
                AppLog2.debugText(AdLogConfig.TAG,ORIM.decode(new byte[]{}, 216));
            }
        });

        // Stored before load so callbacks fired during loading find it; replaces any earlier
        // instance for the same slot.
        adCache.put(adr.getSlotId(),ad);
        ad.load();
        AppLog2.debugText(AdLogConfig.TAG,StringDecoder.decode(new byte[]{}, 138)+adr.getSlotId());
    }


    @Override
    public void removeAd(AdRequest adr) {
        // Removal reports the request through reportBidFailure together with the cache.
        reportBidFailure(adCache,adr);

    }
}
