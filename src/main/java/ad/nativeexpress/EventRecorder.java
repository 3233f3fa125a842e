/*
 * Starts a native express ad load for an AdRequest and holds the per-request state that the
 * package's listeners share. loadAd picks a width, builds the SDK loader with a NativeAdListener
 * bound to this recorder, and asks for one ad. The loaded view is stored in adViews under the
 * request id. ViewRegistrar reads and removes it when the ad is placed in a container, and
 * removeAd drops it otherwise. ExposureLayoutListener writes the measured container width through
 * setLastWidth and persists it, so a later loadAd can size its ad from it.
 */
package ad.nativeexpress;

import android.text.TextUtils;
import android.util.SparseArray;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.zc.dc.ORIM;

import ad.manager.AdRequest;
import ad.manager.OverlayAdManager;
import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo;
import ads.util.ConfigUtil;
import app.asset.loader.AppLog2;
import app.asset.loader.PreferenceUtil;
import com.zc.dc.StringDecoder;

public class EventRecorder {
    /**
     * Container width in dp. It is overwritten from preferences on each loadAd and from layout
     * measurement in ExposureLayoutListener.
     */
    private int lastWidth;
    /**
     * Keyed by request id. An entry lives from onADLoaded until the ad is registered into a
     * container or removeAd runs.
     */
    private final SparseArray<NativeExpressADView> adViews = new SparseArray<>();

    // Accessors used by the listener classes of this package
    public static int setLastWidth(EventRecorder recorder, int width) {
        recorder.lastWidth = width;
        return width;
    }

    public static SparseArray getAdViews(EventRecorder recorder) {
        return recorder.adViews;
    }

    public static int getLastWidth(EventRecorder recorder) {
        return recorder.lastWidth;
    }

    private VideoOption buildVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayMuted(true);
        builder.setDetailPageMuted(true);
        builder.setAutoPlayPolicy(1);
        builder.setEnableDetailPage(false);
        builder.setNeedCoverImage(true);
        builder.setNeedProgressBar(true);
        return builder.build();
    }

    public void loadAd(AdRequest adRequest) {
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 178), ORIM.decrypt(new byte[]{}, 251));
        String adSizeStr = adRequest.getExtraParams().get(ORIM.decrypt(new byte[]{}, 182));
        int width = 0;
        if (!TextUtils.isEmpty(adSizeStr)) {
            // An absent or empty extra leaves width at 0. A value that is not a plain integer
            // makes Integer.parseInt throw NumberFormatException.
            width = Integer.parseInt(adSizeStr);
        }
        int width2 = PreferenceUtil.getInt(ORIM.decrypt(new byte[]{}, 233), StringDecoder.decode(new byte[]{}, 56), 0);
        // This overwrites any in-memory width, so a measured width only counts for sizing once it
        // has been persisted to preferences.
        lastWidth = width2;

        // Width priority: request extra, then the last measured container width, then 320
        ADSize adSize;
        if (width != 0) {
            adSize = new ADSize(width, -2);
        } else if (width2 != 0) {
            // Example: a stored width of 360 gives an ad 330 wide. The height argument -2 is the
            // same in all three branches.
            adSize = new ADSize(lastWidth - 30, -2);
        } else {
            adSize = new ADSize(320, -2);
        }

        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 20), StringDecoder.decode(new byte[]{}, 239) + adSize.getWidth());

        NativeAdInfo nativeAdInfo = new NativeAdInfo(OverlayAdManager.getManager().getApplication(), adRequest);
        nativeAdInfo.setRenderType(ORIM.decrypt(new byte[]{}, 25));
        // The listener gets this recorder, so views loaded by this request land in this instance's
        // adViews.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(OverlayAdManager.getManager().getApplication(), adSize, adRequest.getPlacementId(), new NativeAdListener(this, adRequest, nativeAdInfo));
        nativeExpressAD.setVideoOption(buildVideoOption());
        nativeExpressAD.setMinVideoDuration(5);
        nativeExpressAD.setMaxVideoDuration(60);
        // Requests a single ad; the results arrive later on the NativeAdListener callbacks.
        nativeExpressAD.loadAD(1);
    }

    public void removeAd(AdRequest adRequest) {
        if (adRequest != null) {
            // Only a bidding request whose view is still held gets a loss notification, priced the
            // same way as in BidResultListener.onFail.
            if (adRequest.isBidding() && adViews.get(adRequest.getRequestId()) != null) {
                adViews.get(adRequest.getRequestId()).sendLossNotification(ConfigUtil.randomIncrease(adViews.get(adRequest.getRequestId()).getECPM()), 1, ORIM.decrypt(new byte[]{}, 41));
            }
            // Removing an absent key from a SparseArray does nothing, so this runs even when no
            // view was stored.
            adViews.remove(adRequest.getRequestId());
        }
    }
}
