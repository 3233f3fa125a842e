/*
 * Sends ad info events through CommercialReporter, each carrying a status code, key, value, SDK
 * version code and tk type code. Public methods build the event with InfoEventFactory and pass it
 * to sendReport, which attaches the AdTemplate and ReportParams. Status 1 and 2 use the normal
 * path, sampled at 0.01, while status 4 errors use 0.1. Each public method catches its own
 * failures and forwards them to ServiceProvider.
 */
package com.kwad.sdk.commercial.info;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.commercial.touch.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

/**
 * 广告信息的上报
 */
public final class InfoReporter {

    private static void report(AdTemplate adTemplate, CommercialEvent rawEvent) {
        sendReport(adTemplate, false, rawEvent);
    }

    public static void reportInfo(AdTemplate adTemplate, String key, String value, int sdkVersionCode, int adTkTypeCode) {
        try {
            report(adTemplate, InfoEventFactory.create()
                    .setStatus(2).setKey(key).setValue(value).setSdkVersionCode(sdkVersionCode).setAdTkTypeCode(adTkTypeCode));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Has no try of its own, so callers must catch. setAdTemplate runs before the report is built,
     * so the event and the params share one template.
     */
    private static void sendReport(AdTemplate adTemplate, boolean isError, CommercialEvent event) {
        event.setAdTemplate(adTemplate);
        CommercialReporter.report(ReportBuilder.create()
                .setCategory(StringDecoder.decode(new byte[]{}, 77))
                .setSampleRate(isError ? 0.1 : 0.01)
                .setParams(ReportParams.fromAdTemplate(adTemplate))
                .setTags(ORIM.decrypt(new byte[]{}, 75),
                        ORIM.decrypt(new byte[]{}, 66))
                .setEvent(event));
    }

    public static void reportSimple(AdTemplate adTemplate, String apkUrl, int sdkVersionCode, int adTkTypeCode) {
        try {
            // Sends an error event with an empty key and apkUrl as the value.
            // reportDetailWithError catches its own failures, so this catch mainly covers
            // ORIM.decrypt while it produces the message.
            reportDetailWithError(adTemplate, "", apkUrl, sdkVersionCode, adTkTypeCode, ORIM.decrypt(new byte[]{}, 72));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportDetail(AdTemplate adTemplate, String key, String value, int sdkVersionCode, int adTkTypeCode) {
        try {
            report(adTemplate, InfoEventFactory.create()
                    .setStatus(1).setKey(key).setValue(value).setSdkVersionCode(sdkVersionCode).setAdTkTypeCode(adTkTypeCode));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Sets status 4 and a fixed error code of 100006; the caller's error string becomes the
     * message.
     */
    public static void reportDetailWithError(AdTemplate adTemplate, String key, String value, int sdkVersionCode, int adTkTypeCode, String error) {
        try {
            sendReport(adTemplate, true, InfoEventFactory.create()
                    .setStatus(4).setKey(key).setValue(value).setSdkVersionCode(sdkVersionCode).setAdTkTypeCode(adTkTypeCode).setErrorCode(100006).setErrorMsg(error));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
