/*
 * Copies a RewardMonitorInfo's fields to and from an org.json JSONObject, one key per field, for
 * the generic JsonParser interface. parseJson and toJson only cast the model and hand off to
 * readInfo and writeInfo, which visit the fields in a fixed order. Every key string is built at
 * call time by ORIM.decrypt or StringDecoder.decode rather than held in a literal. Writing leaves
 * out any field equal to its Java default (0, false, null or empty). Reading gives an absent key
 * the optInt, optLong, optBoolean or optString default (0, false or an empty string).
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

/**
 * Holds no fields, so a single instance can serve any number of models and threads without shared
 * state.
 */
public final class RewardMonitorJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException for any other JsonModel type. A null model passes the
        // cast, but if json is non-null it fails with NullPointerException at the first field
        // assignment.
        readInfo((RewardMonitorInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        // Returns whatever writeInfo returns: the caller's json filled in place, or a new object
        // when json is null. A null model throws NullPointerException at the first field read,
        // even when json is null.
        return writeInfo((RewardMonitorInfo) model, json);
    }

    private static void readInfo(RewardMonitorInfo info, JSONObject json) {
        // A null json is a no-op. Every field keeps the value it had before the call rather than
        // being reset to its default.
        if (json != null) {
            // A missing key, or one whose value cannot be coerced to a number, gives 0 from optInt
            // and optLong. An explicit zero in the data therefore looks the same as an absent key.
            info.loadType = json.optInt(ORIM.decrypt(new byte[0], 84));
            info.loadStatus = json.optInt(ORIM.decrypt(new byte[0], 28));
            info.adCount = json.optInt(StringDecoder.decode(new byte[0], 76));
            info.loadDataDuration = json.optLong(ORIM.decrypt(new byte[0], 219));
            info.downloadDuration = json.optLong(ORIM.decrypt(new byte[0], 33));
            info.totalDuration = json.optLong(StringDecoder.decode(new byte[0], 251));
            info.downloadType = json.optInt(StringDecoder.decode(new byte[0], 135));
            info.downloadSize = json.optLong(StringDecoder.decode(new byte[0], 186));
            info.creativeId = json.optLong(ORIM.decrypt(new byte[0], 131));
            // optString returns an empty string for a missing key but can return the text "null"
            // for a JSON null value. The next check turns that back into an empty string, and a
            // real string value "null" is emptied the same way.
            info.videoUrl = json.optString(StringDecoder.decode(new byte[0], 8));
            if (JSONObject.NULL.toString().equals(info.videoUrl)) {
                info.videoUrl = "";
            }
            info.videoDuration = json.optLong(ORIM.decrypt(new byte[0], 69));
            info.dataLoadInterval = json.optLong(StringDecoder.decode(new byte[0], 159));
            info.dataDownloadInterval = json.optLong(ORIM.decrypt(new byte[0], 148));
            info.adSceneType = json.optInt(ORIM.decrypt(new byte[0], 138));
            info.renderDuration = json.optLong(ORIM.decrypt(new byte[0], 250));
            info.currentDuration = json.optLong(StringDecoder.decode(new byte[0], 199));
            info.pageStatus = json.optInt(StringDecoder.decode(new byte[0], 43));
            info.subStage = json.optString(StringDecoder.decode(new byte[0], 194));
            if (JSONObject.NULL.toString().equals(info.subStage)) {
                info.subStage = "";
            }
            info.launchFrom = json.optString(StringDecoder.decode(new byte[0], 119));
            if (JSONObject.NULL.toString().equals(info.launchFrom)) {
                info.launchFrom = "";
            }
            info.rewardType = json.optInt(StringDecoder.decode(new byte[0], 117));
            info.taskType = json.optInt(StringDecoder.decode(new byte[0], 140));
            info.taskStep = json.optInt(ORIM.decrypt(new byte[0], 2));
            // optLong truncates a fractional number, so 12.9 is stored as 12.
            info.posId = json.optLong(StringDecoder.decode(new byte[0], 139));
            info.materialType = json.optInt(StringDecoder.decode(new byte[0], 143));
            info.materialRenderType = json.optString(StringDecoder.decode(new byte[0], 98));
            if (JSONObject.NULL.toString().equals(info.materialRenderType)) {
                info.materialRenderType = "";
            }
            info.operationType = json.optInt(ORIM.decrypt(new byte[0], 84));
            info.tkRenderType = json.optInt(StringDecoder.decode(new byte[0], 123));
            info.callbackType = json.optString(ORIM.decrypt(new byte[0], 120));
            if (JSONObject.NULL.toString().equals(info.callbackType)) {
                info.callbackType = "";
            }
            // optBoolean also accepts the strings "true" or "false" in any case. Any other value,
            // or a missing key, gives false.
            info.enableRewardLayoutOptimise = json.optBoolean(StringDecoder.decode(new byte[0], 209));
            info.enableFullscreenLayoutOptimise = json.optBoolean(ORIM.decrypt(new byte[0], 144));
            info.rewardTaskType = json.optInt(StringDecoder.decode(new byte[0], 183));
            info.fraudVerifyType = json.optInt(ORIM.decrypt(new byte[0], 175));
            info.fraudVerifyCode = json.optInt(StringDecoder.decode(new byte[0], 75));
            // This is the last field read. The null-to-empty rule applied here is the same one
            // used for every String field above.
            info.interceptReason = json.optString(ORIM.decrypt(new byte[0], 146));
            if (JSONObject.NULL.toString().equals(info.interceptReason)) {
                info.interceptReason = "";
            }
        }
    }

    /**
     * The result is never null. The passed-in json is mutated and returned, or a fresh JSONObject
     * is created when none is given.
     */
    private static JSONObject writeInfo(RewardMonitorInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each numeric field is written only when non-zero. A loadType of 0 adds no key, while 3
        // adds one with value 3, so consumers must treat a missing key as 0.
        int loadType = info.loadType;
        if (loadType != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[0], 220), loadType);
        }
        int loadStatus = info.loadStatus;
        if (loadStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 155), loadStatus);
        }
        int adCount = info.adCount;
        if (adCount != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[0], 116), adCount);
        }
        long loadDataDuration = info.loadDataDuration;
        if (loadDataDuration != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[0], 102), loadDataDuration);
        }
        long downloadDuration = info.downloadDuration;
        if (downloadDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 110), downloadDuration);
        }
        long totalDuration = info.totalDuration;
        if (totalDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 15), totalDuration);
        }
        int downloadType = info.downloadType;
        if (downloadType != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[0], 144), downloadType);
        }
        long downloadSize = info.downloadSize;
        if (downloadSize != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[0], 131), downloadSize);
        }
        long creativeId = info.creativeId;
        if (creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 30), creativeId);
        }
        // A null or empty videoUrl writes nothing. This matches the empty string that readInfo's
        // optString gives for a missing key.
        String videoUrl = info.videoUrl;
        if (videoUrl != null && !videoUrl.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[0], 62), info.videoUrl);
        }
        long videoDuration = info.videoDuration;
        if (videoDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 220), videoDuration);
        }
        long dataLoadInterval = info.dataLoadInterval;
        if (dataLoadInterval != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[0], 99), dataLoadInterval);
        }
        long dataDownloadInterval = info.dataDownloadInterval;
        if (dataDownloadInterval != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[0], 150), dataDownloadInterval);
        }
        int adSceneType = info.adSceneType;
        if (adSceneType != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[0], 109), adSceneType);
        }
        long renderDuration = info.renderDuration;
        if (renderDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 50), renderDuration);
        }
        long currentDuration = info.currentDuration;
        if (currentDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 135), currentDuration);
        }
        int pageStatus = info.pageStatus;
        if (pageStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 208), pageStatus);
        }
        String subStage = info.subStage;
        if (subStage != null && !subStage.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 184), info.subStage);
        }
        String launchFrom = info.launchFrom;
        if (launchFrom != null && !launchFrom.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[0], 190), info.launchFrom);
        }
        int rewardType = info.rewardType;
        if (rewardType != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[0], 51), rewardType);
        }
        int taskType = info.taskType;
        if (taskType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 250), taskType);
        }
        int taskStep = info.taskStep;
        if (taskStep != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[0], 214), taskStep);
        }
        long posId = info.posId;
        if (posId != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[0], 80), posId);
        }
        int materialType = info.materialType;
        if (materialType != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[0], 246), materialType);
        }
        String materialRenderType = info.materialRenderType;
        if (materialRenderType != null && !materialRenderType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 174), info.materialRenderType);
        }
        int operationType = info.operationType;
        if (operationType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 175), operationType);
        }
        int tkRenderType = info.tkRenderType;
        if (tkRenderType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 216), tkRenderType);
        }
        String callbackType = info.callbackType;
        if (callbackType != null && !callbackType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 227), info.callbackType);
        }
        // Booleans are written only when true, because false is already what optBoolean returns
        // for an absent key.
        boolean enableRewardLayoutOptimise = info.enableRewardLayoutOptimise;
        if (enableRewardLayoutOptimise) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[0], 127), enableRewardLayoutOptimise);
        }
        boolean enableFullscreenLayoutOptimise = info.enableFullscreenLayoutOptimise;
        if (enableFullscreenLayoutOptimise) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[0], 186), enableFullscreenLayoutOptimise);
        }
        int rewardTaskType = info.rewardTaskType;
        if (rewardTaskType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 118), rewardTaskType);
        }
        // The fraud verification values follow the same zero-means-absent rule. A verification
        // code of 0 cannot be told apart from no code at all.
        int fraudVerifyType = info.fraudVerifyType;
        if (fraudVerifyType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 157), fraudVerifyType);
        }
        int fraudVerifyCode = info.fraudVerifyCode;
        if (fraudVerifyCode != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[0], 14), fraudVerifyCode);
        }
        String interceptReason = info.interceptReason;
        if (interceptReason != null && !interceptReason.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 141), info.interceptReason);
        }
        // Keys already present in a passed-in json are left untouched for fields this method
        // skipped. A reused object can therefore still carry earlier values for fields that are
        // now zero, false or empty.
        return json;
    }
}
