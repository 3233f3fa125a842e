/*
 * Carries one mediation request from config to close. fromJson or the slot constructor fixes its
 * identity, the adapter fills in its native ad, view and bid, and the notify methods move its
 * state and forward each event first to AdManager.onEvent and then to the single Listener. The
 * many one-line methods further down all funnel into a handful of notify, report and state-handler
 * methods, so behaviour lives in those few. State and status are separate: state follows the
 * lifecycle constants, while status holds the last event code passed to report.
 */
package ad.manager;

import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.asset.loader.AppLog2;
import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo;

/**
 * One ad request of the app's mediation layer: the slot it serves, its ad type, the network (adapter) that the
 * config names and that network's app and placement ids. The adapter's agents report what happens to it through the
 * notify methods (several callers name the same event differently: those are kept as one-line aliases); each event
 * moves its state, reaches the requester's {@link Listener} and is reported to the
 * {@link AdManager.ADParamCallback}s with a {@link ReportInfo} where there is one.
 */
public class AdRequest {
    /**
     * This class only compares these values for equality, as in isValid and isLoaded, never by
     * order. LOADING and SHOWN are aliases of STATE_STARTED and STATE_SHOWN.
     */
    public static final int STATE_NEW = 0, STATE_STARTED = 1, STATE_LOADED = 2, STATE_RESUMED = 3, STATE_STOPPED = 4,
            STATE_FINISHED = 5, STATE_DESTROYED = 6, STATE_SHOWING = 7, STATE_SHOWN = 8, STATE_COMPLETE = 9,
            STATE_FAILED = 10, STATE_CLOSED = 11, LOADING = STATE_STARTED, SHOWN = STATE_SHOWN;

    /** Event kinds handed to {@link AdManager.ADParamCallback#onAdDiscard}; TYPE_0..7 are the same values. */
    public static final int TYPE_A = 0, TYPE_B = 1, TYPE_C = 2, TYPE_D = 3, TYPE_E = 4, TYPE_F = 5, TYPE_G = 6, TYPE_H = 7;
    public static final int TYPE_0 = TYPE_A, TYPE_1 = TYPE_B, TYPE_2 = TYPE_C, TYPE_3 = TYPE_D, TYPE_4 = TYPE_E,
            TYPE_5 = TYPE_F, TYPE_6 = TYPE_G, TYPE_7 = TYPE_H;
    /** Loaded, load failed, closed, clicked, shown, show failed, rewarded, requested. */
    public static final int EVENT_LOADED = TYPE_A, EVENT_LOAD_FAILED = TYPE_B, EVENT_CLOSED = TYPE_C,
            EVENT_CLICKED = TYPE_D, EVENT_SHOWN = TYPE_E, EVENT_SHOW_FAILED = TYPE_F, EVENT_REWARDED = TYPE_G,
            EVENT_REQUESTED = TYPE_H, EVENT_REPORT = 8;

    /**
     * headersFor adds the chosen constant's name as a header key, and reportCallbackError uses it
     * as the log tag and as the stored value.
     */
    public enum AdCallbackType {
        CALLBACK_LOAD, CALLBACK_LOAD_FEED, CALLBACK_SHOW, CALLBACK_SHOW_FAIL, CALLBACK_CLICK, CALLBACK_DISMISS, CALLBACK_CLOSE
    }

    /** What the requester is told. */
    public interface Listener {
        /**
         * Every method defaults to doing nothing, so a requester implements only the events it
         * needs. notifyLoadFailed skips onLoadFailed when report returns true.
         */
        default void onLoaded(AdRequest request) {}
        default void onLoadFailed(AdRequest request, ReportInfo info) {}
        default void onShown(AdRequest request) {}
        default void onShowFailed(AdRequest request, ReportInfo info) {}
        default void onClicked(AdRequest request) {}
        default void onClosed(AdRequest request) {}
        default void onReward(AdRequest request) {}
    }

    /** Told when a shown native ad is closed. */
    public interface NativeCloseCallback {
        void nativeClose();
    }

    /** Told whether this request's bid won. */
    public interface BiddingCallback {
        void onWin();

        void onFail();
    }

    /**
     * Shared by every request built through the slot constructor, starting at 1; getAndIncrement
     * keeps the ids distinct across threads. The two-argument constructor takes its id from the
     * caller instead.
     */
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    /**
     * Keyed by the caller's key, so a later error for the same key replaces the earlier type.
     */
    private static final Map<String, AdCallbackType> CALLBACK_ERRORS = new HashMap<>();

    private final int requestId;
    private final String type;
    private String slot = "";
    private String adName = "";
    private String appId = "";
    private String placementId = "";
    private String key = "";
    private String version = "";
    private String tagName = "";
    private String note = "";
    private String renderType = "";
    /**
     * Lifecycle position, one of the STATE_ constants. It starts at STATE_NEW, and resetState puts
     * it back there.
     */
    private int state = STATE_NEW;
    /**
     * Last event code given to report, or -1 before any event and after resetState. reportError
     * and the public report(ReportInfo) do not touch it.
     */
    private int status = -1;
    private String position = "";
    private int priority;
    private int flags;
    private int count;
    /**
     * fromJson falls back to 1 when the entry has no maxCount.
     */
    private int maxCount = 1;
    private int mediaMode;
    private int autoplayMode;
    private int width;
    private int height;
    /**
     * price is the fixed price from the config entry. bidPrice is what a network bid at runtime,
     * and getEcpm and getEcpmValue read it.
     */
    private int price;
    private int bidPrice;
    private boolean bidding;
    /**
     * Set by markUsed and never cleared in this class; once it is true, isValid stays false.
     */
    private boolean used;
    private boolean closedAfterOpen;
    private int retries;
    private int showCount;
    private NativeCloseCallback closeCallback;
    private ReportInfo reportInfo;
    private NativeAdInfo nativeAd;
    private Object adObject;
    private View adView;
    private ViewGroup adContainer;
    private Listener listener;
    private int candidate = -1;
    private BiddingCallback biddingCallback;
    private final Map<String, Object> extras = new HashMap<>();
    /**
     * Filled from the entry's params object as strings. The getConfigValue family reads it, so a
     * missing key reads as an empty string there.
     */
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, String> headers = new HashMap<>();

    public AdRequest(int requestId, String type) {
        this.requestId = requestId;
        // A null type is stored as an empty string, so getType and the log tags built from it
        // never see null.
        this.type = type == null ? "" : type;
    }

    /** A request for a slot, served by the network {@code adName} with its app and placement ids. */
    public AdRequest(String slot, String type, String adName, String appId, String placementId) {
        this(NEXT_ID.getAndIncrement(), type);
        this.slot = slot;
        this.adName = adName;
        this.appId = appId;
        this.placementId = placementId;
    }

    /** Reads one entry of an ad list: slot, type, network, appId, placementId and the optional numbers. */
    public static AdRequest fromJson(JSONObject json) {
        // Every field is read with the opt getters, so a missing key yields "", false or 0 instead
        // of throwing. An entry without "slot" therefore gives a request with an empty slot name.
        AdRequest request = new AdRequest(json.optString("slot"), json.optString("type"), json.optString("network"),
                json.optString("appId"), json.optString("placementId"));
        request.bidding = json.optBoolean("bidding");
        request.price = json.optInt("price");
        request.position = json.optString("position");
        request.priority = json.optInt("priority");
        request.maxCount = json.optInt("maxCount", 1);
        request.key = json.optString("key");
        request.version = json.optString("version");
        JSONObject params = json.optJSONObject("params");
        if (params != null) {
            for (java.util.Iterator<String> it = params.keys(); it.hasNext(); ) {
                String key = it.next();
                // Each value is converted with optString, so numbers and booleans in the object
                // are stored in their text form, for example 3 becomes "3".
                request.params.put(key, params.optString(key));
            }
        }
        return request;
    }

    // ---- identity and config ----
    public int getRequestId() { return requestId; }
    /**
     * Each of these id getters returns the same requestId, so they are interchangeable wherever an
     * int id is needed.
     */
    public int getId() { return requestId; }
    public int getIndex() { return requestId; }
    public int getItemId() { return requestId; }
    public int getAdIndex() { return requestId; }
    public int getSlotId() { return requestId; }
    public int getKeyCode() { return requestId; }
    public int getRequestKey() { return requestId; }
    public int getCacheKey() { return requestId; }
    /**
     * The no-argument form returns the slot name, while the one-argument form reads a config
     * param; the two overloads are unrelated.
     */
    public String getAdKey() { return slot; }
    public String getAdKey(String key) { return getConfigValue(key); }
    /**
     * Reads the type of the last stored ReportInfo, and is empty until a failure or a report has
     * stored one.
     */
    public String getErrorCode() { return reportInfo == null ? "" : reportInfo.getType(); }
    public String getType() { return type; }
    public String getAdType() { return type; }
    public String getSlot() { return slot; }
    public String getAdName() { return adName; }
    public int getAdId() { return requestId; }
    public String getPlacementId() { return placementId; }
    public String getPosId() { return placementId; }
    public String getPlaceId() { return placementId; }
    public String getAdPlacementId() { return placementId; }
    public String getUnitId() { return placementId; }
    public String getCodeId() { return placementId; }
    /**
     * Returns the slot name, unlike the placement-id getters above it.
     */
    public String getPlacement() { return slot; }
    public String getAppId() { return appId; }
    public String getKey() { return key; }
    public String getVersion() { return version; }
    public String getTagName() { return tagName; }
    public void setTagName(String tagName) { this.tagName = tagName; }
    public String getNote() { return note; }
    public String getPosition() { return position; }
    public int getPriority() { return priority; }
    public int getFlags() { return flags; }
    public int getCount() { return count; }
    public int getMaxCount() { return maxCount; }
    public int getMediaMode() { return mediaMode; }
    public void setAutoplayMode(int mode) { autoplayMode = mode; }
    public int getAutoplayMode() { return autoplayMode; }
    public void setSlotKey(String key) { this.key = key; }
    public String getRenderType() { return renderType; }
    public void setRenderType(String renderType) { this.renderType = renderType; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public void setSize(int width, int height) { this.width = width; this.height = height; }
    public boolean isBidding() { return bidding; }
    public int getPrice() { return price; }
    public int getEcpm() { return bidPrice; }
    /**
     * A request becomes invalid once it is used, destroyed or closed; a failed or finished request
     * still counts as valid.
     */
    public boolean isValid() { return !used && state != STATE_DESTROYED && state != STATE_CLOSED; }
    /**
     * STATE_COMPLETE, which notifyReward sets, also counts as loaded. A shown or resumed request
     * does not.
     */
    public boolean isLoaded() { return state == STATE_LOADED || state == STATE_COMPLETE; }

    public int getState() { return state; }
    public int getStatus() { return status; }
    public ReportInfo getReportInfo() { return reportInfo; }
    public void setReportInfo(ReportInfo reportInfo) { this.reportInfo = reportInfo; }
    public NativeAdInfo getNativeAd() { return nativeAd; }
    public void setNativeAd(NativeAdInfo nativeAd) { this.nativeAd = nativeAd; }
    public Object getAdObject() { return adObject; }
    public void setAdObject(Object adObject) { this.adObject = adObject; }
    public View getAdView() { return adView; }
    public void setAdView(View adView) { this.adView = adView; }
    public ViewGroup getAdContainer() { return adContainer; }
    public void setAdContainer(ViewGroup adContainer) { this.adContainer = adContainer; }
    public void setListener(Listener listener) { this.listener = listener; }
    public Listener getListener() { return listener; }
    /** Which of its slot's configured requests this is (-1: not from the config). */
    public int getCandidate() { return candidate; }
    public void setCandidate(int candidate) { this.candidate = candidate; }

    public void putExtra(String key, Object value) { extras.put(key, value); }
    /** An extra as text, "" when it is not set. */
    public String getExtra(String key) {
        Object value = extras.get(key);
        // String.valueOf turns any stored object into text, so getExtra("n") after putExtra("n",
        // 3) gives "3".
        return value == null ? "" : String.valueOf(value);
    }
    public Map<String, Object> getExtras() { return extras; }
    public void putParam(String key, String value) { params.put(key, value); }
    public String getParam(String key) { return params.get(key); }
    public void addHeader(String key, String value) { headers.put(key, value); }

    /** The tracking headers sent for one callback kind: the request's headers plus the kind. */
    public Map<String, String> headersFor(AdCallbackType type) {
        // Copies the headers first, so the added entry never reaches the request's own map. For
        // request 7 and CALLBACK_CLICK, the copy gains CALLBACK_CLICK=7.
        Map<String, String> out = new HashMap<>(headers);
        out.put(type.name(), String.valueOf(getRequestKey()));
        return out;
    }

    /** A callback error of a network that has no request at hand, kept by key. */
    public static void reportCallbackError(String key, AdCallbackType type, Object code) {
        CALLBACK_ERRORS.put(key, type);
        // The log line joins key and code with no separator, so key "a" and code 12 log as "a12".
        AppLog2.debugTagged(type.name(), key + code);
    }

    // ---- the task listeners' state moves (app.task) ----
    public void handleStart() { state = STATE_STARTED; }
    public void handleLoaded() { state = STATE_LOADED; }
    /**
     * Each resume counts as one showing, so a request resumed twice gives getShowCount 2.
     */
    public void handleResume() { state = STATE_RESUMED; showCount++; }
    /** How many times the request's ad was shown (resumed). */
    public int getShowCount() { return showCount; }
    public void handleStop() { state = STATE_STOPPED; }
    public void handleFinish() { state = STATE_FINISHED; }
    public void handleDestroy() { state = STATE_DESTROYED; }
    public void handleNativeAd(NativeAdInfo nativeAdInfo) { nativeAd = nativeAdInfo; }
    /**
     * Both log under the request type as the tag, with the two strings joined without a separator.
     */
    public void handleReport(String content, String extra) { AppLog2.debugTagged(type, content + extra); }
    public void reportEvent(String event, String detail) { AppLog2.debugTagged(type, event + detail); }
    /**
     * The title and extra are appended to detail before logging through the two-argument form.
     */
    public void reportEvent(String event, String detail, String title, String extra) { reportEvent(event, detail + title + extra); }

    // ---- events from the network agents ----
    /** Reports an event; true when the mediation takes a failed load over (the slot's next network tries). */
    private boolean report(int event, ReportInfo info) {
        // status records every event passed here, but reportInfo is replaced only when info is
        // non-null. A success after a failure therefore keeps the failure's info.
        status = event;
        if (info != null) reportInfo = info;
        return AdManager.getInstance().onEvent(this, event, info);
    }

    public void notifyLoaded() {
        // Repeated loaded events are dropped while state stays STATE_LOADED, so AdManager and the
        // listener hear each load once. After any other state change, a new loaded event goes
        // through again.
        if (state == STATE_LOADED) return;
        state = STATE_LOADED;
        report(EVENT_LOADED, null);
        if (listener != null) listener.onLoaded(this);
    }

    public void notifyLoadFailed(String code, String message) {
        // State turns to STATE_FAILED before reporting, so isLoaded is already false when
        // AdManager sees the event.
        state = STATE_FAILED;
        ReportInfo info = new ReportInfo(code, type, message, adName);
        // The listener hears the failure only when report returns false. If AdManager.onEvent
        // returns true for EVENT_LOAD_FAILED, the listener gets nothing from this request.
        if (!report(EVENT_LOAD_FAILED, info) && listener != null) listener.onLoadFailed(this, info);
    }

    public void notifyShown() {
        // Shown events are deduplicated like loaded ones. markShown sets STATE_SHOWING, not
        // STATE_SHOWN, so a marked request still reports its first shown event.
        if (state == STATE_SHOWN) return;
        state = STATE_SHOWN;
        report(EVENT_SHOWN, null);
        if (listener != null) listener.onShown(this);
    }

    public void notifyShowFailed(String code, String message) {
        // A show failure leaves state unchanged, and the listener hears it whatever report
        // returns.
        ReportInfo info = new ReportInfo(code, type, message, adName);
        report(EVENT_SHOW_FAILED, info);
        if (listener != null) listener.onShowFailed(this, info);
    }

    public void notifyClicked() {
        // Clicks are not deduplicated: every call reports and notifies again.
        report(EVENT_CLICKED, null);
        if (listener != null) listener.onClicked(this);
    }

    public void notifyClosed() {
        if (state == STATE_CLOSED) return;
        state = STATE_CLOSED;
        // The native close callback runs before AdManager and the listener are told. The state
        // check drops a second close, so the callback runs once until state changes again.
        if (closeCallback != null) closeCallback.nativeClose();
        report(EVENT_CLOSED, null);
        if (listener != null) listener.onClosed(this);
    }

    public void notifyReward() {
        // Reward sets STATE_COMPLETE and is dropped when the request is already complete, so
        // several reward aliases firing for one video report only once.
        if (state == STATE_COMPLETE) return;
        state = STATE_COMPLETE;
        report(EVENT_REWARDED, null);
        if (listener != null) listener.onReward(this);
    }

    public void reportError(String code, String message) {
        reportInfo = new ReportInfo(code, type, message, adName);
        // Goes straight to AdManager with event -1, leaving state and status as they were and
        // telling no listener.
        AdManager.getInstance().onEvent(this, -1, reportInfo);
    }

    /** A network's bid for this request: the mediation answers through the bidding callback. */
    public void notifyBidPrice(int ecpm) {
        // The bid is stored before AdManager.onBid runs, so getEcpm already returns it when the
        // mediation answers.
        bidPrice = ecpm;
        AdManager.getInstance().onBid(this, ecpm);
    }

    public void setBiddingCallback(BiddingCallback callback) { biddingCallback = callback; }
    public BiddingCallback getBiddingCallback() { return biddingCallback; }

    // ---- the Kotlin slot layer ----
    public void markUsed() { used = true; }
    /**
     * Only sets state; no event is reported until notifyShown runs.
     */
    public void markShown() { state = STATE_SHOWING; }
    public void reportShow() { notifyShown(); }
    /**
     * Shows with a null host, unlike AdManager2.showWithCallback, which passes a host that
     * attaches the view.
     */
    public void open() { AdManager.getInstance().showAd(this, null); }
    public void close() { AdManager.getInstance().closeAd(this); }
    public void reload() { AdManager.getInstance().loadAd(this); }

    // ---- config values the ad views read (the entry's "params") ----
    public String getConfigValue(String key) { String v = params.get(key); return v == null ? "" : v; }
    public String getConfig(String key) { return getConfigValue(key); }
    public String getExtraValue(String key) { return getConfigValue(key); }
    public int getIntConfig(String key) {
        // A missing or non-numeric value reads as -1, since a missing key gives "" and parseInt
        // rejects it.
        try { return Integer.parseInt(getConfigValue(key)); } catch (NumberFormatException e) { return -1; }
    }
    public int getIntParam(String key) { return getIntConfig(key); }
    public void setParam(String key, String value) { putParam(key, value); }
    public Map<String, String> getExtMap() { return params; }
    public Map<String, String> getExtraParams() { return params; }
    public String getAdStyle() { return getConfigValue("style"); }
    public String getLayoutName() { return getConfigValue("layout"); }
    public String getTemplate() { return getConfigValue("template"); }
    /**
     * Negative results, including the -1 for a missing or bad value, are raised to 0.
     */
    public int getTemplateType() { return Math.max(0, getIntConfig("template")); }
    public String getClosePosition() { return getConfigValue("closePosition"); }
    public String getTargetPackage() { return getConfigValue("package"); }
    public String getInfo() { return getConfigValue("info"); }
    public String getCustomData() { return getConfigValue("customData"); }
    public String getUserData() { return getConfigValue("userData"); }
    public String getName() { return slot; }
    public String getAdapterName() { return adName; }
    public String getSourceName() { return adName; }
    public String getDeviceId() { return com.app.bridge.DeviceInfo.getDeviceId(); }
    public int getFixedEcpm() { return price; }
    public int getEcpmValue() { return bidPrice; }
    public int getRetryCount() { return retries; }
    public void advanceRetry() { retries++; }
    public void markRequested() { state = STATE_STARTED; }
    /**
     * Returns the request to STATE_NEW and clears status. It keeps reportInfo, the bid, used and
     * closedAfterOpen, so isValid stays false after markUsed.
     */
    public void resetState() { state = STATE_NEW; status = -1; }
    public boolean isClosedAfterOpen() { return closedAfterOpen; }
    public void setCloseCallback(NativeCloseCallback callback) { closeCallback = callback; }
    /**
     * Both setters write the same single field, so the last callback set replaces any earlier one.
     */
    public void setCloseListener(NativeCloseCallback callback) { closeCallback = callback; }

    /** A result report of the request (a network's record of it): told to the callbacks with its info. */
    public void report(ReportInfo info) {
        // Unlike report(int, ReportInfo), this replaces reportInfo even with null and leaves
        // status alone.
        reportInfo = info;
        AdManager.getInstance().onEvent(this, EVENT_REPORT, info);
    }

    // ---- other names the callers use for the same events ----
    public void onLoaded() { notifyLoaded(); }
    public void notifyReady() { notifyLoaded(); }
    /**
     * A bid win is treated as a load, so it also goes through the loaded-state check.
     */
    public void notifyWin() { notifyLoaded(); }
    public void onLoadSuccess() { notifyLoaded(); }
    public void onAdLoaded() { notifyLoaded(); }
    public void onReady() { notifyLoaded(); }
    public void onAdReady() { notifyLoaded(); }
    public void markLoaded() { notifyLoaded(); }
    /**
     * The native ad is stored before notifyLoaded runs, so the listener's onLoaded already sees it
     * through getNativeAd.
     */
    public void onAdReady(NativeAdInfo info) { nativeAd = info; notifyLoaded(); }
    public void onWin(NativeAdInfo info) { onAdReady(info); }
    public void showInfo(NativeAdInfo info) { onAdReady(info); }
    public void onLoadFailed(String code, String message) { notifyLoadFailed(code, message); }
    public void onLoadError(String code, String message) { notifyLoadFailed(code, message); }
    public void notifyLoadError(String code, String message) { notifyLoadFailed(code, message); }
    public void failLoad(String code, String message) { notifyLoadFailed(code, message); }
    /**
     * Bid failures are treated as load failures, and they set STATE_FAILED.
     */
    public void onBidFailed(String code, String message) { notifyLoadFailed(code, message); }
    public void failBid(String code, String message) { notifyLoadFailed(code, message); }
    public void reportFailure(String code, String message) { notifyLoadFailed(code, message); }
    /**
     * The title and extra arguments are ignored here.
     */
    public void reportFailure(String code, String message, String title, String extra) { notifyLoadFailed(code, message); }
    public void reportError(String code, String message, String title, String extra) { reportError(code, message); }
    public void onFailed(String code, String message) { notifyLoadFailed(code, message); }
    public void onAdLoadFailed(String code, String message) { notifyLoadFailed(code, message); }
    public void onAdError(String code, String message) { notifyLoadFailed(code, message); }
    /**
     * A render failure counts as a load failure, not as a show failure.
     */
    public void onRenderFailed(String code, String message) { notifyLoadFailed(code, message); }
    /**
     * Unlike most failure aliases, this one goes through reportError, so state stays as it was and
     * the listener is not told.
     */
    public void reportVideoError(String code, String message) { reportError(code, message); }
    public void onShowError(String code, String message) { notifyShowFailed(code, message); }
    public void onShowFailed(String code, String message) { notifyShowFailed(code, message); }
    public void notifyShowError(String code, String message) { notifyShowFailed(code, message); }
    public void failOpen(String code, String message) { notifyShowFailed(code, message); }
    public void onShow() { notifyShown(); }
    public void onShown() { notifyShown(); }
    public void onAdShow() { notifyShown(); }
    public void notifyShow() { notifyShown(); }
    public void notifyPresented() { notifyShown(); }
    public void notifyExposed() { notifyShown(); }
    public void notifyImpression() { notifyShown(); }
    public void onExposed() { notifyShown(); }
    public void onExposure() { notifyShown(); }
    public void onExpose() { notifyShown(); }
    public void onAdExposure() { notifyShown(); }
    public void notifyClicked(String unused) { notifyClicked(); }
    public void notifyClick() { notifyClicked(); }
    public void onClick() { notifyClicked(); }
    public void onClicked() { notifyClicked(); }
    public void onAdClick() { notifyClicked(); }
    public void onClose() { notifyClosed(); }
    public void onClosed() { notifyClosed(); }
    public void notifyClose() { notifyClosed(); }
    public void onAdClose() { notifyClosed(); }
    public void onAdClosed() { notifyClosed(); }
    public void onDismissed() { notifyClosed(); }
    public void dismiss() { notifyClosed(); }
    public void handleClose() { notifyClosed(); }
    public void onRemoved() { notifyClosed(); }
    public void onAdFinished() { notifyClosed(); }
    public void onFinish() { notifyClosed(); }
    public void notifyRewardClose() { notifyClosed(); }
    /**
     * Only records the flag; unlike the close aliases, it leaves state, AdManager and the listener
     * untouched.
     */
    public void onDismissedAfterOpen() { closedAfterOpen = true; }
    public void recordClosedAfterOpen() { closedAfterOpen = true; }
    /**
     * The amount is ignored; every reward is the same event.
     */
    public void notifyReward(int amount) { notifyReward(); }
    public void onReward() { notifyReward(); }
    public void onRewardComplete() { notifyReward(); }
    public void notifyRewardVerified() { notifyReward(); }
    /**
     * Video completion counts as the reward event, so it also sets STATE_COMPLETE.
     */
    public void notifyVideoComplete() { notifyReward(); }
    public void complete() { notifyReward(); }
    public void submitBid(int ecpm) { notifyBidPrice(ecpm); }
    public void submitBidPrice(int ecpm) { notifyBidPrice(ecpm); }
    /**
     * Unboxes the Integer, so a null ecpm throws NullPointerException before notifyBidPrice runs.
     */
    public void submitBidPrice(Integer ecpm) { notifyBidPrice(ecpm); }
    public void submitEcpm(int ecpm) { notifyBidPrice(ecpm); }
    public void onBidPrice(int ecpm) { notifyBidPrice(ecpm); }
    public void reportBidPrice(int ecpm) { notifyBidPrice(ecpm); }
    public void reportEcpm(int ecpm) { notifyBidPrice(ecpm); }
    public void reportPrice(int ecpm) { notifyBidPrice(ecpm); }
    /**
     * Stores a bid without calling AdManager.onBid, unlike the submit and report aliases.
     */
    public void setBidPrice(int ecpm) { bidPrice = ecpm; }
    // ---- names the Pangle agents (app.splash) use ----
    /** A status no event sets: a request the mediation skipped. */
    public static final int SKIPPED = -2;
    /**
     * Casts the params map, which is created as a HashMap. Callers get the live map, and their
     * writes change the config values.
     */
    public HashMap<String, String> getParams() { return (HashMap<String, String>) params; }
    public void setExtra(String key, String value) { putExtra(key, value); }
    /**
     * Built from toString, giving for example "[home/banner/net#3] " for slot home, type banner,
     * network net and id 3.
     */
    public String getLogPrefix() { return "[" + this + "] "; }
    public String getAdSourceName() { return adName; }
    /**
     * Any nonzero mediaMode counts as a media ad.
     */
    public boolean isMediaAd() { return mediaMode != 0; }
    public void registerBiddingCallback(BiddingCallback callback) { setBiddingCallback(callback); }
    public void setNativeCloseCallback(NativeCloseCallback callback) { setCloseCallback(callback); }
    /**
     * Despite its setter name, this reports a bid through AdManager.onBid, unlike setBidPrice.
     */
    public void setPrice(Integer ecpm) { notifyBidPrice(ecpm); }
    /** The network answered; the request is loaded only by its loaded event (notifyLoaded). */
    public void finishLoading() { handleStart(); }
    public void markRendered() { markShown(); }
    public void release() { handleDestroy(); }
    public void reportWin() { notifyWin(); }
    public void reportFeedError(String code, String message) { notifyLoadFailed(code, message); }
    public void onAdImpression() { notifyShown(); }
    public void onAdShown() { notifyShown(); }
    public void notifyAdShown() { notifyShown(); }
    public void onAdClicked() { notifyClicked(); }
    public void onFail(String code, String message) { notifyLoadFailed(code, message); }
    public void finish() { notifyClosed(); }
    public void onSuccess() { notifyLoaded(); }
    public void finishBidding() { notifyWin(); }
    public void onNativeReady(NativeAdInfo info) { onAdReady(info); }
    public void markVisible() { markShown(); }
    /**
     * Passing false does nothing, so this setter never moves state away from STATE_SHOWING.
     */
    public void setShown(boolean shown) { if (shown) markShown(); }
    public void reportClick() { notifyClicked(); }
    /**
     * Passing false does nothing; passing true counts as the reward event.
     */
    public void setVideoCompleted(boolean completed) { if (completed) notifyVideoComplete(); }
    public void onRewardGranted() { notifyReward(); }
    public void onRewardVerified() { notifyReward(); }
    /**
     * onError goes through reportError, not notifyLoadFailed, while onFail just above does fail
     * the load.
     */
    public void onError(String code, String message) { reportError(code, message); }
    public String getSourceTag() { return adName; }
    public String getSlotName() { return slot; }
    public String getDescription() { return toString(); }
    /**
     * The label is the configured fixed price as text, not the runtime bid.
     */
    public String getLabel() { return String.valueOf(price); }
    // ---- names the Kuaishou agent (app.ad.interstitial) uses ----
    public String getSlotType() { return type; }
    public void reportLoadResult() { finishLoading(); }
    public void reportLoadFailed(String code, String message) { notifyLoadFailed(code, message); }
    public void reportBidding(int ecpm) { notifyBidPrice(ecpm); }
    /**
     * A video play error is reported as a show failure.
     */
    public void reportVideoPlayError(String code, String message) { notifyShowFailed(code, message); }
    /**
     * Page dismissal only records closedAfterOpen; it does not close the request.
     */
    public void reportPageDismiss() { recordClosedAfterOpen(); }
    public void reportClose() { notifyClosed(); }
    public void onLoadStart() { handleStart(); }
    public void notifyReceived() { handleStart(); }
    public void onReceived() { handleStart(); }

    @Override
    public String toString() {
        // Slot, type, network and id, for example "home/banner/net#3"; getLogPrefix and
        // getDescription build on this.
        return slot + "/" + type + "/" + adName + "#" + requestId;
    }
}
