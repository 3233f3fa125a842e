/*
 * Converts MediaPreloadInfo.ActivityRule to and from JSON using key names generated at run time.
 * parseJson and toJson cast the model and pass it to readFields and writeFields, which read or
 * write only its two string fields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.report.MediaPreloadInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class TextPairConverter
        implements JsonParser
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject)
    {
        readFields(((MediaPreloadInfo.ActivityRule)jsonModel), jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject)
    {
        return writeFields(((MediaPreloadInfo.ActivityRule)jsonModel), jsonObject);
    }

    private static void readFields(MediaPreloadInfo.ActivityRule activityRule, JSONObject json)
    {
        if (json == null) {
            return;
        }
        // A missing key gives an empty string, and a JSON null is cleared to empty too, so after
        // reading neither text is null or "null".
        activityRule.primaryText = json.optString(ORIM.decrypt(new byte[]{}, 74));
        if (JSONObject.NULL.toString().equals(activityRule.primaryText)) {
            activityRule.primaryText = "";
        }
        activityRule.secondaryText = json.optString(StringDecoder.decode(new byte[]{}, 220));
        if (JSONObject.NULL.toString().equals(activityRule.secondaryText)) {
            activityRule.secondaryText = "";
        }
    }

    private static JSONObject writeFields(MediaPreloadInfo.ActivityRule activityRule, JSONObject json)
    {
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }
        // Each text is written only when it is non-null and non-empty, so an empty secondary text
        // leaves just one key.
        if ((activityRule.primaryText != null) && (!activityRule.primaryText.equals(""))) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 248), activityRule.primaryText);
        }
        if ((activityRule.secondaryText != null) && (!activityRule.secondaryText.equals(""))) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 156), activityRule.secondaryText);
        }
        return result;
    }
}
