/*
 * One callback per event, carrying the event as a key and a value string.
 */
package sdk.core;

/** Receives the key/value events an SDK behind {@link SdkFacade} reports. */
public interface Listener {
    void onEvent(String key, String value);
}
