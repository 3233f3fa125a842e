/*
 * Converts a patch-ad style record between a JSON object and the PatchAdInfo model nested in
 * AdStyleInfo.PlayDetailInfo, covering its weak-style and strong-style display fields. parseJson
 * copies each field from the JSON into the model and turns missing values into empty strings,
 * zeros or a boolean default. toJson goes the other way, writing into a supplied or fresh object.
 * Both cast the JsonModel argument to PatchAdInfo, so any other model type throws
 * ClassCastException. Field keys come from StringDecoder.decode and ORIM.decrypt calls rather than
 * literals.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class PatchAdInfoJsonParser implements JsonParser {
    /**
     * Fills the model in place and returns nothing. The cast comes before the null check, so a
     * wrong model type throws even when the JSON is null. A null JSON object leaves every field
     * untouched rather than resetting it, so earlier values survive.
     */
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo2 = (AdStyleInfo.PlayDetailInfo.PatchAdInfo) jsonModel;
        if (jSONObject == null) {
            return;
        }
        // For an absent key optString yields an empty string, but for a key holding JSON null it
        // yields the text "null". The check that follows maps that text back to empty, which also
        // empties a real string value of "null". The same pattern repeats for every string field
        // below.
        patchAdInfo2.weakStyleIcon = jSONObject.optString(StringDecoder.decode(new byte[0], 36));
        if (JSONObject.NULL.toString().equals(patchAdInfo2.weakStyleIcon)) {
            patchAdInfo2.weakStyleIcon = "";
        }
        patchAdInfo2.weakStyleTitle = jSONObject.optString(ORIM.decrypt(new byte[0], 66));
        if (JSONObject.NULL.toString().equals(patchAdInfo2.weakStyleTitle)) {
            patchAdInfo2.weakStyleTitle = "";
        }
        patchAdInfo2.weakStyleDownloadingTitle = jSONObject.optString(ORIM.decrypt(new byte[0], 192));
        if (JSONObject.NULL.toString().equals(patchAdInfo2.weakStyleDownloadingTitle)) {
            patchAdInfo2.weakStyleDownloadingTitle = "";
        }
        patchAdInfo2.weakStyleAdMark = jSONObject.optString(StringDecoder.decode(new byte[0], 15));
        if (JSONObject.NULL.toString().equals(patchAdInfo2.weakStyleAdMark)) {
            patchAdInfo2.weakStyleAdMark = "";
        }
        // An absent or non-numeric value becomes 0 through optLong's default. This matches toJson,
        // which omits zero times, so a zero survives a round trip.
        patchAdInfo2.weakStyleAppearTime = jSONObject.optLong(ORIM.decrypt(new byte[0], 179));
        // The fallback is built from a decoded string with new Boolean, which is true only when
        // that text equals "true" ignoring case; any other text, including null, gives false. That
        // fallback applies when the key is absent or not a boolean.
        patchAdInfo2.weakStyleEnableClose = jSONObject.optBoolean(ORIM.decrypt(new byte[0], 155), new Boolean(ORIM.decrypt(new byte[0], 70)).booleanValue());
        // optInt defaults to 0 when the key is absent or cannot be read as a number.
        patchAdInfo2.typePortrait = jSONObject.optInt(StringDecoder.decode(new byte[0], 178));
        patchAdInfo2.strongStyleCardUrl = jSONObject.optString(StringDecoder.decode(new byte[0], 3));
        if (JSONObject.NULL.toString().equals(patchAdInfo2.strongStyleCardUrl)) {
            patchAdInfo2.strongStyleCardUrl = "";
        }
        patchAdInfo2.strongStyleAppearTime = jSONObject.optLong(ORIM.decrypt(new byte[0], 202));
        patchAdInfo2.strongStyleTitle = jSONObject.optString(StringDecoder.decode(new byte[0], 137));
        if (JSONObject.NULL.toString().equals(patchAdInfo2.strongStyleTitle)) {
            patchAdInfo2.strongStyleTitle = "";
        }
        patchAdInfo2.strongStyleSubTitle = jSONObject.optString(ORIM.decrypt(new byte[0], 98));
        if (JSONObject.NULL.toString().equals(patchAdInfo2.strongStyleSubTitle)) {
            patchAdInfo2.strongStyleSubTitle = "";
        }
        patchAdInfo2.strongStyleAdMark = jSONObject.optString(StringDecoder.decode(new byte[0], 114));
        if (JSONObject.NULL.toString().equals(patchAdInfo2.strongStyleAdMark)) {
            patchAdInfo2.strongStyleAdMark = "";
        }
        // Same fallback rule as the weak-style close flag, but its default text comes from a
        // different decoder call.
        patchAdInfo2.strongStyleEnableClose = jSONObject.optBoolean(ORIM.decrypt(new byte[0], 104), new Boolean(StringDecoder.decode(new byte[0], 195)).booleanValue());
        patchAdInfo2.weakStyleShowTime = jSONObject.optLong(ORIM.decrypt(new byte[0], 228));
        patchAdInfo2.strongStyleShowTime = jSONObject.optLong(ORIM.decrypt(new byte[0], 118));
    }

    /**
     * Reuses the caller's JSON object when one is given, adding keys to whatever it already holds,
     * otherwise starts a new one. The same object is returned.
     */
    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo2 = (AdStyleInfo.PlayDetailInfo.PatchAdInfo) jsonModel;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A string that is null or empty is skipped entirely, so parsing the result back yields an
        // empty string for it, matching parseJson's defaults.
        if (patchAdInfo2.weakStyleIcon != null && !patchAdInfo2.weakStyleIcon.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 61), patchAdInfo2.weakStyleIcon);
        }
        if (patchAdInfo2.weakStyleTitle != null && !patchAdInfo2.weakStyleTitle.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 235), patchAdInfo2.weakStyleTitle);
        }
        if (patchAdInfo2.weakStyleDownloadingTitle != null && !patchAdInfo2.weakStyleDownloadingTitle.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 85), patchAdInfo2.weakStyleDownloadingTitle);
        }
        if (patchAdInfo2.weakStyleAdMark != null && !patchAdInfo2.weakStyleAdMark.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 57), patchAdInfo2.weakStyleAdMark);
        }
        // A numeric field equal to 0 is omitted; parseJson reads the absent key back as 0, so
        // nothing is lost.
        if (patchAdInfo2.weakStyleAppearTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 252), patchAdInfo2.weakStyleAppearTime);
        }
        // A boolean flag is written every time, because an absent key would make parseJson fall
        // back to its default instead of the stored value.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 124), patchAdInfo2.weakStyleEnableClose);
        if (patchAdInfo2.typePortrait != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 217), patchAdInfo2.typePortrait);
        }
        if (patchAdInfo2.strongStyleCardUrl != null && !patchAdInfo2.strongStyleCardUrl.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 32), patchAdInfo2.strongStyleCardUrl);
        }
        if (patchAdInfo2.strongStyleAppearTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 42), patchAdInfo2.strongStyleAppearTime);
        }
        if (patchAdInfo2.strongStyleTitle != null && !patchAdInfo2.strongStyleTitle.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 237), patchAdInfo2.strongStyleTitle);
        }
        if (patchAdInfo2.strongStyleSubTitle != null && !patchAdInfo2.strongStyleSubTitle.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 187), patchAdInfo2.strongStyleSubTitle);
        }
        if (patchAdInfo2.strongStyleAdMark != null && !patchAdInfo2.strongStyleAdMark.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 152), patchAdInfo2.strongStyleAdMark);
        }
        // Written unconditionally for the same reason as the weak-style close flag.
        JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 123), patchAdInfo2.strongStyleEnableClose);
        if (patchAdInfo2.weakStyleShowTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 107), patchAdInfo2.weakStyleShowTime);
        }
        if (patchAdInfo2.strongStyleShowTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 40), patchAdInfo2.strongStyleShowTime);
        }
        return jSONObject;
    }
}
