/*
 * Maps an AdBid model to and from a JSONObject. parseJson and toJson cast the generic JsonModel to
 * AdBid and hand off to a private static helper. Parsing fills five fields from keys produced by
 * decoder calls and relies on org.json defaults for absent keys. Serialising writes a field only
 * when it differs from that default, so zero numbers and empty strings are left out.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.adbit.AdBid;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdBidParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		// The cast throws ClassCastException if the model is not an AdBid.
		parseAdBid((AdBid) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return serializeAdBid((AdBid) model, json);
	}

	private static void parseAdBid(AdBid adBid, JSONObject json) {
		// A null object leaves the model unchanged rather than resetting its fields.
		if (json == null) {
			return;
		}
		// optLong and optInt yield 0 when the key is missing or its value cannot be converted to a
		// number.
		adBid.creativeId = json.optLong(StringDecoder.decode(new byte[]{}, 203));
		adBid.ecpm = json.optLong(StringDecoder.decode(new byte[]{}, 118));
		adBid.bidEcpm = json.optInt(StringDecoder.decode(new byte[]{}, 64));
		adBid.winNoticeUrl = json.optString(ORIM.decrypt(new byte[]{}, 219));
		// optString turns an explicit JSON null into the text "null". For example {key: null}
		// would otherwise store "null", so that text is mapped to the empty string.
		if (JSONObject.NULL.toString().equals(adBid.winNoticeUrl)) {
			adBid.winNoticeUrl = "";
		}
		adBid.materialId = json.optString(StringDecoder.decode(new byte[]{}, 198));
		if (JSONObject.NULL.toString().equals(adBid.materialId)) {
			adBid.materialId = "";
		}
	}

	private static JSONObject serializeAdBid(AdBid adBid, JSONObject json) {
		// Without a target object a new one is created; otherwise fields are added into the
		// caller's object, which is also returned.
		if (json == null) {
			json = new JSONObject();
		}
		long creativeId = adBid.creativeId;
		byte[] creativeIdKeyBytes = new byte[]{};
		// Skipping zero matches the parse default, so a round trip still reads 0 for the omitted
		// key.
		if (creativeId != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(creativeIdKeyBytes, 160), adBid.creativeId);
		}
		long ecpm = adBid.ecpm;
		byte[] ecpmKeyBytes = new byte[]{};
		if (ecpm != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(ecpmKeyBytes, 178), adBid.ecpm);
		}
		int bidEcpm = adBid.bidEcpm;
		byte[] bidEcpmKeyBytes = new byte[]{};
		if (bidEcpm != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(bidEcpmKeyBytes, 217), adBid.bidEcpm);
		}
		String winNoticeUrl = adBid.winNoticeUrl;
		byte[] winNoticeUrlKeyBytes = new byte[]{};
		if (winNoticeUrl != null && !winNoticeUrl.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(winNoticeUrlKeyBytes, 37), adBid.winNoticeUrl);
		}
		String materialId = adBid.materialId;
		byte[] materialIdKeyBytes = new byte[]{};
		if (materialId != null && !materialId.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(materialIdKeyBytes, 32), adBid.materialId);
		}
		return json;
	}
}
