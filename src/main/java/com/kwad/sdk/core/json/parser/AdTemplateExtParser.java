/*
 * Maps a ReflectSpec to and from JSON: three strings, a boolean flag, a nested
 * ReflectSpec.CallSpec and a nested parent ReflectSpec. The JsonParser entry points cast the model
 * and pass it to the private fill and build helpers, whose keys come from StringDecoder.decode and
 * ORIM.decrypt calls. Nested objects are handled by the models themselves: their own parseJson on
 * read, and JsonUtils.putModel on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.reflect.ReflectSpec;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdTemplateExtParser
  implements JsonParser
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    fillAdTemplateExtInfo((ReflectSpec)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildAdTemplateExtJson((ReflectSpec)paramJsonModel, paramJSONObject);
  }

  private static void fillAdTemplateExtInfo(ReflectSpec paramReflectSpec, JSONObject paramJSONObject)
  {
    // With no source object nothing is touched, including the nested call and parent fields.
    if (paramJSONObject == null) {
      return;
    }
    paramReflectSpec.key = paramJSONObject.optString(ORIM.decrypt(new byte[]{}, 216));
    // optString returns the text form of a JSON null; it is turned into an empty string like a
    // missing key. The same step follows label and description.
    if (JSONObject.NULL.toString().equals(paramReflectSpec.key)) {
      paramReflectSpec.key = "";
    }
    paramReflectSpec.label = paramJSONObject.optString(StringDecoder.decode(new byte[]{}, 183));
    if (JSONObject.NULL.toString().equals(paramReflectSpec.label)) {
      paramReflectSpec.label = "";
    }
    // optBoolean yields false when the key is absent, which is also the value that toJson leaves
    // out.
    paramReflectSpec.enabled = paramJSONObject.optBoolean(ORIM.decrypt(new byte[]{}, 204));
    paramReflectSpec.description = paramJSONObject.optString(StringDecoder.decode(new byte[]{}, 179));
    if (JSONObject.NULL.toString().equals(paramReflectSpec.description)) {
      paramReflectSpec.description = "";
    }
    // A fresh CallSpec is assigned before parsing, so call is non-null after this method even when
    // the key is missing. Any previous instance is dropped.
    paramReflectSpec.call = new ReflectSpec.CallSpec();
    paramReflectSpec.call.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 173)));
    // parent is likewise replaced by a new ReflectSpec before its parseJson runs, so it is never
    // left null here.
    paramReflectSpec.parent = new ReflectSpec();
    paramReflectSpec.parent.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 17)));
  }
  
  private static JSONObject buildAdTemplateExtJson(ReflectSpec paramReflectSpec, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    String key = paramReflectSpec.key;
    if ((key != null) && (!key.equals(""))) {
      JsonUtils.putValue(localJSONObject, ORIM.decrypt(new byte[]{}, 135), paramReflectSpec.key);
    }
    String label = paramReflectSpec.label;
    if ((label != null) && (!label.equals(""))) {
      JsonUtils.putValue(localJSONObject, ORIM.decrypt(new byte[]{}, 111), paramReflectSpec.label);
    }
    // Only true is written; false, the default, is omitted.
    if (paramReflectSpec.enabled) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 41), paramReflectSpec.enabled);
    }
    String description = paramReflectSpec.description;
    if ((description != null) && (!description.equals(""))) {
      JsonUtils.putValue(localJSONObject, ORIM.decrypt(new byte[]{}, 26), paramReflectSpec.description);
    }
    // call and parent go to putModel unconditionally, unlike the scalar fields, which are skipped
    // when empty.
    JsonUtils.putModel(localJSONObject, ORIM.decrypt(new byte[]{}, 20), paramReflectSpec.call);
    JsonUtils.putModel(localJSONObject, ORIM.decrypt(new byte[]{}, 170), paramReflectSpec.parent);
    return localJSONObject;
  }
}
