/*
 * Converts a DeviceInfoHandler.DeviceInfo to and from a JSONObject, field by field. parseJson and
 * toJson cast the generic model and hand it to private static helpers. Reading assigns every field
 * from the JSON, using 0, false or "" where a key is missing, and turns a JSON null in a string
 * field into "". Writing starts from the given object or a new one. It adds only non-zero numbers,
 * non-empty strings and a true isDebug, so default values are written as absent keys and read back
 * as the same defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.data.DeviceInfoHandler;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringCodec;

import org.json.JSONObject;

/**
 * Copies device info fields between a model and JSON; empty or zero values are skipped on write.
 */
public final class DeviceInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not a DeviceInfoHandler.DeviceInfo.
        readFromJson((DeviceInfoHandler.DeviceInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Returns the object the helper filled, which is the caller's own object when one was
        // passed in.
        return toJson((DeviceInfoHandler.DeviceInfo) jsonModel, jSONObject);
    }

    private static void readFromJson(DeviceInfoHandler.DeviceInfo deviceInfo, JSONObject jSONObject) {
        // A null object skips all assignments, so the model keeps whatever values it already had.
        if (jSONObject != null) {
            // Every string field repeats this pair of steps. optString yields "" for a missing key
            // and the text "null" for a JSON null, and the check that follows folds that "null"
            // text into "". As a result no string field is left null after reading, and a real
            // string "null" also becomes "".
            deviceInfo.platform = jSONObject.optString(ORIM.decrypt(new byte[]{}, 161));
            if (JSONObject.NULL.toString().equals(deviceInfo.platform)) {
                deviceInfo.platform = "";
            }
            // Numeric fields use optInt, which gives 0 for a missing or non-numeric value; a
            // number such as 12.7 is truncated to 12, and the text "12" is parsed to 12.
            deviceInfo.sdkVersionCode = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 126));
            deviceInfo.sdkName = jSONObject.optString(StringCodec.decode(new byte[]{}, 79));
            if (JSONObject.NULL.toString().equals(deviceInfo.sdkName)) {
                deviceInfo.sdkName = "";
            }
            deviceInfo.apiVersion = jSONObject.optString(StringCodec.decode(new byte[]{}, 26));
            if (JSONObject.NULL.toString().equals(deviceInfo.apiVersion)) {
                deviceInfo.apiVersion = "";
            }
            // The int fields read here have no null check because optInt already falls back to 0.
            deviceInfo.apiVersionCode = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 245));
            deviceInfo.sdkType = jSONObject.optInt(StringCodec.decode(new byte[]{}, 181));
            deviceInfo.appVersion = jSONObject.optString(ORIM.decrypt(new byte[]{}, 219));
            if (JSONObject.NULL.toString().equals(deviceInfo.appVersion)) {
                deviceInfo.appVersion = "";
            }
            deviceInfo.appName = jSONObject.optString(ORIM.decrypt(new byte[]{}, 31));
            if (JSONObject.NULL.toString().equals(deviceInfo.appName)) {
                deviceInfo.appName = "";
            }
            deviceInfo.appId = jSONObject.optString(ORIM.decrypt(new byte[]{}, 158));
            if (JSONObject.NULL.toString().equals(deviceInfo.appId)) {
                deviceInfo.appId = "";
            }
            deviceInfo.extraInfo = jSONObject.optString(ORIM.decrypt(new byte[]{}, 104));
            if (JSONObject.NULL.toString().equals(deviceInfo.extraInfo)) {
                deviceInfo.extraInfo = "";
            }
            deviceInfo.sdkId = jSONObject.optString(ORIM.decrypt(new byte[]{}, 106));
            if (JSONObject.NULL.toString().equals(deviceInfo.sdkId)) {
                deviceInfo.sdkId = "";
            }
            deviceInfo.ssid = jSONObject.optString(StringCodec.decode(new byte[]{}, 150));
            if (JSONObject.NULL.toString().equals(deviceInfo.ssid)) {
                deviceInfo.ssid = "";
            }
            deviceInfo.networkType = jSONObject.optString(ORIM.decrypt(new byte[]{}, 114));
            if (JSONObject.NULL.toString().equals(deviceInfo.networkType)) {
                deviceInfo.networkType = "";
            }
            deviceInfo.romVersion = jSONObject.optString(StringCodec.decode(new byte[]{}, 54));
            if (JSONObject.NULL.toString().equals(deviceInfo.romVersion)) {
                deviceInfo.romVersion = "";
            }
            deviceInfo.model = jSONObject.optString(StringCodec.decode(new byte[]{}, 244));
            if (JSONObject.NULL.toString().equals(deviceInfo.model)) {
                deviceInfo.model = "";
            }
            deviceInfo.cpuInfo = jSONObject.optString(ORIM.decrypt(new byte[]{}, 73));
            if (JSONObject.NULL.toString().equals(deviceInfo.cpuInfo)) {
                deviceInfo.cpuInfo = "";
            }
            // osType follows the same optInt rule, so an absent key and an explicit 0 cannot be
            // told apart after reading.
            deviceInfo.osType = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 84));
            deviceInfo.osVersion = jSONObject.optString(StringCodec.decode(new byte[]{}, 205));
            if (JSONObject.NULL.toString().equals(deviceInfo.osVersion)) {
                deviceInfo.osVersion = "";
            }
            // manufacturerId is read as an int; a missing key leaves it at 0, the same value
            // toJson omits.
            deviceInfo.manufacturerId = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 82));
            deviceInfo.language = jSONObject.optString(ORIM.decrypt(new byte[]{}, 128));
            if (JSONObject.NULL.toString().equals(deviceInfo.language)) {
                deviceInfo.language = "";
            }
            deviceInfo.locale = jSONObject.optString(StringCodec.decode(new byte[]{}, 189));
            if (JSONObject.NULL.toString().equals(deviceInfo.locale)) {
                deviceInfo.locale = "";
            }
            deviceInfo.deviceId = jSONObject.optString(StringCodec.decode(new byte[]{}, 195));
            if (JSONObject.NULL.toString().equals(deviceInfo.deviceId)) {
                deviceInfo.deviceId = "";
            }
            // optBoolean yields false when the key is missing or its value is neither a boolean
            // nor the text "true" or "false" in any letter case.
            deviceInfo.isDebug = jSONObject.optBoolean(ORIM.decrypt(new byte[]{}, 211));
            // Screen dimensions are read as ints with 0 as the fallback, so a JSON value of 1080.5
            // becomes 1080.
            deviceInfo.screenWidth = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 145));
            deviceInfo.screenHeight = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 211));
            deviceInfo.androidId = jSONObject.optString(ORIM.decrypt(new byte[]{}, 228));
            if (JSONObject.NULL.toString().equals(deviceInfo.androidId)) {
                deviceInfo.androidId = "";
            }
            deviceInfo.oaid = jSONObject.optString(StringCodec.decode(new byte[]{}, 3));
            if (JSONObject.NULL.toString().equals(deviceInfo.oaid)) {
                deviceInfo.oaid = "";
            }
            deviceInfo.imei = jSONObject.optString(StringCodec.decode(new byte[]{}, 187));
            if (JSONObject.NULL.toString().equals(deviceInfo.imei)) {
                deviceInfo.imei = "";
            }
            deviceInfo.ipAddress = jSONObject.optString(StringCodec.decode(new byte[]{}, 198));
            if (JSONObject.NULL.toString().equals(deviceInfo.ipAddress)) {
                deviceInfo.ipAddress = "";
            }
            // Bar heights use the same optInt fallback of 0, so an object without these keys reads
            // as zero-height bars.
            deviceInfo.statusBarHeight = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 96));
            deviceInfo.titleBarHeight = jSONObject.optInt(StringCodec.decode(new byte[]{}, 99));
            // packageName is the last field read, and it gets the same "null"-to-"" folding as the
            // other strings.
            deviceInfo.packageName = jSONObject.optString(ORIM.decrypt(new byte[]{}, 199));
            if (JSONObject.NULL.toString().equals(deviceInfo.packageName)) {
                deviceInfo.packageName = "";
            }
        }
    }

    private static JSONObject toJson(DeviceInfoHandler.DeviceInfo deviceInfo, JSONObject jSONObject) {
        // Without a target a new object is created, so callers always get a non-null result to use
        // or send.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // String fields are written only when non-null and non-empty; a platform of "" adds no
        // key, and reading the result back still restores "" through the optString default.
        if (!(deviceInfo.platform == null || deviceInfo.platform.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 15), deviceInfo.platform);
        }
        // Numeric fields are written only when non-zero, so negative values are kept: an
        // sdkVersionCode of -1 is written, while 0 is not.
        if (deviceInfo.sdkVersionCode != 0) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 76), deviceInfo.sdkVersionCode);
        }
        if (!(deviceInfo.sdkName == null || deviceInfo.sdkName.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 58), deviceInfo.sdkName);
        }
        if (!(deviceInfo.apiVersion == null || deviceInfo.apiVersion.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 209), deviceInfo.apiVersion);
        }
        if (deviceInfo.apiVersionCode != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 20), deviceInfo.apiVersionCode);
        }
        if (deviceInfo.sdkType != 0) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 214), deviceInfo.sdkType);
        }
        if (!(deviceInfo.appVersion == null || deviceInfo.appVersion.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 243), deviceInfo.appVersion);
        }
        if (!(deviceInfo.appName == null || deviceInfo.appName.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 22), deviceInfo.appName);
        }
        if (!(deviceInfo.appId == null || deviceInfo.appId.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 89), deviceInfo.appId);
        }
        if (!(deviceInfo.extraInfo == null || deviceInfo.extraInfo.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 53), deviceInfo.extraInfo);
        }
        if (!(deviceInfo.sdkId == null || deviceInfo.sdkId.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 212), deviceInfo.sdkId);
        }
        if (!(deviceInfo.ssid == null || deviceInfo.ssid.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 159), deviceInfo.ssid);
        }
        if (!(deviceInfo.networkType == null || deviceInfo.networkType.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 21), deviceInfo.networkType);
        }
        if (!(deviceInfo.romVersion == null || deviceInfo.romVersion.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 196), deviceInfo.romVersion);
        }
        if (!(deviceInfo.model == null || deviceInfo.model.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 201), deviceInfo.model);
        }
        if (!(deviceInfo.cpuInfo == null || deviceInfo.cpuInfo.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 200), deviceInfo.cpuInfo);
        }
        // osType 0 is omitted like any other zero number; a reader of the output then sees it only
        // through the optInt default.
        if (deviceInfo.osType != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 214), deviceInfo.osType);
        }
        if (!(deviceInfo.osVersion == null || deviceInfo.osVersion.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 46), deviceInfo.osVersion);
        }
        // manufacturerId is written only when non-zero, under the key its own decode call returns.
        if (deviceInfo.manufacturerId != 0) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 196), deviceInfo.manufacturerId);
        }
        if (!(deviceInfo.language == null || deviceInfo.language.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 1), deviceInfo.language);
        }
        if (!(deviceInfo.locale == null || deviceInfo.locale.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 219), deviceInfo.locale);
        }
        if (!(deviceInfo.deviceId == null || deviceInfo.deviceId.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 82), deviceInfo.deviceId);
        }
        // Only true is written; false is left out, and optBoolean reads a missing key back as
        // false, so the value survives writing and reading.
        if (deviceInfo.isDebug) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 239), deviceInfo.isDebug);
        }
        // Each screen dimension is added on its own, so a width of 720 with a height of 0 produces
        // only the width key.
        if (deviceInfo.screenWidth != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 41), deviceInfo.screenWidth);
        }
        if (deviceInfo.screenHeight != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 252), deviceInfo.screenHeight);
        }
        if (!(deviceInfo.androidId == null || deviceInfo.androidId.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 30), deviceInfo.androidId);
        }
        if (!(deviceInfo.oaid == null || deviceInfo.oaid.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 207), deviceInfo.oaid);
        }
        if (!(deviceInfo.imei == null || deviceInfo.imei.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 241), deviceInfo.imei);
        }
        if (!(deviceInfo.ipAddress == null || deviceInfo.ipAddress.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 249), deviceInfo.ipAddress);
        }
        // Bar heights of 0 are skipped; a status bar height of 24 with a title bar height of 0
        // adds a single key.
        if (deviceInfo.statusBarHeight != 0) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 87), deviceInfo.statusBarHeight);
        }
        if (deviceInfo.titleBarHeight != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 41), deviceInfo.titleBarHeight);
        }
        // The last string field follows the same null-or-empty rule as the others.
        if (!(deviceInfo.packageName == null || deviceInfo.packageName.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 218), deviceInfo.packageName);
        }
        // The same object is returned with any keys it already held still in place, plus the
        // fields added above.
        return jSONObject;
    }
}
