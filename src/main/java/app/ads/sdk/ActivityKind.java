/*
 * The two requests a page callback can receive: refresh or reload.
 */
package app.ads.sdk;

/** What the ad SDK asks of a page through {@link ActivityHolder.ActivityCallback}. */
public enum ActivityKind {
    REFRESH,
    RELOAD
}
