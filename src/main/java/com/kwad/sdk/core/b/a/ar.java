/*
 * Maps AdStatusInfo's load and download state between its fields and a JSONObject, as a d_2
 * handler. a casts the b_2 and fills the existing object from JSON; b writes fields into the given
 * or a new JSONObject and returns it. Keys come from ORIM.decrypt or StringDecoder.decode calls.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.utils.z;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes the fields of {@link AdStatusInfo} from and to JSON.
 */
public final class ar implements d_2 {

    /**
     * A b_2 that is not an AdStatusInfo makes the cast throw ClassCastException.
     */
    @Override
    public final void a(b_2 json, JSONObject jsonObject) {
        a((AdStatusInfo) json, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 json, JSONObject object) {
        return b((AdStatusInfo) json, object);
    }

    private static void a(AdStatusInfo adStatusInfo, JSONObject jsonObject) {
        // A null source leaves the fields unchanged; missing keys read as false or 0, since no
        // fallbacks are given.
        if (jsonObject == null) {
            return;
        }
        adStatusInfo.loadFromCache = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 65));
        adStatusInfo.loadDataTime = jsonObject.optLong(ORIM.decrypt(new byte[]{}, 82));
        adStatusInfo.downloadFinishTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 51));
        adStatusInfo.downloadType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 65));
        adStatusInfo.downloadSize = jsonObject.optLong(ORIM.decrypt(new byte[]{}, 94));
        adStatusInfo.downloadStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 168));
    }

    private static JSONObject b(AdStatusInfo adStatusInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each field is written only when it differs from false or 0, the same values the reader
        // uses for absent keys, so skipped fields read back unchanged.
        if (adStatusInfo.loadFromCache) {
            z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 53), adStatusInfo.loadFromCache);
        }
        if (adStatusInfo.loadDataTime != 0) {
            z.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 40), adStatusInfo.loadDataTime);
        }
        if (adStatusInfo.downloadFinishTime != 0) {
            z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 0), adStatusInfo.downloadFinishTime);
        }
        if (adStatusInfo.downloadType != 0) {
            z.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 137), adStatusInfo.downloadType);
        }
        if (adStatusInfo.downloadSize != 0) {
            z.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 19), adStatusInfo.downloadSize);
        }
        if (adStatusInfo.downloadStatus != 0) {
            z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 56), adStatusInfo.downloadStatus);
        }
        // The returned object is the caller's own when one was passed in.
        return jsonObject;
    }
}
