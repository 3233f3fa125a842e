/*
 * Converts a PhotoInfo.BaseInfo, the basic data of a video, to and from JSON: ids, title and
 * description text, counts, times, watermark settings and a toolbar flag. parseJson and toJson
 * cast the JsonModel and hand it to private static helpers, so another model type throws
 * ClassCastException. Reading uses opt getters, so a missing or unreadable key gives 0, "", false,
 * or for the two watermark fields a decoded default. Writing skips zero, empty and false values,
 * except for the two watermark fields, which are always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

/**
 * 视频基础信息的 JSON 解析与序列化
 */
public final class PhotoBaseInfoParser implements JsonParser {

	@Override
	public final void parseJson(JsonModel photoInfoData, JSONObject jSONObject) {
		parseFields((PhotoInfo.BaseInfo) photoInfoData, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel photoInfoData, JSONObject jSONObject) {
		return toFields((PhotoInfo.BaseInfo) photoInfoData, jSONObject);
	}

	/**
	 * Returns without change on a null object, so the model keeps its earlier values.
	 */
	private static void parseFields(PhotoInfo.BaseInfo model, JSONObject json) {
		if (json == null) return;

		model.photoId =
				json.optLong( ORIM.decrypt(new byte[]{},94));
		model.sdkExtraData =
				json.optString( ORIM.decrypt(new byte[]{},195));
		// optString reports a JSON null as the text "null"; this and the same checks below map it
		// to "" so it counts as empty.
		if (JSONObject.NULL.toString().equals(model.sdkExtraData)) model.sdkExtraData = "";
		model.title =
				json.optString( ORIM.decrypt(new byte[]{},83));
		if (JSONObject.NULL.toString().equals(model.title)) model.title = "";
		// Sizes, counts and times all read 0 when missing or non-numeric, indistinguishable from a
		// real 0, and toFields then omits them.
		model.photoDescribeSize =
				json.optInt( ORIM.decrypt(new byte[]{},1));
		model.photoTitleSize =
				json.optInt( ORIM.decrypt(new byte[]{},226));
		model.shareUrl =
				json.optString( ORIM.decrypt(new byte[]{},175));
		if (JSONObject.NULL.toString().equals(model.shareUrl)) model.shareUrl = "";
		// Unlike the other fields, the watermark position and show duration do not fall back to 0:
		// their defaults are built from decoded strings through Integer and Long and unboxed into
		// optInt and optLong.
		model.waterMarkPosition =
				json.optInt( ORIM.decrypt(new byte[]{},210), new Integer( ORIM.decrypt(new byte[]{},233)));
		model.waterMarkShowDuration =
				json.optLong( ORIM.decrypt(new byte[]{},92), new Long(StringDecoder.decode(new byte[]{},226)));
		model.recoExt =
				json.optString(StringDecoder.decode(new byte[]{},14));
		if (JSONObject.NULL.toString().equals(model.recoExt)) model.recoExt = "";
		model.likeCount =
				json.optLong(StringDecoder.decode(new byte[]{},248));
		model.commentCount =
				json.optLong( ORIM.decrypt(new byte[]{},192));
		model.viewCount =
				json.optLong(StringDecoder.decode(new byte[]{},201));
		model.createTime =
				json.optLong(StringDecoder.decode(new byte[]{},6));
		model.videoDesc =
				json.optString(StringDecoder.decode(new byte[]{},77));
		if (JSONObject.NULL.toString().equals(model.videoDesc)) model.videoDesc = "";
		model.playTimes =
				json.optLong( ORIM.decrypt(new byte[]{},4));
		model.videoUrlCacheTime =
				json.optLong( ORIM.decrypt(new byte[]{},1));
		model.contentSourceType =
				json.optInt( ORIM.decrypt(new byte[]{},46));
		// optBoolean gives false for a missing key or a value it cannot read as a boolean.
		model.toolbarDisable =
				json.optBoolean(StringDecoder.decode(new byte[]{},31));
	}

	/**
	 * Adds values to the caller's object, or to a new one when given null, and returns it; empty
	 * strings, zero numbers and a false flag add no key.
	 */
	private static JSONObject toFields(PhotoInfo.BaseInfo model, JSONObject json) {
		if (json == null) json = new JSONObject();

		if (model.photoId != 0) {
			JsonUtils.putValue(json, ORIM.decrypt(new byte[]{},104), model.photoId);
		}
		if (model.sdkExtraData != null && !model.sdkExtraData.equals("")) {
			JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},17), model.sdkExtraData);
		}
		if (model.title != null && !model.title.equals("")) {
			JsonUtils.putValue(json, ORIM.decrypt(new byte[]{},7), model.title);
		}
		if (model.photoDescribeSize != 0) {
			JsonUtils.putValue(json, ORIM.decrypt(new byte[]{},44), model.photoDescribeSize);
		}
		if (model.photoTitleSize != 0) {
			JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},136), model.photoTitleSize);
		}
		if (model.shareUrl != null && !model.shareUrl.equals("")) {
			JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},53), model.shareUrl);
		}
		// Written with no default check, so these two keys appear in every output even when their
		// values are 0.
		JsonUtils.putValue(json, ORIM.decrypt(new byte[]{},33), model.waterMarkPosition);
		JsonUtils.putValue(json, ORIM.decrypt(new byte[]{},135), model.waterMarkShowDuration);
		if (model.recoExt != null && !model.recoExt.equals("")) {
			JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},67), model.recoExt);
		}
		if (model.likeCount != 0) {
			JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},59), model.likeCount);
		}
		if (model.commentCount != 0) {
			JsonUtils.putValue(json, ORIM.decrypt(new byte[]{},190), model.commentCount);
		}
		if (model.viewCount != 0) {
			JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},82), model.viewCount);
		}
		if (model.createTime != 0) {
			JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},233), model.createTime);
		}
		if (model.videoDesc != null && !model.videoDesc.equals("")) {
			JsonUtils.putValue(json, ORIM.decrypt(new byte[]{},238), model.videoDesc);
		}
		if (model.playTimes != 0) {
			JsonUtils.putValue(json, ORIM.decrypt(new byte[]{},195), model.playTimes);
		}
		if (model.videoUrlCacheTime != 0) {
			JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},155), model.videoUrlCacheTime);
		}
		if (model.contentSourceType != 0) {
			JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},129), model.contentSourceType);
		}
		// Only true is written; false is left out, and parseFields reads the missing key back as
		// false.
		if (model.toolbarDisable) {
			JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},174), model.toolbarDisable);
		}
		return json;
	}
}
