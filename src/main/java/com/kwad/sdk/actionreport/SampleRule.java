/*
 * Parses one sampling rule from JSON: a ratio, a mode and two filters. One filter works on device
 * facts (app ids, SDK versions, device identifiers) and the other on event context (types, scenes,
 * keywords). Every list is built the same way: each array element is added as a string, and a
 * missing array leaves an empty list. The matchers treat an empty list as matching everything.
 * SampleManager uses DeviceFilter.state to cache the device outcome across events.
 */
package com.kwad.sdk.actionreport;

import androidx.annotation.Nullable;

import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.List;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SampleRule implements JsonModel {
    public ContextFilter contextFilter;
    public DeviceFilter deviceFilter;
    public int mode;
    /**
     * optDouble without a fallback yields NaN when the key is missing. NaN fails the ratio > 0
     * test in SampleManager, so such a rule never samples.
     */
    public double ratio;

    public static final class ContextFilter implements JsonModel {
        public List<String> keywords;
        public List<String> scenes;
        public List<String> types;

        /**
         * A null object returns early and leaves all three lists null. SampleUtils.isEmpty treats
         * null like empty, so this filter then matches every event.
         */
        public final void parseJson(@Nullable JSONObject json) {
            if (json == null) {
                return;
            }
            this.types = new ArrayList();
            JSONArray typeArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 204));
            if (typeArray != null) {
                for (int i = 0; i < typeArray.length(); i++) {
                    // optString adds non-string elements, such as numbers, in their string form.
                    this.types.add(typeArray.optString(i));
                }
            }
            this.scenes = new ArrayList();
            JSONArray sceneArray = json.optJSONArray(ORIM.decrypt(new byte[]{}, 62));
            if (sceneArray != null) {
                for (int i = 0; i < sceneArray.length(); i++) {
                    this.scenes.add(sceneArray.optString(i));
                }
            }
            this.keywords = new ArrayList();
            JSONArray keywordArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 187));
            if (keywordArray != null) {
                for (int i = 0; i < keywordArray.length(); i++) {
                    this.keywords.add(keywordArray.optString(i));
                }
            }
        }

        @Override
        public final JSONObject toJson() {
            return null;
        }
    }

    public static final class DeviceFilter implements JsonModel {
        public static int OK = 1;
        public static int STATE_DENIED = 0;
        public static int STATE_UNDECIDED = -1;
        public List<String> appIds;
        public List<String> deviceIds;
        // Cached result of the device match; STATE_UNDECIDED until first evaluated
        public int state = STATE_UNDECIDED;
        public List<String> sdkVersions;

        /**
         * Only OK counts as allowed, so STATE_UNDECIDED also reads as false. That is why
         * isDeviceAllowed checks state before trusting this.
         */
        public final boolean isAllowed() {
            return this.state == OK;
        }

        public final void setAllowed(boolean allowed) {
            this.state = allowed ? OK : STATE_DENIED;
        }

        public final void parseJson(
        @Nullable
        JSONObject json) {
            // A null object leaves appIds, sdkVersions and deviceIds null, which matches every
            // device.
            if (json == null) {
                return;
            }
            this.appIds = new ArrayList();
            JSONArray appIdArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 66));
            if (appIdArray != null) {
                for (int i = 0; i < appIdArray.length(); i++) {
                    this.appIds.add(appIdArray.optString(i));
                }
            }
            this.sdkVersions = new ArrayList();
            JSONArray sdkVersionArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 46));
            if (sdkVersionArray != null) {
                for (int i = 0; i < sdkVersionArray.length(); i++) {
                    this.sdkVersions.add(sdkVersionArray.optString(i));
                }
            }
            this.deviceIds = new ArrayList();
            // Entries are compared against the Android id, device id, IMEI and OAID from
            // InfoProvider.
            JSONArray deviceIdArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 39));
            if (deviceIdArray != null) {
                for (int i = 0; i < deviceIdArray.length(); i++) {
                    this.deviceIds.add(deviceIdArray.optString(i));
                }
            }
        }

        @Override
        public final JSONObject toJson() {
            return null;
        }
    }

    public final void parseJson(@Nullable JSONObject json) {
        if (json == null) {
            return;
        }
        this.ratio = json.optDouble(StringDecoder.decode(new byte[]{}, 167));
        // A mode of 1 is assumed when the key is absent.
        this.mode = json.optInt(ORIM.decrypt(new byte[]{}, 184), 1);
        DeviceFilter deviceFilter = new DeviceFilter();
        this.deviceFilter = deviceFilter;
        // For a non-null object both filters are always created. A missing sub-object gives
        // optJSONObject a null, and the filter then keeps its lists null.
        deviceFilter.parseJson(json.optJSONObject(ORIM.decrypt(new byte[]{}, 192)));
        ContextFilter contextFilter = new ContextFilter();
        this.contextFilter = contextFilter;
        contextFilter.parseJson(json.optJSONObject(ORIM.decrypt(new byte[]{}, 173)));
    }

    @Override
    public final JSONObject toJson() {
        return null;
    }
}
