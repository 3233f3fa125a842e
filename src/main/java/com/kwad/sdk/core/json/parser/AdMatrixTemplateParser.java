/*
 * Maps an AdMatrixInfo.BaseMatrixTemplate to and from JSON. parseJson copies a string template id
 * and an int render type out of a JSONObject, and toJson writes them back, leaving out any field
 * still at its empty or zero default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

/**
 * 矩阵模版信息的 JSON 解析与序列化
 */
public final class AdMatrixTemplateParser implements JsonParser {

	@Override
	public final void parseJson(JsonModel baseMatrixTemplateData, JSONObject jSONObject) {
		parseFields((AdMatrixInfo.BaseMatrixTemplate) baseMatrixTemplateData, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel baseMatrixTemplateData, JSONObject jSONObject) {
		return toFields((AdMatrixInfo.BaseMatrixTemplate) baseMatrixTemplateData, jSONObject);
	}

	/**
	 * A null object returns at once and leaves the model's fields as they were.
	 */
	private static void parseFields(AdMatrixInfo.BaseMatrixTemplate model, JSONObject json) {
		if (json == null) return;

		model.templateId =
				json.optString( ORIM.decrypt(new byte[]{},244));
		// optString gives the text "null" for a JSON null, so this turns it into ""; a real string
		// "null" is cleared the same way.
		if (JSONObject.NULL.toString().equals(model.templateId)) model.templateId = "";
		model.renderType =
				json.optInt( ORIM.decrypt(new byte[]{},207));
	}

	/**
	 * Fills the caller's object if one is given, otherwise a new one. renderType 0 and a null or
	 * empty templateId add no key, matching how parseFields reads a missing key as "" or 0.
	 */
	private static JSONObject toFields(AdMatrixInfo.BaseMatrixTemplate model, JSONObject json) {
		if (json == null) json = new JSONObject();

		if (model.templateId != null && !model.templateId.equals("")) {
			JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},230), model.templateId);
		}
		if (model.renderType != 0) {
			JsonUtils.putValue(json, ORIM.decrypt(new byte[]{},34), model.renderType);
		}
		return json;
	}
}
