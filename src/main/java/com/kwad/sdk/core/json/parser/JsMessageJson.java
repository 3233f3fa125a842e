/*
 * Copies the single message string of JsMessageHandler.MessageData between the model and a JSON
 * object. The overrides cast the model and forward it to the private static helpers. Reading
 * tolerates a missing or null input object. Writing leaves out an empty message, so both sides
 * treat "" as "no message".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsMessageHandler.MessageData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;
import com.zc.dc.ORIM;

import org.json.JSONObject;

public final class JsMessageJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((MessageData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((MessageData) model, json);
    }

    private static void parseFields(MessageData messageData, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key makes optString return "". A JSON null value comes back as the text
        // "null", and the next check turns that text into "". A genuine string "null" is cleared
        // the same way.
        messageData.message = json.optString(ORIM.decrypt(new byte[0], 211));
        if (JSONObject.NULL.toString().equals(messageData.message)) {
            messageData.message = "";
        }
    }

    private static JSONObject toJson(MessageData messageData, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        String message = messageData.message;
        // Null and empty messages produce no key. Parsing that output then gives "" again, not
        // null.
        if (message != null && !message.equals("")) {
            JsonHelper.putValue(result, ORIM.decrypt(new byte[0], 158), messageData.message);
        }
        return result;
    }
}
