/*
 * Maps an ActionResultHandler.ActionResult's status, errorCode and errorMsg to and from JSON.
 * Reads default the two ints to 0 and the message to "", and also turn a "null" text into "".
 * Writes add only non-zero codes and a non-empty message. A null input leaves the result untouched
 * on read and is replaced by a new JSONObject on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.handler.ActionResultHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class TachikomaResultParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonobject) {
    readFields((ActionResultHandler.ActionResult) model, jsonobject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonobject) {
    return writeFields((ActionResultHandler.ActionResult) model, jsonobject);
  }

  private static void readFields(ActionResultHandler.ActionResult model,
      JSONObject jsonobject) {
    if (jsonobject == null) {
      return;
    }
    // optInt also parses numeric strings, so "1" gives 1, and anything it cannot parse gives 0.
    model.status = jsonobject.optInt(ORIM.decrypt(new byte[]{}, 147));
    model.errorCode = jsonobject.optInt(ORIM.decrypt(new byte[]{}, 92));
    model.errorMsg = jsonobject.optString(StringDecoder.decode(new byte[]{}, 122));
    if (JSONObject.NULL.toString().equals(model.errorMsg)) {
      model.errorMsg = "";
    }
  }

  private static JSONObject writeFields(ActionResultHandler.ActionResult model,
      JSONObject jsonobject) {
    JSONObject result = jsonobject;
    if (jsonobject == null) {
      result = new JSONObject();
    }
    // A status of 0 is omitted, so output for a zero status carries no such key at all.
    if (model.status != 0) {
      JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 189), model.status);
    }
    if (model.errorCode != 0) {
      JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 79), model.errorCode);
    }
    if (model.errorMsg != null && !model.errorMsg.equals("")) {
      JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 51), model.errorMsg);
    }
    return result;
  }
}
