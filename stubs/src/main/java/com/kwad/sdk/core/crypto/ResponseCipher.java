package com.kwad.sdk.core.crypto;

import java.util.Map;

// Stand-in for the Kuaishou ad SDK's request cipher: the parameters and signature added to a request,
// and the encoding of request and response bodies.
public interface ResponseCipher {
    void appendParams(Map<String, String> params);

    void signRequest(String url, Map<String, String> params, String clientTraceId);

    String getRequestData(String data);

    String getResponseData(String data);
}
