/*
 * Stateless static helpers between the app's analytics adapters and Umeng. Parameter maps always
 * come back as new HashMaps that the caller owns. Event ids are rewritten to fit rather than
 * rejected. The only shared state read is ActivityHolder's context, for error reports.
 */
package com.talmetec;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

import app.ads.sdk.ActivityHolder;

/** Helpers of the Umeng analytics adapters: start-up, event ids and event parameters. */
public final class AnalyticsHelper {
    private static final int MAX_EVENT_ID = 128;

    private AnalyticsHelper() {
    }

    /** Starts Umeng with the app key and channel given to its pre-init. */
    public static void initAnalytics(Context context) {
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    /** A copy of the event's parameters (empty for none) that the adapter may add to. */
    public static HashMap<String, Object> buildBaseParams(Map<String, String> params) {
        // Values keep their String objects but land in an Object-valued map, so adapters can add
        // numbers too. Changes to the result never reach the caller's map.
        HashMap<String, Object> result = new HashMap<>();
        if (params != null) {
            result.putAll(params);
        }
        return result;
    }

    /** The parameters Umeng accepts for an event: entries without a key or value are left out. */
    public static HashMap<String, Object> buildEventMap(Map<String, ?> params) {
        HashMap<String, Object> result = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return result;
    }

    /** An event id Umeng accepts: letters, digits and '_' only, at most 128 characters. */
    public static String sanitize(String eventId) {
        if (eventId == null) {
            return "";
        }
        // Example: " my-event.v2 " trims to "my-event.v2" and becomes "my_event_v2". An id of only
        // spaces becomes empty.
        String id = eventId.trim().replaceAll("[^A-Za-z0-9_]", "_");
        // A 130-character id keeps its first 128 characters; shorter ids are returned whole.
        return id.length() > MAX_EVENT_ID ? id.substring(0, MAX_EVENT_ID) : id;
    }

    /** Reports a crash log line to Umeng. */
    public static void reportLog(String log) {
        MobclickAgent.reportError(ActivityHolder.getInstance().getContext(), log);
    }
}
