package com.bytedance.applog.log;

/** Stand-in for the AppLog SDK's log sink interface (not served). */
public interface ILogProcessor {
    void onLog(LogInfo info);
}
