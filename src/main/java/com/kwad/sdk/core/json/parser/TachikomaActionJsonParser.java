/*
 * Converts PageParams to and from JSON: a page name, an action type, a page style and an
 * extra-data string. parseJson and toJson cast the generic model and call private static helpers.
 * Reading overwrites the fields and normalizes absent or JSON-null strings to "". Writing adds
 * only non-empty strings and non-zero ints to the given or new object and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.PageParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class TachikomaActionJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        fromJson((PageParams) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toJson((PageParams) model, object);
    }

    /**
     * With a null object, all four fields keep their earlier values.
     */
    private static void fromJson(PageParams pageParams, JSONObject object) {
        if (object == null) {
            return;
        }
        // optString yields the text "null" for an explicit JSON null, so the comparison below maps
        // that, and a missing key, to "".
        pageParams.pageName = object.optString(StringDecoder.decode(new byte[]{}, 95));
        if (JSONObject.NULL.toString().equals(pageParams.pageName)) {
            pageParams.pageName = "";
        }
        // Both ints default to 0 when missing, so an object holding only a page name leaves
        // actionType and pageStyle at 0.
        pageParams.actionType = object.optInt(StringDecoder.decode(new byte[]{}, 34));
        pageParams.pageStyle = object.optInt(StringDecoder.decode(new byte[]{}, 115));
        // extraData is read as plain text; if the entry holds a nested JSON object, optString
        // returns its string form.
        pageParams.extraData = object.optString(StringDecoder.decode(new byte[]{}, 40));
        if (JSONObject.NULL.toString().equals(pageParams.extraData)) {
            pageParams.extraData = "";
        }
    }

    private static JSONObject toJson(PageParams pageParams, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }

        // A null or empty pageName is skipped, so a model parsed from an empty object serializes
        // back to an empty object.
        if (pageParams.pageName != null && !pageParams.pageName.equals("")) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 157), pageParams.pageName);
        }
        if (pageParams.actionType != 0) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 57), pageParams.actionType);
        }
        if (pageParams.pageStyle != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 100), pageParams.pageStyle);
        }
        if (pageParams.extraData != null && !pageParams.extraData.equals("")) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 173), pageParams.extraData);
        }

        return object;
    }
}
