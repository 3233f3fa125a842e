/*
 * Five log levels in declaration order, Debug first and None last, passed to Logger.log.
 */
package app.logging;

public enum LogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone,

}
