/*
 * Maps AdStyleInfo.PlayDetailInfo.WidgetAdInfo to and from a JSONObject: an icon string, five
 * button labels and an int type. When a label's key is missing, parsing gives it a fallback text
 * from a decoder call; only the icon gets JSON-null cleanup. Building omits an empty icon and a
 * zero type but always writes all five labels.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

/** Converts {@link AdStyleInfo.PlayDetailInfo.WidgetAdInfo} to and from JSON. */
public final class WidgetAdInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseWidgetAdInfo((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildWidgetAdInfoJson((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) jsonModel, json);
    }

    private static void parseWidgetAdInfo(AdStyleInfo.PlayDetailInfo.WidgetAdInfo json, JSONObject jsonobject) {
        JSONObject source = jsonobject;
        if (source != null) {
            json.widgetAdIcon = source.optString(StringDecoder.decode(new byte[]{}, 32));
            // optString turns a JSON null into the text "null"
            if (JSONObject.NULL.toString().equals(json.widgetAdIcon)) {
                json.widgetAdIcon = "";
            }
            // optString with a fallback returns the fallback only when the key is absent. A JSON
            // null still arrives as the text null, and unlike the icon, no check follows for the
            // labels.
            json.downloadStartLabel = source.optString(StringDecoder.decode(new byte[]{}, 67), new String(ORIM.decrypt(new byte[]{}, 96)));
            json.downloadOngoingLabel = source.optString(ORIM.decrypt(new byte[]{}, 175), new String(ORIM.decrypt(new byte[]{}, 216)));
            json.downloadResumeLabel = source.optString(StringDecoder.decode(new byte[]{}, 131), new String(StringDecoder.decode(new byte[]{}, 82)));
            json.installAppLabel = source.optString(StringDecoder.decode(new byte[]{}, 178), new String(ORIM.decrypt(new byte[]{}, 55)));
            json.openAppLabel = source.optString(StringDecoder.decode(new byte[]{}, 32), new String(ORIM.decrypt(new byte[]{}, 160)));
            // type defaults to 0 when missing, the same value that building omits.
            json.type = source.optInt(ORIM.decrypt(new byte[]{}, 242));
        }
    }

    private static JSONObject buildWidgetAdInfoJson(AdStyleInfo.PlayDetailInfo.WidgetAdInfo json, JSONObject jsonobject) {
        // A caller's object is filled in place; otherwise a new one is created.
        JSONObject result = jsonobject != null ? jsonobject : new JSONObject();
        String icon = json.widgetAdIcon;
        if (icon != null && !icon.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 49), json.widgetAdIcon);
        }
        // The labels are written without a null or empty check, so whatever parsing stored,
        // fallback or not, is sent out.
        JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 100), json.downloadStartLabel);
        JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 109), json.downloadOngoingLabel);
        JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 138), json.downloadResumeLabel);
        JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 105), json.installAppLabel);
        JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 116), json.openAppLabel);
        if (json.type != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 96), json.type);
        }
        return result;
    }
}
