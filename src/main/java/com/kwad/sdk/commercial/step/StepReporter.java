/*
 * Reports numbered steps of an ad template as step events, each carrying the caller's result and
 * reason unchanged. Steps 1, 2, 4 and 5 take the non-urgent path at sample rate 0.01. Steps 3 and
 * 6 are error reports sent as urgent at 0.1 with an error code and message. All of them go through
 * submitEventInternal, which attaches the template and uses this class's own category and tags.
 * Every public method catches Throwable and forwards it to
 * ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.step;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.commercial.touch.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import com.zc.dc.StringDecoder;

public final class StepReporter {
    /**
     * Shorthand for the non-urgent path used by the plain step reports.
     */
    private static void submitEvent(AdTemplate adTemplate, CommercialEvent commercialEvent) {
        submitEventInternal(adTemplate, false, commercialEvent);
    }

    /**
     * result and errorReason are forwarded as given, with no validation in this method.
     */
    public static void reportStepOne(AdTemplate adTemplate, int result, String errorReason) {
        try {
            submitEvent(adTemplate, StepEventBuilder.create()
                    .setStep(1)
                    .setReason(errorReason)
                    .setResult(result));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportStepTwo(AdTemplate adTemplate, int result, String errorReason) {
        try {
            submitEvent(adTemplate, StepEventBuilder.create()
                    .setStep(2)
                    .setReason(errorReason)
                    .setResult(result));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * In this class, step 3 is sent only by reportStepThreeError, so the plain step methods skip
     * from two to four.
     */
    public static void reportStepFour(AdTemplate adTemplate, int result, String errorReason) {
        try {
            submitEvent(adTemplate, StepEventBuilder.create()
                    .setStep(4)
                    .setReason(errorReason)
                    .setResult(result));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportStepFive(AdTemplate adTemplate, int result, String errorReason) {
        try {
            submitEvent(adTemplate, StepEventBuilder.create()
                    .setStep(5)
                    .setReason(errorReason)
                    .setResult(result));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * The event is changed in place by attaching the template before it is sent. isUrgent selects
     * the sample rate, 0.1 when true and 0.01 when false, and nothing else.
     */
    private static void submitEventInternal(AdTemplate adTemplate, boolean isUrgent, CommercialEvent commercialEvent) {
        commercialEvent.setAdTemplate(adTemplate);
        CommercialReporter.report(ReportBuilder.create()
                .setCategory(StringDecoder.decode(new byte[]{}, 245))
                .setSampleRate(isUrgent ? 0.1 : 0.01)
                .setParams(ReportParams.fromAdTemplate(adTemplate))
                .setTags(StringDecoder.decode(new byte[]{}, 112), StringDecoder.decode(new byte[]{}, 215))
                .setEvent(commercialEvent));
    }

    /**
     * Uses the fixed error code 100009 and the urgent rate 0.1.
     */
    public static void reportStepThreeError(AdTemplate adTemplate, int result, String errorReason, String errorMsg) {
        try {
            submitEventInternal(adTemplate, true, StepEventBuilder.create()
                    .setStep(3)
                    .setReason(errorReason)
                    .setResult(result)
                    .setErrorCode(100009)
                    .setErrorMsg(errorMsg));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Unlike step 3, the caller supplies the error code, which is passed through unchanged.
     */
    public static void reportStepSixError(AdTemplate adTemplate, int result, String errorReason, int errorCode, String errorMsg) {
        try {
            submitEventInternal(adTemplate, true, StepEventBuilder.create()
                    .setStep(6)
                    .setReason(errorReason)
                    .setResult(result)
                    .setErrorCode(errorCode)
                    .setErrorMsg(errorMsg));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

}
