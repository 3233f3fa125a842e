/*
 * addUsage adds to the total that getUsage later reports.
 */
package app.asset.policy.store;

/** A running count of paid usage. */
public interface UsageStore {
    void addUsage(int count);

    int getUsage();
}
