// Stand-in for the Baidu Mobads SDK (an ad SDK, not rebuilt): video callbacks of a feed ad's video view.
package com.baidu.mobads.sdk.api;

public interface INativeVideoListener {
    void onRenderingStart();
    void onPause();
    void onResume();
    void onCompletion();
    void onError();
}
