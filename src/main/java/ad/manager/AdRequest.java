package ad.manager;

import app.asset.loader.AppLog2;
import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo;

/**
 * One ad request of the game-shell ad layer: its id and type, and the state its task listeners move it through
 * (started, loaded, resumed, stopped, finished, destroyed), with the last report and native ad it got.
 */
public class AdRequest {
    public static final int STATE_NEW = 0, STATE_STARTED = 1, STATE_LOADED = 2, STATE_RESUMED = 3, STATE_STOPPED = 4,
            STATE_FINISHED = 5, STATE_DESTROYED = 6;

    private final int requestId;
    private final String type;
    private int state = STATE_NEW;
    private ReportInfo reportInfo;
    private NativeAdInfo nativeAd;
    private int showCount;

    public AdRequest(int requestId, String type) {
        this.requestId = requestId;
        this.type = type;
    }

    public int getRequestId() {
        return requestId;
    }

    public String getType() {
        return type;
    }

    /** The key the ad SDK adapters file this request's ad under: its id. */
    public String getAdKey() {
        return String.valueOf(requestId);
    }

    /** How many times the request's ad was shown (resumed). */
    public int getShowCount() {
        return showCount;
    }

    public int getState() {
        return state;
    }

    public ReportInfo getReportInfo() {
        return reportInfo;
    }

    public void setReportInfo(ReportInfo reportInfo) {
        this.reportInfo = reportInfo;
    }

    public NativeAdInfo getNativeAd() {
        return nativeAd;
    }

    public void handleStart() {
        state = STATE_STARTED;
    }

    public void handleLoaded() {
        state = STATE_LOADED;
    }

    public void handleResume() {
        state = STATE_RESUMED;
        showCount++;
    }

    public void handleStop() {
        state = STATE_STOPPED;
    }

    public void handleFinish() {
        state = STATE_FINISHED;
    }

    public void handleDestroy() {
        state = STATE_DESTROYED;
    }

    public void handleNativeAd(NativeAdInfo nativeAdInfo) {
        nativeAd = nativeAdInfo;
    }

    public void handleReport(String content, String extra) {
        AppLog2.debugTagged(type, content + extra);
    }

    public void reportEvent(String event, String detail) {
        AppLog2.debugTagged(type, event + detail);
    }
}
