package app.base.plugins;

/**
 * Marker interface.
 */
public interface PluginMarker {}
