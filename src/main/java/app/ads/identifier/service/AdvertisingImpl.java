package app.ads.identifier.service;

/**
 * The implementation held by {@link ImplRegistry}.
 */
public interface AdvertisingImpl {
}
