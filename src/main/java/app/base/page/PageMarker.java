package app.base.page;

/**
 * Marker for opaque page objects.
 */
public interface PageMarker {}
