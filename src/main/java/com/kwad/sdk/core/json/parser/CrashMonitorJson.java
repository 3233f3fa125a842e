/*
 * Converts a CrashMonitorData model to and from JSON. Its only content is one nested monitorConfig
 * object, which this class does not read field by field: MonitorConfig parses its own part, and
 * JsonHelper.putModel writes it. Both public overrides cast the generic JsonModel to
 * CrashMonitorData, so passing any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.model.CrashMonitorData;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.utils.JsonHelper;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class CrashMonitorJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((CrashMonitorData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((CrashMonitorData) model, json);
    }

    private static void parseFields(CrashMonitorData crashMonitorData, JSONObject json) {
        if (json == null) {
            return;
        }
        // Every parse of a non-null object installs a new MonitorConfig, even when the nested key
        // is absent. In that case optJSONObject yields null, and that null is what the nested
        // parseJson receives.
        crashMonitorData.monitorConfig = new MonitorConfig();
        crashMonitorData.monitorConfig.parseJson(json.optJSONObject(ORIM.decrypt(new byte[0], 54)));
    }

    private static JSONObject toJson(CrashMonitorData crashMonitorData, JSONObject json) {
        // A null target makes a new object. Otherwise the field is added to the caller's object,
        // and that same object is returned.
        JSONObject result = json == null ? new JSONObject() : json;
        JsonHelper.putModel(result, StringDecoder.decode(new byte[0], 31), crashMonitorData.monitorConfig);
        return result;
    }
}
