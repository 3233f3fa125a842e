/*
 * Reads and writes a ReportConfig's string list, blockList, using a JSON array held in one entry.
 * The public JsonParser methods cast the model and delegate to private static helpers. Reading
 * always builds a fresh list, even when the array is absent.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.report.ReportUtils.ReportConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommercialEventParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((ReportConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((ReportConfig) model, json);
    }

    private static void fromJson(ReportConfig config, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced, not appended to, so an absent or non-array entry leaves an empty
        // list and drops any earlier contents.
        config.blockList = new ArrayList<>();
        JSONArray blockListArray = json.optJSONArray(ORIM.decrypt(new byte[]{}, 158));
        if (blockListArray != null) {
            for (int i = 0; i < blockListArray.length(); ++i) {
                // Each array element must be a string, or the cast throws ClassCastException.
                config.blockList.add((String) blockListArray.opt(i));
            }
        }
    }

    private static JSONObject toJson(ReportConfig config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The list is written with no null or empty check, whatever its contents.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 24), config.blockList);
        return json;
    }
}
