/*
 * Holds shared, non-final static timeouts in milliseconds and a retry count, which any code can
 * reassign.
 */
package app.config.timing;

public final class TimingConfig {
    /**
     * 60 * 1000 gives 60000 milliseconds; the long timeout below doubles it.
     */
    public static int defaultTimeoutMillis = 60 * 1000;
    public static int secondMillis = 1000;
    public static int defaultRetryCount = 100;
    public static int longTimeoutMillis = 120 * 1000;
}
