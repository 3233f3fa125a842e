/*
 * Reads and writes a configuration object holding three string lists, for apps, devices and
 * regions, plus an integer version. On reading, each list is replaced by a new ArrayList filled
 * from its JSON array in order. On writing, the lists are put unconditionally, while the version
 * is put only when nonzero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config2.AdConfigManager.AdConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StringListModelParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdConfig) model, json);
    }

    private static void readFields(AdConfig adConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each list is reset before the lookup, so a missing array leaves an empty list, not the
        // previous contents.
        adConfig.blockedApps = new ArrayList<>();
        JSONArray appsArray = json.optJSONArray(StringDecoder.decrypt(new byte[]{}, 254));
        if (appsArray != null) {
            for (int i = 0; i < appsArray.length(); i++) {
                // The cast requires every element to be a string; a numeric element such as 5
                // would throw ClassCastException.
                adConfig.blockedApps.add((String) appsArray.opt(i));
            }
        }
        // version reads as 0 when absent.
        adConfig.version = json.optInt(StringDecoder.decrypt(new byte[]{}, 169));
        adConfig.blockedDevices = new ArrayList<>();
        JSONArray devicesArray = json.optJSONArray(StringDecoder.decrypt(new byte[]{}, 128));
        if (devicesArray != null) {
            for (int i = 0; i < devicesArray.length(); i++) {
                adConfig.blockedDevices.add((String) devicesArray.opt(i));
            }
        }
        adConfig.blockedRegions = new ArrayList<>();
        JSONArray regionsArray = json.optJSONArray(ORIM.decrypt(new byte[]{}, 65));
        if (regionsArray != null) {
            for (int i = 0; i < regionsArray.length(); i++) {
                adConfig.blockedRegions.add((String) regionsArray.opt(i));
            }
        }
    }

    private static JSONObject writeFields(AdConfig adConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 254), adConfig.blockedApps);
        // Only the version has a zero check; the three lists are always written.
        if (adConfig.version != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 86), adConfig.version);
        }
        JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 227), adConfig.blockedDevices);
        JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 159), adConfig.blockedRegions);
        return json;
    }
}
