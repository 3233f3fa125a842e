/*
 * Moves the three numeric fields of AdProductInfo.SpikeInfo between the model and a JSONObject: a
 * long endTime and two int stock counts. Reading uses optLong and optInt, which give 0 for missing
 * or unconvertible values. Writing omits any field equal to 0, so both directions treat 0 as the
 * absent value.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class SpikeInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseSpikeInfo((AdProductInfo.SpikeInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return serializeSpikeInfo((AdProductInfo.SpikeInfo) model, json);
	}

	private static void parseSpikeInfo(AdProductInfo.SpikeInfo spikeInfo, JSONObject json) {
		if (json == null) {
			return;
		}
		// endTime is read as a long, so values above Integer.MAX_VALUE (2147483647) are kept
		// whole.
		spikeInfo.endTime = json.optLong(ORIM.decrypt(new byte[]{}, 32));
		// optInt truncates a fractional value; for example 3.7 becomes 3.
		spikeInfo.soldStock = json.optInt(StringDecoder.decode(new byte[]{}, 249));
		spikeInfo.originalStock = json.optInt(StringDecoder.decode(new byte[]{}, 220));
	}

	private static JSONObject serializeSpikeInfo(AdProductInfo.SpikeInfo spikeInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		long endTime = spikeInfo.endTime;
		byte[] endTimeKeyBytes = new byte[]{};
		if (endTime != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(endTimeKeyBytes, 107), spikeInfo.endTime);
		}
		int soldStock = spikeInfo.soldStock;
		byte[] soldStockKeyBytes = new byte[]{};
		if (soldStock != 0) {
			JsonUtils.putValue(json, ORIM.decrypt(soldStockKeyBytes, 127), spikeInfo.soldStock);
		}
		int originalStock = spikeInfo.originalStock;
		byte[] originalStockKeyBytes = new byte[]{};
		// A stock of 0 is not written, so a reader cannot tell an explicit 0 from a missing key.
		if (originalStock != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(originalStockKeyBytes, 162), spikeInfo.originalStock);
		}
		return json;
	}
}
