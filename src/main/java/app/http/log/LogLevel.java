/*
 * HttpLogHelper tests only for BODY, which adds headers and bodies to each line.
 */
package app.http.log;

/** How much the logging interceptor writes: nothing, the request line and status, or also headers and bodies. */
public enum LogLevel {
    NONE, BASIC, BODY
}
