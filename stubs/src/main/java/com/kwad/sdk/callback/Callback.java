package com.kwad.sdk.callback;

// Stand-in for the Kuaishou ad SDK's Callback: hands back one result.
public interface Callback<T> {
    void onResult(T result);
}
