/*
 * Subclasses answer one question, isEnabled; there is no stored state here.
 */
package app.session;

/** A flag value held by an {@link Entry}; {@link BooleanValue} is the one kind in use. */
public abstract class Value {
    public abstract boolean isEnabled();
}
