/*
 * Maps the four integer display settings of an AdInfo.ComplianceInfo to and from a JSONObject. The
 * generic JsonParser methods cast the model and delegate to private static helpers. fromJson
 * overwrites the fields in place. toJson adds only non-zero fields to the given or newly created
 * object and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ComplianceInfoJsonParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject object) {
		fromJson((AdInfo.ComplianceInfo) model, object);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject object) {
		return toJson((AdInfo.ComplianceInfo) model, object);
	}

	/**
	 * With a null object this returns at once, so the model's earlier values stay as they were.
	 */
	private static void fromJson(AdInfo.ComplianceInfo info, JSONObject object) {
		if (object == null) {
			return;
		}
		// Each optInt falls back to 0 for a missing or non-numeric entry, so an empty object sets
		// all four fields to 0.
		info.materialJumpType = object.optInt(StringDecoder.decode(new byte[]{}, 175));
		info.actionBarType = object.optInt(ORIM.decrypt(new byte[]{}, 154));
		info.describeBarType = object.optInt(ORIM.decrypt(new byte[]{}, 207));
		info.titleBarTextSwitch = object.optInt(StringDecoder.decode(new byte[]{}, 175));
	}

	private static JSONObject toJson(AdInfo.ComplianceInfo info, JSONObject object) {
		if (object == null) {
			object = new JSONObject();
		}

		// A field is written only when it is non-zero; a reader using optInt gets 0 for the
		// missing key anyway.
		if (info.materialJumpType != 0) {
			JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 100), info.materialJumpType);
		}
		if (info.actionBarType != 0) {
			JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 223), info.actionBarType);
		}
		if (info.describeBarType != 0) {
			JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 127), info.describeBarType);
		}
		if (info.titleBarTextSwitch != 0) {
			JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 195), info.titleBarTextSwitch);
		}

		return object;
	}
}
