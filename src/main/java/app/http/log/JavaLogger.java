/*
 * Writes messages through java.util.logging with one logger per tag: Android INFO maps to
 * Level.INFO and any other priority to WARNING, and the throwing constructor leaves only the
 * static method usable.
 */
package app.http.log;

import static android.util.Log.INFO;

import java.util.logging.Level;
import java.util.logging.Logger;

public class JavaLogger {
    public JavaLogger() {
        throw new UnsupportedOperationException();
    }

    public static void log(int logLevel, String tag, String msg) {
        Logger jLogger = Logger.getLogger(tag);
        if (logLevel != INFO) {
            jLogger.log(Level.WARNING, msg);
        } else {
            jLogger.log(Level.INFO, msg);
        }

    }
}
