package app.guard.scan;

/**
 * 用来标记类
 */
public interface Marker {
}
