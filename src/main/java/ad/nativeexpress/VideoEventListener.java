/*
 * Logs each video playback event of a native express ad, tagging each message with the owning
 * request's id from the NativeAdListener it was built with. Only onVideoError does more than log:
 * it first reports the SDK error code and message on the request. NativeAdListener attaches this
 * listener in onADLoaded, before render, for views of pattern type 2.
 */
package ad.nativeexpress;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.zc.dc.ORIM;

import app.asset.loader.AppLog2;
import com.zc.dc.StringDecoder;

public class VideoEventListener implements NativeExpressMediaListener {
    /**
     * Gives each callback the request whose id tags the log line.
     */
    public final NativeAdListener l;

    public VideoEventListener(NativeAdListener nativeAdListener) {
        l = nativeAdListener;
    }

    @Override
    public void onVideoInit(NativeExpressADView view) {
        // Init, loading, ready and start only log; playback itself is left to the SDK.
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 18), StringDecoder.decode(new byte[]{}, 41) + l.request.getRequestId());
    }

    @Override
    public void onVideoLoading(NativeExpressADView view) {
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 197), ORIM.decrypt(new byte[]{}, 75) + l.request.getRequestId());
    }

    @Override
    public void onVideoReady(NativeExpressADView view, long duration) {
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 181), ORIM.decrypt(new byte[]{}, 140) + l.request.getRequestId());
    }

    @Override
    public void onVideoStart(NativeExpressADView view) {
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 140), StringDecoder.decode(new byte[]{}, 159) + l.request.getRequestId());
    }

    @Override
    public void onVideoPause(NativeExpressADView view) {
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 28), StringDecoder.decode(new byte[]{}, 14) + l.request.getRequestId());
    }

    @Override
    public void onVideoComplete(NativeExpressADView view) {
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 243), StringDecoder.decode(new byte[]{}, 241) + l.request.getRequestId());
    }

    @Override
    public void onVideoError(NativeExpressADView view, AdError adError) {
        // The error code becomes a string by concatenation with an empty string. The report is
        // sent before the log line is built, so it does not depend on logging.
        l.request.reportVideoError(adError.getErrorCode() + "", adError.getErrorMsg());
        // The message is built as text, request id, text, error message, text, then error code.
        StringBuilder stringkk = new StringBuilder();
        stringkk.append(StringDecoder.decode(new byte[]{}, 154));
        stringkk.append(l.request.getRequestId());
        stringkk.append(StringDecoder.decode(new byte[]{}, 251));
        stringkk.append(adError.getErrorMsg());
        stringkk.append(ORIM.decrypt(new byte[]{}, 165));
        stringkk.append(adError.getErrorCode());
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 128), stringkk.toString());
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView view) {
        // Detail-page open and close only log, like the other playback callbacks.
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 102), ORIM.decrypt(new byte[]{}, 24) + l.request.getRequestId());
    }

    @Override
    public void onVideoPageClose(NativeExpressADView view) {
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 97), ORIM.decrypt(new byte[]{}, 132) + l.request.getRequestId());
    }

    @Override
    public void onVideoCached(NativeExpressADView view) {
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 29), StringDecoder.decode(new byte[]{}, 234) + l.request.getRequestId());
    }
}
