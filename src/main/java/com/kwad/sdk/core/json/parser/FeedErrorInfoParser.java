/*
 * Maps FeedErrorInfo to and from JSON as four long fields, with parseJson and toJson casting the
 * model and delegating to static helpers. Zero serves as the unset value in both directions.
 * Reading a missing or non-numeric key gives 0, and writing skips any field equal to 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedErrorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.O0000;

import org.json.JSONObject;

public final class FeedErrorInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((FeedErrorInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toFields((FeedErrorInfo) jsonModel, jSONObject);
    }

    private static void parseFields(FeedErrorInfo feedErrorInfo,
                                    JSONObject jSONObject) {
        // With no object to read, the model keeps its current values.
        if (jSONObject == null) {
            return;
        }
        // optLong also accepts numeric strings and doubles and drops the fraction, so a stored 3.9
        // becomes 3.
        feedErrorInfo.materialType = jSONObject.optLong(O0000.O0000(new byte[]{},
                250));
        feedErrorInfo.width = jSONObject.optLong(O0000.O0000(new byte[]{}, 93));
        feedErrorInfo.feedType = jSONObject.optLong(O0000.O0000(new byte[]{}, 239));
        feedErrorInfo.errorType = jSONObject.optLong(O0000.O0000(new byte[]{}, 169));
    }

    private static JSONObject toFields(FeedErrorInfo feedErrorInfo,
                                       JSONObject jSONObject) {
        // A fresh object is built only when the caller passes none. Otherwise entries are added to
        // the caller's object, and that same object is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A real value of 0 cannot be written, because it looks the same as unset. For example,
        // errorType 0 produces no entry, while errorType 2 produces one.
        if (feedErrorInfo.materialType != 0L) {
            JsonUtils.putValue(jSONObject, O0000.O0000(new byte[]{}, 205),
                    feedErrorInfo.materialType);
        }
        if (feedErrorInfo.width != 0L) {
            JsonUtils.putValue(jSONObject, O0000.O0000(new byte[]{}, 222),
                    feedErrorInfo.width);
        }
        if (feedErrorInfo.feedType != 0L) {
            JsonUtils.putValue(jSONObject, O0000.O0000(new byte[]{}, 36),
                    feedErrorInfo.feedType);
        }
        if (feedErrorInfo.errorType != 0L) {
            JsonUtils.putValue(jSONObject, ORIM.O0000(new byte[]{}, 188),
                    feedErrorInfo.errorType);
        }
        return jSONObject;
    }
}
