package app.config2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics SDK's tracker, which the code reaches under the renamed class app.config2.EventTracker
 * (no registry serves it). Plain: it keeps the user id, channel and common parameters it is given and writes each
 * event to logcat; nothing is sent anywhere.
 */
public final class EventTracker {
    private static final String TAG = "EventTracker";
    private static final EventTracker INSTANCE = new EventTracker();

    private String userId = "";
    private String channel = "";
    private final Map<String, Object> commonParams = new HashMap<>();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public void initWithApplication(Application application) {
    }

    public void recordFirstLaunch() {
    }

    public void onPageStart(Activity activity) {
    }

    public void onPageEnd(Activity activity) {
    }

    public void touchSession() {
    }

    public void syncRemoteConfig() {
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    public void setChannel(String channel) {
        this.channel = channel == null ? "" : channel;
    }

    public void setCommonParams(Map<String, Object> params) {
        commonParams.clear();
        if (params != null) {
            commonParams.putAll(params);
        }
    }

    public void reportKeyValue(String key, String value) {
        log(key, value);
    }

    public void trackEvent(String eventId, Map<String, ?> data) {
        log(eventId, data);
    }

    public void reportEvent(String eventId, Map<String, ?> data) {
        log(eventId, data);
    }

    public void sendDirect(String eventId, Map<String, ?> data) {
        log(eventId, data);
    }

    /** Level events: code 0 start, 1 finish, -1 fail. */
    public void reportErrorCode(int code, String taskId, String extra) {
        log(taskId, code + " " + extra);
    }

    private void log(String event, Object data) {
        Log.d(TAG, event + " " + data + " user=" + userId + " channel=" + channel + " common=" + commonParams);
    }
}
