/*
 * Maps the status, type, code and message fields of a TextFieldHandler.FieldInfo to and from JSON.
 * parseJson fills the three integers with optInt and the message with optString, turning a JSON
 * null message into an empty string. toJson writes each field only when it differs from those read
 * defaults. Both public methods cast the model, so a different JsonModel type causes
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.TextFieldHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class MultiFieldParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseMultiFields((TextFieldHandler.FieldInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return buildMultiFieldJson((TextFieldHandler.FieldInfo) model, json);
  }

  private static void parseMultiFields(TextFieldHandler.FieldInfo fieldInfo, JSONObject json) {
    // Null input leaves all four fields as they were.
    if (json == null) {
      return;
    }
    fieldInfo.status = json.optInt(ORIM.decrypt(new byte[]{}, 204));
    fieldInfo.type = json.optInt(StringDecoder.decode(new byte[]{}, 24));
    fieldInfo.code = json.optInt(ORIM.decrypt(new byte[]{}, 236));
    fieldInfo.message = json.optString(ORIM.decrypt(new byte[]{}, 105));
    // optString returns the text "null" for a JSON null value
    if (JSONObject.NULL.toString().equals(fieldInfo.message)) {
      fieldInfo.message = "";
    }
  }

  private static JSONObject buildMultiFieldJson(TextFieldHandler.FieldInfo fieldInfo, JSONObject json) {
    // A null target is replaced with a new object, which is then returned.
    if (json == null) {
      json = new JSONObject();
    }
    int status = fieldInfo.status;
    if (status != 0) {
      JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 70), status);
    }
    int type = fieldInfo.type;
    if (type != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 7), type);
    }
    int code = fieldInfo.code;
    if (code != 0) {
      JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 97), code);
    }
    String message = fieldInfo.message;
    // Null and "" are treated alike, so a message that parseMultiFields turned into "" is not
    // written back.
    if (message != null && !message.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 241), fieldInfo.message);
    }
    return json;
  }
}
