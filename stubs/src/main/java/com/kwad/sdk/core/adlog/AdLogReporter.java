package com.kwad.sdk.core.adlog;

import android.text.TextUtils;

import com.kwad.sdk.ApiUrls;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.core.adlog.builder.AdLogInfo;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.adlog.queue.AdLogQueue;
import com.kwad.sdk.core.adlog.queue.AdLogRecord;
import com.kwad.sdk.core.adlog.report.TemplateReporter;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;


// Stand-in for the Kuaishou ad SDK's ad-log reporter: an ad action (the action type: 1 an impression,
// 2 a click, others by number) is posted as JSON to ApiUrls.getAdLogUrl() in the background; a log that
// can't be sent goes to the SDK's retry queue (AdLogQueue), which AdLogFlusher sends again.
public final class AdLogReporter {
    private AdLogReporter() {
    }

    public static void report(AdTemplate adTemplate, int actionType) {
        report(adTemplate, actionType, null);
    }

    public static void report(AdTemplate adTemplate, int actionType, JSONObject extra) {
        AdLogInfo info = AdLogInfo.create();
        info.type = actionType;
        info.actionType = actionType;
        info.adTemplate = adTemplate;
        info.timestamp = System.currentTimeMillis();
        if (extra != null) {
            info.extraData = extra.toString();
        }
        send(info);
    }

    public static void reportDeepLinkSuccess(AdTemplate adTemplate, String url, int source, JSONObject extra) {
        AdLogInfo info = AdLogInfo.create();
        info.type = 320;
        info.actionType = 320;
        info.adTemplate = adTemplate;
        info.sourceName = url;
        info.downloadSource = source;
        info.timestamp = System.currentTimeMillis();
        send(info);
    }

    public static void reportDeepLinkFailure(AdTemplate adTemplate, String url, int source, JSONObject extra) {
        AdLogInfo info = AdLogInfo.create();
        info.type = 321;
        info.actionType = 321;
        info.adTemplate = adTemplate;
        info.sourceName = url;
        info.downloadSource = source;
        info.timestamp = System.currentTimeMillis();
        send(info);
    }

    // The ad pages' own logs, each under the stand-in's action number for it.
    private static final int ACTION_CLICK = 2;
    private static final int ACTION_CLOSE = 14;
    private static final int ACTION_SKIP = 17;
    private static final int ACTION_BACK = 18;
    private static final int ACTION_END_CARD_SHOW = 20;
    private static final int ACTION_END_CARD_HIDE = 21;
    private static final int ACTION_END_CARD_CLICK = 22;
    private static final int ACTION_REWARD_READY = 23;

    public static void reportAdAction(AdTemplate adTemplate, int actionType, JSONObject extra) {
        report(adTemplate, actionType, extra);
    }

    public static void reportEvent(AdTemplate adTemplate, int actionType, JSONObject extra) {
        report(adTemplate, actionType, extra);
    }

    public static void reportStatus(AdTemplate adTemplate, int actionType) {
        report(adTemplate, actionType, null);
    }

    public static void reportClose(AdTemplate adTemplate) {
        report(adTemplate, ACTION_CLOSE, null);
    }

    public static void reportBackPressed(AdTemplate adTemplate) {
        report(adTemplate, ACTION_BACK, null);
    }

    public static void reportSkip(AdTemplate adTemplate, JSONObject extra) {
        report(adTemplate, ACTION_SKIP, extra);
    }

    public static void reportEndCardShow(AdTemplate adTemplate, JSONObject extra) {
        report(adTemplate, ACTION_END_CARD_SHOW, extra);
    }

    public static void reportEndCardHide(AdTemplate adTemplate, JSONObject extra) {
        report(adTemplate, ACTION_END_CARD_HIDE, extra);
    }

    /** A click on the end card: the result (1 opened in the market, 0 in the app) and where it came from. */
    public static void reportEndCard(AdTemplate adTemplate, int result, int source) {
        AdLogInfo info = AdLogInfo.create();
        info.statusCode = result;
        info.downloadSource = source;
        send(adTemplate, ACTION_END_CARD_CLICK, info, null);
    }

    public static void reportRewardReady(AdTemplate adTemplate, boolean neoScan) {
        AdLogInfo info = AdLogInfo.create();
        info.sceneType = neoScan ? 1 : 0;
        send(adTemplate, ACTION_REWARD_READY, info, null);
    }

    public static void reportPlayStatus(AdTemplate adTemplate, int actionType, long playTime, int playPercent,
            long showTime, JSONObject extra) {
        AdLogInfo info = AdLogInfo.create();
        info.playDuration = playTime;
        info.playPercent = playPercent;
        info.timestamp = showTime;
        send(adTemplate, actionType, info, extra);
    }

    public static void reportAdClick(AdTemplate adTemplate, AdLogParamsBuilder params, JSONObject extra) {
        send(adTemplate, ACTION_CLICK, params.getParams(), extra);
    }

    public static void reportAdClickWithParams(AdTemplate adTemplate, AdLogInfo info, JSONObject extra) {
        send(adTemplate, ACTION_CLICK, info, extra);
    }

    /** Logs the action the parameters name (a click when they name none). */
    public static void logTemplate(AdTemplate adTemplate, JSONObject extra, AdLogParamsBuilder params) {
        AdLogInfo info = params.getParams();
        send(adTemplate, info.actionType == 0 ? ACTION_CLICK : info.actionType, info, extra);
    }

    private static void send(AdTemplate adTemplate, int actionType, AdLogInfo info, JSONObject extra) {
        info.type = actionType;
        info.actionType = actionType;
        info.adTemplate = adTemplate;
        if (info.timestamp == 0) {
            info.timestamp = System.currentTimeMillis();
        }
        if (extra != null) {
            info.extraData = extra.toString();
        }
        send(info);
    }

    static JSONObject toParams(AdLogInfo info) {
        JSONObject params = new JSONObject();
        JsonUtils.putValue(params, "actionType", info.actionType);
        JsonUtils.putValue(params, "llsid", info.adTemplate == null ? 0 : info.adTemplate.llsid);
        JsonUtils.putValue(params, "posId", info.adTemplate == null ? 0 : info.adTemplate.posId);
        JsonUtils.putValue(params, "timestamp", info.timestamp);
        JsonUtils.putValue(params, "extra", info.extraData);
        return params;
    }

    private static void send(final AdLogInfo info) {
        GlobalThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String url = ApiUrls.getAdLogUrl();
                JSONObject params = toParams(info);
                String error = post(url, params);
                if (error != null) {
                    AdLogQueue.getInstance().log(null, url, params, info, 1, error);
                    TemplateReporter.reportSendFailed(info.adTemplate, 0, url, -1, error, null);
                }
            }
        });
    }

    /** Sends a record from the retry queue again; back into the queue when it fails. */
    static void resend(AdLogRecord record) {
        String url = TextUtils.isEmpty(record.url) ? ApiUrls.getAdLogUrl() : record.url;
        String error = post(url, record.params);
        if (error != null) {
            AdLogQueue.getInstance().log(record, url, record.params, record.adLogInfo, record.scene, error);
        }
    }

    /** Posts the parameters; null when the server took them, else what went wrong. */
    private static String post(String url, JSONObject params) {
        return CommercialReporter.postJson(url, String.valueOf(params));
    }
}
