/*
 * Parses and serializes an AdInfo.AdConversionInfo.DeeplinkItemInfo, which holds two integer lists
 * and a url string, behind the JsonParser interface; parseJson and toJson cast the model and
 * delegate to readFields and writeFields. Reading always installs new lists, so after a parse that
 * completes neither list is null, even when its key is absent. Writing puts both lists
 * unconditionally but skips a null or empty url.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeeplinkItemParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        DeeplinkItemParser.readFields((AdInfo.AdConversionInfo.DeeplinkItemInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return DeeplinkItemParser.writeFields((AdInfo.AdConversionInfo.DeeplinkItemInfo) jsonModel, json);
    }

    private static void readFields(AdInfo.AdConversionInfo.DeeplinkItemInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced rather than appended to, so parsing twice does not duplicate
        // entries. optJSONArray returns null for a missing or non-array value, which leaves the
        // list empty.
        info.sceneConf = new ArrayList<>();
        JSONArray sceneArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 18));
        if(sceneArray != null) {
            for(int i = 0; i < sceneArray.length(); ++i) {
                // Each element must be an Integer. Any other element, such as a JSON null, a
                // string or a non-integer number, makes the cast throw ClassCastException, which
                // propagates out of parseJson before areaConf and url are read.
                info.sceneConf.add(((Integer)sceneArray.opt(i)));
            }
        }

        info.areaConf = new ArrayList<>();
        JSONArray areaArray = json.optJSONArray(ORIM.decrypt(new byte[]{}, 20));
        if(areaArray != null) {
            for(int i = 0; i < areaArray.length(); ++i) {
                info.areaConf.add(((Integer)areaArray.opt(i)));
            }
        }

        info.url = json.optString(ORIM.decrypt(new byte[]{}, 126));
        if(JSONObject.NULL.toString().equals(info.url)) {
            info.url = "";
        }
    }

    private static JSONObject writeFields(AdInfo.AdConversionInfo.DeeplinkItemInfo info, JSONObject json) {
        if(json == null) {
            json = new JSONObject();
        }

        JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 190), info.sceneConf);
        JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 119), info.areaConf);
        if(info.url != null && !info.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 110), info.url);
        }
        return json;
    }
}
