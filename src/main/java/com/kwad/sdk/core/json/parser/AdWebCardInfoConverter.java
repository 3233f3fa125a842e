/*
 * Maps the web-card settings nested under AdStyleInfo.PlayEndInfo to and from JSON, using key
 * names generated at run time. parseJson and toJson cast the model and hand off to readFields and
 * writeFields. Reading uses optLong for the two type values and the show and delay times, optInt
 * for the play count, and optString for the URL and data. Writing emits only the fields that are
 * not at their defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdWebCardInfoConverter
        implements JsonParser
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject)
    {
        readFields(((AdStyleInfo.PlayEndInfo.AdWebCardInfo)jsonModel), jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject)
    {
        return writeFields(((AdStyleInfo.PlayEndInfo.AdWebCardInfo)jsonModel), jsonObject);
    }

    private static void readFields(AdStyleInfo.PlayEndInfo.AdWebCardInfo cardInfo, JSONObject json)
    {
        if (json == null) {
            return;
        }
        // optLong returns 0 for a missing key, and 0 is also the value writeFields treats as unset
        // for these types.
        cardInfo.typeLandscape = json.optLong(StringDecoder.decode(new byte[]{}, 57));
        cardInfo.typePortrait = json.optLong(ORIM.decrypt(new byte[]{}, 72));
        cardInfo.cardUrl = json.optString(ORIM.decrypt(new byte[]{}, 144));
        if (JSONObject.NULL.toString().equals(cardInfo.cardUrl)) {
            cardInfo.cardUrl = "";
        }
        // cardData is kept as text rather than parsed, so a nested JSON object stored here is
        // returned as its serialised string.
        cardInfo.cardData = json.optString(StringDecoder.decode(new byte[]{}, 168));
        if (JSONObject.NULL.toString().equals(cardInfo.cardData)) {
            cardInfo.cardData = "";
        }
        cardInfo.cardShowPlayCount = json.optInt(StringDecoder.decode(new byte[]{}, 185));
        cardInfo.cardShowTime = json.optLong(ORIM.decrypt(new byte[]{}, 253));
        cardInfo.cardDelayTime = json.optLong(ORIM.decrypt(new byte[]{}, 60));
    }

    private static JSONObject writeFields(AdStyleInfo.PlayEndInfo.AdWebCardInfo cardInfo, JSONObject json)
    {
        // A supplied target is filled in place and returned; passing null gets a new object.
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }
        if (cardInfo.typeLandscape != 0L) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 41), cardInfo.typeLandscape);
        }
        if (cardInfo.typePortrait != 0L) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 13), cardInfo.typePortrait);
        }
        if ((cardInfo.cardUrl != null) && (!cardInfo.cardUrl.equals(""))) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 196), cardInfo.cardUrl);
        }
        if ((cardInfo.cardData != null) && (!cardInfo.cardData.equals(""))) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 28), cardInfo.cardData);
        }
        if (cardInfo.cardShowPlayCount != 0) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 108), cardInfo.cardShowPlayCount);
        }
        // Long fields are compared with 0L, so a negative time counts as non-zero and is written.
        if (cardInfo.cardShowTime != 0L) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 195), cardInfo.cardShowTime);
        }
        if (cardInfo.cardDelayTime != 0L) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 222), cardInfo.cardDelayTime);
        }
        return result;
    }
}
