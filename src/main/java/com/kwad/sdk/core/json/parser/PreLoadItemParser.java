/*
 * Converts a SplashPreloadManager.PreLoadItem (two long times, an id string and a material type)
 * to and from a JSONObject. Parsing defaults missing numbers to 0 and missing or JSON-null ids to
 * an empty string. Building omits any zero number or empty id, so such values travel as absent
 * keys. A null source leaves the item untouched, and a null target yields a new object. Both entry
 * points cast the model and throw ClassCastException for any other type.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.SplashPreloadManager;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class PreLoadItemParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parsePreLoadItem((SplashPreloadManager.PreLoadItem) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildPreLoadItem((SplashPreloadManager.PreLoadItem) jsonModel, json);
    }

    private static void parsePreLoadItem(SplashPreloadManager.PreLoadItem preLoadItem, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong also reads a number stored as a string, so "1500" becomes 1500, while unreadable
        // text gives 0.
        preLoadItem.cacheTime = json.optLong(ORIM.decrypt(new byte[]{}, 213));
        preLoadItem.expiredTime = json.optLong(StringDecoder.decode(new byte[]{}, 5));
        preLoadItem.preloadId = json.optString(StringDecoder.decode(new byte[]{}, 121));
        // optString returns the text "null" for a JSON null; keep an empty string instead
        if (JSONObject.NULL.toString().equals(preLoadItem.preloadId)) {
            preLoadItem.preloadId = "";
        }
        // A missing or non-numeric materialType becomes 0, the same value building treats as
        // unset.
        preLoadItem.materialType = json.optInt(StringDecoder.decode(new byte[]{}, 91));
    }

    private static JSONObject buildPreLoadItem(SplashPreloadManager.PreLoadItem preLoadItem, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long cacheTime = preLoadItem.cacheTime;
        // Both times use 0 as unset, so a cacheTime of 0 adds no key.
        if (cacheTime != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 20), cacheTime);
        }
        long expiredTime = preLoadItem.expiredTime;
        if (expiredTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 234), expiredTime);
        }
        String preloadId = preLoadItem.preloadId;
        // An id cleared to "" during parsing is not written back.
        if (preloadId != null && !preloadId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 81), preLoadItem.preloadId);
        }
        int materialType = preLoadItem.materialType;
        if (materialType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 151), materialType);
        }
        return json;
    }
}
