package app.base.events;

/**
 * Marker interface.
 */
public interface EventMarker {}
