/*
 * Converts a TachikomaPageState's isReady flag and int readyCode to and from a JSONObject. The
 * JsonParser methods cast the generic model to TachikomaPageState and pass it to private static
 * helpers; on output false and 0 are dropped, and on input missing keys come back as those same
 * defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.handler.TachikomaStateHandler.TachikomaPageState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class TachikomaStateParser2 implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        parseFields((TachikomaPageState) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return buildJson((TachikomaPageState) jsonmodel, jsonobject);
    }

    private static void parseFields(TachikomaPageState tachikomapagestate, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // Both fields are overwritten on each parse with a non-null object, even when their keys
        // are absent.
        tachikomapagestate.isReady = jsonobject.optBoolean(ORIM.decrypt(new byte[0], 12));
        tachikomapagestate.readyCode = jsonobject.optInt(ORIM.decrypt(new byte[0], 130));
    }

    private static JSONObject buildJson(TachikomaPageState tachikomapagestate, JSONObject jsonobject) {
        // A null target yields a fresh object; a supplied object is filled in place and returned.
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if (tachikomapagestate.isReady) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[0], 13), tachikomapagestate.isReady);
        }
        if (tachikomapagestate.readyCode != 0) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[0], 107), tachikomapagestate.readyCode);
        }
        return jsonobject;
    }
}
