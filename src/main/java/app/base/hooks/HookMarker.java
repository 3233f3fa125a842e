package app.base.hooks;

/**
 * Marker interface.
 */
public interface HookMarker {}
