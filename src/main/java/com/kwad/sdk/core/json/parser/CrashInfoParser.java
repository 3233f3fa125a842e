/*
 * Maps a CrashInfo to and from a JSONObject. parseJson and toJson cast the generic model and hand
 * off to two static helpers: one copies JSON fields into the model, and the other copies set
 * fields back out. Reading falls back to 0 or "" for missing values, and writing skips fields
 * still at those values, so both helpers treat 0 and "" as "unset". Each key is produced by a
 * decoder call at its point of use rather than held in a constant.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.model.CrashInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class CrashInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if any JsonModel other than CrashInfo is passed;
        // toJson behaves the same way.
        parseFields((CrashInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((CrashInfo) model, json);
    }

    private static void parseFields(CrashInfo crashInfo, JSONObject json) {
        // A null object leaves every field of the model as it was instead of resetting it.
        if (json != null) {
            // optInt gives 0 when the key is absent or its value cannot be read as a number, so 0
            // doubles as "no crash type".
            crashInfo.crashType = json.optInt(StringDecoder.decode(new byte[]{}, 245));
            crashInfo.tag = json.optString(ORIM.decode(new byte[]{}, 40));
            // Comparing against the text of JSONObject.NULL turns both a JSON null and a literal
            // "null" string into "". For example, a tag value of "null" ends up as "". The same
            // check follows every string field below.
            if (JSONObject.NULL.toString().equals(crashInfo.tag)) {
                crashInfo.tag = "";
            }
            crashInfo.processName = json.optString(StringDecoder.decode(new byte[]{}, 35));
            if (JSONObject.NULL.toString().equals(crashInfo.processName)) {
                crashInfo.processName = "";
            }
            crashInfo.sdkType = json.optInt(StringDecoder.decode(new byte[]{}, 46));
            crashInfo.threadName = json.optString(ORIM.decode(new byte[]{}, 43));
            if (JSONObject.NULL.toString().equals(crashInfo.threadName)) {
                crashInfo.threadName = "";
            }
            crashInfo.exceptionName = json.optString(ORIM.decode(new byte[]{}, 56));
            if (JSONObject.NULL.toString().equals(crashInfo.exceptionName)) {
                crashInfo.exceptionName = "";
            }
            crashInfo.version = json.optString(StringDecoder.decode(new byte[]{}, 17));
            if (JSONObject.NULL.toString().equals(crashInfo.version)) {
                crashInfo.version = "";
            }
            crashInfo.exceptionMessage = json.optString(ORIM.decode(new byte[]{}, 222));
            if (JSONObject.NULL.toString().equals(crashInfo.exceptionMessage)) {
                crashInfo.exceptionMessage = "";
            }
            crashInfo.stackTrace = json.optString(StringDecoder.decode(new byte[]{}, 57));
            if (JSONObject.NULL.toString().equals(crashInfo.stackTrace)) {
                crashInfo.stackTrace = "";
            }
        }
    }

    private static JSONObject writeFields(CrashInfo crashInfo, JSONObject json) {
        // A null target gets a fresh object, so callers may pass null and rely on the return
        // value.
        if (json == null) {
            json = new JSONObject();
        }
        // Zero and empty values are left out entirely, matching the 0 and "" fallbacks used when
        // reading. A crashType of 0 therefore never appears in the output.
        if (crashInfo.crashType != 0) {
            JsonUtils.putValue(json, ORIM.decode(new byte[]{}, 119), crashInfo.crashType);
        }
        if (!(crashInfo.tag == null || crashInfo.tag.equals(""))) {
            JsonUtils.putValue(json, ORIM.decode(new byte[]{}, 86), crashInfo.tag);
        }
        if (!(crashInfo.processName == null || crashInfo.processName.equals(""))) {
            JsonUtils.putValue(json, ORIM.decode(new byte[]{}, 37), crashInfo.processName);
        }
        if (crashInfo.sdkType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 45), crashInfo.sdkType);
        }
        if (!(crashInfo.threadName == null || crashInfo.threadName.equals(""))) {
            JsonUtils.putValue(json, ORIM.decode(new byte[]{}, 88), crashInfo.threadName);
        }
        if (!(crashInfo.exceptionName == null || crashInfo.exceptionName.equals(""))) {
            JsonUtils.putValue(json, ORIM.decode(new byte[]{}, 109), crashInfo.exceptionName);
        }
        if (!(crashInfo.version == null || crashInfo.version.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 11), crashInfo.version);
        }
        if (!(crashInfo.exceptionMessage == null || crashInfo.exceptionMessage.equals(""))) {
            JsonUtils.putValue(json, ORIM.decode(new byte[]{}, 90), crashInfo.exceptionMessage);
        }
        if (!(crashInfo.stackTrace == null || crashInfo.stackTrace.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 185), crashInfo.stackTrace);
        }
        // Returns the object that was passed in, with fields added, or the new one created above.
        return json;
    }
}
