/*
 * Keeps one process-wide flag in a volatile static field, so a write from one thread is seen by
 * others.
 */
package app.util.hooks;

/** Holds whether the location resolver is set up; the location tracker resets it before building its options. */
public final class ResolverHolder {
    private static volatile boolean init;

    private ResolverHolder() {
    }

    public static void setInit(boolean value) {
        init = value;
    }
}
