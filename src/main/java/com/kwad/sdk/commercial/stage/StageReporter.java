/*
 * Reports an ad template's progress stages as CommercialStatus events. Each public method sets a
 * stage number and message, and all of them go through submitEventInternal, which attaches the
 * template and sends the event with fixed category and tags. Stages 1 to 5 take the non-urgent
 * path at sample rate 0.01. The error report uses stage 6, code 100007 and the urgent rate 0.1.
 * Every public method catches Throwable and forwards it to
 * ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.stage;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.commercial.touch.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import com.zc.dc.StringDecoder;

public final class StageReporter {

    /**
     * Shorthand for the non-urgent path, which is used by every stage report except the error one.
     */
    private static void submitEvent(AdTemplate adTemplate, CommercialEvent commercialEvent) {
        submitEventInternal(adTemplate, false, commercialEvent);
    }

    /**
     * Sent as urgent, so it is sampled at 0.1 instead of 0.01. It carries stage 6, error code
     * 100007 and both the message and the error text.
     */
    public static void reportErrorWithMessage(AdTemplate adTemplate, String message, String errorMsg) {
        try {
            submitEventInternal(adTemplate, true, CommercialStatus.create()
                    .setStage(6)
                    .setMessage(message)
                    .setErrorCode(100007)
                    .setErrorMsg(errorMsg));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Carries the stage number and message only, with no error code.
     */
    public static void reportStageOne(AdTemplate adTemplate, String message) {
        try {
            submitEvent(adTemplate, CommercialStatus.create()
                    .setStage(1)
                    .setMessage(message));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportStageTwo(AdTemplate adTemplate, String message) {
        try {
            submitEvent(adTemplate, CommercialStatus.create()
                    .setStage(2)
                    .setMessage(message));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportStageThree(AdTemplate adTemplate, String message) {
        try {
            submitEvent(adTemplate, CommercialStatus.create()
                    .setStage(3)
                    .setMessage(message));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportStageFour(AdTemplate adTemplate, String message) {
        try {
            submitEvent(adTemplate, CommercialStatus.create()
                    .setStage(4)
                    .setMessage(message));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Stage 5 is the last non-urgent stage. Stage 6 is reserved for reportErrorWithMessage.
     */
    public static void reportStageFive(AdTemplate adTemplate, String message) {
        try {
            submitEvent(adTemplate, CommercialStatus.create()
                    .setStage(5)
                    .setMessage(message));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * setAdTemplate changes the passed event before the report is built, so the event carries the
     * template as well as the ReportParams taken from it. isUrgent changes only the sample rate:
     * true gives 0.1, false gives 0.01.
     */
    private static void submitEventInternal(AdTemplate adTemplate, boolean isUrgent, CommercialEvent commercialEvent) {
        commercialEvent.setAdTemplate(adTemplate);
        CommercialReporter.report(ReportBuilder.create()
                .setCategory(StringDecoder.decode(new byte[]{}, 173))
                .setSampleRate(isUrgent ? 0.1 : 0.01)
                .setParams(ReportParams.fromAdTemplate(adTemplate))
                .setTags(StringDecoder.decode(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 180))
                .setEvent(commercialEvent));
    }
}
