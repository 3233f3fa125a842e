/*
 * Mutable defaults of 10 s to connect and 30 s to read and write; getHeaders returns the live map,
 * so callers add headers to it in place.
 */
package app.net.http;

import java.util.HashMap;
import java.util.Map;

/** Timeouts (seconds) and extra headers of the HTTP client. */
public class HttpConfig {
    public long connectTimeout = 10;
    public long readTimeout = 30;
    public long writeTimeout = 30;
    private final Map<String, String> headers = new HashMap<>();

    public Map<String, String> getHeaders() {
        return headers;
    }
}
