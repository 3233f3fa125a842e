/*
 * Destination for interceptor log lines; DEFAULT forwards message and priority to LogManager and
 * drops the tag.
 */
package app.http.log;

import logkit.core.manager.LogManager;

public interface LogSink {
    void log(int logLevel, String tag, String msg);

    LogSink DEFAULT = new LogSink() {
        @Override
        public void log(int logLevel, String tag, String msg) {
            LogManager.getInstance().log(msg, logLevel, null);
        }
    };
}
