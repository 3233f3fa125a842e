/*
 * Builder-made value holding three flags and a process-wide id. Ids come from an atomic counter
 * that starts at 1, so they are unique and increasing across threads; e.g. the first three records
 * get "1", "2" and "3".
 */
package app.ads.sdk.platform.impl;

import java.util.concurrent.atomic.AtomicInteger;

/** One recorded ad-test event, made through {@link Builder}; each gets its own id. */
public final class EventRecorder {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final String recordId;
    private final boolean cacheEnabled;
    private final boolean verbose;
    private final boolean logEnabled;

    private EventRecorder(Builder builder) {
        // The id is taken at build time, so two builds from the same builder get different ids.
        recordId = String.valueOf(NEXT_ID.getAndIncrement());
        cacheEnabled = builder.cacheEnabled;
        verbose = builder.verbose;
        logEnabled = builder.logEnabled;
    }

    public String getRecordId() {
        return recordId;
    }

    public static final class Builder {
        /**
         * Defaults are cache on, log on and verbose off.
         */
        private boolean cacheEnabled = true;
        private boolean verbose;
        private boolean logEnabled = true;

        public Builder disableCache() {
            cacheEnabled = false;
            return this;
        }

        public Builder setVerbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        public Builder disableLog() {
            logEnabled = false;
            return this;
        }

        public EventRecorder build() {
            return new EventRecorder(this);
        }
    }
}
