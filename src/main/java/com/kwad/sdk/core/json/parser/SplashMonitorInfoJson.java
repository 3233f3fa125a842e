/*
 * Converts a SplashMonitorInfo record to and from a JSON object through the JsonParser interface.
 * The two public overrides only cast the model and hand it to private static helpers:
 * parseFromJson fills the record's fields from a JSON object, and toJson writes them into one.
 * Reading is lenient, since every field goes through an opt accessor, so a missing or
 * unconvertible key yields 0, false, an empty string or an empty list instead of an exception.
 * Writing is sparse: scalar fields holding 0, false, null or an empty string are left out, while
 * the five list fields are always written. The class holds no state; the record passed in is the
 * only thing the calls change.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SplashMonitorInfoJson implements JsonParser
{
    /**
     * Entry point for reading. The cast means any JsonModel that is not a SplashMonitorInfo fails
     * with a ClassCastException before any field is touched.
     */
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject)
    {
        parseFromJson((SplashMonitorInfo)jsonModel, jsonObject);
    }

    /**
     * Entry point for writing. It returns whatever object the helper filled, which is either the
     * caller's object or a new one when null was passed.
     */
    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject)
    {
        return toJson((SplashMonitorInfo)jsonModel, jsonObject);
    }

    /**
     * Overwrites fields of info in place, one key at a time. Fields are independent of each other,
     * so the order of the reads carries no meaning. Fields whose keys are absent are still
     * assigned, with the opt default, so earlier values on info do not survive a parse.
     */
    private static void parseFromJson(final SplashMonitorInfo info, final JSONObject jsonObject)
    {
        // With no source object the record is returned untouched, so none of its fields, lists
        // included, are reset.
        if (jsonObject == null)
        {
            return;
        }
        // optInt gives 0 when the key is missing or its value cannot be read as a number. For
        // example, a missing key leaves status at 0, and a value of 3 sets it to 3.
        info.status = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 118));
        info.type = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 119));
        // optString turns a JSON null into the text of JSONObject.NULL rather than into a Java
        // null. The check below maps that text back to an empty string, so preloadId is never left
        // holding it. A genuine string with the same text is emptied too.
        info.preloadId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 232));
        if (JSONObject.NULL.toString().equals(info.preloadId))
        {
            info.preloadId = "";
        }
        info.checkStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 166));
        // optLong behaves like optInt for long fields. A missing timing key reads as 0L, which
        // toJson then treats as "not set" and skips.
        info.loadDataTime = jsonObject.optLong(ORIM.decrypt(new byte[]{}, 234));
        info.beforeLoadDataTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 196));
        info.checkDataTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 128));
        info.loadAndCheckDataTime = jsonObject.optLong(ORIM.decrypt(new byte[]{}, 123));
        info.costTime = jsonObject.optLong(ORIM.decrypt(new byte[]{}, 118));
        // A fresh list is created before the array is looked at, so ids is never null after a
        // parse and never keeps entries from an earlier record. With no array under the key, ids
        // stays empty.
        info.ids = new ArrayList();
        JSONArray idsArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 140));
        if (idsArray != null)
        {
            for (int i = 0; i < idsArray.length(); i++)
            {
                // opt(i) returns the raw element, so every entry must already be a JSON string.
                // For example, ["a","b"] gives ids = [a, b], while a numeric entry would fail the
                // String cast with a ClassCastException.
                info.ids.add((String)idsArray.opt(i));
            }
        }
        // A count of 0 and a missing count read the same here, because optInt cannot tell them
        // apart.
        info.count = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 65));
        info.cacheValidTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 179));
        info.size = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 61));
        info.url = jsonObject.optString(StringDecoder.decode(new byte[]{}, 189));
        if (JSONObject.NULL.toString().equals(info.url))
        {
            info.url = "";
        }
        info.creativeId = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 42));
        info.materialType = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 57));
        info.totalCount = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 32));
        // Same pattern as ids. The list is replaced first and then filled with string entries in
        // array order.
        info.creativeIds = new ArrayList();
        JSONArray creativeIdsArray = jsonObject.optJSONArray(ORIM.decrypt(new byte[]{}, 26));
        if (creativeIdsArray != null)
        {
            for (int i = 0; i < creativeIdsArray.length(); i++)
            {
                info.creativeIds.add((String)creativeIdsArray.opt(i));
            }
        }
        // preloadIds is rebuilt the same way. Duplicates in the array are kept, because the
        // entries go into an ArrayList, not a set.
        info.preloadIds = new ArrayList();
        JSONArray preloadIdsArray = jsonObject.optJSONArray(ORIM.decrypt(new byte[]{}, 211));
        if (preloadIdsArray != null)
        {
            for (int i = 0; i < preloadIdsArray.length(); i++)
            {
                info.preloadIds.add((String)preloadIdsArray.opt(i));
            }
        }
        info.materialTypes = new ArrayList();
        JSONArray materialTypesArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 39));
        if (materialTypesArray != null)
        {
            for (int i = 0; i < materialTypesArray.length(); i++)
            {
                // Entries are cast to Integer, so the array must hold whole numbers that org.json
                // stored as Integer objects. A string or fractional entry fails the cast.
                info.materialTypes.add((Integer)materialTypesArray.opt(i));
            }
        }
        // The counters and type codes that follow are plain optInt reads, with 0 for anything
        // missing.
        info.updateType = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 146));
        info.clearCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 220));
        info.clearImageCount = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 89));
        info.clearVideoCount = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 10));
        info.requestType = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 240));
        info.loadType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 125));
        info.posId = jsonObject.optLong(ORIM.decrypt(new byte[]{}, 188));
        info.viewSource = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 192));
        // elementTypes uses the same Integer-cast loop as materialTypes, and it is empty, never
        // null, when the array is absent.
        info.elementTypes = new ArrayList();
        JSONArray elementTypesArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 35));
        if (elementTypesArray != null)
        {
            for (int i = 0; i < elementTypesArray.length(); i++)
            {
                info.elementTypes.add((Integer)elementTypesArray.opt(i));
            }
        }
        // Both style strings get the same JSON-null-to-empty handling as preloadId and url.
        info.interactiveStyle = jsonObject.optString(StringDecoder.decode(new byte[]{}, 209));
        if (JSONObject.NULL.toString().equals(info.interactiveStyle))
        {
            info.interactiveStyle = "";
        }
        info.interactivityDefaultStyle = jsonObject.optString(ORIM.decrypt(new byte[]{}, 128));
        if (JSONObject.NULL.toString().equals(info.interactivityDefaultStyle))
        {
            info.interactivityDefaultStyle = "";
        }
        info.showEndTime = jsonObject.optLong(ORIM.decrypt(new byte[]{}, 114));
        // optBoolean gives false when the key is missing. It also accepts the strings "true" and
        // "false", ignoring case, in place of a JSON boolean.
        info.isRotateComposeTimeout = jsonObject.optBoolean(ORIM.decrypt(new byte[]{}, 196));
        info.tkDefaultTimeout = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 83));
        info.soSource = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 4));
        info.soLoadTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 160));
        info.offlineSource = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 101));
        info.offlineLoadTime = jsonObject.optLong(ORIM.decrypt(new byte[]{}, 95));
        info.tkFileLoadTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 160));
        info.tkInitTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 220));
        info.tkRenderTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 190));
        // These load-time fields are longs read independently. No total is derived from the parts
        // here; tkTotalTime is read from its own key.
        info.nativeLoadTime = jsonObject.optLong(ORIM.decrypt(new byte[]{}, 2));
        info.isWebTimeout = jsonObject.optBoolean(ORIM.decrypt(new byte[]{}, 139));
        info.webLoadTime = jsonObject.optLong(ORIM.decrypt(new byte[]{}, 208));
        // templateId is the last of the five string fields, and each of them is cleared of the
        // JSON null text the same way.
        info.templateId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 199));
        if (JSONObject.NULL.toString().equals(info.templateId))
        {
            info.templateId = "";
        }
        info.templateVersionCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 143));
        info.tkTotalTime = jsonObject.optLong(ORIM.decrypt(new byte[]{}, 196));
        info.actionType = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 244));
        info.callbackType = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 4));
        info.tkRenderType = jsonObject.optLong(ORIM.decrypt(new byte[]{}, 33));
        info.loadProcessType = jsonObject.optLong(ORIM.decrypt(new byte[]{}, 114));
        // The two visibility flags default to false when absent, and toJson writes them only when
        // they are true.
        info.rootVisible = jsonObject.optBoolean(ORIM.decrypt(new byte[]{}, 95));
        info.parentVisible = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 39));
        info.addLoadTime = jsonObject.optLong(ORIM.decrypt(new byte[]{}, 206));
        info.buriedPointOptimizeType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 4));
        info.visibleCheckDelayTime = jsonObject.optLong(ORIM.decrypt(new byte[]{}, 70));
        info.requestLoadTime = jsonObject.optLong(ORIM.decrypt(new byte[]{}, 241));
        info.showType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 200));
        info.showDurationMs = jsonObject.optLong(ORIM.decrypt(new byte[]{}, 142));
        // hasUnbind is the last field read. The record is complete once this returns, and nothing
        // else is done with it here.
        info.hasUnbind = jsonObject.optBoolean(ORIM.decrypt(new byte[]{}, 226));
    }

    /**
     * Builds the JSON form of info. A caller-supplied object is filled in place, so keys already
     * present that this method skips keep their old values. Keys it does write replace existing
     * ones, assuming JsonUtils.putValue stores the value under the key.
     */
    private static JSONObject toJson(final SplashMonitorInfo info, JSONObject jsonObject)
    {
        // A null target is replaced with a new empty JSONObject, so the method always returns a
        // non-null object.
        if (jsonObject == null)
        {
            jsonObject = new JSONObject();
        }
        // Each int field is written only when it is non-zero. For example, status 0 adds no key
        // and status 5 adds the key with 5. A reader then sees a missing key, which the opt
        // accessors turn back into 0.
        if (info.status != 0)
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 171), info.status);
        }
        if (info.type != 0)
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 229), info.type);
        }
        // Strings are skipped when they are null or empty. The field is read into a local first,
        // so the null check and the equals call look at the same reference.
        final String preloadId = info.preloadId;
        if (preloadId != null && !preloadId.equals(""))
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 179), info.preloadId);
        }
        if (info.checkStatus != 0)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 87), info.checkStatus);
        }
        // Long fields follow the same rule as the ints, compared against 0L. A timing of 0 ms is
        // therefore indistinguishable from one that was never recorded.
        if (info.loadDataTime != 0L)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 159), info.loadDataTime);
        }
        if (info.beforeLoadDataTime != 0L)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 151), info.beforeLoadDataTime);
        }
        if (info.checkDataTime != 0L)
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 174), info.checkDataTime);
        }
        if (info.loadAndCheckDataTime != 0L)
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 236), info.loadAndCheckDataTime);
        }
        if (info.costTime != 0L)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 130), info.costTime);
        }
        // Lists are written without any guard, so this key is present even when ids is empty or
        // null. How a null list is stored depends on JsonUtils.putValue.
        JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 229), info.ids);
        if (info.count != 0)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 238), info.count);
        }
        if (info.cacheValidTime != 0L)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 11), info.cacheValidTime);
        }
        if (info.size != 0L)
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 231), info.size);
        }
        // url follows the same null-or-empty rule as preloadId.
        final String url = info.url;
        if (url != null && !url.equals(""))
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 222), info.url);
        }
        if (info.creativeId != 0L)
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 10), info.creativeId);
        }
        if (info.materialType != 0)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 53), info.materialType);
        }
        if (info.totalCount != 0)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 240), info.totalCount);
        }
        // The three list fields here are written unconditionally, like ids, in the same order
        // their arrays are read during parsing.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 199), info.creativeIds);
        JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 131), info.preloadIds);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 79), info.materialTypes);
        if (info.updateType != 0)
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 129), info.updateType);
        }
        if (info.clearCount != 0)
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 159), info.clearCount);
        }
        if (info.clearImageCount != 0)
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 121), info.clearImageCount);
        }
        if (info.clearVideoCount != 0)
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 255), info.clearVideoCount);
        }
        if (info.requestType != 0)
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 150), info.requestType);
        }
        if (info.loadType != 0)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 201), info.loadType);
        }
        if (info.posId != 0L)
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 145), info.posId);
        }
        if (info.viewSource != 0)
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 77), info.viewSource);
        }
        // elementTypes is the fifth and last list, also written without a guard.
        JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 113), info.elementTypes);
        // Both style strings are omitted when null or empty, matching the empty-string default
        // that parsing gives them.
        final String interactiveStyle = info.interactiveStyle;
        if (interactiveStyle != null && !interactiveStyle.equals(""))
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 192), info.interactiveStyle);
        }
        final String interactivityDefaultStyle = info.interactivityDefaultStyle;
        if (interactivityDefaultStyle != null && !interactivityDefaultStyle.equals(""))
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 18), info.interactivityDefaultStyle);
        }
        if (info.showEndTime != 0L)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 81), info.showEndTime);
        }
        // Booleans are written only when true. A false flag produces no key, which optBoolean
        // reads back as false anyway.
        if (info.isRotateComposeTimeout)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 204), info.isRotateComposeTimeout);
        }
        if (info.tkDefaultTimeout != 0L)
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 225), info.tkDefaultTimeout);
        }
        if (info.soSource != 0)
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 73), info.soSource);
        }
        if (info.soLoadTime != 0L)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 250), info.soLoadTime);
        }
        if (info.offlineSource != 0)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 128), info.offlineSource);
        }
        if (info.offlineLoadTime != 0L)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 132), info.offlineLoadTime);
        }
        if (info.tkFileLoadTime != 0L)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 173), info.tkFileLoadTime);
        }
        if (info.tkInitTime != 0L)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 224), info.tkInitTime);
        }
        if (info.tkRenderTime != 0L)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 114), info.tkRenderTime);
        }
        if (info.nativeLoadTime != 0L)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 255), info.nativeLoadTime);
        }
        // isWebTimeout is written under the same true-only rule, so only timeouts that actually
        // happened leave a key in the output.
        if (info.isWebTimeout)
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 212), info.isWebTimeout);
        }
        if (info.webLoadTime != 0L)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 242), info.webLoadTime);
        }
        // templateId is omitted when null or empty, the same as the other strings.
        final String templateId = info.templateId;
        if (templateId != null && !templateId.equals(""))
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 77), info.templateId);
        }
        if (info.templateVersionCode != 0)
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 238), info.templateVersionCode);
        }
        if (info.tkTotalTime != 0L)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 89), info.tkTotalTime);
        }
        if (info.actionType != 0)
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 38), info.actionType);
        }
        if (info.callbackType != 0)
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 92), info.callbackType);
        }
        if (info.tkRenderType != 0L)
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 90), info.tkRenderType);
        }
        if (info.loadProcessType != 0L)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 62), info.loadProcessType);
        }
        // rootVisible and parentVisible are checked separately, so a true root with a false parent
        // writes only the first key.
        if (info.rootVisible)
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 220), info.rootVisible);
        }
        if (info.parentVisible)
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 195), info.parentVisible);
        }
        if (info.addLoadTime != 0L)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 201), info.addLoadTime);
        }
        if (info.buriedPointOptimizeType != 0)
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 54), info.buriedPointOptimizeType);
        }
        if (info.visibleCheckDelayTime != 0L)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 48), info.visibleCheckDelayTime);
        }
        if (info.requestLoadTime != 0L)
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 187), info.requestLoadTime);
        }
        if (info.showType != 0)
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 198), info.showType);
        }
        if (info.showDurationMs != 0L)
        {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 135), info.showDurationMs);
        }
        // hasUnbind is the final field. Like the other booleans, it adds a key only when true.
        if (info.hasUnbind)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 0), info.hasUnbind);
        }
        // The returned object is the same one that was passed in, unless a new one was created
        // because the argument was null.
        return jsonObject;
    }
}
