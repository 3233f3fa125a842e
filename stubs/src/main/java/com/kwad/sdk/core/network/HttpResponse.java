package com.kwad.sdk.core.network;

// Stand-in for the Kuaishou ad SDK's HTTP result: the status line's code (-1 until a response came), the
// SDK's result code, and the body (data and body both carry it, by caller).
public class HttpResponse {
    public int statusCode = -1;
    public int code = -1;
    public String data;
    public String body;
    public Throwable throwable;
    public Exception exception;
}
