/*
 * Reads and writes an AdInfo.AdTrackInfo, made of an int type and a list of URL strings, from and
 * to a JSON object.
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

public final class AdTrackJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readTrackInfo((AdInfo.AdTrackInfo) jsonmodel, jsonobject);
    }


    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeTrackInfo((AdInfo.AdTrackInfo) jsonmodel, jsonobject);
    }

    private static void readTrackInfo(AdInfo.AdTrackInfo adtrackinfo, JSONObject jsonobject){
        // A null object returns before urls is touched, so the model keeps its old list.
        if(jsonobject == null)
            return;
        adtrackinfo.type = jsonobject.optInt(ORIM.decrypt(new byte[0], 14));
        // The list is always replaced, so after reading a non-null object urls is never null. A
        // missing or non-array key leaves it as an empty list.
        adtrackinfo.urls = new ArrayList<String>();
        JSONArray jsonarray = jsonobject.optJSONArray(StringDecoder.decode(new byte[0], 106));
        if(jsonarray != null)
        {
            for(int i = 0; i < jsonarray.length(); i++)
                adtrackinfo.urls.add((String)jsonarray.opt(i));
        }

        return;
    }

    private static JSONObject writeTrackInfo(AdInfo.AdTrackInfo adtrackinfo, JSONObject jsonobject){
        if(jsonobject == null)
            jsonobject = new JSONObject();
        // A zero type is omitted and reads back as optInt's default of 0, while urls is passed on
        // unconditionally.
        if(adtrackinfo.type != 0)
            JsonUtils.putValue(jsonobject, ORIM.decrypt(new byte[0], 227), adtrackinfo.type);
        JsonUtils.putValue(jsonobject, ORIM.decrypt(new byte[0], 207), adtrackinfo.urls);
        return jsonobject;
    }
}
