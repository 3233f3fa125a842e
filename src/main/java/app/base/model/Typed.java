package app.base.model;

/**
 * Generic typed entity abstraction.
 */
public interface Typed {
    int getType();
}
