/*
 * A process-wide singleton that decides whether a reported event is sampled. report checks and
 * stamps an event and queues it until init has parsed the config. After that, it hands the event
 * to the single SampleUtils worker, which picks the first rule whose device and context filters
 * match and whose ratio is at least a per-process random draw. A matching event gets that rule's
 * ratio and goes to ActionCache, with mode 2 passed as a flag. pause drops new reports, and flush
 * forwards to ActionCache only after init with a parsed config.
 */
package com.kwad.sdk.actionreport;

import android.text.TextUtils;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class SampleManager {
    /**
     * This is null before init, and also after init if the config string was empty or failed to
     * parse; reportAsync then drops every event.
     */
    private SampleConfig config;
    private InfoProvider infoProvider;
    private ReportListener listener;
    /**
     * Created on the first report made before init and set back to null once init flushes it.
     */
    private List<SampleEvent> pendingEvents;
    /**
     * This flag is static and is set when init throws. From then on, reports that arrive before a
     * successful init are dropped instead of queued.
     */
    private static final AtomicBoolean initFailed = new AtomicBoolean(false);
    // Drawn once per process and compared against each rule's sampling ratio
    private static final float randomFactor = new Random().nextFloat();
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private final AtomicBoolean paused = new AtomicBoolean(false);

    private SampleManager() {
    }

    private void addPending(SampleEvent sampleEvent) {
        if (this.pendingEvents == null) {
            this.pendingEvents = new CopyOnWriteArrayList();
        }
        this.pendingEvents.add(sampleEvent);
    }

    /**
     * Returns null for a null or empty string, and for anything that throws while parsing, calling
     * onError in that case.
     */
    private static SampleConfig parseConfig(String configJson) {
        try {
            if (!TextUtils.isEmpty(configJson)) {
                JSONObject json = new JSONObject(configJson);
                SampleConfig sampleConfig = new SampleConfig();
                sampleConfig.parseJson(json);
                return sampleConfig;
            }
        } catch (Throwable unused) {
            SampleUtils.onError();
        }
        return null;
    }

    public final void flush() {
        // Does nothing before init, or when init left config null.
        if (this.initialized.get() && this.config != null) {
            SampleUtils.onLog();
            ActionCache.flushIfDue();
        }
    }

    public final InfoProvider getInfoProvider() {
        return this.infoProvider;
    }

    public final ReportListener getListener() {
        return this.listener;
    }

    public final long getReportInterval() {
        // Requires a parsed config, since config is null before init.
        return this.config.getIntervalTime();
    }

    public final synchronized void pause() {
        this.paused.set(true);
    }

    public final synchronized void resume() {
        this.paused.set(false);
    }

    public final void report(String type, String scene, String content) {
        try {
            // All three strings must be non-empty, otherwise the call is ignored. Any exception is
            // swallowed and passed to onError.
            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(scene) && !TextUtils.isEmpty(content)) {
                // While paused, the event is dropped rather than queued.
                if (this.paused.get()) {
                    SampleUtils.onLog();
                    return;
                }
                SampleEvent event = SampleEvent.create().setType(type).setScene(scene).setContent(content);
                if (this.initialized.get()) {
                    reportAsync(event);
                } else if (!initFailed.get()) {
                    SampleUtils.onLog();
                    addPending(event);
                }
            }
        } catch (Throwable unused) {
            SampleUtils.onError();
        }
    }

    private void reportAsync(final SampleEvent sampleEvent) {
        SampleConfig sampleConfig = this.config;
        // The event is skipped outright when there is no config, no rules, no provider or no
        // listener. Rule matching itself runs later on the SampleUtils worker thread.
        if (sampleConfig != null && !SampleUtils.isEmpty(sampleConfig.rules) && this.infoProvider != null && this.listener != null) {
            SampleUtils.execute(new Task() {
                @Override
                public final void doTask() {
                    SampleManager sampleManager = SampleManager.this;
                    // Goes through the static getConfig and findRuleFor bridges because this code
                    // runs inside the anonymous Task.
                    SampleRule rule = findRuleFor(sampleManager, getConfig(sampleManager), sampleEvent);
                    if (rule == null) {
                        return;
                    }
                    sampleEvent.setRatio(rule.ratio);
                    // mode is parsed with a default of 1, so only rules that set mode to 2 pass
                    // true here.
                    ActionCache.addAction(sampleEvent, rule.mode == 2);
                }
            });
        }
    }

    public static SampleConfig getConfig(SampleManager sampleManager) {
        return sampleManager.config;
    }

    private boolean matchAppId(SampleRule.DeviceFilter deviceFilter) {
        List<String> appIds = deviceFilter.appIds;
        // An empty or missing list matches every app. Otherwise the provider's app id must equal
        // one of the entries.
        if (SampleUtils.isEmpty(appIds)) {
            return true;
        }
        for (String appId : appIds) {
            if (TextUtils.equals(this.infoProvider.getAppId(), appId)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchContext(SampleRule.ContextFilter contextFilter, SampleEvent sampleEvent) {
        return matchType(contextFilter, sampleEvent.type) && matchScene(contextFilter, sampleEvent.scene) && matchKeyword(contextFilter, sampleEvent.content);
    }

    private boolean matchDeviceId(SampleRule.DeviceFilter deviceFilter) {
        String androidId = this.infoProvider.getAndroidId();
        String deviceId = this.infoProvider.getDeviceId();
        String imei = this.infoProvider.getImei();
        String oaid = this.infoProvider.getOaid();
        List<String> deviceIds = deviceFilter.deviceIds;
        // An empty list matches every device. Otherwise any entry equal to the Android id, device
        // id, IMEI or OAID is enough.
        if (SampleUtils.isEmpty(deviceIds)) {
            return true;
        }
        for (String id : deviceIds) {
            if (TextUtils.equals(id, androidId)) {
                return true;
            }
            if (TextUtils.equals(id, deviceId)) {
                return true;
            }
            if (TextUtils.equals(id, imei)) {
                return true;
            }
            if (TextUtils.equals(id, oaid)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchKeyword(SampleRule.ContextFilter contextFilter, String content) {
        List<String> keywords = contextFilter.keywords;
        // This is a substring test: content "abc123" passes with keyword "c12". An empty-string
        // keyword matches any content, because contains("") is always true.
        if (SampleUtils.isEmpty(keywords)) {
            return true;
        }
        for (String keyword : keywords) {
            if (content.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchScene(SampleRule.ContextFilter contextFilter, String scene) {
        List<String> scenes = contextFilter.scenes;
        // Scenes and types use exact matching, and an empty list matches everything.
        if (SampleUtils.isEmpty(scenes)) {
            return true;
        }
        for (String candidate : scenes) {
            if (TextUtils.equals(scene, candidate)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchSdkVersion(SampleRule.DeviceFilter deviceFilter) {
        List<String> sdkVersions = deviceFilter.sdkVersions;
        if (SampleUtils.isEmpty(sdkVersions)) {
            return true;
        }
        for (String sdkVersion : sdkVersions) {
            if (TextUtils.equals(this.infoProvider.getSdkVersion(), sdkVersion)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchType(SampleRule.ContextFilter contextFilter, String type) {
        List<String> types = contextFilter.types;
        if (SampleUtils.isEmpty(types)) {
            return true;
        }
        for (String candidate : types) {
            if (TextUtils.equals(type, candidate)) {
                return true;
            }
        }
        return false;
    }

    public static SampleRule findRuleFor(SampleManager sampleManager, SampleConfig sampleConfig, SampleEvent sampleEvent) {
        return sampleManager.findRule(sampleConfig, sampleEvent);
    }

    public static final class InstanceHolder {
        /**
         * The holder class is loaded on the first getInstance call, and the JVM makes that class
         * initialization thread-safe.
         */
        private static final SampleManager INSTANCE = new SampleManager((byte) 0);

        public static SampleManager getInstance() {
            return INSTANCE;
        }
    }

    public final void init(String configJson, InfoProvider infoProvider, ReportListener reportListener) {
        // Only a call that gets past this check takes effect, so once init has succeeded, later
        // calls return at once.
        if (this.initialized.get()) {
            return;
        }
        try {
            StringBuilder message = new StringBuilder(StringDecoder.decode(new byte[]{}, 95));
            message.append(randomFactor);
            SampleUtils.onLog();
            this.infoProvider = infoProvider;
            this.listener = reportListener;
            this.config = parseConfig(configJson);
            // The config, provider and listener are stored before initialized is set, and pending
            // events are flushed after it, so reportAsync sees all of them. If config parsed to
            // null, the queued events are dropped by reportAsync.
            this.initialized.set(true);
            flushPending();
        } catch (Throwable unused) {
            initFailed.set(true);
            SampleUtils.onError();
        }
    }

    public static SampleManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private boolean isDeviceAllowed(SampleRule.DeviceFilter deviceFilter) {
        // The device result is computed on the first event that reaches this rule and cached in
        // the filter's state. Later events reuse it without asking the provider again.
        if (deviceFilter.state != SampleRule.DeviceFilter.STATE_UNDECIDED) {
            return deviceFilter.isAllowed();
        }
        // Because && short-circuits, device identifiers are read only when both the app id and the
        // SDK version match.
        deviceFilter.setAllowed(matchAppId(deviceFilter) && matchSdkVersion(deviceFilter) && matchDeviceId(deviceFilter));
        return deviceFilter.isAllowed();
    }

    public SampleManager(byte b) {
        this();
    }

    // Reports the events queued before initialization finished
    private void flushPending() {
        List<SampleEvent> pendingEvents = this.pendingEvents;
        if (pendingEvents == null) {
            return;
        }
        for (SampleEvent sampleEvent : pendingEvents) {
            reportAsync(sampleEvent);
        }
        // Nulling the list marks the queue as flushed. Reports made after init go straight to
        // reportAsync and never refill it.
        this.pendingEvents.clear();
        this.pendingEvents = null;
    }

    private SampleRule findRule(SampleConfig sampleConfig, SampleEvent sampleEvent) {
        List<SampleRule> rules = sampleConfig.rules;
        if (SampleUtils.isEmpty(rules)) {
            return null;
        }
        // Rules are tried in list order, and the first one that qualifies wins.
        for (SampleRule sampleRule : rules) {
            if (isDeviceAllowed(sampleRule.deviceFilter) && matchContext(sampleRule.contextFilter, sampleEvent)) {
                double ratio = sampleRule.ratio;
                // Because randomFactor is fixed for the process, the outcome for a given ratio
                // stays the same on every event. For example, with randomFactor at 0.3, a matching
                // rule with ratio 0.2 is skipped, while a later one with ratio 0.5 is returned. A
                // ratio of 0 or below never qualifies.
                if (ratio > 0.0d && randomFactor <= ratio) {
                    return sampleRule;
                }
            }
        }
        return null;
    }
}
