/*
 * Builds the text lines for LoggingInterceptor and sends them to the builder's LogSink, or to
 * LogSink.DEFAULT when none is set. Below BODY level, a request is its method and URL, and a
 * response is its path segments, status and time. At BODY, headers and bodies follow on new lines.
 * Request bodies are read by writing them into a buffer, and JSON text is indented by formatBody.
 */
package app.http.log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import okhttp3.Request;
import okio.Buffer;

/** Writes the request and response lines of LoggingInterceptor to its LogSink. */
final class HttpLogHelper {
    private HttpLogHelper() {
    }

    private static void log(LoggingInterceptor.LoggingInterceptorBuilder b, boolean isRequest, String msg) {
        LogSink sink = b.getLogger() != null ? b.getLogger() : LogSink.DEFAULT;
        sink.log(b.getType(), b.getTag(isRequest), msg);
    }

    private static String requestLine(LoggingInterceptor.LoggingInterceptorBuilder b, Request request) {
        String line = request.method() + " " + request.url();
        return b.getLevel() == LogLevel.BODY ? line + "\n" + request.headers() : line;
    }

    static void logRequest(LoggingInterceptor.LoggingInterceptorBuilder b, Request request) {
        log(b, true, requestLine(b, request));
    }

    /**
     * The body is read only at BODY level and only when there is one; if writing it to the buffer
     * fails, the exception's text is logged in its place instead of propagating.
     */
    static void logRequestWithBody(LoggingInterceptor.LoggingInterceptorBuilder b, Request request) {
        String body = "";
        if (b.getLevel() == LogLevel.BODY && request.body() != null) {
            try {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                body = "\n" + formatBody(buffer.readUtf8());
            } catch (Exception e) {
                body = "\n" + e;
            }
        }
        log(b, true, requestLine(b, request) + body);
    }

    // Pretty-prints JSON text; anything else is returned unchanged.
    static String formatBody(String msg) {
        try {
            String t = msg.trim();
            if (t.startsWith("{")) return new JSONObject(t).toString(3);
            if (t.startsWith("[")) return new JSONArray(t).toString(3);
        } catch (Exception ignored) {
        }
        return msg;
    }

    private static String responseLine(LoggingInterceptor.LoggingInterceptorBuilder b, long tookMs, boolean ok,
                                       int code, String headers, List<String> segments) {
        // Example: segments [v1, city], code 500, ok false and 35 ms give "[v1, city] 500 (failed)
        // in 35ms"; the list prints through its toString, brackets included.
        String line = segments + " " + code + (ok ? "" : " (failed)") + " in " + tookMs + "ms";
        return b.getLevel() == LogLevel.BODY ? line + "\n" + headers : line;
    }

    static void logResponse(LoggingInterceptor.LoggingInterceptorBuilder b, long tookMs, boolean ok, int code,
                            String headers, List<String> segments) {
        log(b, false, responseLine(b, tookMs, ok, code, headers, segments));
    }

    static void logResponseWithBody(LoggingInterceptor.LoggingInterceptorBuilder b, long tookMs, boolean ok, int code,
                                    String headers, String body, List<String> segments) {
        String line = responseLine(b, tookMs, ok, code, headers, segments);
        // Below BODY level the body the caller passes is dropped, which leaves the same line as
        // logResponse.
        log(b, false, b.getLevel() == LogLevel.BODY ? line + "\n" + body : line);
    }
}
