/*
 * Maps a WebViewLoadMsg to and from JSON for the JsonParser interface. It holds a URL, an int
 * state and three strings for the interval, the failure reason and the cost time. parseJson and
 * toJson cast the generic model and call static helpers that keep no state. Interval and cost time
 * are stored as strings, and optString turns a JSON number into its text, so a numeric 120 reads
 * as "120". On write, null or empty strings and a zero state are omitted, so those values read
 * back as "" and 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class WebViewLoadMsgParser implements com.kwad.sdk.core.JsonParser {
    public WebViewLoadMsgParser() {
    }

    /**
     * Returns without touching the message when no object is given.
     */
    private static void readJson(WebViewLoadMsg webViewLoadMsg, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing key gives "" from optString, and the text "null" is mapped to "" here and for
        // the three later strings.
        webViewLoadMsg.url = jsonObject.optString(ORIM.decrypt(new byte[]{}, 96));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.url)) {
            webViewLoadMsg.url = "";
        }
        // optInt gives 0 when the key is absent or not a number, and it truncates a fractional
        // value toward zero, so 2.9 becomes 2.
        webViewLoadMsg.state = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 133));
        webViewLoadMsg.interval = jsonObject.optString(ORIM.decrypt(new byte[]{}, 16));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.interval)) {
            webViewLoadMsg.interval = "";
        }
        webViewLoadMsg.failReason = jsonObject.optString(StringDecoder.decode(new byte[]{}, 230));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.failReason)) {
            webViewLoadMsg.failReason = "";
        }
        webViewLoadMsg.costTime = jsonObject.optString(ORIM.decrypt(new byte[]{}, 7));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.costTime)) {
            webViewLoadMsg.costTime = "";
        }
    }

    /**
     * Adds keys to the supplied object, or to a new one when null is passed, and returns that
     * object.
     */
    private static JSONObject writeJson(WebViewLoadMsg webViewLoadMsg, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String url = webViewLoadMsg.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 247), webViewLoadMsg.url);
        }
        // A state of 0 is not written. Reading the absent key yields 0 again, so zero still
        // round-trips.
        if (webViewLoadMsg.state != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 186), webViewLoadMsg.state);
        }
        String interval = webViewLoadMsg.interval;
        if (interval != null && !interval.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 26), webViewLoadMsg.interval);
        }
        String failReason = webViewLoadMsg.failReason;
        if (failReason != null && !failReason.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 218), webViewLoadMsg.failReason);
        }
        // Cost time is written as the string it holds, not converted to a number.
        String costTime = webViewLoadMsg.costTime;
        if (costTime != null && !costTime.equals("")) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 109), webViewLoadMsg.costTime);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readJson((WebViewLoadMsg) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeJson((WebViewLoadMsg) jsonModel, jsonObject);
    }
}
