/*
 * Reads and writes the global ad configuration: a page type, a boolean flag and three nested
 * config models. Parsing reads the scalars with opt defaults (0 and false when a key is absent),
 * always creates fresh nested models, and hands each one its own sub-object to parse.
 * Serialization writes the scalars only when they differ from those defaults and passes the nested
 * models to JsonUtils.putJsonModel. The public methods cast the generic model, so only
 * AdGlobalConfigInfo instances are accepted.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdGlobalConfigParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseConfig((AdGlobalConfigInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJsonConfig((AdGlobalConfigInfo)model, json);
   }

   private static void parseConfig(AdGlobalConfigInfo info, JSONObject json) {
      if (json == null) {
         return;
      }
      info.neoPageType = json.optInt(ORIM.decode(new byte[]{}, 150));
      // Nested models are rebuilt on every parse and replace earlier ones even when the sub-object
      // is missing, in which case optJSONObject hands null to their parseJson.
      info.neoScanAggregationSceneInfo = new AdGlobalConfigInfo.NeoScanAggregationSceneInfo();
      info.neoScanAggregationSceneInfo.parseJson(json.optJSONObject(ORIM.decode(new byte[]{}, 66)));
      info.cycleAggregationInfo = new AdGlobalConfigInfo.CycleAggregationInfo();
      info.cycleAggregationInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 160)));
      info.uaidEnable = json.optBoolean(ORIM.decode(new byte[]{}, 161));
      info.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
      info.adVideoPreCacheConfig.parseJson(json.optJSONObject(ORIM.decode(new byte[]{}, 2)));
   }

   private static JSONObject toJsonConfig(AdGlobalConfigInfo info, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }
      // Zero is what parsing yields for a missing key, so it is left out of the output; the flag
      // below is treated the same way for false.
      if (info.neoPageType != 0) {
         JsonUtils.putValue(json, ORIM.decode(new byte[]{}, 200), info.neoPageType);
      }
      JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 1), info.neoScanAggregationSceneInfo);
      JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 103), info.cycleAggregationInfo);
      if (info.uaidEnable) {
         JsonUtils.putValue(json, ORIM.decode(new byte[]{}, 168), info.uaidEnable);
      }
      JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 102), info.adVideoPreCacheConfig);
      return json;
   }
}
