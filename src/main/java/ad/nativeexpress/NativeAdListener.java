/*
 * Receives the SDK's load, render and interaction callbacks for one AdRequest and turns them into
 * notifications on that request. On load it stores the first view in the shared EventRecorder,
 * queues an EventReporter record with a price, prepares video when needed and starts rendering. On
 * render success it wires the view into the NativeAdInfo and registers a ViewRegistrar and a close
 * callback. It then either enters bidding or shows the ad at once. Exposure flushes the queued
 * records, and close tears the ad down through OverlayAdManager.
 */
package ad.nativeexpress;

import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.zc.dc.ORIM;

import java.util.List;

import ad.manager.AdRequest;
import ad.manager.OverlayAdManager;
import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo;
import app.asset.loader.AppLog2;
import ad.hook.view.AdViewHook;
import com.zc.dc.StringDecoder;

public class NativeAdListener implements NativeExpressAD.NativeExpressADListener {
    /**
     * Set to true in the static block, so the null check guarded by it never throws.
     */
    private static final boolean $assertionsDisabled;
    public final NativeAdInfo info;
    public final AdRequest request;
    public final EventRecorder recorder;

    static {
        $assertionsDisabled = true;
    }

    public NativeAdListener(EventRecorder nativeAdRecorder, AdRequest adRequest, NativeAdInfo nativeAdInfo) {
        this.recorder = nativeAdRecorder;
        this.request = adRequest;
        this.info = nativeAdInfo;
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 160));
        request.notifyClicked();
    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 189), StringDecoder.decode(new byte[]{}, 245));
        // Only requests of one ad type get handleClose; every request gets closeAd and
        // notifyClosed.
        if (request.getAdType().equals(StringDecoder.decode(new byte[]{}, 142))) {
            request.handleClose();
        }
        OverlayAdManager.getManager().closeAd(request.getAdKey());
        request.notifyClosed();
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 59), ORIM.decrypt(new byte[]{}, 66));
        request.notifyExposed();
        // Sends the record queued in onADLoaded now that the ad has been exposed.
        EventReporter.flushRecords(request);
    }

    @Override
    public void onADLeftApplication(NativeExpressADView view) {
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 20), ORIM.decrypt(new byte[]{}, 16));
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 16), StringDecoder.decode(new byte[]{}, 160) + request.getRequestId());
        // Loaded is reported before the list size is checked, so an empty list yields notifyLoaded
        // followed by notifyLoadFailed.
        request.notifyLoaded();
        if (list.size() > 0) {
            NativeExpressADView view = list.get(0);
            if (view != null && view.getExtraInfo() != null) {
                if (!TextUtils.isEmpty((String) view.getExtraInfo().get(ORIM.decrypt(new byte[]{}, 99)))) {
                    request.putExtra(ORIM.decrypt(new byte[]{}, 147), (String) view.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 131)));
                }
            }

            // The view is stored under the request id even when it is null; ViewRegistrar and
            // EventRecorder.removeAd look it up by that same id.
            EventRecorder.getAdViews(recorder).put(request.getRequestId(), view);
            if (view != null) {
                String apkUrlStr = view.getApkInfoUrl();
                AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 18), ORIM.decrypt(new byte[]{}, 70) + apkUrlStr);
                AdRequest adRequest;
                StringBuilder stringkk;
                // Bidding requests report the ad's own eCPM, others the configured price
                if (request.isBidding()) {
                    adRequest = request;
                    stringkk = new StringBuilder();
                    stringkk.append(view.getECPM());
                } else {
                    adRequest = request;
                    stringkk = new StringBuilder();
                    stringkk.append(request.getEcpm());
                }

                EventReporter.addRecord(adRequest, apkUrlStr, stringkk.append("").toString());
            }

            if (!$assertionsDisabled && view == null) {
                throw new AssertionError();
            }

            // Views of pattern type 2 get video preloading and a VideoEventListener before render,
            // so their media events are received from the start.
            if (view.getBoundData().getAdPatternType() == 2) {
                AppLog2.debugText(ORIM.decrypt(new byte[]{}, 116), StringDecoder.decode(new byte[]{}, 36) + request.getRequestId());
                view.preloadVideo();
                view.setMediaListener(new VideoEventListener(this));
            }

            // The render result comes back through onRenderSuccess or onRenderFail.
            view.render();
        } else {
            AppLog2.errorText(ORIM.decrypt(new byte[]{}, 102), ORIM.decrypt(new byte[]{}, 207));
            request.notifyLoadFailed("", ORIM.decrypt(new byte[]{}, 38));
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 131), StringDecoder.decode(new byte[]{}, 182));
        request.notifyLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 7), ORIM.decrypt(new byte[]{}, 147));
        request.notifyLoadFailed("", StringDecoder.decode(new byte[]{}, 240));
    }

    @Override
    public void onRenderSuccess(NativeExpressADView expressView) {
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 143), ORIM.decrypt(new byte[]{}, 228) + expressView.getHeight());
        // The rendered view is handed to AdViewHook and NativeAdInfo before either the bidding or
        // the show path can use the info.
        AdViewHook.attach(info, expressView);
        info.setAdView(expressView);
        // When the info is registered into a container, ViewRegistrar sends the win notification
        // and starts width measurement.
        info.setRegisterCallback(new ViewRegistrar(this, expressView));
        request.setCloseCallback(new AdRequest.NativeCloseCallback() {
            @Override
            public void nativeClose() {
                // Releases the SDK view when the request closes this native ad.
                expressView.destroy();
                AppLog2.debugText(StringDecoder.decode(new byte[]{}, 228), StringDecoder.decode(new byte[]{}, 195));
            }
        });
        if (request.isBidding()) {
            request.setBiddingCallback(new BidResultListener(this, expressView));
            // An eCPM of -1 fails the load instead of bidding, although the BidResultListener has
            // already been set.
            if (expressView.getECPM() == -1) {
                request.notifyLoadFailed("", ORIM.decrypt(new byte[]{}, 34));
                return;
            }

            // The bidding outcome comes back through BidResultListener.onWin or onFail.
            request.reportBidPrice(expressView.getECPM());
        } else {
            request.showInfo(info);
        }

    }
}
