/*
 * Converts a MediaPreloadInfo to and from JSON. Parsing reads a switch value, a byte count and a
 * sample rate as scalars. It rebuilds four lists from JSON arrays: plain strings for preload URLs,
 * plus ActivityRule, ReflectSpec and AdTemplateInfo models that each parse their own array
 * element. Serialisation writes the scalars only when non-zero but passes all four lists to
 * JsonUtils.putValue every time. Key names come from ORIM.decrypt and StringDecoder.decode calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.report.MediaPreloadInfo;
import com.kwad.sdk.reflect.AdTemplateInfo;
import com.kwad.sdk.reflect.ReflectSpec;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PreloadConfigJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((MediaPreloadInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((MediaPreloadInfo) model, jSONObject);
    }

    /**
     * Does nothing for a null object. Each list is replaced with a new empty ArrayList before its
     * array is read, so a missing array clears earlier contents instead of keeping them.
     */
    private static void parseFields(MediaPreloadInfo mediaPreloadInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            mediaPreloadInfo.funcSwitch = jSONObject.optLong(ORIM.decrypt(new byte[0], 178));
            mediaPreloadInfo.preloadUrls = new ArrayList();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[0], 142));
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    // Each element is cast to String. A non-string element, such as a number,
                    // makes the cast throw ClassCastException, and the fields after this point
                    // stay unparsed.
                    mediaPreloadInfo.preloadUrls.add((String) optJSONArray.opt(i));
                }
            }
            mediaPreloadInfo.activityRules = new ArrayList();
            JSONArray optJSONArray2 = jSONObject.optJSONArray(ORIM.decrypt(new byte[0], 139));
            if (optJSONArray2 != null) {
                for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                    MediaPreloadInfo.ActivityRule activityRule = new MediaPreloadInfo.ActivityRule();
                    // optJSONObject returns null for a non-object element, and that null is passed
                    // on. An entry is still appended for every array slot, so the list size equals
                    // the array length.
                    activityRule.parseJson(optJSONArray2.optJSONObject(i2));
                    mediaPreloadInfo.activityRules.add(activityRule);
                }
            }
            mediaPreloadInfo.byteCount = jSONObject.optLong(ORIM.decrypt(new byte[0], 203));
            // optDouble yields NaN when the key is absent, while optLong yields 0.
            mediaPreloadInfo.sampleRate = jSONObject.optDouble(StringDecoder.decode(new byte[0], 203));
            mediaPreloadInfo.reflectSpecs = new ArrayList();
            JSONArray optJSONArray3 = jSONObject.optJSONArray(ORIM.decrypt(new byte[0], 108));
            if (optJSONArray3 != null) {
                for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                    ReflectSpec reflectSpec = new ReflectSpec();
                    reflectSpec.parseJson(optJSONArray3.optJSONObject(i3));
                    mediaPreloadInfo.reflectSpecs.add(reflectSpec);
                }
            }
            mediaPreloadInfo.templateInfos = new ArrayList();
            JSONArray optJSONArray4 = jSONObject.optJSONArray(ORIM.decrypt(new byte[0], 55));
            if (optJSONArray4 != null) {
                for (int i4 = 0; i4 < optJSONArray4.length(); i4++) {
                    AdTemplateInfo adTemplateInfo = new AdTemplateInfo();
                    adTemplateInfo.parseJson(optJSONArray4.optJSONObject(i4));
                    mediaPreloadInfo.templateInfos.add(adTemplateInfo);
                }
            }
        }
    }

    private static JSONObject writeFields(MediaPreloadInfo mediaPreloadInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long funcSwitch = mediaPreloadInfo.funcSwitch;
        // Zero scalars are omitted, matching the 0 that optLong gives for a missing key, so an
        // unset value stays absent after a round trip.
        if (funcSwitch != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 86), funcSwitch);
        }
        // Lists are passed even when empty or null; how they are encoded depends on
        // JsonUtils.putValue.
        JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 83), mediaPreloadInfo.preloadUrls);
        JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 89), mediaPreloadInfo.activityRules);
        long byteCount = mediaPreloadInfo.byteCount;
        if (byteCount != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 177), byteCount);
        }
        double sampleRate = mediaPreloadInfo.sampleRate;
        // NaN is not equal to 0.0, so a sample rate parsed from a missing key passes this check
        // and is handed to putValue.
        if (sampleRate != 0.0d) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 123), sampleRate);
        }
        JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 247), mediaPreloadInfo.reflectSpecs);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 155), mediaPreloadInfo.templateInfos);
        return jSONObject;
    }
}
