/*
 * Maps a report model, a long time and an int type, to and from JSON. Each JsonParser method casts
 * and calls a private reader or writer.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ReportParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel b_, JSONObject jSONObject) {
        readReport((com.kwad.sdk.install.report.model.Report) b_, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel b_, JSONObject jSONObject) {
        return writeReport((com.kwad.sdk.install.report.model.Report) b_, jSONObject);
    }

    private static void readReport(com.kwad.sdk.install.report.model.Report report, JSONObject jSONObject) {
        // A null object leaves the report unchanged; absent or non-numeric keys read as 0.
        if (jSONObject == null) {
            return;
        }
        report.time = jSONObject.optLong(ORIM.decrypt(new byte[0], 95));
        report.type = jSONObject.optInt(ORIM.decrypt(new byte[0], 199));
    }

    private static JSONObject writeReport(com.kwad.sdk.install.report.model.Report report, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero values are not written. An all-zero report therefore yields an empty new object
        // when no target is given, or leaves the given one untouched.
        if (report.time != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 30), report.time);
        }
        if (report.type != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 248), report.type);
        }
        return jSONObject;
    }
}
