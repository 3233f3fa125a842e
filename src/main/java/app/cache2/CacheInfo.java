/*
 * A read-only source of app and device strings: identifiers, version, channel, token, brand,
 * region and consent state, each given as text.
 */
package app.cache2;

/** App and device values a cache keys its entries with. */
public interface CacheInfo {
    String getAppId();

    String getChannel();

    String getOaid();

    String getVersion();

    String getToken();

    String getBrandName();

    String getConsentState();

    String getCachedOaid();

    String getRegion();

    String getUniqueId();

    String getDeviceUuid();
}
