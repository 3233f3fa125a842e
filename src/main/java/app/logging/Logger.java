/*
 * Logs a leveled message with a tag, an id and detail, and returns an ErrorPolicy per key.
 */
package app.logging;

public interface Logger {

    void log(LogLevel level, String tag, int cid, String message, String detail);

    ErrorPolicy policyFor(String key);

    ErrorPolicy fallbackPolicy(String key);

}
