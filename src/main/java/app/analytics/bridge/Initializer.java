/*
 * Single-method start hook that takes the application; it has no event methods.
 */
package app.analytics.bridge;

import android.app.Application;

/** A module that {@link AnalyticsManager2} only starts (it takes no events). */
public interface Initializer {
    void initialize(Application application);
}
