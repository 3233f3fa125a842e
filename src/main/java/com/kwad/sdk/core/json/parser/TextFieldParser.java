/*
 * Reads and writes the text string of a TextFieldHandler.TextInfo, casting the model in each
 * public method and delegating to a private static helper.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.TextFieldHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import org.json.JSONObject;

public final class TextFieldParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseText((TextFieldHandler.TextInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return buildTextJson((TextFieldHandler.TextInfo) model, json);
  }

  private static void parseText(TextFieldHandler.TextInfo textInfo, JSONObject json) {
    // Null input leaves text unchanged.
    if (json == null) {
      return;
    }
    // optString gives "" when the key is missing.
    textInfo.text = json.optString(ORIM.decrypt(new byte[]{}, 1));
    // optString returns the text "null" for a JSON null value
    if (JSONObject.NULL.toString().equals(textInfo.text)) {
      textInfo.text = "";
    }
  }

  private static JSONObject buildTextJson(TextFieldHandler.TextInfo textInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    String text = textInfo.text;
    // Null and empty text add nothing, and the method returns the caller's object, or a new one
    // when it was null, as it stands.
    if (text != null && !text.equals("")) {
      JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 20), textInfo.text);
    }
    return json;
  }
}
