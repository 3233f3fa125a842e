/*
 * Builds an ExtraDisplayInfo's list of ExposeTagInfo items from a JSON array and writes that list
 * back. Each element is filled in by the item's own parseJson, and parseJson and toJson cast the
 * model before delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExtraDisplayInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdStyleInfo.ExtraDisplayInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdStyleInfo.ExtraDisplayInfo) model, json);
    }

    private static void parseFields(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject json) {
        if (json != null) {
            // The list is replaced with a new empty one before reading. Earlier entries are
            // dropped even when the array is missing, and the list ends up empty rather than null.
            extraDisplayInfo.exposeTagInfoList = new ArrayList();
            JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, 98));
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    ResponseModel responseModel = new AdStyleInfo.ExposeTagInfo();
                    // optJSONObject yields null for an element that is not an object. An item is
                    // still created and added for every index, so the list length equals the array
                    // length.
                    responseModel.parseJson(array.optJSONObject(i));
                    ((List) extraDisplayInfo.exposeTagInfoList).add(responseModel);
                }
            }
        }
    }

    private static JSONObject writeFields(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Unlike the string and number fields elsewhere in this package, the list is written with
        // no null or emptiness check.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 73), extraDisplayInfo.exposeTagInfoList);
        return json;
    }
}
