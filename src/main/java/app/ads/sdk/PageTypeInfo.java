/*
 * Has a single kind, HOME, so any non-null value passed to a callback is HOME.
 */
package app.ads.sdk;

/** The kind of page an {@link ActivityHolder.ActivityCallback} event is for. */
public enum PageTypeInfo {
    HOME
}
