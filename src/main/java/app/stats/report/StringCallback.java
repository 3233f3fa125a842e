/*
 * Single-method callback; each onResult call carries one value.
 */
package app.stats.report;

/** Answered with one text value. */
public interface StringCallback {
    void onResult(String value);
}
