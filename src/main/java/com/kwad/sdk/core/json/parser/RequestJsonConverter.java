/*
 * Copies an AdRequestParams model to and from a JSONObject, one field at a time. parseJson reads
 * each field with the matching org.json opt getter and turns string values that read as the JSON
 * null literal into empty strings. toJson does the reverse and skips empty or null strings and
 * zero numbers, except for entries, which is always written. Every key is computed at the point of
 * use by a StringDecoder.decode or ORIM.decrypt call. No state is kept between calls; both methods
 * work only on the model and JSON object passed in.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.AdRequestParams;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class RequestJsonConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast runs before the null check, so a model of the wrong type throws
        // ClassCastException even when the JSON is null. A null model with non-null JSON fails at
        // the first field assignment.
        AdRequestParams adRequestParams = (AdRequestParams) jsonModel;
        // A null JSON object returns early and leaves every field of the model as it was, rather
        // than resetting it.
        if (jSONObject == null) {
            return;
        }
        // String values holding the JSON null literal are reset to empty.
        adRequestParams.primaryId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 239));
        // optString gives "" for a missing key, and on Android's org.json it gives the text "null"
        // for a JSON null value. Comparing against JSONObject.NULL.toString() therefore turns a
        // JSON null into "", and it does the same to a real string whose content is "null".
        if (JSONObject.NULL.toString().equals(adRequestParams.primaryId)) {
            adRequestParams.primaryId = "";
        }
        adRequestParams.label = jSONObject.optString(StringDecoder.decode(new byte[]{}, 10));
        if (JSONObject.NULL.toString().equals(adRequestParams.label)) {
            adRequestParams.label = "";
        }
        adRequestParams.tag = jSONObject.optString(ORIM.decrypt(new byte[]{}, 197));
        if (JSONObject.NULL.toString().equals(adRequestParams.tag)) {
            adRequestParams.tag = "";
        }
        adRequestParams.source = jSONObject.optString(StringDecoder.decode(new byte[]{}, 185));
        if (JSONObject.NULL.toString().equals(adRequestParams.source)) {
            adRequestParams.source = "";
        }
        adRequestParams.secondaryId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 142));
        if (JSONObject.NULL.toString().equals(adRequestParams.secondaryId)) {
            adRequestParams.secondaryId = "";
        }
        adRequestParams.channel = jSONObject.optString(StringDecoder.decode(new byte[]{}, 210));
        if (JSONObject.NULL.toString().equals(adRequestParams.channel)) {
            adRequestParams.channel = "";
        }
        adRequestParams.origin = jSONObject.optString(ORIM.decrypt(new byte[]{}, 169));
        if (JSONObject.NULL.toString().equals(adRequestParams.origin)) {
            adRequestParams.origin = "";
        }
        adRequestParams.handle = jSONObject.optString(ORIM.decrypt(new byte[]{}, 136));
        if (JSONObject.NULL.toString().equals(adRequestParams.handle)) {
            adRequestParams.handle = "";
        }
        // optInt returns 0 for a missing or non-numeric value and coerces numbers and numeric
        // strings. For example, "7" gives 7 and 7.9 truncates to 7, so a 0 here cannot be told
        // apart from an absent key.
        adRequestParams.mode = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 255));
        adRequestParams.level = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 250));
        adRequestParams.area = jSONObject.optString(ORIM.decrypt(new byte[]{}, 86));
        if (JSONObject.NULL.toString().equals(adRequestParams.area)) {
            adRequestParams.area = "";
        }
        adRequestParams.variant = jSONObject.optString(StringDecoder.decode(new byte[]{}, 37));
        if (JSONObject.NULL.toString().equals(adRequestParams.variant)) {
            adRequestParams.variant = "";
        }
        adRequestParams.status = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 242));
        adRequestParams.kind = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 197));
        adRequestParams.flags = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 120));
        adRequestParams.rank = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 253));
        adRequestParams.note = jSONObject.optString(StringDecoder.decode(new byte[]{}, 171));
        if (JSONObject.NULL.toString().equals(adRequestParams.note)) {
            adRequestParams.note = "";
        }
        adRequestParams.caption = jSONObject.optString(ORIM.decrypt(new byte[]{}, 4));
        if (JSONObject.NULL.toString().equals(adRequestParams.caption)) {
            adRequestParams.caption = "";
        }
        adRequestParams.detail = jSONObject.optString(StringDecoder.decode(new byte[]{}, 157));
        if (JSONObject.NULL.toString().equals(adRequestParams.detail)) {
            adRequestParams.detail = "";
        }
        // option follows the same optInt rule: a missing or unparsable value becomes 0, which
        // toJson then leaves out.
        adRequestParams.option = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 73));
        adRequestParams.extra = jSONObject.optString(ORIM.decrypt(new byte[]{}, 154));
        if (JSONObject.NULL.toString().equals(adRequestParams.extra)) {
            adRequestParams.extra = "";
        }
        adRequestParams.reference = jSONObject.optString(StringDecoder.decode(new byte[]{}, 184));
        if (JSONObject.NULL.toString().equals(adRequestParams.reference)) {
            adRequestParams.reference = "";
        }
        adRequestParams.profile = jSONObject.optString(ORIM.decrypt(new byte[]{}, 87));
        if (JSONObject.NULL.toString().equals(adRequestParams.profile)) {
            adRequestParams.profile = "";
        }
        adRequestParams.remark = jSONObject.optString(ORIM.decrypt(new byte[]{}, 40));
        if (JSONObject.NULL.toString().equals(adRequestParams.remark)) {
            adRequestParams.remark = "";
        }
        // optJSONArray returns null when the key is missing or the value is not an array.
        // Otherwise it returns the array held by the input object, so the model and the input
        // share that array.
        adRequestParams.entries = jSONObject.optJSONArray(ORIM.decrypt(new byte[]{}, 80));
        adRequestParams.summary = jSONObject.optString(StringDecoder.decode(new byte[]{}, 35));
        if (JSONObject.NULL.toString().equals(adRequestParams.summary)) {
            adRequestParams.summary = "";
        }
        adRequestParams.uaid = jSONObject.optString(ORIM.decrypt(new byte[]{}, 216));
        if (JSONObject.NULL.toString().equals(adRequestParams.uaid)) {
            adRequestParams.uaid = "";
        }
        adRequestParams.marker = jSONObject.optString(ORIM.decrypt(new byte[]{}, 232));
        if (JSONObject.NULL.toString().equals(adRequestParams.marker)) {
            adRequestParams.marker = "";
        }
        // state uses optInt like the other numeric fields; the string fields around it keep the
        // null-literal reset.
        adRequestParams.state = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 165));
        adRequestParams.scope = jSONObject.optString(ORIM.decrypt(new byte[]{}, 16));
        if (JSONObject.NULL.toString().equals(adRequestParams.scope)) {
            adRequestParams.scope = "";
        }
        adRequestParams.setting = jSONObject.optString(StringDecoder.decode(new byte[]{}, 141));
        if (JSONObject.NULL.toString().equals(adRequestParams.setting)) {
            adRequestParams.setting = "";
        }
        adRequestParams.payload = jSONObject.optString(StringDecoder.decode(new byte[]{}, 119));
        if (JSONObject.NULL.toString().equals(adRequestParams.payload)) {
            adRequestParams.payload = "";
        }
        // stamp is read as a long with optLong. It defaults to 0 when missing, and a numeric
        // string such as "1500" parses to 1500.
        adRequestParams.stamp = jSONObject.optLong(ORIM.decrypt(new byte[]{}, 143));
        adRequestParams.descriptor = jSONObject.optString(StringDecoder.decode(new byte[]{}, 198));
        if (JSONObject.NULL.toString().equals(adRequestParams.descriptor)) {
            adRequestParams.descriptor = "";
        }
        // Fields are assigned in a fixed order, so if any call throws partway through, the earlier
        // fields are already overwritten and the later ones are untouched.
        adRequestParams.suffix = jSONObject.optString(StringDecoder.decode(new byte[]{}, 204));
        if (JSONObject.NULL.toString().equals(adRequestParams.suffix)) {
            adRequestParams.suffix = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The same cast as in parseJson; a model that is not an AdRequestParams throws before
        // anything is written.
        AdRequestParams adRequestParams = (AdRequestParams) jsonModel;
        // When the caller passes an object, values are added into it and keys not written here
        // stay. Only a null argument gets a fresh JSONObject.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = adRequestParams.primaryId;
        // Null and empty strings are left out. parseJson also yields "" for a missing key, so an
        // omitted field and an empty one read back the same way.
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 157), adRequestParams.primaryId);
        }
        String str2 = adRequestParams.label;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 90), adRequestParams.label);
        }
        String str3 = adRequestParams.tag;
        if (!(str3 == null || str3.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 75), adRequestParams.tag);
        }
        String str4 = adRequestParams.source;
        if (!(str4 == null || str4.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 185), adRequestParams.source);
        }
        String str5 = adRequestParams.secondaryId;
        if (!(str5 == null || str5.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 101), adRequestParams.secondaryId);
        }
        String str6 = adRequestParams.channel;
        if (!(str6 == null || str6.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 9), adRequestParams.channel);
        }
        String str7 = adRequestParams.origin;
        if (!(str7 == null || str7.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 182), adRequestParams.origin);
        }
        String str8 = adRequestParams.handle;
        if (!(str8 == null || str8.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 94), adRequestParams.handle);
        }
        int i = adRequestParams.mode;
        // Only an exact 0 is skipped. A negative value such as -1 is still written.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 141), i);
        }
        int i2 = adRequestParams.level;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 50), i2);
        }
        String str9 = adRequestParams.area;
        if (!(str9 == null || str9.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 125), adRequestParams.area);
        }
        String str10 = adRequestParams.variant;
        if (!(str10 == null || str10.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 53), adRequestParams.variant);
        }
        // status, kind, flags and rank each go through the same nonzero test; a value of 0
        // produces no key at all.
        int i3 = adRequestParams.status;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 206), i3);
        }
        int i4 = adRequestParams.kind;
        if (i4 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 21), i4);
        }
        int i5 = adRequestParams.flags;
        if (i5 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 240), i5);
        }
        int i6 = adRequestParams.rank;
        if (i6 != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 117), i6);
        }
        String str11 = adRequestParams.note;
        if (!(str11 == null || str11.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 156), adRequestParams.note);
        }
        String str12 = adRequestParams.caption;
        if (!(str12 == null || str12.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 139), adRequestParams.caption);
        }
        String str13 = adRequestParams.detail;
        if (!(str13 == null || str13.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 69), adRequestParams.detail);
        }
        // option is written only when nonzero, matching the optInt default of 0 on the parsing
        // side.
        int i7 = adRequestParams.option;
        if (i7 != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 245), i7);
        }
        String str14 = adRequestParams.extra;
        if (!(str14 == null || str14.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 121), adRequestParams.extra);
        }
        String str15 = adRequestParams.reference;
        if (!(str15 == null || str15.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 131), adRequestParams.reference);
        }
        String str16 = adRequestParams.profile;
        if (!(str16 == null || str16.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 231), adRequestParams.profile);
        }
        String str17 = adRequestParams.remark;
        if (!(str17 == null || str17.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 63), adRequestParams.remark);
        }
        // entries is written without the null or empty check that guards the other fields. How a
        // null array is handled is left to JsonUtils.putValue.
        JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 198), adRequestParams.entries);
        String str18 = adRequestParams.summary;
        if (!(str18 == null || str18.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 155), adRequestParams.summary);
        }
        String str19 = adRequestParams.uaid;
        if (!(str19 == null || str19.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 194), adRequestParams.uaid);
        }
        String str20 = adRequestParams.marker;
        if (!(str20 == null || str20.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 54), adRequestParams.marker);
        }
        // state follows the same zero-skip rule as the other int fields.
        int i8 = adRequestParams.state;
        if (i8 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 27), i8);
        }
        String str21 = adRequestParams.scope;
        if (!(str21 == null || str21.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 152), adRequestParams.scope);
        }
        String str22 = adRequestParams.setting;
        if (!(str22 == null || str22.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 98), adRequestParams.setting);
        }
        String str23 = adRequestParams.payload;
        if (!(str23 == null || str23.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 204), adRequestParams.payload);
        }
        long j = adRequestParams.stamp;
        // The long stamp is skipped only when it is exactly 0L. Any other value, including
        // negative ones, is written.
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 215), j);
        }
        String str24 = adRequestParams.descriptor;
        if (!(str24 == null || str24.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 97), adRequestParams.descriptor);
        }
        String str25 = adRequestParams.suffix;
        // This is the same null-or-empty test as above, written in positive form: suffix is
        // written only when it holds at least one character.
        if (str25 != null && !str25.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 231), adRequestParams.suffix);
        }
        // The returned object is either the caller's own instance, now extended, or the one
        // created above.
        return jSONObject;
    }
}
