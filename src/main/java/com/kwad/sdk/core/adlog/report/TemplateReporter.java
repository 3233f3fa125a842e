/*
 * Reports ad template events as commercial events. Each public method builds TemplateReportParams
 * with an action code, the count passed in and the template. The four methods that take error
 * arguments also set a string into the url field, plus an error code and message. A private
 * report() marks the params as a retry when a queued AdLogRecord is given, then picks the event
 * name and two sample rates from one flag. Each public method catches any Throwable and forwards
 * it to ServiceProvider.
 */
package com.kwad.sdk.core.adlog.report;

import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.core.adlog.queue.AdLogRecord;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.zc.dc.StringCipher;

import com.zc.dc.StringDecoder;

public final class TemplateReporter {
    /**
     * Action 2 on the default path; the pendingLog argument decides whether retry fields are
     * added.
     */
    public static void reportRetry(AdTemplate adTemplate, int pendingSize, AdLogRecord pendingLog) {
        try {
            reportDefault(
                    adTemplate, pendingLog,
                    TemplateReportParams.create()
                            .setAction(2)
                            .setCount(pendingSize)
                            .setAdTemplate(adTemplate)
            );
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * Action 5 on the flagged path, with response stored through setUrl. It shares action 5 with
     * reportSendFailed but differs in event name and sample rates, and it sends the caller's error
     * code.
     */
    public static void reportRetrySendError(
            AdTemplate adTemplate, int pendingSize, String response,
            int sendErrorCode, String sendErrorMessage, AdLogRecord pendingLog
    ) {
        try {
            report(
                    adTemplate, pendingLog, true,
                    TemplateReportParams.create()
                            .setAction(5)
                            .setCount(pendingSize)
                            .setUrl(response)
                            .setErrorCode(sendErrorCode)
                            .setErrorMsg(sendErrorMessage)
                            .setAdTemplate(adTemplate)
            );
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * Action 4 on the flagged path, with subErrorMessage going into the url field.
     */
    public static void reportGiveUp(
            AdTemplate adTemplate, int pendingSize, String subErrorMessage,
            int sendErrorCode, String sendErrorMessage, AdLogRecord pendingLog
    ) {
        try {
            report(
                    adTemplate, pendingLog, true,
                    TemplateReportParams.create()
                            .setAction(4)
                            .setCount(pendingSize)
                            .setUrl(subErrorMessage)
                            .setErrorCode(sendErrorCode)
                            .setErrorMsg(sendErrorMessage)
                            .setAdTemplate(adTemplate)
            );
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * Action 3 on the flagged path, with requestUrlTag going into the url field.
     */
    public static void reportDrop(
            AdTemplate adTemplate, int pendingSize, String requestUrlTag,
            int sendErrorCode, String sendErrorMessage, AdLogRecord pendingLog
    ) {
        try {
            report(
                    adTemplate, pendingLog, true,
                    TemplateReportParams.create()
                            .setAction(3)
                            .setCount(pendingSize)
                            .setUrl(requestUrlTag)
                            .setErrorCode(sendErrorCode)
                            .setErrorMsg(sendErrorMessage)
                            .setAdTemplate(adTemplate)
            );
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * Action 1 on the default path, with no error fields.
     */
    public static void reportSend(AdTemplate adTemplate, int pendingSize, AdLogRecord pendingLog) {
        try {
            reportDefault(
                    adTemplate, pendingLog,
                    TemplateReportParams.create()
                            .setAction(1)
                            .setCount(pendingSize)
                            .setAdTemplate(adTemplate)
            );
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * Action 5 on the default path. The string named sendErrorCode fills the url field, and the
     * error code sent is the constant 100004.
     */
    public static void reportSendFailed(
            AdTemplate adTemplate, int pendingSize, String sendErrorCode,
            int sendErrorCodeNumber, String sendErrorMessage, AdLogRecord pendingLog
    ) {
        try {
            reportDefault(
                    adTemplate, pendingLog,
                    TemplateReportParams.create()
                            .setAction(5)
                            .setCount(pendingSize)
                            .setUrl(sendErrorCode)
                            .setErrorCode(100004)
                            .setErrorMsg(sendErrorMessage)
                            .setAdTemplate(adTemplate)
            );
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * Shorthand for report with the flag false, used by reportSend, reportRetry and
     * reportSendFailed.
     */
    private static void reportDefault(
            AdTemplate adTemplate, @Nullable AdLogRecord pendingLog,
            TemplateReportParams templateReportParams
    ) {
        report(adTemplate, pendingLog, false, templateReportParams);
    }

    /**
     * The flag chooses between two event names and two rate pairs. True gives setSampleRate 0.01
     * and setSecondarySampleRate 1.0; false gives 1.0E-4 (0.0001) and 0.01. Params for a null
     * pendingLog carry neither the retry flag nor a retry count.
     */
    private static void report(
            AdTemplate adTemplate, @Nullable AdLogRecord pendingLog,
            boolean successOrFailed, TemplateReportParams templateReportParams
    ) {
        // a record that came from the retry queue is tagged with its retry count
        if (pendingLog != null) {
            templateReportParams.setRetry(1)
                    .setRetryCount(pendingLog.retryCount);
        }
        CommercialReporter.report(
                ReportBuilder.create()
                        .setEvent(successOrFailed
                                ? StringCipher.decode(new byte[]{}, 57)
                                : StringDecoder.decode(new byte[]{}, 82))
                        .setSampleRate(successOrFailed ? 0.01 : 1.0E-4)
                        .setSecondarySampleRate(successOrFailed ? 1.0 : 0.01)
                        .setReportParams(ReportParams.fromTemplate(adTemplate))
                        .put(StringCipher.decode(new byte[]{}, 15),
                                StringDecoder.decode(new byte[]{}, 140))
                        .build(templateReportParams)
        );
    }
}
