/*
 * Maps AdMatrixInfo.SplashEndCardTKInfo, which holds two int and two boolean end-card settings, to
 * and from JSON. Unlike the other parsers here, parsing supplies explicit fallbacks built from
 * decoded strings instead of relying on 0 or false. Serialising writes all four fields with no
 * default check.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class SplashEndCardTKInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseSplashEndCardTKInfo((AdMatrixInfo.SplashEndCardTKInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return serializeSplashEndCardTKInfo((AdMatrixInfo.SplashEndCardTKInfo) model, json);
	}

	private static void parseSplashEndCardTKInfo(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject json) {
		if (json == null) {
			return;
		}
		// The fallback is parsed with new Integer(String), which throws NumberFormatException if
		// the decoded text is not an integer. optInt uses the fallback only when the key is
		// missing or its value is not numeric.
		splashEndCardTKInfo.endCardCountDaily = json.optInt(StringDecoder.decode(new byte[]{}, 47), new Integer(ORIM.decrypt(new byte[]{}, 204)).intValue());
		splashEndCardTKInfo.endCardShowSecond = json.optInt(StringDecoder.decode(new byte[]{}, 222), new Integer(ORIM.decrypt(new byte[]{}, 192)).intValue());
		// new Boolean(String) gives true only for text equal to "true" ignoring case, and false
		// for anything else, including null.
		splashEndCardTKInfo.endCardFullScreenClick = json.optBoolean(ORIM.decrypt(new byte[]{}, 255), new Boolean(ORIM.decrypt(new byte[]{}, 107)).booleanValue());
		splashEndCardTKInfo.endCardShowCountDown = json.optBoolean(StringDecoder.decode(new byte[]{}, 175), new Boolean(StringDecoder.decode(new byte[]{}, 72)).booleanValue());
	}

	private static JSONObject serializeSplashEndCardTKInfo(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Every field is written, so 0 and false values appear in the output instead of being
		// dropped.
		JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 129), splashEndCardTKInfo.endCardCountDaily);
		JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 81), splashEndCardTKInfo.endCardShowSecond);
		JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 232), splashEndCardTKInfo.endCardFullScreenClick);
		JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 129), splashEndCardTKInfo.endCardShowCountDown);
		return json;
	}
}
