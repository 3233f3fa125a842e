/*
 * Converts AdInfo.NativeAdShakeInfo between a JSONObject and its acceleration and enableShake
 * fields, casting the JsonModel argument in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class NativeAdShakeInfoJsonParser implements JsonParser {

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseFields((AdInfo.NativeAdShakeInfo) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return buildJson((AdInfo.NativeAdShakeInfo) jsonModel, jSONObject);
	}

	private static void parseFields(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject jSONObject) {
		// A null source leaves the model untouched, so it keeps whatever values it already held.
		if (jSONObject == null) {
			return;
		}
		nativeAdShakeInfo.acceleration = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 11));
		nativeAdShakeInfo.enableShake = jSONObject.optBoolean(ORIM.decrypt(new byte[]{}, 138));
	}

	private static JSONObject buildJson(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			// With no target supplied, a new object is built. Otherwise keys are added to the
			// caller's object, and that object is also the return value.
			jSONObject = new JSONObject();
		}
		if (nativeAdShakeInfo.acceleration != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 151), nativeAdShakeInfo.acceleration);
		}
		// enableShake is written only when true, so false and absent read back alike.
		if (nativeAdShakeInfo.enableShake) {
			JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 150), nativeAdShakeInfo.enableShake);
		}
		return jSONObject;
	}
}
