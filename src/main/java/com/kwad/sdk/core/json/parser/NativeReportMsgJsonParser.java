/*
 * Converts NativeAdMonitor.NativeReportMsg, an int state plus container type and name strings,
 * between JSONObject form and the model. Parsing uses opt getters, so missing keys give 0 or empty
 * text. Building writes only the fields that differ from those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.nativead.monitor.NativeAdMonitor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class NativeReportMsgJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((NativeAdMonitor.NativeReportMsg) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((NativeAdMonitor.NativeReportMsg) jsonModel, jSONObject);
    }

    private static void parseFields(NativeAdMonitor.NativeReportMsg nativeReportMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        nativeReportMsg.state = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 232));
        nativeReportMsg.containerType = jSONObject.optString(ORIM.decrypt(new byte[]{}, 245));
        // A JSON null read through optString can come back as the text of JSONObject.NULL. Mapping
        // it to empty here makes it match a missing key, and containerName below gets the same
        // treatment.
        if (JSONObject.NULL.toString().equals(nativeReportMsg.containerType)) {
            nativeReportMsg.containerType = "";
        }
        nativeReportMsg.containerName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 109));
        if (JSONObject.NULL.toString().equals(nativeReportMsg.containerName)) {
            nativeReportMsg.containerName = "";
        }
    }

    private static JSONObject buildJson(NativeAdMonitor.NativeReportMsg nativeReportMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A state of 0 counts as unset and is left out, so the output for state 0 matches a
        // message with no state at all.
        if (nativeReportMsg.state != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 191), nativeReportMsg.state);
        }
        // The strings are written only when they are non-null and non-empty.
        if (nativeReportMsg.containerType != null && !nativeReportMsg.containerType.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 220), nativeReportMsg.containerType);
        }
        if (nativeReportMsg.containerName != null && !nativeReportMsg.containerName.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 194), nativeReportMsg.containerName);
        }
        return jSONObject;
    }
}
