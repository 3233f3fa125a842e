/*
 * Implementations receive each key together with its value in one call.
 */
package app.stats.report;

/** Handed key-value pairs one by one. */
public interface PairCallback {
    void accept(String key, String value);
}
