package app.ads.identifier.service;

/**
 * The default implementation of {@link AdvertisingImpl}.
 * Base implementation, don't do anything.
 */
public final class DefaultAdvertisingImpl implements AdvertisingImpl {
}
