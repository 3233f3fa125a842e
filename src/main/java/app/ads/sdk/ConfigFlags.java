/*
 * Holds six on/off switches in an immutable object that is made through the nested Builder. A
 * Builder starts with verbose off and the other five switches on. Verbose can be set either way,
 * but the other five mutators can only turn a switch off. build() passes the builder to the
 * private constructor, which copies each value through the builder's static getters, so later
 * changes to the builder never reach an object that is already built.
 */
package app.ads.sdk;

public final class ConfigFlags {

    private final boolean verbose;
    private final boolean cacheEnabled;
    private final boolean retryEnabled;
    private final boolean fallbackEnabled;
    private final boolean logEnabled;
    private final boolean trackingEnabled;

    /**
     * Reads each switch exactly once; the fields are final, so the result cannot change after
     * construction.
     */
    private ConfigFlags(Builder builder) {
        this.verbose = Builder.getVerbose(builder);
        this.cacheEnabled = Builder.getCacheEnabled(builder);
        this.retryEnabled = Builder.getRetryEnabled(builder);
        this.fallbackEnabled = Builder.getFallbackEnabled(builder);
        this.logEnabled = Builder.getLogEnabled(builder);
        this.trackingEnabled = Builder.getTrackingEnabled(builder);
    }

    public static final class Builder {
        /**
         * These field initializers are the defaults, so a fresh Builder already gives the standard
         * configuration without any call.
         */
        private boolean verbose = false;
        private boolean cacheEnabled = true;
        private boolean retryEnabled = true;
        private boolean fallbackEnabled = true;
        private boolean logEnabled = true;
        private boolean trackingEnabled = true;

        /**
         * Returns the builder unchanged and resets nothing, so calling it after disableCache()
         * still leaves the cache off.
         */
        public Builder withDefaults() {
            return this;
        }

        public Builder setVerbose(boolean enabled) {
            this.verbose = enabled;
            return this;
        }

        /**
         * No method turns the cache back on; getting a true value again needs a new Builder. The
         * same holds for the other disable methods.
         */
        public Builder disableCache() {
            this.cacheEnabled = false;
            return this;
        }

        public Builder disableRetry() {
            this.retryEnabled = false;
            return this;
        }

        public Builder disableFallback() {
            this.fallbackEnabled = false;
            return this;
        }

        public Builder disableLog() {
            this.logEnabled = false;
            return this;
        }

        public Builder disableTracking() {
            this.trackingEnabled = false;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current state, so one builder can be
         * changed and built again for a different result.
         */
        public ConfigFlags build() {
            return new ConfigFlags(this);
        }

        /**
         * These public static getters let the outer constructor read the builder's private state;
         * any caller can use them to see a builder's pending values.
         */
        public static boolean getVerbose(Builder builder) {
            return builder.verbose;
        }

        public static boolean getCacheEnabled(Builder builder) {
            return builder.cacheEnabled;
        }

        public static boolean getRetryEnabled(Builder builder) {
            return builder.retryEnabled;
        }

        public static boolean getFallbackEnabled(Builder builder) {
            return builder.fallbackEnabled;
        }

        public static boolean getLogEnabled(Builder builder) {
            return builder.logEnabled;
        }

        public static boolean getTrackingEnabled(Builder builder) {
            return builder.trackingEnabled;
        }
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isRetryEnabled() {
        return retryEnabled;
    }

    public boolean isFallbackEnabled() {
        return fallbackEnabled;
    }
}
