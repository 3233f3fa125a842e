/*
 * Reads and writes an AdLogStatus record as JSON: parseJson and toJson cast the model and delegate
 * to readFields and writeFields. No field is read with an explicit fallback, so a missing key
 * gives 0, 0L, false or an empty string. On write, a field is included only when it differs from
 * that same default, which keeps the output as sparse as the data allows.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.report.AdLogStatus;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdLogStatusJson
implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        AdLogStatusJson.readFields((AdLogStatus) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return AdLogStatusJson.writeFields((AdLogStatus) model, json);
    }

    private static void readFields(AdLogStatus status, JSONObject json) {
        // With no input the model keeps its current values.
        if (json == null) {
            return;
        }
        status.status = json.optInt(StringDecoder.decode(new byte[0], 80));
        status.errorCode = json.optInt(StringDecoder.decode(new byte[0], 182));
        status.retryCount = json.optInt(StringDecoder.decode(new byte[0], 77));
        status.reportType = json.optInt(ORIM.decode(new byte[0], 39));
        status.reportMessage = json.optString(ORIM.decode(new byte[0], 194));
        // An explicit JSON null comes back from optString as "null". It is stored as empty, and
        // writeFields then omits it.
        if (JSONObject.NULL.toString().equals(status.reportMessage)) {
            status.reportMessage = "";
        }
        // optInt truncates a fractional number, so 2.7 becomes 2, and it returns 0 for non-numeric
        // text.
        status.elapsedTime = json.optInt(StringDecoder.decode(new byte[0], 5));
        status.downloadCount = json.optInt(StringDecoder.decode(new byte[0], 11));
        // optLong keeps values beyond the int range that optInt would cut.
        status.timestamp = json.optLong(ORIM.decode(new byte[0], 146));
        status.finished = json.optBoolean(ORIM.decode(new byte[0], 185));
    }

    private static JSONObject writeFields(AdLogStatus status, JSONObject object) {
        String value;
        // A caller may pass an existing object to merge into. Otherwise a fresh one is made and
        // returned.
        if (object == null) {
            object = new JSONObject();
        }
        if (status.status != 0) {
            JsonUtils.putValue(object, ORIM.decode(new byte[0], 183), status.status);
        }
        if (status.errorCode != 0) {
            JsonUtils.putValue(object, ORIM.decode(new byte[0], 252), status.errorCode);
        }
        if (status.retryCount != 0) {
            JsonUtils.putValue(object, ORIM.decode(new byte[0], 115), status.retryCount);
        }
        if (status.reportType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[0], 255), status.reportType);
        }
        // A null message and an empty message are both skipped.
        if ((value = status.reportMessage) != null && !value.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[0], 146), status.reportMessage);
        }
        if (status.elapsedTime != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[0], 250), status.elapsedTime);
        }
        if (status.downloadCount != 0) {
            JsonUtils.putValue(object, ORIM.decode(new byte[0], 133), status.downloadCount);
        }
        if (status.timestamp != 0L) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[0], 220), status.timestamp);
        }
        // Only true is written, and false is shown by the key being absent.
        if (status.finished) {
            JsonUtils.putValue(object, ORIM.decode(new byte[0], 54), status.finished);
        }
        return object;
    }
}
