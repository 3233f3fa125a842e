/*
 * Converts an AdMatrixInfo.SlideInfo to and from JSON; its only field is the angle list of
 * integers. The public methods cast the model and delegate to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SlideInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseSlideInfo((AdMatrixInfo.SlideInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return serializeSlideInfo((AdMatrixInfo.SlideInfo) model, json);
	}

	private static void parseSlideInfo(AdMatrixInfo.SlideInfo slideInfo, JSONObject json) {
		if (json == null) {
			return;
		}
		// A fresh list replaces any earlier angles before reading, so a missing array leaves angle
		// empty rather than null.
		slideInfo.angle = new ArrayList();
		JSONArray angleArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 237));
		if (angleArray != null) {
			for (int i = 0; i < angleArray.length(); i++) {
				// Each element must already be an Integer; a string or a fractional number here
				// throws ClassCastException.
				slideInfo.angle.add((Integer) angleArray.opt(i));
			}
		}
	}

	private static JSONObject serializeSlideInfo(AdMatrixInfo.SlideInfo slideInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		byte[] keyBytes = new byte[]{};
		// Unlike the scalar fields in the other parsers, the list is written with no check, even
		// when it is empty.
		JsonUtils.putValue(json, StringDecoder.decode(keyBytes, 77), slideInfo.angle);
		return json;
	}
}
