/*
 * Reads and writes the one integer loadType of a LoadTypeHandler.LoadTypeInfo, casting the model
 * and delegating to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.LoadTypeHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class LoadTypeParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseLoadType((LoadTypeHandler.LoadTypeInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return buildLoadTypeJson((LoadTypeHandler.LoadTypeInfo) model, json);
  }

  private static void parseLoadType(LoadTypeHandler.LoadTypeInfo loadTypeInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    // A missing or non-numeric value yields 0.
    loadTypeInfo.loadType = json.optInt(StringDecoder.decode(new byte[]{}, 177));
  }

  private static JSONObject buildLoadTypeJson(LoadTypeHandler.LoadTypeInfo loadTypeInfo, JSONObject json) {
    // When json is null a fresh object is returned; otherwise the caller's object is filled in
    // place.
    if (json == null) {
      json = new JSONObject();
    }
    int loadType = loadTypeInfo.loadType;
    // A loadType of 0 writes nothing, and the object comes back as it was passed in.
    if (loadType != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 245), loadType);
    }
    return json;
  }
}
