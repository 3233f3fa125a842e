/*
 * Maps an AdLabelImpl to and from a JSONObject, with parseJson and toJson casting the model and
 * delegating to a private read helper and a private write helper. Reading fills two ints, five
 * strings and a long through org.json opt getters, so missing keys yield 0, 0L or empty text, and
 * a JSON null in a string field becomes empty text. Writing puts a key only for non-zero numbers
 * and non-empty strings, into the object passed in or into a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdLabelJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel adLabelImpl, JSONObject object) {
        parseFields((AdLabelImpl) adLabelImpl,object);
    }

    @Override
    public final JSONObject toJson(JsonModel dest, JSONObject object) {
        return writeFields((AdLabelImpl) dest, object);
    }

    private static void parseFields(AdLabelImpl adLabelImpl, JSONObject object) {
        // Returns before touching any field, so a null object keeps whatever values adLabelImpl
        // already held.
        if (object == null) return;
        adLabelImpl.thirdAge = object.optInt(ORIM.decrypt(new byte[]{}, 59));
        adLabelImpl.thirdGender = object.optInt(StringDecoder.decode(new byte[]{}, 85));
        adLabelImpl.thirdInterest = object.optString(ORIM.decrypt(new byte[]{}, 45));
        if (JSONObject.NULL.toString().equals(adLabelImpl.thirdInterest)) {
            adLabelImpl.thirdInterest = "";
        }
        adLabelImpl.prevTitle = object.optString(ORIM.decrypt(new byte[]{}, 75));
        if (JSONObject.NULL.toString().equals(adLabelImpl.prevTitle)) {
            adLabelImpl.prevTitle = "";
        }
        adLabelImpl.postTitle = object.optString(ORIM.decrypt(new byte[]{}, 174));
        if (JSONObject.NULL.toString().equals(adLabelImpl.postTitle)) {
            adLabelImpl.postTitle = "";
        }
        adLabelImpl.historyTitle = object.optString(ORIM.decrypt(new byte[]{}, 179));
        if (JSONObject.NULL.toString().equals(adLabelImpl.historyTitle)) {
            adLabelImpl.historyTitle = "";
        }
        adLabelImpl.channel = object.optString(ORIM.decrypt(new byte[]{}, 179));
        if (JSONObject.NULL.toString().equals(adLabelImpl.channel)) {
            adLabelImpl.channel = "";
        }
        // optLong keeps the full 64-bit value; a missing key gives 0L, which writeFields then
        // leaves out.
        adLabelImpl.cpmBidFloor = object.optLong(ORIM.decrypt(new byte[]{}, 229));
    }

    private static JSONObject writeFields(AdLabelImpl adLabelImpl, JSONObject object) {
        // A null target is replaced by a new object, and that is what gets returned; a given
        // object is changed in place.
        if (object == null) {
            object = new JSONObject();
        }
        if (adLabelImpl.thirdAge != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 84), adLabelImpl.thirdAge);
        }
        if (adLabelImpl.thirdGender != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 248), adLabelImpl.thirdGender);
        }
        String thirdInterest = adLabelImpl.thirdInterest;
        // The null check comes first so equals cannot throw; the same guard repeats for each
        // string field below.
        if (!(thirdInterest == null || thirdInterest.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 153), adLabelImpl.thirdInterest);
        }
        String prevTitle = adLabelImpl.prevTitle;
        if (!(prevTitle == null || prevTitle.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 159), adLabelImpl.prevTitle);
        }
        String postTitle = adLabelImpl.postTitle;
        if (!(postTitle == null || postTitle.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 253), adLabelImpl.postTitle);
        }
        String historyTitle = adLabelImpl.historyTitle;
        if (!(historyTitle == null || historyTitle.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 232), adLabelImpl.historyTitle);
        }
        String channel = adLabelImpl.channel;
        if (!(channel == null || channel.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 203), adLabelImpl.channel);
        }
        // Compared against 0L, so only non-zero bid floors are written, matching the 0L that
        // parsing gives a missing key.
        if (adLabelImpl.cpmBidFloor != 0L) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 244), adLabelImpl.cpmBidFloor);
        }
        return object;
    }
}
