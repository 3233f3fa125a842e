package app.base.events;

/**
 * Marker interface.
 */
public interface EventHandler {}
