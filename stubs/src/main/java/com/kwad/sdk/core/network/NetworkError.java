package com.kwad.sdk.core.network;

// Stand-in for the Kuaishou ad SDK's network error codes.
public class NetworkError {
    public static final NetworkError UNKNOWN = new NetworkError(-1, "network error");
    public static final NetworkError TIMEOUT = new NetworkError(-2, "network timeout");
    public static final NetworkError DATA_EMPTY = new NetworkError(-3, "data empty");
    public static final NetworkError RESULT_EMPTY = new NetworkError(-4, "result empty");
    public static final NetworkError PARSE_ERROR = new NetworkError(-5, "parse error");
    public static final NetworkError unknownError = UNKNOWN;
    public static final NetworkError timeoutError = TIMEOUT;

    public final int errorCode;
    public final String msg;

    public NetworkError(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
