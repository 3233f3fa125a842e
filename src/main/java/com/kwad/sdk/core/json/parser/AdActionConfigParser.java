/*
 * Maps a CloseResult's two integer fields, mode and remaining, to and from a JSONObject. The
 * public JsonParser methods cast the generic model and hand it to private static helpers that do
 * the field work. Reading fills fields from the object's entries. Writing adds an entry only for a
 * non-zero field.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.webview.interstitial.AutoCloseHandler.CloseResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import org.json.JSONObject;

public final class AdActionConfigParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException when the model is not a CloseResult.
        fromJson((CloseResult) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((CloseResult) model, json);
    }

    private static void fromJson(CloseResult config, JSONObject json) {
        // A null object leaves both fields untouched rather than resetting them to 0.
        if (json == null) {
            return;
        }
        config.mode = json.optInt(ORIM.decrypt(new byte[]{}, 104));
        config.remaining = json.optInt(ORIM.decrypt(new byte[]{}, 117));
    }

    private static JSONObject toJson(CloseResult config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero field writes no entry, and optInt on a missing entry also yields 0, so a zero
        // value comes back as zero.
        if (config.mode != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 50), config.mode);
        }
        if (config.remaining != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 176), config.remaining);
        }
        return json;
    }
}
