/*
 * Converts an AdTrackLog model to and from an org.json JSONObject, one field per key, with each
 * key name produced at run time by the ORIM and StringDecoder helpers instead of a literal.
 * parseJson and toJson only cast the generic JsonModel and hand it to the private readFields and
 * writeFields. Reading assigns each field from its key, and absent keys become optString's empty
 * string or optInt's zero. Writing skips any field still holding those defaults, so a
 * default-valued field produces no key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdTrackLogConverter
        implements JsonParser
{
    /**
     * The cast throws ClassCastException if a model of another type is passed.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject)
    {
        readFields(((AdTrackLog)jsonModel), jsonObject);
    }

    /**
     * Returns the passed object with the fields added, or a fresh object when none is given, so
     * several models can be merged into one JSONObject.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject)
    {
        return writeFields(((AdTrackLog)jsonModel), jsonObject);
    }

    private static void readFields(AdTrackLog adTrackLog, JSONObject json)
    {
        // A null source is ignored rather than resetting the fields, so the model keeps whatever
        // values it already had.
        if (json == null) {
            return;
        }
        // A JSON null read as a string comes back as "null"; treat it as empty
        adTrackLog.templateId = json.optString(ORIM.decrypt(new byte[]{}, 192));
        if (JSONObject.NULL.toString().equals(adTrackLog.templateId)) {
            adTrackLog.templateId = "";
        }
        adTrackLog.sceneId = json.optString(StringDecoder.decode(new byte[]{}, 54));
        if (JSONObject.NULL.toString().equals(adTrackLog.sceneId)) {
            adTrackLog.sceneId = "";
        }
        // optInt returns 0 for a missing key and for a value it cannot coerce to a number, while a
        // numeric string such as "3" is converted to 3.
        adTrackLog.preLandingPageSwitch = json.optInt(StringDecoder.decode(new byte[]{}, 252));
        adTrackLog.preLandingPageShowType = json.optInt(ORIM.decrypt(new byte[]{}, 94));
        adTrackLog.adLiveSwitch = json.optInt(ORIM.decrypt(new byte[]{}, 185));
        adTrackLog.adTkLiveSwitch = json.optInt(StringDecoder.decode(new byte[]{}, 182));
        adTrackLog.adLiveComponentReady = json.optInt(StringDecoder.decode(new byte[]{}, 143));
        adTrackLog.serverCheckSwitch = json.optInt(StringDecoder.decode(new byte[]{}, 124));
        adTrackLog.rewardAdvanceSwitch = json.optInt(StringDecoder.decode(new byte[]{}, 217));
        adTrackLog.rewardSkipShowTime = json.optInt(StringDecoder.decode(new byte[]{}, 236));
        adTrackLog.isPlugin = json.optInt(ORIM.decrypt(new byte[]{}, 160));
        adTrackLog.apiSdkVersion = json.optString(StringDecoder.decode(new byte[]{}, 126));
        if (JSONObject.NULL.toString().equals(adTrackLog.apiSdkVersion)) {
            adTrackLog.apiSdkVersion = "";
        }
        adTrackLog.rewardDetailStatusBarHeight = json.optInt(ORIM.decrypt(new byte[]{}, 201));
        adTrackLog.rewardDetailCallPositionY = json.optInt(ORIM.decrypt(new byte[]{}, 228));
        adTrackLog.screenOrientation = json.optInt(StringDecoder.decode(new byte[]{}, 173));
    }

    private static JSONObject writeFields(AdTrackLog adTrackLog, JSONObject json)
    {
        // When a target is supplied it is modified in place and returned, so any keys it already
        // holds stay alongside the new ones.
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }
        // Default values (empty strings, zeros) are left out of the output
        if ((adTrackLog.templateId != null) && (!adTrackLog.templateId.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 11), adTrackLog.templateId);
        }
        if ((adTrackLog.sceneId != null) && (!adTrackLog.sceneId.equals(""))) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 99), adTrackLog.sceneId);
        }
        // Zero is the skip value for ints, so a switch set to 0 cannot be told apart from one
        // never set; for example, preLandingPageSwitch = 0 writes nothing, while 1 writes the key
        // with value 1.
        if (adTrackLog.preLandingPageSwitch != 0) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 253), adTrackLog.preLandingPageSwitch);
        }
        if (adTrackLog.preLandingPageShowType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 102), adTrackLog.preLandingPageShowType);
        }
        if (adTrackLog.adLiveSwitch != 0) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 60), adTrackLog.adLiveSwitch);
        }
        if (adTrackLog.adTkLiveSwitch != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 236), adTrackLog.adTkLiveSwitch);
        }
        if (adTrackLog.adLiveComponentReady != 0) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 154), adTrackLog.adLiveComponentReady);
        }
        if (adTrackLog.serverCheckSwitch != 0) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 52), adTrackLog.serverCheckSwitch);
        }
        if (adTrackLog.rewardAdvanceSwitch != 0) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 73), adTrackLog.rewardAdvanceSwitch);
        }
        if (adTrackLog.rewardSkipShowTime != 0) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 19), adTrackLog.rewardSkipShowTime);
        }
        if (adTrackLog.isPlugin != 0) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 250), adTrackLog.isPlugin);
        }
        if ((adTrackLog.apiSdkVersion != null) && (!adTrackLog.apiSdkVersion.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 135), adTrackLog.apiSdkVersion);
        }
        if (adTrackLog.rewardDetailStatusBarHeight != 0) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 9), adTrackLog.rewardDetailStatusBarHeight);
        }
        if (adTrackLog.rewardDetailCallPositionY != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 1), adTrackLog.rewardDetailCallPositionY);
        }
        if (adTrackLog.screenOrientation != 0) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 90), adTrackLog.screenOrientation);
        }
        return result;
    }
}
