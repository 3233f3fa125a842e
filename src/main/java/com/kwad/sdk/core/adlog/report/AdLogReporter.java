/*
 * Turns AdLogQueue events into commercial reports. Each public method builds AdLogReportParams
 * with an action code and the queue size the caller passes, and two of them add a duration. All of
 * them share one private report() that adds fields from the record and config. Every public method
 * catches any Throwable and forwards it to ServiceProvider, so a reporting failure never reaches
 * the queue.
 */
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.core.adlog.builder.AdLogInfo;
import com.kwad.sdk.core.adlog.queue.AdLogConfig;
import com.kwad.sdk.core.adlog.queue.AdLogRecord;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.zc.dc.StringCipher;

import com.zc.dc.StringDecoder;

public final class AdLogReporter {
    /**
     * Action 2. AdLogQueue.log calls this after appending, so pendingSize counts the new record.
     */
    public static void reportRetry(AdLogRecord record, AdLogConfig config, int pendingSize) {
        try {
            reportDefault(
                    record, config,
                    AdLogReportParams.create()
                            .setAction(2)
                            .setCount(pendingSize)
            );
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * Action 6 with the record's age in ms, sent with the flag set; pollForRetry uses it for
     * records past retryTimeout.
     */
    public static void reportRetryWithDuration(
            AdLogRecord record,
            AdLogConfig config,
            int pendingSize,
            long durationMs
    ) {
        try {
            report(
                    record, config, true,
                    AdLogReportParams.create()
                            .setAction(6)
                            .setCount(pendingSize)
                            .setDuration(durationMs)
            );
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * Action 3, sent with the flag set, when log() finds retryCount at or above maxRetryCount.
     */
    public static void reportGiveUp(AdLogRecord record, AdLogConfig config, int pendingSize) {
        try {
            report(
                    record, config, true,
                    AdLogReportParams.create()
                            .setAction(3)
                            .setCount(pendingSize)
            );
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * Action 4 with the default flag, sent by pollForRetry for each record it removes, before the
     * age check.
     */
    public static void reportDrop(AdLogRecord record, AdLogConfig config, int pendingSize) {
        try {
            reportDefault(
                    record, config,
                    AdLogReportParams.create()
                            .setAction(4)
                            .setCount(pendingSize)
            );
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * Action 7 with the flag set, for the oldest record removed when the queue is full;
     * pendingSize is the size after that removal.
     */
    public static void reportEvict(AdLogRecord record, AdLogConfig config, int pendingSize) {
        try {
            report(
                    record, config, true,
                    AdLogReportParams.create()
                            .setAction(7)
                            .setCount(pendingSize)
            );
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * Action 1, the first report log() makes for each record that gets past the filters.
     */
    public static void reportSend(AdLogRecord record, AdLogConfig config, int pendingSize) {
        try {
            reportDefault(
                    record, config,
                    AdLogReportParams.create()
                            .setAction(1)
                            .setCount(pendingSize)
            );
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * Action 5 with the age in ms, for a record that passes the age check and is returned for
     * retry.
     */
    public static void reportSendWithDuration(
            AdLogRecord record,
            AdLogConfig config,
            int pendingSize,
            long durationMs
    ) {
        try {
            reportDefault(
                    record, config,
                    AdLogReportParams.create()
                            .setAction(5)
                            .setCount(pendingSize)
                            .setDuration(durationMs)
            );
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    private static void reportDefault(AdLogRecord record, AdLogConfig config, AdLogReportParams adLogReportParams) {
        report(record, config, false, adLogReportParams);
    }

    /**
     * Reads record.adLogInfo and its adTemplate, so a null record or null info throws here and is
     * caught by the calling public method. The flag picks the rate given to setSampleRate: 1.0
     * when true and 0.1 (1.0E-1) when false. Of the seven actions, only 3, 6 and 7 use 1.0.
     */
    private static void report(AdLogRecord record, AdLogConfig config, boolean sampling, AdLogReportParams adLogReportParams) {
        AdLogInfo adLogInfo = record.adLogInfo;
        AdTemplate adTemplate = adLogInfo.adTemplate;
        adLogReportParams
                .setType(adLogInfo.type)
                .setRetryCount(record.retryCount)
                .setScene(record.scene)
                .setReason(record.reason)
                .setMaxPendingSize(config.maxPendingSize)
                .setFilterOnly(config.filterOnly)
                .setAdTemplate(adTemplate);
        CommercialReporter.report(
                ReportBuilder.create()
                        .setEvent(StringCipher.decode(new byte[]{}, 133))
                        .setSampleRate(sampling ? 1.0 : 1.0E-1)
                        .setReportParams(ReportParams.fromTemplate(adTemplate))
                        .put(StringCipher.decode(new byte[]{}, 232), StringDecoder.decode(new byte[]{}, 203))
                        .build(adLogReportParams)
        );
    }
}
