package com.kwad.components.offline.api.core.soloader;

// Stand-in for the Kuaishou ad SDK's SoLoadListener: the native libraries are being updated, were loaded,
// or failed (with the code and cause).
public interface SoLoadListener {
    void onPreUpdate();

    void onLoaded();

    void onFailed(int code, Throwable cause);
}
