/*
 * Declares one logging method whose level argument takes the numeric constants 2 to 6; the nested
 * holder repeats those values and is reachable through the Companion field.
 */
package app.log;

/**
 * Logging interface.
 */
public interface Logger2 {
    int VERBOSE = 2;
    int ERROR = 6;
    int WARN = 5;
    int INFO = 4;
    int DEBUG = 3;
    Level2 Companion = Level2.INSTANCE;

    void log(int level, String tag, String msg, Throwable throwable);
    
    final class Level2 {
        public static final int VERBOSE = 2;
        public static final int DEBUG = 3;
        public static final int INFO = 4;
        public static final int WARN = 5;
        public static final int ERROR = 6;
        public static final Level2 INSTANCE = new Level2();

        /**
         * Private, so INSTANCE is the only Level2 object.
         */
        private Level2() {
        }
    }
}
