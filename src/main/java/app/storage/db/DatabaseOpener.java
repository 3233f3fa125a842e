/*
 * Starts false; it is a static flag shared across the process and lost when the process ends.
 */
package app.storage.db;

/** Holds whether the admin panel's password was entered in this process. */
public final class DatabaseOpener {
    public static boolean isInputPass = false;

    private DatabaseOpener() {
    }
}
