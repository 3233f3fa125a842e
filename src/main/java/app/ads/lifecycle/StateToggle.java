package app.ads.lifecycle;

/**
 * A toggled state.
 */
public interface StateToggle {

    /**
     * The current state mode.
     */
    int getMode();

    /**
     * @return {@code true} if active, {@code false} if non-active
     */
    boolean isActive();

    /**
     * Set the state flag.
     *
     * @param active {@code true} to set active, {@code false} to non-active
     */
    void setEnabled(boolean active);
}
