/*
 * Converts a single live message item, holding a user name and content text, between its model and
 * a JSONObject. Reading maps a missing key or a JSON null to empty text. Writing adds each string
 * only when it is non-null and non-empty, so an item with both fields empty produces no keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdLiveMessageItemInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel dest, JSONObject object) {
        parseFields((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo) dest,object);

    }

    @Override
    public final JSONObject toJson(JsonModel src, JSONObject object) {
        return writeFields((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo) src, object);
    }

    private static void parseFields(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageItemInfo, JSONObject object) {
        // A null object returns early and leaves both fields as they were.
        if (object == null) return;
        adLiveMessageItemInfo.userName = object.optString(StringDecoder.decode(new byte[]{}, 97));
        if (JSONObject.NULL.toString().equals(adLiveMessageItemInfo.userName)) {
            adLiveMessageItemInfo.userName = "";
        }
        adLiveMessageItemInfo.content = object.optString(ORIM.decrypt(new byte[]{}, 248));
        if (JSONObject.NULL.toString().equals(adLiveMessageItemInfo.content)) {
            adLiveMessageItemInfo.content = "";
        }
    }

    private static JSONObject writeFields(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageItemInfo, JSONObject object) {
        // The given object is filled in place and returned; a null one is replaced by a new
        // object.
        if (object == null) {
            object = new JSONObject();
        }
        String userName = adLiveMessageItemInfo.userName;
        // Checking for null before equals keeps a field that was never parsed from throwing here.
        if (!(userName == null || userName.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 90), adLiveMessageItemInfo.userName);
        }
        String content = adLiveMessageItemInfo.content;
        if (!(content == null || content.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 154), adLiveMessageItemInfo.content);
        }
        return object;
    }
}
