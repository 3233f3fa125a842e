/*
 * Serializes the load statistics of an ImageLoaderInfo: totalCount, failedCount, successCount and
 * the double duration. Each key name comes from a decoder call. Parsing reads the counts with
 * optInt and the duration with optDouble. Writing leaves out any value equal to zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.imageloader.ImageLoaderInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ImageLoaderInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject paramJSONObject) {
        parseCountFields((ImageLoaderInfo) jsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject paramJSONObject) {
        return buildCountFields((ImageLoaderInfo) jsonModel, paramJSONObject);
    }

    private static void parseCountFields(ImageLoaderInfo paramImageLoaderInfo, JSONObject paramJSONObject) {


        // A null source leaves all four fields as they were.
        if (paramJSONObject == null) {
            return;
        }

        // A missing or non-numeric count reads as 0, which matches the zero that toJson leaves
        // out.
        paramImageLoaderInfo.totalCount = paramJSONObject.optInt(StringDecoder.decode(new byte[]{}, 6));

        paramImageLoaderInfo.failedCount = paramJSONObject.optInt(ORIM.decrypt(new byte[]{}, 87));

        paramImageLoaderInfo.successCount = paramJSONObject.optInt(ORIM.decrypt(new byte[]{}, 50));

        // optDouble returns NaN when the key is missing. NaN passes the != 0.0 test at build time,
        // so a duration read from an object without it is still handed to putValue.
        paramImageLoaderInfo.duration = paramJSONObject.optDouble(StringDecoder.decode(new byte[]{}, 183));


    }

    private static JSONObject buildCountFields(ImageLoaderInfo paramImageLoaderInfo, JSONObject paramJSONObject) {


        if (paramJSONObject == null) {
            paramJSONObject = new JSONObject();
        }

        // Zero counts are skipped. For example, totalCount 5 with failedCount 0 writes only the
        // total and success entries that are non-zero.
        if (paramImageLoaderInfo.totalCount != 0) {
            JsonUtils.putValue(paramJSONObject, ORIM.decrypt(new byte[]{}, 205), paramImageLoaderInfo.totalCount);
        }

        if (paramImageLoaderInfo.failedCount != 0) {
            JsonUtils.putValue(paramJSONObject, ORIM.decrypt(new byte[]{}, 202), paramImageLoaderInfo.failedCount);
        }

        if (paramImageLoaderInfo.successCount != 0) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 32), paramImageLoaderInfo.successCount);
        }

        // The exact comparison means any non-zero duration is written, even a very small one such
        // as 0.001.
        if (paramImageLoaderInfo.duration != 0.0D) {
            JsonUtils.putValue(paramJSONObject, ORIM.decrypt(new byte[]{}, 159), paramImageLoaderInfo.duration);
        }


        return paramJSONObject;
    }
}
