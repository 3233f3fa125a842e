package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.adlog.queue.AdLogQueue;
import com.kwad.sdk.core.adlog.queue.AdLogRecord;
import com.kwad.sdk.core.threads.GlobalThreadPools;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the Kuaishou ad SDK's ad-log flusher: sends the logs of the retry queue again, in the
// background, each that is waiting once per flush.
public final class AdLogFlusher {
    private AdLogFlusher() {
    }

    public static void flush() {
        GlobalThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                List<AdLogRecord> batch = new ArrayList<>();
                AdLogRecord record;
                while (batch.size() < 100 && (record = AdLogQueue.getInstance().pollForRetry()) != null) {
                    batch.add(record);
                }
                for (AdLogRecord polled : batch) {
                    AdLogReporter.resend(polled);
                }
            }
        });
    }
}
