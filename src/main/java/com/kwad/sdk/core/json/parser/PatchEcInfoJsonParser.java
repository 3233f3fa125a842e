/*
 * Maps a PlayDetailInfo.PatchEcInfo to and from a JSONObject. parseJson casts the model and copies
 * nine string fields and one int out of the JSON. toJson writes back only the fields that hold a
 * non-default value. Each key comes from a call to ORIM.decrypt or StringDecoder.decode. Parsing
 * turns both a missing key and a JSON null into the empty string, so the build step can treat
 * empty and absent alike.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class PatchEcInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonObject) {
    // The cast throws ClassCastException if the model is not a PatchEcInfo, and no other type
    // check is made.
    parseFields((PlayDetailInfo.PatchEcInfo) model, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
    return buildJson((PlayDetailInfo.PatchEcInfo) model, jsonObject);
  }

  /**
   * With a null object the method returns at once and every field keeps its previous value, so a
   * reused model is not reset.
   */
  private static void parseFields(PlayDetailInfo.PatchEcInfo object, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // optString gives the empty string for a missing key but the text null for a key mapped to
    // JSON null. The check turns that text into the empty string, here and for each later string
    // field, and a literal string null is cleared the same way.
    object.strongStyleItemId = jsonObject.optString(ORIM.decrypt(new byte[]{}, 12));
    if (JSONObject.NULL.toString().equals(object.strongStyleItemId)) {
      object.strongStyleItemId = "";
    }

    object.strongStylePicUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 154));
    if (JSONObject.NULL.toString().equals(object.strongStylePicUrl)) {
      object.strongStylePicUrl = "";
    }

    object.strongStyleItemUrl = jsonObject.optString(ORIM.decrypt(new byte[]{}, 124));
    if (JSONObject.NULL.toString().equals(object.strongStyleItemUrl)) {
      object.strongStyleItemUrl = "";
    }

    object.strongStyleItemPrice = jsonObject.optString(StringDecoder.decode(new byte[]{}, 27));
    if (JSONObject.NULL.toString().equals(object.strongStyleItemPrice)) {
      object.strongStyleItemPrice = "";
    }

    object.strongStylePriceAfterComm = jsonObject.optString(ORIM.decrypt(new byte[]{}, 116));
    if (JSONObject.NULL.toString().equals(object.strongStylePriceAfterComm)) {
      object.strongStylePriceAfterComm = "";
    }

    object.strongStyleUserCommAmountBuying = jsonObject.optString(ORIM.decrypt(new byte[]{}, 87));
    if (JSONObject.NULL.toString().equals(object.strongStyleUserCommAmountBuying)) {
      object.strongStyleUserCommAmountBuying = "";
    }

    object.strongStyleUserCommAmountSharing = jsonObject.optString(StringDecoder.decode(new byte[]{}, 69));
    if (JSONObject.NULL.toString().equals(object.strongStyleUserCommAmountSharing)) {
      object.strongStyleUserCommAmountSharing = "";
    }

    object.nebulaKwaiLink = jsonObject.optString(StringDecoder.decode(new byte[]{}, 187));
    if (JSONObject.NULL.toString().equals(object.nebulaKwaiLink)) {
      object.nebulaKwaiLink = "";
    }

    object.linkCode = jsonObject.optString(StringDecoder.decode(new byte[]{}, 255));
    if (JSONObject.NULL.toString().equals(object.linkCode)) {
      object.linkCode = "";
    }

    // optInt gives 0 when the key is missing or its value cannot be read as a number, so 0 also
    // serves as the not-set value.
    object.platformTypeCode = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 203));
  }

  private static JSONObject buildJson(PlayDetailInfo.PatchEcInfo object,
      JSONObject jsonObject) {
    // A null target gets a fresh object; otherwise the fields are added into the caller's object,
    // which is also the one returned.
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Null and empty strings are skipped, so a field parsed from a missing key or JSON null is
    // left out rather than written empty; for example, strongStyleItemId of "" produces no entry.
    if (object.strongStyleItemId != null && !object.strongStyleItemId.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 197), object.strongStyleItemId);
    }
    if (object.strongStylePicUrl != null && !object.strongStylePicUrl.equals("")) {
      JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 133), object.strongStylePicUrl);
    }
    if (object.strongStyleItemUrl != null && !object.strongStyleItemUrl.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 34), object.strongStyleItemUrl);
    }
    if (object.strongStyleItemPrice != null && !object.strongStyleItemPrice.equals("")) {
      JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 24), object.strongStyleItemPrice);
    }
    if (object.strongStylePriceAfterComm != null && !object.strongStylePriceAfterComm.equals("")) {
      JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 136), object.strongStylePriceAfterComm);
    }
    if (object.strongStyleUserCommAmountBuying != null && !object.strongStyleUserCommAmountBuying.equals("")) {
      JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 36), object.strongStyleUserCommAmountBuying);
    }
    if (object.strongStyleUserCommAmountSharing != null && !object.strongStyleUserCommAmountSharing.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 200), object.strongStyleUserCommAmountSharing);
    }
    if (object.nebulaKwaiLink != null && !object.nebulaKwaiLink.equals("")) {
      JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 241), object.nebulaKwaiLink);
    }
    if (object.linkCode != null && !object.linkCode.equals("")) {
      JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 168), object.linkCode);
    }
    // A platformTypeCode of 0 is not written, which matches optInt's default, so parsing the
    // output still yields 0.
    if (object.platformTypeCode != 0) {
      JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 85), object.platformTypeCode);
    }
    return jsonObject;
  }
}
