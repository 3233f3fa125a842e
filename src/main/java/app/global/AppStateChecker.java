/*
 * Reports whether the app is in the foreground and whether it is active.
 */
package app.global;

public interface AppStateChecker {
    boolean isForeground();

    boolean isActive();
}
