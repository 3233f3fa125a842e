/*
 * Maps a HybridLoadMsg to and from a flat JSONObject. It has six string fields: sceneId,
 * h5Version, interval, failReason, url and packageUrl. It has three int fields: loadType, state
 * and failState. parseJson and toJson cast the model and hand it to a static helper. Each key name
 * comes from a decoder call. Reading turns missing strings into "" and missing ints into 0.
 * Writing leaves out those same defaults, so default fields never show up in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class HybridLoadMsgJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject paramJSONObject) {
        parseLoadMsgFields((HybridLoadMsg) jsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject paramJSONObject) {
        return buildLoadMsgFields((HybridLoadMsg) jsonModel, paramJSONObject);
    }

    private static void parseLoadMsgFields(HybridLoadMsg paramHybridLoadMsg, JSONObject paramJSONObject) {


        // A null source leaves every field of the message as it was.
        if (paramJSONObject == null) {
            return;
        }

        // The literal "null" is mapped to "". optString gives that literal for JSON null, and also
        // for a real string "null".
        paramHybridLoadMsg.sceneId = paramJSONObject.optString(ORIM.decrypt(new byte[]{}, 220));
        if (JSONObject.NULL.toString().equals(paramHybridLoadMsg.sceneId)) {
            paramHybridLoadMsg.sceneId = "";
        }

        paramHybridLoadMsg.h5Version = paramJSONObject.optString(StringDecoder.decode(new byte[]{}, 208));
        if (JSONObject.NULL.toString().equals(paramHybridLoadMsg.h5Version)) {
            paramHybridLoadMsg.h5Version = "";
        }

        // optInt returns 0 when the key is missing or the value can't be read as a number. A
        // numeric string such as "3" gives 3.
        paramHybridLoadMsg.loadType = paramJSONObject.optInt(StringDecoder.decode(new byte[]{}, 79));

        paramHybridLoadMsg.state = paramJSONObject.optInt(StringDecoder.decode(new byte[]{}, 231));

        // interval is read as text, not as a number, so a numeric JSON value comes back as its
        // string form.
        paramHybridLoadMsg.interval = paramJSONObject.optString(ORIM.decrypt(new byte[]{}, 253));
        if (JSONObject.NULL.toString().equals(paramHybridLoadMsg.interval)) {
            paramHybridLoadMsg.interval = "";
        }

        // failState follows the same rule as loadType and state: 0 means absent.
        paramHybridLoadMsg.failState = paramJSONObject.optInt(StringDecoder.decode(new byte[]{}, 219));

        paramHybridLoadMsg.failReason = paramJSONObject.optString(ORIM.decrypt(new byte[]{}, 133));
        if (JSONObject.NULL.toString().equals(paramHybridLoadMsg.failReason)) {
            paramHybridLoadMsg.failReason = "";
        }

        paramHybridLoadMsg.url = paramJSONObject.optString(StringDecoder.decode(new byte[]{}, 192));
        if (JSONObject.NULL.toString().equals(paramHybridLoadMsg.url)) {
            paramHybridLoadMsg.url = "";
        }

        paramHybridLoadMsg.packageUrl = paramJSONObject.optString(StringDecoder.decode(new byte[]{}, 35));
        if (JSONObject.NULL.toString().equals(paramHybridLoadMsg.packageUrl)) {
            paramHybridLoadMsg.packageUrl = "";
        }


    }

    private static JSONObject buildLoadMsgFields(HybridLoadMsg paramHybridLoadMsg, JSONObject paramJSONObject) {


        // With no target given, a new object is created. Otherwise the fields are merged into the
        // caller's object, and that object is returned.
        if (paramJSONObject == null) {
            paramJSONObject = new JSONObject();
        }

        // Each string is written only when it is non-null and non-empty. For example, sceneId ""
        // and url "a" give an object with just the url entry.
        if (paramHybridLoadMsg.sceneId != null && !paramHybridLoadMsg.sceneId.equals("")) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 52), paramHybridLoadMsg.sceneId);
        }

        if (paramHybridLoadMsg.h5Version != null && !paramHybridLoadMsg.h5Version.equals("")) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 146), paramHybridLoadMsg.h5Version);
        }

        // Zero ints are left out. Since optInt reads a missing key as 0, a round trip still gives
        // 0.
        if (paramHybridLoadMsg.loadType != 0) {
            JsonUtils.putValue(paramJSONObject, ORIM.decrypt(new byte[]{}, 146), paramHybridLoadMsg.loadType);
        }

        if (paramHybridLoadMsg.state != 0) {
            JsonUtils.putValue(paramJSONObject, ORIM.decrypt(new byte[]{}, 169), paramHybridLoadMsg.state);
        }

        if (paramHybridLoadMsg.interval != null && !paramHybridLoadMsg.interval.equals("")) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 64), paramHybridLoadMsg.interval);
        }

        // failState 0 is left out, like loadType and state.
        if (paramHybridLoadMsg.failState != 0) {
            JsonUtils.putValue(paramJSONObject, ORIM.decrypt(new byte[]{}, 6), paramHybridLoadMsg.failState);
        }

        if (paramHybridLoadMsg.failReason != null && !paramHybridLoadMsg.failReason.equals("")) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 146), paramHybridLoadMsg.failReason);
        }

        if (paramHybridLoadMsg.url != null && !paramHybridLoadMsg.url.equals("")) {
            JsonUtils.putValue(paramJSONObject, ORIM.decrypt(new byte[]{}, 28), paramHybridLoadMsg.url);
        }

        // packageUrl is the last field. Each put adds to the same object, which is returned below.
        if (paramHybridLoadMsg.packageUrl != null && !paramHybridLoadMsg.packageUrl.equals("")) {
            JsonUtils.putValue(paramJSONObject, ORIM.decrypt(new byte[]{}, 73), paramHybridLoadMsg.packageUrl);
        }


        return paramJSONObject;
    }
}
