/*
 * Monitoring settings read from JSON: a bit field of switches, keyword and name lists, limits, a
 * ratio and per-app entries. After parsing, afterParseJson moves the appList entries into appMap
 * keyed by appId and empties the list. Lookups therefore go through findAppOrDefault, which falls
 * back to a fixed default key.
 */
package com.kwad.sdk.crash.online.monitor.config;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@KsJson
public class MonitorConfig extends ResponseModel {
    public int flags;
    public List<String> stackKeywords = new ArrayList<>();
    public List<String> threadNames = new ArrayList<>();
    public List<String> processNames = new ArrayList<>();
    public List<String> classNames = new ArrayList<>();
    public int blockLimit;
    public int intervalSec;
    public double ratio;
    public List<CrashMonitorInfo> appList = new ArrayList<>();

    /**
     * Filled only by afterParseJson; when two entries share an appId, the later one replaces the
     * earlier.
     */
    public Map<String, CrashMonitorInfo> appMap = new HashMap<>();

    /**
     * For flags 0b0101, isBit1Set and isBit4Set return true and isBit2Set returns false.
     */
    public final boolean isBit1Set() {
        return (flags & 0b0001) != 0;
    }

    public final boolean isBit2Set() {
        return (flags & 0b0010) != 0;
    }

    // 判断第三位是否为1
    public final boolean isBit4Set() {
        return (flags & 0b0100) != 0;
    }

    public final boolean isFlagsNone() {
        return flags == 0;
    }

    @Override
    public void afterParseJson(JSONObject json) {
        super.afterParseJson(json);
        if (appList != null) {
            for (CrashMonitorInfo item : appList) {
                appMap.put(item.appId, item);
            }
            // After the copy, appMap is the only holder of the entries.
            appList.clear();
        }
    }

    @Nullable
    public final CrashMonitorInfo findAppOrDefault(String appId) {
        if (appMap != null) {
            CrashMonitorInfo result = null;
            if (!TextUtils.isEmpty(appId)) {
                result = appMap.get(appId);
            }
            // An empty or unknown appId falls back to the entry under a fixed ORIM.decrypt key;
            // the result is null if that entry is missing too.
            if (result == null) {
                result = appMap.get(ORIM.decrypt(new byte[]{}, 29));
            }
            return result;
        }
        return null;
    }
}
