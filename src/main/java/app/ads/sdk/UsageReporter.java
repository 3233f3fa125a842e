/*
 * Sends analytics events through EventTracker and fetches text from a URL. fetchData logs the URL,
 * posts an empty body on the ThreadPool and passes the response text, or "" for any non-200 code,
 * to the callback on that worker thread. reportLevel keeps the highest level and the first report
 * time in static fields, so levels only move forward. Each level above the last one is reported at
 * most once per process, with device details and elapsed time. sendKey, sendKeyValue and sendEvent
 * all reach sendEventWithFlag, which copies the params into a new map before tracking.
 */
package app.ads.sdk;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.app.stats.EventTracker;
import com.app.bridge.DeviceInfo;
import com.zc.dc.ORIM;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.asset.loader.AppLog2;
import app.asset.loader.KvStore;
import app.asset.loader.UsageTracker;
import app.device.info.system.taskexecutor.ThreadPool;
import app.net.http.HttpRequester;
import app.net.http.HttpResult;
import com.zc.dc.StringDecoder;

public final class UsageReporter {
    private UsageReporter() {
    }

    public interface ResultCallback {
        void onResult(String result);
    }

    /**
     * The callback may be null, and it runs on the pool thread, not on the caller's thread.
     */
    public static void fetchData(final String url, ResultCallback callback) {
        String msg = ORIM.decrypt(new byte[]{}, 230) + url;
        AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 10), msg);

        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HttpRequester httpRequester = new HttpRequester();
                HttpResult response = httpRequester.postStringSync(url, "");
                // Only an exact 200 counts as success, so a caller cannot tell an empty 200 body
                // apart from a failure, because both give "".
                if (response.getCode() == 200) {
                    String msg = ORIM.decrypt(new byte[]{}, 225) + response.getText();
                    AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 179), msg);
                    if (callback != null) {
                        callback.onResult(response.getText());
                    }
                } else {
                    if (callback != null) {
                        callback.onResult("");
                    }
                    AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 209), ORIM.decrypt(new byte[]{}, 98));
                }
            }
        });
    }

    /**
     * Zero means the time is not set yet. The first accepted reportLevel call sets it, and nothing
     * resets it.
     */
    private static long startTime;
    /**
     * Starts at -1, so any level of 0 or more is accepted on the first call.
     */
    private static int current_level = -1;

    public static long getStartTime() {
        return startTime;
    }

    /**
     * The boolean argument is never read, and a null params map gives an empty event payload.
     */
    public static void sendEventWithFlag(String key, Map<String, String> params, boolean unused) {
        HashMap data = new HashMap<>();
        if (params != null) {
            Set<String> keys = params.keySet();
            for (String k : keys) {
                data.put(k, params.get(k));
            }
        }
        String msg = StringDecoder.decode(new byte[]{}, 179) + key;
        AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 130), msg);
        EventTracker.sendEventWithParams(key, data);
    }

    public static void sendEvent(String key, Map<String, String> params) {
        sendEventWithFlag(key, params, false);
    }

    public static void reportLevel(int level) {
        // For example, calls with 1, then 3, then 2 send level 1 and level 3; the call with 2
        // returns here because 2 <= 3.
        if (level <= current_level) {
            return;
        }

        current_level = level;
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }

        String event_name = "";
        // Levels other than 1, 2 or 3 still raise current_level but leave event_name empty, so no
        // event is sent for them.
        switch (current_level) {
            case 1:
                event_name = StringDecoder.decode(new byte[]{}, 248);
                break;
            case 2:
                event_name = StringDecoder.decode(new byte[]{}, 175);
                break;
            case 3:
                event_name = ORIM.decrypt(new byte[]{}, 202);
                break;
        }

        if (event_name.length() > 0) {
            ArrayMap<String, String> params = new ArrayMap<>(1);

            String abi = Build.CPU_ABI;
            params.put(StringDecoder.decode(new byte[]{}, 203), abi);

            String androidId = DeviceInfo.getPrimaryIdentifier();
            params.put(StringDecoder.decode(new byte[]{}, 108), androidId);

            // elapsed time since the first report, rounded down to 100 ms and capped at ten minutes
            long currentTimeMillis = System.currentTimeMillis();
            // On the first call startTime was just set, so the value is about 0. An elapsed time
            // of 12345 gives 12300, 700000 gives 600000, and a negative value from a clock moved
            // back gives -1.
            long dau_duration = currentTimeMillis - startTime;
            long time_key = 0;
            if (dau_duration <= 60 * 10 * 1000) {
                time_key = dau_duration >= 0 ? dau_duration / 100 * 100 : -1;
            } else {
                time_key = 60 * 10 * 1000;
            }

            String val = time_key + "";
            params.put(StringDecoder.decode(new byte[]{}, 97), val);

            // When this extra name matches, the same params go out first under a second event
            // name, before event_name itself.
            if (event_name.equals(ORIM.decrypt(new byte[]{}, 214))) {
                UsageReporter.sendEvent(ORIM.decrypt(new byte[]{}, 101), params);
            }

            UsageReporter.sendEvent(event_name, params);

            // The install-age event is sent only while the stored state read here is 0; a value of
            // 1 is then written to the store.
            if (TextUtils.equals(event_name, StringDecoder.decode(new byte[]{}, 136))) {
                int state = KvStore.getInt4(StringDecoder.decode(new byte[]{}, 47), 0);
                if (state == 0) {
                    HashMap<String, String> installParams = new HashMap<>();
                    val = UsageTracker.getInstance().millisSinceInstall() + "";
                    installParams.put(StringDecoder.decode(new byte[]{}, 195), val);
                    KvStore.putInt3(StringDecoder.decode(new byte[]{}, 19), 1);
                    UsageReporter.sendEvent(ORIM.decrypt(new byte[]{}, 6), installParams);
                }
            }
        }
    }

    /**
     * Sends an event named after the key, with one parameter that maps the key to the value.
     */
    public static void sendKeyValue(String key, String value) {
        ArrayMap<String, String> params = new ArrayMap<>(1);
        params.put(key, value);
        UsageReporter.sendEvent(key, params);
    }

    /**
     * Uses the key as both the event name and its only parameter value.
     */
    public static void sendKey(String key) {
        UsageReporter.sendKeyValue(key, key);
    }

}
