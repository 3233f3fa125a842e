package app.base.state;

/**
 * A small, generic state-check abstraction.
 */
public interface StateCheck {

    boolean isReady();
}
