/*
 * Sends commercial report events about an ad to CommercialReporter, each public method tagging a
 * CommercialReportInfo with a fixed type code (1 display, 2 status, 3 detail, 4 action). All
 * events except reportAdInfo pass through sendEvent. sendEvent drops an event whose url contains
 * an entry of the block list, which is parsed from AdConfigService's config on each check. Every
 * public method catches any Throwable and hands it to ServiceProvider.reportSdkCaughtException, so
 * reporting never throws to the caller.
 */
package com.kwad.sdk.commercial.report;

import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.commercial.info.CommercialInfo;
import com.kwad.sdk.core.ConfigSourceFactory;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AdConfigService;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.List;

import com.zc.dc.O0000;

public final class ReportUtils {
    /**
     * Last parsed block list config. loadConfig replaces it only when the config string is
     * non-empty, so an empty string keeps the earlier parsed value, or null if none was ever
     * parsed.
     */
    private static ReportConfig cachedConfig;

    /**
     * Reads the config string from AdConfigService and parses it again on every call, so each
     * block list check sees the current config.
     */
    private static ReportConfig loadConfig() {
        String config = ServiceProvider.get(AdConfigService.class).getReportBlockListConfig();
        if (!TextUtils.isEmpty(config)) {
            // The factory gives JsonUtils a fresh ReportConfig to fill from the JSON.
            cachedConfig = JsonUtils.parseJson(config, new ConfigSourceFactory() {
                private static ReportConfig createConfig() {
                    return new ReportConfig();
                }

                @Override
                public final JsonModel createModel() {
                    return createConfig();
                }
            });
        }
        return cachedConfig;
    }

    // URLs containing any configured block list entry are not reported.
    private static boolean isInBlockList(String url) {
        // A null or empty url never matches, so such events are always sent.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        ReportConfig reportConfig = loadConfig();
        if (reportConfig == null) {
            return false;
        }
        List<String> blockList = reportConfig.blockList;
        if (blockList == null) {
            return false;
        }
        for (String str : blockList) {
            // Empty entries are skipped because contains("") is true for every url and would block
            // all events.
            if (!TextUtils.isEmpty(str)) {
                if (url.contains(str)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sampled path: alwaysReport is false, so the sample rate becomes 0.001.
     */
    private static void reportEvent(AdTemplate adTemplate, CommercialReportInfo commercialReportInfo) {
        sendEvent(adTemplate, false, commercialReportInfo);
    }

    /**
     * alwaysReport selects both the category and the sample rate (1.0 when true, 0.001 when
     * false). commercialReportInfo must be non-null, since its url is read first.
     */
    private static void sendEvent(AdTemplate adTemplate, boolean alwaysReport, CommercialReportInfo commercialReportInfo) {
        if (isInBlockList(commercialReportInfo.url)) {
            return;
        }
        CommercialReporter.report(ReportBuilder.create().setCategory(alwaysReport ?
                ORIM.O0000(new byte[]{}, 147) : ORIM.O0000(new byte[]{}, 211)).setSampleRate(alwaysReport ? 1.0 : 0.001)
                .setAdParams(ReportParams.fromTemplate(adTemplate)).setEvent(O0000.O0000(new byte[]{}, 11), O0000.O0000(new byte[]{}, 161)).setMessage(commercialReportInfo));
    }

    public static void reportAction(AdTemplate adTemplate, int actionType, String url) {
        try {
            // The actionType goes into subType and the url is what the block list is tested
            // against.
            reportEvent(adTemplate, CommercialReportInfo.create().setType(4).setSubType(actionType).setUrl(url).setAdTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Goes straight to CommercialReporter with sample rate 1.0 and its own category and event,
     * skipping the block list. It sends a CommercialInfo rather than a CommercialReportInfo.
     */
    public static void reportAdInfo(AdTemplate adTemplate, String uuid, String link, String adBaseInfo, String extraData) {
        try {
            CommercialReporter.report(ReportBuilder.create().setCategory(O0000.O0000(new byte[]{}, 159)).setSampleRate(1.0)
                    .setAdParams(ReportParams.fromTemplate(adTemplate)).setEvent(O0000.O0000(new byte[]{}, 148), O0000.O0000(new byte[]{}, 92))
                    .setMessage(CommercialInfo.create().setUuid(uuid).setLink(link).setAdBaseInfo(adBaseInfo).setExtraData(extraData).setAdTemplate(adTemplate))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportDisplay(AdTemplate adTemplate, int area, String url) {
        try {
            // The display area becomes the subType; sent on the sampled path.
            reportEvent(adTemplate, CommercialReportInfo.create().setType(1).setSubType(area).setUrl(url).setAdTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportDetail(AdTemplate adTemplate, int location, String action, String content, int skipStatus, String toolbar, int status) {
        try {
            // The only caller using alwaysReport true. action is stored as the url, so the block
            // list is matched against it, and skipStatus fills the reason field.
            sendEvent(adTemplate, true, CommercialReportInfo.create().setType(3).setSubType(location).setUrl(action).setContent(content).setReason(skipStatus).setExtra(toolbar).setStatus(status).setAdTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportStatus(AdTemplate adTemplate, int location, String action, int reason, int type) {
        try {
            // The type parameter fills the status field, while the record's own type stays 2;
            // action is stored as the url.
            reportEvent(adTemplate, CommercialReportInfo.create().setType(2).setSubType(location).setUrl(action).setStatus(type).setReason(reason).setAdTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
    /**
     * Filled from JSON through the annotation; blockList stays null when the JSON lacks it, which
     * isInBlockList treats as an empty list.
     */
    @KsJson
    public static class ReportConfig extends ResponseModel {
        public List<String> blockList;
    }
}
