/*
 * Maps an ImpInfo model to and from JSON, with parseJson and toJson only casting and delegating to
 * the private reader and writer. The reader fills numeric scene, position, size, bid and rate
 * fields, several strings and a nested URLPackage, and turns the literal text "null" into an empty
 * string. The writer adds a number only when it is non-zero and a string only when it is non-null
 * and non-empty. The URLPackage is passed on without either check.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.scene.URLPackage;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ImpInfoParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel b_, JSONObject jSONObject) {
        // Passing anything other than an ImpInfo throws ClassCastException.
        readImpInfo((ImpInfo) b_, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel b_, JSONObject jSONObject) {
        return writeImpInfo((ImpInfo) b_, jSONObject);
    }

    private static void readImpInfo(ImpInfo impInfo, JSONObject jSONObject) {
        // A null object returns early and leaves every field as it was; otherwise all fields below
        // are overwritten, numbers falling back to 0 when their key is absent or not numeric.
        if (jSONObject == null) {
            return;
        }
        impInfo.pageScene = jSONObject.optLong(ORIM.decrypt(new byte[0], 128));
        impInfo.subPageScene = jSONObject.optLong(StringDecoder.decode(new byte[0], 51));
        impInfo.sdkExtraData = jSONObject.optString(ORIM.decrypt(new byte[0], 91));
        // optString turns a JSON null into the text "null", so that text is mapped back to an
        // empty string; a real string "null" is cleared the same way. The same step follows each
        // string read below.
        if (JSONObject.NULL.toString().equals(impInfo.sdkExtraData)) {
            impInfo.sdkExtraData = "";
        }
        impInfo.posId = jSONObject.optLong(StringDecoder.decode(new byte[0], 5));
        impInfo.entryScene = jSONObject.optLong(StringDecoder.decode(new byte[0], 182));
        impInfo.adNum = jSONObject.optInt(StringDecoder.decode(new byte[0], 159));
        impInfo.action = jSONObject.optInt(ORIM.decrypt(new byte[0], 105));
        impInfo.width = jSONObject.optInt(ORIM.decrypt(new byte[0], 220));
        impInfo.height = jSONObject.optInt(StringDecoder.decode(new byte[0], 79));
        impInfo.cpmBidFloor = jSONObject.optLong(StringDecoder.decode(new byte[0], 134));
        impInfo.adStyle = jSONObject.optInt(ORIM.decrypt(new byte[0], 50));
        // A new URLPackage replaces any earlier one on every read, even when the nested key is
        // missing, in which case optJSONObject hands it null.
        impInfo.urlPackage = new URLPackage();
        impInfo.urlPackage.parseJson(jSONObject.optJSONObject(ORIM.decrypt(new byte[0], 227)));
        impInfo.promoteId = jSONObject.optString(ORIM.decrypt(new byte[0], 154));
        if (JSONObject.NULL.toString().equals(impInfo.promoteId)) {
            impInfo.promoteId = "";
        }
        impInfo.comment = jSONObject.optString(ORIM.decrypt(new byte[0], 60));
        if (JSONObject.NULL.toString().equals(impInfo.comment)) {
            impInfo.comment = "";
        }
        impInfo.backUrl = jSONObject.optString(StringDecoder.decode(new byte[0], 211));
        if (JSONObject.NULL.toString().equals(impInfo.backUrl)) {
            impInfo.backUrl = "";
        }
        // The two rate fields are read as longs and, like the other numbers, default to 0.
        impInfo.userCommRateBuying = jSONObject.optLong(StringDecoder.decode(new byte[0], 123));
        impInfo.userCommRateSharing = jSONObject.optLong(StringDecoder.decode(new byte[0], 225));
        impInfo.screenOrientation = jSONObject.optInt(StringDecoder.decode(new byte[0], 173));
        impInfo.extraData = jSONObject.optString(ORIM.decrypt(new byte[0], 111));
        if (JSONObject.NULL.toString().equals(impInfo.extraData)) {
            impInfo.extraData = "";
        }
    }

    private static JSONObject writeImpInfo(ImpInfo impInfo, JSONObject jSONObject) {
        // Without a target a new object is built; otherwise the given one is filled and returned,
        // so a caller can add these fields to an object it already holds.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero numbers are left out; a zero and an absent field both read as 0 through the opt
        // calls in the reader.
        if (impInfo.pageScene != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 144), impInfo.pageScene);
        }
        if (impInfo.subPageScene != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 39), impInfo.subPageScene);
        }
        // Strings are written only when non-null and non-empty; the reader turns an absent string
        // into "" rather than null.
        if (impInfo.sdkExtraData != null && !impInfo.sdkExtraData.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 73), impInfo.sdkExtraData);
        }
        if (impInfo.posId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 59), impInfo.posId);
        }
        if (impInfo.entryScene != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 52), impInfo.entryScene);
        }
        if (impInfo.adNum != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 115), impInfo.adNum);
        }
        if (impInfo.action != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 73), impInfo.action);
        }
        if (impInfo.width != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 219), impInfo.width);
        }
        if (impInfo.height != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 197), impInfo.height);
        }
        if (impInfo.cpmBidFloor != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 237), impInfo.cpmBidFloor);
        }
        if (impInfo.adStyle != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 175), impInfo.adStyle);
        }
        // Unlike every other field, the URLPackage goes through putJsonModel with no null or
        // emptiness check here.
        com.kwad.sdk.utils.JsonUtils.putJsonModel(jSONObject, ORIM.decrypt(new byte[0], 218), impInfo.urlPackage);
        if (impInfo.promoteId != null && !impInfo.promoteId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 236), impInfo.promoteId);
        }
        if (impInfo.comment != null && !impInfo.comment.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 56), impInfo.comment);
        }
        if (impInfo.backUrl != null && !impInfo.backUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 43), impInfo.backUrl);
        }
        if (impInfo.userCommRateBuying != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 209), impInfo.userCommRateBuying);
        }
        if (impInfo.userCommRateSharing != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 209), impInfo.userCommRateSharing);
        }
        if (impInfo.screenOrientation != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 177), impInfo.screenOrientation);
        }
        if (impInfo.extraData != null && !impInfo.extraData.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 20), impInfo.extraData);
        }
        return jSONObject;
    }
}
