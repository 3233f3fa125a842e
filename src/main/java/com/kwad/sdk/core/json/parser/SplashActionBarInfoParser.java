/*
 * Converts AdMatrixInfo.SplashActionBarInfo, which holds a title string and a nested DownloadTexts
 * model, to and from JSON. The title is handled like other string fields: a JSON null becomes ""
 * and empty values are not written. The nested model is parsed by its own parseJson and written
 * through the putJsonModel helper.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class SplashActionBarInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseSplashActionBarInfo((AdMatrixInfo.SplashActionBarInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return serializeSplashActionBarInfo((AdMatrixInfo.SplashActionBarInfo) model, json);
	}

	private static void parseSplashActionBarInfo(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject json) {
		if (json == null) {
			return;
		}
		splashActionBarInfo.title = json.optString(StringDecoder.decode(new byte[]{}, 8));
		if (JSONObject.NULL.toString().equals(splashActionBarInfo.title)) {
			splashActionBarInfo.title = "";
		}
		// A new DownloadTexts always replaces the old one before parsing. optJSONObject yields
		// null when the key is missing or its value is not an object, and that null is passed on
		// to parseJson.
		AdMatrixInfo.DownloadTexts downloadTexts = new AdMatrixInfo.DownloadTexts();
		splashActionBarInfo.downloadTexts = downloadTexts;
		downloadTexts.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 93)));
	}

	private static JSONObject serializeSplashActionBarInfo(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		String title = splashActionBarInfo.title;
		byte[] titleKeyBytes = new byte[]{};
		if (title != null && !title.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(titleKeyBytes, 186), splashActionBarInfo.title);
		}
		// Unlike the title, the nested model is handed to putJsonModel with no null check at this
		// level.
		JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 148), splashActionBarInfo.downloadTexts);
		return json;
	}
}
