/*
 * Converts StatusInfo.NativeAdStyleControl, which holds two boolean flags, between a JSONObject
 * and the model. It reads with optBoolean and writes each flag only when it is set.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import org.json.JSONObject;

public final class NativeAdStyleControlJsonParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseFields((StatusInfo.NativeAdStyleControl) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return buildJson((StatusInfo.NativeAdStyleControl) jsonModel, jSONObject);
	}

	private static void parseFields(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// optBoolean yields false for a missing key or for a value it cannot read as a boolean, so
		// a partial object still parses without an exception.
		nativeAdStyleControl.enableShake = jSONObject.optBoolean(ORIM.decrypt(new byte[]{}, 70));
		nativeAdStyleControl.enableRotate = jSONObject.optBoolean(ORIM.decrypt(new byte[]{}, 89));
	}

	private static JSONObject buildJson(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// A false flag adds no key, and a reader relying on optBoolean's default of false sees the
		// same state.
		if (nativeAdStyleControl.enableShake) {
			JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 30), nativeAdStyleControl.enableShake);
		}
		if (nativeAdStyleControl.enableRotate) {
			JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 134), nativeAdStyleControl.enableRotate);
		}
		return jSONObject;
	}
}
