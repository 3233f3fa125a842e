package com.kwad.sdk.export.proxy;

// Stand-in for the Kuaishou ad SDK's HTTP response listener: told when a body starts, of each chunk read
// (returning true stops the read) and when it ends.
public interface AdHttpResponseListener {
    void onResponseStart();

    boolean onResponseProgress(long readBytes, long totalBytes);

    void onResponseEnd();
}
