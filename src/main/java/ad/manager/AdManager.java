package ad.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.app.ads.GdtAdAdapter;
import com.core.ads.AdSourceAdapter;
import com.sdk.bridge.AdLogConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.asset.loader.AppLog2;

/**
 * The app's own ad mediation. The config names, for each ad slot, the requests that may fill it in order (ad type,
 * network, app and placement ids); a load of the slot hands the first request to the adapter of the network it
 * names, and on a failed load the next one (a waterfall). An adapter that does not answer within the timeout gets
 * {@link BaseAdAdapter#clearTimeOutAd} and the request fails. Every event of a request reaches its requester and is
 * reported to the {@link ADParamCallback}s, results with their {@link ReportInfo}.
 */
public class AdManager {
    public static final String TAG = "AdManager";
    static final long LOAD_TIMEOUT_MS = 15000L;

    /** Told of every request and its events (the app's event logger is one). */
    public interface ADParamCallback {
        void onAdClick(AdRequest adRequest);

        void onAdDiscard(AdRequest adRequest, int type);

        void onAdResult(AdRequest adRequest, Severity level, ReportInfo info);

        void onAdRequest(AdRequest adRequest);
    }

    private static final AdManager INSTANCE = new AdManager();

    private final List<BaseAdAdapter> adapters = new ArrayList<>();
    private final List<BaseAdAdapter> initialized = new ArrayList<>();
    private final List<String> startedNetworks = new ArrayList<>();
    private final Map<String, List<JSONObject>> slots = new LinkedHashMap<>();
    private final Map<Integer, AdRequest> requests = new ConcurrentHashMap<>();
    private final Map<Integer, Runnable> timeouts = new ConcurrentHashMap<>();
    private final List<ADParamCallback> callbacks = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean iconDialog;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    private AdManager() {
        registerAdapters();
    }

    /** The networks of the app; one line each. */
    private void registerAdapters() {
        registerAdapter(new GdtAdAdapter());
        registerAdapter(new AdLogConfig());
        registerAdapter(new AdSourceAdapter());
        registerAdapter(new com.quaneto.adapter.HeadlineAdapter());
        registerAdapter(new com.nyjxjzn.kuaishou.KuaishouAdAdapter());
    }

    public void registerAdapter(BaseAdAdapter adapter) {
        adapters.add(adapter);
    }

    /** The adapter a config entry names: by the adapter's own name, else by its class name. */
    public BaseAdAdapter adapterFor(String network) {
        for (BaseAdAdapter adapter : adapters) {
            if (adapter.getName().equals(network)) return adapter;
        }
        for (BaseAdAdapter adapter : adapters) {
            if (adapter.getClass().getSimpleName().equals(network)) return adapter;
        }
        return null;
    }

    // ---- config ----

    /** Reads the slot config: {"slots": {"slotName": [request, ...], ...}} (see {@link AdRequest#fromJson}). */
    public void setConfig(String json) throws JSONException {
        JSONObject all = new JSONObject(json).getJSONObject("slots");
        slots.clear();
        for (java.util.Iterator<String> it = all.keys(); it.hasNext(); ) {
            String slot = it.next();
            JSONArray entries = all.getJSONArray(slot);
            List<JSONObject> list = new ArrayList<>();
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                entry.put("slot", slot);
                list.add(entry);
            }
            slots.put(slot, list);
        }
    }

    /** An ad list (a JSON array of request entries) as requests. */
    public List<AdRequest> parseAdList(String json) {
        List<AdRequest> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) list.add(AdRequest.fromJson(array.getJSONObject(i)));
        } catch (JSONException e) {
            AppLog2.debugTagged(TAG, e.toString());
        }
        return list;
    }

    // ---- requests ----

    /** Loads the slot's first configured request; null when the config has no such slot. */
    public AdRequest loadSlot(String slot, int width, int height, AdRequest.Listener listener) {
        return loadCandidate(slot, 0, width, height, listener);
    }

    private AdRequest loadCandidate(String slot, int index, int width, int height, AdRequest.Listener listener) {
        List<JSONObject> entries = slots.get(slot);
        if (entries == null || index >= entries.size()) return null;
        AdRequest request = AdRequest.fromJson(entries.get(index));
        request.setSize(width, height);
        request.setCandidate(index);
        request.setListener(listener);
        loadAd(request);
        return request;
    }

    /** Whether the slot's config has a request after this one. */
    public boolean hasCandidate(String slot, AdRequest request) {
        List<JSONObject> entries = slots.get(slot);
        return entries != null && request.getCandidate() >= 0 && request.getCandidate() + 1 < entries.size();
    }

    /** Hands a request to the adapter of its network. */
    public void loadAd(AdRequest request) {
        requests.put(request.getRequestId(), request);
        for (ADParamCallback callback : callbacks) callback.onAdRequest(request);
        BaseAdAdapter adapter = adapterFor(request.getAdName());
        if (adapter == null) {
            request.notifyLoadFailed("", "no adapter: " + request.getAdName());
            return;
        }
        startNetwork(adapter, request.getAppId());
        Runnable timeout = () -> {
            timeouts.remove(request.getRequestId());
            adapter.clearTimeOutAd(request);
            request.notifyLoadFailed("", "timeout");
        };
        timeouts.put(request.getRequestId(), timeout);
        handler.postDelayed(timeout, LOAD_TIMEOUT_MS);
        adapter.loadAD(request);
    }

    private void startNetwork(BaseAdAdapter adapter, String appId) {
        Activity activity = OverlayAdManager.getManager().getCurrentActivity();
        if (!initialized.contains(adapter) && activity != null) {
            initialized.add(adapter);
            adapter.init(activity);
        }
        String key = adapter.getClass().getName() + appId;
        if (!startedNetworks.contains(key)) {
            startedNetworks.add(key);
            adapter.loadAdSource(new AdParams(appId));
        }
    }

    public AdRequest getRequest(int requestId) {
        return requests.get(requestId);
    }

    /** The native ad a request holds (a full-screen page shows it by the request's id), or null. */
    public Object getAd(int requestId) {
        AdRequest request = getRequest(requestId);
        return request == null ? null : request.getNativeAd();
    }

    /** A loaded request of the slot, or null. */
    public AdRequest getReadyRequest(String slot) {
        for (AdRequest request : requests.values()) {
            if (request.getSlot().equals(slot) && request.isLoaded() && request.isValid()) return request;
        }
        return null;
    }

    public boolean isADReady(String slot) {
        return getReadyRequest(slot) != null;
    }

    /** Shows the slot's loaded ad in the front activity; false when none is loaded. */
    public boolean openAD(String slot) {
        AdRequest request = getReadyRequest(slot);
        if (request == null) return false;
        showAd(request, null);
        return true;
    }

    public void showAd(AdRequest request, AdHost host) {
        BaseAdAdapter adapter = adapterFor(request.getAdName());
        if (adapter == null) {
            request.notifyShowFailed("", "no adapter: " + request.getAdName());
            return;
        }
        request.markShown();
        adapter.openAD(request, host != null ? host : new AdHost(OverlayAdManager.getManager().getCurrentActivity()));
    }

    public void closeAd(AdRequest request) {
        BaseAdAdapter adapter = adapterFor(request.getAdName());
        if (adapter != null) adapter.closeAD(request);
    }

    /** Closes the slot's shown ads. */
    public void closeAD(String slot) {
        for (AdRequest request : requests.values()) {
            if (request.getSlot().equals(slot)) closeAd(request);
        }
    }

    /** Loads every slot of the config that has no loaded ad. */
    public void loadAllAD() {
        for (String slot : slots.keySet()) {
            if (!isADReady(slot)) loadSlot(slot, 0, 0, null);
        }
    }

    /** A request's event, from the request itself; true when a failed load goes on to the slot's next network. */
    boolean onEvent(AdRequest request, int event, ReportInfo info) {
        if (event == AdRequest.EVENT_LOADED || event == AdRequest.EVENT_LOAD_FAILED) {
            Runnable timeout = timeouts.remove(request.getRequestId());
            if (timeout != null) handler.removeCallbacks(timeout);
        }
        for (ADParamCallback callback : callbacks) {
            if (event == AdRequest.EVENT_LOADED || event == AdRequest.EVENT_REPORT) {
                callback.onAdResult(request, Severity.INFO, info);
            }
            if (event == AdRequest.EVENT_LOAD_FAILED || event < 0) callback.onAdResult(request, Severity.ERROR, info);
            if (event == AdRequest.EVENT_CLICKED) callback.onAdClick(request);
            if (event >= 0 && event < AdRequest.EVENT_REPORT) callback.onAdDiscard(request, event);
        }
        if (event == AdRequest.EVENT_LOAD_FAILED) {
            requests.remove(request.getRequestId());
            if (hasCandidate(request.getSlot(), request)) {
                loadCandidate(request.getSlot(), request.getCandidate() + 1, request.getWidth(), request.getHeight(),
                        request.getListener());
                return true;
            }
        }
        return false;
    }

    /** A network's bid: it wins when it reaches the request's floor price. */
    void onBid(AdRequest request, int ecpm) {
        AdRequest.BiddingCallback callback = request.getBiddingCallback();
        if (callback == null) return;
        if (ecpm >= request.getPrice()) callback.onWin();
        else callback.onFail();
    }

    public void setADParamCallback(ADParamCallback callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    public void setIconDialog(boolean iconDialog) {
        this.iconDialog = iconDialog;
    }

    public boolean isIconDialog() {
        return iconDialog;
    }

    // ---- lifecycle of the host, handed on to the adapters ----

    public void init() {
        AppLog2.debugTagged(TAG, "init " + adapters.size());
    }

    public void applicationAttachBaseContext(Application application, Context base) {
        OverlayAdManager.getManager().applicationAttachBaseContext(application, base);
        for (BaseAdAdapter adapter : adapters) adapter.applicationAttachBaseContext(application, base);
    }

    public void applicationOnCreate(Application application) {
        OverlayAdManager.getManager().applicationOnCreate(application);
        for (BaseAdAdapter adapter : adapters) adapter.applicationOnCreate(application);
    }

    public void activityOnCreate(Activity activity) {
        OverlayAdManager.getManager().activityOnCreate(activity);
        for (BaseAdAdapter adapter : adapters) {
            if (!initialized.contains(adapter)) {
                initialized.add(adapter);
                adapter.init(activity);
            }
        }
    }

    public void activityOnResume(Activity activity) {
        OverlayAdManager.getManager().activityOnResume(activity);
        for (BaseAdAdapter adapter : initialized) adapter.onResume();
    }

    public void activityOnPause(Activity activity) {
        OverlayAdManager.getManager().activityOnPause(activity);
        for (BaseAdAdapter adapter : initialized) adapter.onPause();
    }

    public void activityOnDestory(Activity activity) {
        OverlayAdManager.getManager().activityOnDestroy(activity);
        for (BaseAdAdapter adapter : initialized) adapter.onDestroy();
    }

    public boolean onBackPressed() {
        for (BaseAdAdapter adapter : initialized) {
            if (adapter.onBackPressed()) return true;
        }
        return false;
    }

    public void dispatchTouchEvent(MotionEvent event) {
        for (BaseAdAdapter adapter : initialized) adapter.dispatchTouchEvent(event);
    }
}
