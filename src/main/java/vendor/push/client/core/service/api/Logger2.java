/*
 * log forwards at info level and warn at warning level to the app's Logger2 of the same name.
 */
package vendor.push.client.core.service.api;

/**
 * The push module's logger, as its Java callers see a Kotlin object: {@link #INSTANCE} and the default-argument form
 * of {@code log}. Hands its lines to the app's logger.
 */
public final class Logger2 {
    public static final Logger2 INSTANCE = new Logger2();

    private Logger2() {
    }

    public void log(String tag, String message, Throwable throwable) {
        app.base.common.core.support.log.Logger2.logInfo(tag, message, throwable);
    }

    /** log(tag, message, throwable) with defaults: bit 4 of {@code mask} leaves the throwable out. */
    public static void log(Logger2 logger, String tag, String message, Throwable throwable, int mask, Object marker) {
        // Only bit 4 counts: mask 4 or 5 passes null for the throwable, while mask 0 keeps it;
        // marker is never read.
        logger.log(tag, message, (mask & 4) != 0 ? null : throwable);
    }

    public void warn(String tag, String message, Throwable throwable) {
        app.base.common.core.support.log.Logger2.logWarning(tag, message, throwable);
    }
}
