/*
 * Reads and writes a SmallAppInfo, which holds one integer status and six string fields. parseJson
 * casts the model and copies each key with optInt or optString, so absent keys leave 0 or the
 * empty string. toJson writes back only non-zero or non-empty values, into the given JSONObject or
 * a new one. Each key string comes from a decoder call, and the parse and serialise steps make
 * those calls separately for every field.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.smallApp.SmallAppInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class SmallAppInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseSmallAppInfo((SmallAppInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return serializeSmallAppInfo((SmallAppInfo) model, json);
	}

	private static void parseSmallAppInfo(SmallAppInfo smallAppInfo, JSONObject json) {
		// Null input returns early and leaves all fields as they were.
		if (json == null) {
			return;
		}
		// The status is 0 when the key is missing or its value is not numeric.
		smallAppInfo.status = json.optInt(ORIM.decrypt(new byte[]{}, 118));
		smallAppInfo.url = json.optString(ORIM.decrypt(new byte[]{}, 105));
		// optString reports an explicit JSON null as the text "null". It is stored as "" instead,
		// and the same check follows every string field below.
		if (JSONObject.NULL.toString().equals(smallAppInfo.url)) {
			smallAppInfo.url = "";
		}
		smallAppInfo.appId = json.optString(StringDecoder.decode(new byte[]{}, 240));
		if (JSONObject.NULL.toString().equals(smallAppInfo.appId)) {
			smallAppInfo.appId = "";
		}
		smallAppInfo.pagePath = json.optString(StringDecoder.decode(new byte[]{}, 40));
		if (JSONObject.NULL.toString().equals(smallAppInfo.pagePath)) {
			smallAppInfo.pagePath = "";
		}
		smallAppInfo.sceneId = json.optString(ORIM.decrypt(new byte[]{}, 112));
		if (JSONObject.NULL.toString().equals(smallAppInfo.sceneId)) {
			smallAppInfo.sceneId = "";
		}
		smallAppInfo.extraData = json.optString(StringDecoder.decode(new byte[]{}, 99));
		if (JSONObject.NULL.toString().equals(smallAppInfo.extraData)) {
			smallAppInfo.extraData = "";
		}
		smallAppInfo.errorMessage = json.optString(StringDecoder.decode(new byte[]{}, 103));
		// A genuine string value "null" is also cleared by this check, since it cannot be told
		// apart from a JSON null here.
		if (JSONObject.NULL.toString().equals(smallAppInfo.errorMessage)) {
			smallAppInfo.errorMessage = "";
		}
	}

	private static JSONObject serializeSmallAppInfo(SmallAppInfo smallAppInfo, JSONObject json) {
		// A null target gets a new JSONObject; otherwise keys are added to the caller's object.
		if (json == null) {
			json = new JSONObject();
		}
		int status = smallAppInfo.status;
		byte[] statusKeyBytes = new byte[]{};
		// A status of 0 is omitted, and parsing reads a missing status back as 0 anyway.
		if (status != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(statusKeyBytes, 82), smallAppInfo.status);
		}
		String url = smallAppInfo.url;
		byte[] urlKeyBytes = new byte[]{};
		// Both null and "" are skipped, so a field that parsing cleared to "" is not written back.
		if (url != null && !url.equals("")) {
			JsonUtils.putValue(json, ORIM.decrypt(urlKeyBytes, 155), smallAppInfo.url);
		}
		String appId = smallAppInfo.appId;
		byte[] appIdKeyBytes = new byte[]{};
		if (appId != null && !appId.equals("")) {
			JsonUtils.putValue(json, ORIM.decrypt(appIdKeyBytes, 196), smallAppInfo.appId);
		}
		String pagePath = smallAppInfo.pagePath;
		byte[] pagePathKeyBytes = new byte[]{};
		if (pagePath != null && !pagePath.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(pagePathKeyBytes, 147), smallAppInfo.pagePath);
		}
		String sceneId = smallAppInfo.sceneId;
		byte[] sceneIdKeyBytes = new byte[]{};
		if (sceneId != null && !sceneId.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(sceneIdKeyBytes, 223), smallAppInfo.sceneId);
		}
		String extraData = smallAppInfo.extraData;
		byte[] extraDataKeyBytes = new byte[]{};
		if (extraData != null && !extraData.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(extraDataKeyBytes, 73), smallAppInfo.extraData);
		}
		String errorMessage = smallAppInfo.errorMessage;
		byte[] errorMessageKeyBytes = new byte[]{};
		if (errorMessage != null && !errorMessage.equals("")) {
			JsonUtils.putValue(json, ORIM.decrypt(errorMessageKeyBytes, 79), smallAppInfo.errorMessage);
		}
		// When every field is 0 or empty, the result is an empty new object or the caller's object
		// with nothing added.
		return json;
	}
}
