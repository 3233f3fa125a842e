/*
 * Maps the tkTimeout integer of a SplashPlayCardTKInfo to and from JSON. On read, a missing key
 * falls back to a default parsed from a string returned by ORIM.decrypt. On write, the value is
 * always put, even when it is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class SplashPlayCardTkInfoParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonobject) {
    readFields((AdMatrixInfo.SplashPlayCardTKInfo) model, jsonobject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonobject) {
    return writeFields((AdMatrixInfo.SplashPlayCardTKInfo) model, jsonobject);
  }

  private static void readFields(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo,
      JSONObject jsonobject) {
    if (jsonobject == null) {
      return;
    }
    // The fallback comes from new Integer(String), which throws NumberFormatException if that text
    // is not an integer. It is evaluated on every read, even when the key is present.
    splashPlayCardTKInfo.tkTimeout = jsonobject
        .optInt(ORIM.decrypt(new byte[]{}, 28), new Integer(ORIM.decrypt(new byte[]{}, 87)));
  }

  private static JSONObject writeFields(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo,
      JSONObject jsonobject) {
    JSONObject result = jsonobject;
    if (jsonobject == null) {
      result = new JSONObject();
    }
    // The value is written without a zero check, so a tkTimeout of 0 still appears in the output.
    JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 226),
        splashPlayCardTKInfo.tkTimeout);
    return result;
  }
}
