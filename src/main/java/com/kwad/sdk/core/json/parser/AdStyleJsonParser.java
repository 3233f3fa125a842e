/*
 * Converts an AdStyleInfo to and from JSON. parseJson rebuilds five nested style models and reads
 * two scalar fields, and toJson writes them back into a given or a new object. Each nested model
 * is created afresh and parses its own sub-object, so a read replaces whatever nested state the
 * model had.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdStyleJsonParser implements JsonParser{

    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        // Casts to AdStyleInfo; passing another model type throws ClassCastException.
        readStyleInfo((AdStyleInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeStyleInfo((AdStyleInfo) jsonmodel, jsonobject);
    }

    private static void readStyleInfo(AdStyleInfo adstyleinfo, JSONObject jsonobject){
        // With a null object the model keeps all of its previous values.
        if(jsonobject == null)
            return;
        adstyleinfo.playDetailInfo = new AdStyleInfo.PlayDetailInfo();
        // optJSONObject gives null for a missing or non-object key, and that null goes straight to
        // the nested parser.
        adstyleinfo.playDetailInfo.parseJson(jsonobject.optJSONObject(ORIM.decrypt(new byte[0], 31)));
        adstyleinfo.playEndInfo = new AdStyleInfo.PlayEndInfo();
        adstyleinfo.playEndInfo.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte[0], 176)));
        adstyleinfo.feedAdInfo = new AdStyleInfo.FeedAdInfo();
        adstyleinfo.feedAdInfo.parseJson(jsonobject.optJSONObject(ORIM.decrypt(new byte[0], 172)));
        adstyleinfo.adBrowseInfo = new AdStyleInfo.AdBrowseInfo();
        adstyleinfo.adBrowseInfo.parseJson(jsonobject.optJSONObject(ORIM.decrypt(new byte[0], 1)));
        adstyleinfo.extraDisplayInfo = new AdStyleInfo.ExtraDisplayInfo();
        adstyleinfo.extraDisplayInfo.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte[0], 91)));
        // optString returns an empty string for a missing key but the text null for a JSON null
        // value. The check below turns that text into an empty string, which also affects a real
        // string whose value is null.
        adstyleinfo.playableExtraData = jsonobject.optString(StringDecoder.decode(new byte[0], 230));
        if (JSONObject.NULL.toString().equals(adstyleinfo.playableExtraData)) {
            adstyleinfo.playableExtraData = "";
        }
        adstyleinfo.slideClick = jsonobject.optBoolean(ORIM.decrypt(new byte[0], 164));

        return;
    }

    private static JSONObject writeStyleInfo(AdStyleInfo adstyleinfo, JSONObject jsonobject){
        if(jsonobject == null)
            jsonobject = new JSONObject();
        JsonUtils.putJsonModel(jsonobject, ORIM.decrypt(new byte[0], 156), adstyleinfo.playDetailInfo);
        JsonUtils.putJsonModel(jsonobject, ORIM.decrypt(new byte[0], 139), adstyleinfo.playEndInfo);
        JsonUtils.putJsonModel(jsonobject, ORIM.decrypt(new byte[0], 185), adstyleinfo.feedAdInfo);
        JsonUtils.putJsonModel(jsonobject, StringDecoder.decode(new byte[0], 32), adstyleinfo.adBrowseInfo);
        JsonUtils.putJsonModel(jsonobject, ORIM.decrypt(new byte[0], 236), adstyleinfo.extraDisplayInfo);
        // Null and empty strings are both omitted, since either one reads back as the empty string
        // from optString.
        if (adstyleinfo.playableExtraData != null && !adstyleinfo.playableExtraData.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[0], 183), adstyleinfo.playableExtraData);
        }
        // Only true is written; a missing key reads back as false.
        if (adstyleinfo.slideClick) {
            JsonUtils.putValue(jsonobject, ORIM.decrypt(new byte[0], 159), adstyleinfo.slideClick);
        }
        return jsonobject;
    }
}
