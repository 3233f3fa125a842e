/*
 * Maps the four string fields of a TKAdLiveShopItemInfo (itemId, imageUrl, title, price) to and
 * from a JSONObject. parseJson reads each field with optString and replaces the "null" text with
 * an empty string, and toJson adds each field only when it holds text. Both methods cast the
 * JsonModel argument, so passing any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.O0000;

import org.json.JSONObject;

public final class LiveShopItemInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        TKAdLiveShopItemInfo liveShopItemInfo = (TKAdLiveShopItemInfo) jsonModel;
        if (jsonObject != null) {
            liveShopItemInfo.itemId = jsonObject.optString(O0000.O0000(new byte[]{}, 176));
            // Example: if the entry holds JSON null, optString returns the four-character text
            // "null", which becomes "" here; with no entry at all, optString already returns "".
            if (JSONObject.NULL.toString().equals(liveShopItemInfo.itemId)) {
                liveShopItemInfo.itemId = "";
            }
            liveShopItemInfo.imageUrl = jsonObject.optString(ORIM.O0000(new byte[]{}, 182));
            if (JSONObject.NULL.toString().equals(liveShopItemInfo.imageUrl)) {
                liveShopItemInfo.imageUrl = "";
            }
            liveShopItemInfo.title = jsonObject.optString(ORIM.O0000(new byte[]{}, 212));
            if (JSONObject.NULL.toString().equals(liveShopItemInfo.title)) {
                liveShopItemInfo.title = "";
            }
            // price is kept as a string and not parsed as a number, so whatever text the entry
            // holds is stored unchanged.
            liveShopItemInfo.price = jsonObject.optString(ORIM.O0000(new byte[]{}, 8));
            if (JSONObject.NULL.toString().equals(liveShopItemInfo.price)) {
                liveShopItemInfo.price = "";
            }
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        TKAdLiveShopItemInfo liveShopItemInfo = (TKAdLiveShopItemInfo) jsonModel;
        // When a target object is passed in, fields are added to it and the same instance is
        // returned, which lets callers merge several models into one object.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (liveShopItemInfo.itemId != null && !liveShopItemInfo.itemId.equals("")) {
            JsonUtils.putValue(jsonObject, O0000.O0000(new byte[]{}, 215), liveShopItemInfo.itemId);
        }
        if (liveShopItemInfo.imageUrl != null && !liveShopItemInfo.imageUrl.equals("")) {
            JsonUtils.putValue(jsonObject, ORIM.O0000(new byte[]{}, 224), liveShopItemInfo.imageUrl);
        }
        if (liveShopItemInfo.title != null && !liveShopItemInfo.title.equals("")) {
            JsonUtils.putValue(jsonObject, O0000.O0000(new byte[]{}, 64), liveShopItemInfo.title);
        }
        if (liveShopItemInfo.price != null && !liveShopItemInfo.price.equals("")) {
            JsonUtils.putValue(jsonObject, ORIM.O0000(new byte[]{}, 126), liveShopItemInfo.price);
        }
        return jsonObject;
    }
}
