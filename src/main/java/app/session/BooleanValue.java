/*
 * Wraps one mutable boolean as a Value and reports it through isEnabled.
 */
package app.session;

public final class BooleanValue extends Value {
    public boolean enabled;

    public BooleanValue(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
