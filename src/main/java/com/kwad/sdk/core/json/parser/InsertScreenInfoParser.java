/*
 * Converts the insert-screen settings model to and from JSON, one flat object with no nested
 * models. parseJson casts the model and reads each field, giving two counts non-zero fallbacks and
 * clearing null text. toJson casts the model and writes into the given or a new object. Fields
 * whose zero, false or empty value is what reading an absent key would produce are left out.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes {@link AdInfo.AdInsertScreenInfo} from and to JSON.
 */
public final class InsertScreenInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readInfo((AdInfo.AdInsertScreenInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeInfo((AdInfo.AdInsertScreenInfo) jsonModel, json);
    }

    private static void readInfo(AdInfo.AdInsertScreenInfo insertScreenInfo, JSONObject json) {
        if (json != null) {
            insertScreenInfo.cycleAggregateSwitch = json.optBoolean(StringDecoder.decode(new byte[]{}, 98));
            // The fallback is the decoded string parsed as an int, used only when the key is
            // missing or not numeric.
            insertScreenInfo.cycleAggregateDailyShowCount = json.optInt(ORIM.decode(new byte[]{}, 114), new Integer(ORIM.decode(new byte[]{}, 156)).intValue());
            insertScreenInfo.cycleAggregateStyle = json.optInt(ORIM.decode(new byte[]{}, 189));
            insertScreenInfo.cycleAggregateInterval = json.optInt(ORIM.decode(new byte[]{}, 221), new Integer(StringDecoder.decode(new byte[]{}, 170)).intValue());
            insertScreenInfo.autoCloseTime = json.optInt(ORIM.decode(new byte[]{}, 16));
            insertScreenInfo.retainWindowStyle = json.optInt(ORIM.decode(new byte[]{}, 68));
            insertScreenInfo.retainWindowText = json.optString(ORIM.decode(new byte[]{}, 57));
            // optString turns a JSON null into the text of JSONObject.NULL; that text is replaced
            // by an empty string. A literal string equal to that text is cleared the same way.
            if (JSONObject.NULL.toString().equals(insertScreenInfo.retainWindowText)) {
                insertScreenInfo.retainWindowText = "";
            }
            insertScreenInfo.retainWindowBasedAdShowCount = json.optInt(ORIM.decode(new byte[]{}, 146));
            insertScreenInfo.retainWindowDailyShowCount = json.optInt(ORIM.decode(new byte[]{}, 0));
        }
    }

    private static JSONObject writeInfo(AdInfo.AdInsertScreenInfo insertScreenInfo, JSONObject json) {
        // A null argument gets a new object; otherwise the caller's object is filled and returned.
        JSONObject target = json == null ? new JSONObject() : json;
        // False is omitted because optBoolean reads a missing key back as false.
        if (insertScreenInfo.cycleAggregateSwitch) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 62), insertScreenInfo.cycleAggregateSwitch);
        }
        // Always written, because its read-side fallback for a missing key is not zero; the
        // interval on the next written line is handled the same way.
        JsonUtils.putValue(target, ORIM.decode(new byte[]{}, 204), insertScreenInfo.cycleAggregateDailyShowCount);
        if (insertScreenInfo.cycleAggregateStyle != 0) {
            JsonUtils.putValue(target, ORIM.decode(new byte[]{}, 39), insertScreenInfo.cycleAggregateStyle);
        }
        JsonUtils.putValue(target, ORIM.decode(new byte[]{}, 159), insertScreenInfo.cycleAggregateInterval);
        if (insertScreenInfo.autoCloseTime != 0) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 61), insertScreenInfo.autoCloseTime);
        }
        if (insertScreenInfo.retainWindowStyle != 0) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 149), insertScreenInfo.retainWindowStyle);
        }
        // Null or empty text is omitted; reading a missing key through optString gives the empty
        // string again.
        if (!(insertScreenInfo.retainWindowText == null || insertScreenInfo.retainWindowText.equals(""))) {
            JsonUtils.putValue(target, ORIM.decode(new byte[]{}, 2), insertScreenInfo.retainWindowText);
        }
        // Both show counts default to 0 when read, so a zero count is simply not written.
        if (insertScreenInfo.retainWindowBasedAdShowCount != 0) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 94), insertScreenInfo.retainWindowBasedAdShowCount);
        }
        if (insertScreenInfo.retainWindowDailyShowCount != 0) {
            JsonUtils.putValue(target, ORIM.decode(new byte[]{}, 181), insertScreenInfo.retainWindowDailyShowCount);
        }
        return target;
    }
}
