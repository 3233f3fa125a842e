/*
 * Converts the two integer fields of a LiveStatusHandler.LiveStatusInfo, showLiveStatus and
 * showLiveStyle, between the model and a JSONObject. Each public method casts its model argument
 * and passes it to a private static helper.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.LiveStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class LiveStatusParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseLiveStatus((LiveStatusHandler.LiveStatusInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return buildLiveStatusJson((LiveStatusHandler.LiveStatusInfo) model, json);
  }

  private static void parseLiveStatus(LiveStatusHandler.LiveStatusInfo liveStatus, JSONObject json) {
    // A null object is ignored, and the fields keep their previous values.
    if (json == null) {
      return;
    }
    // optInt returns 0 when the key is missing or its value cannot be read as a number.
    liveStatus.showLiveStatus = json.optInt(ORIM.decrypt(new byte[]{}, 255));
    liveStatus.showLiveStyle = json.optInt(StringDecoder.decode(new byte[]{}, 194));
  }

  private static JSONObject buildLiveStatusJson(LiveStatusHandler.LiveStatusInfo liveStatus, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    int showLiveStatus = liveStatus.showLiveStatus;
    // Zero values are omitted, so a status of 0 adds no key to the output.
    if (showLiveStatus != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 78), showLiveStatus);
    }
    int showLiveStyle = liveStatus.showLiveStyle;
    if (showLiveStyle != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 181), showLiveStyle);
    }
    return json;
  }
}
