/*
 * Converts StatusInfo.NativeAdRequestInfo to and from JSON. Its single nested nativeAdStyleControl
 * is parsed by StatusInfo.NativeAdStyleControl's own parseJson and written through
 * JsonHelper.putModel. The public methods cast the generic model, so only NativeAdRequestInfo
 * instances may be passed in.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class NativeAdRequestInfoJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((StatusInfo.NativeAdRequestInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((StatusInfo.NativeAdRequestInfo) model, json);
    }

    private static void parseFields(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A new style-control object replaces the old one on every non-null parse, even when the
        // nested key is absent or not an object. In that case optJSONObject supplies null.
        nativeAdRequestInfo.nativeAdStyleControl = new StatusInfo.NativeAdStyleControl();
        nativeAdRequestInfo.nativeAdStyleControl.parseJson(json.optJSONObject(ORIM.decrypt(new byte[0], 1)));
    }

    private static JSONObject toJson(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject json) {
        // The helper writes into the supplied object when there is one and returns it. With a null
        // argument, it creates and returns a new JSONObject.
        JSONObject result = json == null ? new JSONObject() : json;
        JsonHelper.putModel(result, StringDecoder.decode(new byte[0], 138), nativeAdRequestInfo.nativeAdStyleControl);
        return result;
    }
}
