package com.kwad.components.ad.reward.jsbridge;

// Stand-in for the Kuaishou ad SDK's JsBridgeCallback: a reward page's JS bridge, destroyed with the page.
public interface JsBridgeCallback {
    void onDestroy();
}
