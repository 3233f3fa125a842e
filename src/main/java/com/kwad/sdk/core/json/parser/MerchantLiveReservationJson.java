/*
 * Converts AdMatrixInfo.MerchantLiveReservationInfo to and from JSON. It covers four kinds of
 * data. The strings are the title, head image URL and start time. The scalars are a booking count
 * and two display flags. There is also a list of user URLs and a nested play-end card. String
 * fields map a missing key or JSON null to "". Scalars fall back to 0 or false, and toJson skips
 * them when they hold those defaults. The list and the nested card are recreated on every non-null
 * parse and written without a default check.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.zc.dc.ORIM;

import java.util.ArrayList;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MerchantLiveReservationJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdMatrixInfo.MerchantLiveReservationInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdMatrixInfo.MerchantLiveReservationInfo) model, json);
    }

    private static void parseFields(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing title gives "". A JSON null gives the text "null", which the next check resets
        // to "".
        merchantLiveReservationInfo.title = json.optString(StringDecoder.decode(new byte[0], 54));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.title)) {
            merchantLiveReservationInfo.title = "";
        }
        merchantLiveReservationInfo.userHeadUrl = json.optString(StringDecoder.decode(new byte[0], 25));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.userHeadUrl)) {
            merchantLiveReservationInfo.userHeadUrl = "";
        }
        // A missing or non-numeric count reads as 0, and toJson drops a count of 0.
        merchantLiveReservationInfo.bookUserCount = json.optInt(ORIM.decrypt(new byte[0], 135));
        // liveStartTime is kept as a string, not parsed as a number or date. It gets the same
        // "null"-to-"" handling as the other strings.
        merchantLiveReservationInfo.liveStartTime = json.optString(ORIM.decrypt(new byte[0], 158));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.liveStartTime)) {
            merchantLiveReservationInfo.liveStartTime = "";
        }
        merchantLiveReservationInfo.displayWeakCard = json.optBoolean(StringDecoder.decode(new byte[0], 128));
        // The list is replaced before the array is read. After any non-null parse it is non-null,
        // and it stays empty when the key is missing or is not an array.
        merchantLiveReservationInfo.bookUserUrlList = new ArrayList<>();
        JSONArray urlArray = json.optJSONArray(ORIM.decrypt(new byte[0], 37));
        if (urlArray != null) {
            for (int i = 0; i < urlArray.length(); i++) {
                // Elements are cast directly to String. A number, object or JSON null element in
                // the array therefore throws ClassCastException and ends the parse at that point.
                merchantLiveReservationInfo.bookUserUrlList.add((String) urlArray.opt(i));
            }
        }
        merchantLiveReservationInfo.displayBookCount = json.optBoolean(ORIM.decrypt(new byte[0], 190));
        // A new play-end card is created even when the nested object is absent. In that case its
        // parseJson is called with null.
        merchantLiveReservationInfo.playEndCard = new AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo();
        merchantLiveReservationInfo.playEndCard.parseJson(json.optJSONObject(ORIM.decrypt(new byte[0], 46)));
    }

    private static JSONObject toJson(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        String title = merchantLiveReservationInfo.title;
        if (title != null && !title.equals("")) {
            JsonHelper.putValue(result, StringDecoder.decode(new byte[0], 51), merchantLiveReservationInfo.title);
        }
        String userHeadUrl = merchantLiveReservationInfo.userHeadUrl;
        if (userHeadUrl != null && !userHeadUrl.equals("")) {
            JsonHelper.putValue(result, ORIM.decrypt(new byte[0], 168), merchantLiveReservationInfo.userHeadUrl);
        }
        int bookUserCount = merchantLiveReservationInfo.bookUserCount;
        if (bookUserCount != 0) {
            JsonHelper.putValue(result, StringDecoder.decode(new byte[0], 5), bookUserCount);
        }
        String liveStartTime = merchantLiveReservationInfo.liveStartTime;
        if (liveStartTime != null && !liveStartTime.equals("")) {
            JsonHelper.putValue(result, StringDecoder.decode(new byte[0], 37), merchantLiveReservationInfo.liveStartTime);
        }
        boolean displayWeakCard = merchantLiveReservationInfo.displayWeakCard;
        // Only a true flag is written. False and a missing key both parse to false.
        if (displayWeakCard) {
            JsonHelper.putValue(result, ORIM.decrypt(new byte[0], 245), displayWeakCard);
        }
        // Unlike the scalar fields, the URL list is handed to JsonHelper.putValue without any
        // empty check. What reaches the JSON for an empty or null list depends on that helper.
        JsonHelper.putValue(result, ORIM.decrypt(new byte[0], 207), merchantLiveReservationInfo.bookUserUrlList);
        boolean displayBookCount = merchantLiveReservationInfo.displayBookCount;
        if (displayBookCount) {
            JsonHelper.putValue(result, StringDecoder.decode(new byte[0], 249), displayBookCount);
        }
        // The nested card is serialized through JsonHelper.putModel, which receives the field as
        // it is, even if it was never set.
        JsonHelper.putModel(result, StringDecoder.decode(new byte[0], 116), merchantLiveReservationInfo.playEndCard);
        return result;
    }
}
