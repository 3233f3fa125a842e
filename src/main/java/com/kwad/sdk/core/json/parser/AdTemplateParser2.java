/*
 * Converts an AdTemplateInfo between its model form and JSON: an int type, a nested ReflectSpec
 * and three lists of strings. The JsonParser methods cast the model and delegate to the private
 * helpers. Reading rebuilds each list from a JSON array, element by element. Writing always emits
 * the three lists and the ReflectSpec, while type is written only when it is non-zero. Keys come
 * from StringDecoder.decode and ORIM.decrypt calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.reflect.AdTemplateInfo;
import com.kwad.sdk.reflect.ReflectSpec;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdTemplateParser2
  implements JsonParser
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    fillAdTemplate((AdTemplateInfo)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildAdTemplateJson((AdTemplateInfo)paramJsonModel, paramJSONObject);
  }

  private static void fillAdTemplate(AdTemplateInfo paramAdTemplateInfo, JSONObject paramJSONObject)
  {
    // A null source keeps the lists and reflectSpec as they were; nothing is reset.
    if (paramJSONObject == null) {
      return;
    }
    paramAdTemplateInfo.type = paramJSONObject.optInt(StringDecoder.decode(new byte[]{}, 14));
    Object localObject;
    int i;
    // A new list replaces any earlier one, so a missing array yields an empty list rather than a
    // stale or null one.
    paramAdTemplateInfo.primaryItems = new ArrayList();
    localObject = paramJSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 79));
    if (localObject != null)
    {
      i = 0;
      while (i < ((JSONArray)localObject).length())
      {
        // opt returns the raw element, so every element must be a string; a number or a JSON null
        // fails this cast with ClassCastException. For an array ["a","b"], the list becomes [a, b]
        // in the same order.
        paramAdTemplateInfo.primaryItems.add((String)((JSONArray)localObject).opt(i));
        i += 1;
      }
    }
    // Assigned before parseJson runs, so reflectSpec is never left null by this method.
    paramAdTemplateInfo.reflectSpec = new ReflectSpec();
    paramAdTemplateInfo.reflectSpec.parseJson(paramJSONObject.optJSONObject(ORIM.decrypt(new byte[]{}, 117)));
    paramAdTemplateInfo.secondaryItems = new ArrayList();
    localObject = paramJSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 132));
    if (localObject != null)
    {
      i = 0;
      while (i < ((JSONArray)localObject).length())
      {
        paramAdTemplateInfo.secondaryItems.add((String)((JSONArray)localObject).opt(i));
        i += 1;
      }
    }
    paramAdTemplateInfo.extraItems = new ArrayList();
    // The third array is held in its own JSONArray variable but is read exactly like the other
    // two.
    JSONArray localJSONArray = paramJSONObject.optJSONArray(ORIM.decrypt(new byte[]{}, 1));
    if (localJSONArray != null)
    {
      i = 0;
      while (i < localJSONArray.length())
      {
        paramAdTemplateInfo.extraItems.add((String)localJSONArray.opt(i));
        i += 1;
      }
    }
  }
  
  private static JSONObject buildAdTemplateJson(AdTemplateInfo paramAdTemplateInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // A type of 0 matches the optInt default for a missing key, so it is left out.
    if (paramAdTemplateInfo.type != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 164), paramAdTemplateInfo.type);
    }
    // The lists and reflectSpec are written whatever their contents, so an empty list still
    // appears in the output.
    JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 92), paramAdTemplateInfo.primaryItems);
    JsonUtils.putModel(localJSONObject, StringDecoder.decode(new byte[]{}, 10), paramAdTemplateInfo.reflectSpec);
    JsonUtils.putValue(localJSONObject, ORIM.decrypt(new byte[]{}, 195), paramAdTemplateInfo.secondaryItems);
    JsonUtils.putValue(localJSONObject, ORIM.decrypt(new byte[]{}, 177), paramAdTemplateInfo.extraItems);
    return localJSONObject;
  }
}
