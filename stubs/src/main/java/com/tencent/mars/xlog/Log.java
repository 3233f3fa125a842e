package com.tencent.mars.xlog;

/**
 * Stand-in for Tencent mars-xlog's Log (com.tencent.mars:mars-xlog, a native logger that cannot load on the JVM):
 * lines go to the installed {@link LogImp} while the appender is open, and to android.util.Log when the console is on.
 */
public class Log {
    public interface LogImp {
        void log(int level, String tag, String message);

        void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays);

        void appenderClose();

        void appenderFlush(boolean isSync);
    }

    private static LogImp logImp;
    private static boolean consoleOpen;
    private static boolean appenderOpen;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleOpen = open;
    }

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
        appenderOpen = true;
        if (logImp != null) logImp.appenderOpen(level, mode, cacheDir, logDir, namePrefix, cacheDays);
    }

    public static void appenderClose() {
        if (logImp != null && appenderOpen) logImp.appenderClose();
        appenderOpen = false;
    }

    public static void appenderFlushSync(boolean isSync) {
        if (logImp != null && appenderOpen) logImp.appenderFlush(isSync);
    }

    public static void v(String tag, String msg) {
        write(Xlog.LEVEL_VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        write(Xlog.LEVEL_DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        write(Xlog.LEVEL_INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        write(Xlog.LEVEL_WARNING, tag, msg);
    }

    public static void e(String tag, String msg) {
        write(Xlog.LEVEL_ERROR, tag, msg);
    }

    private static void write(int level, String tag, String msg) {
        if (consoleOpen) android.util.Log.println(level + 2, tag, msg == null ? "" : msg);
        if (logImp != null && appenderOpen) logImp.log(level, tag, msg);
    }
}
