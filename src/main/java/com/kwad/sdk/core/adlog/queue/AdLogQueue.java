/*
 * Keeps a first-in first-out list of ad log records and reports each change to it through
 * AdLogReporter. log() filters by config, builds a record when none is given, gives up on records
 * at maxRetryCount, evicts the oldest when the list is full and then appends. pollForRetry() takes
 * the oldest record out again and discards it when it is older than retryTimeout seconds.
 * flushOnUiThread() hands AdLogFlusher.flush to the UI thread when anything is queued. All of this
 * state belongs to the one instance held by Holder.
 */
package com.kwad.sdk.core.adlog.queue;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.ConfigSourceFactory;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.AdLogFlusher;
import com.kwad.sdk.core.adlog.report.AdLogReporter;
import com.kwad.sdk.core.adlog.builder.AdLogInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService2;
import com.kwad.sdk.utils.CollectionUtils;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.TaskRunnable;
import com.zc.dc.StringCipher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdLogQueue {
    /**
     * Parsed once, when the instance is built, from ConfigService2's config source, with the
     * factory supplying an empty AdLogConfig to fill. A null result counts as disabled and not
     * filter-only.
     */
    private final AdLogConfig config = JsonUtils.parseConfig(
            ServiceProvider.get(ConfigService2.class).getConfigSource(),
            new ConfigSourceFactory() {
                @Override
                public final JsonModel createModel() {
                    return createConfig();
                }

                private static AdLogConfig createConfig() {
                    return new AdLogConfig();
                }
            });
    private final List<AdLogRecord> pendingLogs = new CopyOnWriteArrayList<>();

    private AdLogQueue() {
    }

    public static AdLogQueue getInstance() {
        return Holder.getInstance();
    }

    /**
     * Skipped when disabled or when the list is empty. Otherwise the flush runs later on the UI
     * thread through IoUtils.runOnUiThread, and any Throwable goes to reportSdkCaughtException
     * instead of the caller.
     */
    public final void flushOnUiThread() {
        try {
            if (isDisabled()) {
                return;
            }
            if (CollectionUtils.isEmpty(this.pendingLogs)) {
                return;
            }
            IoUtils.runOnUiThread(new TaskRunnable() {
                @Override
                public final void doTask() {
                    AdLogFlusher.flush();
                }
            });
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    @Nullable
    public final AdLogRecord pollForRetry() {
        // Returns null when the list is empty. The record is removed before the age check and is
        // not put back, and reportDrop (action 4) goes out for each removed record with the size
        // after removal.
        AdLogRecord record = pollFirst();
        if (record == null) {
            return null;
        }
        AdLogReporter.reportDrop(record, this.config, this.pendingLogs.size());
        // This is the age since log() stamped createTime. The timeout is widened to long before it
        // is multiplied by 1000, so large values cannot overflow int. With retryTimeout 60 the
        // limit is 60000 ms, so a record that is 61000 ms old is reported with action 6 and null
        // is returned.
        long elapsedMs = System.currentTimeMillis() - record.createTime;
        AdLogConfig config = this.config;
        // records older than retryTimeout seconds are dropped instead of retried
        if (elapsedMs > ((long) config.retryTimeout) * 1000) {
            AdLogReporter.reportRetryWithDuration(record, config, this.pendingLogs.size(), elapsedMs);
            Logger2.i(StringDecoder.decode(new byte[]{}, 103), new StringBuilder(StringDecoder.decode(
                    new byte[]{}, 253)).append(elapsedMs)
                    .append(StringDecoder.decode(new byte[]{}, 211)).append(record).toString());
            return null;
        }
        // With maxRetryCount 3, a record polled three times reaches retryCount 3 and is given up
        // by log() the next time it is passed in.
        record.retryCount++;
        AdLogReporter.reportSendWithDuration(record, config, this.pendingLogs.size(), elapsedMs);
        Logger2.i(StringCipher.decode(new byte[]{}, 86), new StringBuilder(StringDecoder.decode(new byte[]{}, 65))
                .append(record).toString());
        return record;
    }

    @Nullable
    private synchronized AdLogRecord pollFirst() {
        if (CollectionUtils.isEmpty(this.pendingLogs)) {
            return null;
        }
        return this.pendingLogs.remove(0);
    }

    private boolean isDisabled() {
        AdLogConfig adLogConfig = this.config;
        return adLogConfig == null || !adLogConfig.enabled;
    }

    private boolean isFilterOnly() {
        AdLogConfig adLogConfig = this.config;
        return adLogConfig != null && adLogConfig.filterOnly;
    }

    /**
     * Under filterOnly, log() queues info of type 1 or 2 and nothing else, and null info is never
     * reportable.
     */
    private static boolean isReportable(AdLogInfo adLogInfo) {
        if (adLogInfo == null) {
            return false;
        }
        int type = adLogInfo.type;
        return type == 1 || type == 2;
    }

    /**
     * When adLogRecord is null, a new record is built from url, params and adLogInfo with the
     * current time; scene and reason are overwritten either way. The give-up check runs before the
     * capacity check, so a record past its retry limit never evicts another.
     */
    public final void log(@Nullable AdLogRecord adLogRecord, String url, JSONObject params, AdLogInfo adLogInfo, int scene, String reason) {
        try {
            if (isDisabled()) {
                return;
            }
            if (isFilterOnly() && !isReportable(adLogInfo)) {
                return;
            }
            if (adLogRecord == null) {
                if (adLogInfo != null) {
                    AdLog.LogInfoBuilder adLogInfoBuilder = adLogInfo.getLogInfoBuilder();
                    if (adLogInfoBuilder == null) {
                        adLogInfoBuilder = new AdLog.LogInfoBuilder();
                    }
                    // Marks the info's builder with source 1 and stores the log model as a JSON
                    // string in params before the record is built.
                    adLogInfoBuilder.source = 1;
                    adLogInfo.setLogInfoBuilder(adLogInfoBuilder);
                    JsonUtils.putValue(
                            params, StringDecoder.decode(new byte[]{}, 142),
                            adLogInfo.logModel.toJson().toString());
                }
                adLogRecord = AdLogRecord.create().setUrl(url).setParams(params).setAdLogInfo(adLogInfo)
                        .setCreateTime(System.currentTimeMillis());
            }
            adLogRecord.setScene(scene).setReason(reason);
            AdLogReporter.reportSend(adLogRecord, this.config, this.pendingLogs.size());
            if (adLogRecord.retryCount >= this.config.maxRetryCount) {
                AdLogReporter.reportGiveUp(adLogRecord, this.config, this.pendingLogs.size());
                Logger2.i(StringCipher.decode(new byte[]{}, 156), new StringBuilder(StringCipher.decode(
                        new byte[]{}, 139))
                        .append(adLogRecord.retryCount).append(StringDecoder.decode(
                        new byte[]{}, 25))
                        .append(adLogRecord).toString());
                return;
            }
            // With maxPendingSize 50 and 50 queued, the oldest is removed (49 left) and the
            // eviction is reported with action 7 and size 49. The new record is then appended,
            // bringing the size back to 50.
            if (this.pendingLogs.size() >= this.config.maxPendingSize) {
                AdLogRecord evicted = pollFirst();
                Logger2.i(StringDecoder.decode(
                        new byte[]{}, 208), new StringBuilder(StringDecoder.decode(
                        new byte[]{}, 211)).append(this.pendingLogs.size())
                        .append(StringCipher.decode(
                                new byte[]{}, 20))
                        .append(evicted).toString());
                AdLogReporter.reportEvict(evicted, this.config, this.pendingLogs.size());
            }
            enqueue(adLogRecord);
            Logger2.i(StringCipher.decode(
                    new byte[]{},
                    59), new StringBuilder(StringCipher.decode(
                    new byte[]{}, 250))
                    .append(this.pendingLogs.size()).append(StringCipher.decode(
                            new byte[]{}, 72))
                    .append(adLogRecord).toString());
            // Reported after the append, so the count includes the new record.
            AdLogReporter.reportRetry(adLogRecord, this.config, this.pendingLogs.size());
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    private synchronized void enqueue(AdLogRecord adLogRecord) {
        this.pendingLogs.add(adLogRecord);
    }

    public static final class Holder {
        private static final AdLogQueue INSTANCE = new AdLogQueue();

        public static AdLogQueue getInstance() {
            return INSTANCE;
        }
    }
}
