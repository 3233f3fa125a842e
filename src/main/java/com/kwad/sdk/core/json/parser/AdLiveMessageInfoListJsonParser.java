/*
 * Converts a list of live message items between a JSONObject and the AdLiveMessageInfoList model
 * nested in WebCardRegisterLiveMessageListener. Parsing builds a fresh list with one item per
 * array element, and each item parses its own object. Writing puts the whole list under one key
 * without filtering.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdLiveMessageInfoListJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel dest, JSONObject object) {
        parseFields((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) dest,object);

    }

    @Override
    public final JSONObject toJson(JsonModel src, JSONObject object) {
        return writeFields((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) src, object);
    }

    private static void parseFields(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList adLiveMessageInfoList, JSONObject object) {
        if (object == null) return;
        // The list is replaced before the array is looked up, so a non-null object without the
        // array leaves an empty list, not null or the old contents.
        adLiveMessageInfoList.adLiveMessageInfos = new ArrayList<>();
        JSONArray messageArray = object.optJSONArray(ORIM.decrypt(new byte[]{}, 21));
        if (messageArray != null) {
            for (int i = 0; i < messageArray.length(); i++) {
                WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageItemInfo = new WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo();
                // optJSONObject returns null for an element that is not an object; that null is
                // still passed on, and if parseJson returns, an item is appended anyway.
                adLiveMessageItemInfo.parseJson(messageArray.optJSONObject(i));
                adLiveMessageInfoList.adLiveMessageInfos.add(adLiveMessageItemInfo);
            }
        }
    }

    private static JSONObject writeFields(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList adLiveMessageInfoList, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // Unlike the scalar fields in the other parsers, the list is written even when empty; how
        // it is rendered is up to JsonUtils.putValue.
        JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 5), adLiveMessageInfoList.adLiveMessageInfos);
        return object;
    }
}
