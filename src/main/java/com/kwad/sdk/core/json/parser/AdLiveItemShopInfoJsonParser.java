/*
 * Converts the shop item info model nested in WebCardRegisterLiveShopListener to and from a
 * JSONObject: an int status and three strings, title, url and price. Reading uses opt getters, so
 * absent keys give 0 or empty text, and a JSON null in a string field becomes empty text. Writing
 * adds only a non-zero status and non-empty strings, to the passed object or a new one, and
 * returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdLiveItemShopInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel dest, JSONObject object) {
        // The cast makes any other JsonModel type fail with ClassCastException before a field is
        // read.
        parseFields((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) dest,object);

    }

    @Override
    public final JSONObject toJson(JsonModel src, JSONObject object) {
        return writeFields((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) src, object);
    }

    private static void parseFields(WebCardRegisterLiveShopListener.AdLiveItemShopInfo adLiveItemShopInfo, JSONObject object) {
        // A null object returns at once and leaves the model's earlier values unchanged.
        if (object == null) return;
        adLiveItemShopInfo.status = object.optInt(ORIM.decrypt(new byte[]{}, 50));
        adLiveItemShopInfo.title = object.optString(StringDecoder.decode(new byte[]{}, 168));
        // org.json gives a JSON null as the string "null"; replacing it with empty text keeps
        // writeFields from writing it back later.
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.title)) {
            adLiveItemShopInfo.title = "";
        }
        adLiveItemShopInfo.url = object.optString(StringDecoder.decode(new byte[]{}, 229));
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.url)) {
            adLiveItemShopInfo.url = "";
        }
        adLiveItemShopInfo.price = object.optString(StringDecoder.decode(new byte[]{}, 151));
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.price)) {
            adLiveItemShopInfo.price = "";
        }
    }

    private static JSONObject writeFields(WebCardRegisterLiveShopListener.AdLiveItemShopInfo adLiveItemShopInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // Zero is what parsing gives a missing status, so it is left out rather than written.
        if (adLiveItemShopInfo.status != 0) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 236), adLiveItemShopInfo.status);
        }
        String title = adLiveItemShopInfo.title;
        if (!(title == null || title.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 127), adLiveItemShopInfo.title);
        }
        String url = adLiveItemShopInfo.url;
        if (!(url == null || url.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 192), adLiveItemShopInfo.url);
        }
        String price = adLiveItemShopInfo.price;
        if (!(price == null || price.equals(""))) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 49), adLiveItemShopInfo.price);
        }
        return object;
    }
}
