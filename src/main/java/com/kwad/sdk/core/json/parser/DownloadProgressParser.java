/*
 * Converts an AppStatusHandler.DownloadProgress, made of two doubles, an int and two longs, to and
 * from a JSONObject. parseJson and toJson cast the model and call the private helpers. There are
 * no string fields, so no JSON-null mapping is needed.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class DownloadProgressParser implements JsonParser {
    private static void readFields(com.kwad.components.core.webview.jshandler.AppStatusHandler.DownloadProgress downloadProgress, JSONObject json) {
        if (json == null) {
            return;
        }
        // optDouble returns NaN, not 0, for a missing or non-numeric key. optInt and optLong below
        // return 0 in that case.
        downloadProgress.progress = json.optDouble(ORIM.decrypt(new byte[]{}, 219));
        downloadProgress.status = json.optInt(ORIM.decrypt(new byte[]{}, 244));
        downloadProgress.totalBytes = json.optLong(ORIM.decrypt(new byte[]{}, 160));
        downloadProgress.soFarBytes = json.optLong(StringDecoder.decode(new byte[]{}, 246));
        downloadProgress.speed = json.optDouble(ORIM.decrypt(new byte[]{}, 67));
    }

    /**
     * With a null json a new object is created; otherwise the keys are added to the given object,
     * which is returned.
     */
    private static JSONObject writeFields(com.kwad.components.core.webview.jshandler.AppStatusHandler.DownloadProgress downloadProgress, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        double progress = downloadProgress.progress;
        // The zero check filters 0.0 and also -0.0, since -0.0 == 0.0. NaN compares unequal to
        // 0.0, so it passes the check and reaches putValue.
        if (progress != 0.0d) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 195), progress);
        }
        int status = downloadProgress.status;
        if (status != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 75), status);
        }
        long totalBytes = downloadProgress.totalBytes;
        // The long and int fields are skipped at 0. For example, totalBytes 0 with soFarBytes 512
        // writes only the second key.
        if (totalBytes != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 126), totalBytes);
        }
        long soFarBytes = downloadProgress.soFarBytes;
        if (soFarBytes != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 131), soFarBytes);
        }
        double speed = downloadProgress.speed;
        if (speed != 0.0d) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 149), speed);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((com.kwad.components.core.webview.jshandler.AppStatusHandler.DownloadProgress) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((com.kwad.components.core.webview.jshandler.AppStatusHandler.DownloadProgress) model, json);
    }
}
