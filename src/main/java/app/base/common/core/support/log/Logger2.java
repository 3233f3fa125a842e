/*
 * Static logging facade that hands out one TaggedLogger per trimmed tag from a shared map, and
 * keeps a separate current logger that all static log methods write through. Each TaggedLogger
 * forwards to an AppLogger taken from ScopedStore for its tag. Its convenience methods funnel
 * through a few throwable-taking methods, and those decide the backend level. current() creates a
 * logger lazily, while setTag and setDefaultLogger replace it. Static methods that take a
 * Throwable append its toString to the message instead of passing it on, except logWtf and
 * logException(Throwable, ...).
 */
package app.base.common.core.support.log;

import android.text.TextUtils;

import com.zc.dc.ORIM;

import java.util.HashMap;

import app.log.AppLogger;
import app.log.ScopedStore;
import com.zc.dc.StringDecoder;

public class Logger2 {

    private Logger2() {
    }

    /**
     * Cache of loggers keyed by normalized tag; getLoggerFor fills it under its own lock, so each
     * tag gets a single instance.
     */
    private static HashMap<String, TaggedLogger> loggers = new HashMap<>(32);
    /**
     * Logger used by every static log method. It is set by setTag, setDefaultLogger or lazily by
     * current(), and it is never registered in loggers.
     */
    private static TaggedLogger current;
    /**
     * Maps raw tags to their trimmed form, so a repeated tag skips trimming.
     */
    private static HashMap<String, String> tagCache = new HashMap<>(32);
    /**
     * Returns "" for null or empty input and otherwise the trimmed tag, e.g. " net " becomes
     * "net". A tag that trims to empty is cached as "", which reads as a miss, so it is trimmed
     * again on each call.
     */
    private static String normalizeTag(String tag) {
        String normalTag = "";
        if (!TextUtils.isEmpty(tag)) {
            normalTag = tagCache.get(tag);
            if (TextUtils.isEmpty(normalTag)) {
                synchronized (tagCache) {
                    normalTag = tag.trim();
                    tagCache.put(tag, normalTag);
                }
            }
        }
        return normalTag;
    }


    public static TaggedLogger getLogger(String tag) {
        return getLoggerFor(tag);
    }

    /**
     * Null, empty and blank tags all normalize to "" and so share one logger. The second lookup
     * inside the lock keeps two threads from each creating a logger for the same tag.
     */
    public static TaggedLogger getLoggerFor(String tag) {
        final String normalTag = normalizeTag(tag);
        TaggedLogger taggedLogger = loggers.get(normalTag);
        if (taggedLogger != null) {
            return taggedLogger;
        } else {
            synchronized (loggers) {
                taggedLogger = loggers.get(normalTag);
                if (taggedLogger != null) {
                    return taggedLogger;
                }

                taggedLogger =  new TaggedLogger(normalTag);
                loggers.put(normalTag, taggedLogger);
                return taggedLogger;
            }
        }
    }

    /**
     * Replaces current only when none exists, or when the normalized tag is non-empty and differs
     * from the current tag, so setTag("  ") after a logger exists changes nothing. The new logger
     * is built directly rather than taken from getLoggerFor.
     */
    public static synchronized void setTag(String tag) {
        final String normalTag = normalizeTag(tag);
        if (current == null || (!current.tag.equals(normalTag) && !TextUtils.isEmpty(normalTag))) {
            current = new TaggedLogger(normalTag);
        }
    }

    /**
     * A null argument is ignored and the existing logger is kept.
     */
    public static synchronized void setDefaultLogger(TaggedLogger logger) {
        if (logger != null) {
            current = logger;
        }
    }

    /**
     * When nothing has been set, installs a logger with a decoded default tag so the static
     * methods have a logger to write to.
     */
    public static TaggedLogger current() {
        if (current == null)
            setTag(StringDecoder.decode(new byte[]{}, 230));
        return current;
    }

    /**
     * Logs under a fixed tag. The level that reaches the backend is set by the call chain traced
     * at each method below, and every single-string or format method passes an empty tag.
     */
    public static class TaggedLogger {
        private final String tag;
        private final AppLogger backend;

        private TaggedLogger(String tag) {
            this.tag = tag;
            // Backend is looked up once per logger, using the normalized tag.
            backend = ScopedStore.getInstance().valueFor(tag);
        }

        /**
         * Formats the message, then goes through error to backend.verbose with an empty tag and no
         * throwable.
         */
        public void warn(String format, Object...args) {
            error(String.format(format, args));
        }

        /**
         * Reaches backend.warn through verboseTagged.
         */
        public void trace(String message) {
            verboseTagged("", message);
        }

        /**
         * Ends at backend.warn with no throwable.
         */
        public void verboseTagged(String tag, String message) {
            fatalThrowable(tag, message, null);
        }

        /**
         * Formats the message and logs it through error, ending at backend.verbose.
         */
        public void verbosef(String format, Object...args) {
            error(String.format(format, args));
        }

        /**
         * Every path into backend.verbose passes through here.
         */
        public void debugThrowable(String tag, String message, Throwable throwable) {
            backend.verbose(tag, message, throwable);
        }

        /**
         * Formats the message and logs it through error, ending at backend.verbose.
         */
        public void noticef(String format, Object...args) {
            error(String.format(format, args));
        }

        /**
         * The only method calling backend.warn; trace, verboseTagged and Logger2.logWtf lead here.
         */
        public void fatalThrowable(String tag, String message, Throwable throwable) {
            backend.warn(tag, message, throwable);
        }

        /**
         * Formats the message and logs it at backend.error with the throwable attached, under an
         * empty tag.
         */
        public void fatal(Throwable throwable, String format, Object...args) {
            String message = String.format(format, args);
            backend.error("", message, throwable);
        }

        /**
         * Ends at backend.debug through wtfThrowable.
         */
        public void wtf(String tag, String message) {
            wtfThrowable(tag, message, null);
        }

        /**
         * Calls backend.error; verbose and warnMsg reach here with a null throwable.
         */
        public void noticeThrowable(String tag, String message, Throwable throwable) {
            backend.error(tag, message, throwable);
        }

        /**
         * Ends at backend.info through errorThrowable.
         */
        public void warnTagged(String tag, String message) {
            errorThrowable(tag, message, null);
        }

        /**
         * The only method calling backend.info; warnTagged and notice lead here.
         */
        public void errorThrowable(String tag, String message, Throwable throwable) {
            backend.info(tag, message, throwable);
        }

        /**
         * Ends at backend.verbose with no throwable.
         */
        public void debug(String tag, String message) {
            debugThrowable(tag, message, null);
        }

        /**
         * Formats the message and logs it through error, ending at backend.verbose.
         */
        public void info(String format, Object...args) {
            error(String.format(format, args));
        }

        /**
         * Formats the message and logs it through error, ending at backend.verbose.
         */
        public void errorf(String format, Object...args) {
            error(String.format(format, args));
        }

        /**
         * The only method calling backend.debug; wtf and traceMsg lead here.
         */
        public void wtfThrowable(String tag, String message, Throwable throwable) {
            backend.debug(tag, message, throwable);
        }

        /**
         * Logs at backend.info with an empty tag.
         */
        public void notice(String message) {
            warnTagged("", message);
        }

        /**
         * Logs at backend.debug with an empty tag.
         */
        public void traceMsg(String message) {
            wtf("", message);
        }

        /**
         * Target of every format method; logs at backend.verbose with an empty tag.
         */
        public void error(String message) {
            debug("", message);
        }

        /**
         * Logs at backend.error with no throwable.
         */
        public void verbose(String tag, String message) {
            noticeThrowable(tag, message, null);
        }

        /**
         * Logs at backend.error with an empty tag.
         */
        public void warnMsg(String message) {
            verbose("", message);
        }
    }



    /**
     * Reports every tag and level as loggable.
     */
    public static boolean isLoggable(String tag, int level) {
        return true;
    }

    /**
     * Ignores all arguments and returns 0.
     */
    public static int noopLog(int println, int level, String tag, String msg) {
        return 0;
    }


    /**
     * Returns "" for null, and also when any throwable in the cause chain is an
     * UnknownHostException, e.g. an IOException caused by one. Otherwise it returns the full
     * printed stack trace.
     */
    public static String stackTraceOf(Throwable throwable) {
        String stackTrace = "";
        if (throwable != null) {
            Throwable offendingThrowable = throwable;
            while (offendingThrowable != null) {
                if (offendingThrowable instanceof java.net.UnknownHostException) {
                    return "";
                }
                offendingThrowable = offendingThrowable.getCause();
            }
            final java.io.StringWriter sw = new java.io.StringWriter();
            final java.io.PrintWriter pw = new java.io.PrintWriter(sw);
            throwable.printStackTrace(pw);
            // Flushes so that all printed text is in the StringWriter before it is read.
            pw.flush();
            stackTrace = sw.toString();
        }
        return stackTrace;
    }

    /**
     * Passes tag and msg as arguments to a decoded format and logs at backend.verbose. Like the
     * other int-returning log methods, it returns 0.
     */
    @Deprecated
    public static int logDebug(String tag, String msg) {
        current().warn(ORIM.decode(new byte[]{}, 217), tag, msg);
        return 0;
    }

    public static int debug(String tag, String msg) {
        return logDebug(tag, msg);
    }

    public static int debug(String tag, String msg, Throwable tr) {
        return logDebug(tag, msg, tr);
    }

    /**
     * The throwable is appended through its toString, so no stack trace is logged, and a null
     * throwable shows as "null".
     */
    public static int logDebug(String tag, String msg, Throwable tr) {
        current().warn(StringDecoder.decode(new byte[]{}, 139), tag, msg + "\n" + tr);
        return 0;
    }

    /**
     * Logs at backend.verbose through verbosef.
     */
    public static int logVerbose(String tag, String msg) {
        current().verbosef(StringDecoder.decode(new byte[]{}, 254), tag, msg);
        return 0;
    }

    @Deprecated
    public static int logInfo(String tag, String msg) {
        current().verbosef(ORIM.decode(new byte[]{}, 191), tag, msg);
        return 0;
    }

    /**
     * Adds tr to the message text and reaches backend.verbose through noticef.
     */
    public static int logInfo(String tag, String msg, Throwable tr) {
        current().noticef(ORIM.decode(new byte[]{}, 204), tag, msg + "\n" + tr);
        return 0;
    }

    @Deprecated
    public static int logError(String tag, String msg) {
        current().info(StringDecoder.decode(new byte[]{}, 79), tag, msg);
        return 0;
     }

    public static int logError(String tag, String msg, Throwable tr) {
        current().info(StringDecoder.decode(new byte[]{}, 87), tag, msg + "\n" + tr);
        return 0;
    }

    @Deprecated
    public static int logWarning(String tag, String msg) {
        current().noticef(StringDecoder.decode(new byte[]{}, 37), tag, msg);
        return 0;
    }

    public static int logWarning(String tag, String msg, Throwable tr) {
        current().noticef(StringDecoder.decode(new byte[]{}, 37), tag, msg + "\n" + tr);
        return 0;
    }

    @Deprecated
    public static int logNotice(String tag, String msg) {
        current().errorf(StringDecoder.decode(new byte[]{}, 34), tag, msg);
        return 0;
    }
    /**
     * Writes nothing and returns 0 through noopLog.
     */
    public static int logAtLevel(int priority, String tag, String msg) {
        return noopLog(0, priority, tag, msg);
    }

    public static int logNotice(String tag, String msg, Throwable tr) {
        current().errorf(ORIM.decode(new byte[]{}, 221), tag, msg + "\n" + tr);
        return 0;
    }

    /**
     * Passes a decoded string as the backend tag, the caller's tag as the message and tr as the
     * throwable, at backend.warn.
     */
    public static int logWtf(String tag, Throwable tr) {
        current().fatalThrowable(ORIM.decode(new byte[]{}, 226), tag, tr);
        return 0;
    }

    public static int logException(String tag, String msg, Throwable tr) {
        current().noticef(ORIM.decode(new byte[]{}, 242), tag, msg + "\n" + tr);
        return 0;
    }

    /**
     * Logs at backend.error with an empty tag.
     */
    public static void logDebugMsg(String message) {
        current().warnMsg(message);
    }

    /**
     * Logs at backend.debug with an empty tag.
     */
    public static void logTraceMsg(String message) {
        current().traceMsg(message);
    }

    /**
     * Logs at backend.verbose with an empty tag.
     */
    public static void logFatal(String message) {
        current().error(message);
    }

    /**
     * Logs at backend.info with an empty tag.
     */
    public static void logInfoLine(String message) {
        current().notice(message);
    }

    /**
     * Logs at backend.warn with an empty tag.
     */
    public static void logTrace(String message) {
        current().trace(message);
    }

    /**
     * Formats message with args and logs at backend.error with the throwable attached. A format
     * that doesn't match args makes String.format throw IllegalFormatException.
     */
    public static void logException(Throwable throwable, String message, Object... args) {
        current().fatal(throwable, message, args);
    }
}
