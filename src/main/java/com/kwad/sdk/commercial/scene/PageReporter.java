/*
 * Sends page events for an AdTemplate at sample rate 0.001. The two public methods differ only in
 * the event name they set, and both forward failures to ServiceProvider.
 */
package com.kwad.sdk.commercial.scene;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.commercial.touch.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

/**
 * 广告业务页面上报
 */
public final class PageReporter {
    /**
     * Attaches the template to the event before building the report. It has no catch, so callers
     * must wrap it.
     */
    private static void report(AdTemplate adTemplate, CommercialEvent event) {
        event.setAdTemplate(adTemplate);
        CommercialReporter.report(ReportBuilder.create()
                .setCategory(ORIM.decrypt(new byte[]{}, 97))
                .setSampleRate(0.001)
                .setParams(ReportParams.fromAdTemplate(adTemplate))
                .setTags(StringDecoder.decode(new byte[]{}, 86),
                        StringDecoder.decode(new byte[]{}, 169))
                .setEvent(event));
    }

    /**
     * Builds a CommercialReportInfo that carries only an event name.
     */
    public static void reportPageBK(AdTemplate adTemplate) {
        try {
            report(adTemplate, CommercialReportInfo.create().setEventName(ORIM.decrypt(new byte[]{}, 69)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Works like reportPageBK but sets a different event name; the category and tags are shared.
     */
    public static void reportPageBL(AdTemplate adTemplate) {
        try {
            report(adTemplate, CommercialReportInfo.create().setEventName(ORIM.decrypt(new byte[]{}, 202)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
