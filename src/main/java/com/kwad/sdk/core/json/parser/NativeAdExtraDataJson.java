/*
 * Reads and writes four display options of NativeAdExtraDataImpl: two boolean switches,
 * enableShake and enableRotate, and two integer settings, showLiveStatus and showLiveStyle. On
 * read, missing keys give false or 0. On write, options still at false or 0 are left out. The
 * public overrides cast to NativeAdExtraDataImpl before delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.utils.JsonHelper;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class NativeAdExtraDataJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((NativeAdExtraDataImpl) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((NativeAdExtraDataImpl) model, json);
    }

    private static void parseFields(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean yields false for a missing or non-boolean value. An absent key therefore
        // disables the switch.
        nativeAdExtraDataImpl.enableShake = json.optBoolean(ORIM.decrypt(new byte[0], 19));
        nativeAdExtraDataImpl.enableRotate = json.optBoolean(StringDecoder.decode(new byte[0], 244));
        // Missing or unconvertible values read as 0. toJson uses the same 0 to decide that the
        // field should be omitted.
        nativeAdExtraDataImpl.showLiveStatus = json.optInt(StringDecoder.decode(new byte[0], 17));
        nativeAdExtraDataImpl.showLiveStyle = json.optInt(StringDecoder.decode(new byte[0], 169));
    }

    private static JSONObject toJson(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        boolean enableShake = nativeAdExtraDataImpl.enableShake;
        // Each switch is written only when true. For example, enableShake true with enableRotate
        // false writes a single key.
        if (enableShake) {
            JsonHelper.putValue(result, StringDecoder.decode(new byte[0], 106), enableShake);
        }
        boolean enableRotate = nativeAdExtraDataImpl.enableRotate;
        if (enableRotate) {
            JsonHelper.putValue(result, ORIM.decrypt(new byte[0], 28), enableRotate);
        }
        int showLiveStatus = nativeAdExtraDataImpl.showLiveStatus;
        // Non-zero integer settings are written as they are. A value of 0 is dropped and reads
        // back as 0.
        if (showLiveStatus != 0) {
            JsonHelper.putValue(result, StringDecoder.decode(new byte[0], 192), showLiveStatus);
        }
        int showLiveStyle = nativeAdExtraDataImpl.showLiveStyle;
        if (showLiveStyle != 0) {
            JsonHelper.putValue(result, ORIM.decrypt(new byte[0], 187), showLiveStyle);
        }
        return result;
    }
}
