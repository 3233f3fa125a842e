/*
 * Maps a download-status model to and from a JSONObject. parseJson and toJson only cast the
 * generic JsonModel and hand it to the private reader or writer. The reader copies five numeric
 * fields and leaves the model untouched when given null. The writer adds only the fields that are
 * non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class DownloadStatusParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel b_, JSONObject jSONObject) {
        // The cast throws ClassCastException if any other JsonModel is passed, so this parser must
        // only be paired with DownloadStatus.
        readDownloadStatus((AppStatusHandler.DownloadStatus) b_, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel b_, JSONObject jSONObject) {
        return writeDownloadStatus((AppStatusHandler.DownloadStatus) b_, jSONObject);
    }

    private static void readDownloadStatus(AppStatusHandler.DownloadStatus downloadStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt and optLong yield 0 when a key is absent or not numeric, so a missing field reads
        // as zero, the same value the writer leaves out.
        downloadStatus.status = jSONObject.optInt(ORIM.decrypt(new byte[0], 0));
        downloadStatus.progress = jSONObject.optInt(StringDecoder.decode(new byte[0], 207));
        downloadStatus.soFarBytes = jSONObject.optLong(ORIM.decrypt(new byte[0], 217));
        downloadStatus.totalBytes = jSONObject.optLong(StringDecoder.decode(new byte[0], 170));
        downloadStatus.extraValue = jSONObject.optInt(StringDecoder.decode(new byte[0], 145));
    }

    private static JSONObject writeDownloadStatus(AppStatusHandler.DownloadStatus downloadStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            // With no target object a new one is made; otherwise the caller's object is filled in
            // place and returned.
            jSONObject = new JSONObject();
        }
        if (downloadStatus.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 106), downloadStatus.status);
        }
        if (downloadStatus.progress != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 79), downloadStatus.progress);
        }
        if (downloadStatus.soFarBytes != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 188), downloadStatus.soFarBytes);
        }
        if (downloadStatus.totalBytes != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 195), downloadStatus.totalBytes);
        }
        if (downloadStatus.extraValue != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 219), downloadStatus.extraValue);
        }
        return jSONObject;
    }
}
