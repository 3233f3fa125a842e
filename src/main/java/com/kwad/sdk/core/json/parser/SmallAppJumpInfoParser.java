/*
 * Binds AdInfo.SmallAppJumpInfo, which holds three string fields, to JSON in both directions.
 * Parsing reads each key with optString and turns a JSON null, which optString reports as "null",
 * into "". Serialising writes a field only if it is non-null and non-empty. The target is the
 * supplied object or a new one, and it is then returned.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class SmallAppJumpInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		// The cast fails with ClassCastException for any other model type.
		parseSmallAppJumpInfo((AdInfo.SmallAppJumpInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return serializeSmallAppJumpInfo((AdInfo.SmallAppJumpInfo) model, json);
	}

	private static void parseSmallAppJumpInfo(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject json) {
		// No JSON means no change to the existing field values.
		if (json == null) {
			return;
		}
		smallAppJumpInfo.smallAppJumpUrl = json.optString(ORIM.decrypt(new byte[]{}, 216));
		// Example: {key: null} gives "null" from optString, which is replaced by "". A missing key
		// already gives "".
		if (JSONObject.NULL.toString().equals(smallAppJumpInfo.smallAppJumpUrl)) {
			smallAppJumpInfo.smallAppJumpUrl = "";
		}
		smallAppJumpInfo.originId = json.optString(ORIM.decrypt(new byte[]{}, 42));
		if (JSONObject.NULL.toString().equals(smallAppJumpInfo.originId)) {
			smallAppJumpInfo.originId = "";
		}
		smallAppJumpInfo.mediaSmallAppId = json.optString(ORIM.decrypt(new byte[]{}, 234));
		if (JSONObject.NULL.toString().equals(smallAppJumpInfo.mediaSmallAppId)) {
			smallAppJumpInfo.mediaSmallAppId = "";
		}
	}

	private static JSONObject serializeSmallAppJumpInfo(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		String smallAppJumpUrl = smallAppJumpInfo.smallAppJumpUrl;
		byte[] jumpUrlKeyBytes = new byte[]{};
		// Empty values are left out, so parsing the output restores "" through optString's
		// default.
		if (smallAppJumpUrl != null && !smallAppJumpUrl.equals("")) {
			JsonUtils.putValue(json, ORIM.decrypt(jumpUrlKeyBytes, 72), smallAppJumpInfo.smallAppJumpUrl);
		}
		String originId = smallAppJumpInfo.originId;
		byte[] originIdKeyBytes = new byte[]{};
		if (originId != null && !originId.equals("")) {
			JsonUtils.putValue(json, ORIM.decrypt(originIdKeyBytes, 118), smallAppJumpInfo.originId);
		}
		String mediaSmallAppId = smallAppJumpInfo.mediaSmallAppId;
		byte[] mediaAppIdKeyBytes = new byte[]{};
		if (mediaSmallAppId != null && !mediaSmallAppId.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(mediaAppIdKeyBytes, 116), smallAppJumpInfo.mediaSmallAppId);
		}
		return json;
	}
}
