/*
 * Converts an HttpDnsInfo.IpInfo to and from a JSONObject with two fields: the string ip and the
 * int weight. parseJson and toJson only cast the model and pass it to the private static helpers,
 * so any other JsonModel type throws ClassCastException. Each key name is produced at run time by
 * a StringDecoder.decode or ORIM.decrypt call. Writing skips fields that are still at their
 * default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class HttpDnsIpInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel p_BaseJsonModel, JSONObject object) {
        parseFields((HttpDnsInfo.IpInfo) p_BaseJsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel p_BaseJsonModel, JSONObject object) {
        return buildJson((HttpDnsInfo.IpInfo) p_BaseJsonModel, object);
    }

    private static void parseFields(HttpDnsInfo.IpInfo p_BaseJsonModel, JSONObject object) {
        if (object == null) {
            return;
        }
        // optString gives "" for a missing key but the text "null" for a JSON null, and the next
        // check turns that text back into "".
        p_BaseJsonModel.ip = object.optString(StringDecoder.decode(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(p_BaseJsonModel.ip)) {
            p_BaseJsonModel.ip = "";
        }
        p_BaseJsonModel.weight = object.optInt(ORIM.decrypt(new byte[]{}, 59));
    }

    private static JSONObject buildJson(HttpDnsInfo.IpInfo p_BaseJsonModel, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (p_BaseJsonModel.ip != null && !p_BaseJsonModel.ip.equals("")) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 205), p_BaseJsonModel.ip);
        }
        // optInt reads a missing key as 0, and a weight of 0 is not written, so an absent weight
        // stays absent after a round trip.
        if (p_BaseJsonModel.weight != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 156), p_BaseJsonModel.weight);
        }
        return object;
    }
}
