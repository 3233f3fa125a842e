/*
 * Converts a RewardCardInfo, one integer style plus nine text fields, to and from a JSONObject.
 * The JsonParser entry points cast the model and delegate to private static helpers. fromJson
 * overwrites every field in place and normalizes text so it is never the literal "null". toJson
 * writes only fields that are non-zero or non-empty into the given or a newly created object. It
 * returns that object, so callers can chain several parsers onto one object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.RewardCardModels.RewardCardInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class RewardCardJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        // Passing a model that is not a RewardCardInfo throws ClassCastException.
        fromJson((RewardCardInfo) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toJson((RewardCardInfo) model, object);
    }

    /**
     * All nine text fields follow the same read-then-normalize pattern, so an added text field
     * needs both steps to behave the same way.
     */
    private static void fromJson(RewardCardInfo cardInfo, JSONObject object) {
        if (object == null) {
            return;
        }
        // optInt returns 0 when style is absent.
        cardInfo.style = object.optInt(StringDecoder.decode(new byte[]{}, 169));
        // optString gives "" for a missing key but the text "null" for an explicit JSON null, so
        // the check below turns both cases into "".
        cardInfo.title = object.optString(ORIM.decrypt(new byte[]{}, 142));
        // This also clears a title whose real text is exactly "null", since the comparison cannot
        // tell the two apart.
        if (JSONObject.NULL.toString().equals(cardInfo.title)) {
            cardInfo.title = "";
        }
        cardInfo.subtitle = object.optString(ORIM.decrypt(new byte[]{}, 146));
        if (JSONObject.NULL.toString().equals(cardInfo.subtitle)) {
            cardInfo.subtitle = "";
        }
        cardInfo.actionText = object.optString(StringDecoder.decode(new byte[]{}, 231));
        if (JSONObject.NULL.toString().equals(cardInfo.actionText)) {
            cardInfo.actionText = "";
        }
        cardInfo.iconUrl = object.optString(StringDecoder.decode(new byte[]{}, 40));
        if (JSONObject.NULL.toString().equals(cardInfo.iconUrl)) {
            cardInfo.iconUrl = "";
        }
        cardInfo.endText = object.optString(StringDecoder.decode(new byte[]{}, 236));
        if (JSONObject.NULL.toString().equals(cardInfo.endText)) {
            cardInfo.endText = "";
        }
        cardInfo.tipText = object.optString(StringDecoder.decode(new byte[]{}, 46));
        if (JSONObject.NULL.toString().equals(cardInfo.tipText)) {
            cardInfo.tipText = "";
        }
        cardInfo.imageUrl = object.optString(ORIM.decrypt(new byte[]{}, 95));
        if (JSONObject.NULL.toString().equals(cardInfo.imageUrl)) {
            cardInfo.imageUrl = "";
        }
        cardInfo.videoUrl = object.optString(StringDecoder.decode(new byte[]{}, 46));
        if (JSONObject.NULL.toString().equals(cardInfo.videoUrl)) {
            cardInfo.videoUrl = "";
        }
        cardInfo.footer = object.optString(ORIM.decrypt(new byte[]{}, 159));
        if (JSONObject.NULL.toString().equals(cardInfo.footer)) {
            cardInfo.footer = "";
        }
    }

    /**
     * toJson mirrors fromJson's defaults: a field is written only when it differs from what
     * fromJson would leave for an absent key.
     */
    private static JSONObject toJson(RewardCardInfo cardInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }

        // A style of 0 is left out; a reader using optInt gets 0 for the missing key anyway.
        if (cardInfo.style != 0) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 114), cardInfo.style);
        }
        // Both null and "" count as unset; a title "Win" is written, while a title "" adds no
        // entry.
        if (cardInfo.title != null && !cardInfo.title.equals("")) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 163), cardInfo.title);
        }
        if (cardInfo.subtitle != null && !cardInfo.subtitle.equals("")) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 113), cardInfo.subtitle);
        }
        if (cardInfo.actionText != null && !cardInfo.actionText.equals("")) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 146), cardInfo.actionText);
        }
        if (cardInfo.iconUrl != null && !cardInfo.iconUrl.equals("")) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 237), cardInfo.iconUrl);
        }
        if (cardInfo.endText != null && !cardInfo.endText.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 114), cardInfo.endText);
        }
        if (cardInfo.tipText != null && !cardInfo.tipText.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 74), cardInfo.tipText);
        }
        if (cardInfo.imageUrl != null && !cardInfo.imageUrl.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 211), cardInfo.imageUrl);
        }
        if (cardInfo.videoUrl != null && !cardInfo.videoUrl.equals("")) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 47), cardInfo.videoUrl);
        }
        if (cardInfo.footer != null && !cardInfo.footer.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 42), cardInfo.footer);
        }

        // The same object that came in is returned when one was supplied, so the caller's object
        // is mutated in place.
        return object;
    }
}
