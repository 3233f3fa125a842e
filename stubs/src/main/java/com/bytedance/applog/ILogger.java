package com.bytedance.applog;

/** Stand-in for the AppLog SDK's log sink (analytics SDK, not rebuilt). */
public interface ILogger {
    void log(String message, Throwable throwable);
}
