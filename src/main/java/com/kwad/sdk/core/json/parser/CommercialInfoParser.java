/*
 * Converts a CommercialEvent to and from JSON: three long ids, template id and version strings, an
 * error code and message, and several int type codes. parseJson and toJson cast the generic
 * JsonModel and pass it to private static helpers, so any other model type throws
 * ClassCastException. Reading uses the opt getters, so missing or unreadable keys become 0 or "".
 * Writing skips every field still at 0 or empty, so defaults never reach the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.touch.CommercialEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

/**
 * CommercialEvent 的 JSON 解析与序列化
 */
public final class CommercialInfoParser implements JsonParser {

	@Override
	public final void parseJson(JsonModel commercialEventData, JSONObject jSONObject) {
		parseFields((CommercialEvent) commercialEventData, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel commercialEventData, JSONObject jSONObject) {
		return toFields((CommercialEvent) commercialEventData, jSONObject);
	}

	/**
	 * With a null object nothing is read, and the model keeps whatever values it already had.
	 */
	private static void parseFields(CommercialEvent model, JSONObject json) {
		if (json == null) return;

		// optLong returns 0 when the key is absent or not numeric, so an absent creativeId and a
		// creativeId of 0 end up identical.
		model.creativeId =
				json.optLong(StringDecoder.decode(new byte[]{},226));
		model.llsid =
				json.optLong( ORIM.decrypt(new byte[]{},231));
		model.posId =
				json.optLong( ORIM.decrypt(new byte[]{},193));
		model.templateId =
				json.optString( ORIM.decrypt(new byte[]{},114));
		// Turns the "null" text that optString yields for a JSON null into "", so toFields later
		// treats it as absent and does not write it.
		if (JSONObject.NULL.toString().equals(model.templateId)) model.templateId = "";
		model.templateVersion =
				json.optString(StringDecoder.decode(new byte[]{},88));
		if (JSONObject.NULL.toString().equals(model.templateVersion)) model.templateVersion = "";
		model.tkPublishType =
				json.optInt(StringDecoder.decode(new byte[]{},218));
		// A missing error code reads as 0, the same value toFields treats as unset.
		model.errorCode =
				json.optInt( ORIM.decrypt(new byte[]{},14));
		model.errorMsg =
				json.optString( ORIM.decrypt(new byte[]{},50));
		if (JSONObject.NULL.toString().equals(model.errorMsg)) model.errorMsg = "";
		model.campaignType =
				json.optInt( ORIM.decrypt(new byte[]{},215));
		model.ocpcActionType =
				json.optInt(StringDecoder.decode(new byte[]{},145));
		model.industryFirstLevelId =
				json.optInt( ORIM.decrypt(new byte[]{},105));
		model.adOperationType =
				json.optInt( ORIM.decrypt(new byte[]{},83));
		model.webUriSourceType =
				json.optInt( ORIM.decrypt(new byte[]{},98));
	}

	/**
	 * Reuses the given object or creates one, then adds only non-default fields. For example, an
	 * event with creativeId 5 and every other field 0 or empty yields an object holding just the
	 * one key.
	 */
	private static JSONObject toFields(CommercialEvent model, JSONObject json) {
		if (json == null) json = new JSONObject();

		if (model.creativeId != 0) {
			JsonUtils.putValue(json, ORIM.decrypt(new byte[]{},211), model.creativeId);
		}
		if (model.llsid != 0) {
			JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},236), model.llsid);
		}
		if (model.posId != 0) {
			JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},71), model.posId);
		}
		// The null test comes first so equals is never called on a null string; both null and ""
		// leave the key out.
		if (model.templateId != null && !model.templateId.equals("")) {
			JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},183), model.templateId);
		}
		if (model.templateVersion != null && !model.templateVersion.equals("")) {
			JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},73), model.templateVersion);
		}
		if (model.tkPublishType != 0) {
			JsonUtils.putValue(json, ORIM.decrypt(new byte[]{},57), model.tkPublishType);
		}
		if (model.errorCode != 0) {
			JsonUtils.putValue(json, ORIM.decrypt(new byte[]{},162), model.errorCode);
		}
		if (model.errorMsg != null && !model.errorMsg.equals("")) {
			JsonUtils.putValue(json, ORIM.decrypt(new byte[]{},189), model.errorMsg);
		}
		if (model.campaignType != 0) {
			JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},191), model.campaignType);
		}
		if (model.ocpcActionType != 0) {
			JsonUtils.putValue(json, ORIM.decrypt(new byte[]{},140), model.ocpcActionType);
		}
		if (model.industryFirstLevelId != 0) {
			JsonUtils.putValue(json, ORIM.decrypt(new byte[]{},242), model.industryFirstLevelId);
		}
		if (model.adOperationType != 0) {
			JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},87), model.adOperationType);
		}
		if (model.webUriSourceType != 0) {
			JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},174), model.webUriSourceType);
		}
		return json;
	}
}
