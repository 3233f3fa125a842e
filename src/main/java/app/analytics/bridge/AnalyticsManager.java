/*
 * In-memory singleton: every logged event bumps its count and last time. Events on the watch list
 * are also passed with their parameters to every registered callback. Counts and times live in
 * concurrent maps and are lost with the process.
 */
package app.analytics.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Counts the events {@link AnalyticsManager2} dispatches and tells a listener when a watched one happens. */
public final class AnalyticsManager {
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    private final Map<String, Integer> counts = new ConcurrentHashMap<>();
    private final Map<String, Long> lastTimes = new ConcurrentHashMap<>();
    private final List<String> watched = new CopyOnWriteArrayList<>();
    private final List<EventCallback> callbacks = new CopyOnWriteArrayList<>();

    private AnalyticsManager() {
    }

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void logEvent(String eventName, HashMap<String, String> params) {
        if (eventName == null) {
            return;
        }
        // merge starts a new event at 1 and adds 1 atomically on each later call; e.g. three logs
        // of "open" give 3.
        counts.merge(eventName, 1, Integer::sum);
        lastTimes.put(eventName, System.currentTimeMillis());
        // Only watched names reach the callbacks; null params are passed on as they are.
        if (watched.contains(eventName)) {
            for (EventCallback callback : callbacks) {
                callback.onEvent(eventName, params);
            }
        }
    }

    /** Whether the event happened at least once. */
    public boolean getBoolean(String eventName) {
        return getInt(eventName) > 0;
    }

    public int getIntValue(String eventName) {
        return getInt(eventName);
    }

    /** How often the event happened. */
    public int getInt(String eventName) {
        // A null name or an unknown event gives 0 rather than an exception.
        Integer count = eventName == null ? null : counts.get(eventName);
        return count == null ? 0 : count;
    }

    /** When the event last happened (ms since the epoch), 0 if never. */
    public long getLong(String eventName) {
        Long time = eventName == null ? null : lastTimes.get(eventName);
        return time == null ? 0L : time;
    }

    public void sendEvents(ArrayList<String> eventNames) {
        if (eventNames != null) {
            // Appends without removing duplicates; a name listed twice still matches once per
            // event.
            watched.addAll(eventNames);
        }
    }

    public void registerCallback(EventCallback callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public interface EventCallback {
        void onEvent(String eventName, HashMap<String, String> params);
    }
}
