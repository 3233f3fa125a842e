/*
 * Reads and writes StatusInfo.SplashAdInfo, which holds an int daily show count and a nested
 * SplashStyleControl. parseJson and toJson cast the model and delegate to static helpers that take
 * their keys from decoder calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class SplashAdInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseSplashAdInfo((StatusInfo.SplashAdInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return serializeSplashAdInfo((StatusInfo.SplashAdInfo) model, json);
	}

	private static void parseSplashAdInfo(StatusInfo.SplashAdInfo splashAdInfo, JSONObject json) {
		if (json == null) {
			return;
		}
		// The count is 0 when the key is missing or its value is not numeric.
		splashAdInfo.dailyShowCount = json.optInt(StringDecoder.decode(new byte[]{}, 55));
		// A new SplashStyleControl is created on every parse. It receives the nested object, or
		// null when that key is absent or not an object.
		StatusInfo.SplashStyleControl splashStyleControl = new StatusInfo.SplashStyleControl();
		splashAdInfo.splashStyleControl = splashStyleControl;
		splashStyleControl.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 251)));
	}

	private static JSONObject serializeSplashAdInfo(StatusInfo.SplashAdInfo splashAdInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		int dailyShowCount = splashAdInfo.dailyShowCount;
		byte[] dailyShowCountKeyBytes = new byte[]{};
		// A count of 0 is omitted, while the nested model below is passed on regardless.
		if (dailyShowCount != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(dailyShowCountKeyBytes, 75), splashAdInfo.dailyShowCount);
		}
		JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 35), splashAdInfo.splashStyleControl);
		return json;
	}
}
