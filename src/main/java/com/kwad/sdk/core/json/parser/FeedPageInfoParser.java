/*
 * Converts a FeedPageInfo between its fields and a JSONObject in both directions. The public
 * JsonParser methods cast the generic JsonModel and hand off to the private static overloads, so
 * passing any other model type throws ClassCastException. Reading fills each scalar field with
 * optInt, optLong or optString and builds the material list from a nested array. Writing emits
 * only fields that differ from their defaults, so absent keys read back as 0 or "" and a round
 * trip keeps the values. Each JSON key is produced at its call site by StringDecoder.decode or
 * ORIM.decrypt.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.List;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeedPageInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((FeedPageInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((FeedPageInfo) model, json);
    }

    /**
     * A null json returns early and leaves every field of info as it was. Otherwise missing keys
     * are not skipped but set to the opt* defaults: 0 for numbers and "" for strings.
     */
    private static void parseJson(FeedPageInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.status = json.optInt(StringDecoder.decode(new byte[]{}, 60));
        info.loadStatus = json.optInt(StringDecoder.decode(new byte[]{}, 116));
        info.adNum = json.optInt(StringDecoder.decode(new byte[]{}, 152));
        info.type = json.optInt(StringDecoder.decode(new byte[]{}, 177));
        info.loadType = json.optLong(StringDecoder.decode(new byte[]{}, 87));
        info.loadDataDuration = json.optLong(ORIM.decrypt(new byte[]{}, 84));
        info.resourceLoadDuration = json.optLong(ORIM.decrypt(new byte[]{}, 191));
        info.materialType = json.optInt(ORIM.decrypt(new byte[]{}, 24));
        info.materialUrl = json.optString(ORIM.decrypt(new byte[]{}, 192));
        // optString turns a JSON null into the text "null", so this maps it back to an empty
        // string; a real string "null" is emptied as well.
        if (JSONObject.NULL.toString().equals(info.materialUrl)) {
            info.materialUrl = "";
        }
        info.renderDuration = json.optLong(ORIM.decrypt(new byte[]{}, 179));
        info.renderType = json.optInt(StringDecoder.decode(new byte[]{}, 190));
        info.expectedRenderType = json.optInt(ORIM.decrypt(new byte[]{}, 236));
        info.convertDuration = json.optLong(StringDecoder.decode(new byte[]{}, 127));
        info.extMsg = json.optString(ORIM.decrypt(new byte[]{}, 103));
        if (JSONObject.NULL.toString().equals(info.extMsg)) {
            info.extMsg = "";
        }
        info.abParams = json.optString(ORIM.decrypt(new byte[]{}, 191));
        if (JSONObject.NULL.toString().equals(info.abParams)) {
            info.abParams = "";
        }
        info.callbackType = json.optInt(ORIM.decrypt(new byte[]{}, 45));
        // The list is replaced even when the array is absent, so a non-null json leaves
        // materialInfoList empty rather than holding entries from an earlier parse.
        info.materialInfoList = new ArrayList();
        JSONArray materialArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 140));
        if (materialArray != null)
            for (int i = 0; i < materialArray.length(); i++)
            {
                // Entries keep array order: for an array of three objects, indices 0, 1 and 2
                // become the first, second and third FeedPageMaterial in the list.
                FeedPageInfo.FeedPageMaterial material = new FeedPageInfo.FeedPageMaterial();
                material.parseJson(materialArray.optJSONObject(i));
                ((List) info.materialInfoList).add(material);
            }
    }

    /**
     * Writes into the given object, or into a new one when json is null, and returns it. Zero
     * numbers and null or empty strings are left out; for example, status 0 writes no key and
     * adNum 3 writes one.
     */
    private static JSONObject toJson(FeedPageInfo info, JSONObject json) {
            if (json == null)
                json = new JSONObject();
        if (info.status != 0)
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 37), info.status);
        if (info.loadStatus != 0)
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 38), info.loadStatus);
        if (info.adNum != 0)
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 194), info.adNum);
        if (info.type != 0)
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 201), info.type);
        if (info.loadType != 0L)
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 194), info.loadType);
        if (info.loadDataDuration != 0L)
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 119), info.loadDataDuration);
        if (info.resourceLoadDuration != 0L)
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 232), info.resourceLoadDuration);
        if (info.materialType != 0)
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 10), info.materialType);
        if ((info.materialUrl != null) && (!info.materialUrl.equals("")))
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 172), info.materialUrl);
        if (info.renderDuration != 0L)
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 25), info.renderDuration);
        if (info.renderType != 0)
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 34), info.renderType);
        if (info.expectedRenderType != 0)
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 178), info.expectedRenderType);
        if (info.convertDuration != 0L)
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 225), info.convertDuration);
        if ((info.extMsg != null) && (!info.extMsg.equals("")))
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 162), info.extMsg);
        if ((info.abParams != null) && (!info.abParams.equals("")))
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 251), info.abParams);
        if (info.callbackType != 0)
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 151), info.callbackType);
        // Unlike the scalar fields, the material list goes to JsonUtils.putValue with no emptiness
        // check.
        JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 2), info.materialInfoList);
            return json;
    }
}
